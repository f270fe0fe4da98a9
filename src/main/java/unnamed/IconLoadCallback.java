/*
 * Applies a finished icon load to a launcher item view, but only while the loader's map still
 * links that view to this callback. A null result is replaced by a default drawable kept by the
 * loader. The drawable is copied from its constant state, optionally drawn scaled down over a
 * badge, sized to the loader's maximum icon size and set on the view. The map entry is then
 * removed, so a later result for the same view fails the check and is not applied.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;

import com.google.android.clockwork.home.common.launcher.ui.LauncherItemView;

import com.google.common.base.Preconditions;
import java.util.Map;

final class IconLoadCallback implements IconCallback {
    final DataToStreamConverter iconLoader;
    final LauncherItemView itemView;
    final boolean withBadge;

    @Override
    public final void onIconLoaded(Drawable originalDrawable) {
        // Only apply the icon if this callback is still the latest request for the view.
        if (this == ((Map) this.iconLoader.metrics).get(this.itemView)) {
            Drawable originalDrawable2 = originalDrawable;
            if (originalDrawable == null) {
                originalDrawable2 = (Drawable) this.iconLoader.packageManager;
            }
            DataToStreamConverter dataToStreamConverter = this.iconLoader;
            LauncherItemView view = this.itemView;
            boolean useBadge = this.withBadge;
            // newDrawable gives a separate instance, so setting bounds below leaves the source
            // unchanged; checkNotNull rejects drawables with no constant state.
            Drawable.ConstantState iconState = originalDrawable2.getConstantState();
            Preconditions.checkNotNull(iconState);
            Drawable icon = iconState.newDrawable();
            if (useBadge) {
                // The loader's array is filled in place: slot 0 gets a badge copy and slot 1 the
                // icon at 0.3 scale. setLevel(1) is needed because a ScaleDrawable at level 0
                // draws nothing.
                Drawable[] layerDrawables = (Drawable[]) dataToStreamConverter.context;
                Drawable.ConstantState badgeState = ((Drawable) dataToStreamConverter.iconProvider).getConstantState();
                Preconditions.checkNotNull(badgeState);
                Drawable badgeDrawable = badgeState.newDrawable();
                layerDrawables[0] = badgeDrawable;
                layerDrawables[1] = new ScaleDrawable(icon, 17, 0.3f, 0.3f);
                layerDrawables[1].setLevel(1);
                icon = new LayerDrawable(layerDrawables);
            }
            // The bounds are a square of maxIconPx, so 48 gives (0, 0, 48, 48).
            icon.setBounds(0, 0, dataToStreamConverter.maxIconPx, dataToStreamConverter.maxIconPx);
            view.setIcon(icon);
            ((Map) this.iconLoader.metrics).remove(this.itemView);
        }
    }

    IconLoadCallback(DataToStreamConverter iconLoader, LauncherItemView itemView, boolean withBadge) {
        this.iconLoader = iconLoader;
        this.itemView = itemView;
        this.withBadge = withBadge;
    }
}
