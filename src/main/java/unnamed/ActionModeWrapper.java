/*
 * Abstract action-mode contract: subclasses supply the menu, its inflater, the custom view, title
 * and subtitle, and handle invalidate and finish. The public titleOptional and tag fields hold
 * state that callers set directly. Titles can be given either as text or as a resource id.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

public abstract class ActionModeWrapper {
    public boolean titleOptional;
    public Object tag;

    public abstract Menu getMenu();
    public abstract MenuInflater getMenuInflater();
    public abstract View getCustomView();
    public abstract CharSequence getTitle();
    public abstract CharSequence getSubtitle();

    public abstract void invalidate();

    public abstract void finish();

    public abstract void setCustomView(final View view);

    public abstract void setTitleRes(final int resId);

    public abstract void setTitle(final CharSequence title);

    public abstract void setSubtitleRes(final int resId);

    public abstract void setSubtitle(final CharSequence subtitle);

    public void setTitleOptional(final boolean titleOptional) {
        throw null;
    }

    public boolean isTitleOptional() {
        throw null;
    }
}
