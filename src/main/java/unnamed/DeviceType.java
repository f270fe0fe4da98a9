/*
 * Device kinds for consent scopes; fromName throws IllegalArgumentException for an unknown name.
 */
package unnamed;

public enum DeviceType {
   WEARABLE,
   COMPANION,
   COMPANION_IOS;

   public static DeviceType fromName(String name) {
      return Enum.valueOf(DeviceType.class, name);
   }
}
