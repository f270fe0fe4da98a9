package unnamed;

/** Attribute sets read by the launcher's text views; each view reads index 0. */
public final class HomeStyleables {
    /** The width of the fade at the end of the last visible line. */
    public static final int[] FADING_TEXT_VIEW = {
            R.attr.fadeWidth,
    };

    /** The text size given by the label's style. */
    public static final int[] ACTION_LABEL_TEXT_VIEW = {
            android.R.attr.textSize,
    };

    private HomeStyleables() {}
}
