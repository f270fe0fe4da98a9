/*
 * Builds one media list row from the media_browser_item layout and responds to the list's
 * center-proximity callbacks. The centered row gets white text and the others the white_80_percent
 * colour, while the icon is scaled between 0.77 and 1.0. updateIconForeground picks the icon
 * container's overlay from the hasIcon, isPlayable and isBrowsable flags, so callers set those
 * flags first.
 */
package com.google.android.clockwork.home.media.browser;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.clockwork.views.ExtendedOnCenterProximityListener;
import com.google.android.wearable.app.R;

import com.google.common.base.Preconditions;

/**
 * Custom view for media item that shows an icon on the left and media item title/subtitle on the
 * right.
 */
public final class MediaItemView extends LinearLayout implements ExtendedOnCenterProximityListener {
  public final IconFetcher iconFetcher;
  private final int centerTextColor;
  private final int nonCenterTextColor;
  private final FrameLayout iconContainer;

  public final ImageView iconView;
  public final TextView titleView;
  public final TextView subtitleView;

  public boolean isPlayable;
  public boolean isBrowsable;
  public boolean hasIcon;

  public MediaItemView(Context context, IconFetcher iconFetcher) {
    super(context, null, 0);
    this.iconFetcher = (IconFetcher) Preconditions.checkNotNull(iconFetcher);
    // Inflating with this as root attaches the layout's views to this view, so the lookups below
    // find them.
    View inflate = inflate(context, R.layout.media_browser_item, this);
    iconContainer = (FrameLayout) inflate.findViewById(R.id.icon_container);
    iconView = (ImageView) inflate.findViewById(R.id.icon);
    titleView = (TextView) inflate.findViewById(R.id.title);
    subtitleView = (TextView) inflate.findViewById(R.id.subtitle);
    centerTextColor =
        getResources().getColor(android.R.color.white);
    nonCenterTextColor =
        getResources().getColor(R.color.white_80_percent);
    setOrientation(LinearLayout.HORIZONTAL);
    setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  @Override
  public final void onCenterPosition(boolean animate) {
    titleView.setTextColor(centerTextColor);
    subtitleView.setTextColor(centerTextColor);
  }

  @Override
  public final void onNonCenterPosition(boolean animate) {
    titleView.setTextColor(nonCenterTextColor);
    subtitleView.setTextColor(nonCenterTextColor);
  }

  @Override
  public final float getProximityMinValue() {
    return 0.77f;
  }

  @Override
  public final float getProximityMaxValue() {
    return 1.0f;
  }

  /**
   * Reads back the X scale that setScalingAnimatorValue sets; X and Y are always set to the same
   * value.
   */
  @Override
  public final float getCurrentProximityValue() {
    return iconView.getScaleX();
  }

  @Override
  public final void setScalingAnimatorValue(float value) {
    iconView.setScaleX(value);
    iconView.setScaleY(value);
  }

  /**
   * Precedence: a real icon clears the overlay, then playable, then browsable. For example, with
   * hasIcon false and both other flags true, the play outline is shown.
   */
  final void updateIconForeground() {
    if (hasIcon) {
      iconContainer.setForeground(null);
      return;
    }
    if (isPlayable) {
      iconContainer.setForeground(getResources().getDrawable(R.drawable.ic_play_circle_outline));
      return;
    }
    if (isBrowsable) {
      iconContainer.setForeground(getResources().getDrawable(R.drawable.ic_more_horiz));
      return;
    }
    // With no flag set, the overlay is cleared so no earlier overlay stays.
    iconContainer.setForeground(null);
  }
}
