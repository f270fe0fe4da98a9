/*
 * Styles each launcher row as the layout manager finishes laying it out. On round screens it
 * slides the row sideways onto a curved path that bows in toward the start side at mid-height. On
 * any screen it shrinks the icon, blends the title colour and scales the text according to how far
 * the row sits from the list's vertical center. The progress and centerY it stores are read by
 * LinearCarouselTransformer after this pass.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.clockwork.home.common.launcher.ui.LauncherItemView;

public class ArcCarouselTransformer extends CurvedLayoutCallback
{
    /**
     * Distance of the row's center from the list center as a fraction of list height, capped at
     * 0.65.
     */
    protected float progress;
    protected float centerY;
    private final int baseSize;
    private final int targetSize;
    private final int startColor;
    private final int endColor;
    
    /**
     * Scales around the vertical middle of the start edge: the left edge, or the right edge when
     * layout direction is RTL. This keeps text anchored to its start side.
     */
    private static void applyScale(final View view, final float scaleX) {
        view.setPivotY(view.getHeight() / 2.0f);
        final float pivotX = 0.0f;
        float pivotX2;
        if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            pivotX2 = view.getWidth();
        }
        else {
            pivotX2 = pivotX;
        }
        view.setPivotX(pivotX2);
        view.setScaleX(scaleX);
        view.setScaleY(scaleX);
    }
    
    @Override
    public void onLayoutFinished(final View view, final RecyclerView recyclerView) {
        if (view instanceof LauncherItemView) {
            if (this.parentView != recyclerView || this.parentWidth != recyclerView.getWidth() || this.parentHeight != recyclerView.getHeight()) {
                this.parentView = recyclerView;
                this.parentWidth = this.parentView.getWidth();
                this.parentHeight = this.parentView.getHeight();
            }
            if (CurvedLayoutCallback.isScreenRound) {
                final int width = this.parentWidth;
                final int height = this.parentHeight;
                // Rebuild the curved path only when the parent height changes.
                if (this.curveHeight != height) {
                    this.curveHeight = height;
                    // The path starts 4.8% of the height above the top and ends 4.8% below the
                    // bottom, both at the horizontal center. It curves in to 13% of the width at
                    // mid-height, and its two halves mirror each other across y = height / 2.
                    this.curveTop = -0.048f * height;
                    CurvedLayoutCallback.curveBottom = height * 1.048f;
                    CurvedLayoutCallback.lineGradient = 10.416667f;
                    this.path.reset();
                    this.path.moveTo(width * 0.5f, this.curveTop);
                    this.path.lineTo(width * 0.34f, height * 0.075f);
                    this.path.cubicTo(width * 0.22f, height * 0.17f, width * 0.13f, height * 0.32f, width * 0.13f, height / 2);
                    this.path.cubicTo(width * 0.13f, height * 0.68f, width * 0.22f, height * 0.83f, width * 0.34f, height * 0.925f);
                    this.path.lineTo(width / 2, CurvedLayoutCallback.curveBottom);
                    this.pathMeasure.setPath(this.path, false);
                    this.pathLength = this.pathMeasure.getLength();
                }
                this.anchorOffset[0] = this.curveXOffset;
                this.anchorOffset[1] = view.getHeight() / 2.0f;
                final float childHeight = view.getHeight();
                final float bottom = this.parentHeight;
                final float halfChildHeight = view.getHeight() / 2.0f;
                final float childCenterY = view.getTop() + this.anchorOffset[1];
                final float pathStart = -childHeight / 2.0f;
                final float distance = Math.abs(pathStart) + childCenterY;
                // The row's center is mapped to a proportional distance along the path. Example:
                // parent height 400, row height 80 and top 160 give center 200 and distance 40 +
                // 200 = 240, over 400 + 40 + 40 = 480. That is half the path length, which by
                // symmetry is the point (0.13 × width, 200).
                this.pathMeasure.getPosTan(distance / (bottom + halfChildHeight - pathStart) * this.pathLength, this.pathPoints, CurvedLayoutCallback.pathTangent);
                // When the looked-up point sits at the path's top or bottom end, the row is placed
                // on a straight line instead. Its y is the row's own center and its x is that
                // center times lineGradient.
                final int beforeStart = (Math.abs(this.pathPoints[1] - this.curveTop) < 0.001f && pathStart < this.pathPoints[1]) ? 1 : 0;
                final int afterEnd = (Math.abs(this.pathPoints[1] - CurvedLayoutCallback.curveBottom) < 0.001f && bottom + childHeight / 2.0f > this.pathPoints[1]) ? 1 : 0;
                if (beforeStart != 0 || afterEnd != 0) {
                    this.pathPoints[1] = childCenterY;
                    this.pathPoints[0] = Math.abs(childCenterY) * CurvedLayoutCallback.lineGradient;
                }
                // Moves the row so its left edge lands at the path x minus curveXOffset. The y
                // difference goes into translationY, leaving the vertical layout position
                // unchanged.
                view.offsetLeftAndRight((int)(this.pathPoints[0] - this.anchorOffset[0]) - view.getLeft());
                view.setTranslationY(this.pathPoints[1] - childCenterY);
            }
            else {
                view.setTranslationY(0.0f);
            }
            final LauncherItemView launcherItemView = (LauncherItemView) view;
            final ImageView iconView = launcherItemView.iconView;
            final ImageView badgeView = launcherItemView.badgeView;
            final TextView titleView = launcherItemView.titleView;
            final TextView subtitleView = launcherItemView.subtitleView;
            final int visibility = subtitleView.getVisibility();
            this.centerY = recyclerView.getHeight() / 2.0f;
            final float itemHeight = view.getHeight();
            final int listHeight = recyclerView.getHeight();
            // Example: list height 400 and a row at y 0 with height 80. Its center is at 0.1 of
            // the height, so the offset is 0.4 and the icon and badge scale to 0.6. The 0.65 cap
            // keeps that scale at 0.35 or more.
            final float offsetFromCenter = 0.5f - (view.getY() / recyclerView.getHeight() + itemHeight / 2.0f / listHeight);
            this.progress = Math.abs(offsetFromCenter);
            this.progress = Math.min(this.progress, 0.65f);
            iconView.setScaleY(1.0f - this.progress);
            iconView.setScaleX(1.0f - this.progress);
            badgeView.setScaleY(1.0f - this.progress);
            badgeView.setScaleX(1.0f - this.progress);
            final int startColor = this.startColor;
            final int endColor = this.endColor;
            final float weight = Math.abs(offsetFromCenter);
            final float inverseWeight = 1.0f - weight;
            // Each channel is blended by the uncapped distance: weight 0.4 gives 60% of startColor
            // plus 40% of endColor.
            titleView.setTextColor(Color.argb((int)(Color.alpha(startColor) * inverseWeight + Color.alpha(endColor) * weight), (int)(Color.red(startColor) * inverseWeight + Color.red(endColor) * weight), (int)(Color.green(startColor) * inverseWeight + Color.green(endColor) * weight), (int)(Color.blue(startColor) * inverseWeight + Color.blue(endColor) * weight)));
            final float baseSize = this.baseSize;
            // Text scale runs from 1 at the center toward targetSize / baseSize. With base 20 px,
            // target 16 px and progress 0.4 it is 1 + 0.4 × (0.8 − 1) = 0.92.
            final float scaleX = 1.0f + this.progress * (this.targetSize / baseSize - 1.0f);
            applyScale(titleView, scaleX);
            applyScale(subtitleView, scaleX);
            // The title sits at the bottom (80) when the subtitle is VISIBLE, otherwise it is
            // centered vertically (16).
            titleView.setGravity((visibility == 0) ? 80 : 16);
            return;
        }
    }
    
    public ArcCarouselTransformer(final Context context) {
        super(context);
        this.baseSize = context.getResources().getDimensionPixelSize(2131166854);
        this.targetSize = context.getResources().getDimensionPixelSize(2131166855);
        this.startColor = context.getColor(2131101520);
        this.endColor = context.getColor(2131101523);
    }
}
