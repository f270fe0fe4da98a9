/*
 * On flat screens, runs the base styling and then shifts each row's icon and title container
 * vertically toward the list center.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.clockwork.home.common.launcher.ui.LauncherItemView;

public final class LinearCarouselTransformer extends ArcCarouselTransformer
{
    @Override
    public final void onLayoutFinished(final View view, final RecyclerView recyclerView) {
        super.onLayoutFinished(view, recyclerView);
        if (!(view instanceof LauncherItemView)) {
            return;
        }
        final LauncherItemView launcherItemView = (LauncherItemView)view;
        final float margin = this.centerY * 0.04f;
        // The shift comes from CustomDisplayUtil.interpolate, given twice the margin, the row
        // height, centerY and the row's distance from centerY. With centerY 200 the first argument
        // is 16.
        final float interpolate = CustomDisplayUtil.interpolate(margin + margin, view.getHeight(), this.centerY, Math.abs(view.getTop() + view.getHeight() / 2.0f - this.centerY));
        float offset;
        // Rows whose top is below the center move up (negative) and the others move down.
        if (view.getTop() > this.centerY) {
            offset = -interpolate;
        }
        else {
            offset = interpolate;
        }
        launcherItemView.iconView.setTranslationY(offset);
        ((View)launcherItemView.titleView.getParent()).setTranslationY(offset);
    }
    
    public LinearCarouselTransformer(final Context context) {
        super(context);
    }
}
