// Stand-in for the wearable support library's PhoneDeviceType (not served by any registry).
package android.support.wearable.phone;

import android.content.Context;
import android.provider.Settings;

/** Which kind of phone the watch is paired with, from the global setting the system keeps. */
public final class PhoneDeviceType {
  public static final int DEVICE_TYPE_ERROR_UNKNOWN = -1;
  public static final int DEVICE_TYPE_ANDROID = 1;
  public static final int DEVICE_TYPE_IOS = 2;

  private PhoneDeviceType() {}

  public static int getPhoneDeviceType(Context context) {
    // 0 in the setting means no phone is paired: reported as unknown.
    int type = Settings.Global.getInt(context.getContentResolver(), "paired_device_os_type", 0);
    return type == DEVICE_TYPE_ANDROID || type == DEVICE_TYPE_IOS ? type : DEVICE_TYPE_ERROR_UNKNOWN;
  }
}
