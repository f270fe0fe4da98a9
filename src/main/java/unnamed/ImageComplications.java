package unnamed;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;

import androidx.wear.complications.data.ComplicationData;
import androidx.wear.complications.data.ComplicationText;
import androidx.wear.complications.data.MonochromaticImage;
import androidx.wear.complications.data.MonochromaticImageComplicationData;

/** Image pieces of complication data: an icon with its ambient variant, and icon-only data. */
public final class ImageComplications {
    private ImageComplications() {}

    /** The icon with its ambient variant, which may be null. */
    public static MonochromaticImage createImage(Icon icon, Icon ambientIcon) {
        return new MonochromaticImage.Builder(icon).setAmbientImage(ambientIcon).build();
    }

    /** Icon-only data with its content description and tap action (which may be null). */
    public static ComplicationData createComplicationWithImage(MonochromaticImage image,
            ComplicationText contentDescription, PendingIntent tapAction) {
        return new MonochromaticImageComplicationData.Builder(image, contentDescription)
                .setTapAction(tapAction).build();
    }
}
