package com.google.android.clockwork.home.module.retaildata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.RemoteInput;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.IComplicationManager;
import android.support.wearable.complications.IComplicationProvider;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.home.complications.providers.RetailChatProviderService;
import com.google.android.clockwork.stream.StreamBackendInitializer;
import com.google.android.clockwork.stream.StreamManager;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Retail demo: on the launcher's stream, started as the long-lived process starts it, the
 * demo's chat item offers a reply; the reply, sent through the item's own action, reaches the
 * retail chat service, which posts the chat again with the reply after the greeting. The demo's
 * chat complication answers a short text request with its fixed count and the chat icon.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.retailchatservice")
public final class RetailChatServiceTest {
  private final ComplicationData[] sent = new ComplicationData[1];

  @Test
  public void chatReplyIsAppendedAndChatComplicationShowsItsCount() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);
    StreamManager streamManager =
        ((StreamBackendInitializer) StreamBackendInitializer.INSTANCE.get(application))
            .getStreamManager();
    // What the demo's stream data generator posts once its stream client is ready.
    StreamDataGenerator.postHangoutsItem(streamManager, application, Collections.emptyList());
    StreamItem chat = findChat(streamManager, application);
    assertEquals(1, chat.data.getMainPage().messages.size());

    // The user picks a reply on the item's reply action.
    NotificationCompat.Action reply = chat.data.getMainPage().getAction(0);
    Bundle results = new Bundle();
    results.putCharSequence("retail_hangout", "On my way");
    Intent fillIn = new Intent();
    RemoteInput.addResultsToIntent(reply.getRemoteInputs(), fillIn, results);
    while (shadowOf(application).getNextStartedService() != null) {}
    reply.getActionIntent().send(application, 0, fillIn);
    Intent started = shadowOf(application).getNextStartedService();
    assertEquals(RetailChatService.class.getName(), started.getComponent().getClassName());
    RetailChatService service =
        Robolectric.buildService(RetailChatService.class, started).create().get();
    service.onHandleIntent(started);

    List messages = findChat(streamManager, application).data.getMainPage().messages;
    assertEquals(2, messages.size());
    assertEquals(
        application.getString(com.google.android.wearable.app.R.string.w2_retail_hangout_text),
        String.valueOf(((NotificationCompat.MessagingStyle.Message) messages.get(0)).getText()));
    assertEquals(
        "On my way",
        String.valueOf(((NotificationCompat.MessagingStyle.Message) messages.get(1)).getText()));

    // The chat complication, bound as a watch face binds it.
    RetailChatProviderService provider = Robolectric.setupService(RetailChatProviderService.class);
    IComplicationProvider binder =
        IComplicationProvider.Stub.asInterface(
            provider.onBind(
                new Intent(
                    "android.support.wearable.complications.ACTION_COMPLICATION_UPDATE_REQUEST")));
    binder.onUpdate(
        5,
        ComplicationData.TYPE_SHORT_TEXT,
        new IComplicationManager.Stub() {
          @Override
          public void updateComplicationData(int complicationId, ComplicationData data) {
            sent[0] = data;
          }
        }.asBinder());
    ShadowLooper.idleMainLooper();
    assertEquals(ComplicationData.TYPE_SHORT_TEXT, sent[0].getType());
    assertEquals("4", sent[0].getShortText().getText(application, 0L).toString());
    assertNotNull(sent[0].getIcon());
  }

  private static StreamItem findChat(StreamManager streamManager, Application application) {
    for (StreamItem item : streamManager.getItems$51D2IJ3AC5R62BRLEHKMOBQCD5PN8EO_0()) {
      if (application.getPackageName().equals(item.id.packageName)
          && "retail".equals(item.id.tag)) {
        return item;
      }
    }
    throw new AssertionError("no retail chat item in the stream");
  }
}
