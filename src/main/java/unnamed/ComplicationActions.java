package unnamed;

import androidx.wear.complications.data.ComplicationText;
import android.app.PendingIntent;

/**
 * Builds the text and value complication data the complication providers return (split from
 * ActionUtils, the scroll listener base, which held them too).
 */
public final class ComplicationActions {
    private ComplicationActions() {}

    /**
     * The parameter order differs from the constructor's argument order. Keep the mapping when
     * editing either.
     */
    public static TextComplicationData newPendingIntentAction(ComplicationText complicationText, ComplicationText text, PendingIntent tapAction, ComplicationIcon icon, ComplicationText contentDescription, ComplicationPersistable persistable) {
        return new TextComplicationData(complicationText, contentDescription, persistable, text, tapAction, icon);
    }

    public static ValueComplicationData newFloatAction(float value, ComplicationText complicationText, PendingIntent tapAction, ComplicationPersistable persistable, ComplicationText contentDescription) {
        return new ValueComplicationData(value, persistable, contentDescription, complicationText, tapAction);
    }
}
