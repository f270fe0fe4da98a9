package com.google.android.clockwork.wcs.notification.complication;

import android.os.RemoteException;

import androidx.wear.complications.ComplicationRequest;
import androidx.wear.complications.data.ComplicationData;
import androidx.wear.complications.data.ComplicationText;
import androidx.wear.complications.data.ComplicationType;
import androidx.wear.complications.data.LongTextComplicationData;
import androidx.wear.complications.data.NoDataComplicationData;
import androidx.wear.complications.data.PlainComplicationText;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.home.complications.providers.summarizers.Summarizers;
import com.google.android.clockwork.home.tmp.stream.lib.StreamBackendInitializer;
import com.google.android.wearable.app.R;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.Lazy;

import unnamed.LogUtil;
import unnamed.NamedTask;

/**
 * Serves TopNotificationComplication updates using a {@link TopNotificationProviderController}.
 */
public class TopNotificationProviderService extends Hilt_TopNotificationProviderService {

    private TopNotificationProviderController controller;
    /** Builds the controller over the clock, the context and the stream image server. */
    public Lazy topNotificationProviderControllerFactory;
    /** The core services' stream backend; its stream manager is the client the controller reads. */
    public Lazy streamBackendInitializer;

    @Override
    public final ComplicationData getPreviewData(ComplicationType complicationType) {
        if (complicationType == ComplicationType.LONG_TEXT) {
            // Only LONG_TEXT gets static text here. Other types return null.
            CharSequence text = getText(R.string.top_notification_provider_service_complication_data);
            return new LongTextComplicationData.Builder(
                    new PlainComplicationText.Builder(text).build(), ComplicationText.EMPTY).build();
        } else {
            return null;
        }
    }

    @Override
    public final void onComplicationRequest(
            ComplicationRequest request, ComplicationRequestListener callback) {
        TopNotificationProviderController controller = this.controller;
        // Other types get no data at once, so the caller is never left waiting. A
        // RemoteException is only logged, because the receiving side is gone.
        if (request.getComplicationType() != ComplicationType.LONG_TEXT) {
            try {
                callback.onComplicationData(new NoDataComplicationData());
            } catch (RemoteException e) {
                LogUtil.errorWithThrowable("TopNotifController", e, "Failed to send complication data.");
            }
            return;
        }
        // Top-level items are read off the calling thread. StreamItemsListener then runs on the
        // UI executor and is passed the callback that still needs data.
        ListenableFuture future = controller.getExecutors().getBackgroundExecutor().submit(
                new NamedTask("TopNotifController#getTopLevelItems", controller.getClient()::getTopLevelItems));
        future.addListener(
                new StreamItemsListener(controller, future, request.getComplicationInstanceId(), callback),
                controller.getExecutors().getUiExecutor());
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The injected fields are set by the Hilt base before this runs; the controller is built
        // only here.
        TopNotificationProviderControllerFactory factory =
                (TopNotificationProviderControllerFactory) topNotificationProviderControllerFactory.get();
        StreamBackendInitializer backend = (StreamBackendInitializer) streamBackendInitializer.get();
        controller = factory.create(backend.getStreamManager(), new Summarizers(this),
                (IExecutors) Executors.INSTANCE.get(this));
    }
}
