/*
 * Lists the logging scopes that consent can be tied to. Each pairs the device type it belongs to
 * with a hyphenated name, and ConsentTargetKey joins that name with an event label to form labels
 * such as "wear-common:notification-listener-bind".
 */
package unnamed;

import com.google.common.base.Preconditions;

public enum ConsentScope {
   WEAR_CALENDAR(DeviceType.WEARABLE, "wear-calendar"),
   COMPANION_CALENDAR(DeviceType.COMPANION, "companion-calendar"),
   COMPANION_FLOW(DeviceType.COMPANION, "companion-flow"),
   WEAR_HOME(DeviceType.WEARABLE, "wear-home"),
   WEAR_HOME_IOS(DeviceType.WEARABLE, "wear-home-ios"),
   WEAR_HOME_IOS_CONNECTIVITY(DeviceType.WEARABLE, "wear-home-ios-connectivity"),
   WEAR_MEDIA_CONTROL(DeviceType.WEARABLE, "wear-media-control"),
   WEAR_QUICK_SETTINGS(DeviceType.WEARABLE, "wear-quick-settings"),
   COMPANION(DeviceType.COMPANION, "companion"),
   COMPANION_COMMON(DeviceType.COMPANION, "companion-common"),
   WEAR_COMMON(DeviceType.WEARABLE, "wear-common"),
   WEAR_STREAM_BACKEND(DeviceType.WEARABLE, "wear-stream-backend"),
   COMPANION_STREAM_BACKEND(DeviceType.COMPANION, "companion-stream-backend"),
   TEST_WEAR(DeviceType.WEARABLE, "test-wear"),
   COMPANION_IOS(DeviceType.COMPANION_IOS, "companion-ios"),
   WEAR_JOVI(DeviceType.WEARABLE, "wear-jovi"),
   WEAR_PAY(DeviceType.WEARABLE, "wear-pay"),
   WEAR_HOURGLASS(DeviceType.WEARABLE, "wear-hourglass"),
   WEAR_WCS(DeviceType.WEARABLE, "wear-wcs"),
   WEAR_SETUPWIZARD(DeviceType.WEARABLE, "wear-setupwizard");

   /**
    * Read by ConsentTargetKey.getDeviceType; every scope has one.
    */
   public final DeviceType deviceType;
   public final String scopeName;

   ConsentScope(DeviceType deviceType, String scopeName) {
      // The device type is required, while the name is stored unchecked. Enum constants are
      // singletons, which lets ConsentTargetKey compare scopes by reference.
      Preconditions.checkNotNull(deviceType);
      this.deviceType = deviceType;
      this.scopeName = scopeName;
   }
}
