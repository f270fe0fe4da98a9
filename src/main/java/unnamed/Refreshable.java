/*
 * Callback for objects that can re-send their current content on request.
 */
package unnamed;

interface Refreshable {
  void refresh();
}
