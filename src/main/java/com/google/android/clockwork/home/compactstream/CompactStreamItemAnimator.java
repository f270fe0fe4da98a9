/*
 * Animates the cards of a compact stream list as the list's items are added, removed, moved or
 * changed. The list calls the four animate methods first, and each one queues the holder in a
 * pending list, or reports it finished at once when animation is disabled or nothing moves.
 * runPendingAnimations then runs removals at once and delays the other kinds. Moves and changes
 * wait one remove duration, and additions wait for the removals plus the longer of the move and
 * change phases. Batches move from pending lists to scheduled batch lists and then to running
 * lists. endAnimation and endAnimations unwind every stage and report each holder finished.
 */
package com.google.android.clockwork.home.compactstream;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.google.android.clockwork.home.application.RadioSwitcherOffBodyRegistrant;

import java.util.ArrayList;
import java.util.List;

/**
 * Every holder passed in is cast to CompactStreamCardHolder, so the owning list must only produce
 * holders of that type.
 */
public final class CompactStreamItemAnimator extends SimpleItemAnimator {
    /** Resets a holder's views before the change animator measures it. */
    public interface ResetAnimationCallback {
        void resetAnimation(CompactStreamCardHolder holder);
    }

    /**
     * Shared across instances and created lazily on first reset, so every holder is reset to the
     * same stock interpolator.
     */
    private static TimeInterpolator defaultInterpolator;
    /**
     * Holders queued by the animate methods since the last runPendingAnimations call; that call
     * drains all four lists.
     */
    private final ArrayList<CompactStreamCardHolder> pendingRemovals = new ArrayList<>();
    private final ArrayList<CompactStreamCardHolder> pendingAdditions = new ArrayList<>();
    private final ArrayList<CompactStreamItemAnimator$MoveInfo> pendingMoves = new ArrayList<>();
    private final ArrayList<CompactStreamItemAnimator$ChangeInfo> pendingChanges = new ArrayList<>();
    /**
     * Batches copied out of the pending lists whose runnable may still be waiting for an earlier
     * phase; a batch leaves its list once its runnable has started every animator.
     */
    public final ArrayList<ArrayList<CompactStreamCardHolder>> additionsList = new ArrayList<>();
    public final ArrayList<ArrayList<CompactStreamItemAnimator$MoveInfo>> movesList = new ArrayList<>();
    public final ArrayList<ArrayList<CompactStreamItemAnimator$ChangeInfo>> changesList = new ArrayList<>();
    /**
     * Holders whose animators have been started; isRunning stays true until these and every queue
     * above are empty.
     */
    public final ArrayList<CompactStreamCardHolder> addAnimations = new ArrayList<>();
    public final ArrayList<CompactStreamCardHolder> moveAnimations = new ArrayList<>();
    public final ArrayList<CompactStreamCardHolder> removeAnimations = new ArrayList<>();
    public final ArrayList<CompactStreamCardHolder> changeAnimations = new ArrayList<>();
    /**
     * When true, each animate method reports its holders finished at once and returns false, so no
     * animation is queued.
     */
    public boolean disabled;
    /**
     * Passed through to the change preparation step only; this class never calls it.
     */
    private final CompactStreamLayout.TargetScrollPositionCallback targetScrollPositionCallback;

    public CompactStreamItemAnimator(CompactStreamLayout.TargetScrollPositionCallback targetScrollPositionCallback) {
        this.targetScrollPositionCallback = targetScrollPositionCallback;
    }

