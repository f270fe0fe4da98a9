package unnamed;

/**
 * Marker of the events posted on the system UI event bus.
 */
public interface SysUiEvent {
}
