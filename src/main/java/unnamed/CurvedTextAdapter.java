/*
 * Lets a CurvedTextView stand behind TextTarget, forwarding view, text and colour calls.
 */
package unnamed;

import android.view.View;

import androidx.wear.widget.CurvedTextView;

public final class CurvedTextAdapter implements TextTarget {
    private final CurvedTextView textView;

    public CurvedTextAdapter(CurvedTextView textView) {
        this.textView = textView;
    }

    @Override
    public final View getView() {
        return this.textView;
    }

    @Override
    public final void setText(CharSequence charSequence) {
        // Text goes through toString, so spans are dropped, and null becomes an empty string.
        this.textView.setText(charSequence != null ? charSequence.toString() : "");
    }

    @Override
    public final void setTextColor(int i) {
        this.textView.setTextColor(i);
    }
}
