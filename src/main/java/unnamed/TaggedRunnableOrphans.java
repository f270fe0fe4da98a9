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
 * The TaggedRunnable dispatch cases and constructors whose constructing classes are declared
 * nowhere (split from it): kinds 0-9, 18 and 19 (render batches, renderer updates, layout
 * bindings, thread factories, first-draw tracking, RPC sends, list item animations, the feature
 * manager), which no existing class constructs. Out of the build.
 */
public final class TaggedRunnableOrphans implements Runnable {
    private final int kind;
    public final Object payload;
    public final Object target;

    @Override
    public final void run() {
        int kind = this.kind;
        int i = 0;
        switch (this.kind) {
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
        }
    }

    public TaggedRunnableOrphans(RenderBatch renderBatch, AnimationBatch animationBatch, int kind) {super();this.kind=kind;this.target = renderBatch;this.payload = animationBatch;}
    public TaggedRunnableOrphans(RenderBatch renderBatch, Runnable runnable, int kind) {super();this.kind=kind;this.target = renderBatch;this.payload = runnable;}
    public TaggedRunnableOrphans(RendererUpdateTask updateTask, ValueProto valueProto, int kind) {super();this.kind=kind;this.payload = updateTask;this.target = valueProto;}
    public TaggedRunnableOrphans(LayoutRenderer renderer, DynamicBinding binding, int kind) {super();this.kind=kind;this.payload = renderer;this.target = binding;}
    public TaggedRunnableOrphans(ThreadFactoryConfig threadFactoryConfig, Runnable runnable, int kind) {super();this.kind=kind;this.target = threadFactoryConfig;this.payload = runnable;}
    public TaggedRunnableOrphans(FirstDrawTracker tracker, ViewTreeObserver.OnDrawListener onDrawListener, int kind) {super();this.kind=kind;this.payload = tracker;this.target = onDrawListener;}
    public TaggedRunnableOrphans(RpcSender rpcSender, String str, int kind) {super();this.kind=kind;this.target = rpcSender;this.payload = str;}
    public TaggedRunnableOrphans(ListItemAnimator itemAnimator, ArrayList arrayList, int kind) {super();this.kind=kind;this.target = itemAnimator;this.payload = arrayList;}
    public TaggedRunnableOrphans(ButtonListModel buttonListModel, Feature feature, int kind) {super();this.kind=kind;this.payload = buttonListModel;this.target = feature;}
}
