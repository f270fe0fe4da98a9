/*
 * Wraps one ImageView as a quick settings button and passes clicks, long presses and the end of an
 * animated icon to a list of listeners. setIcon loads a drawable through AssetLoader, and
 * trackDrawable moves the animation callback onto it when it is an AnimatedVectorDrawable.
 * playIconAnimation and resetIconAnimation drive that drawable, with a flag keeping resets from
 * being reported as completion. Display and launch requests go to the ButtonParent.
 */
package com.google.android.clockwork.home.module.quicksettings.button;

import android.content.Context;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.clockwork.home.customizables.assettype.CwDrawable;
import com.google.android.clockwork.home.customizables.utils.AssetLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RadialLayoutButtonUi {
    private AnimatedVectorDrawable animatedIconDrawable;
    /**
     * Set by resetIconAnimation so an animation end after a reset is not reported; cleared by
     * playIconAnimation and whenever a different drawable is tracked.
     */
    public boolean ignoreNextIconAnimationCallback = false;
    private final Animatable2.AnimationCallback iconAnimationCallback = new Animatable2.AnimationCallback() {
        public final void onAnimationEnd(Drawable drawable) {
            // While the flag is true every end event is dropped and the flag stays true; listeners
            // hear of an end only after play or a new drawable clears the flag.
            if (!RadialLayoutButtonUi.this.ignoreNextIconAnimationCallback && RadialLayoutButtonUi.this.listeners != null) {
                RadialLayoutButtonUi.this.ignoreNextIconAnimationCallback = false;
                Iterator iterator = RadialLayoutButtonUi.this.listeners.iterator();
                while (iterator.hasNext()) {
                    ((RadialLayoutButtonUi$Listener) iterator.next()).onIconAnimationComplete();
                }
            }
        }
    };
    private final Context context;
    /**
     * Starts true; setShouldDisplay compares against it and calls the parent only when the value
     * changes.
     */
    public boolean isDisplayRequested = true;
    private final View.OnLongClickListener onLongClick = new View.OnLongClickListener() {
        public final boolean onLongClick(View clickedView) {
            // Every listener is told of the long press; it counts as handled if any one handled it.
            boolean handled = false;
            // No short-circuit: every listener runs. Results of false then true leave handled
            // true, so the view reports the long click as consumed.
            for (RadialLayoutButtonUi$Listener listener : RadialLayoutButtonUi.this.listeners) {
                handled |= listener.onLongClick();
            }
            return handled;
        }
    };
    private final View.OnClickListener onPageClick = new View.OnClickListener() {
        public final void onClick(View clickedView) {
            // Listeners are called in the order they were added.
            for (RadialLayoutButtonUi$Listener listener : RadialLayoutButtonUi.this.listeners) {
                listener.onClick();
            }
        }
    };
    private final ButtonParent parent;
    /**
     * Duplicates are allowed: adding the same listener twice makes it hear each event twice, and
     * removeListener drops only the first occurrence.
     */
    public final List<RadialLayoutButtonUi$Listener> listeners = new ArrayList<>();
    public final ImageView view;

    public final void addListener(RadialLayoutButtonUi$Listener listener) {
        this.listeners.add(listener);
    }

    public final void removeListener(RadialLayoutButtonUi$Listener listener) {
        this.listeners.remove(listener);
    }

    public final void setIcon(CwDrawable drawableRes, int contentDescriptionStringRes) {
        Drawable drawable = ((AssetLoader) AssetLoader.INSTANCE.get(this.context)).getDrawable(this.context, drawableRes);
        // Tracking happens before the drawable is shown, so an animated icon has its end callback
        // registered when it appears.
        trackDrawable(drawable);
        this.view.setImageDrawable(drawable);
        this.view.setContentDescription(this.context.getString(contentDescriptionStringRes));
    }

    public final void playIconAnimation() {
        if (this.animatedIconDrawable != null) {
            // Cleared before start so that this run's end is delivered to listeners.
            this.ignoreNextIconAnimationCallback = false;
            this.animatedIconDrawable.start();
        }
    }

    public final void resetIconAnimation() {
        if (this.animatedIconDrawable != null) {
            // Set before reset so an end event the reset causes is not taken as completion.
            this.ignoreNextIconAnimationCallback = true;
            this.animatedIconDrawable.reset();
        }
    }

    public final void setShouldDisplay(boolean shouldDisplay) {
        if (shouldDisplay != this.isDisplayRequested) {
            this.isDisplayRequested = shouldDisplay;
            // The parent is asked to reposition only on a real change: false then true makes two
            // requests, while false given twice makes one.
            this.parent.requestPosition();
        }
    }

    public final void startLaunchTransition(Runnable onTransitionComplete) {
        this.parent.startLaunchTransition(this.view, onTransitionComplete);
    }

    public RadialLayoutButtonUi(Context context, ImageView imageView, ButtonParent parent) {
        this.context = context;
        this.view = imageView;
        this.parent = parent;
        Drawable drawable = this.view.getDrawable();
        if (drawable != null) {
            // Mutating the drawable from the layout keeps later changes to it from reaching other
            // users of the same drawable state.
            drawable.mutate();
        }
        // Picks up an animated drawable set in the layout, so animation callbacks work before any
        // setIcon call.
        trackDrawable(this.view.getDrawable());
        this.view.setOnClickListener(this.onPageClick);
        this.view.setOnLongClickListener(this.onLongClick);
    }

    /** Switches the animation callback over to the given drawable if it is animated. */
    private final void trackDrawable(Drawable drawable) {
        // Passing the tracked drawable again changes nothing; a null or non-animated drawable
        // unregisters the old one and leaves none tracked.
        if (drawable != this.animatedIconDrawable) {
            this.ignoreNextIconAnimationCallback = false;
            if (this.animatedIconDrawable != null) {
                this.animatedIconDrawable.unregisterAnimationCallback(this.iconAnimationCallback);
                this.animatedIconDrawable = null;
            }
            if (drawable instanceof AnimatedVectorDrawable) {
                this.animatedIconDrawable = (AnimatedVectorDrawable) drawable;
                this.animatedIconDrawable.registerAnimationCallback(this.iconAnimationCallback);
            }
        }
    }
}
