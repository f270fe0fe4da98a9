/*
 * Runs one of four deferred actions when run() is called, chosen by kind: 17 drops a pending image
 * request from a loader's deque, 14 builds and wires the quick actions layout and controller, 5
 * reports an embedded download error, and 1 refreshes a retail mode flag. Each constructor stores
 * a target and a payload as Object, and run casts them to the types its kind expects. A
 * constructor's arguments therefore only work with the kind that matches them. The quick actions
 * case does the most work: it builds the layout, hooks it to the tray state and the event bus,
 * marks the module initialized, replays any stored transition and config, and posts the
 * initialization event.
 */
package unnamed;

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
import android.view.ViewPropertyAnimator;
import androidx.wear.ambient.MultiTargetHolder;
import com.google.android.clockwork.home.bugreport.BugReportUploaderService;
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

/**
 * The DispatchRunnable2 kinds that no existing class constructs (1,
 * retail mode; 5, embedded download error; 14, quick actions layout; 17, pending image request) and
 * whose types are declared nowhere, with their constructors (split from it). Out of the build.
 */
public final class DispatchRunnable2Orphans implements Runnable {
    /**
     * Chooses the case in run. A kind that has no case makes run do nothing.
     */
    private final int kind;
    /**
     * Both target and payload are held as Object and cast in run to the types the kind expects, so
     * a mismatch fails there with ClassCastException rather than at construction.
     */
    public final Object target;
    public final Object payload;

    public final void run() {
            switch (this.kind) {
                // Removes the first occurrence of the payload request from the loader's enabled
                // deque. If the request is not there, the deque is left unchanged.
                case 17: {
                    ((BlockingDeque) ((ImageResourceLoader) this.target).enabled).remove(this.payload);
                    return;
                }
                case 14: {
                    // The module is also cast to AbstractTrayMode and registered as an
                    // EventBusListener below, so it must be all three types.
                    QuickActionsScrollView quickActionsScrollView = ((QuickActionsModule) this.target).views.quickActionsScrollView;
                    // Set before the layout is added, so the first layout pass performs the
                    // pending scroll.
                    quickActionsScrollView.pendingScrollOnLayout = true;
                    // The payload UiModeController is passed to both the layout and the
                    // controller. Later it registers the module and receives the initialization
                    // event.
                    QuickActionsLayout quickActionsLayout = ((QuickActionsModule) this.target).layoutFactory.create(((QuickActionsModule) this.target).activity, quickActionsScrollView, ((QuickActionsModule) this.target).config, ((UiModeController) this.payload));
                    quickActionsScrollView.addView(quickActionsLayout.getContainer());
                    // The scroll distance is the layout's peek height, read after the layout's
                    // container has been added to the scroll view.
                    quickActionsScrollView.scrollDistance = quickActionsLayout.getPeekHeight();
                    ((QuickActionsModule) this.target).trayState = ((AbstractTrayMode) this.target).getState();
                    ((QuickActionsModule) this.target).controller = new QuickActionsController(((QuickActionsModule) this.target).activity, ((QuickActionsModule) this.target).views, quickActionsLayout, ((QuickActionsModule) this.target).trayState, ((UiModeController) this.payload), (DeviceSettings) ((QuickActionsModule) this.target).settingsProvider.get(), ((QuickActionsModule) this.target).tracker, ((QuickActionsModule) this.target).compact, ((QuickActionsModule) this.target).featureFlags);
                    ((QuickActionsModule) this.target).trayState.addDataListener(new QuickActionsScrollListener(quickActionsScrollView, ((QuickActionsModule) this.target).controller));
                    // API 30 and above starts the layout in state 4, and earlier releases start it
                    // in state 8.
                    if (Build.VERSION.SDK_INT >= 30) {
                        quickActionsLayout.setState(4);
                    } else {
                        quickActionsLayout.setState(8);
                    }
                    ((UiModeController) this.payload).register((EventBusListener) this.target);
                    // Guards the controller that was just assigned above before its presenter is
                    // bound.
                    Preconditions.checkNotNull(((QuickActionsModule) this.target).controller);
                    ((QuickActionsModule) this.target).controller.bindPresenter();
                    ((QuickActionsModule) this.target).initialized = true;
                    // A transition is replayed only when both its from and to states were stored.
                    // It runs after initialized is set and before any stored config change.
                    if (((QuickActionsModule) this.target).pendingFromState != null && ((QuickActionsModule) this.target).pendingToState != null) {
                        ((AbstractTrayMode) this.target).onTransition(((QuickActionsModule) this.target).pendingFromState, ((QuickActionsModule) this.target).pendingToState);
                    }
                    // A stored config change is applied last, after any transition replay.
                    if (((QuickActionsModule) this.target).pendingConfig != null) {
                        ((AbstractTrayMode) this.target).onConfigChanged(((QuickActionsModule) this.target).pendingConfig);
                    }
                    ((UiModeController) this.payload).post(new TrayInitializationEvent(DisplayMode.MODE_QUICK_SETTINGS));
                    return;
                }
                // Reports the payload download id as failed, with code 105, to the listener of the
                // relay callback's controller. That listener must be an EmbeddedDownloadManager.
                case 5: {
                    ((EmbeddedDownloadManager) ((CompanionRelayCallback) this.target).controller.listener).onDownloadError((String) this.payload, 105);
                    return;
                }
                // Each run gets a checker from the provider and overwrites retailMode with its
                // answer for retailModeKey.
                case 1: {
                    ((RetailModeState) this.target).retailMode = ((RetailModeChecker) ((Provider2) this.payload).get()).isRetailMode(ChannelContract.retailModeKey);
                    return;
                }
            }
    }

    /**
     * Each constructor fixes one target and payload pair, and the kind passed in must be the case
     * that casts that pair.
     */
    public DispatchRunnable2Orphans(CompanionRelayCallback callback, String downloadId, int kind) {
        this.kind = kind;
        this.target = callback;
        this.payload = downloadId;
    }

    public DispatchRunnable2Orphans(RetailModeState state, Provider2 checkerProvider, int kind) {
        this.kind = kind;
        this.target = state;
        this.payload = checkerProvider;
    }

    public DispatchRunnable2Orphans(QuickActionsModule quickActionsModule, UiModeController uiModeController, int kind) {
        this.kind = kind;
        this.target = quickActionsModule;
        this.payload = uiModeController;
    }

    /**
     * Pairs with kind 17, the only case that reads an ImageResourceLoader. The request given here
     * is what run removes.
     */
    public DispatchRunnable2Orphans(ImageResourceLoader imageResourceLoader, PendingImageRequest request, int kind) {
        this.kind = kind;
        this.target = imageResourceLoader;
        this.payload = request;
    }
}
