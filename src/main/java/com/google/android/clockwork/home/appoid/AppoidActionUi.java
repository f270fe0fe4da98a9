package com.google.android.clockwork.home.appoid;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.clockwork.home.common.display.HomeColorPalette;
import com.google.android.wearable.app.R;

/**
 * Responsible for building and managing the {@link View} for displaying an action.
 */
public final class AppoidActionUi {

  public AppoidActionUi$ActionUiListener actionUiListener;
  public final ViewGroup actionRoot;
  public final Context context;
  private final ImageView iconView;
  private final TextView actionTitleTextView;
  private final View divider;
  private final int baseColor;

  /**
   * Creates an {@link AppoidActionUi} instance. <code>containerRoot</code> and <code>context</code>
   * are used in the construction of the {@link View}s underlying this {@link AppoidAction};
   * <code>baseColor</code> is used to color the icon background and the divider.
   */
  public AppoidActionUi(ViewGroup containerRoot, Context context, int baseColor) {
    this.context = context;
    // Inflated with attachToRoot false, so the caller must add actionRoot to a parent itself.
    ViewGroup inflate = (ViewGroup) LayoutInflater.from(this.context).inflate(
        R.layout.w2_appoid_action, containerRoot, false);
    this.actionRoot = inflate;
    this.iconView = (ImageView) this.actionRoot.findViewById(R.id.icon_view);
    this.actionTitleTextView = (TextView) this.actionRoot.findViewById(R.id.action_title);
    this.divider = this.actionRoot.findViewById(R.id.divider);
    this.baseColor = baseColor;
    // Clicks do nothing until an AppoidAction has installed its listener.
    this.actionRoot.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (actionUiListener != null) {
          actionUiListener.action.fireAction();
        }
      }
    });
  }

  /**
   * The title is also used as the content description for the icon and the whole row.
   */
  public final void setTitle(CharSequence title) {
    this.actionTitleTextView.setText(title);
    this.iconView.setContentDescription(title);
    this.actionRoot.setContentDescription(title);
  }

  public final void setActionIcon(Drawable actionIcon) {
    if (actionIcon != null) {
      // -1 is opaque white (0xFFFFFFFF), so the icon is drawn solid white. A null icon leaves the
      // earlier filter in place.
      this.iconView.setColorFilter(-1);
      this.iconView.setClipToOutline(true);
    }
    this.iconView.setImageDrawable(actionIcon);
  }

  public final void setIsChoice(boolean isChoice) {
    // A normal action gets a filled oval behind its icon and no divider. A choice
    // has no oval and shows the divider.
    if (!isChoice) {
      ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
      shapeDrawable.getPaint().setAlpha(255);
      shapeDrawable.setTint(HomeColorPalette.getOpaqueBackgroundColor(this.baseColor, 14,
          this.context.getColor(R.color.w2_cw_dark_gray)));
      this.iconView.setBackground(shapeDrawable);
      this.divider.setVisibility(View.GONE);
    } else {
      this.iconView.setBackground(null);
      this.divider.setVisibility(View.VISIBLE);
      this.divider.setBackgroundColor(HomeColorPalette.getOpaqueForegroundColor(this.baseColor, 3));
    }
    this.actionTitleTextView.setTextAppearance(!isChoice ? R.style.w2_Appoid_Medium_Regular : R.style.w2_Appoid_Medium);
  }
}
