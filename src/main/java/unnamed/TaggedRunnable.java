package unnamed;

import androidx.collection.ArrayMap;
import com.google.android.gms.common.api.PendingResult;

import com.google.android.gms.wearable.Wearable;

import com.google.android.gms.common.api.GoogleApiClient;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.protocomm.channel.NodeApiProvider;
import com.google.android.clockwork.common.setup.wearable.SetupService;

import com.google.android.clockwork.common.stream.streammanager.ItemsCallback;
import java.util.ArrayList;
import java.util.List;
import android.support.v7.widget.RecyclerView;

/**
 * Runs one of several actions chosen by kind. The meaning of payload and target depends on the
 * constructor used.
 */
public final class TaggedRunnable implements Runnable {
    private final int kind;
    public final Object payload;
    public final Object target;

    @Override
    public final void run() {
        int kind = this.kind;
        int i = 0;
        switch (kind) {
            case 0:
                Object target = this.target;
                Object payload = this.payload;
                RenderBatch renderBatch = (RenderBatch) target;
                // This pairs with case 1. Each start adds one to pendingCount, and each end takes
                // one away.
                renderBatch.pendingCount++;
                renderBatch.state.activeItems.add(payload);
                break;
            case 1:
                Object target1 = this.target;
                Object payload1 = this.payload;
                RenderBatch renderBatch1 = (RenderBatch) target1;
                renderBatch1.pendingCount--;
                // Only the end that brings the count to zero clears the active items and runs the
                // completion runnable. Unpaired ends skip past zero and never run it.
                if (renderBatch1.pendingCount == 0) {
                    renderBatch1.state.activeItems.clear();
                    ((Runnable) payload1).run();
                    break;
                }
                break;
            case 2:
                Object target2 = this.target;
                Object payload2 = this.payload;
                ((RenderBatch) target2).state.queuedItems.add(payload2);
                break;
            case 3:
                Object payload3 = this.payload;
                Object target3 = this.target;
                MultiTargetHolder updateController = ((LayoutRenderer) payload3).updateController;
                DynamicBinding binding = (DynamicBinding) target3;
                ValueProto valueProto = binding.value;
                // A missing value is treated as the default instance. Any value case other than 2
                // sends a default typed value with the binding's key.
                if (valueProto == null) {
                    valueProto = ValueProto.DEFAULT_INSTANCE;
                }
                updateController.a(LayoutRenderer.createUpdate(valueProto.valueCase == 2 ? (TypedValueProto) valueProto.valueData : TypedValueProto.DEFAULT_INSTANCE, binding.key));
                break;
            case 4:
                Object payload4 = this.payload;
                Object target4 = this.target;
                RendererUpdateTask updateTask = (RendererUpdateTask) payload4;
                MultiTargetHolder updateController4 = updateTask.renderer.updateController;
                ValueProto valueProto4 = (ValueProto) target4;
                updateController4.a(LayoutRenderer.createUpdate(valueProto4.valueCase == 2 ? (TypedValueProto) valueProto4.valueData : TypedValueProto.DEFAULT_INSTANCE, updateTask.binding.key));
                break;
            case 5:
                if (((ThreadFactoryConfig) this.target).preventNetworkOperations) {
                    // The policy is installed on the running thread before the task, so any
                    // network access in the task kills the process.
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.payload).run();
                    break;
                } catch (Throwable th) {
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", th);
                    }
                    break;
                }
            case 6:
                StartupMetrics startupMetrics = StartupMetrics.getInstance();
                // This must run on the main thread. The draw listener is removed so the first-draw
                // work happens once, and queued pending actions are dropped.
                ThreadUtil.ensureMainThread();
                startupMetrics.firstDrawRecorded.set(true);
                ((FirstDrawTracker) this.payload).state.drawn = true;
                View trackedView = ((FirstDrawTracker) this.payload).view;
                Object target6 = this.target;
                trackedView.getViewTreeObserver().removeOnDrawListener((ViewTreeObserver.OnDrawListener) target6);
                ((FirstDrawTracker) this.payload).state.pendingActions.clear();
                break;
            case 7:
                Object target7 = this.target;
                String str = (String) this.payload;
                ((RpcSender) target7).send(str, 1);
                break;
            case 8:
                Object target8 = this.target;
                Object payload8 = this.payload;
                ((ItemsCallback) ((MultiTargetHolder) target8).a).deliver((List) payload8);
                break;
            case 9:
                Object payload9 = this.payload;
                Object target9 = this.target;
                FeatureKey featureKey = FeatureKeys.DEFAULT_KEY;
                ButtonListModel buttonListModel;
                ArrayMap itemArray;
                while (true) {
                    buttonListModel = (ButtonListModel) payload9;
                    itemArray = (ArrayMap) buttonListModel.features;
                    // This is a linear scan over the registered features. It throws before
                    // anything is put if any of them already has FeatureKeys.DEFAULT_KEY, so the
                    // list is left unchanged.
                    if (i >= itemArray.size()) {
                        break;
                    }
                    if (featureKey.equals(((Feature) itemArray.keyAt(i)).getKey())) {
                        String valueOf = String.valueOf(String.valueOf(featureKey));
                        StringBuilder sb = new StringBuilder(valueOf.length() + 27);
                        sb.append("Feature already registered: ");
                        sb.append(valueOf);
                        throw new IllegalStateException(sb.toString());
                    }
                    i++;
                }
                itemArray.put(target9, new FeatureState());
                buttonListModel.onFeatureAdded((Feature) target9);
                break;
            case 10:
                Object payload10 = this.payload;
                IndentingPrinter printer = (IndentingPrinter) this.target;
                ((HomeUpdateNotifController) payload10).dumpSessions(printer);
                break;
            case 11:
                LogUtil.debug("NodeApiProvider", "getConnectedNodes");
                ((NodeApiProvider) this.payload).ensureConnected();
                ((NodeApiProvider) this.payload).requestCount++;
                PendingResult contactHandle = Wearable.NodeApi.getConnectedNodes((GoogleApiClient) ((NodeApiProvider) this.payload).client);
                MultiTargetHolder nodesController = (MultiTargetHolder) this.target;
                contactHandle.setResultCallback(new ResultCallbackHandler(this, nodesController, 5));
                break;
            case 12:
                ((NodeApiProvider) this.payload).ensureConnected();
                // The node listener is registered only when the first callback is added, so
                // several callbacks share one registration.
                if (((List) ((NodeApiProvider) this.payload).callbacks).isEmpty()) {
                    NodeApiProvider provider = (NodeApiProvider) this.payload;
                    Object client = provider.client;
                    Object nodeListener = provider.nodeListener;
                    Wearable.NodeApi.addListener((GoogleApiClient) client, (NodeListener) nodeListener);
                }
                ((List) ((NodeApiProvider) this.payload).callbacks).add(this.target);
                LogUtil.debug("NodeApiProvider", "adding callback");
                break;
            case 13:
                LogUtil.debug("NodeApiProvider", "removing callback");
                ((List) ((NodeApiProvider) this.payload).callbacks).remove(this.target);
                // The callback is removed before the emptiness check. The listener is unregistered
                // only after the last callback goes, and only while the client is connected.
                if (((List) ((NodeApiProvider) this.payload).callbacks).isEmpty() && ((GoogleApiClient) ((NodeApiProvider) this.payload).client).isConnected()) {
                    NodeApiProvider provider13 = (NodeApiProvider) this.payload;
                    Object client13 = provider13.client;
                    Object nodeListener13 = provider13.nodeListener;
                    GoogleApiClient apiClient = (GoogleApiClient) client13;
                    apiClient.execute(new RemoveNodeListenerCall(apiClient, (NodeListener) nodeListener13));
                }
                ((NodeApiProvider) this.payload).releaseIfIdle();
                break;
            case 14:
                Object payload14 = this.payload;
                Object target14 = this.target;
                LogUtil.debugFormat("SetupService", "onCommandComplete: %s", target14);
                ContentResolver contentResolver = ((SetupService) ((MultiTargetHolder) payload14).a).getContentResolver();
                StatusRecord statusRecord = (StatusRecord) target14;
                int type = statusRecord.type;
                long requestTime = statusRecord.time;
                // Keeps the command type and request time and writes state 2 for the finished
                // command.
                StatusRecord completed = new StatusRecord(type, 2, requestTime);
                ContentValues contentValues = new ContentValues();
                contentValues.put("command", Integer.valueOf(completed.type));
                contentValues.put("command_state", Integer.valueOf(completed.state));
                contentValues.put("request_time", Long.valueOf(completed.time));
                contentResolver.update(SetupUris.COMMANDS_URI, contentValues, null, null);
                break;
            case 15:
                MultiTargetHolder ambientMode$AmbientController = (MultiTargetHolder) this.payload;
                Object target15 = this.target;
                // A callback from a connection other than the service's current one is logged and
                // ignored. Cases 16 and 17 apply the same rule.
                if (((SetupService) ambientMode$AmbientController.a).connection != target15) {
                    LogUtil.debug("SetupService", "onConnected from other connection. ignoring");
                    break;
                } else {
                    LogUtil.debugFormat("SetupService", "onConnected: %s", target15);
                    ContentValues contentValues2 = new ContentValues();
                    contentValues2.put("connection_established", Integer.valueOf(1));
                    ((SetupService) ambientMode$AmbientController.a).getContentResolver().update(SetupUris.CONNECTION_ESTABLISHED_URI, contentValues2, null, null);
                    break;
                }
            case 16:
                MultiTargetHolder ambientMode$AmbientController2 = (MultiTargetHolder) this.payload;
                SetupService setupService = (SetupService) ambientMode$AmbientController2.a;
                if (setupService.connection != this.target) {
                    LogUtil.debug("SetupService", "onError from other connection. ignoring");
                    break;
                } else {
                    LogUtil.debug("SetupService", "error. stopping");
                    // The stop is posted to the service handler rather than run inline.
                    setupService.handler.post(new ControllerTask(ambientMode$AmbientController2, 10));
                    break;
                }
            case 17:
                MultiTargetHolder ambientMode$AmbientController3 = (MultiTargetHolder) this.payload;
                SetupService setupService2 = (SetupService) ambientMode$AmbientController3.a;
                if (setupService2.connection != this.target) {
                    LogUtil.debug("SetupService", "onComplete from other connection. ignoring");
                    break;
                } else {
                    LogUtil.debug("SetupService", "setup complete. stopping");
                    setupService2.handler.post(new ControllerTask(ambientMode$AmbientController3, 9));
                    break;
                }
            case 18:
                Object payload18 = this.payload;
                // The size is read once. Each holder joins runningMoves before its animation
                // starts, so its end listener can find it.
                int size = ((List) payload18).size();
                while (i < size) {
                    MoveInfo moveInfo = (MoveInfo) ((List) payload18).get(i);
                    Object target18 = this.target;
                    RecyclerView.ViewHolder recyclerHolder = moveInfo.holder;
                    int fromX = moveInfo.fromX;
                    int fromY = moveInfo.fromY;
                    int toX = moveInfo.toX;
                    int toY = moveInfo.toY;
                    ListItemAnimator itemAnimator = (ListItemAnimator) target18;
                    ViewPropertyAnimator moveAnimator = itemAnimator.prepareMoveAnimator(recyclerHolder, fromX, fromY, toX, toY);
                    itemAnimator.runningMoves.add(recyclerHolder);
                    moveAnimator.setDuration(((BaseItemAnimator) target18).moveDuration).setListener(new MoveAnimationListener(itemAnimator, recyclerHolder, moveAnimator)).start();
                    i++;
                }
                ((ArrayList) this.payload).clear();
                ((ListItemAnimator) this.target).pendingMoveBatches.remove(this.payload);
                break;
            case 19:
                Object payload19 = this.payload;
                int size2 = ((List) payload19).size();
                for (; i < size2; i++) {
                    ChangeInfo changeInfo = (ChangeInfo) ((List) payload19).get(i);
                    Object target19 = this.target;
                    RecyclerView.ViewHolder oldHolder = changeInfo.oldHolder;
                    // A change may lack an old or a new holder. Each side animates only when its
                    // view exists.
                    View oldView = oldHolder == null ? null : oldHolder.view;
                    RecyclerView.ViewHolder newHolder = changeInfo.newHolder;
                    View newView = newHolder != null ? newHolder.view : null;
                    if (oldView != null) {
                        ListItemAnimator itemAnimator2 = (ListItemAnimator) target19;
                        ViewPropertyAnimator oldAnimator = itemAnimator2.prepareOldHolderAnimator(oldHolder);
                        oldAnimator.setDuration(((BaseItemAnimator) target19).changeDuration);
                        itemAnimator2.runningChanges.add(oldHolder);
                        // The old view slides by the move delta. Going from x 10 to x 40, it moves
                        // 30.
                        oldAnimator.translationX(changeInfo.toX - changeInfo.fromX);
                        oldAnimator.translationY(changeInfo.toY - changeInfo.fromY);
                        oldAnimator.setListener(new ChangeOldAnimationListener(itemAnimator2, oldHolder, oldAnimator, oldView)).start();
                    }
                    if (newView != null) {
                        ListItemAnimator itemAnimator3 = (ListItemAnimator) target19;
                        ViewPropertyAnimator newAnimator = itemAnimator3.prepareNewHolderAnimator(newHolder);
                        itemAnimator3.runningChanges.add(newHolder);
                        // The new view animates from its current offset back to its resting
                        // position.
                        newAnimator.translationX(0.0f).translationY(0.0f);
                        newAnimator.setDuration(((BaseItemAnimator) target19).changeDuration);
                        newAnimator.setListener(new ChangeNewAnimationListener(itemAnimator3, newHolder, newAnimator)).start();
                    }
                }
                ((ArrayList) this.payload).clear();
                ((ListItemAnimator) this.target).pendingChangeBatches.remove(this.payload);
                break;
            // Every kind above 19 runs pending add animations, with the same bookkeeping as the
            // move batch.
            default:
                Object payloadDefault = this.payload;
                int size3 = ((List) payloadDefault).size();
                while (i < size3) {
                    RecyclerView.ViewHolder addedHolder = (RecyclerView.ViewHolder) ((List) payloadDefault).get(i);
                    Object targetDefault = this.target;
                    ListItemAnimator itemAnimator4 = (ListItemAnimator) targetDefault;
                    ViewPropertyAnimator addAnimator = itemAnimator4.prepareAddAnimator(addedHolder);
                    itemAnimator4.runningAdds.add(addedHolder);
                    addAnimator.setDuration(((BaseItemAnimator) targetDefault).addDuration).setListener(new AddAnimationListener(itemAnimator4, addedHolder, addAnimator)).start();
                    i++;
                }
                ((ArrayList) this.payload).clear();
                ((ListItemAnimator) this.target).pendingAddBatches.remove(this.payload);
                break;
        }
    }

    public TaggedRunnable(MultiTargetHolder ambientMode$AmbientController, SetupConnection connection, int kind) {super();this.kind=kind;this.payload = ambientMode$AmbientController;this.target = connection;}
    public TaggedRunnable(MultiTargetHolder ambientMode$AmbientController, StatusRecord statusRecord, int kind) {super();this.kind=kind;this.payload = ambientMode$AmbientController;this.target = statusRecord;}
    public TaggedRunnable(MultiTargetHolder ambientModeSupport$AmbientController, List list, int kind) {super();this.kind=kind;this.target = ambientModeSupport$AmbientController;this.payload = list;}
    public TaggedRunnable(RenderBatch renderBatch, AnimationBatch animationBatch, int kind) {super();this.kind=kind;this.target = renderBatch;this.payload = animationBatch;}
    public TaggedRunnable(RenderBatch renderBatch, Runnable runnable, int kind) {super();this.kind=kind;this.target = renderBatch;this.payload = runnable;}
    public TaggedRunnable(RendererUpdateTask updateTask, ValueProto valueProto, int kind) {super();this.kind=kind;this.payload = updateTask;this.target = valueProto;}
    public TaggedRunnable(LayoutRenderer renderer, DynamicBinding binding, int kind) {super();this.kind=kind;this.payload = renderer;this.target = binding;}
    public TaggedRunnable(ThreadFactoryConfig threadFactoryConfig, Runnable runnable, int kind) {super();this.kind=kind;this.target = threadFactoryConfig;this.payload = runnable;}
    public TaggedRunnable(FirstDrawTracker tracker, ViewTreeObserver.OnDrawListener onDrawListener, int kind) {super();this.kind=kind;this.payload = tracker;this.target = onDrawListener;}
    public TaggedRunnable(RpcSender rpcSender, String str, int kind) {super();this.kind=kind;this.target = rpcSender;this.payload = str;}
    public TaggedRunnable(ListItemAnimator itemAnimator, ArrayList arrayList, int kind) {super();this.kind=kind;this.target = itemAnimator;this.payload = arrayList;}
    public TaggedRunnable(ButtonListModel buttonListModel, Feature feature, int kind) {super();this.kind=kind;this.payload = buttonListModel;this.target = feature;}
    public TaggedRunnable(HomeUpdateNotifController homeUpdateNotifController, IndentingPrinter printer, int kind) {super();this.kind=kind;this.payload = homeUpdateNotifController;this.target = printer;}
    public TaggedRunnable(NodeApiProvider provider, MultiTargetHolder ambientMode$AmbientController, int kind) {super();this.kind=kind;this.payload = provider;this.target = ambientMode$AmbientController;}
}
