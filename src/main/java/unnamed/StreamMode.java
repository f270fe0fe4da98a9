/*
 * The two stream variants, which attach passes on to the previewer.
 */
package unnamed;

public enum StreamMode {
  WATCHFACE_STREAM,
  HUN_STREAM,
}
