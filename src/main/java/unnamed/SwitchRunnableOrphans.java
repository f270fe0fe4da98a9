package unnamed;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import androidx.wear.ambient.MultiTargetHolder;
import com.google.android.clockwork.home.tiles.TileContents;
import com.google.android.clockwork.home2.embedded.EmbeddedAppsService;
import com.google.android.clockwork.sysui.common.prototiles.ProtoTilesUpdateRequesterService;
import com.google.android.clockwork.sysui.experiences.contacts.types.Contact;
import com.google.android.wearable.libraries.ongoingchips.OngoingChip;
import java.util.Optional;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

/**
 * The SwitchRunnable dispatch cases that no existing class constructs and the constructors whose
 * parameter types are declared nowhere (split from it). Out of the build.
 */
public final class SwitchRunnableOrphans
        implements Runnable {
    private final int opcode;
    public final Object target;
    public final Object argument;

    public final void run() {
        switch (opcode) {
            case 2:
                BackgroundWorkReceiver receiver = (BackgroundWorkReceiver) argument;
                ListeningExecutorService executor = ((Provider2)
                        ((ExecutorsImpl_Factory) receiver.executorsFactory).get()).getBackgroundExecutor();
                OngoingChipServiceImpl ongoingChipServiceImpl = (OngoingChipServiceImpl) receiver.serviceImpl;
                // The PendingResult is finished only after the tile work has been handed to the
                // background executor. A PendingResult must be finished exactly once.
                ongoingChipServiceImpl.createTileManager(executor, null, null, false).submit();
                ((BroadcastReceiver.PendingResult) target).finish();
                return;
            case 7:
                ThreadUtils.checkNotMainThread();
                LogUtil.info("EmbeddedAppsService", "Install error[ERROR_INSTALL_TIMEOUT]"
                        + " for " + argument);
                ((EmbeddedAppsService) target).callbacks.dispatch(new InstallCallbackRunnable
                        ((EmbeddedAppsService) target, (String) argument, 1), argument);
                ((EmbeddedAppsService) target).removeInstall((String) argument);
                ((EmbeddedAppsService) target).refreshState();
                return;
            // bindFuture is cleared on success and on both failure paths. On failure,
            // tileProviderService keeps its previous value.
            case 10:
                try {
                    ((TileResourceHandler) target).onResourceReceived((TileResource)
                            ((ListenableFuture) argument).get());
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    LogUtil.errorWithThrowable("ProtoTilesConnManager", e,
                            "Interrupted while getting tile resources.");
                    ((TileResourceHandler) target).onResourceReceived(null);
                } catch (Exception e) {
                    LogUtil.errorWithThrowable("ProtoTilesConnManager", e,
                            "Error getting tile resources");
                    ((TileResourceHandler) target).onResourceReceived(null);
                }
                return;
        }
    }

    public SwitchRunnableOrphans(BackgroundWorkReceiver receiver, BroadcastReceiver.PendingResult pendingResult, int opcode) {
        this.opcode = opcode;
        argument = receiver;
        target = pendingResult;
    }
}
