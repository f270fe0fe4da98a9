/*
 * Base for views built by ViewContext.create, which fills parent, owner and inflater and then
 * calls createView once. getContext, getLayoutInflater and getOwner throw NullPointerException
 * from checkNotNull when used before that, so subclasses call them only from createView or later.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.base.Preconditions;

public abstract class BaseWidget {
    public ViewGroup parent;
    public LifecycleOwner owner;
    public LayoutInflater inflater;
    /**
     * Set to true by ViewContext.create; a second create on the same widget fails its checkState.
     */
    public boolean initialized;

    protected abstract View createView();

    public final Context getContext() {
        return getLayoutInflater().getContext();
    }

    protected final LayoutInflater getLayoutInflater() {
        LayoutInflater layoutInflater = this.inflater;
        Preconditions.checkNotNull(layoutInflater, "getLayoutInflater() called before initialize");
        return layoutInflater;
    }

    protected final LifecycleOwner getOwner() {
        LifecycleOwner lifecycleOwner = this.owner;
        Preconditions.checkNotNull(lifecycleOwner, "getWidget() called before initialize");
        return lifecycleOwner;
    }
}
