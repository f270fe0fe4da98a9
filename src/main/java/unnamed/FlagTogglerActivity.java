/*
 * Screen that lists flags for editing, with the FlagProvider supplied by a subclass. onCreate asks
 * the provider's isLoading(): on false it disables its own component and finishes, on true it
 * takes the provider's FlagRepository and shows a RecyclerView backed by FlagAdapter. Typing a
 * character scrolls to the first category key starting with it. On stop, when flagsChanged is set,
 * it saves the store, kills every other running process listing this package, then exits its own.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;

import androidx.wear.ambient.MultiTargetHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;

public abstract class FlagTogglerActivity extends Activity {
    public static final String TAG = FlagTogglerActivity.class.getSimpleName();

    public static final Comparator SORT_ORDER = Comparator.comparing((TogglableFlag flag) -> flag.key);
    /**
     * Read only in onStop, where true, together with a provider whose isLoading() is true,
     * triggers the save and the process kills.
     */
    public boolean flagsChanged;
    public FlagRepository flagStore;
    private FlagProvider flagProvider;
    private FlagAdapter adapter;
    private RecyclerView flagList;
    /**
     * Created with this activity; onStop casts the object it holds back to FlagTogglerActivity to
     * look up running processes.
     */
    private final MultiTargetHolder ambientController = new MultiTargetHolder(this);

    public FlagTogglerActivity() {
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        flagProvider = createFlagProvider();
        // On false the component is disabled with DONT_KILL_APP, so this process keeps running
        // while later launches of the activity are refused, and finish() closes this instance.
        if (!flagProvider.isLoading()) {
            Log.w(TAG, "Starting FlagTogglerActivity is not allowed.");
            PackageManager packageManager = getPackageManager();
            Class<? extends FlagTogglerActivity> activityClass = getClass();
            packageManager.setComponentEnabledSetting(
                    new ComponentName(this, activityClass),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
            finish();
        } else {
            // On the other branch adapter and flagList stay null, and onKeyUp checks for that
            // before using them.
            flagStore = flagProvider.getFlagStore();
            int layoutId = com.google.geo.sidekick.R.layout.flag_toggler_activity;
            setContentView(layoutId);
            int flagListId = com.google.geo.sidekick.R.id.flag_list;
            flagList = (RecyclerView) findViewById(flagListId);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            flagList.setLayoutManager(layoutManager);
            adapter = new FlagAdapter(this);
            flagList.setAdapter(adapter);
        }
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handledChar = false;
        // Starts at -1 so the first increment gives 0, the position of the first key.
        int index = -1;
        if (adapter != null && flagList != null) {
            int codepoint = event.getUnicodeChar();
            String upper;
            // getUnicodeChar returns 0 for keys with no character, such as arrows; those go to
            // super.onKeyUp.
            if (codepoint != 0) {
                char c = (char) codepoint;
                // Keys are matched in upper case with a fixed locale: typing 'b' scrolls to the
                // first key beginning with "B" in the set's iteration order.
                upper = String.valueOf(c).toUpperCase(Locale.US);
                // Scroll to the first entry starting with the typed character
                for (String key : (NavigableSet<String>) adapter.flagsByCategory.keySet()) {
                    index++;
                    if (key.startsWith(upper)) {
                        flagList.smoothScrollToPosition(index);
                        break;
                    }
                }
                // Set even when no key matched, so every character key is consumed here.
                handledChar = true;
            }
        }
        if (handledChar) {
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    protected abstract FlagProvider createFlagProvider();

    @Override
    protected final void onStop() {
        if (flagProvider.isLoading() && flagsChanged) {
            try {
                flagStore.save();
            } catch (IOException e) {
                // A failed save becomes an unchecked exception, so no process is killed.
                throw new RuntimeException(e);
            }

            MultiTargetHolder ambient = this.ambientController;
            Object activity = ambient.a;
            List<Integer> processIds = new ArrayList<>();

            // Collect this app's other processes so they restart with the new flag values
            FlagTogglerActivity self = (FlagTogglerActivity) activity;
            ActivityManager activityManager = (ActivityManager) self.getSystemService("activity");
            List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
            // getRunningAppProcesses may return null; then the list stays empty and only this
            // process ends.
            if (processes != null) {
                int myPid = android.os.Process.myPid();
                String packageName = self.getPackageName();
                for (ActivityManager.RunningAppProcessInfo process : processes) {
                    // This process is skipped here and ended by System.exit after the loop, so the
                    // other kills run first.
                    if (process.pid != myPid && process.pkgList != null) {
                        String[] pkgList = process.pkgList;
                        for (String pkg : pkgList) {
                            if (pkg.equals(packageName)) {
                                processIds.add(process.pid);
                            }
                        }
                    }
                }
            }

            for (Integer pid : processIds) {
                int p = pid;
                String msg = MessageFormatter.concatIntBetween(p,
                        "Killing background process ", " to apply new flag values");
                Log.e(TAG, msg);
                android.os.Process.killProcess(p);
            }
            String finalMsg = "Killing UI process " + android.os.Process.myPid()
                    + " to apply new flag values";
            Log.e(TAG, finalMsg);
            // exit ends the process, so super.onStop below runs only when the save branch is not
            // taken.
            System.exit(0);
        }
        super.onStop();
    }
}
