/*
 * Models one step of an OOBE flow as a node that knows its outgoing targets and, when entered,
 * syncs notifications, the hint overlay and tutorial UI modes. Builder methods fill maps and lists
 * of targets keyed by stream item id, display mode, lifecycle event or condition lists. Lookup
 * methods such as advance, transitionById and resolveFallback pick a target and call its
 * transitionTo, passing the current state as the one being left. transitionTo does the entry work
 * on the target and then follows its next link, so every lookup returns the state the flow ends up
 * in.
 */
package unnamed;


import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.lifecycle.Lifecycle;
import android.support.v4.app.NotificationCompat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Pair;
import android.util.SparseArray;

import com.google.android.clockwork.sysui.common.hintoverlay.HintOverlay;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemId;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class OobeState implements StateDumpable {
    /**
     * A positive value makes transitionTo schedule a delayed callback when this state is entered;
     * zero or less schedules nothing.
     */
    private long delayMillis;
    /**
     * Used by resolveFallback; when null, that method falls back to advance.
     */
    private OobeState fallbackState;
    public final EngineMode status;
    /**
     * Pairs of a condition list and a target state, tried by advance in insertion order.
     */
    private final List conditionalTransitions;
    private final ModeLayout hintCalculator;
    /**
     * Notifications posted when this state is entered. Together with the hidden list, they decide
     * which notifications of the state being left survive.
     */
    private final ArrayList shownNotifications;
    private final ArrayList hiddenNotifications;
    public final Map tagTargets = new HashMap();
    public final Map idTargets = new HashMap();
    public final Map revisionTargets = new HashMap();
    public final Map notificationTargets = new HashMap();
    public final Map keyTargets = new HashMap();
    public final Map customTargets = new HashMap();
    public final EnumMap modeTransitions;
    public final EnumMap modeOverrides;
    public final EnumMap modeFallbacks;
    public final EnumMap settingTransitions;
    public final SparseArray pendingNotifications;
    public final Context context;
    public final List listeners;
    private final OobeStateScheduler scheduler;

    public HintOverlay hintOverlay;
    private final String label;
    /**
     * When set, entering this state immediately continues into next, with this as the state being
     * left.
     */
    public OobeState next;
    public Runnable leaveAction;
    /**
     * When false, cancelStaleNotifications returns at once, so entering this state cancels
     * nothing, though it still posts its own notifications.
     */
    private boolean notificationsActive;
    public Shim rootView;
    public boolean terminal;
    public boolean tutorialSplashEnter;
    public boolean tutorialSplashExit;
    private boolean watchfaceEnterPending;
    private boolean watchfaceExitPending;
    public boolean tutorialFinishEnter;
    public boolean tutorialFinishExit;
    public OobeState alternate;
    public OobeState parent;
    public OobeState timeoutState;

    public OobeState(String label, Context context, OobeStateScheduler scheduler, EngineMode status, ModeLayout hintCalculator) {
        this.pendingNotifications = new SparseArray();
        this.terminal = false;
        this.conditionalTransitions = new ArrayList();
        this.listeners = new ArrayList();
        this.notificationsActive = true;
        this.label = label;
        this.context = context;
        this.scheduler = scheduler;
        this.status = status;
        this.shownNotifications = new ArrayList();
        this.hiddenNotifications = new ArrayList();
        this.modeTransitions = new EnumMap(DisplayMode.class);
        this.modeOverrides = new EnumMap(DisplayMode.class);
        this.modeFallbacks = new EnumMap(DisplayMode.class);
        this.settingTransitions = new EnumMap(Lifecycle.Event.class);
        this.hintCalculator = hintCalculator;
    }

    /**
     * Finds the key of map that stands for id. It tries an exact key first, then any key with the
     * same id, an equal package name and equal non-null tags; a null id gives null. Keys or
     * queries with a null tag match only exactly, so (7, "a", null) never matches through the
     * loop.
     */
    public static StreamItemId findEquivalentId(Map map, StreamItemId id) {
        if (id == null) {
            return null;
        }
        if (map.containsKey(id)) {
            return id;
        }
        Iterator i = map.keySet().iterator();
        while (i.hasNext()) {
            StreamItemId streamItemId2 = (StreamItemId) i.next();
            if (streamItemId2.id == id.id && streamItemId2.packageName.equals(id.packageName)
                    && streamItemId2.tag != null && id.tag != null
                    && streamItemId2.tag.equals(id.tag)) {
                return streamItemId2;
            }
        }
        return null;
    }

    // Cancels the given notifications unless this state shows or hides them as well.
    private final void cancelStaleNotifications(Iterable newNotifications) {
        boolean matched;
        boolean unshown;
        if (!this.notificationsActive) {
            return;
        }
        Iterator i = newNotifications.iterator();
        while (true) {
            boolean stale = true;
            if (i.hasNext()) {
                OobeNotification notification = (OobeNotification) i.next();
                Iterator i2 = this.shownNotifications.iterator();
                while (true) {
                    if (i2.hasNext()) {
                        if (notification.revisionId.equals(((OobeNotification) i2.next()).revisionId)) {
                            unshown = false;
                            break;
                        }
                    } else {
                        unshown = true;
                        break;
                    }
                }
                Iterator i1 = this.hiddenNotifications.iterator();
                while (true) {
                    if (i1.hasNext()) {
                        if (notification.revisionId.equals(((OobeNotification) i1.next()).revisionId)) {
                            matched = false;
                            break;
                        }
                    } else {
                        matched = true;
                        break;
                    }
                }
                // matched ends true when the notification is absent from hiddenNotifications, and
                // unshown when it is absent from shownNotifications. A notification is canceled
                // only when both hold.
                if (!unshown || !matched) {
                    stale = false;
                }
                if (stale) {
                    // Cancels by the revision id's tag and id, the same pair transitionTo posts it
                    // under.
                    Context context = this.context;
                    ((NotificationManager) context.getSystemService("notification")).cancel(notification.revisionId.tag, notification.revisionId.id);
                }
            } else {
                return;
            }
        }
    }

    // Moves to the first target whose conditions are all satisfied.
    public final OobeState advance(boolean fromClick) {
        // Tries each pair in order, and a condition list with no entries matches at once. The
        // first pair whose conditions all match wins and is entered with fromClick passed as
        // logEntrance. If none matches, the state stays put and no entry work runs.
        outer:
        for (Pair pair : (List<Pair>) this.conditionalTransitions) {
            Iterator i = ((List) pair.first).iterator();
            while (i.hasNext()) {
                if (!((OobeCondition) i.next()).matches()) {
                    continue outer;
                }
            }
            return ((OobeState) pair.second).transitionTo(this.context, this, fromClick);
        }
        return this;
    }

    public final OobeState transitionTo(Context context, OobeState oobeState, boolean logEntrance) {
        // Here oobeState is the state being left. Its hint overlay is hidden by id unless this is
        // a self-transition, which keeps the overlay up.
        if (oobeState != this && oobeState.hintOverlay != null) {
            Intent intent = new Intent("com.google.android.clockwork.home2.module.oobe.ACTION_HIDE_HINT_OVERLAY");
            intent.putExtra("hint_overlay_id", oobeState.hintOverlay.id);
            LocalBroadcastManager.getInstance(oobeState.context).sendBroadcast(intent);
        }
        // The left state's pending timeout is removed by its token before this state posts its
        // own. So a self-transition with a 3000 ms delay drops the old callback and reposts it at
        // now plus 3000 ms.
        if (oobeState.delayMillis > 0) {
            ((Handler) this.scheduler.secondary).removeCallbacksAndMessages(oobeState);
        }
        // The state itself is the message token, which lets the next exit cancel exactly this
        // timeout.
        if (this.delayMillis > 0) {
            ((Handler) this.scheduler.secondary).postAtTime((Runnable) this.scheduler.primary, this,
                    SystemClock.uptimeMillis() + this.delayMillis);
        }
        Runnable runnable = this.leaveAction;
        if (runnable != null) {
            runnable.run();
        }
        // Notifications of the left state that this state neither shows nor hides are canceled,
        // both its shown and its hidden ones.
        cancelStaleNotifications(oobeState.shownNotifications);
        cancelStaleNotifications(oobeState.hiddenNotifications);
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        // The channel is created before any notify call, so the posts below have a channel to use.
        notificationManager.createNotificationChannel(new NotificationChannel("oobe_notification_channel", "oobe_notification_channel", NotificationManager.IMPORTANCE_HIGH));
        // Each shown notification is posted under its revision id's tag and id, so posting one
        // that is already showing replaces it.
        for (int i = 0; i < this.shownNotifications.size(); i++) {
            OobeNotification notif = (OobeNotification) this.shownNotifications.get(i);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(notif.context, "oobe_notification_channel");
            builder.setColor(notif.context.getColor(2131101526));
            builder.setDefaults(android.app.Notification.DEFAULT_ALL);
            builder.setContentTitle(notif.title);
            builder.setContentText(notif.text);
            builder.setWhen(notif.timestamp);
            builder.setOngoing(!notif.dismissible);
            int iconRes = notif.iconRes;
            // A zero iconRes means no icon was set, so a fixed resource is used instead.
            builder.setSmallIcon(iconRes != 0 ? iconRes : 2131231488);
            NotificationCompat.BigTextStyle big = new NotificationCompat.BigTextStyle();
            big.bigText(notif.bigText);
            big.setSummaryText(notif.summary);
            builder.setStyle(big);
            // The hint type and display flags travel in a nested bundle stored under
            // customDisplayBundle in the notification extras.
            Bundle display = new Bundle();
            display.putInt("hint_type", notif.hintType);
            display.putInt("show_button_hint", -1);
            display.putBoolean("can_peek", false);
            Bundle extras = new Bundle();
            extras.putBundle("customDisplayBundle", display);
            extras.putString("android.substName", notif.context.getResources().getString(2132017952));
            builder.addExtras(extras);
            for (NotificationCompat.Action action : (List<NotificationCompat.Action>) notif.actions) {
                builder.addAction(action);
            }
            Notification n = builder.build();
            notificationManager.notify(notif.revisionId.tag, notif.revisionId.id, n);
        }
        // Runs after the notifications are posted, with the left state as target.
        syncUiModes(oobeState);
        // Each listener is told of the entry through processEvent with event 0 and MODE_NONE.
        for (OobeEngine listener : (List<OobeEngine>) this.listeners) {
            listener.processEvent(0, null, DisplayMode.MODE_NONE, null);
        }
        LogUtil.debugFormat("OobeState", "Transition from %s to %s", new Object[]{oobeState.label, this.label});
        // Following next chains entries and returns the last state reached. The next links must
        // not form a cycle, or this recursion never ends.
        return this.next != null ? this.next.transitionTo(context, this, logEntrance) : this;
    }

    /**
     * Enters fallbackState with this as the state being left, or evaluates the conditional
     * transitions when no fallback is set.
     */
    final OobeState resolveFallback() {
        if (this.fallbackState == null) {
            return advance(false);
        }
        return this.fallbackState.transitionTo(this.context, this, false);
    }


    /**
     * Looks up the target for notificationId through findEquivalentId. When there is no equivalent
     * key, including for a null id, the conditional transitions decide instead.
     */
    public final OobeState transitionById(Context context, Map map, StreamItemId notificationId) {
        StreamItemId match = findEquivalentId(map, notificationId);
        return (match == null || !map.containsKey(match))
                ? advance(false)
                : ((OobeState) map.get(match)).transitionTo(context, this, false);
    }

    final void syncUiModes(OobeState target) {
        LocalBroadcastManager localBroadcast;
        // The overlay is shown only when this state has one and target is another state.
        // blockedModes is rebuilt from 0 with a bit for each mode the root view lacks.
        // QUICK_SETTINGS and STREAM take hintCalculator's flags, TILES takes bit 2 and JOVI bit 8.
        // A root view holding only STREAM and QUICK_SETTINGS gives 2 | 8 = 10. With no root view,
        // blockedModes keeps its earlier value.
        if (this != target && this.hintOverlay != null) {
            Intent intent = new Intent("com.google.android.clockwork.home2.module.oobe.ACTION_SHOW_HINT_OVERLAY");
            if (this.rootView != null) {
                this.hintOverlay.blockedModes = 0;
                if (!this.rootView.contains2(DisplayMode.MODE_QUICK_SETTINGS)) {
                    this.hintOverlay.blockedModes |= this.hintCalculator.getFlag(DisplayMode.MODE_QUICK_SETTINGS);
                }
                if (!this.rootView.contains2(DisplayMode.MODE_TILES)) {
                    this.hintOverlay.blockedModes |= 2;
                }
                if (!this.rootView.contains2(DisplayMode.MODE_STREAM)) {
                    this.hintOverlay.blockedModes |= this.hintCalculator.getFlag(DisplayMode.MODE_STREAM);
                }
                if (!this.rootView.contains2(DisplayMode.MODE_JOVI)) {
                    this.hintOverlay.blockedModes |= 8;
                }
            }
            intent.putExtra("hint_overlay", this.hintOverlay);
            LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        }
        Intent intent2;
        localBroadcast = LocalBroadcastManager.getInstance(this.context);
        // In each of the three pairs, enter wins over exit when both flags are set. So at most one
        // broadcast goes out per tutorial mode, carrying that mode's ordinal.
        if (this.tutorialSplashEnter) {
            intent2 = new Intent("com.google.android.clockwork.sysui.mainui.module.oobe.ACTION_ENTER_UI_MODE");
            intent2.putExtra("uimode", DisplayMode.MODE_TUTORIAL_SPLASH.ordinal());
            localBroadcast.sendBroadcast(intent2);
        } else if (this.tutorialSplashExit) {
            intent2 = new Intent("com.google.android.clockwork.sysui.mainui.module.oobe.ACTION_EXIT_UI_MODE");
            intent2.putExtra("uimode", DisplayMode.MODE_TUTORIAL_SPLASH.ordinal());
            localBroadcast.sendBroadcast(intent2);
        }
        if (this.watchfaceEnterPending) {
            intent2 = new Intent("com.google.android.clockwork.sysui.mainui.module.oobe.ACTION_ENTER_UI_MODE");
            intent2.putExtra("uimode", DisplayMode.MODE_TUTORIAL_CHANGE_WATCHFACE.ordinal());
            localBroadcast.sendBroadcast(intent2);
        } else if (this.watchfaceExitPending) {
            intent2 = new Intent("com.google.android.clockwork.sysui.mainui.module.oobe.ACTION_EXIT_UI_MODE");
            intent2.putExtra("uimode", DisplayMode.MODE_TUTORIAL_CHANGE_WATCHFACE.ordinal());
            localBroadcast.sendBroadcast(intent2);
        }
        if (this.tutorialFinishEnter) {
            intent2 = new Intent("com.google.android.clockwork.sysui.mainui.module.oobe.ACTION_ENTER_UI_MODE");
            intent2.putExtra("uimode", DisplayMode.MODE_TUTORIAL_FINISH.ordinal());
            localBroadcast.sendBroadcast(intent2);
        } else if (this.tutorialFinishExit) {
            intent2 = new Intent("com.google.android.clockwork.sysui.mainui.module.oobe.ACTION_EXIT_UI_MODE");
            intent2.putExtra("uimode", DisplayMode.MODE_TUTORIAL_FINISH.ordinal());
            localBroadcast.sendBroadcast(intent2);
        }
    }

    public final void markWatchfaceEnter() {
        this.watchfaceEnterPending = true;
    }

    /**
     * Map.put replaces any target registered earlier for an equal key.
     */
    public static final void registerTarget(OobeState oobeState, Map map, StreamItemId streamItemId) {
        map.put(streamItemId, oobeState);
    }

    @Override
    public final void dumpState(IndentingPrinter indentingPrinter, boolean verbose) {
        // The indent is raised for the fields and lowered again, leaving the printer's indent as
        // it found it.
        indentingPrinter.increaseIndent();
        indentingPrinter.printKeyValue("label", this.label);
        indentingPrinter.printKeyValue("isTerminal", this.terminal);
        indentingPrinter.printKeyValue("status", this.status);
        indentingPrinter.newline();
        indentingPrinter.decreaseIndent();
    }

    public final void markWatchfaceExit() {
        this.watchfaceExitPending = true;
    }

    public final void markTerminal() {
        this.terminal = true;
    }

    public final void addSettingTransition(Lifecycle.Event extraData, OobeState oobeState) {
        this.settingTransitions.put(extraData, oobeState);
    }

    public final void addRevisionTransition(StreamItemIdAndRevision revisionId, OobeState targetState) {
        registerTarget(targetState, this.revisionTargets, revisionId.toStreamItemId());
    }

    public final void addConditionalTransition(List conditions, OobeState oobeState) {
        this.conditionalTransitions.add(Pair.create(conditions, oobeState));
    }


    /**
     * Registers in notificationTargets, the map transitionForNotification searches.
     */
    public final void addNotificationTransition(OobeNotification notification, OobeState targetState) {
        registerTarget(targetState, this.notificationTargets, notification.revisionId.toStreamItemId());
    }

    /**
     * A delayMs of zero or less disables the timer in transitionTo while still recording
     * timeoutTarget.
     */
    public final void setDelayedTransition(long delayMs, OobeState timeoutTarget) {
        this.delayMillis = delayMs;
        this.timeoutState = timeoutTarget;
    }

    public final void addModeTransition(DisplayMode mode, OobeState targetState) {
        this.modeTransitions.put(mode, targetState);
    }

    final OobeState transitionForNotification(StreamItemId notificationId) {
        return transitionById(this.context, this.notificationTargets, notificationId);
    }

    /**
     * parentState is only stored here; fallbackTarget is what resolveFallback enters.
     */
    public final void setFallback(OobeState fallbackTarget, OobeState parentState) {
        this.fallbackState = fallbackTarget;
        this.parent = parentState;
    }

    /**
     * Only stops canceling of the left state's notifications on entry; this state still posts its
     * own.
     */
    public final void disableNotifications() {
        this.notificationsActive = false;
    }

    /**
     * The order of addition is the order in which notifications are posted on entry.
     */
    public final void addShownNotification(OobeNotification notification) {
        this.shownNotifications.add(notification);
    }

    public final void addHiddenNotification(OobeNotification notification) {
        this.hiddenNotifications.add(notification);
    }
}
