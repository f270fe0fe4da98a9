package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.clockwork.home.common.launcher.ui.LauncherItemView;

/**
 * After the arc transform, shifts the action and badge views by the inherited progress fraction of
 * their sizes.
 */
public final class LauncherItemTransformer extends ArcCarouselTransformer {
    @Override
    public final void onLayoutFinished(View view, RecyclerView recycler) {
        super.onLayoutFinished(view, recycler);
        if (!(view instanceof LauncherItemView)) {
            return;
        }
        LauncherItemView launcherItemView = (LauncherItemView) view;

        // Example: progress 0.2, badge 20 wide and icon 40 wide give 4 and -8. The action moves -4
        // in x, and the badge moves -2 in x and y.
        float padding0 = progress * launcherItemView.badgeView.getWidth();
        float padding1 = (-launcherItemView.iconView.getWidth()) * progress;
        launcherItemView.actionView.setTranslationX(padding1 / 2.0f);
        launcherItemView.badgeView.setTranslationX((padding0 / 2.0f) + (padding1 / 2.0f));
        launcherItemView.badgeView.setTranslationY((padding0 / 2.0f) + (padding1 / 2.0f));
    }

    public LauncherItemTransformer(Context context) {
        super(context);
    }
}
