/*
 * Lets ListItemAdapter ask each row model which view type, and so which holder, it needs.
 */
package unnamed;

interface ListItem {
    int getViewType();
}
