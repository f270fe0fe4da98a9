package unnamed;

/** The last known volume and mute flag of one audio stream. */
public final class StreamState {
  public int volume;
  public boolean muted;

  public StreamState(int volume, boolean muted) {
    this.volume = volume;
    this.muted = muted;
  }

  /** A stream at volume 0 is silent whether or not it is muted. */
  public final boolean isSilent() {
    return volume == 0;
  }

  public final void update(int volume, boolean muted) {
    this.volume = volume;
    this.muted = muted;
  }

  public final void setVolume(int volume) {
    this.volume = volume;
  }
}
