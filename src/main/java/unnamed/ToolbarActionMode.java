/*
 * Action mode shown in an AppActionBar's context view. It owns an ActionModeMenu whose events come
 * back here, forwards title, subtitle and custom view changes to the owner's contextView, and
 * relays prepare, click and destroy events to the ActionModeCallback. invalidate and finish do
 * nothing unless the owner's current actionMode is this object. After finish clears callback, menu
 * events are ignored.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.ActionBarContextView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import java.lang.ref.WeakReference;

public final class ToolbarActionMode extends ActionModeWrapper implements MenuCallback
{
    final AppActionBar owner;
    public final ActionModeMenu menu;
    public ActionModeCallback callback;
    private WeakReference viewRef;
    private final Context context;
    
    @Override
    public final void finish() {
        final AppActionBar owner = this.owner;
        // Guards against finishing a mode that has already been replaced or finished.
        if (owner.actionMode != this) {
            return;
        }
        // When checkShowingFlags returns false, the owner stores this mode and its callback to
        // destroy later; otherwise onDestroyActionMode runs at once.
        if (!AppActionBar.checkShowingFlags(owner.hidden, false)) {
            owner.deferredDestroyActionMode = this;
            owner.deferredDestroyCallback = this.callback;
        }
        else {
            this.callback.onDestroyActionMode(this);
        }
        // With callback null, onMenuModeChange returns early and onMenuItemSelected returns false.
        this.callback = null;
        this.owner.animateToMode(false);
        final ActionBarContextView contextView = this.owner.contextView;
        if (contextView.i == null) {
            contextView.i();
        }
        this.owner.overlayLayout.k(this.owner.hideOnContentScroll);
        // Cleared last, so a second finish or invalidate on this object returns at the first
        // check.
        this.owner.actionMode = null;
    }
    
    @Override
    public final void invalidate() {
        if (this.owner.actionMode != this) {
            return;
        }
        // Change dispatch is paused during onPrepareActionMode and resumed in finally even if the
        // callback throws, so the menu never stays paused.
        this.menu.stopDispatchingItemsChanged();
        try {
            this.callback.onPrepareActionMode(this, this.menu);
        }
        finally {
            this.menu.startDispatchingItemsChanged();
        }
    }
    
    public ToolbarActionMode(final AppActionBar owner, final Context context, final ActionModeCallback callback) {
        super();
        this.owner = owner;
        this.context = context;
        this.callback = callback;
        (this.menu = new ActionModeMenu(context)).applyDefaults();
        // Makes this object the menu's callback, so its events reach onMenuItemSelected and
        // onMenuModeChange.
        this.menu.callback = this;
    }
    
    @Override
    public final void onMenuModeChange(final ActionModeMenu actionModeMenu) {
        if (this.callback == null) {
            return;
        }
        this.invalidate();
        this.owner.contextView.n();
    }
    
    @Override
    public final boolean onMenuItemSelected(final ActionModeMenu actionModeMenu, final MenuItem menuItem) {
        final ActionModeCallback callback = this.callback;
        return callback != null && callback.onActionItemClicked(this, menuItem);
    }
    
    @Override
    public final Menu getMenu() {
        return this.menu;
    }
    
    @Override
    public final MenuInflater getMenuInflater() {
        // A new inflater is built on each call.
        return new ActionModeMenuInflater(this.context);
    }
    
    @Override
    public final View getCustomView() {
        final WeakReference viewRef = this.viewRef;
        if (viewRef != null) {
            // Returns null when no view was set or the view has been garbage-collected.
            return (View)viewRef.get();
        }
        return null;
    }
    
    @Override
    public final CharSequence getTitle() {
        return this.owner.contextView.h;
    }
    
    @Override
    public final CharSequence getSubtitle() {
        return this.owner.contextView.g;
    }
    
    @Override
    public final void setCustomView(final View customView) {
        this.owner.contextView.j(customView);
        // Held weakly so this mode does not keep the view alive.
        this.viewRef = new WeakReference<>(customView);
    }
    
    @Override
    public final void setTitleRes(final int n) {
        // The string is resolved through the owner's context, not the context given to this mode.
        this.setTitle(this.owner.context.getResources().getString(n));
    }
    
    @Override
    public final void setTitle(final CharSequence charSequence) {
        this.owner.contextView.k(charSequence);
    }
    
    @Override
    public final void setSubtitleRes(final int n) {
        this.setSubtitle(this.owner.context.getResources().getString(n));
    }
    
    @Override
    public final void setSubtitle(final CharSequence charSequence) {
        this.owner.contextView.l(charSequence);
    }
    
    @Override
    public final void setTitleOptional(final boolean titleOptional) {
        // The flag is stored in the inherited field as well as sent to contextView, but
        // isTitleOptional reads it back from contextView.
        this.titleOptional = titleOptional;
        this.owner.contextView.m(titleOptional);
    }
    
    @Override
    public final boolean isTitleOptional() {
        return this.owner.contextView.j;
    }
}
