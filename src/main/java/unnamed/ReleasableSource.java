/*
 * A source whose resources are released by calling close.
 */
package unnamed;

public interface ReleasableSource {
  void close();
}
