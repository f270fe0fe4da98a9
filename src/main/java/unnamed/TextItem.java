/*
 * One text payload shown in one of four row styles, chosen by kind.
 */
package unnamed;

final class TextItem implements ListItem {
    private final int kind;
    public final CharSequence text;

    public TextItem(CharSequence text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final int getViewType() {
        // Kind 0 maps to the text chip, 1 to the plain text row, 2 to the resource chip, and any
        // other value to the label row; for example, kind 7 gives type 1.
        switch (this.kind) {
            case 0:
                return 6;
            case 1:
                return 2;
            case 2:
                return 5;
            default:
                return 1;
        }
    }
}
