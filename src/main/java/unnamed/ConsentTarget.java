/*
 * Something consent applies to, described by a device type and a text label.
 */
package unnamed;

public interface ConsentTarget {
	DeviceType getDeviceType();
	String getLabel();
}
