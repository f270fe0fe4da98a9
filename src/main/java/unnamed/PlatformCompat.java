package unnamed;

import androidx.wear.complications.data.ComplicationText;
import android.app.LocaleManager;
import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.os.LocaleList;

/** Wrappers around platform APIs, plus no-op change callbacks. */
public class PlatformCompat {
   public static PayAction newPayAction(ComplicationText primaryText, ComplicationText secondaryText, PendingIntent intent, ActionExtras extras, ComplicationText description, ActionImage image, ActionStyle style) {
      // Constructor order differs from this method's: description, image and style come before
      // secondaryText.
      return new PayAction(primaryText, description, image, style, secondaryText, intent, extras);
   }

   public void onChanged(int position, int count) {
   }

   /**
    * The payload is ignored and forwarded as a plain change of the same range.
    */
   public void onChangedWithPayload(int position, int count, Object payload) {
      this.onChanged(position, count);
   }

   public void onClear() {
   }

   public void onCreate() {
   }

   public void onMoved(int fromPosition, int toPosition) {
   }

   public void onRangeChanged(int positionStart, int itemCount) {
   }

   public void onRemoved(int position, int count) {
   }

   public static LocaleList getApplicationLocales2(Object localeManager) {
      // localeManager must be a LocaleManager; any other object throws ClassCastException.
      return ((LocaleManager)localeManager).getApplicationLocales();
   }

   public static void setApplicationLocales2(Object localeManager, LocaleList newLocales) {
      ((LocaleManager)localeManager).setApplicationLocales(newLocales);
   }

   public static Icon createPlaceholderIcon() {
      Icon icon = Icon.createWithResource("", -1);
      return icon;
   }
}
