package unnamed;

import androidx.wear.complications.data.ComplicationText;
import androidx.wear.complications.data.PlainComplicationText;

/**
 * Turns the char sequences of a stream item into complication texts for StreamItemContent.
 */
public final class StreamItemTexts {
    private StreamItemTexts() {
    }

    /** A plain text of the given sequence; a null sequence gives no text, as StreamItemContent allows. */
    public static ComplicationText plain(CharSequence text) {
        return text == null ? null : new PlainComplicationText.Builder(text).build();
    }
}
