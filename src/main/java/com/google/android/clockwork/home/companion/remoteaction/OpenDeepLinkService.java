package com.google.android.clockwork.home.companion.remoteaction;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.support.wearable.activity.ConfirmationActivity;

import unnamed.AppComponent;
import unnamed.ChannelStore;
import unnamed.ComponentRegistry;
import unnamed.ConnectedPhoneStatusCallback;
import unnamed.DeepLinkStore;
import unnamed.DeepLinkUtil;
import unnamed.LogUtil;
import unnamed.NamedTask;
import unnamed.OpenDeepLinkCallback;
import unnamed.PhoneDeepLinkRequest;
import unnamed.PhoneDeepLinkRequestBuilder;
import unnamed.PhoneStatus;
import unnamed.ServiceCallable;
import unnamed.kug;
import unnamed.lbt;

/**
 * Started service only; callbacks reach back into it through the passed instance.
 */
public final class OpenDeepLinkService extends Service {
    public ChannelStore executor;
    public int lastStartId;
    public PhoneStatus phoneStatus;
    public DeepLinkStore deepLinkStore;

    @Override
    public final IBinder onBind(Intent intent) {
      return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Context applicationContext = getApplicationContext();
        PhoneStatus phoneStatusImpl = ((AppComponent) AppComponent.INSTANCE.get(applicationContext)).phoneStatus;
        DeepLinkStore deepLinkStore = (DeepLinkStore) DeepLinkStore.INSTANCE.get(applicationContext);
        ChannelStore commonExecutors = (ChannelStore) ComponentRegistry.INSTANCE.getInstance(applicationContext);
        this.phoneStatus = phoneStatusImpl;
        this.deepLinkStore = deepLinkStore;
        this.executor = commonExecutors;
    }

    /**
     * Stops with the latest start id, so the stop applies only if no newer start arrived since
     * that id was stored.
     */
    public final void showConfirmation() {
        Intent intent = new Intent(this, ConfirmationActivity.class);
        intent.putExtra("android.support.wearable.activity.extra.ANIMATION_TYPE", 3);
        intent.putExtra("android.support.wearable.activity.extra.MESSAGE", getString(com.google.android.wearable.app.R.string.open_deep_link_service_show_confirmation));
        intent.addFlags(268435456);
        startActivity(intent);
        stopSelf(this.lastStartId);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no request, so startId is not recorded and nothing is stopped.
        if (intent == null) {
            return 1;
        }
        // Overwritten on every start; showConfirmation stops using whichever id came last.
        this.lastStartId = startId;
        String requestType = intent.getStringExtra("PhoneDeepLinkRequestType");
        int destination;
        PhoneDeepLinkRequest request;
        kug submitRequest;
        ResultReceiver resultReceiver;
        PhoneDeepLinkRequest defaultInstance;
        switch (requestType) {
            case "ConnectedPhoneStatusRequest":
                resultReceiver = (ResultReceiver) intent.getParcelableExtra("PhoneDeepLinkExtraResultReceiver");
                submitRequest = submitRequest();
                submitRequest.a(new ConnectedPhoneStatusCallback(this, submitRequest, resultReceiver), executor.getCallbackExecutor());
                break;
            case "OpenDeepLinkOnPhoneRequest":
                // Without a destination extra no request is sent.
                if (intent.hasExtra("PhoneDeepLinkDestination")) {
                    destination = DeepLinkUtil.toDestination(intent.getIntExtra("PhoneDeepLinkDestination", 0));
                    submitRequest = submitRequest();
                    defaultInstance = PhoneDeepLinkRequest.DEFAULT_INSTANCE;
                    lbt builder = new PhoneDeepLinkRequestBuilder();
                    if (builder.b) {
                      builder.i();
                      builder.b = false;
                    }
                    PhoneDeepLinkRequest requestPb = (PhoneDeepLinkRequest) builder.a;
                    // The stored value is one below the converted destination, for example 3 is
                    // stored as 2.
                    int destinationNumber = destination - 1;
                    // A destination of 0 has no stored form, so it throws NullPointerException
                    // here.
                    if (destination == 0) {
                      throw null;
                    }
                    requestPb.destination = destinationNumber;
                    requestPb.bitField0 |= 1;
                    request = (PhoneDeepLinkRequest) builder.m();
                    submitRequest.a(new OpenDeepLinkCallback(this, submitRequest, request), executor.getCallbackExecutor());
                    break;
                }
                break;
            // Unknown types end this start at once; only the two names above are served.
            default:
                LogUtil.warn("OpenDeepLinkService", "Invalid requestType, please make sure it's one of the types as defined in contract.");
                stopSelf(startId);
                break;
        }
        return 1;
    }

    /**
     * Each request gets its own task on the shared executor, named for this service.
     */
    private final kug submitRequest() {
        return this.executor.getExecutorService().submit(new NamedTask("OpenDeepLinkService", new ServiceCallable(this)));
    }
}
