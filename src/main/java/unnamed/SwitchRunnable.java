/*
 * Runs one of many small callbacks chosen by an opcode, so a single Runnable class can be posted
 * for chip listener replay, tile connection and content results, configuration refreshes, app-name
 * lookup, contact opening, and network and companion status updates. Each constructor stores its
 * two objects into target and argument, and the case for that opcode casts them back. Which role
 * each object takes differs between constructors, so an opcode must be paired with the constructor
 * whose types its case expects. Opcodes with no case fall to the default branch, which expects a
 * ConnectionStatusModule.
 */
package unnamed;

import androidx.wear.tiles.TileProvider$Stub$Proxy;

import com.google.android.clockwork.common.concurrent.ThreadUtils;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.NetworkInfo;
import android.view.ViewGroup;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.tiles.TileContents;
import com.google.android.clockwork.sysui.experiences.contacts.types.Contact;
import com.google.android.wearable.libraries.ongoingchips.OngoingChip;

import java.util.Optional;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

public final class SwitchRunnable
        implements Runnable {

    /**
     * Selects the case in run and is fixed at construction.
     */
    private final int opcode;
    /**
     * Untyped slots: each case casts them back to the types its matching constructor stored, and a
     * mismatch fails with ClassCastException.
     */
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                OngoingChipManager ongoingChipManager = (OngoingChipManager) argument;
                MultiTargetHolder chipsListener = (MultiTargetHolder) target;
                // The controller is replaced even when the new listener is null, which leaves no
                // one to notify; the replay below runs only for a non-null listener and a
                // non-empty map.
                ongoingChipManager.controller = chipsListener;
                if (target != null && !ongoingChipManager.chips.isEmpty()) {
                    Map chips = ongoingChipManager.chips;
                    ThreadUtils.checkNotMainThread();
                    for (StringPair id : (Set<StringPair>) chips.keySet()) {
                        OngoingChip chip = (OngoingChip) chips.get(id);
                        // Each stored chip is sent with its key, so a new listener starts with the
                        // same set the manager holds.
                        chipsListener.addChip(id, chip);
                    }
                }
                return;
            case 3:
                StreamRingtonePlayer player = (StreamRingtonePlayer) argument;
                // ringtone supplies an Optional. When it is empty, nothing is dispatched;
                // otherwise the ringtone goes to a DispatchingConsumer with opcode 8, together
                // with the alert info.
                Optional ringtoneOptional = (Optional) player.ringtone.get();
                ringtoneOptional.ifPresent(new DispatchingConsumer(player, (StreamAlertInfo) target, 8));
                return;
            // Hands the store's current defaultTile to the listener; here argument holds the
            // listener and target holds the store.
            case 4:
                ((TileListener) argument).onTileConfig(((DatabaseTileConfigStore) target).defaultTile);
                return;
            // The map passed in goes to the store, which works out from it which tiles are
            // visible.
            case 5:
                ((DatabaseTileConfigStore) target).determineVisibleTiles((Map) argument);
                return;
            case 6:
                // Stays null when the lookup throws, so both failure paths below fall through
                // without storing a name.
                ApplicationInfo applicationInfo = null;
                try {
                    applicationInfo = ((PackageManager)
                            ((HomeUpdateNotifController) target).config).getApplicationInfo
                            ((String) argument, 0);
                } catch (PackageManager.NameNotFoundException ex) {
                    // A missing package is logged only at debug level and only when debug logging
                    // is on; any other error is logged as an error.
                    if (LogUtil.isDebuggable("FriendlyAppNameMap")) {
                        LogUtil.debugLoggable("FriendlyAppNameMap",
                                "Could not find ApplicationInfo for packageName: " +
                                        argument);
                    }
                } catch (Exception ex) {
                    LogUtil.errorWithThrowable("FriendlyAppNameMap", ex,
                            "Error getting ApplicationInfo for packageName: " +
                                    argument);
                }
                // A name is stored only when the package was found and its label is non-null; the
                // label is turned into a String before being saved against the package name.
                if (applicationInfo != null) {
                    PackageManager packageManager =
                            (PackageManager)((HomeUpdateNotifController) target).config;
                    CharSequence label = packageManager.getApplicationLabel(applicationInfo);
                    if (label != null) {
                        String appName = label.toString();
                        ((HomeUpdateNotifController) target).putSyncString
                                ((String) argument, appName);
                    }
                }
                return;
            case 8:
                // get blocks until the bind future completes. reconnectFuture is cleared on
                // success and on every failure, while tileProvider is left unchanged when the bind
                // fails.
                try {
                    ((ProtoTilesConnection) target).tileProvider =
                            (TileProvider$Stub$Proxy) ((ListenableFuture) argument).get();
                    ((ProtoTilesConnection) target).reconnectFuture = null;
                } catch (InterruptedException e) {
                    ((ProtoTilesConnection) target).reconnectFuture = null;
                    // Restores the interrupt flag that get cleared, so code further up can still
                    // see the interruption.
                    Thread.currentThread().interrupt();
                    LogUtil.errorWithThrowable("ProtoTilesConnection",
                            e, "Interrption while binding to TileProviderService");
                } catch (Exception e) {
                    ((ProtoTilesConnection) target).reconnectFuture = null;
                    LogUtil.errorWithThrowable("ProtoTilesConnection",
                            e, "Failure binding to TileProviderService");
                }
                return;
            case 9:
                // Success passes the tile state and both failure paths pass null, so the receiving
                // method runs once per future and must accept null.
                try {
                    ((MultiTargetHolder) target).C((SettingsListMessage)
                            ((ListenableFuture) argument).get());
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    LogUtil.errorWithThrowable("ProtoTilesConnManager", e,
                            "Interrupted while getting tile state.");
                    ((MultiTargetHolder) target).C((SettingsListMessage) null);
                } catch (Exception e) {
                    LogUtil.errorWithThrowable("ProtoTilesConnManager", e,
                            "Error getting tile state");
                    ((MultiTargetHolder) target).C((SettingsListMessage) null);
                }
                return;
            case 11:
                // Same pattern as the tile-state case: contents on success, null after
                // interruption or any other error.
                try {
                    ((MultiTargetHolder) target).B((TileResponse)
                            ((ListenableFuture) argument).get());
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    LogUtil.errorWithThrowable("ProtoTilesConnManager", e,
                            "Interrupted while getting tile contents.");
                    ((MultiTargetHolder) target).B((TileResponse) null);
                } catch (Exception e) {
                    LogUtil.errorWithThrowable("ProtoTilesConnManager", e,
                            "Error getting tile contents");
                    ((MultiTargetHolder) target).B((TileResponse) null);
                }
                return;
            case 12:
                // Only renderers whose stored font scale or locales no longer match the new
                // configuration are refreshed. For example, 1.0 against 1.0005 differs by 0.0005
                // and is skipped, while 1.0 against 1.15 triggers a fetch.
                for (ProtoTileRenderer protoTileRenderer : (List<ProtoTileRenderer>) ((ProtoTilesManagerImpl)
                        argument).getAllTileInstances()) {
                    if (Math.abs(protoTileRenderer.fontScale -
                                    ((Configuration) target).fontScale) > 0.001f ||
                            !((Configuration) target).getLocales().equals
                                    (protoTileRenderer.locales)) {
                        // The renderer's stored values are updated after the fetch request, so the
                        // next configuration change compares against these.
                        protoTileRenderer.fetchTileContents(true);
                        protoTileRenderer.fontScale = ((Configuration) target).fontScale;
                        protoTileRenderer.locales = ((Configuration) target).getLocales();
                    }
                }
                return;
            case 13:
                // The result is discarded; get is called only so that a failed render is logged
                // with the renderer's component name.
                try {
                    ((ListenableFuture) argument).get();
                } catch (ExecutionException | InterruptedException | RuntimeException e) {
                    LogUtil.errorWithThrowable("ProtoTilesTileRenderer", e,
                            "Instance failed to render and attach the tile " +
                                    String.valueOf(((ProtoTileRenderer) target).componentName));
                }
                return;
            case 14:
                // Countdown join: each task decrements the shared counter, and only the one that
                // brings it to exactly 0 runs target. A counter started at 3 runs it after the
                // third call; later calls go below 0 without running it.
                if (((AtomicInteger) argument).decrementAndGet() == 0) {
                    ((Runnable) target).run();
                }
                return;
            case 15:
                // The renderer is reached through argument's ambientController. Its retry count is
                // reset to 0 every time, but the reset is logged only when the count was positive.
                if (((ProtoTileRenderer) ((MultiTargetHolder)
                        ((TimelineAlarmManager) argument).ambientController).a).retryCount > 0) {
                    LogUtil.debug("ProtoTilesTileRenderer", "Reset retry count");
                }
                ((ProtoTileRenderer) ((MultiTargetHolder)
                        ((TimelineAlarmManager) argument).ambientController).a).retryCount = 0;
                LogUtil.debug("ProtoTilesTileRenderer", "New timeline entry received for " +
                        String.valueOf(((ProtoTileRenderer) ((MultiTargetHolder)
                                ((TimelineAlarmManager) argument).ambientController).a).componentName));
                ((ProtoTileRenderer) ((MultiTargetHolder)
                        ((TimelineAlarmManager) argument).ambientController).a).timelineEntry =
                        (EntryMessage) target;
                // After timelineEntry is set, each attached container is passed with its current
                // Optional to inflateLayout. The stored Optional is replaced only when the result
                // differs; setValue during entrySet iteration changes a value without altering the
                // map's structure.
                for (Map.Entry entry : (Set<Map.Entry>) ((ProtoTileRenderer) ((MultiTargetHolder)
                        ((TimelineAlarmManager) argument).ambientController).a).attachedContainers.entrySet()) {
                    Optional optional = ((ProtoTileRenderer) ((MultiTargetHolder)
                            ((TimelineAlarmManager) argument).ambientController).a).inflateLayout
                            ((Optional) entry.getValue(), (ViewGroup) entry.getKey());
                    if (!optional.equals(entry.getValue())) {
                        entry.setValue(optional);
                    }
                }
                return;
            case 17:
                // When controllerRef yields null, the time zone change is ignored; otherwise the
                // formatter gets the new zone before the time text is redrawn, so the redraw uses
                // it.
                EventDetailsController controller =
                        (EventDetailsController) ((EventDetailsTimeZoneReceiver) target)
                                .controllerRef.get();
                if (controller != null) {
                    EventDetailView view = controller.view;
                    view.formatter.setTimeZone((TimeZone) argument);
                    view.updateTimeText();
                }
                return;
            case 18:
                // The open is logged before the details are shown, and the presenter's
                // defaultState is passed as the display state.
                ContactsPresenter presenter = ((ContactsAdapter) target).owner.controller;
                presenter.eventLogger.logEvent(WearEvent.CONTACTS_APP_CONTACT_OPENED);
                int state = presenter.defaultState;
                presenter.showContactDetails((Contact) argument, state);
                return;
            case 19:
                MultiTargetHolder networkController =
                        ((ActiveNetworkController) argument).ambientController;
                // Codes stored: 0 for no info, a disconnected network or an unlisted type; 3 for
                // type 0; 2 for type 1; type 16 keeps the starting value 1. For example, a
                // connected type 1 network yields 2.
                int networkType = 1;
                if (target != null) {
                    NetworkInfo networkInfo = (NetworkInfo) target;
                    if (networkInfo.isConnected()) {
                        switch (networkInfo.getType()) {
                            // mobile
                            case 0:
                                networkType = 3;
                                break;
                            // Wi-Fi
                            case 1:
                                networkType = 2;
                                break;
                            // proxy
                            case 16:
                                break;
                            default:
                                networkType = 0;
                                break;
                        }
                    } else {
                        networkType = 0;
                    }
                } else {
                    networkType = 0;
                }
                ActiveNetworkModule networkModule = (ActiveNetworkModule) networkController.a;
                // The module's refCount holds the connection type. It is updated and an event
                // posted only when the type actually changes. With no mode controller the field
                // still updates, but no event is sent.
                if (networkType != networkModule.refCount) {
                    networkModule.refCount = networkType;
                    UiModeController eventBus = networkModule.moduleHost;
                    if (eventBus != null) {
                        eventBus.postEvent(networkModule.produceEvent());
                    }
                }
                return;
            default:
                // Every opcode without a case lands here. The module takes the companion
                // connection info from target and always posts a fresh status event, with no
                // change check, unlike the network case.
                ConnectionStatusModule module = (ConnectionStatusModule) argument;
                module.connectionStatus = (CompanionConnectionInfo) target;
                module.postEvent(module.produceConnectionStatusEvent());
                return;
        }
    }

    /**
     * Used by the tile-state and tile-contents cases: the controller goes in target and the future
     * in argument.
     */
    public SwitchRunnable(MultiTargetHolder
                                  controller, ListenableFuture future, int opcode) {
        this.opcode = opcode;
        target = controller;
        argument = future;
    }

    /**
     * Opcode 0 constructor; unlike the future-based constructors, the first parameter goes in
     * argument and the second in target.
     */
    public SwitchRunnable(OngoingChipManager ongoingChipManager, MultiTargetHolder controller, int opcode) {
        this.opcode = opcode;
        argument = ongoingChipManager;
        target = controller;
    }

    public SwitchRunnable(StreamRingtonePlayer streamRingtonePlayer, StreamAlertInfo streamAlertInfo, int opcode) {
        this.opcode = opcode;
        argument = streamRingtonePlayer;
        target = streamAlertInfo;
    }

    /**
     * The store goes in target and the listener in argument, matching the default-tile case.
     */
    public SwitchRunnable(DatabaseTileConfigStore databaseTileConfigStore, TileListener tileListener, int opcode) {
        this.opcode = opcode;
        target = databaseTileConfigStore;
        argument = tileListener;
    }

    public SwitchRunnable(DatabaseTileConfigStore databaseTileConfigStore, Map map, int opcode) {
        this.opcode = opcode;
        target = databaseTileConfigStore;
        argument = map;
    }

    public SwitchRunnable(HomeUpdateNotifController homeUpdateNotifController, String str, int opcode) {
        this.opcode = opcode;
        target = homeUpdateNotifController;
        argument = str;
    }

    /**
     * Matches the bind case, which writes the resolved provider into this connection.
     */
    public SwitchRunnable(ProtoTilesConnection protoTilesConnection, ListenableFuture future, int opcode) {
        this.opcode = opcode;
        target = protoTilesConnection;
        argument = future;
    }

    /**
     * Matches the render-check case, which uses the renderer only for its component name in the
     * error log.
     */
    public SwitchRunnable(ProtoTileRenderer protoTileRenderer, ListenableFuture future, int opcode) {
        this.opcode = opcode;
        target = protoTileRenderer;
        argument = future;
    }

    /**
     * The manager goes in argument and the configuration in target, as the font-scale and locale
     * refresh case expects.
     */
    public SwitchRunnable(ProtoTilesManagerImpl protoTilesManagerImpl, Configuration configuration, int opcode) {
        this.opcode = opcode;
        argument = protoTilesManagerImpl;
        target = configuration;
    }

    public SwitchRunnable(TimelineAlarmManager timelineAlarmManager, EntryMessage entryMessage, int opcode) {
        this.opcode = opcode;
        argument = timelineAlarmManager;
        target = entryMessage;
    }

    public SwitchRunnable(EventDetailsTimeZoneReceiver eventDetailsTimeZoneReceiver, TimeZone timeZone, int opcode) {
        this.opcode = opcode;
        target = eventDetailsTimeZoneReceiver;
        argument = timeZone;
    }

    public SwitchRunnable(ContactsAdapter contactsAdapter, Contact contact, int opcode) {
        this.opcode = opcode;
        target = contactsAdapter;
        argument = contact;
    }

    /**
     * The controller goes in argument and a possibly null NetworkInfo in target; null is treated
     * as no network.
     */
    public SwitchRunnable(ActiveNetworkController activeNetworkController, NetworkInfo networkInfo, int opcode) {
        this.opcode = opcode;
        argument = activeNetworkController;
        target = networkInfo;
    }

    public SwitchRunnable(ConnectionStatusModule connectionStatusModule, CompanionConnectionInfo companionConnectionInfo, int opcode) {
        this.opcode = opcode;
        argument = connectionStatusModule;
        target = companionConnectionInfo;
    }


    public SwitchRunnable(TileResourceHandler tileResourceHandler, ListenableFuture future, int opcode) {
        this.opcode = opcode;
        target = tileResourceHandler;
        argument = future;
    }

    /**
     * The counter goes in argument and the runnable to fire goes in target, for the countdown
     * case.
     */
    public SwitchRunnable(AtomicInteger atomicInteger, Runnable runnable, int opcode) {
        this.opcode = opcode;
        argument = atomicInteger;
        target = runnable;
    }
}
