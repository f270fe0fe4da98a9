package unnamed;

public interface Defaults {
    /**
     * A shared instance built from a null byte array.
     */
    public static final ArgHolder DEFAULT_INSTANCE = new ArgHolder((byte[]) null);
}
