package com.google.android.clockwork.home.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.clockwork.views.ExtendedOnCenterProximityListener;
import com.google.android.wearable.app.R;

/**
 * A default list item that displays a text label when selected.
 */
public abstract class DefaultWearableListItemView extends LinearLayout implements
        ExtendedOnCenterProximityListener {

    /**
     * Left null here; subclasses must assign both before setItemInfo or any center callback runs.
     */
    public TextView mTextView;
    public TextView mSubTextView;
    public final float mFadedTextAlpha;

    public DefaultWearableListItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        final Resources resources = getResources();
        // The resource is a percentage, so a value of 40 gives an alpha of 0.4.
        mFadedTextAlpha =
                resources.getInteger(R.integer.action_text_faded_alpha) / 100.0f;
    }

    /**
     * Set the item title and image.
     *
     * @param imgResId image resource id
     * @param text the title
     */
    public final void setItemInfo(final int imgResId, final CharSequence text) {
        setImageResource(imgResId);
        mTextView.setText(text);
        // New items start faded until onCenterPosition brings the title to full alpha.
        mTextView.setAlpha(mFadedTextAlpha);
        final String mSubText = "";
        // The sub text is set empty, so the sub text view ends up GONE.
        mSubTextView.setText(mSubText);
        mSubTextView.setAlpha(mFadedTextAlpha);
        mSubTextView.setVisibility(TextUtils.isEmpty(mSubText) ? GONE : VISIBLE);
    }

    @Override
    public void onCenterPosition(boolean animate) {
        mTextView.setAlpha(1.0f);
    }

    @Override
    public void onNonCenterPosition(final boolean animate) {
        mTextView.setAlpha(mFadedTextAlpha);
    }

    /**
     * Set the item image
     *
     * @param imgResId image resource id
     */
    protected abstract void setImageResource(int imgResId);
}
