/*
 * A SysUiEvent subtype that declares no members of its own.
 */
package unnamed;

public interface TileHostListener extends SysUiEvent {
}
