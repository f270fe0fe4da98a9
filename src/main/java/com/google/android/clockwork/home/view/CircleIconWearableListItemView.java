/*
 * Shows a list row with a circular icon and two text labels. As the row nears the list centre, the
 * icon circle grows and changes colour. The constructor inflates the layout, finds the icon and
 * text views, and sets the icon's pressed radius to the fully expanded radius. The list reads
 * proximity as circle radii through the three proximity getters and sends animated radii back
 * through setScalingAnimatorValue. The centre and non-centre callbacks keep the base class's
 * text-alpha handling and also swap between the selected colour state list and a flat faded gray.
 */
package com.google.android.clockwork.home.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.wearable.view.CircledImageView;
import android.view.View;
import android.widget.TextView;

import com.google.android.wearable.app.R;

/**
 * A list item that displays a CircledImageView icon.
 */
public final class CircleIconWearableListItemView extends DefaultWearableListItemView {

    /**
     * Set in the constructor from the inflated layout; its initial radius is the baseline for
     * every proximity value.
     */
    public final CircledImageView mIconView;

    /**
     * Field initializers run after super() returns, so getContext() is already set when these
     * colours load.
     */
    public final ColorStateList mSelectedCircleColor = getContext().getColorStateList(
            R.color.circular_action_button);
    public final int mFadedCircleColor = getContext().getColor(R.color.cw_wof_gray);

    /**
     * How much to expand the item when it turns into the center on the list
     */
    public final int mExpansionAmount;

    public CircleIconWearableListItemView(final Context context) {
        super(context, null);

        final View parent = View.inflate(context, R.layout.circle_wearable_list_item, this);
        mIconView = (CircledImageView) parent.findViewById(R.id.icon);

        // Must be set before getProximityMaxValue is called a few lines below, since that value
        // depends on it.
        mExpansionAmount = getResources()
                .getDimensionPixelSize(R.dimen.action_icon_radius_expand);

        // The pressed radius matches the fully expanded radius.
        final float proximityMaxValue = getProximityMaxValue();
        // Writes and redraws only when the radius actually changes.
        if (proximityMaxValue != mIconView.mCircleRadiusPressed) {
            mIconView.mCircleRadiusPressed = proximityMaxValue;
            mIconView.invalidate();
        }
        // These fields are declared in the base class, which uses them in setItemInfo, so they
        // must be assigned here before that call.
        mTextView = (TextView) parent.findViewById(R.id.action_text);
        mSubTextView = (TextView) parent.findViewById(R.id.sub_action_text);

        setOrientation(HORIZONTAL);
        setLayoutParams(new MarginLayoutParams(MarginLayoutParams.MATCH_PARENT,
                MarginLayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void setImageResource(final int iconResId) {
        mIconView.setImageResource(iconResId);
    }

    @Override
    public float getProximityMinValue() {
        return mIconView.mInitialCircleRadius;
    }

    @Override
    public float getProximityMaxValue() {
        // Example: with an initial radius of 20 px and an expansion of 4 px, the row animates
        // between 20 and 24 px.
        return mIconView.mInitialCircleRadius + mExpansionAmount;
    }

    @Override
    public float getCurrentProximityValue() {
        return mIconView.getCircleRadius();
    }

    /**
     * Update view with current scaling animator value.
     *
     * @param value the current circle radius of the icon
     */
    @Override
    public void setScalingAnimatorValue(final float value) {
        // disable clipping of children when view is expanded
        setClipChildren(value == mIconView.mInitialCircleRadius);
        // An unchanged radius skips all work. Otherwise the shadow's inner radius follows the
        // pressed radius while pressed and the new radius if not.
        if (value != mIconView.mCircleRadius) {
            mIconView.mCircleRadius = value;
            mIconView.mShadowPainter.setInnerCircleRadius(mIconView.mPressed
                    ? mIconView.getCircleRadiusPressed() : mIconView.getCircleRadius());
            mIconView.invalidate();
        }
    }

    @Override
    public void onCenterPosition(final boolean animate) {
        super.onCenterPosition(animate);
        // Restores the state-dependent colour list that the faded colour replaced.
        mIconView.setCircleColorStateList(mSelectedCircleColor);
    }

    @Override
    public void onNonCenterPosition(final boolean animate) {
        super.onNonCenterPosition(animate);
        // A single flat colour replaces the state list while the row is away from the centre.
        mIconView.setCircleColor(mFadedCircleColor);
    }
}
