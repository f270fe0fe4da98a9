/*
 * A stateless singleton whose private constructor leaves INSTANCE as its only instance.
 */
package unnamed;

final class EmptyState {
  static final EmptyState INSTANCE = new EmptyState();

  private EmptyState() {}
}