    /**
     * Phases are staggered so removed cards fade out before others slide in. Each delayed phase is
     * posted on the first holder's view in its batch.
     */
    @Override
    public final void runPendingAnimations() {
        boolean removalsPending = !this.pendingRemovals.isEmpty();
        boolean movesPending = !this.pendingMoves.isEmpty();
        boolean changesPending = !this.pendingChanges.isEmpty();
        boolean additionsPending = !this.pendingAdditions.isEmpty();
        if (!removalsPending && !movesPending && !additionsPending && !changesPending) {
            return;
        }
        int numHolders = this.pendingRemovals.size();
        // Removals start immediately, and each holder is tracked in removeAnimations until its
        // listener reports the end.
        for (int index = 0; index < numHolders; index++) {
            CompactStreamCardHolder holder = this.pendingRemovals.get(index);
            final CompactStreamCardHolder finalHolder = holder;
            removeAnimations.add(holder);
            long duration = this.getRemoveDuration();
            final View view = holder.itemView;
            final ViewPropertyAnimator animation = view.animate();
            // On end, the holder is reported finished and dropped from the running list, and then
            // the whole animator is checked for completion.
            animation.setDuration(duration).setListener(new CompactStreamRemoveAnimator$1(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationStart(Animator animator) {
                }

                @Override
                public final void onAnimationEnd(Animator animator) {
                    dispatchAnimationFinished(finalHolder);
                    removeAnimations.remove(finalHolder);
                    dispatchFinishedWhenDone();
                }
            }, animation, holder));
            CompactStreamElement element = holder.card;
            // An untranslated card fades and slides right by its own width; a card already moved
            // sideways gets no alpha or translation change, so the animator only runs for the
            // duration. Other elements just fade.
            if (element instanceof CompactStreamCard) {
                // A card that is already translated keeps its current alpha and position.
                if (((CompactStreamCard) element).cardView.getTranslationX() == 0.0f) {
                    animation.alpha(0.0f);
                    animation.translationX((float) holder.itemView.getWidth());
                }
            } else {
                animation.alpha(0.0f);
            }
            animation.start();
        }
        this.pendingRemovals.clear();
        if (movesPending) {
            // The batch is copied so that new animate calls made during the delay go into a fresh
            // pending list.
            final ArrayList<CompactStreamItemAnimator$MoveInfo> moves = new ArrayList<>();
            moves.addAll(this.pendingMoves);
            movesList.add(moves);
            this.pendingMoves.clear();
            Runnable mover = () -> {
                int movesSize = moves.size();
                for (int index = 0; index < movesSize; index++) {
                    CompactStreamItemAnimator$MoveInfo move = moves.get(index);
                    CompactStreamCardHolder moveHolder = move.holder;
                    int moveFromX = move.fromX;
                    int moveFromY = move.fromY;
                    int moveToX = move.toX;
                    int moveToY = move.toY;
                    CompactStreamItemAnimator$3 listener = new CompactStreamItemAnimator$3(this, moveHolder);
                    long duration = getMoveDuration();
                    int deltaX = moveToX - moveFromX;
                    int deltaY = moveToY - moveFromY;
                    ViewPropertyAnimator animator = moveHolder.itemView.animate();
                    // animateMove already offset the view by the negative delta, so animating the
                    // translation back to 0 slides it into its new layout position. Axes with no
                    // delta are left alone.
                    if (deltaX != 0) {
                        animator.translationX(0.0f);
                    }
                    if (deltaY != 0) {
                        animator.translationY(0.0f);
                    }
                    animator.setDuration(duration)
                            .setListener(new CompactStreamMoveAnimator$1(listener, deltaX, moveHolder, deltaY, animator)).start();
                    moveAnimations.add(moveHolder);
                }
                // The batch is emptied and dropped only after every move has started, which keeps
                // isRunning true during the delay.
                moves.clear();
                movesList.remove(moves);
            };
            // With removals in flight, the moves wait one remove duration; otherwise they start in
            // this frame.
            if (removalsPending) {
                View animatableView = moves.get(0).holder.itemView;
                ViewCompat.postOnAnimationDelayed(animatableView, mover, this.getRemoveDuration());
            } else {
                mover.run();
            }
        }
        if (changesPending) {
            ArrayList<CompactStreamItemAnimator$ChangeInfo> changes = new ArrayList<>();
            changes.addAll(this.pendingChanges);
            changesList.add(changes);
            this.pendingChanges.clear();
            final ArrayList<CompactStreamItemAnimator$ChangeInfo> arrayList = changes;
            // Each change pairs the outgoing and incoming holders. Both are added to
            // changeAnimations, each with its own end listener.
            Runnable changer = () -> {
                int changesSize = arrayList.size();
                for (int index = 0; index < changesSize; index++) {
                    CompactStreamItemAnimator$ChangeInfo change = arrayList.get(index);
                    CompactStreamCardHolder oldHolder = change.oldHolder;
                    CompactStreamCardHolder newHolder = change.newHolder;
                    CompactStreamChangeAnimator.animateChange(newHolder, oldHolder,
                            new CompactStreamItemAnimator$4(this, newHolder),
                            new CompactStreamItemAnimator$4(this, oldHolder),
                            change.fromX, change.fromY, change.toX, change.toY, getChangeDuration());
                    changeAnimations.add(oldHolder);
                    changeAnimations.add(newHolder);
                }
                arrayList.clear();
                changesList.remove(arrayList);
            };
            // Changes use the same delay rule as moves.
            if (removalsPending) {
                View animatableView2 = changes.get(0).oldHolder.itemView;
                ViewCompat.postOnAnimationDelayed(animatableView2, changer, this.getRemoveDuration());
            } else {
                changer.run();
            }
        }
        if (additionsPending) {
            ArrayList<CompactStreamCardHolder> additions = new ArrayList<>();
            additions.addAll(this.pendingAdditions);
            additionsList.add(additions);
            this.pendingAdditions.clear();
            final ArrayList<CompactStreamCardHolder> arrayList2 = additions;
            // Added views were set to alpha 0 in animateAdd and fade back to 1 here.
            Runnable adder = () -> {
                int additionsSize = arrayList2.size();
                for (int index = 0; index < additionsSize; index++) {
                    CompactStreamCardHolder holder = arrayList2.get(index);
                    addAnimations.add(holder);
                    CompactStreamItemAnimator$2 listener = new CompactStreamItemAnimator$2(this, holder);
                    long duration = getAddDuration();
                    ViewPropertyAnimator animator = holder.itemView.animate();
                    animator.alpha(1.0f).setDuration(duration)
                            .setListener(new CompactStreamAddAnimator$1(listener, holder, animator)).start();
                }
                arrayList2.clear();
                additionsList.remove(arrayList2);
            };
            // Additions wait for every earlier phase. With remove 120 ms, move 250 ms and change
            // 250 ms all pending, the delay is 120 + max(250, 250) = 370 ms. With only a change
            // pending it is 0 + 250 = 250 ms.
            if (removalsPending || movesPending || changesPending) {
                long removeDuration = removalsPending ? this.getRemoveDuration() : 0;
                long moveDuration = movesPending ? getMoveDuration() : 0;
                long changeDuration = changesPending ? getChangeDuration() : 0;
                long max = Math.max(moveDuration, changeDuration);
                View animatableView3 = arrayList2.get(0).itemView;
                ViewCompat.postOnAnimationDelayed(animatableView3, adder, removeDuration + max);
            } else {
                adder.run();
            }
        }
    }

    /**
     * Restores the default interpolator on the holder's views and ends any animation still running on it
     * before a new one is queued.
     */
    private void resetAnimation(CompactStreamCardHolder holder) {
        // Asks a fresh ValueAnimator for its interpolator instead of building one.
        if (defaultInterpolator == null) {
            defaultInterpolator = new ValueAnimator().getInterpolator();
        }
        for (View animatableView : holder.card.getAnimatableViews()) {
            animatableView.animate().setInterpolator(defaultInterpolator);
        }
        // Cancels running animators and flushes any queued or in-flight entry for the holder,
        // reporting it finished, before its animation state is cleared and it is queued again.
        endAnimation(holder);
        holder.animationState.reset();
    }

    /**
     * Queues the holder for fade-out after clearing any animation already on it; returns false
     * when disabled.
     */
    @Override
    public final boolean animateRemove(final RecyclerView.ViewHolder viewHolder) {
        CompactStreamCardHolder holder = (CompactStreamCardHolder) viewHolder;
        boolean retValue = !this.disabled;
        if (retValue) {
            resetAnimation(holder);
            this.pendingRemovals.add(holder);
        } else {
            dispatchAnimationFinished(holder);
        }
        return retValue;
    }

    @Override
    public final boolean animateAdd(final RecyclerView.ViewHolder viewHolder) {
        CompactStreamCardHolder holder = (CompactStreamCardHolder) viewHolder;
        boolean retValue = !this.disabled;
        if (retValue) {
            resetAnimation(holder);
            // Starts added views invisible right away so they do not flash at full opacity before
            // their delayed fade-in runs.
            holder.itemView.setAlpha(0.0f);
            this.pendingAdditions.add(holder);
        } else {
            dispatchAnimationFinished(holder);
        }
        return retValue;
    }

    /**
     * Returns true only when the holder has something to move. A zero net move or a disabled
     * animator reports it finished and returns false.
     */
    @Override
    public final boolean animateMove(RecyclerView.ViewHolder viewHolder, int fromX, int fromY, int toX, int toY) {
        CompactStreamCardHolder holder = (CompactStreamCardHolder) viewHolder;
        View view = holder.itemView;
        if (!this.disabled) {
            boolean retValue = false;
            // The current translation is read before the reset so an interrupted move continues from where it is.
            float translationX = view.getTranslationX();
            float translationY = view.getTranslationY();
            resetAnimation(holder);
            // The start point includes any leftover translation. With fromY 100, translationY -20
            // and toY 40, the start is 80 and deltaY is -60, so translationY is set to 60 and the
            // view stays visually at 80 until the move runs.
            int deltaX = toX - ((int) translationX + fromX);
            int deltaY = toY - ((int) translationY + fromY);
            if (deltaX != 0 || deltaY != 0) {
                if (deltaX != 0) {
                    view.setTranslationX((float) (-deltaX));
                }
                if (deltaY != 0) {
                    view.setTranslationY((float) (-deltaY));
                }
                // The recorded start includes the leftover translation, and the mover only uses
                // the sign of each delta to pick which axes to animate.
                this.pendingMoves.add(new CompactStreamItemAnimator$MoveInfo(holder, (int) translationX + fromX, (int) translationY + fromY, toX, toY));
                retValue = true;
            } else {
                dispatchAnimationFinished(holder);
            }
            return retValue;
        }
        dispatchAnimationFinished(holder);
        return false;
    }

    /**
     * When disabled, both holders are reported finished, but only once if they are the same
     * object.
     */
    @Override
    public final boolean animateChange(final RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        final CompactStreamCardHolder oldCardHolder = (CompactStreamCardHolder) oldHolder;
        CompactStreamCardHolder newCardHolder = (CompactStreamCardHolder) newHolder;
        if (this.disabled) {
            dispatchAnimationFinished(oldCardHolder);
            if (newCardHolder != oldCardHolder) {
                dispatchAnimationFinished(newCardHolder);
            }
            return false;
        } else if (oldCardHolder == newCardHolder) {
            return animateMove(oldCardHolder, fromLeft, fromTop, toLeft, toTop);
        } else {
            // Distinct holders are prepared by the change helper, which is given resetAnimation so
            // it can clear both holders before they are measured.
            CompactStreamChangeAnimator.prepareChangeAnimation(newCardHolder, oldCardHolder, fromLeft, fromTop, toLeft, toTop, this::resetAnimation, this.targetScrollPositionCallback);
            this.pendingChanges.add(new CompactStreamItemAnimator$ChangeInfo(oldCardHolder, newCardHolder, fromLeft, fromTop, toLeft, toTop));
            return true;
        }
    }

    /**
     * Scans from the end so removals do not shift the entries still to visit.
     */
    private final void endChangeAnimation(List<CompactStreamItemAnimator$ChangeInfo> infoList, CompactStreamCardHolder compactStreamCardHolder) {
        for (int i = infoList.size() - 1; i >= 0; i--) {
            CompactStreamItemAnimator$ChangeInfo info = infoList.get(i);
            if (endChangeAnimationIfNecessary(info, compactStreamCardHolder)) {
                // A change entry is dropped only after both its old and new slots have been ended.
                if (info.oldHolder == null && info.newHolder == null) {
                    infoList.remove(info);
                }
            }
        }
    }

    /**
     * Ends both sides of one change, skipping a side already cleared to null.
     */
    private final void endChangeAnimationIfNecessary(CompactStreamItemAnimator$ChangeInfo info) {
        if (info.oldHolder != null) {
            endChangeAnimationIfNecessary(info, info.oldHolder);
        }
        if (info.newHolder != null) {
            endChangeAnimationIfNecessary(info, info.newHolder);
        }
    }

    /**
     * Returns false when the holder is in neither slot. Otherwise it clears the matching slot,
     * ends the change on that holder and reports it finished, checking the new slot first.
     */
    private final boolean endChangeAnimationIfNecessary(CompactStreamItemAnimator$ChangeInfo changeInfo, CompactStreamCardHolder compactStreamCardHolder) {
        if (changeInfo.newHolder == compactStreamCardHolder) {
            changeInfo.newHolder = null;
        } else if (changeInfo.oldHolder != compactStreamCardHolder) {
            return false;
        } else {
            changeInfo.oldHolder = null;
        }
        CompactStreamChangeAnimator.endChangeAnimation(compactStreamCardHolder);
        dispatchAnimationFinished(compactStreamCardHolder);
        return true;
    }

    /**
     * Stops the holder in every stage: pending queues, scheduled batches and running lists. Then
     * it reports overall completion if nothing else remains.
     */
    @Override
    public final void endAnimation(RecyclerView.ViewHolder viewHolder) {
        CompactStreamCardHolder holder = (CompactStreamCardHolder) viewHolder;
        for (View animatableView : holder.card.getAnimatableViews()) {
            animatableView.animate().cancel();
        }
        for (int i = this.pendingMoves.size() - 1; i >= 0; i--) {
            if (this.pendingMoves.get(i).holder == holder) {
                CompactStreamMoveAnimator.endMoveAnimation(holder);
                dispatchAnimationFinished(holder);
                this.pendingMoves.remove(i);
            }
        }
        endChangeAnimation(this.pendingChanges, holder);
        // A removal that never started has its alpha and horizontal offset restored, because the
        // view may be reused.
        if (this.pendingRemovals.remove(holder)) {
            holder.itemView.setAlpha(1.0f);
            holder.itemView.setTranslationX(0.0f);
            dispatchAnimationFinished(holder);
        }
        if (this.pendingAdditions.remove(holder)) {
            RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.endAddAnimation(holder);
            dispatchAnimationFinished(holder);
        }
        // Change batches emptied by this holder are dropped so that they stop counting toward
        // isRunning.
        for (int i2 = this.changesList.size() - 1; i2 >= 0; i2--) {
            ArrayList<CompactStreamItemAnimator$ChangeInfo> changes = this.changesList.get(i2);
            endChangeAnimation(changes, holder);
            if (changes.isEmpty()) {
                this.changesList.remove(i2);
            }
        }
        // Each move batch holds at most one entry per holder here, so the scan of a batch stops at
        // its first match.
        for (int i3 = this.movesList.size() - 1; i3 >= 0; i3--) {
            ArrayList<CompactStreamItemAnimator$MoveInfo> moves = this.movesList.get(i3);
            int j = moves.size() - 1;
            while (true) {
                if (j < 0) {
                    break;
                } else if (moves.get(j).holder == holder) {
                    CompactStreamMoveAnimator.endMoveAnimation(holder);
                    dispatchAnimationFinished(holder);
                    moves.remove(j);
                    if (moves.isEmpty()) {
                        this.movesList.remove(i3);
                    }
                    break;
                } else {
                    j--;
                }
            }
        }
        // A scheduled addition removed here is skipped when its delayed runnable runs later.
        for (int i4 = this.additionsList.size() - 1; i4 >= 0; i4--) {
            ArrayList<CompactStreamCardHolder> additions = this.additionsList.get(i4);
            if (additions.remove(holder)) {
                RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.endAddAnimation(holder);
                dispatchAnimationFinished(holder);
                if (additions.isEmpty()) {
                    this.additionsList.remove(i4);
                }
            }
        }
        // Running entries are dropped last, once every queue for this holder has been unwound.
        this.removeAnimations.remove(holder);
        this.addAnimations.remove(holder);
        this.changeAnimations.remove(holder);
        this.moveAnimations.remove(holder);
        dispatchFinishedWhenDone();
    }

    /**
     * Reports true while any of the eleven queues, batches or running lists holds something.
     */
    @Override
    public final boolean isRunning() {
        return (this.pendingAdditions.isEmpty() && this.pendingChanges.isEmpty() && this.pendingMoves.isEmpty() && this.pendingRemovals.isEmpty() && this.moveAnimations.isEmpty() && this.removeAnimations.isEmpty() && this.addAnimations.isEmpty() && this.changeAnimations.isEmpty() && this.movesList.isEmpty() && this.additionsList.isEmpty() && this.changesList.isEmpty()) ? false : true;
    }

    /**
     * Called after each holder finishes, so the list's all-done callback fires only once the last
     * one ends.
     */
    final void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    /**
     * Drains the pending queues first and then, if anything is still scheduled or running, unwinds
     * the scheduled batches. Running animators are cancelled and completion is reported for all of
     * them.
     */
    @Override
    public final void endAnimations() {
        for (int i = this.pendingMoves.size() - 1; i >= 0; i--) {
            CompactStreamItemAnimator$MoveInfo item = this.pendingMoves.get(i);
            CompactStreamMoveAnimator.endMoveAnimation(item.holder);
            dispatchAnimationFinished(item.holder);
            this.pendingMoves.remove(i);
        }
        // Pending removals are reported finished without restoring alpha or translation, unlike
        // the same case in endAnimation.
        for (int i2 = this.pendingRemovals.size() - 1; i2 >= 0; i2--) {
            CompactStreamCardHolder holder = this.pendingRemovals.get(i2);
            dispatchAnimationFinished(holder);
            this.pendingRemovals.remove(i2);
        }
        for (int i3 = this.pendingAdditions.size() - 1; i3 >= 0; i3--) {
            CompactStreamCardHolder holder2 = this.pendingAdditions.get(i3);
            RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.endAddAnimation(holder2);
            dispatchAnimationFinished(holder2);
            this.pendingAdditions.remove(i3);
        }
        // Each pending change ends both its holders before the whole queue is cleared.
        for (int i4 = this.pendingChanges.size() - 1; i4 >= 0; i4--) {
            endChangeAnimationIfNecessary(this.pendingChanges.get(i4));
        }
        this.pendingChanges.clear();
        // Everything past this point handles batches already copied by runPendingAnimations,
        // including ones whose delayed runnable has not fired yet.
        if (isRunning()) {
            for (int i5 = this.movesList.size() - 1; i5 >= 0; i5--) {
                ArrayList<CompactStreamItemAnimator$MoveInfo> moves = this.movesList.get(i5);
                for (int j = moves.size() - 1; j >= 0; j--) {
                    CompactStreamCardHolder moveHolder = moves.get(j).holder;
                    CompactStreamMoveAnimator.endMoveAnimation(moveHolder);
                    dispatchAnimationFinished(moveHolder);
                    moves.remove(j);
                    if (moves.isEmpty()) {
                        this.movesList.remove(moves);
                    }
                }
            }
            for (int i6 = this.additionsList.size() - 1; i6 >= 0; i6--) {
                ArrayList<CompactStreamCardHolder> additions = this.additionsList.get(i6);
                for (int j2 = additions.size() - 1; j2 >= 0; j2--) {
                    CompactStreamCardHolder addition = additions.get(j2);
                    RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.endAddAnimation(addition);
                    dispatchAnimationFinished(addition);
                    additions.remove(j2);
                    if (additions.isEmpty()) {
                        this.additionsList.remove(additions);
                    }
                }
            }
            for (int i7 = this.changesList.size() - 1; i7 >= 0; i7--) {
                ArrayList<CompactStreamItemAnimator$ChangeInfo> changes = this.changesList.get(i7);
                for (int j3 = changes.size() - 1; j3 >= 0; j3--) {
                    endChangeAnimationIfNecessary(changes.get(j3));
                    if (changes.isEmpty()) {
                        this.changesList.remove(changes);
                    }
                }
            }
            // Only the view animators are cancelled here; the running lists themselves are not
            // cleared in this method.
            cancelAll(this.removeAnimations);
            cancelAll(this.moveAnimations);
            cancelAll(this.addAnimations);
            cancelAll(this.changeAnimations);
            dispatchAnimationsFinished();
        }
    }

    /**
     * Cancels every animatable view of each holder, not just its item view.
     */
    private static void cancelAll(List<CompactStreamCardHolder> viewHolders) {
        for (int i = viewHolders.size() - 1; i >= 0; i--) {
            for (View animatableView : viewHolders.get(i).card.getAnimatableViews()) {
                animatableView.animate().cancel();
            }
        }
    }

    /**
     * A non-empty payload list means the holder is updated in place, so the same holder reaches
     * animateChange and takes the move path.
     */
    @Override
    public final boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder, List<Object> list) {
        return !list.isEmpty() || super.canReuseUpdatedViewHolder(viewHolder, list);
    }
}
