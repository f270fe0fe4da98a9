/*
 * Two callbacks, one for a primary action and one for a secondary action.
 */
package unnamed;

public interface MediaActionListener {
    void onPrimaryAction();

    void onSecondaryAction();
}
