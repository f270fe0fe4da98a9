/*
 * An empty type that implements SysUiEvent and carries no data or behavior.
 */
package unnamed;

public final class NoOpTileListener implements SysUiEvent {
}
