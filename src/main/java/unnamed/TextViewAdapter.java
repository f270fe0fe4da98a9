/*
 * Lets a TextView stand behind TextTarget; unlike CurvedTextAdapter, it passes the CharSequence on
 * unchanged, so spans survive.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class TextViewAdapter
implements TextTarget {
    private final TextView textView;

    public TextViewAdapter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final View getView() {
        return this.textView;
    }

    @Override
    public final void setText(CharSequence charSequence) {
        this.textView.setText(charSequence);
    }

    @Override
    public final void setTextColor(int n) {
        this.textView.setTextColor(n);
    }
}
