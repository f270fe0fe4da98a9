package com.google.android.clockwork.home.retail.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.home.appoid.AppoidActivity;
import com.google.android.clockwork.home.appoid.AppoidBuilder;
import com.google.android.clockwork.home.module.retaildata.StreamDataGenerator;
import com.google.android.clockwork.home2.activity.retail.RetailHomeActivity;
import com.google.android.wearable.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

/**
 * Retail demo: on the launcher's stream, started as the long-lived process starts it, the
 * demo's chat screen posts the demo chat item when the stream lacks it and shows it; the appoid
 * screen opened for that item by the stream card's intent shows the same item, its choices with
 * their divider lines; the retail home screen's quick settings shade holds the retail message, and
 * its retail data gives the demo's media screen its item.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, qualifiers = "w227dp-h227dp-round-watch-xhdpi",
    instrumentedPackages = "com.google.android.clockwork.home.starttest.retailchatactivity")
public final class RetailChatActivityTest {
  @Test
  public void chatScreenPostsAndShowsTheDemoChatItemAndAppoidOpensIt() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    // A retail watch runs a user build: the developer flag overrides are off.
    ShadowBuild.setType("user");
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
    // The last action, a reply choice, shows its divider, scrolled onto the screen.
    LauncherTestSupport.layOutOnScreen(appoid.getWindow().getDecorView());
    ViewGroup actions = (ViewGroup) appoid.findViewById(R.id.divider).getParent().getParent();
    View divider = actions.getChildAt(actions.getChildCount() - 1).findViewById(R.id.divider);
    divider.requestRectangleOnScreen(new Rect(0, 0, divider.getWidth(), divider.getHeight()), true);
    LauncherTestSupport.layOutOnScreen(appoid.getWindow().getDecorView());
    assertTrue(onScreen(divider));

    // The retail home screen, declared and started by its class, builds the retail module set:
    // its retail data posts the demo media item, which the media screen shows.
    application.getPackageManager().getActivityInfo(
        new ComponentName(application, RetailHomeActivity.class), 0);
    LauncherTestSupport.registerHintOverlayService(application);
    RetailHomeActivity home =
        LauncherTestSupport.startHomeActivity(application, RetailHomeActivity.class).get();
    ShadowLooper.idleMainLooper();
    // The quick settings shade, which fills the screen once opened, holds the retail message.
    LauncherTestSupport.layOutOnScreen(home.getWindow().getDecorView());
    ViewGroup shade = home.findViewById(R.id.quicksettings_shade);
    View message = shade.findViewById(R.id.text);
    Rect bounds = new Rect(0, 0, message.getWidth(), message.getHeight());
    shade.offsetDescendantRectToMyCoords(message, bounds);
    assertTrue(!bounds.isEmpty() && new Rect(0, 0, 454, 454).contains(bounds));
    RetailMediaActivity media = Robolectric.buildActivity(RetailMediaActivity.class).setup().get();
    ShadowLooper.idleMainLooper();
    assertEquals(StreamDataGenerator.getMediaItemId(application), media.appoid.id);
    assertFalse(media.isFinishing());
  }

  /** Whether the view has a size and lies within the screen. */
  private static boolean onScreen(View view) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    return view.getWidth() > 0 && view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
        && at[0] + view.getWidth() <= 454 && at[1] + view.getHeight() <= 454;
  }
}
