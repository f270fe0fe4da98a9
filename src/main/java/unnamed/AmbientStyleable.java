package unnamed;

/** Attributes read by the ambientable image views: index 0 is the drawable shown in ambient mode. */
public final class AmbientStyleable {
    public static final int[] ATTRIBUTES = {
            R.attr.ambientDrawable,
    };

    private AmbientStyleable() {}
}
