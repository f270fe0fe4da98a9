/*
 * Integer property named "alpha" that lets an animator read and write a WearSnapshot's alpha. get
 * boxes getAlpha() and setValue forwards the int, so the target must be a WearSnapshot or the cast
 * throws.
 */
package unnamed;

import android.util.IntProperty;

import com.google.android.clockwork.common.wearable.wearmaterial.button.WearSnapshot;

final class AlphaProperty extends IntProperty {
    public AlphaProperty() {
        super("alpha");
    }

    @Override // android.util.Property
    public final Object get(Object obj) {
        return Integer.valueOf(((WearSnapshot) obj).getAlpha());
    }

    @Override // android.util.IntProperty
    public final void setValue(Object obj, int i) {
        ((WearSnapshot) obj).setAlpha(i);
    }
}
