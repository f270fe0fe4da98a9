/*
 * Factory for FrameReader instances over a buffered source; Http2Protocol implements it.
 */
package unnamed;

import okio.BufferedSource;

public interface FrameReaderFactory {
   FrameReader newFrameReader(BufferedSource source);
}
