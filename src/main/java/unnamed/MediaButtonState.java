package unnamed;

/**
 * What the media controls show: the play button mode (1 hidden, 2 paused icons, 3 playing icons)
 * and what the previous and next slots hold (1 nothing, 2 skip, 3 and 4 the first and second
 * custom action). 0 means not set yet.
 */
public final class MediaButtonState {
  public int playbackMode;
  public int previousSlot;
  public int nextSlot;
}
