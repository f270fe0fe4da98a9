package com.google.android.clockwork.wcs.notification.complication;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.wearable.app.R;
import unnamed.BlankComplicationData;
import unnamed.ChannelStore;
import unnamed.ComplicationData2;
import unnamed.ComplicationDataCallback;
import unnamed.ComplicationFormat;
import unnamed.ComponentRefresher;
import unnamed.ComponentRegistry;
import unnamed.DependencyProvider;
import unnamed.Dispatcher;
import unnamed.ExecutorProvider;
import unnamed.ItemProvider;
import unnamed.ItemProviderHolder;
import unnamed.ListeningExecutor;
import unnamed.LogUtil;
import unnamed.LongTextDataBuilder;
import unnamed.NamedTask;
import unnamed.NotificationChannels;
import unnamed.NotificationSettings;
import unnamed.NotificationStore;
import unnamed.TaskFuture;
import unnamed.TextConverter;
import unnamed.TextData;
import com.google.android.clockwork.common.stream.streammanager.TopLevelItemsCallback;
import unnamed.TopLevelItemsTask;
import unnamed.TopNotificationComponent;
import unnamed.TopNotificationController;
import unnamed.TopNotificationServiceBase;

/**
 * Serves TopNotificationComplication updates using a {@link TopNotificationController}.
 */
public class TopNotificationProviderService extends TopNotificationServiceBase {

    private TopNotificationController controller;
    public DependencyProvider controllerProvider;
    public DependencyProvider settingsProvider;

    @Override
    public final ComplicationData2 getComplicationData(ComplicationFormat complicationType) {
        if (complicationType == ComplicationFormat.LONG_TEXT) {
            // Only LONG_TEXT gets static text here. Other types return null.
            CharSequence text = getText(R.string.top_notification_provider_service_complication_data);
            TextData textData = TextConverter.toTextData(text);
            return new LongTextDataBuilder(textData).build();
        } else {
            return null;
        }
    }

    @Override
    public final void onComplicationUpdate(
            int complicationId, ComplicationFormat complicationType, ComplicationDataCallback callback) {
        TopNotificationController controller = this.controller;
        // Other types get blank data at once, so the caller is never left waiting. A
        // RemoteException is only logged, because the receiving side is gone.
        if (complicationType != ComplicationFormat.LONG_TEXT) {
            try {
                callback.sendData(new BlankComplicationData());
            } catch (RemoteException e) {
                LogUtil.errorWithThrowable("TopNotifController", e, "Failed to send complication data.");
            }
            return;
        }
        ListeningExecutor executor = controller.executors.listeningExecutor();
        NotificationStore notificationStore = controller.notificationStore;
        // Top-level items are read off the calling thread. TopLevelItemsCallback then runs on the
        // callback executor and is passed the callback that still needs data.
        TaskFuture future = executor.submit(
                new NamedTask("TopNotifController#getTopLevelItems", new TopLevelItemsTask(notificationStore)));
        future.addListener(new TopLevelItemsCallback(controller, future, complicationId, callback),
                controller.executors.callbackExecutor());
    }

    @Override
    public final void refreshComplications() {
        TopNotificationController controller = this.controller;
        new ComponentRefresher(new ComponentName(controller.context, TopNotificationController.class),
                controller.context).refresh();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // controllerProvider and settingsProvider must be injected before onCreate, because both
        // are read here and the controller is built only here.
        TopNotificationComponent component = (TopNotificationComponent) controllerProvider.get();
        ItemProvider itemProvider = ((ItemProviderHolder) settingsProvider.get()).itemProvider();
        NotificationSettings notificationSettings = new NotificationSettings(this);
        ExecutorProvider executorProvider = (ExecutorProvider) ComponentRegistry.INSTANCE.getInstance(this);
        ChannelStore channelStore = (ChannelStore) component.channelStoreProvider.get();
        // Each dependency is checked before the controller is built from them. The second argument
        // numbers the checked dependency.
        TopNotificationComponent.checkNotNull(channelStore, 1);
        Context context = (Context) component.contextProvider.get();
        TopNotificationComponent.checkNotNull(context, 2);
        NotificationChannels notificationChannels =
                (NotificationChannels) component.notificationChannelsProvider.get();
        TopNotificationComponent.checkNotNull(notificationChannels, 3);
        Dispatcher dispatcher = component.dispatcher;
        TopNotificationComponent.checkNotNull(itemProvider, 5);
        TopNotificationComponent.checkNotNull(notificationSettings, 6);
        TopNotificationComponent.checkNotNull(executorProvider, 7);
        controller = new TopNotificationController(channelStore, context, notificationChannels, dispatcher,
                itemProvider, notificationSettings, executorProvider);
    }
}
