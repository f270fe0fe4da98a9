/*
 * Shared zero-length byte array; ConnectionHolder implements this interface.
 */
package unnamed;

public interface EmptyBytes {
    public static final byte[] EMPTY = new byte[0];
}
