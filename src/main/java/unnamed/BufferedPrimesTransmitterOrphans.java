package unnamed;

/**
 * BufferedPrimesTransmitter's getState: nothing calls it and its type, TransmitterState, is declared
 * nowhere (moved from it). Out of the build.
 */
final class BufferedPrimesTransmitterOrphans {
  @Override
  public TransmitterState getState() {
    return TransmitterState.DEFAULT;
  }
}
