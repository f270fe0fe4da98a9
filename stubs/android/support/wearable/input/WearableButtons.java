// Stand-in for the wearable support library's WearableButtons (not served by any registry).
package android.support.wearable.input;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

/**
 * Describes the watch's hardware buttons. The platform publishes them in the global setting
 * "wear_button_count" and per-button bundles; a device without those reports no buttons.
 */
public final class WearableButtons {
  private WearableButtons() {}

  public static int getButtonCount(Context context) {
    return Settings.Global.getInt(context.getContentResolver(), "wear_button_count", 0);
  }

  /** The location of the button with the given key code, or null when there is no such button. */
  public static ButtonInfo getButtonInfo(Context context, int keyCode) {
    String value = Settings.Global.getString(context.getContentResolver(), "wear_button_" + keyCode);
    if (value == null) {
      return null;
    }
    String[] parts = value.split(",");
    if (parts.length < 2) {
      return null;
    }
    try {
      float x = Float.parseFloat(parts[0].trim());
      float y = Float.parseFloat(parts[1].trim());
      return new ButtonInfo(keyCode, x, y);
    } catch (NumberFormatException e) {
      return null;
    }
  }

  /** One button: its key code and its position on the screen's edge. */
  public static final class ButtonInfo {
    public final int keycode;
    public final float x;
    public final float y;

    public ButtonInfo(int keycode, float x, float y) {
      this.keycode = keycode;
      this.x = x;
      this.y = y;
    }

    public int getKeycode() {
      return keycode;
    }

    public float getX() {
      return x;
    }

    public float getY() {
      return y;
    }

    public Bundle toBundle() {
      Bundle bundle = new Bundle();
      bundle.putInt("keycode", keycode);
      bundle.putFloat("x", x);
      bundle.putFloat("y", y);
      return bundle;
    }
  }
}
