/*
 * Minimal view-plus-text contract: get the view, set the text, set the text colour.
 */
package unnamed;

import android.view.View;

public interface TextTarget {
    public abstract View getView();

    public abstract void setText(CharSequence text);

    public abstract void setTextColor(int color);
}
