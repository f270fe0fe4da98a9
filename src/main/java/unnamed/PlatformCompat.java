package unnamed;

import androidx.wear.complications.data.ComplicationText;
import androidx.wear.complications.data.MonochromaticImage;
import androidx.wear.complications.data.LongTextComplicationData;
import androidx.wear.complications.data.SmallImage;
import android.app.LocaleManager;
import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.os.LocaleList;

/** Wrappers around platform APIs, plus no-op change callbacks. */
public class PlatformCompat {
   /**
    * Long text data: the text and its content description, then the tap action, the validity
    * range, the title, the monochromatic image and the small image, each optional (null). The
    * stand-in data carries no validity range, so that argument is not kept.
    */
   public static LongTextComplicationData newPayAction(ComplicationText primaryText, ComplicationText secondaryText, PendingIntent intent, Object validTimeRange, ComplicationText description, MonochromaticImage image, SmallImage style) {
      return new LongTextComplicationData.Builder(primaryText, secondaryText).setTapAction(intent).setTitle(description).setMonochromaticImage(image).setSmallImage(style).build();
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
