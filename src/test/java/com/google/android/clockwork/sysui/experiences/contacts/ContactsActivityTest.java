package com.google.android.clockwork.sysui.experiences.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.home.engagements.UsefulActionsIntentProvider;
import com.google.android.wearable.app.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * In the started launcher, the contact engagement's intent (and the contacts complication
 * tap's choose action) resolves to the contacts screen, which lists the contact that the contacts
 * provider gives, by name; opened, the contact shows its name within the round screen. The
 * complication's setup lists it in a row, then its phone number, whose choice by a touch completes
 * the setup; a touch on the ask-every-time box over the details completes it in that mode, one on
 * the contact's initial above the box does nothing.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the test starts the launcher's long-lived process (see LauncherTestSupport).
@Config(sdk = 35, qualifiers = "w227dp-h227dp-round-watch-xhdpi", instrumentedPackages = "com.google.android.clockwork.sysui.experiences.contacts.starttest")
public final class ContactsActivityTest {

  /** The contacts provider with one contact that has a phone number, not starred. */
  public static final class OneContactProvider extends ContentProvider {
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
      MatrixCursor cursor = new MatrixCursor(projection);
      if ("has_phone_number = 1".equals(selection) && uri.getQueryParameter("directory") == null) {
        cursor.addRow(new Object[] {7L, "lookup-7", "Ada Lovelace", null});
      }
      if ("contact_id = ?".equals(selection) && "7".equals(args[0])) {
        cursor.addRow(new Object[] {"+44 20 7946 0018", 2, 70L});
      }
      return cursor;
    }

    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
  }

  @Test
  public void engagementIntentStartsTheScreenListingTheProvidersContact() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);
    Robolectric.setupContentProvider(OneContactProvider.class, "com.android.contacts");
    Shadows.shadowOf(application).grantPermissions(Manifest.permission.READ_CONTACTS);

    Intent intent = new UsefulActionsIntentProvider(application).createContactAFriendIntent();
    assertEquals(ContactsActivity.class.getName(),
        application.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    Intent tapIntent =
        new Intent("com.google.android.wearable.contacts.ACTION_CHOOSE_CONTACTS_COMPLICATION");
    assertEquals(ContactsActivity.class.getName(),
        application.getPackageManager().resolveActivity(tapIntent, 0).activityInfo.name);

    ContactsActivity activity = Robolectric.buildActivity(ContactsActivity.class, intent).setup().get();
    for (int i = 0; i < 200 && activity.progressView.getVisibility() == View.VISIBLE; i++) {
      Thread.sleep(25);
      Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    assertEquals(View.VISIBLE, activity.contentView.getVisibility());
    assertEquals(1, activity.adapter.getItemCount());
    assertTrue(LauncherTestSupport.showsText(activity.contentView, "Ada Lovelace"));
    // Opening the contact shows its name with a size, within the round screen.
    RecyclerView contacts = activity.findViewById(R.id.contacts_list);
    for (int i = 0; i < 200 && contacts.getChildCount() == 0; i++) {
      idle();
    }
    contacts.getChildAt(0).performClick();
    TextView name = null;
    for (int i = 0; i < 200 && (name == null || name.getLayout() == null); i++) {
      idle();
      name = activity.findViewById(R.id.contact_name);
    }
    int[] at = new int[2];
    name.getLocationOnScreen(at);
    float left = at[0] + name.getLayout().getLineLeft(0);
    float right = at[0] + name.getLayout().getLineRight(0);
    float top = at[1] + name.getTotalPaddingTop();
    assertTrue("name from " + left + " to " + right + " at " + top,
        right > left && Math.hypot(left - 227, top - 227) <= 227
            && Math.hypot(right - 227, top - 227) <= 227);

    // The favourite-contact setup: the chooser lists the contact in a row of its own.
    ContactsActivity chooser = Robolectric.buildActivity(ContactsActivity.class,
        tapIntent.putExtra("android.support.wearable.complications.EXTRA_CONFIG_COMPLICATION_ID", 5))
        .setup().get();
    RecyclerView list = chooser.findViewById(R.id.contacts_list);
    for (int i = 0; i < 200 && list.getChildCount() == 0; i++) {
      idle();
    }
    View row = list.getChildAt(0);
    assertTrue(row.getHeight() > 0 && row.getHeight() < list.getHeight());
    // Choosing it lists its phone number; choosing that completes the setup.
    row.performClick();
    RecyclerView methods = null;
    for (int i = 0; i < 200 && (methods == null || methods.getChildCount() == 0); i++) {
      idle();
      methods = chooser.findViewById(R.id.contact_methods_drawer_recycler_view);
    }
    assertTrue(LauncherTestSupport.showsText(methods, "+44 20 7946 0018"));
    // The ask-every-time box that the setup adds over the details lies within the round screen.
    View ask = chooser.findViewById(R.id.caption_cb);
    ask.getLocationOnScreen(at);
    assertTrue("ask box from " + at[0] + "," + at[1],
        Math.hypot(at[0] - 227, at[1] - 227) <= 227
            && Math.hypot(at[0] + ask.getWidth() - 227, at[1] + ask.getHeight() - 227) <= 227);
    // A touch on the contact's initial above the box does nothing: the setup stays open, unsaved.
    SharedPreferences complications = (SharedPreferences) chooser.contextHelper.wrapped;
    tap(chooser, chooser.findViewById(R.id.contact_initial));
    assertFalse(chooser.isFinishing());
    assertFalse(complications.contains("contactsComplicationApp/5"));
    // A touch on the first number chooses it, not the box over the details; one on the box checks it.
    tap(chooser, methods.getChildAt(0));
    assertTrue(chooser.isFinishing());
    assertEquals(Activity.RESULT_OK, Shadows.shadowOf(chooser).getResultCode());
    assertEquals("phone", complications.getString("contactsComplicationApp/5", ""));
    assertFalse(((CheckBox) ask).isChecked());
    tap(chooser, ask);
    assertTrue(((CheckBox) ask).isChecked());
    assertEquals("ask_every_time", complications.getString("contactsComplicationApp/5", ""));
  }

  @Test
  // A sandbox of its own too, under a name the class's package does not prefix.
  @Config(instrumentedPackages = "com.google.android.clockwork.home.starttest.contacts.denied")
  public void withoutTheContactsPermissionTheScreenShowsTheErrorNotTheSpinner() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);
    Robolectric.setupContentProvider(OneContactProvider.class, "com.android.contacts");
    Shadows.shadowOf(application).denyPermissions(Manifest.permission.READ_CONTACTS);

    Intent intent = new UsefulActionsIntentProvider(application).createContactAFriendIntent();
    ContactsActivity activity = Robolectric.buildActivity(ContactsActivity.class, intent).setup().get();
    idle();

    assertEquals(View.GONE, activity.progressView.getVisibility());
    assertEquals(View.VISIBLE, activity.errorText.getVisibility());
  }

  /** Touches the activity's window at the view's centre on the screen. */
  private static void tap(Activity activity, View view) throws InterruptedException {
    int[] at = new int[2];
    view.getLocationOnScreen(at);
    float x = at[0] + view.getWidth() / 2f;
    float y = at[1] + view.getHeight() / 2f;
    long now = SystemClock.uptimeMillis();
    activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    idle();
  }

  /** Lets the loads (off the main thread) and the 100 ms delayed row tap run. */
  private static void idle() throws InterruptedException {
    Thread.sleep(25);
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
  }
}
