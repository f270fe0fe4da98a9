package com.google.android.clockwork.home.retail.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.home.appoid.AppoidActivity;
import com.google.android.clockwork.home.appoid.AppoidBuilder;
import com.google.android.clockwork.home.module.retaildata.StreamDataGenerator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * J33 (retail demo): on the launcher's stream, started as the long-lived process starts it, the
 * demo's chat screen posts the demo chat item when the stream lacks it and shows it; the appoid
 * screen opened for that item by the stream card's intent shows the same item.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.j33appoid")
public final class RetailChatActivityTest {
  @Test
  public void chatScreenPostsAndShowsTheDemoChatItemAndAppoidOpensIt() {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);
    StreamItemIdAndRevision chatId = StreamDataGenerator.getChatItemId(application);

    RetailChatActivity chat = Robolectric.buildActivity(RetailChatActivity.class).setup().get();
    ShadowLooper.idleMainLooper();
    assertNotNull(chat.appoid);
    assertEquals(chatId, chat.appoid.id);
    assertFalse(chat.isFinishing());

    AppoidActivity appoid =
        Robolectric.buildActivity(
                AppoidActivity.class, AppoidBuilder.newTopLevelAppoidStartIntent(application, chatId))
            .setup()
            .get();
    ShadowLooper.idleMainLooper();
    assertEquals(chatId, appoid.appoid.id);
    assertEquals(String.valueOf(appoid.appoid.data.getMainPage().title),
        String.valueOf(appoid.getTitle()));
    assertFalse(appoid.isFinishing());
  }
}
