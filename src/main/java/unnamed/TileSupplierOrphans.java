package unnamed;

import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

/**
 * Members of TileSupplier that nothing in the build calls and whose types are declared nowhere
 * (split from it: the ButtonListModel constructor and the branch of get for its kinds).
 * Out of the build.
 */
public final class TileSupplierOrphans {
    private final int kind;
    public final Object source;

    public TileSupplierOrphans(ButtonListModel source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    public Object get() {
        switch (this.kind) {
            default: {
                ButtonListModel model = (ButtonListModel) this.source;
                return Futures.transform(FluentFuture.from(model.loadFor(((ua) model.shim).aP())), new ResultMapper2(3), MoreExecutors.directExecutor());
            }
        }
    }
}
