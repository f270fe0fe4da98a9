/*
 * Listener that CheckableButton's constructor adds to every button; it casts the item to
 * CheckableButton and does nothing else.
 */
package unnamed;

public final class NoOpCheckedListener implements CheckedChangeListener {
    @Override
    public final void onCheckedChanged(CheckableItem checkableItem, boolean z) {
        CheckableButton checkableButton = (CheckableButton) checkableItem;
    }
}
