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

/** Runs one of several deferred actions, selected by {@code kind}. */
public final class DispatchRunnable2
        implements Runnable {
    /**
     * Each constructor decides which argument goes into target and which into payload, and the
     * order differs between constructors. run() casts both fields back according to kind, so a
     * kind passed with the wrong constructor fails with a ClassCastException.
     */
    private final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Used with kind 0. The network is the target and the service is the payload.
     */
    public DispatchRunnable2(BugReportUploaderService service, Network network, int kind) {
        this.kind = kind;
        this.payload = service;
        this.target = network;
    }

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

    /**
     * Used with kind 2. Case 0 builds one of these on the main looper, passing the upload response
     * body as the code.
     */
    public DispatchRunnable2(BugReportUploaderService bugReportUploaderService, String code, int kind) {
        this.kind = kind;
        this.target = bugReportUploaderService;
        this.payload = code;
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

    public DispatchRunnable2(CompanionRelayCallback callback, String downloadId, int kind) {
        this.kind = kind;
        this.target = callback;
        this.payload = downloadId;
    }

    public DispatchRunnable2(IntentDataCapabilityModule intentDataCapabilityModule, CapabilityInfo protoInput, int kind) {
        this.kind = kind;
        this.target = intentDataCapabilityModule;
        this.payload = protoInput;
    }

    public DispatchRunnable2(RetailModeState state, Provider2 checkerProvider, int kind) {
        this.kind = kind;
        this.target = state;
        this.payload = checkerProvider;
    }

    public DispatchRunnable2(RecyclerItemAnimator recyclerItemAnimator, List list, int kind) {
        this.kind = kind;
        this.target = recyclerItemAnimator;
        this.payload = list;
    }

    public DispatchRunnable2(MultiTargetHolder ambientController, Runnable runnable, int kind) {
        this.kind = kind;
        this.target = ambientController;
        this.payload = runnable;
    }

    /**
     * Case 16 casts the target stored here to CompactStreamLayout, so the RecyclerView passed in
     * must be one.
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

    public DispatchRunnable2(QuickActionsModule quickActionsModule, UiModeController uiModeController, int kind) {
        this.kind = kind;
        this.target = quickActionsModule;
        this.payload = uiModeController;
    }

    public DispatchRunnable2(ImageResourceLoader imageResourceLoader, PendingImageRequest request, int kind) {
        this.kind = kind;
        this.target = imageResourceLoader;
        this.payload = request;
    }

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                // (Kind 20, removing an OOBE engine observer, is OobeObserverTask.)
                case 19: {
                    // After the loop the list is emptied and dropped from additionBatches, so the
                    // same batch is not started a second time.
                    Iterator<StreamViewHolder> iterator = ((List) this.payload).iterator();
                    while (iterator.hasNext()) {
                        StreamViewHolder viewHolder = iterator.next();
                        ((RecyclerItemAnimator) this.target).removingHolders.add(viewHolder);
                        RemoveAnimationListener removeAnimationListener = new RemoveAnimationListener((RecyclerItemAnimator) this.target, viewHolder);
                        // The duration comes from the same target object through another type.
                        long duration = ((my) this.target).h;
                        ViewPropertyAnimator viewPropertyAnimator = viewHolder.itemView.animate();
                        viewPropertyAnimator.alpha(1.0f).setDuration(duration).setListener(new CardAnimatorListener(removeAnimationListener, viewHolder, viewPropertyAnimator)).start();
                    }
                    ((List) this.payload).clear();
                    ((RecyclerItemAnimator) this.target).additionBatches.remove(this.payload);
                    return;
                }
                // After the loop the list is emptied and dropped from moveBatches, so the same
                // moves are not started a second time.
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
                        long duration = ((my) this.target).j;
                        // Translation is reset only on an axis that actually moved. For a move
                        // from (10, 40) to (10, 100), deltaX is 0, so X is left alone and deltaY
                        // is 60. Both deltas go to the listener.
                        int deltaX = toX - fromX;
                        int deltaY = toY - fromY;
                        ViewPropertyAnimator viewPropertyAnimator = viewHolder.itemView.animate();
                        if (deltaX != 0) {
                            viewPropertyAnimator.translationX(0.0f);
                        }
                        if (deltaY != 0) {
                            viewPropertyAnimator.translationY(0.0f);
                        }
                        viewPropertyAnimator.setDuration(duration).setListener(new MoveListener(moveAnimationListener, deltaX, viewHolder, deltaY, viewPropertyAnimator)).start();
                        ((RecyclerItemAnimator) this.target).changingHolders.add(holder);
                    }
                    ((List) this.payload).clear();
                    ((RecyclerItemAnimator) this.target).moveBatches.remove(this.payload);
                    return;
                }
                case 17: {
                    ((BlockingDeque) ((ImageResourceLoader) this.target).enabled).remove(this.payload);
                    return;
                }
                case 16: {
                    // When a scroll is still pending, the missing item is not dismissed.
                    if (!((CompactStreamLayout) this.target).pendingScroll) {
                        ((StreamScrollListener) this.payload).dismissMissingItem();
                    }
                    return;
                }
                case 15: {
                    // The collapse counts as ignored only when the icon sits at rest, is VISIBLE
                    // (0) and a shim is present. The offset animation runs in every case.
                    if (((StreamCard) this.payload).iconView.getTranslationY() == 0.0f && ((StreamCard) this.payload).iconView.getVisibility() == 0 && this.target != null) {
                        ((Shim) this.target).logEvent(WearEvent.HUN_COLLAPSED_IGNORED);
                    }
                    ((StreamCard) this.payload).animateOffset(500L);
                    return;
                }
                case 14: {
                    QuickActionsScrollView quickActionsScrollView = ((QuickActionsModule) this.target).views.quickActionsScrollView;
                    // Set before the layout is added, so the first layout pass performs the
                    // pending scroll.
                    quickActionsScrollView.pendingScrollOnLayout = true;
                    QuickActionsLayout quickActionsLayout = ((QuickActionsModule) this.target).layoutFactory.create(((QuickActionsModule) this.target).activity, quickActionsScrollView, ((QuickActionsModule) this.target).config, ((UiModeController) this.payload));
                    quickActionsScrollView.addView(quickActionsLayout.getContainer());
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
                    Preconditions.checkNotNull(((QuickActionsModule) this.target).controller);
                    ((QuickActionsModule) this.target).controller.bindPresenter();
                    ((QuickActionsModule) this.target).initialized = true;
                    if (((QuickActionsModule) this.target).pendingFromState != null && ((QuickActionsModule) this.target).pendingToState != null) {
                        ((AbstractTrayMode) this.target).onTransition(((QuickActionsModule) this.target).pendingFromState, ((QuickActionsModule) this.target).pendingToState);
                    }
                    if (((QuickActionsModule) this.target).pendingConfig != null) {
                        ((AbstractTrayMode) this.target).onConfigChanged(((QuickActionsModule) this.target).pendingConfig);
                    }
                    ((UiModeController) this.payload).post(new TrayInitializationEvent(DisplayMode.MODE_QUICK_SETTINGS));
                    return;
                }
                case 13: {
                    ((PayStemHandler) this.payload).fastPayOnlyPending = false;
                    ((PayStemHandler) this.payload).handleSinglePress((KeyEvent) this.target);
                    return;
                }
                case 12: {
                    ((IntentDataCapabilityModule) this.target).hasData = !((CapabilityInfo) this.payload).getNodes().isEmpty();
                    ((IntentDataCapabilityModule) this.target).eventBus.post(((IntentDataCapabilityModule) this.target).produceEvent());
                    return;
                }
                case 11: {
                    LocationOracleImpl locationOracleImpl = ((LocationUpdateCallback) this.payload).oracle;
                    // Held for the whole pass, so no request can be added or removed while this
                    // location is being delivered.
                    synchronized (locationOracleImpl.lock) {
                        Iterator iterator = locationOracleImpl.pendingRequests.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            ChannelStreamInfo channelStreamInfo = (ChannelStreamInfo) entry.getValue();
                            // A null stream entry skips unsubscribing, but its callback still
                            // receives the location.
                            if (channelStreamInfo != null) {
                                locationOracleImpl.locationClient.removeUpdates(channelStreamInfo);
                            }
                            LocationOracleImpl.deliverLocation((SettableFuture) entry.getKey(), (Location) this.target);
                        }
                        // Every request is answered once, then all of them are dropped.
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
                case 5: {
                    ((EmbeddedDownloadManager) ((CompanionRelayCallback) this.target).controller.listener).onDownloadError((String) this.payload, 105);
                    return;
                }
                case 4: {
                    MultiTargetHolder ambientController = (MultiTargetHolder) this.payload;
                    HomeHelper homeHelper = ((DefaultLauncherCtrl) ambientController.a).secondaryNotifier;
                    Context context = (Context) homeHelper.secondary;
                    LauncherItem launcherItem = (LauncherItem) this.target;
                    launcherItem.launch(context);
                    String className = launcherItem.getClassName();
                    String packageName = launcherItem.getPackageName();
                    // Only a launch whose class and package both match the settings component is
                    // logged as a settings launch. Every launch is still passed to recents.
                    if (AnimatorResources.objectsEqual(className, SettingsIntents.settingsComponent.getClassName()) && AnimatorResources.objectsEqual(packageName, SettingsIntents.settingsComponent.getPackageName())) {
                        ((Shim) homeHelper.primary).logEvent(WearEvent.LAUNCHER_LAUNCH_SETTINGS);
                    }
                    ((DefaultLauncherCtrl) ambientController.a).recentsPresenter.onItemLaunched(launcherItem);
                    return;
                }
                case 3: {
                    ((DelayedAmbientEntry) this.target).enterAmbient((MultiTargetHolder) this.payload);
                    return;
                }
                case 2: {
                    BugReportUploaderService bugReportUploaderService = (BugReportUploaderService) this.target;
                    String code = (String) this.payload;
                    // With no connected node the code cannot be relayed, so the service finishes
                    // with the code and false.
                    if (bugReportUploaderService.connectedNode == null) {
                        LogUtil.warn("BugReportUploader", "mPeerNode was null so couldn't send code to companion");
                        bugReportUploaderService.finishWithCode(code, false);
                        return;
                    }
                    ResultCallbackHandler resultCallbackHandler = new ResultCallbackHandler(bugReportUploaderService, code, 8);
                    hqe codeMap = new hqe();
                    // The code goes under the key bug_report_code. The result of the send is
                    // handled by a ResultCallbackHandler of kind 8.
                    codeMap.C("bug_report_code", code);
                    byte[] data = codeMap.K();
                    WearableHost.setCallback(Wearable.MessageApi.sendMessage(WearableHost.getSharedClient(), bugReportUploaderService.connectedNode.id, BugReportPaths.codePath, data), resultCallbackHandler);
                    return;
                }
                case 1: {
                    ((RetailModeState) this.target).retailMode = ((RetailModeChecker) ((Provider2) this.payload).get()).isRetailMode(ChannelContract.retailModeKey);
                    return;
                }
                case 0: {
                    BugReportUploaderService service = (BugReportUploaderService) this.payload;
                    Network network = (Network) this.target;
                    HttpURLConnection httpURLConnection = null;
                    try {
                        URL url = new URL("https://bugreport.example/bugreport/watchupload");
                        httpURLConnection = (HttpURLConnection) network.openConnection(url);
                        // Both flags are in seconds and the connection takes milliseconds, so a
                        // flag of 30 becomes 30000. A value above 2147483 overflows the int.
                        int timeoutSeconds = (Integer) WearFlags.bugreportConnectionTimeoutSeconds.get();
                        httpURLConnection.setConnectTimeout(timeoutSeconds * 1000);
                        timeoutSeconds = (Integer) WearFlags.bugreportReadTimeoutSeconds.get();
                        httpURLConnection.setReadTimeout(timeoutSeconds * 1000);
                        httpURLConnection.setDoOutput(true);
                        httpURLConnection.setRequestMethod("POST");
                        httpURLConnection.setRequestProperty("Content-Type", "application/octet-stream");
                        httpURLConnection.connect();
                        File file;
                        // Only reading the file reference is guarded by the lock. The file is
                        // opened and read outside it.
                        synchronized (service.fileLock) {
                            file = service.bugReportFile;
                        }
                        FileInputStream fileInputStream = new FileInputStream(file);
                        Throwable inputError = null;
                        try {
                            OutputStream outputStream = httpURLConnection.getOutputStream();
                            Throwable outputError = null;
                            try {
                                jlo.c(fileInputStream, outputStream);
                            }
                            catch (Throwable copyError) {
                                outputError = copyError;
                                throw outputError;
                            }
                            finally {
                                if (outputStream != null) {
                                    if (outputError != null) {
                                        try {
                                            outputStream.close();
                                        }
                                        catch (Throwable closeError) {
                                            AnimatorResources.addSuppressedException(outputError, closeError);
                                        }
                                    } else {
                                        outputStream.close();
                                    }
                                }
                            }
                        }
                        catch (Throwable writeError) {
                            inputError = writeError;
                            throw inputError;
                        }
                        finally {
                            if (inputError != null) {
                                try {
                                    fileInputStream.close();
                                }
                                catch (Throwable closeError) {
                                    AnimatorResources.addSuppressedException(inputError, closeError);
                                }
                            } else {
                                fileInputStream.close();
                            }
                        }
                        // Read after the request body is fully written and both streams are
                        // closed.
                        int responseCode = httpURLConnection.getResponseCode();
                        String responseMessage = httpURLConnection.getResponseMessage();
                        if (responseCode == 200) {
                            InputStream inputStream = httpURLConnection.getInputStream();
                            // The pattern \A matches only at the start of input, so the first
                            // token is the whole body. An empty body yields the empty string,
                            // which is still sent on as the code.
                            Scanner scanner = new Scanner(inputStream).useDelimiter("\\A");
                            String responseBody = scanner.hasNext() ? scanner.next() : "";
                            Looper looper = service.getMainLooper();
                            Handler handler = new Handler(looper);
                            // Posted to the main looper, so case 2 sends the code from the
                            // service's main thread.
                            DispatchRunnable2 sendCodeTask = new DispatchRunnable2(service, responseBody, 2);
                            handler.post(sendCodeTask);
                        } else {
                            LogUtil.warn("BugReportUploader", "Error uploading bug report: " + responseCode + " " + responseMessage);
                            // Both a non-200 response and any exception (including a negative
                            // timeout flag being rejected) end in the same postOnMainThread call.
                            service.postOnMainThread();
                        }
                    }
                    catch (Exception exception) {
                        LogUtil.warnWithThrowable("BugReportUploader", exception, "Failed to upload bug report");
                        service.postOnMainThread();
                    }
                    finally {
                        // The connection is null only if opening it failed. Otherwise it is always
                        // disconnected, whatever the outcome.
                        if (httpURLConnection != null) {
                            httpURLConnection.disconnect();
                        }
                    }
                    return;
                }
            }
        }
        catch (Throwable throwable) {
            // sneakyThrow never returns. The throw keyword only satisfies the compiler, so that a
            // checked exception leaves run() unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged, without wrapping checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
