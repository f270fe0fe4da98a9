/*
 * Future callback for the next-event component lookup. On success it asks that complication source
 * to update all its complications and broadcasts a tile update for AgendaTileProviderService; on
 * failure it only logs.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import java.util.concurrent.Future;
import com.google.common.util.concurrent.FutureCallback;

public final class NextComponentCallback extends NamedFutureCallback {
    final Context context;

    @Override
    public final void onSuccess(Object result) {
        // Entry 9 of the jdj result is read as the component. A null skips the complication
        // update, but the tile update below still happens.
        ComponentName componentName = (ComponentName) ((jdj) result).get(9);
        if (componentName != null) {
            WatchFaceUtilKt.createComplicationSource(this.context, componentName).requestUpdateAll();
        }
        Context context = this.context;
        new WearableHelper(context, new ComponentName(context, AgendaTileProviderService.class)).broadcastTileUpdate();
    }

    public NextComponentCallback(Future future, Context context) {
        super("CalendarEventReceiver#getNextEventComponentName", future);
        this.context = context;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // After a failure, neither the complications nor the tile are updated.
        LogUtil.warnWithThrowable("CalendarEventReceiver", throwable, "Couldn't fetch componentname");
    }
}
