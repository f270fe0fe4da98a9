/*
 * Pairs a choice's text with an integer index.
 */
package unnamed;

public final class LabeledChoice {
    public final CharSequence text;
    public final int index;

    public LabeledChoice(CharSequence charSequence, int i) {
        this.text = charSequence;
        this.index = i;
    }
}
