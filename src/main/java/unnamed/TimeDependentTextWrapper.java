package unnamed;

import android.content.Context;
import android.support.wearable.complications.ComplicationText;
import android.support.wearable.complications.TimeDependentText;

/**
 * Shows a wire TimeDependentText as a complication text: the text at a time comes from the wrapped
 * text, and the wire form is a time-dependent ComplicationText over it.
 */
final class TimeDependentTextWrapper implements androidx.wear.complications.data.ComplicationText {
    private final TimeDependentText delegate;

    TimeDependentTextWrapper(TimeDependentText delegate) {
        this.delegate = delegate;
    }

    @Override
    public CharSequence getTextAt(Context context, long dateTimeMillis) {
        return delegate.getText(context, dateTimeMillis);
    }

    @Override
    public ComplicationText toWireComplicationText() {
        return ComplicationText.timeDependentText(delegate);
    }
}
