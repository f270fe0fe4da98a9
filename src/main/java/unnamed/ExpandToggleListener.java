package unnamed;

import android.view.View;

import com.google.android.clockwork.home.calendar.ExpandableTextView;

/**
 * Click listener that switches an expandable text view between its line limit and all lines.
 */
public final class ExpandToggleListener implements View.OnClickListener {
    private final ExpandableTextView textView;

    public ExpandToggleListener(ExpandableTextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        textView.toggle();
    }
}
