package unnamed;

import java.util.Comparator;

public interface Defaults {
    /**
     * A shared instance built from a null byte array.
     */
    public static final ArgHolder DEFAULT_INSTANCE = new ArgHolder((byte[]) null);

    /** Orders the assistant's cards by their timestamp, earliest first (the agenda's sorter). */
    public static final Comparator INSTANCE = Comparator.comparingLong(card -> ((Card) card).getTimestamp());
}
