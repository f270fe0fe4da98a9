/*
 * Single-method callback interface whose implementers receive a HomeHelper.
 */
package unnamed;

public interface Listener3 {
  void onEvent(HomeHelper changeLogWriter);
}
