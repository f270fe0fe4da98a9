/*
 * Callback that CheckableButton.setChecked calls with the item and its new checked value.
 */
package unnamed;

public interface CheckedChangeListener {
    void onCheckedChanged(CheckableItem checkableItem, boolean z);
}
