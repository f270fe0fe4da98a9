/*
 * Defers one of several unrelated UI, messaging, location and launcher actions so a single
 * Runnable type can carry any of them. Each constructor stores two collaborators in target and
 * payload plus a kind code, and run switches on that code, casts the two fields back to the types
 * that branch expects and performs the action. Which object lands in which field differs from
 * constructor to constructor, so a kind only works when paired with the matching constructor.
 * Anything thrown inside run, checked or not, is rethrown unchanged.
 */
package unnamed;

import com.google.android.gms.location.LocationCallback;

import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.Wearable;

import com.google.android.clockwork.host.WearableHost;

import android.content.Context;
import android.location.Location;
import android.net.Network;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.handwriting.EmojiRecognizerActivity;
import com.google.android.clockwork.home.notification.compact.ui.CompactStreamLayout;
import com.google.android.clockwork.home.quickactionsui.QuickActionsScrollView;
import com.google.android.clockwork.sysui.events.TrayInitializationEvent;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.SettableFuture;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.BlockingDeque;

/** Runs one of several deferred actions, selected by {@code kind}. */
public final class DispatchRunnable2
        implements Runnable {
    /**
     * Branch selector read only in run; a value with no case, such as 5 or 14, makes run return
     * without doing anything.
     */
    private final int kind;
    /**
     * Holds the first constructor argument in some constructors and the second in others, so its
     * type depends on which constructor was used.
     */
    public final Object target;
    public final Object payload;

    public DispatchRunnable2(PayStemHandler handler, KeyEvent keyEvent, int kind) {
        this.kind = kind;
        this.payload = handler;
        this.target = keyEvent;
    }

    public DispatchRunnable2(EsimManager esimManager, byte[] data, int kind) {
        this.kind = kind;
        this.target = esimManager;
        this.payload = data;
    }

    public DispatchRunnable2(StreamCard streamCard, Shim shim, int kind) {
        this.kind = kind;
        this.payload = streamCard;
        this.target = shim;
    }

    public DispatchRunnable2(MultiTargetHolder ambientController, LauncherItem launcherItem, int kind) {
        this.kind = kind;
        this.payload = ambientController;
        this.target = launcherItem;
    }

    public DispatchRunnable2(LocationUpdateCallback locationUpdateCallback, Location location, int kind) {
        this.kind = kind;
        this.payload = locationUpdateCallback;
        this.target = location;
    }

    public DispatchRunnable2(IntentDataCapabilityModule intentDataCapabilityModule, CapabilityInfo protoInput, int kind) {
        this.kind = kind;
        this.target = intentDataCapabilityModule;
        this.payload = protoInput;
    }

    public DispatchRunnable2(RecyclerItemAnimator recyclerItemAnimator, List list, int kind) {
        this.kind = kind;
        this.target = recyclerItemAnimator;
        this.payload = list;
    }

    /**
     * Shares its first parameter type with the LauncherItem constructor but stores the holder in
     * target rather than payload, as case 10 expects.
     */
    public DispatchRunnable2(MultiTargetHolder ambientController, Runnable runnable, int kind) {
        this.kind = kind;
        this.target = ambientController;
        this.payload = runnable;
    }

    /**
     * Case 16 casts target to CompactStreamLayout, so the RecyclerView given here must be one for
     * that kind.
     */
    public DispatchRunnable2(StreamScrollListener streamScrollListener, RecyclerView recyclerView, int kind) {
        this.kind = kind;
        this.payload = streamScrollListener;
        this.target = recyclerView;
    }

    public DispatchRunnable2(DelayedAmbientEntry delayedAmbientEntry, MultiTargetHolder ambientController, int kind) {
        this.kind = kind;
        this.target = delayedAmbientEntry;
        this.payload = ambientController;
    }

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                // (Kind 20, removing an OOBE engine observer, is OobeObserverTask.)
                case 19: {
                    // Walks a pending add batch: each holder is registered with the animator, then
                    // its view fades to full opacity over the animator's add duration.
                    Iterator<StreamViewHolder> iterator = ((List) this.payload).iterator();
                    while (iterator.hasNext()) {
                        StreamViewHolder viewHolder = iterator.next();
                        ((RecyclerItemAnimator) this.target).removingHolders.add(viewHolder);
                        RemoveAnimationListener removeAnimationListener = new RemoveAnimationListener((RecyclerItemAnimator) this.target, viewHolder);
                        // The add duration of this item animator.
                        long duration = ((RecyclerItemAnimator) this.target).getAddDuration();
                        ViewPropertyAnimator viewPropertyAnimator = viewHolder.itemView.animate();
                        viewPropertyAnimator.alpha(1.0f).setDuration(duration).setListener(new CardAnimatorListener(removeAnimationListener, viewHolder, viewPropertyAnimator)).start();
                    }
                    ((List) this.payload).clear();
                    ((RecyclerItemAnimator) this.target).additionBatches.remove(this.payload);
                    return;
                }
                case 18: {
                    Iterator<MoveInfo> iterator = ((List) this.payload).iterator();
                    while (iterator.hasNext()) {
                        MoveInfo moveInfo = iterator.next();
                        RecyclerView.ViewHolder holder = moveInfo.holder;
                        int fromX = moveInfo.fromX;
                        int fromY = moveInfo.fromY;
                        int toX = moveInfo.toX;
                        int toY = moveInfo.toY;
                        StreamViewHolder viewHolder = (StreamViewHolder) holder;
                        MoveAnimationListener moveAnimationListener = new MoveAnimationListener((RecyclerItemAnimator) this.target, viewHolder);
                        long duration = ((RecyclerItemAnimator) this.target).getMoveDuration();
                        // Only axes that actually moved are animated back to zero translation; for
                        // example a move from (10,40) to (10,100) gives deltaX 0 and deltaY 60, so
                        // only translationY is set.
                        int deltaX = toX - fromX;
                        int deltaY = toY - fromY;
                        ViewPropertyAnimator viewPropertyAnimator = viewHolder.itemView.animate();
                        if (deltaX != 0) {
                            viewPropertyAnimator.translationX(0.0f);
                        }
                        if (deltaY != 0) {
                            viewPropertyAnimator.translationY(0.0f);
                        }
                        // Both deltas go to the listener along with the holder, and the holder is
                        // recorded as changing once its animation has started.
                        viewPropertyAnimator.setDuration(duration).setListener(new MoveListener(moveAnimationListener, deltaX, viewHolder, deltaY, viewPropertyAnimator)).start();
                        ((RecyclerItemAnimator) this.target).changingHolders.add(holder);
                    }
                    ((List) this.payload).clear();
                    ((RecyclerItemAnimator) this.target).moveBatches.remove(this.payload);
                    return;
                }
                case 16: {
                    // The missing item is dismissed only when the layout has no scroll pending.
                    if (!((CompactStreamLayout) this.target).pendingScroll) {
                        ((StreamScrollListener) this.payload).dismissMissingItem();
                    }
                    return;
                }
                case 15: {
                    // The ignored-collapse event is logged only when the icon sits at zero
                    // translation and is visible, and only if a Shim was supplied, since target
                    // may be null here.
                    if (((StreamCard) this.payload).iconView.getTranslationY() == 0.0f && ((StreamCard) this.payload).iconView.getVisibility() == View.VISIBLE && this.target != null) {
                        ((Shim) this.target).logEvent(WearEvent.HUN_COLLAPSED_IGNORED);
                    }
                    ((StreamCard) this.payload).animateOffset(500L);
                    return;
                }
                case 13: {
                    ((PayStemHandler) this.payload).fastPayOnlyPending = false;
                    ((PayStemHandler) this.payload).handleSinglePress((KeyEvent) this.target);
                    return;
                }
                case 12: {
                    ((IntentDataCapabilityModule) this.target).hasIntentDataCapability = !((CapabilityInfo) this.payload).getNodes().isEmpty();
                    ((IntentDataCapabilityModule) this.target).uiModeController.postEvent(((IntentDataCapabilityModule) this.target).produceEvent());
                    return;
                }
                case 11: {
                    LocationOracleImpl locationOracleImpl = ((LocationUpdateCallback) this.payload).oracle;
                    // The module's lock is held while every pending request is answered and the
                    // map is cleared, so no request can be added between delivery and clearing.
                    synchronized (locationOracleImpl.lock) {
                        Iterator iterator = locationOracleImpl.pendingRequests.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            LocationCallback channelStreamInfo = (LocationCallback) entry.getValue();
                            // A request may have no callback registered; location updates are
                            // removed only for entries that have one, yet every entry's future
                            // still receives the same location.
                            if (channelStreamInfo != null) {
                                locationOracleImpl.locationClient.removeLocationUpdates(channelStreamInfo);
                            }
                            LocationOracleImpl.deliverLocation((SettableFuture) entry.getKey(), (Location) this.target);
                        }
                        // Clearing after the loop rather than removing during it leaves the
                        // iterator valid.
                        locationOracleImpl.pendingRequests.clear();
                    }
                    return;
                }
                case 10: {
                    ((EmojiRecognizerActivity) ((MultiTargetHolder) this.target).a).mainHandler.postDelayed((Runnable) this.payload, 1000L);
                    return;
                }
                case 9: {
                    ((EsimManager) this.target).sendMessage(EsimSpecs.profileDownloadResponseRpc.getPath(), (byte[]) this.payload);
                    return;
                }
                case 8: {
                    ((EsimManager) this.target).sendMessage(EsimSpecs.profileMetadataResponseRpc.getPath(), (byte[]) this.payload);
                    return;
                }
                case 7: {
                    ((EsimManager) this.target).sendMessage(EsimSpecs.profileDeleteResponseRpc.getPath(), (byte[]) this.payload);
                    return;
                }
                case 6: {
                    ((EsimManager) this.target).sendMessage(EsimSpecs.defaultSmdpSmdsCheckResponseRpc.getPath(), (byte[]) this.payload);
                    return;
                }
                case 4: {
                    MultiTargetHolder ambientController = (MultiTargetHolder) this.payload;
                    HomeHelper homeHelper = ((DefaultLauncherCtrl) ambientController.a).notifier;
                    // The launch context comes from the notifier's secondary slot, and the event
                    // logger from its primary slot.
                    Context context = (Context) homeHelper.secondary;
                    LauncherItem launcherItem = (LauncherItem) this.target;
                    launcherItem.launch(context);
                    String className = launcherItem.getClassName();
                    String packageName = launcherItem.getPackageName();
                    // The settings-launch event is logged only when both class name and package
                    // name equal those of the main settings activity; recordLaunch runs for every
                    // launched item.
                    if (AnimatorResources.objectsEqual(className, SettingsIntents.mainSettingsActivity.getClassName()) && AnimatorResources.objectsEqual(packageName, SettingsIntents.mainSettingsActivity.getPackageName())) {
                        ((Shim) homeHelper.primary).logEvent(WearEvent.LAUNCHER_LAUNCH_SETTINGS);
                    }
                    ((DefaultLauncherCtrl) ambientController.a).loggingContext.recordLaunch(launcherItem);
                    return;
                }
                case 3: {
                    ((DelayedAmbientEntry) this.target).enterAmbient((MultiTargetHolder) this.payload);
                    return;
                }
            }
        }
        catch (Throwable throwable) {
            // sneakyThrow never returns normally; writing throw before the call lets the compiler
            // treat the catch block as ending here, while the original throwable propagates with
            // its own type.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged, without wrapping checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails and the checked exception escapes
        // run without being declared.
        throw (T) thrown;
    }
}
