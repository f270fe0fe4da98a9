// Stand-in for the androidx wear watchface library's DrawMode (not served by any registry). Callers index
// values() by a proto number and fall back to the first entry, so INTERACTIVE, the mode editing uses, is first.
package androidx.wear.watchface;

public enum DrawMode {
  INTERACTIVE,
  LOW_BATTERY_INTERACTIVE,
  MUTE,
  AMBIENT
}
