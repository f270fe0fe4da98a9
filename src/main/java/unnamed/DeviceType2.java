/*
 * Device kind, chosen by the monitor from the watch hardware feature; it controls revive and
 * reboot behavior.
 */
package unnamed;

enum DeviceType2 {
    WATCH,
    PHONE
}
