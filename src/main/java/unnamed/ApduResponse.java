package unnamed;

import com.google.common.io.BaseEncoding;
import com.google.common.primitives.Bytes;

/** A response APDU: the data bytes followed by the two status bytes. */
public final class ApduResponse {
    /** 0x9000: the command completed. */
    public static final byte[] SUCCESS_STATUS = {(byte) 0x90, 0x00};
    /** 0x6A82: file or application not found. */
    public static final byte[] ERROR_STATUS = {0x6A, (byte) 0x82};
    /**
     * The capability container's length, 15, as its first two bytes; also the exact length that a
     * read with a wrong length is told (status 0x6C and this second byte).
     */
    public static final byte[] DEFAULT_STATUS = {0x00, 0x0F};

    private final byte[] data;
    private final byte[] status;

    public ApduResponse(byte[] data, byte[] status) {
        this.data = data;
        this.status = status;
    }

    public static ApduResponse success() {
        return new ApduResponse(new byte[0], SUCCESS_STATUS);
    }

    public static ApduResponse error() {
        return new ApduResponse(new byte[0], ERROR_STATUS);
    }

    /** Big-endian unsigned value of the bytes, e.g. {0x00, 0x0F} gives 15. */
    public static int bytesToInt(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    public byte[] toBytes() {
        return Bytes.concat(data, status);
    }

    @Override
    public String toString() {
        BaseEncoding hex = BaseEncoding.base16().lowerCase();
        return "ApduResponse{data=" + hex.encode(data) + ", status=" + hex.encode(status) + "}";
    }
}
