package unnamed;

/** Small string building helpers. */
public final class StringFormatting {
    private StringFormatting() {
    }

    /** The prefix followed by the number, e.g. ("reason: ", 2) gives "reason: 2". */
    public static String formatWithInt(int value, String prefix) {
        return prefix + value;
    }
}
