package unnamed;

/** Called when a chunk of data is read from a stream. */
public interface ChunkListener {
  /**
   * Invoked when data is read from the stream.
   *
   * @param data Stream data.
   */
  void onChunk(byte[] data);
}
