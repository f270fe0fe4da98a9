/*
 * Enumerates a fixed set of apps, each tied to a bundle id string and three resource ids, and
 * indexes them by bundle id for lookup. Callers can resolve an incoming bundle id through
 * BY_BUNDLE_ID or test one entry with matchesBundleId. getLabelResId and getBundleId satisfy
 * AltModeApp, so these entries can be handled alongside other AltModeApp types.
 */
package unnamed;

import android.util.ArrayMap;

import java.util.Map;

public enum AppleAltModeApp implements AltModeApp {
   CALENDAR("com.apple.mobilecal", 2131231558, 2131100422, 2132017699),
   CLOCK("com.apple.mobiletimer", 2131231198, 2131100416, 2132017700),
   FACETIME("com.apple.facetime", 2131231553, 2131100417, 2132017701),
   FIND_FRIENDS("com.apple.mobileme.fmf1", 2131231554, 2131100418, 2132017702),
   HOME("com.apple.Home", 2131231556, 2131100420, 2132017703),
   IBOOKS("com.apple.iBooks", 2131231557, 2131100421, 2132017704),
   ICLOUD_DRIVE("com.apple.iCloudDriveApp", 2131231559, 2131100423, 2132017705),
   MAIL("com.apple.mobilemail", 2131231560, 2131100424, 2132017706),
   MAPS("com.apple.Maps", 2131231561, 2131100425, 2132017707),
   MUSIC("com.apple.Music", 2131231566, 2131100429, 2132017708),
   NEWS("com.apple.news", 2131231567, 2131100430, 2132017709),
   NOTES("com.apple.mobilenotes", 2131231568, 2131100431, 2132017710),
   PHONE("com.apple.mobilephone", 2131231563, 2131100427, 2132017711),
   PODCASTS("com.apple.podcasts", 2131231570, 2131100432, 2132017712),
   REMINDERS("com.apple.reminders", 2131231571, 2131100433, 2132017713),
   SMS("com.apple.MobileSMS", 2131231562, 2131100426, 2132017714),
   STOCKS("com.apple.stocks", 2131231572, 2131100434, 2132017715),
   VIDEOS("com.apple.videos", 2131231573, 2131100435, 2132017716),
   VOICE_MEMOS("com.apple.VoiceMemos", 2131231574, 2131100436, 2132017717),
   WALLET("com.apple.Passbook", 2131231565, 2131100428, 2132017718),
   WATCH("com.apple.Bridge", 2131231575, 2131100437, 2132017719),
   WEATHER("com.apple.weather", 2131231576, 2131100438, 2132017720);

   public final int colorResId;
   public final int drawableResId;
   private final String bundleId;
   private final int labelResId;
   /**
    * Raw Map from bundle id to constant, so lookups return Object and need a cast; a bundle id
    * that is not listed yields null.
    */
   public static final Map BY_BUNDLE_ID;

   static {
      // Filled in declaration order; with a repeated bundle id the later constant would win, but
      // all 22 ids here differ.
      Map byBundleId = new ArrayMap();
      AppleAltModeApp[] apps = values();
      int count = apps.length;

      for(int index = 0; index < count; ++index) {
         AppleAltModeApp app = apps[index];
         byBundleId.put(app.bundleId, app);
      }

      BY_BUNDLE_ID = byBundleId;
   }

   /**
    * Arguments arrive as drawable, color, label, which differs from the field declaration order,
    * so new constants must follow this parameter order.
    */
   private AppleAltModeApp(String bundleId, int drawableResId, int colorResId, int labelResId) {
      this.bundleId = bundleId;
      this.drawableResId = drawableResId;
      this.colorResId = colorResId;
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

   /**
    * Exact, case-sensitive comparison; a null argument returns false.
    */
   public final boolean matchesBundleId(String bundleId) {
      return this.bundleId.equals(bundleId);
   }
}
