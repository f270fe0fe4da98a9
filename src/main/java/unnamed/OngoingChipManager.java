/*
 * Receives chip add, remove and listener calls, logs each, and passes the real work to the
 * executor as a named task instead of doing it on the caller's thread. The chips map and
 * controller field are state shared with those tasks. The listener task stores the new controller
 * and replays every chip already held to it.
 */
package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.wearable.libraries.ongoingchips.OngoingChip;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class OngoingChipManager extends OngoingChipServiceStub {

    public static final SingletonProvider logger;
    public MultiTargetHolder controller;
    /**
     * Raw map from StringPair keys to OngoingChip values; the listener task walks it to replay
     * chips to a newly set controller.
     */
    public final Map chips;
    private final ExecutorService executor;

    static {
        logger = new SingletonProvider
                (ComponentFactory3.TAP_AND_PAY_DATA, "OngoingChipManager");
    }

    public OngoingChipManager(ExecutorService executor) {
        chips = new HashMap<>();
        this.executor = executor;
    }

    /**
     * Wraps the task with its name before submission; the executor decides when and on which
     * thread it runs.
     */
    private final void postTask(String name, Runnable task) {
        NamedRunnable3 namedRunnable = new NamedRunnable3(name, task);
        executor.execute(namedRunnable);
    }

    @Override
    public final void addChip(String str, String str2, OngoingChip ongoingChip) {
        LogUtil.debugFormat("OngoingChipManager",
                "postOrUpdateChip: %s, %s, %s", str, str2, ongoingChip.text);
        // ongoingChip.text is read for the log before posting, so a null chip fails here on the
        // caller's thread rather than in the task.
        postTask("PostOrUpdateChip", new ChipTaskRunnable(this, str, str2, ongoingChip, 4));
    }

    @Override
    public final void removeChip(String packageName, String chipName) {
        LogUtil.debugFormat("OngoingChipManager",
                "removeChip: %s, %s", packageName, chipName);
        postTask("RemoveChip",
                new DispatchRunnable(this, packageName, chipName, 16));
    }

    /**
     * Opcode 0 stores the listener, and null clears it; when the listener is non-null, it also
     * replays every chip currently in the map.
     */
    public final void setActiveChipsChangedListener(MultiTargetHolder listener) {
        postTask("SetActiveOngoingChipsChangedListener",
                new SwitchRunnable(this, listener, 0));
    }
}
