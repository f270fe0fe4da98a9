package unnamed;

/** Told the new state of a dialog's checkable item. */
public interface CheckableItemCallback {
    void setValue(boolean newValue);
}
