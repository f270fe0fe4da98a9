/*
 * Wraps a platform drawable's constant state so that every drawable it creates comes back as a
 * VectorDrawableCompat, whose delegate is the drawable the wrapped state built. Theme and
 * configuration queries pass straight through to the wrapped state.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public final class VectorDrawableStateWrapper extends Drawable.ConstantState {
    private final Drawable.ConstantState delegate;

    @Override
    public final Drawable newDrawable() {
        VectorDrawableCompat vectorDrawableCompat = new VectorDrawableCompat();
        // The cast requires the wrapped state to produce a VectorDrawable. Any other drawable type
        // fails here with ClassCastException, as it does in the other two newDrawable overloads.
        vectorDrawableCompat.mDelegateDrawable = (VectorDrawable) this.delegate.newDrawable();
        return vectorDrawableCompat;
    }

    @Override
    public final boolean canApplyTheme() {
        return this.delegate.canApplyTheme();
    }

    @Override
    public int getChangingConfigurations() {
        return this.delegate.getChangingConfigurations();
    }

    public VectorDrawableStateWrapper(Drawable.ConstantState constantState) {
        this.delegate = constantState;
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        VectorDrawableCompat vectorDrawableCompat = new VectorDrawableCompat();
        vectorDrawableCompat.mDelegateDrawable = (VectorDrawable) this.delegate.newDrawable(resources);
        return vectorDrawableCompat;
    }

    @Override
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        VectorDrawableCompat vectorDrawableCompat = new VectorDrawableCompat();
        vectorDrawableCompat.mDelegateDrawable = (VectorDrawable) this.delegate.newDrawable(resources, theme);
        return vectorDrawableCompat;
    }
}
