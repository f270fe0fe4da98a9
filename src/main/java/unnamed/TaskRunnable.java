/*
 * Bundles one of twenty-one small deferred actions into a Runnable: fragment transition steps,
 * item move, change and add animations, a swipe-to-remove of a favorite watch face, font and
 * lifecycle callbacks, table invalidation and wrapped tasks. Each constructor stores an opcode and
 * two arguments, and run() switches on the opcode and casts the arguments to the types that branch
 * expects. Which argument lands in firstArg and which in secondArg depends on the overload used,
 * so the opcode must match the constructor that built the task. The swipe branch reposts the same
 * instance until animations settle, and the wrapped-task branches signal completion in a finally
 * block.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.google.protobuf.GeneratedMessageLite;

import android.app.Application;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.sysui.backend.watchface.SysUiWatchFaceInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 19 pick a case, and any other value falls to the
     * dispatch branch.
     */
    private final int opcode;
    /**
     * Its type depends on the opcode and the constructor used. run() casts it without checking, so
     * a mismatch raises ClassCastException only when the task runs.
     */
    public final Object firstArg;
    public final Object secondArg;

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0:
                Object obj = this.secondArg;
                Object obj2 = this.firstArg;
                // Both arguments must be non-null. The Kotlin check throws before the transition
                // is completed if either is missing.
                Intrinsics.checkNotNullParameter(obj, "$transitionInfo");
                Intrinsics.checkNotNullParameter(obj2, "$operation");
                ((TransitionInfo) obj).complete();
                // The verbose message is built only when logging at level 2 is enabled, so the
                // string work is skipped otherwise.
                if (CallbackOwner.isLoggable(2)) {
                    Log.v("FragmentManager", TimerEvent.wrapObject(obj2, "Transition for operation ", " has completed"));
                    return;
                }
                return;
            case 1:
                Object obj3 = this.firstArg;
                Rect rect = (Rect) this.secondArg;
                // Fills the Rect from secondArg in place with the view's on-screen bounds rather
                // than returning a value.
                TransitionImpl.getBoundsOnScreen((View) obj3, rect);
                return;
            case 2:
                Object obj4 = this.firstArg;
                Object obj5 = this.secondArg;
                Intrinsics.checkNotNullParameter(obj5, "$operation");
                // An operation no longer in the list is left alone, so running this task again
                // after it was removed does not finish it a second time.
                if (((List) obj4).contains(obj5)) {
                    ((List) obj4).remove(obj5);
                    OperationSet.finishOperation((FragmentOperation) obj5);
                    return;
                }
                return;
            case 3:
                OperationSet operationSet = (OperationSet) this.firstArg;
                Object obj6 = this.secondArg;
                // The effect clears the fragment's view only while the operation is still pending.
                // Once it has left the pending list, nothing is touched.
                if (operationSet.pending.contains(obj6)) {
                    FragmentOperation fragmentOperation = (FragmentOperation) obj6;
                    OperationEffect operationEffect = fragmentOperation.effect;
                    View view = fragmentOperation.fragment.view;
                    Intrinsics.checkNotNullExpressionValue(view, "operation.fragment.mView");
                    operationEffect.clearView(view);
                    return;
                }
                return;
            case 4:
                OperationSet operationSet2 = (OperationSet) this.firstArg;
                Object obj7 = this.secondArg;
                // Drops the operation from both the pending and tracked collections, so neither
                // refers to it afterwards.
                operationSet2.pending.remove(obj7);
                operationSet2.tracked.remove(obj7);
                return;
            case 5:
                Object obj8 = this.secondArg;
                Object obj9 = this.firstArg;
                // The finally block advances the serial executor even when the task throws, so one
                // failing task cannot stall the tasks queued behind it.
                try {
                    ((Runnable) obj9).run();
                    return;
                } finally {
                    ((SerialExecutor) obj8).scheduleNext();
                }
            case 6:
                Object obj10 = this.firstArg;
                // Size is read once, and the batch list is cleared only after the loop. After
                // every move has started, the list is emptied and removed from pendingMoves.
                int size = ((List) obj10).size();
                for (int i = 0; i < size; i++) {
                    MoveInfo moveInfo = (MoveInfo) ((List) obj10).get(i);
                    Object obj11 = this.secondArg;
                    RecyclerView.ViewHolder recyclerHolder = moveInfo.holder;
                    int i2 = moveInfo.fromX;
                    int i3 = moveInfo.fromY;
                    int i4 = moveInfo.toX;
                    int i5 = moveInfo.toY;
                    View view2 = recyclerHolder.itemView;
                    // The deltas also go to the listener. For example, fromX 10 and toX 30 give
                    // 20, so translationX is animated back to 0. An axis with a zero delta gets no
                    // translation animation.
                    int i6 = i4 - i2;
                    int i7 = i5 - i3;
                    if (i6 != 0) {
                        view2.animate().translationX(0.0f);
                    }
                    if (i7 != 0) {
                        view2.animate().translationY(0.0f);
                    }
                    ViewPropertyAnimator animate = view2.animate();
                    // secondArg is cast both to AnimationSet and to CustomItemAnimator, so the
                    // same object must be an instance of both.
                    AnimationSet animationSet = (AnimationSet) obj11;
                    animationSet.movingHolders.add(recyclerHolder);
                    animate.setDuration(((CustomItemAnimator) obj11).moveDuration).setListener(new MoveListener(animationSet, recyclerHolder, i6, view2, i7, animate)).start();
                }
                ((ArrayList) this.firstArg).clear();
                ((AnimationSet) this.secondArg).pendingMoves.remove(this.firstArg);
                return;
            case 7:
                Object obj12 = this.firstArg;
                int size2 = ((List) obj12).size();
                for (int i8 = 0; i8 < size2; i8++) {
                    ChangeInfo changeInfo = (ChangeInfo) ((List) obj12).get(i8);
                    Object obj13 = this.secondArg;
                    RecyclerView.ViewHolder recyclerHolder2 = changeInfo.oldHolder;
                    View view3 = null;
                    // Either holder of a change may be null, and the null side is skipped. A
                    // change with only a new holder just animates that view in.
                    View view4 = recyclerHolder2 == null ? null : recyclerHolder2.itemView;
                    RecyclerView.ViewHolder recyclerHolder3 = changeInfo.newHolder;
                    if (recyclerHolder3 != null) {
                        view3 = recyclerHolder3.itemView;
                    }
                    if (view4 != null) {
                        ViewPropertyAnimator duration = view4.animate().setDuration(((CustomItemAnimator) obj13).changeDuration);
                        AnimationSet animationSet2 = (AnimationSet) obj13;
                        animationSet2.changingHolders.add(changeInfo.oldHolder);
                        // The old view slides by the full move and fades out. For example, fromX 0
                        // and toX 50 shift it by 50 pixels while its alpha drops to 0.
                        duration.translationX((float) (changeInfo.toX - changeInfo.fromX));
                        duration.translationY((float) (changeInfo.toY - changeInfo.fromY));
                        duration.alpha(0.0f).setListener(new ViewAnimatorListener(animationSet2, changeInfo, duration, view4)).start();
                    }
                    if (view3 != null) {
                        // The new view slides from its current offset back to 0 and fades to full
                        // alpha over the same change duration.
                        ViewPropertyAnimator animate2 = view3.animate();
                        AnimationSet animationSet3 = (AnimationSet) obj13;
                        animationSet3.changingHolders.add(changeInfo.newHolder);
                        animate2.translationX(0.0f).translationY(0.0f).setDuration(((CustomItemAnimator) obj13).changeDuration).alpha(1.0f).setListener(new ChangeListener(animationSet3, changeInfo, animate2, view3)).start();
                    }
                }
                ((ArrayList) this.firstArg).clear();
                ((AnimationSet) this.secondArg).pendingChanges.remove(this.firstArg);
                return;
            case 8:
                Object obj14 = this.firstArg;
                // Each added item fades to alpha 1 over addDuration. Afterwards the batch is
                // emptied and removed from pendingAdditions.
                int size3 = ((List) obj14).size();
                for (int i9 = 0; i9 < size3; i9++) {
                    RecyclerView.ViewHolder recyclerHolder4 = (RecyclerView.ViewHolder) ((List) obj14).get(i9);
                    Object obj15 = this.secondArg;
                    View view5 = recyclerHolder4.itemView;
                    ViewPropertyAnimator animate3 = view5.animate();
                    AnimationSet animationSet4 = (AnimationSet) obj15;
                    animationSet4.addingHolders.add(recyclerHolder4);
                    animate3.alpha(1.0f).setDuration(((CustomItemAnimator) obj15).addDuration).setListener(new AddListener(animationSet4, recyclerHolder4, view5, animate3)).start();
                }
                ((ArrayList) this.firstArg).clear();
                ((AnimationSet) this.secondArg).pendingAdditions.remove(this.firstArg);
                return;
            case 9:
                RecyclerView recyclerView = ((SwipeTouchHelper) this.firstArg).recyclerView;
                // Nothing happens unless the helper still has a recycler view and recyclerView.q
                // is true.
                if (recyclerView != null && recyclerView.q) {
                    Object obj16 = this.secondArg;
                    SwipeAnimation animation = (SwipeAnimation) obj16;
                    // A canceled swipe, or a holder whose layout position is -1, ends the task
                    // without removing anything.
                    if (!animation.canceled && animation.holder.layoutPosition() != -1) {
                        CustomItemAnimator itemAnimator = ((SwipeTouchHelper) this.firstArg).recyclerView.D;
                        boolean isRunning = itemAnimator == null ? false : itemAnimator.isRunning();
                        // While the item animator is running, the same task is posted back to the
                        // recycler view and retried later instead of removing now.
                        if (isRunning) {
                            RecyclerView recyclerView2 = ((SwipeTouchHelper) this.firstArg).recyclerView;
                            recyclerView2.post(this);
                            return;
                        }
                        SwipeTouchHelper helper = (SwipeTouchHelper) this.firstArg;
                        int size4 = helper.recoverAnimations.size();
                        int i10 = 0;
                        // Scans the recover animations in order. Only when the index passes the
                        // end, meaning all of them had ended, does the removal below run.
                        while (true) {
                            if (i10 >= size4) {
                                SwipeAnimation animation2 = (SwipeAnimation) obj16;
                                RecyclerView.ViewHolder recyclerHolder5 = animation2.holder;
                                SwipeCallbackBase callbackBase = ((SwipeTouchHelper) this.firstArg).callback;
                                int adapterPosition = recyclerHolder5.adapterPosition();
                                // An adapter position of -1 stops here, since it cannot index the
                                // watch face list.
                                if (adapterPosition == -1) {
                                    return;
                                }
                                SwipeCallback swipeCallback = (SwipeCallback) callbackBase;
                                // The swiped adapter position picks which favorite watch face is
                                // removed.
                                SysUiWatchFaceInfo info = (SysUiWatchFaceInfo) swipeCallback.adapter.watchFaces.get(adapterPosition);
                                MultiTargetHolder controller = swipeCallback.adapter.owner.ambientController;
                                UsageLogger usageLogger = ((WatchFacePickerController) controller.a).usageLogger;
                                // Usage is counted only when the logger has started. The new count
                                // is read from the current message and incremented before the copy
                                // below.
                                if (!usageLogger.isNotStarted()) {
                                    Object session = usageLogger.session;
                                    GeneratedMessageLite.Builder builder = (EntryDisplayBuilder) session;
                                    int removeCount = ((EntryDisplay) builder.message).count + 1;
                                    GeneratedMessageLite.Builder sessionBuilder = (GeneratedMessageLite.Builder) session;
                                    // Copy the message before editing it when it is not mutable.
                                    if ((sessionBuilder.message.flags & 0x80000000) == 0) {
                                        sessionBuilder.copyOnWrite();
                                    }
                                    EntryDisplay entryDisplay = (EntryDisplay) builder.message;
                                    // Sets bit 0x40 of bitField0 together with the new count
                                    // value.
                                    entryDisplay.bitField0 |= 0x40;
                                    entryDisplay.count = removeCount;
                                }
                                // The index is taken before removal so that a neighbour can be
                                // selected afterwards.
                                int indexOf = ((WatchFacePickerController) controller.a).favorites.indexOf(info);
                                ((WatchFacePickerController) controller.a).favorites.remove(info);
                                ((WatchFacePickerController) controller.a).notifyFavoritesChangedByUser();
                                WatchFacePickerController watchFacePickerController = (WatchFacePickerController) controller.a;
                                List<SysUiWatchFaceInfo> list = watchFacePickerController.favorites;
                                if (!list.isEmpty()) {
                                    // Selects the item that moved into the removed slot, or the
                                    // new last item. Removing index 2 of 3 leaves size 2 and
                                    // selects min(2, 1) = 1, while removing index 0 selects the
                                    // new index 0. An empty list selects nothing.
                                    watchFacePickerController.selectWatchFace(list.get(Math.min(indexOf, list.size() - 1)));
                                }
                                ((WatchFacePickerController) controller.a).backend.removeFavorite(info);
                                ((WatchFacePickerController) controller.a).resetExitTimeout();
                                // The adapter's listener is told last, after the favorites, the
                                // backend and the exit timeout have been updated.
                                swipeCallback.adapter.listener.notifyRemoved(info);
                                return;
                            } else if (!((SwipeAnimation) helper.recoverAnimations.get(i10)).ended) {
                                // Wait until every recover animation has ended.
                                ((SwipeTouchHelper) this.firstArg).recyclerView.post(this);
                                return;
                            } else {
                                i10++;
                            }
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            // The (LifecycleHolder, Object) constructor puts the holder in secondArg and the event
            // in firstArg, and this branch stores that event as lastEvent.
            case 10:
                ((LifecycleHolder) this.secondArg).lastEvent = this.firstArg;
                return;
            // Removes the lifecycle callbacks held in firstArg from the Application held in
            // secondArg.
            case 11:
                ((Application) this.secondArg).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) this.firstArg);
                return;
            case 12:
                try {
                    // Prefers the method that also takes a reason string when it was found.
                    // Otherwise it calls the two-argument form with false.
                    if (ActivityRecreatorHelper.stopMethodWithReason == null) {
                        ActivityRecreatorHelper.stopMethod.invoke(this.secondArg, new Object[]{this.firstArg, false});
                        return;
                    }
                    ActivityRecreatorHelper.stopMethodWithReason.invoke(this.secondArg, new Object[]{this.firstArg, Boolean.FALSE, "AppCompat recreation"});
                    return;
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown. Subclasses and other messages are swallowed.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                    return;
                } catch (Throwable e2) {
                    // Other throwables, such as the checked exceptions Method.invoke declares, are
                    // logged, and the task returns normally.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e2);
                    return;
                }
            case 13:
                Object obj17 = this.firstArg;
                // The typeface in secondArg goes straight to the callback in firstArg.
                Typeface typeface = (Typeface) this.secondArg;
                ((FontCallback) obj17).onTypefaceLoaded(typeface);
                return;
            case 14:
                Object obj18 = this.firstArg;
                Object obj19 = this.secondArg;
                Object obj20 = ((Shim) obj18).delegate;
                // A shim without a delegate drops the typeface silently.
                if (obj20 != null) {
                    ((FontCallback) obj20).onTypefaceLoaded((Typeface) obj19);
                    return;
                }
                return;
            // Hands firstArg to the callback held in secondArg.
            case 15:
                ((FragmentCallback) this.secondArg).accept(this.firstArg);
                return;
            case 16:
                Object obj21 = this.firstArg;
                Object obj22 = this.secondArg;
                // String.valueOf turns a null argument into "null" instead of failing the
                // concatenation.
                String concat = "Policy violation with PENALTY_DEATH in ".concat(String.valueOf(obj21));
                Throwable th = (Throwable) obj22;
                Log.e("FragmentStrictMode", concat, th);
                // rethrow always throws, so the outer throw only satisfies the compiler. The
                // original throwable, checked or not, propagates unwrapped after being logged.
                throw rethrow(th);
            case 17:
                Object obj23 = this.secondArg;
                Object obj24 = this.firstArg;
                LoaderState loaderState = (LoaderState) obj23;
                if (loaderState.isReady()) {
                    loaderState.complete();
                } else {
                    loaderState.start(obj24);
                }
                // State becomes 3 after either completion or start, whatever those calls left
                // there.
                loaderState.state = 3;
                return;
            case 18:
                Object obj25 = this.secondArg;
                Object[] objArr = (Object[]) this.firstArg;
                Intrinsics.checkNotNullParameter(objArr, "$tables");
                ObserverRegistry registry = ((InvalidationHolder) obj25).registry;
                // Arrays.copyOf keeps the runtime array type, so the cast to String[] works only
                // because the constructor received a String[].
                String[] strArr = (String[]) Arrays.copyOf(objArr, objArr.length);
                Intrinsics.checkNotNullParameter(strArr, "tables");
                // Holding the observers lock keeps the collection from changing during iteration.
                // onInvalidated is therefore called while this lock is held.
                synchronized (registry.observers) {
                    for (Map.Entry entry : (Iterable<Map.Entry>) registry.observers) {
                        Intrinsics.checkNotNullExpressionValue(entry, "(observer, wrapper)");
                        TableObserver tableObserver = (TableObserver) entry.getKey();
                        ObserverWrapper observerWrapper = (ObserverWrapper) entry.getValue();
                        // Closed observers are skipped and get no notification.
                        if (!tableObserver.isClosed()) {
                            Intrinsics.checkNotNullParameter(strArr, "tables");
                            Set set;
                            matched:
                            switch (((String[]) observerWrapper.tableNames).length) {
                                // An observer watching no tables never matches.
                                case 0:
                                    set = EmptySetHolder.EMPTY;
                                    break;
                                case 1:
                                    for (String str : strArr) {
                                        // With one watched table, any equal invalidated name
                                        // yields the wrapper's precomputed result set. If none
                                        // matches, the empty set is used.
                                        if (Intrinsics.areEqual(str, ((String[]) observerWrapper.tableNames)[0])) {
                                            set = (Set) observerWrapper.result;
                                            break matched;
                                        }
                                    }
                                    set = EmptySetHolder.EMPTY;
                                    break;
                                default:
                                    // Collects watched names that also appear among the
                                    // invalidated ones. For example, watched {a, b, c} and
                                    // invalidated {b, d} give {b}, and repeated names collapse in
                                    // the set.
                                    Set obtain = SetPool.obtain();
                                    for (String str2 : strArr) {
                                        Object obj26 = observerWrapper.tableNames;
                                        int length2 = ((String[]) obj26).length;
                                        for (int i12 = 0; i12 < length2; i12++) {
                                            String str3 = ((String[]) obj26)[i12];
                                            if (Intrinsics.areEqual(str3, str2)) {
                                                obtain.add(str3);
                                            }
                                        }
                                    }
                                    // The pooled set is copied into a new HashSet before being
                                    // handed back through release, so observers receive an object
                                    // the pool was not given.
                                    set = new HashSet(obtain);
                                    SetPool.release(obtain);
                                    break;
                            }
                            // Observers are notified only when at least one of their tables
                            // matched.
                            if (!set.isEmpty()) {
                                ((TableObserver) observerWrapper.observer).onInvalidated(set);
                            }
                        }
                    }
                }
                return;
            case 19:
                Object obj27 = this.secondArg;
                Object obj28 = this.firstArg;
                Intrinsics.checkNotNullParameter(obj28, "$command");
                // finishTask runs in finally, so the command task is finished even when the
                // command throws.
                try {
                    ((Runnable) obj28).run();
                    return;
                } finally {
                    ((CommandTask) obj27).finishTask();
                }
            // Any opcode not listed above lands here and passes firstArg to the dispatcher of the
            // DispatchTarget in secondArg.
            default:
                Object obj29 = this.secondArg;
                Object obj30 = this.firstArg;
                ((DispatchTarget) obj29).dispatcher.dispatch(obj30);
                return;
        }
    }

    /**
     * Each overload fixes which argument goes into which field. run() casts by opcode, so the
     * opcode passed must name a case that expects this layout; this one puts the callback in
     * firstArg and the typeface in secondArg.
     */
    public TaskRunnable(FontCallback fontCallback, Typeface typeface, int i) {
        this.opcode = i;
        this.firstArg = fontCallback;
        this.secondArg = typeface;
    }

    public TaskRunnable(FragmentCallback fragmentCallback, Object obj, int i) {
        this.opcode = i;
        this.secondArg = fragmentCallback;
        this.firstArg = obj;
    }

    public TaskRunnable(Application application, LifecycleHolder lifecycleHolder, int i) {
        this.opcode = i;
        this.secondArg = application;
        this.firstArg = lifecycleHolder;
    }

    /**
     * Used with the bounds branch: the view in firstArg, the Rect to fill in secondArg.
     */
    public TaskRunnable(View view, Rect rect, int i) {
        this.opcode = i;
        this.firstArg = view;
        this.secondArg = rect;
    }

    /**
     * Used with the loader branch: the state in secondArg and the value for start in firstArg.
     */
    public TaskRunnable(LoaderState loaderState, Object obj, int i) {
        this.opcode = i;
        this.secondArg = loaderState;
        this.firstArg = obj;
    }

    /**
     * Used with the invalidation branch: the table names in firstArg, the holder of the observer
     * registry in secondArg.
     */
    public TaskRunnable(InvalidationHolder invalidationHolder, String[] strArr, int i) {
        this.opcode = i;
        this.secondArg = invalidationHolder;
        this.firstArg = strArr;
    }

    public TaskRunnable(DispatchTarget dispatchTarget, Object obj, int i) {
        this.opcode = i;
        this.secondArg = dispatchTarget;
        this.firstArg = obj;
    }

    public TaskRunnable(TransitionGroup transitionGroup, FragmentOperation fragmentOperation, int i) {
        this.opcode = i;
        this.secondArg = transitionGroup;
        this.firstArg = fragmentOperation;
    }

    /**
     * Used with the pending-view and removal branches: the set in firstArg, the operation in
     * secondArg.
     */
    public TaskRunnable(OperationSet operationSet, OperationInfo operationInfo, int i) {
        this.opcode = i;
        this.firstArg = operationSet;
        this.secondArg = operationInfo;
    }

    /**
     * Used with the serial branch: the task to run in firstArg, the executor to advance in
     * secondArg.
     */
    public TaskRunnable(SerialExecutor serialExecutor, Runnable runnable, int i) {
        this.opcode = i;
        this.secondArg = serialExecutor;
        this.firstArg = runnable;
    }

    /**
     * This catch-all overload stores its first parameter in secondArg and its second in firstArg,
     * the reverse of the parameter order.
     */
    public TaskRunnable(Object obj, Object obj2, int i) {
        this.opcode = i;
        this.secondArg = obj;
        this.firstArg = obj2;
    }

    /**
     * Used with the command branch: the command in firstArg, the task to finish in secondArg.
     */
    public TaskRunnable(Runnable runnable, CommandTask commandTask, int i) {
        this.opcode = i;
        this.firstArg = runnable;
        this.secondArg = commandTask;
    }

    public TaskRunnable(String str, ChangeTarget changeTarget, int i) {
        this.opcode = i;
        this.firstArg = str;
        this.secondArg = changeTarget;
    }

    /**
     * Used with the list-removal branch: the list in firstArg, the operation to remove in
     * secondArg.
     */
    public TaskRunnable(List list, FragmentOperation fragmentOperation, int i) {
        this.opcode = i;
        this.firstArg = list;
        this.secondArg = fragmentOperation;
    }

    /**
     * Holds one pending animation batch: the list in firstArg and the animator in secondArg.
     */
    public TaskRunnable(AnimationSet animationSet, ArrayList arrayList, int i) {
        this.opcode = i;
        this.secondArg = animationSet;
        this.firstArg = arrayList;
    }

    /**
     * Used with the swipe branch. The same instance is reposted on retries, so both fields stay
     * fixed across them.
     */
    public TaskRunnable(SwipeTouchHelper swipeTouchHelper, SwipeAnimation swipeAnimation, int i) {
        this.opcode = i;
        this.firstArg = swipeTouchHelper;
        this.secondArg = swipeAnimation;
    }

    /**
     * Used with the shim branch: the shim in firstArg, the typeface in secondArg.
     */
    public TaskRunnable(Shim shim, Typeface typeface, int i) {
        this.opcode = i;
        this.firstArg = shim;
        this.secondArg = typeface;
    }

    public TaskRunnable(LifecycleHolder lifecycleHolder, Object obj, int i) {
        this.opcode = i;
        this.secondArg = lifecycleHolder;
        this.firstArg = obj;
    }

    /** Throws the given throwable without having to declare it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked and the original object is thrown. At the
        // call site T is inferred as RuntimeException, which lets a checked throwable escape
        // undeclared.
        throw (T) thrown;
    }
}
