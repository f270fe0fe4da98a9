package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Log-worthy user actions while emoji recognizer is displayed. */
public final class EmojiLogEntry {
    public int pickerDismissedCount;
    public int disambigDismissedCount;
    public int editorOpenedCount;
    public int exitMethod;
    /**
     * Final; entries are appended to this list in place.
     */
    public final List<CharacterEntry> characters = new ArrayList<>();

    /**
     * @see Object#toString()
     */
    @Override
    public String toString() {
        // An exit method of zero is not a valid value.
        if (exitMethod == 0) {
            // "throw null" raises NullPointerException, so exitMethod must be set before this
            // entry is printed or concatenated.
            throw null;
        }
        // Exit overlay counts always print as 0; exit method prints minus one, as in
        // CharacterEntry.
        return "EmojiLogEntry{" + "mPickerDismissedCount="
                + pickerDismissedCount + ", mDisambigDismissedCount="
                + disambigDismissedCount + ", mEditorOpenedCount="
                + editorOpenedCount + ", mExitOverlayShownCount="
                + 0 + ", mExitOverlayDismissedCount="
                + 0 + ", mExitMethod="
                + (exitMethod - 1) + ", mCharacters="
                + characters.toString() + '}';
    }
}
