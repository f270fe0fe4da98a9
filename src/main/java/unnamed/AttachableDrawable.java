/*
 * Pairs a label and an icon with an optional Attachable. attachTo records the parent group and
 * passes it on to the Attachable when there is one.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

public final class AttachableDrawable {
    public final Attachable attachable;
    public final Drawable icon;
    public final String label;
    /**
     * Last group passed to attachTo. It is null until the first call and is set even when
     * attachable is null.
     */
    public ViewGroup parent;

    public AttachableDrawable(String str, Drawable drawable, Attachable attachable2) {
        label = str;
        icon = drawable;
        attachable = attachable2;
    }

    public final void attachTo(ViewGroup viewGroup) {
        this.parent = viewGroup;
        Attachable attachable2 = this.attachable;
        if (attachable2 != null) {
            attachable2.attach(viewGroup);
        }
    }
}
