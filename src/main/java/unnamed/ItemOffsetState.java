package unnamed;

/**
 * A container for the initial offsets to be applied to each stream view holder.
 */
public final class ItemOffsetState {
    /**
     * All fields are reset to false and zero by StreamViewHolder.resetState.
     */
    public boolean hideDivider;
    public int translationX;
    public boolean scrolledPast;
    public int translationY;
}
