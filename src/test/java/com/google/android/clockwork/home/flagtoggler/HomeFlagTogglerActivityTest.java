package com.google.android.clockwork.home.flagtoggler;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.wearable.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.Flags;

/**
 * Flags and developer options: the launcher's flag toggler, opened from its app list entry
 * (which the long-lived process enables where toggling is allowed), shows its categories closed on
 * the round 454 px screen; a touch on a category's row opens it so its flags show, and a touch on a
 * flag's row overrides the flag to its other value.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, qualifiers = "w227dp-h227dp-round-watch-xhdpi",
        instrumentedPackages = "com.google.android.clockwork.home.starttest.homeflagtoggleractivity")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class HomeFlagTogglerActivityTest {
    @Test
    public void touchOnCategoryShowsItsFlagAndTouchOnFlagOverridesIt() {
        Application application = RuntimeEnvironment.getApplication();
        LauncherTestSupport.startLongLivedProcess(application);
        // The app list's entry, enabled by the long-lived process's start.
        Intent appList = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(application.getPackageName());
        ActivityInfo entry = null;
        for (ResolveInfo info : application.getPackageManager().queryIntentActivities(appList, 0)) {
            if (info.activityInfo.name.equals(HomeFlagTogglerActivity.class.getName())) {
                entry = info.activityInfo;
            }
        }
        HomeFlagTogglerActivity activity = Robolectric.buildActivity(HomeFlagTogglerActivity.class,
                new Intent(appList).setClassName(entry.packageName, entry.name)).setup().get();
        View screen = activity.getWindow().getDecorView();
        LauncherTestSupport.layOutOnScreen(screen);

        // The first category, "A Dummy Flags for Testing", holds one flag, off by default.
        View flagRow = ((ViewGroup) activity.findViewById(R.id.flags_container)).getChildAt(0);
        assertFalse(flagRow.isShown());
        LauncherTestSupport.tapOnScreen(screen, activity.findViewById(R.id.header_view));
        LauncherTestSupport.layOutOnScreen(screen);
        LauncherTestSupport.tapOnScreen(screen, flagRow);
        assertTrue(activity.flagStore.isOverridden(Flags.dummyFlag));
        assertTrue(activity.flagStore.isEnabled(Flags.dummyFlag));
        assertTrue(LauncherTestSupport.showsText(flagRow, "true (overridden)"));
    }
}
