/*
 * Started service that handles two request types named by the "PhoneDeepLinkRequestType" extra: a
 * query for the connected phone's status, answered through a ResultReceiver, and a request to open
 * a PhoneDeepLinkDestination on the phone. onCreate builds the capability manager, the message
 * sender and the executors that every request depends on. Each request submits a ServiceCallable
 * on the user executor and attaches a callback that runs on the UI executor when that future
 * completes. lastStartId lets showConfirmation stop the service once the latest request has been
 * handled. A missing destination or an unknown type stops that start without any work.
 */
package com.google.android.clockwork.home.companion.remoteaction;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.support.wearable.activity.ConfirmationActivity;

import com.google.android.clockwork.api.common.deeplink.OpenDeepLinkRequest;
import com.google.android.clockwork.api.common.deeplink.OpenDeepLinkRequest$Builder;
import com.google.android.clockwork.api.common.deeplink.PhoneDeepLinkDestination;
import com.google.android.clockwork.common.api.manager.AppModel;
import com.google.android.clockwork.common.api.manager.CapabilityManager;
import com.google.android.clockwork.common.gcore.wearable.MessageApiSender;
import com.google.android.clockwork.common.gcore.wearable.component.GmsWrappers;
import com.google.android.libraries.wear.protogen.App;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.GeneratedMessageLite;

import unnamed.ConnectedPhoneStatusCallback;
import unnamed.ExecutorManager;
import unnamed.ExecutorProvider;
import unnamed.LogUtil;
import unnamed.NamedTask;
import unnamed.OpenDeepLinkOnPhoneCallback;
import unnamed.ServiceCallable;

public final class OpenDeepLinkService extends Service {
    /**
     * Supplies the user executor for the background call and the UI executor on which the
     * callbacks run.
     */
    public ExecutorProvider executor;
    /**
     * Updated on every non-null start, so stopSelf(lastStartId) only stops the service if no newer
     * start has arrived since.
     */
    public int lastStartId;
    public CapabilityManager phoneStatus;
    public MessageApiSender deepLinkStore;

    @Override
    public final IBinder onBind(Intent intent) {
      // Binding is not supported; clients must start the service.
      return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Context applicationContext = getApplicationContext();
        // The phone lookup and the sender share the launcher's data layer client.
        GmsWrappers gmsWrappers = GmsWrappers.INSTANCE.get(applicationContext);
        // Capabilities are read and set on behalf of the home app model.
        CapabilityManager phoneStatusImpl = new CapabilityManager(new AppModel(App.APP_HOME),
                gmsWrappers.localCapabilitySetter, gmsWrappers.capabilityApiReader);
        MessageApiSender deepLinkStore = gmsWrappers.messageApiSender;
        ExecutorProvider commonExecutors = (ExecutorProvider) ExecutorManager.flags.get(applicationContext);
        this.phoneStatus = phoneStatusImpl;
        this.deepLinkStore = deepLinkStore;
        this.executor = commonExecutors;
    }

    /**
     * Shows a confirmation screen with animation type 3 and a localized message, then stops the
     * service for the latest start. FLAG_ACTIVITY_NEW_TASK is required because an activity is
     * started from a service context rather than from an activity.
     */
    public final void showConfirmation() {
        Intent intent = new Intent(this, ConfirmationActivity.class);
        intent.putExtra("android.support.wearable.activity.extra.ANIMATION_TYPE", 3);
        intent.putExtra("android.support.wearable.activity.extra.MESSAGE", getString(com.google.android.wearable.app.R.string.open_deep_link_service_show_confirmation));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        stopSelf(this.lastStartId);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // The system delivers a null intent when it restarts a sticky service; there is nothing to
        // do, so it stays sticky and waits.
        if (intent == null) {
            return START_STICKY;
        }
        this.lastStartId = startId;
        String requestType = intent.getStringExtra("PhoneDeepLinkRequestType");
        int destination;
        OpenDeepLinkRequest request;
        ListenableFuture submitRequest;
        ResultReceiver resultReceiver;
        // A null type becomes "" because switching on a null String throws, so a missing extra
        // lands in the default branch.
        switch (requestType == null ? "" : requestType) {
            case "ConnectedPhoneStatusRequest":
                // The receiver is handed to the callback, which answers the caller once the
                // submitted work completes.
                resultReceiver = (ResultReceiver) intent.getParcelableExtra("PhoneDeepLinkExtraResultReceiver");
                submitRequest = submitRequest();
                submitRequest.addListener(new ConnectedPhoneStatusCallback(this, submitRequest, resultReceiver), executor.getUiExecutor());
                break;
            case "OpenDeepLinkOnPhoneRequest":
                if (intent.hasExtra("PhoneDeepLinkDestination")) {
                    // A missing extra is already excluded above, so the default of 0 is only used
                    // if the extra holds something other than an int.
                    destination = PhoneDeepLinkDestination.forNumber(intent.getIntExtra("PhoneDeepLinkDestination", 0));
                    submitRequest = submitRequest();
                    GeneratedMessageLite.Builder builder = new OpenDeepLinkRequest$Builder();
                    // Copy-on-write guard, so the instance is not shared with a message that has
                    // already been built.
                    if (builder.isBuilt) {
                      builder.copyOnWriteInternal();
                      builder.isBuilt = false;
                    }
                    OpenDeepLinkRequest requestPb = (OpenDeepLinkRequest) builder.instance;
                    // The stored field is one less than the destination, e.g. destination 3 is
                    // stored as 2.
                    int destinationNumber = destination - 1;
                    // A destination of 0 throws a NullPointerException here, before the request is
                    // built or the callback is attached.
                    if (destination == 0) {
                      throw null;
                    }
                    requestPb.destination_ = destinationNumber;
                    // Marks the destination field as present.
                    requestPb.bitField0_ |= 1;
                    request = (OpenDeepLinkRequest) builder.build();
                    submitRequest.addListener(new OpenDeepLinkOnPhoneCallback(this, submitRequest, request), executor.getUiExecutor());
                    break;
                }
                // No destination was given, so this start is stopped without sending anything.
                stopSelf(startId);
                break;
            default:
                LogUtil.warn("OpenDeepLinkService", "Invalid requestType, please make sure it's one of the types as defined in contract.");
                stopSelf(startId);
                break;
        }
        // Every handled intent returns START_STICKY, so after being killed the service is
        // restarted with a null intent.
        return START_STICKY;
    }

    /**
     * Wraps a ServiceCallable in a NamedTask labelled with the service name and submits it to the
     * user executor. Each request type calls this once and attaches its callback to the returned
     * future.
     */
    private final ListenableFuture submitRequest() {
        return this.executor.getUserExecutor().submit(new NamedTask("OpenDeepLinkService", new ServiceCallable(this)));
    }
}
