package unnamed;

import androidx.wear.complications.data.ComplicationText;
import androidx.wear.complications.data.MonochromaticImage;
import androidx.wear.complications.data.RangedValueComplicationData;
import androidx.wear.complications.data.ShortTextComplicationData;
import android.app.PendingIntent;

/**
 * Builds the text and value complication data the complication providers return (split from
 * ActionUtils, the scroll listener base, which held them too).
 */
public final class ComplicationActions {
    private ComplicationActions() {}

    /**
     * Short text data. The parameter order follows the callers: text, content description, tap
     * action, validity time range, title, image; every argument after the first two may be null.
     */
    public static ShortTextComplicationData newPendingIntentAction(ComplicationText text, ComplicationText contentDescription, PendingIntent tapAction, Object validTimeRange, ComplicationText title, MonochromaticImage image) {
        return new ShortTextComplicationData.Builder(text, contentDescription).setTapAction(tapAction).setTitle(title).setMonochromaticImage(image).build();
    }

    /**
     * Ranged value data for a percentage: the value lies between 0 and 100.
     */
    public static RangedValueComplicationData newFloatAction(float value, ComplicationText contentDescription, PendingIntent tapAction, MonochromaticImage image, ComplicationText text) {
        return new RangedValueComplicationData.Builder(value, 0.0f, 100.0f, contentDescription).setText(text).setTapAction(tapAction).setMonochromaticImage(image).build();
    }
}
