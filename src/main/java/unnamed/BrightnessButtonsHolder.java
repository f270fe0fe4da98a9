/*
 * Finds the brightness overlay and its two round step buttons inside a given view and builds their
 * backgrounds. BrightnessController fills in controller and sets faded when it shows the overlay,
 * and the long-click listener reaches the controller through this holder.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.widget.ImageButton;

import androidx.wear.ambient.MultiTargetHolder;

public final class BrightnessButtonsHolder {
  public final ImageButton decreaseButton;
  public final ImageButton increaseButton;
  /**
   * Null until BrightnessController's constructor assigns it; while null, ButtonLongClickListener
   * returns false.
   */
  public MultiTargetHolder controller;
  public final int edgeOffset;
  public boolean faded = false;
  public final CompanionUtil provider;
  public final View container;
  public final Context context;

  public BrightnessButtonsHolder(View container, CompanionUtil provider) {
    this.context = container.getContext();
    this.provider = provider;
    edgeOffset =
        container.getContext().getResources().getDimensionPixelOffset(R.dimen.device_edge_offset);
    this.container = container.findViewById(R.id.brightness_buttons);
    decreaseButton = (ImageButton) container.findViewById(R.id.brightness_decrease_button);
    increaseButton = (ImageButton) container.findViewById(R.id.brightness_increase_button);
  }

  /**
   * Builds an oval filled with the default accent colour inside a RippleDrawable whose ripple
   * colour is the pressed or default border colour. pressed is true for the button at whichever
   * end of the brightness range was reached.
   */
  public static Drawable createButtonBackground(Context context, boolean pressed) {
    Drawable base = new GradientDrawable();
    ((GradientDrawable) base).setShape(GradientDrawable.OVAL);

    ((GradientDrawable) base).setColor(ComplicationUtils.getDefaultAccentColor(context));
    int colorId =
        pressed
            ? R.color.brightness_indicator_pressed_border_color
            : R.color.brightness_indicator_default_border_color;

    return new RippleDrawable(
        ColorStateList.valueOf(context.getColor(colorId)), base, null);
  }

  /**
   * Puts the non-pressed background back on the button.
   */
  public final void updateDecreaseBackground() {
    decreaseButton.setBackground(createButtonBackground(context, false));
  }

  public final void updateIncreaseBackground() {
    increaseButton.setBackground(createButtonBackground(context, false));
  }
}
