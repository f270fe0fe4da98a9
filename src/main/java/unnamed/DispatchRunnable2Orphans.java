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
 * The DispatchRunnable2 kinds that no existing class constructs (0 and 2, the bug report upload; 1,
 * retail mode; 5, embedded download error; 14, quick actions layout; 17, pending image request) and
 * whose types are declared nowhere, with their constructors (split from it). Out of the build.
 */
public final class DispatchRunnable2Orphans implements Runnable {
    private final int kind;
    public final Object target;
    public final Object payload;

    public final void run() {
            switch (this.kind) {
                case 17: {
                    ((BlockingDeque) ((ImageResourceLoader) this.target).enabled).remove(this.payload);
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
                case 5: {
                    ((EmbeddedDownloadManager) ((CompanionRelayCallback) this.target).controller.listener).onDownloadError((String) this.payload, 105);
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

    /**
     * Used with kind 0. The network is the target and the service is the payload.
     */
    public DispatchRunnable2Orphans(BugReportUploaderService service, Network network, int kind) {
        this.kind = kind;
        this.payload = service;
        this.target = network;
    }

    /**
     * Used with kind 2. Case 0 builds one of these on the main looper, passing the upload response
     * body as the code.
     */
    public DispatchRunnable2Orphans(BugReportUploaderService bugReportUploaderService, String code, int kind) {
        this.kind = kind;
        this.target = bugReportUploaderService;
        this.payload = code;
    }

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

    public DispatchRunnable2Orphans(ImageResourceLoader imageResourceLoader, PendingImageRequest request, int kind) {
        this.kind = kind;
        this.target = imageResourceLoader;
        this.payload = request;
    }
}
