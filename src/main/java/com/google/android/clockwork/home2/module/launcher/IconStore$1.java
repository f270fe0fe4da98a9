/*
 * Callback tied to one image future. When its icon loads and it is still the future's registered
 * request, it builds the final drawable and hands it to the future. A null icon falls back to the
 * store's default; a recent app gets a composite over the recents background. The request is then
 * removed.
 */
package com.google.android.clockwork.home2.module.launcher;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;

import com.google.android.clockwork.home.launcherdata.LauncherInfo$IconReadyCallback;

final class IconStore$1 implements LauncherInfo$IconReadyCallback {
    final IconStore$ImageFuture mFuture;
    final boolean mIsRecent;
    final IconStore mStore;

    IconStore$1(IconStore store, IconStore$ImageFuture future, boolean isRecent) {
        this.mStore = store;
        this.mFuture = future;
        this.mIsRecent = isRecent;
    }

    @Override
    public final void onIconReady(Drawable icon) {
        // Only apply the icon if this callback is still the current request for the future.
        if (this == this.mStore.mIconRequests.get(this.mFuture)) {
            IconStore store = this.mStore;
            IconStore$ImageFuture future = this.mFuture;
            boolean recent = this.mIsRecent;
            if (icon == null) {
                icon = store.mDefaultIcon;
            }
            // A new instance from the constant state means the bounds set below don't touch the
            // shared source drawable.
            Drawable fullSizeDrawable = icon.getConstantState().newDrawable();
            if (recent) {
                // The store's two-slot array is reused for every recent icon: background in slot
                // 0, shrunken icon in slot 1.
                store.mDrawableLayers[0] = store.mRecentsBackground.getConstantState().newDrawable();
                // Gravity 17 centers the icon; with a scale of 0.3 it is drawn at roughly 70% of
                // the bounds.
                ScaleDrawable scaleDrawable = new ScaleDrawable(fullSizeDrawable, 17, 0.3f, 0.3f);
                // A ScaleDrawable at level 0 draws nothing; level 1 applies the scale almost
                // fully.
                scaleDrawable.setLevel(1);
                store.mDrawableLayers[1] = scaleDrawable;
                fullSizeDrawable = new LayerDrawable(store.mDrawableLayers);
            }
            // Always a square of mIconSize, whether plain or composite.
            fullSizeDrawable.setBounds(0, 0, store.mIconSize, store.mIconSize);
            future.setDrawable(fullSizeDrawable);
            // Once removed, any later onIconReady on this callback fails the identity check and is
            // ignored.
            this.mStore.mIconRequests.remove(this.mFuture);
        }
    }
}
