package unnamed;

/**
 * The out-values of one WireCodec decode step: each read returns the next offset and leaves the
 * value it decoded here (a 32-bit value in intValue, a 64-bit one in longValue, bytes, strings or
 * messages in object).
 */
public final class DecodeState {
    public int intValue;
    public long longValue;
    public Object object;
}
