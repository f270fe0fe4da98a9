/*
 * Callback that receives the boolean connection mode when it changes.
 */
package unnamed;

public interface ConnectionModeListener {
  void onModeChanged(boolean connected);
}
