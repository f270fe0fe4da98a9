package unnamed;

/**
 * Command values of the emulated NFC type 4 tag: the instruction bytes, the NDEF tag application
 * name and the ids of its two files, the capability container and the NDEF file.
 */
public final class ApduCommand {
    public static final byte INS_SELECT = (byte) 0xA4;
    public static final byte INS_READ_BINARY = (byte) 0xB0;
    public static final byte[] APP_NAME = {(byte) 0xD2, 0x76, 0x00, 0x00, (byte) 0x85, 0x01, 0x01};
    public static final byte[] CC_FILE_ID = {(byte) 0xE1, 0x03};
    public static final byte[] NDEF_FILE_ID = {(byte) 0xE1, 0x04};

    private ApduCommand() {
    }

    public static boolean isSelect(byte instruction) {
        return instruction == INS_SELECT;
    }

    public static boolean isReadBinary(byte instruction) {
        return instruction == INS_READ_BINARY;
    }

    /** A select of the given file by its id: P1 0, P2 0x0C, the id as data. */
    public static boolean matchesSelect(byte[] fileId, byte instruction, byte param1, byte param2, byte[] data) {
        return isSelect(instruction) && param1 == 0 && param2 == 0x0C && java.util.Arrays.equals(data, fileId);
    }

    /** The expected response length (Le) of a read binary command, unsigned. */
    public static int readLength(byte instruction, byte expectedLength) {
        if (!isReadBinary(instruction)) {
            throw new IllegalStateException("Length is only applicable for Read Binary commands.");
        }
        return expectedLength & 0xFF;
    }
}
