package unnamed;

import android.graphics.Path;
import android.util.SparseIntArray;

/**
 * The SysUiStateHolder constructors that nothing calls and whose types (a shape spec and its
 * defaults, a slot factory) are declared nowhere (split from it). Out of the build.
 */
public final class SysUiStateHolderOrphans {
    public final Object source;
    public Object state;

    public SysUiStateHolderOrphans() {
        this.source = new Path();
        new Path();
        new Path();
        ShapeSpec defaultSpec = ShapeDefaults.DEFAULT;
    }

    public SysUiStateHolderOrphans(SlotFactory slotFactory) {
        source = new SparseIntArray();
        WearUtils2.checkNotNull(slotFactory);
        this.state = slotFactory;
    }
}
