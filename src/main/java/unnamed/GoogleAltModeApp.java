/*
 * Lists four apps by bundle id and label resource id; unlike AppleAltModeApp it carries no
 * drawable or color ids and no bundle-id lookup map.
 */
package unnamed;

public enum GoogleAltModeApp implements AltModeApp {
   CALENDAR("com.google.calendar", 2132017722),
   GMAIL("com.google.Gmail", 2132017721),
   HANGOUTS("com.google.hangouts", 2132017723),
   SEARCH("com.google.GoogleMobile", 2132017724);

   private final String bundleId;
   private final int labelResId;

   private GoogleAltModeApp(String bundleId, int labelResId) {
      this.bundleId = bundleId;
      this.labelResId = labelResId;
   }

   @Override
   public final int getLabelResId() {
      return this.labelResId;
   }

   @Override
   public final String getBundleId() {
      return this.bundleId;
   }
}
