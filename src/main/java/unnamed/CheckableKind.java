/*
 * Each kind carries a resource id; NONE carries 0 in its place.
 */
package unnamed;

public enum CheckableKind {
    NONE(0),
    CHECKBOX(2131624256),
    RADIO(2131624258),
    SWITCH(2131624259),
    ICON(2131624257);

    public final int resId;

    CheckableKind(int i) {
        this.resId = i;
    }
}
