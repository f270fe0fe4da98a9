/*
 * Base for a single chip's view. The constructor inflates the given layout and looks up the tap
 * target, icon, text, action icon and action tap target. It also sets the shared chip shape as the
 * background of chip_background. Subclasses supply the chip type and react to the tray opening and
 * retracting.
 */
package com.google.android.clockwork.home.quickactions.ongoingchips;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ShapeDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.wearable.app.R;

public abstract class OngoingChipUi {
  public final View chipActionTapTarget;
  
  /**
   * Resources of the package that posted the chip, or this app's if that lookup failed; the chip's
   * icon and label ids are resolved against them.
   */
  public final Resources packageResources;
  public final ImageView chipTapTarget;
  public final ImageView chipAction;
  public final ImageView chipIcon;
  public final TextView chipText;
  public final ViewGroup ongoingChip;

  OngoingChipUi(Context context, ViewGroup chipLayout, int layoutRes, ShapeDrawable chipShape, Resources packageResources) {
    this.packageResources = packageResources;
    
    // chipLayout is given as parent for layout params, but attachToRoot is false, so the view is
    // not added to it here.
    this.ongoingChip = (ViewGroup)LayoutInflater.from(context).inflate(layoutRes, chipLayout, false);
    this.chipTapTarget = (ImageView)this.ongoingChip.findViewById(R.id.chip_tap_target);
    this.chipIcon = (ImageView)this.ongoingChip.findViewById(R.id.chip_icon);
    // Null if the layout has no chip_text view, so users must check before setting text.
    this.chipText = (TextView)this.ongoingChip.findViewById(R.id.chip_text);
    this.chipAction = (ImageView)this.ongoingChip.findViewById(R.id.chip_action);
    this.chipActionTapTarget = this.ongoingChip.findViewById(R.id.chip_action_tap_target);

    ((ViewGroup)ongoingChip.findViewById(R.id.chip_background)).setBackground(chipShape);
  }
  
  public abstract void onTrayFullyRetracted();
  public abstract void onBeforeTrayOpen();
  public abstract void onTrayFullyOpen();
  public abstract int getChipType_();
}
