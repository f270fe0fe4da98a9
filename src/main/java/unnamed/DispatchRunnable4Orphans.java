/*
 * Runs one of two posted actions, chosen by mode. Mode 1 finishes a group animation: it moves the
 * animator's GroupState through its stages, queues follow-up work on the host and drains the
 * pending actions. Unless flag is set, and only while the state is active and attached, it also
 * gives each tagged child view of parent one style and wraps a non-empty animation set in a
 * ViewAnimation. Any other mode forwards arg and flag to the event source's notifier.
 */
package unnamed;

import androidx.collection.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import com.google.common.base.Preconditions;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

/**
 * The DispatchRunnable4 modes that no existing class constructs (1, the group animation; the default event notification) and whose types are declared nowhere,
 * with their constructors (split from it). Out of the build.
 */
public final class DispatchRunnable4Orphans implements Runnable
{

    /**
     * mode selects the branch. target and arg are cast to different types in each branch, so they
     * must come from the matching constructor.
     */
    private final int mode;
    public final Object target;
    public final Object arg;
    public final boolean flag;

    @Override
    public final void run()
    {
        switch (mode) {
            case 1: {
                GroupAnimator animator = (GroupAnimator) target;
                ViewGroup parent = (ViewGroup) arg;
                GroupState state = animator.state;
                // Stages 2 and 3 run only for an active state, while stage 4 and applyState run in
                // every case.
                if (state.active) {
                    state.setStage(2);
                    state.setStage(3);
                }

                state.setStage(4);
                state.applyState(state.active);

                // Both are queued on host rather than run inline, in this order.
                state.host.post(new StateRunnable(state, 0));
                state.host.post(SwitchConsumer.action9);

                // Each pending action is passed to pendingAction, and then the collection is
                // emptied so a later run doesn't repeat them.
                animator.state.pending.forEach(SwitchConsumer.pendingAction);
                animator.state.pending.clear();

                // A true flag skips only the per-view animations; the stage changes above have
                // already happened.
                if (!flag) {
                    GroupState currentState = animator.state;
                    if (currentState.active && currentState.attached) {
                        // First style found per tag wins
                        Map entryMap = new ArrayMap();
                        for (String key : (Set<String>) animator.keys) {
                            for (DrawableGroup group : (List<DrawableGroup>) animator.state.itemsFor(key, ItemPredicate.test7)) {
                                String name = group.name;
                                ItemState current = group.current;
                                // checkNotNull throws NullPointerException for a group without a
                                // current state, which ends the whole run.
                                Preconditions.checkNotNull(current);
                                ItemStyle style = current.style;
                                // A group without a style is recorded with ItemStyle.DEFAULT, so a
                                // later group with the same name and an explicit style can't
                                // replace it.
                                if (style == null) {
                                    style = ItemStyle.DEFAULT;
                                }
                                entryMap.putIfAbsent(name, style);
                            }
                        }

                        for (Map.Entry entry : (Set<Map.Entry>) entryMap.entrySet()) {
                            Object tag = entry.getKey();
                            // Names with no view tagged under parent are skipped.
                            View view = parent.findViewWithTag(tag);

                            if (view != null) {
                                BiFunction viewBinder = animator.viewBinder;
                                ItemStyle value = (ItemStyle) entry.getValue();
                                Preconditions.checkNotNull(value);
                                // The binder's result decides the animation: null or an empty set
                                // means none for this view.
                                AnimationSet animationSet = (AnimationSet) viewBinder.apply(value, view);

                                if (animationSet != null && !animationSet.getAnimations().isEmpty()) {
                                    ViewAnimation animation = new ViewAnimation(animationSet, animator.state.timing,
                                            view, null);
                                    // A TaggedRunnable with mode 2, holding the animator and this
                                    // animation, becomes the animation's callback.
                                    animation.setCallback(new TaggedRunnable(animator, animation, 2));
                                }
                            }
                        }
                    }
                }
                break;
            } default: {
                EventSource eventSource = (EventSource) target;
                // The payload and flag go to the notifier unchanged.
                eventSource.notifier.notifyChanged(arg, flag);
                break;
            }
        }
    }

    public DispatchRunnable4Orphans(GroupAnimator animator, ViewGroup parent, boolean flag, int mode)
    {
        this.mode = mode;
        this.target = animator;
        this.arg = parent;
        this.flag = flag;
    }

    public DispatchRunnable4Orphans(EventSource eventSource, EventPayload payload, boolean flag, int mode)
    {
        this.mode = mode;
        this.target = eventSource;
        this.arg = payload;
        this.flag = flag;
    }
}
