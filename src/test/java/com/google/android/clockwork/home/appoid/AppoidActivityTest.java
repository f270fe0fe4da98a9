package com.google.android.clockwork.home.appoid;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.Person;
import android.content.Intent;
import android.os.Process;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.support.v7.widget.RecyclerView;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.clockwork.common.stream.StreamItemIdAndRevision$Builder;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.home.activity.HomeActivity;
import com.google.android.wearable.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Open a card: after the launcher's start a group conversation's messaging notification is
 * posted; the stream shows its card with its title and icon on the screen, the user scrolls to it and
 * presses NAVIGATE_IN, which opens the notification's screen; once the screen settles, each
 * message shows on the round screen.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the test starts the launcher's long-lived process (see LauncherTestSupport).
@Config(sdk = 35, qualifiers = "w227dp-h227dp-round-watch-xhdpi",
    instrumentedPackages = "com.google.android.clockwork.home.starttest.appoidactivity")
public final class AppoidActivityTest {
  private static final int SCREEN = 454;

  @Test
  public void openedMessagingNotificationShowsEachMessage() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Person kim = new Person.Builder().setName("Kim").build();
    long now = System.currentTimeMillis();
    View screen = openFromStream(app,
        new Notification.Builder(app, "c")
            .setSmallIcon(android.R.drawable.sym_def_app_icon)
            .setStyle(new Notification.MessagingStyle(new Person.Builder().setName("Me").build())
                .setConversationTitle("Commute").setGroupConversation(true)
                .addMessage("Are you at the station?", now - 60000, kim)
                .addMessage("Train is 10 min late", now, kim))
            .build(),
        "Commute");

    assertOnScreen(screen, "Are you at the station?");
    assertOnScreen(screen, "Train is 10 min late");
  }

  /** The crown turns on the screen of an item the stream no longer has: nothing scrolls. */
  @Test
  // A sandbox of its own, as the class's: each test starts the launcher's process afresh.
  @Config(instrumentedPackages = "com.google.android.clockwork.home.starttest.rotary.appoidactivity")
  public void rotaryInputOnAMissingItemIsNotHandled() {
    Application app = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(app);
    StreamItemIdAndRevision$Builder gone =
        new StreamItemIdAndRevision$Builder().setPackageName(app.getPackageName());
    gone.tag = "gone";
    AppoidActivity activity = Robolectric.buildActivity(AppoidActivity.class,
        AppoidBuilder.newTopLevelAppoidStartIntent(app, gone.build())).setup().get();
    ShadowLooper.idleMainLooper();
    MotionEvent turn = MotionEvent.obtain(0, 0, MotionEvent.ACTION_SCROLL, 0, 0, 0);
    turn.setSource(InputDevice.SOURCE_ROTARY_ENCODER);

    assertFalse(activity.onGenericMotionEvent(turn));
  }

  /**
   * Posts the notification through the launcher's listener, checks that its card shows the text on
   * the screen, opens the card from the stream with NAVIGATE_IN and returns the opened screen once
   * it has settled.
   */
  static View openFromStream(Application app, Notification notification, String shownText)
      throws Exception {
    HomeActivity home = LauncherTestSupport.startHomeActivity(app).get();
    View homeScreen = home.getWindow().getDecorView();
    LauncherTestSupport.connectNotificationListener(app).onNotificationPosted(
        new StatusBarNotification(app.getPackageName(), app.getPackageName(), 7, "open",
            Process.myUid(), 0, notification, Process.myUserHandle(), null, now()));
    for (int i = 0; i < 200 && findText(homeScreen, shownText) == null; i++) {
      Thread.sleep(25);
      settle(homeScreen);
    }
    // The user swipes the stream up to its card and presses NAVIGATE_IN.
    ((RecyclerView) homeScreen.findViewById(R.id.stream_layout)).scrollToPosition(0);
    settle(homeScreen);
    assertOnScreen(homeScreen, shownText);
    // The card's round icon, drawn at the card's top, lies within the round screen.
    View icon = (View) homeScreen.findViewById(R.id.small_icon).getParent();
    int[] iconAt = new int[2];
    icon.getLocationOnScreen(iconAt);
    assertTrue("card icon at " + iconAt[0] + "," + iconAt[1] + " lies within the round screen",
        icon.getWidth() > 0 && Math.hypot(iconAt[0] + icon.getWidth() / 2 - SCREEN / 2,
            iconAt[1] + icon.getHeight() / 2 - SCREEN / 2) + icon.getWidth() / 2 <= SCREEN / 2);
    long t = SystemClock.uptimeMillis();
    home.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_NAVIGATE_IN, 0));
    assertTrue(home.dispatchKeyEvent(
        new KeyEvent(t, t, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_NAVIGATE_IN, 0)));
    // The card launches its intent once its launch transition has run.
    ShadowLooper.idleMainLooper();
    Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
    assertNotNull("notification opened", opened);
    View screen =
        Robolectric.buildActivity(AppoidActivity.class, opened).setup().get().getWindow().getDecorView();
    for (int i = 0; i < 5; i++) {
      settle(screen);
    }
    return screen;
  }

  /** The text has a size and lies within the round screen's bounds. */
  static void assertOnScreen(View screen, String text) {
    TextView view = findText(screen, text);
    assertNotNull(text, view);
    int[] at = new int[2];
    view.getLocationOnScreen(at);
    assertTrue(text + " has a size", view.getWidth() > 0 && view.getHeight() > 0);
    assertTrue(text + " at " + at[0] + "," + at[1] + " lies within the screen",
        at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= SCREEN
            && at[1] + view.getHeight() <= SCREEN);
  }

  private static long now() {
    return System.currentTimeMillis();
  }

  /** A frame: the main looper's work, then a layout pass and the pre-draw at the screen's size. */
  private static void settle(View screen) {
    ShadowLooper.idleMainLooper();
    LauncherTestSupport.layOutOnScreen(screen);
    screen.getViewTreeObserver().dispatchOnPreDraw();
  }

  /** The shown text view whose text contains the text. */
  private static TextView findText(View view, String text) {
    if (view instanceof TextView && view.getVisibility() == View.VISIBLE
        && ((TextView) view).getText().toString().contains(text)) {
      return (TextView) view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        TextView found = findText(group.getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
