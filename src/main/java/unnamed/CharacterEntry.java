/*
 * Holds one entered character with its entry method and index; only the deleted flag can change
 * after construction.
 */
package unnamed;

/** Information about an entered character. */
public final class CharacterEntry {
    public final String character;
    public final int entryMethod;
    public final int index;

    public boolean deleted;

    public CharacterEntry(String input, int method, int index) {
        this.character = input;
        this.entryMethod = method;
        this.index = index;
    }

    /**
     * @see Object#toString()
     */
    @Override
    public String toString() {
        // Prints the entry method one below the stored value, so a stored 1 shows as
        // mEntryMethod=0.
        return "CharacterEntry{" + "mCharacter='"
                + character + '\'' + ", mEntryMethod="
                + (entryMethod - 1) + ", mIndex="
                + index + ", mDeleted="
                + deleted + '}';
    }
}
