/*
 * The two toast cases a toggle button can enable; BaseToggleButton starts with both.
 */
package unnamed;

public enum ToastMode {
  SHOW_TOAST_ON_DISABLE,
  SHOW_TOAST_ON_ENABLE,
}
