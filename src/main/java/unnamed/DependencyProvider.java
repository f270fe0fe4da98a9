package unnamed;

import com.google.android.clockwork.common.gcore.wearable.TaskFutures;
import com.google.android.gms.wearable.CapabilityClient;

import com.google.common.util.concurrent.Futures;
import com.google.android.gsf.GservicesValue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.TypedValue;

import com.google.android.libraries.performance.primes.transmitter.clearcut.ClearcutMetricSnapshotTransmitter;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import javax.inject.Provider;

/**
 * Provider whose get() behavior is chosen by the type code given at construction. Each branch
 * casts target to its own class, so a type paired with a target of the wrong class throws
 * ClassCastException on get(). (Type 9, the quick settings start intent, is
 * QuickSettingsIntentProvider; type 10, a tile pager's contents, is TilePagerContentsProvider; type
 * 15, the sorted metric transmitters, is SortedTransmittersProvider.)
 */
public final class DependencyProvider implements Provider {
    private final int type;
    public final Object target;

    @Override
    public final Object get() {
        int typ = this.type;
        int i = 0;
        switch (typ) {
            case 0:
                return (Long) ((GservicesValue) this.target).retrieve();
            case 6:
                return new MediaItemHolder((Context) target, "jovi_client_state");
            case 7:
                Context context = (Context) target;
                TypedValue typedValue = new TypedValue();
                // Passing true follows attribute references to the final value, so data holds the
                // resolved color.
                context.getTheme().resolveAttribute(android.R.attr.textColor, typedValue, true);
                return typedValue.data;
            case 8:
                // The node type number: 2 for a watch in the alternate (iOS) mode, else 1.
                return ((FeatureManager) FeatureManager.LOG.getInstance((Context) target)).iosMode ? 2 : 1;
            case 11:
                return this.target;
            case 12:
                ConnStatusController controller = (ConnStatusController) this.target;
                // The same target is passed as the listener, so it must be both a
                // ConnStatusController and a NodeListener.
                return TaskFutures.toListenableFuture(controller.nodeClient.addListener((CapabilityClient.OnCapabilityChangedListener) this.target, ConnStatusController.HANDLE_INTENT_URI, CapabilityClient.FILTER_LITERAL));
            case 13:
                File file = new File(new File(((Context) target).getFilesDir(), "wearos_assets"), "streamtmp");
                // mkdirs does nothing if the directory exists. Its contents are then deleted so
                // the caller gets an empty scratch directory. Delete results are ignored, so a
                // non-empty subdirectory stays.
                file.mkdirs();
                File[] listFiles = file.listFiles();
                // listFiles returns null when the path is not a readable directory.
                if (listFiles != null) {
                    int length = listFiles.length;
                    while (i < length) {
                        File file2 = listFiles[i];
                        file2.delete();
                        i++;
                    }
                }
                return file;
            case 14:
                return ((Context) this.target).getSharedPreferences("primes", Context.MODE_PRIVATE);
        }
        throw new IllegalStateException("type " + typ);
    }

    public DependencyProvider(Context obj, int typ) {
        this.type = typ;
        this.target = obj;
    }

    public DependencyProvider(Intent obj, int typ) {
        this.type = typ;
        this.target = obj;
    }

    public DependencyProvider(HomeUpdateNotifController obj, int typ) {
        this.type = typ;
        this.target = obj;
    }

    public DependencyProvider(ConnStatusController obj, int typ) {
        this.type = typ;
        this.target = obj;
    }

    public DependencyProvider(GservicesValue obj, int typ) {
        this.type = typ;
        this.target = obj;
    }

}
