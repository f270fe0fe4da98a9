package unnamed;

import androidx.collection.ArrayMap;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;


import com.google.common.base.Preconditions;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

/**
 * One runnable serving dispatches chosen by mode (modes 0 and 2 here; the modes nothing constructs are in
 * DispatchRunnable4Orphans). Each constructor fixes what target and arg hold, so mode must match the
 * constructor used or the casts in run throw ClassCastException.
 */
public final class DispatchRunnable4
        implements Runnable
{

    private final int mode;
    public final Object target;
    public final Object arg;
    public final boolean flag;

    @Override
    public final void run()
    {
        switch (mode) {
            case 0: {
                DatabaseTileConfigStore store = (DatabaseTileConfigStore) arg;
                TileListener listener = (TileListener) target;
                // The listener gets the inverse of flag.
                listener.onVisibilityChanged(store.visibleTiles, true ^ flag);
                break;
            }
            case 2: {
                ((MutedAppsTracker) target).frequencyTracker.dumpState((IndentingPrinter) arg, flag);
                break;
            }
        }
    }

    public DispatchRunnable4(MutedAppsTracker tracker, IndentingPrinter printer, boolean flag, int mode)
    {
        this.mode = mode;
        this.target = tracker;
        this.arg = printer;
        this.flag = flag;
    }

    public DispatchRunnable4(DatabaseTileConfigStore store, TileListener listener, boolean flag, int mode)
    {
        this.mode = mode;
        this.arg = store;
        this.target = listener;
        this.flag = flag;
    }
}
