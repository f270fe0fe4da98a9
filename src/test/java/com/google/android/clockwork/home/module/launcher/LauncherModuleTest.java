package com.google.android.clockwork.home.module.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.home.activity.HomeActivity;
import com.google.android.clockwork.home.launcherdata.LauncherDataSet;
import com.google.android.clockwork.home.launcherdata.LauncherInfo;
import com.google.android.clockwork.home2.module.launcher.LauncherItemView;
import com.google.android.wearable.app.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * App launcher: the launcher module lists an installed launchable app under its name, and
 * tapping its row starts that app's activity; the launcher's own entries go by their own names.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (Robolectric keys sandboxes by their instrumentation): the launcher's
// process-wide state starts fresh, as in a new process, and no other test sees it.
@Config(sdk = 35, qualifiers = "w227dp-h227dp-round-watch-xhdpi",
        instrumentedPackages = "com.google.android.clockwork.home.starttest.launchermodule")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class LauncherModuleTest {
    private static final ComponentName NOTES =
            new ComponentName("com.example.notes", "com.example.notes.NotesActivity");

    private static int positionOf(LauncherDataSet dataSet, ComponentName component) {
        for (int i = 0; i < dataSet.getItemCount(); i++) {
            if (component.equals(dataSet.getLauncherInfo(i).getComponentName())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void listsInstalledAppAndStartsItOnTap() throws InterruptedException {
        Application application = RuntimeEnvironment.getApplication();
        ActivityInfo notes = shadowOf(application.getPackageManager()).addActivityIfNotPresent(NOTES);
        notes.nonLocalizedLabel = "Notes";
        IntentFilter launchable = new IntentFilter(Intent.ACTION_MAIN);
        launchable.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(application.getPackageManager()).addIntentFilterForActivity(NOTES, launchable);

        HomeActivity activity = LauncherTestSupport.startHomeActivity(application).get();

        // The module loads the apps on the user executor and hands them to the main thread.
        LauncherDataSet dataSet = (LauncherDataSet) LauncherDataSet.INSTANCE.get(activity);
        int position = -1;
        for (int tries = 0; tries < 100 && position < 0; tries++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            position = positionOf(dataSet, NOTES);
        }
        assertTrue("installed app listed", position >= 0);
        // On a plain watch the launcher lists none of its own home or retail screens, and each of
        // its entries there goes by its own name, not the app's.
        for (int i = 0; i < dataSet.getItemCount(); i++) {
            LauncherInfo own = dataSet.getLauncherInfo(i);
            if (application.getPackageName().equals(own.getLauncherPackageName())) {
                assertFalse(own.getLauncherClassName(), own.getLauncherClassName()
                        .matches(".*(HomeActivity|RetailPhoneActivity|RetailStoreActivity)"));
                assertNotEquals(own.getLauncherClassName(), "Home", own.label);
            }
        }

        RecyclerView list = activity.findViewById(R.id.launcher_view);
        list.scrollToPosition(position);
        View decor = activity.getWindow().getDecorView();
        LauncherTestSupport.layOutOnScreen(decor);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row shown for the app", row);
        TextView title = ((LauncherItemView) row.itemView).mTitle;
        assertEquals("Notes", title.getText().toString());
        assertTrue("app name shown", title.getHeight() > 0 && row.itemView.getHeight() < 200);

        row.itemView.performClick();
        // The launch transition plays, then starts the app.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent started = shadowOf(application).getNextStartedActivity();
        assertNotNull("an activity was started", started);
        assertEquals(NOTES, started.getComponent());
    }
}
