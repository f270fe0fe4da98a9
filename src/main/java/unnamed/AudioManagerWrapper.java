package unnamed;

/** The audio manager as the quick action sound toggle reads it: one stream's volume. */
public interface AudioManagerWrapper {
  int getStreamVolume(int streamType);
}
