/*
 * Base activity for the flag toggler; a subclass supplies the flags through getFlagsInstance.
 * onCreate either gives up when toggling is not allowed or obtains an editor and builds the list,
 * and the adapter reads and writes that editor and sets mRestartNeeded on each change. onStop then
 * saves the overrides, kills the other running processes listed for this package and finally exits
 * this one, so they restart with the new values. onKeyUp jumps the list to a category by its first
 * letter.
 */
package com.google.android.wearable.libraries.flags.toggler;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;

import com.google.android.wearable.app.R;
import com.google.android.wearable.libraries.flags.GenericFeatureFlags;
import com.google.android.wearable.libraries.flags.GenericFeatureFlags$Editor;
import com.google.android.wearable.libraries.flags.GenericFeatureFlags$TogglableFlag;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;

/**
 * Base class for activities that can be used to toggle the flags to a desired value. The class uses a RecyclerView with the
 * togglable flags grouped by category and their state. Clicking on an item overrides the flag with the flipped state, or
 * removes an existing override. When the activity stops after a change, the app processes are killed to apply the new values.
 */
public abstract class AbstractFlagTogglerActivity extends Activity {
    public static final String TAG = AbstractFlagTogglerActivity.class.getSimpleName();
    /**
     * Case-insensitive label order: wifi and WiFi compare equal, which is why the adapter adds a
     * tie-breaker.
     */
    public static final Comparator FLAG_COMPARATOR = (Comparator<GenericFeatureFlags$TogglableFlag>) (flag, flag1) ->
            flag.getLabel().compareToIgnoreCase(flag1.getLabel());
    private GenericFeatureFlags mFlags;
    public GenericFeatureFlags$Editor mFlagsEditor;
    private RecyclerView mRecyclerView;
    private AbstractFlagTogglerActivity$FlagsAdapter mAdapter;
    /**
     * onStop takes the activity to inspect processes from this holder.
     */
    private AbstractFlagTogglerActivity$AppRestarter mAppRestarter = new AbstractFlagTogglerActivity$AppRestarter(this);
    public boolean mRestartNeeded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mFlags = getFlagsInstance();

        if (!this.mFlags.togglingAllowed()) {
            Log.w(TAG, "Starting FlagTogglerActivity is not allowed.");
            // Changes the enabled setting of this activity's own component, then finishes without
            // building the list, leaving mFlagsEditor and mAdapter null.
            getPackageManager().setComponentEnabledSetting(new ComponentName(this, getClass()), 2, 1);
            finish();
            return;
        }

        // Must precede the adapter, whose constructor reads mFlagsEditor.
        this.mFlagsEditor = this.mFlags.edit();
        setContentView(R.layout.flag_list);
        mRecyclerView = (RecyclerView) findViewById(R.id.flag_toggler_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AbstractFlagTogglerActivity$FlagsAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    public abstract GenericFeatureFlags getFlagsInstance();

    @Override
    protected void onStop() {
        // Without a change nothing is saved or killed; the save comes first so the restarted
        // processes read the new overrides.
        if (mFlags.togglingAllowed() && mRestartNeeded) {
            try {
                mFlagsEditor.saveFlags();
            } catch (IOException e) {
                // A failed save throws instead of restarting processes.
                throw new RuntimeException(e);
            }
            // Kill the other processes of this package first, then this one, so every process reloads the flags.
            AbstractFlagTogglerActivity activity = mAppRestarter.activity;
            List<Integer> pids = new ArrayList<>();
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
                    ((ActivityManager) activity.getSystemService("activity")).getRunningAppProcesses();
            // With a null process list no other process is killed and only this one exits.
            if (runningAppProcesses != null) {
                int myPid = android.os.Process.myPid();
                String packageName = activity.getPackageName();
                for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                    // This process is skipped here because it exits last through System.exit.
                    if (info.pid != myPid && info.pkgList != null) {
                        for (String pkg : info.pkgList) {
                            if (pkg.equals(packageName)) {
                                pids.add(info.pid);
                            }
                        }
                    }
                }
            }
            for (int i = 0; i < pids.size(); i++) {
                int pid = pids.get(i);
                StringBuilder sb = new StringBuilder(63);
                sb.append("Killing background process ");
                sb.append(pid);
                sb.append(" to apply new flag values");
                Log.e(TAG, sb.toString());
                android.os.Process.killProcess(pid);
            }
            int myPid = android.os.Process.myPid();
            StringBuilder sb = new StringBuilder(55);
            sb.append("Killing UI process ");
            sb.append(myPid);
            sb.append(" to apply new flag values");
            Log.e(TAG, sb.toString());
            // This path ends the process, so super.onStop is not reached.
            System.exit(0);
        }
        super.onStop();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Both stay null when onCreate finished early, so keys get default handling.
        if (mAdapter == null || mRecyclerView == null) {
            return super.onKeyUp(keyCode, event);
        }

        int unicodeChar = event.getUnicodeChar();
        if (unicodeChar != 0) {
            // Jump to the first category starting with the typed letter
            String capitalLetter = String.valueOf((char) unicodeChar).toUpperCase(Locale.US);
            int scrollPos = 0;
            for (String category : (NavigableSet<String>) mAdapter.categoriesMap.keySet()) {
                if (category.startsWith(capitalLetter)) {
                    mRecyclerView.smoothScrollToPosition(scrollPos);
                    break;
                }
                scrollPos++;
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
