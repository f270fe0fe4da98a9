/*
 * One BroadcastReceiver class serves four receivers, selected by kind. Kind 0 passes power connect
 * and disconnect broadcasts to an Executor as a ClearBatteryDataTask. Kind 1 hands package
 * broadcasts matched by AnimatorResources.createPackageFilter() to a ValueChangeListener. Kind 2
 * reinitializes a DatabaseTileConfigStore when the locale changes. Every other kind checks
 * complication update requests and schedules them on a ComplicationController reached through a
 * WearableHelper. The ReceiverProvider methods supply the receiver itself, no permission, the
 * intent filter for its kind and, for kind 1 only, a context-registered flag.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;

import java.util.concurrent.Executor;
import com.google.common.base.Preconditions;
import javax.inject.Provider;

public final class MultiActionReceiver extends BroadcastReceiver implements ReceiverProvider
{
    /**
     * Must match the constructor used, because onReceive casts target by kind: 0 to Executor, 1 to
     * ValueChangeListener, 2 to Provider, and any other kind to WearableHelper.
     */
    private final int kind;
    private final Object target;

    public MultiActionReceiver(ValueChangeListener changeListener, int kind)
    {
        this.kind = kind;
        this.target = changeListener;
    }

    public MultiActionReceiver(WearableHelper provider, int kind)
    {
        this.kind = kind;
        // Only this overload rejects a null target, so the failure happens at construction rather
        // than inside onReceive.
        Preconditions.checkNotNull(provider);
        this.target = provider;
    }

    public MultiActionReceiver(Executor executor, int kind)
    {
        this.kind = kind;
        this.target = executor;
    }

    public MultiActionReceiver(Provider provider, int kind)
    {
        this.kind = kind;
        this.target = provider;
    }

    @Override
    public final BroadcastReceiver getReceiver()
    {
        switch (kind) {
            default:
                return this;
        }
    }

    @Override
    public final String getPermission()
    {
        switch (kind) {
            default:
                return null;
        }
    }

    @Override
    public final boolean isContextRegistered()
    {
        switch (kind) {
            case 1:
                return true;

            default:
                return false;
        }
    }

    @Override
    public final IntentFilter getIntentFilter()
    {
        switch (kind) {
            case 0:
                IntentFilter filter;

                filter = new IntentFilter();
                filter.addAction(Intent.ACTION_POWER_CONNECTED);
                filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
                return filter;

            case 1:
                return AnimatorResources.createPackageFilter();

            case 2:
                return new IntentFilter(Intent.ACTION_LOCALE_CHANGED);

            default:
                //Intent Filter with All the actions added
                filter = new IntentFilter();
                filter.addAction("android.support.wearable.complications.ACTION_REQUEST_UPDATE");
                filter.addAction("android.support.wearable.complications.ACTION_REQUEST_UPDATE_ALL");
                filter.addAction("android.support.wearable.complications.ACTION_REQUEST_UPDATE_ALL_ACTIVE");
                return filter;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        String s;
        switch (kind) {
            case 0:
                Executor handler;
                ClearBatteryDataTask task;

                handler = (Executor) this.target;
                task = new ClearBatteryDataTask(intent);
                // The task runs on the executor, off the thread that called onReceive;
                // NamedRunnable gives it a label.
                handler.execute(new NamedRunnable("ClearBatteryDataBRcvr#onReceive", task));
                return;

            case 1:
                ValueChangeListener strategy;
                Uri uri;
                boolean replacing;

                uri = intent.getData();
                s = intent.getAction();
                // EXTRA_REPLACING defaults to false when absent, so an intent without it is
                // reported as not replacing.
                replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
                // The package name is the scheme-specific part of the data Uri, e.g.
                // "package:com.example.app" gives "com.example.app". With a missing Uri or an
                // empty name the listener is not called, though the event is still logged.
                String s5 = uri != null ? uri.getSchemeSpecificPart() : null;
                LogUtil.debugFormat("PackageUpdateBroadcastReceiver", "action: %s, packageName: %s, isReplacing: %s", s, s5, replacing);
                if (!TextUtils.isEmpty(s5)) {
                    strategy = (ValueChangeListener) this.target;
                    strategy.onValueChanged(s, s5, replacing);
                }
                return;

            case 2:
                Provider configStore;

                s = intent.getAction();
                // The action is checked again beyond the filter, and the store is taken from the
                // Provider only when a locale change arrives, not at construction.
                if (Intent.ACTION_LOCALE_CHANGED.equals(s)) {
                    configStore = (Provider) this.target;
                    ((DatabaseTileConfigStore) configStore.get()).initialize();
                }
                return;

            default:
                PackageHelper mPackageHelper;

                // The sender's identity comes only from this PendingIntent: its creator UID is
                // later compared with the owner of the named package. A request without the
                // PendingIntent is dropped.
                PendingIntent pendingIntent = (PendingIntent) intent.getParcelableExtra("android.support.wearable.complications.EXTRA_PENDING_INTENT");
                if (pendingIntent == null) {
                    LogUtil.warn("UpdateRequestReceiver", "Could not verify UID of sender.");
                    return;
                }

                s = intent.getAction();

                // An action other than these three matches no case and does nothing.
                switch (s) {
                    case "android.support.wearable.complications.ACTION_REQUEST_UPDATE": {
                        int[] complicationIds = intent.getIntArrayExtra("android.support.wearable.complications.EXTRA_COMPLICATION_IDS");
                        ComponentName mProviderComponent = intent.getParcelableExtra("android.support.wearable.complications.EXTRA_PROVIDER_COMPONENT");
                        int creatorUid = pendingIntent.getCreatorUid();
                        LogUtil.debugFormat("ProviderRequestReceiver", "requestUpdates %s", mProviderComponent.flattenToShortString());
                        // For this kind, the WearableHelper's secondary field holds the
                        // PackageHelper and its primary field holds the ComplicationController.
                        mPackageHelper = (PackageHelper) ((WearableHelper) this.target).secondary;
                        if (mPackageHelper.isUidOwner(mProviderComponent.getPackageName(), creatorUid)) {
                            // Each id gets its own update task posted to the controller; an empty
                            // array posts nothing.
                            for (int id : complicationIds) {
                                ComplicationController controller = (ComplicationController) ((WearableHelper) this.target).primary;
                                DeferredTask2 updateTask = new DeferredTask2(controller, id, mProviderComponent, 8);
                                controller.post(new NamedRunnable("#scheduleImmediateUpdate", updateTask));
                            }
                        } else {
                            LogUtil.warn("ProviderRequestReceiver", "Updates can only be requested for providers whose package matches the calling package.");
                        }
                        break;
                    }
                    case "android.support.wearable.complications.ACTION_REQUEST_UPDATE_ALL": {
                        ComponentName componentName = intent.getParcelableExtra("android.support.wearable.complications.EXTRA_PROVIDER_COMPONENT");
                        int creatorUid = pendingIntent.getCreatorUid();
                        mPackageHelper = (PackageHelper) ((WearableHelper) this.target).secondary;
                        if (mPackageHelper.isUidOwner(componentName.getPackageName(), creatorUid)) {
                            ComplicationController controller = (ComplicationController) ((WearableHelper) this.target).primary;
                            // A single posted task covers every complication of the provider,
                            // instead of one task per id as above.
                            DeferredAction3 action = new DeferredAction3(controller, componentName, 18);
                            controller.post(new NamedRunnable("#scheduleImmediateUpdateForAllFromProvider", action));
                        } else {
                            LogUtil.warn("ProviderRequestReceiver", "Updates can only be requested for providers whose package matches the calling package.");
                        }
                        break;
                    }
                    case "android.support.wearable.complications.ACTION_REQUEST_UPDATE_ALL_ACTIVE": {
                        // This action names a watch face component rather than a provider, and the
                        // update is scheduled directly instead of being posted.
                        ComponentName componentName = intent.getParcelableExtra("android.support.wearable.complications.EXTRA_WATCH_FACE_COMPONENT");
                        int creatorUid = pendingIntent.getCreatorUid();
                        mPackageHelper = (PackageHelper) ((WearableHelper) this.target).secondary;
                        if (mPackageHelper.isUidOwner(componentName.getPackageName(), creatorUid)) {
                            ((ComplicationController) ((WearableHelper) this.target).primary).scheduleImmediateUpdate(componentName);
                        } else {
                            LogUtil.warn("ProviderRequestReceiver", "Updates can only be requested from the current watch face's package");
                        }
                        break;
                    }
                }
        }
    }
}
