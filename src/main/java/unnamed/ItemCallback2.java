package unnamed;

/** Told the new state of a dialog's checkable item. */
public interface ItemCallback2 {
    void setValue(boolean newValue);
}
