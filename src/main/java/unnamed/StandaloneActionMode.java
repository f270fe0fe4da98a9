/*
 * An action mode that drives an ActionBarContextView directly and forwards menu and lifecycle
 * events to an ActionModeCallback. Its FragmentManagerHost menu has this object as its callback,
 * so menu updates re-run onPrepareActionMode and item selections go to onActionItemClicked. Title,
 * subtitle, custom view and the title-optional flag are pushed into the context view. finish calls
 * onDestroyActionMode at most once.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.ActionBarContextView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import java.lang.ref.WeakReference;

public final class StandaloneActionMode extends ActionModeWrapper implements MenuCallback
{
    private final ActionModeCallback callback;
    private final Context context;
    private final ActionBarContextView contextView;
    /**
     * Held weakly, so getCustomView can return null once nothing else references the view.
     */
    private WeakReference customView;
    private boolean finished;
    public final FragmentManagerHost menu;
    
    public StandaloneActionMode(final Context context, final ActionBarContextView contextView, final ActionModeCallback callback) {
        this.context = context;
        this.contextView = contextView;
        this.callback = callback;
        // The menu and the inflater use the view's context, while setTitleRes and setSubtitleRes
        // resolve strings with the passed context.
        final FragmentManagerHost menuHost = new FragmentManagerHost(contextView.getContext());
        menuHost.setDefaultShowAsIfRoom();
        this.menu = menuHost;
        this.menu.callback = this;
    }
    
    @Override
    public final void onMenuUpdated(final FragmentManagerHost fragmentManagerHost) {
        this.invalidate();
        this.contextView.n();
    }
    
    @Override
    public final boolean onMenuItemSelected(final FragmentManagerHost fragmentManagerHost, final MenuItem menuItem) {
        return this.callback.onActionItemClicked(this, menuItem);
    }
    
    @Override
    public final Menu getMenu() {
        return this.menu;
    }
    
    @Override
    public final MenuInflater getMenuInflater() {
        return new CompatMenuInflater(this.contextView.getContext());
    }
    
    @Override
    public final View getCustomView() {
        Object o;
        if (this.customView != null) {
            o = this.customView.get();
        }
        else {
            o = null;
        }
        return (View)o;
    }
    
    @Override
    public final CharSequence getTitle() {
        return this.contextView.h;
    }
    
    @Override
    public final CharSequence getSubtitle() {
        return this.contextView.g;
    }
    
    @Override
    public final void invalidate() {
        this.callback.onPrepareActionMode(this, this.menu);
    }
    
    @Override
    public final void finish() {
        if (this.finished) {
            return;
        }
        // finished is set before the callback, so a finish started from within onDestroyActionMode
        // returns early.
        this.finished = true;
        this.callback.onDestroyActionMode(this);
    }
    
    @Override
    public final void setCustomView(final View view) {
        this.contextView.j(view);
        WeakReference<View> customView;
        if (view != null) {
            customView = new WeakReference<View>(view);
        }
        else {
            customView = null;
        }
        this.customView = customView;
    }
    
    @Override
    public final void setTitleRes(final int n) {
        this.setTitle(this.context.getString(n));
    }
    
    @Override
    public final void setTitle(final CharSequence charSequence) {
        this.contextView.k(charSequence);
    }
    
    @Override
    public final void setSubtitleRes(final int n) {
        this.setSubtitle(this.context.getString(n));
    }
    
    @Override
    public final void setSubtitle(final CharSequence charSequence) {
        this.contextView.l(charSequence);
    }
    
    @Override
    public final void setTitleOptional(final boolean b) {
        // The flag is stored on this object and also sent to the view; isTitleOptional reads its
        // answer from the view.
        this.titleOptional = b;
        this.contextView.m(b);
    }
    
    @Override
    public final boolean isTitleOptional() {
        return this.contextView.j;
    }
}
