package unnamed;

/**
 * View for media controls.
 */
public interface MediaControlsView {
  /**
   * Implemented by the views stored in MediaControlsHost.mediaControlsView.
   */
  void setPlaying(boolean isPlaying);
  void clear();
}
