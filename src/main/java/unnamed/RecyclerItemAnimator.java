/*
 * Animates RecyclerView item additions, removals, moves and changes for stream cards. The animate
 * calls record work in four pending lists only when enabled is true and suspended is false;
 * otherwise they finish the holder at once. runPendingAnimations copies those lists into batch
 * lists and starts or posts runners for them, while four holder sets track views whose animations
 * are in flight. endAnimation and endAnimations unwind pending entries, batches and running view
 * animations, resetting translation or alpha and dispatching finish callbacks. isRunning reports
 * true while any of the eleven collections holds anything.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import android.animation.TimeInterpolator;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.wear.ambient.AmbientMode;

import androidx.wear.ambient.MultiTargetHolder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class RecyclerItemAnimator extends SimpleItemAnimator {

  public static TimeInterpolator interpolator;

  /**
   * When true, every animate call finishes the holder at once and returns false, whatever enabled
   * says.
   */
  public boolean suspended;

  /**
   * Work is queued only while this is true and suspended is false.
   */
  public boolean enabled;

  /**
   * Computes the item offsets that animateChange compares between old and new content.
   */
  private final MultiTargetHolder controller;

  /**
   * ChangeInfo entries from animateChange, waiting for runPendingAnimations.
   */
  private final List pendingChanges;

  /**
   * Holders from animateAdd, waiting for runPendingAnimations.
   */
  private final List pendingAdds;

  /**
   * MoveInfo entries from animateMove, including same-holder changes that animateChange routes
   * there.
   */
  private final List pendingMoves;

  /**
   * Holders from animateRemove, already set to alpha 0.
   */
  private final List pendingRemovals;

  /**
   * Each batch is a snapshot taken by runPendingAnimations. Entries leave a batch as their holders
   * finish, and an emptied batch is dropped from its outer list.
   */
  public final List additionBatches;

  public final List moveBatches;

  public final List changeBatches;

  /**
   * Holders with view animations in flight. endAnimations cancels their children's animations and
   * isRunning counts them.
   */
  public final Set addingHolders;

  public final Set movingHolders;

  public final Set removingHolders;

  public final Set changingHolders;

  /**
   * Iterates over an ImmutableList copy, so the set may change while animations are cancelled
   * without breaking the loop. Only children that ViewUtils.isAnimatable accepts are cancelled.
   */
  private static void cancelAnimationsOf(Iterable holders) {
    List holderList = ImmutableList.copyOf(holders).asList();
    int size = holderList.size();
    for (int index = 0; index < size; index++) {
      StreamViewHolder holder = (StreamViewHolder) holderList.get(index);
      Iterator children = ((ImmutableList) holder.content.getChildren()).listIterator();
      while (children.hasNext()) {
        View view = (View) children.next();
        if (ViewUtils.isAnimatable(view)) {
          view.animate().cancel();
        }
      }
    }
  }

  /**
   * Finishes both sides of a change. Each removeChangeHolder call clears one side, resets its
   * views and dispatches its finish.
   */
  private void endChangeAnimationsOf(ChangeInfo change) {
    StreamViewHolder oldHolder = change.oldHolder;
    if (oldHolder != null) {
      removeChangeHolder(change, oldHolder);
    }
    StreamViewHolder newHolder = change.newHolder;
    if (newHolder != null) {
      removeChangeHolder(change, newHolder);
    }
  }

  /**
   * Returns false when holder is on neither side. Otherwise it nulls the matching side, checking
   * the new side first, so a holder on both sides is cleared one side per call. It then resets the
   * holder's views and dispatches its finish.
   */
  private boolean removeChangeHolder(ChangeInfo change, StreamViewHolder holder) {
    if (change.newHolder == holder) {
      change.newHolder = null;
    } else {
      if (change.oldHolder != holder) {
        return false;
      }
      change.oldHolder = null;
    }
    StreamAnimations.resetViews(holder);
    dispatchAnimationFinished(holder);
    return true;
  }

  /**
   * Stops everything known about one holder. It cancels its child animations, then takes it out of
   * every pending list and batch, resetting translation or alpha and dispatching a finish for each
   * entry found. Finally it drops it from the in-flight sets and reports overall completion if
   * nothing remains.
   */
  @Override
  public void endAnimation(RecyclerView.ViewHolder viewHolder) {
    StreamViewHolder holder = (StreamViewHolder) viewHolder;
    Iterator children = ((ImmutableList) holder.content.getChildren()).listIterator();
    while (children.hasNext()) {
      View view = (View) children.next();
      if (ViewUtils.isAnimatable(view)) {
        view.animate().cancel();
      }
    }
    // Loops run backwards so removing by index does not skip the next entry.
    for (int size = pendingMoves.size() - 1; size >= 0; --size) {
      MoveInfo moveInfo = (MoveInfo) pendingMoves.get(size);
      if (moveInfo.holder == holder) {
        CompanionUtil.resetTranslation(holder);
        dispatchAnimationFinished(holder);
        pendingMoves.remove(size);
      }
    }
    removeHolderFrom(pendingChanges, holder);
    // A pending add is returned to full alpha before its finish is dispatched.
    if (pendingAdds.remove(holder)) {
      holder.itemView.setAlpha(1.0F);
      dispatchAnimationFinished(holder);
    }
    // animateRemove set alpha to 0, so removals get their alpha reset.
    if (pendingRemovals.remove(holder)) {
      CompanionUtil.resetAlpha(holder);
      dispatchAnimationFinished(holder);
    }
    for (int s2 = changeBatches.size() - 1; s2 >= 0; --s2) {
      List changes = (List) changeBatches.get(s2);
      removeHolderFrom(changes, holder);
      if (changes.isEmpty()) {
        changeBatches.remove(s2);
      }
    }
    // Within each move batch, only the first MoveInfo for this holder is taken. The emptied batch
    // is removed by index before the break.
    for (int size3 = moveBatches.size() - 1; size3 >= 0; --size3) {
      List moves = (List) moveBatches.get(size3);
      for (int e3 = moves.size() - 1; e3 >= 0; --e3) {
        MoveInfo moveInfo2 = (MoveInfo) moves.get(e3);
        if (moveInfo2.holder == holder) {
          CompanionUtil.resetTranslation(holder);
          dispatchAnimationFinished(holder);
          moves.remove(e3);
          if (moves.isEmpty()) {
            moveBatches.remove(size3);
          }
          break;
        }
      }
    }
    for (int size4 = additionBatches.size() - 1; size4 >= 0; --size4) {
      List additions = (List) additionBatches.get(size4);
      if (additions.remove(holder)) {
        CompanionUtil.resetAlpha(holder);
        dispatchAnimationFinished(holder);
        if (additions.isEmpty()) {
          additionBatches.remove(size4);
        }
      }
    }
    // The sets are cleared before dispatchFinishedWhenDone, so isRunning can report false when
    // this was the last holder.
    addingHolders.remove(holder);
    removingHolders.remove(holder);
    movingHolders.remove(holder);
    changingHolders.remove(holder);
    dispatchFinishedWhenDone();
  }

  /**
   * Ends everything in two stages. Pending lists are emptied first. Batches and in-flight sets are
   * unwound only if isRunning still sees work, and one dispatchAnimationsFinished follows.
   */
  @Override
  public void endAnimations() {
    for (int index = pendingMoves.size() - 1; index >= 0; --index) {
      MoveInfo moveInfo = (MoveInfo) pendingMoves.get(index);
      CompanionUtil.resetTranslation((StreamViewHolder) moveInfo.holder);
      dispatchAnimationFinished(moveInfo.holder);
      pendingMoves.remove(index);
    }
    for (int index = pendingAdds.size() - 1; index >= 0; --index) {
      dispatchAnimationFinished((StreamViewHolder) pendingAdds.get(index));
      pendingAdds.remove(index);
    }
    for (int index = pendingRemovals.size() - 1; index >= 0; --index) {
      StreamViewHolder holder = (StreamViewHolder) pendingRemovals.get(index);
      CompanionUtil.resetAlpha(holder);
      dispatchAnimationFinished(holder);
      pendingRemovals.remove(index);
    }
    for (int index = pendingChanges.size() - 1; index >= 0; --index) {
      endChangeAnimationsOf((ChangeInfo) pendingChanges.get(index));
    }
    // endChangeAnimationsOf only nulls holders, so the change list itself is cleared here.
    pendingChanges.clear();
    // After the pending lists are empty, this return means no batch or set holds anything, and no
    // overall finish is dispatched.
    if (!isRunning()) {
      return;
    }
    for (int batch = moveBatches.size() - 1; batch >= 0; --batch) {
      List moves = (List) moveBatches.get(batch);
      for (int index = moves.size() - 1; index >= 0; --index) {
        RecyclerView.ViewHolder viewHolder = ((MoveInfo) moves.get(index)).holder;
        CompanionUtil.resetTranslation((StreamViewHolder) viewHolder);
        dispatchAnimationFinished(viewHolder);
        moves.remove(index);
        if (moves.isEmpty()) {
          // remove(Object) compares lists with equals, so this removes the first empty list in
          // moveBatches.
          moveBatches.remove(moves);
        }
      }
    }
    for (int batch = additionBatches.size() - 1; batch >= 0; --batch) {
      List additions = (List) additionBatches.get(batch);
      for (int index = additions.size() - 1; index >= 0; --index) {
        StreamViewHolder holder = (StreamViewHolder) additions.get(index);
        CompanionUtil.resetAlpha(holder);
        dispatchAnimationFinished(holder);
        additions.remove(index);
        if (additions.isEmpty()) {
          additionBatches.remove(additions);
        }
      }
    }
    for (int batch = changeBatches.size() - 1; batch >= 0; --batch) {
      List changes = (List) changeBatches.get(batch);
      for (int index = changes.size() - 1; index >= 0; --index) {
        endChangeAnimationsOf((ChangeInfo) changes.get(index));
        if (changes.isEmpty()) {
          changeBatches.remove(changes);
        }
      }
    }
    // These holders' runners have already started, so their children's view animations are
    // cancelled directly.
    cancelAnimationsOf(addingHolders);
    cancelAnimationsOf(changingHolders);
    cancelAnimationsOf(removingHolders);
    cancelAnimationsOf(movingHolders);
    dispatchAnimationsFinished();
  }

  /***
   * Starts animating all currently pending changes
   */
  @Override
  public void runPendingAnimations() {
    boolean removalsPending = pendingRemovals.isEmpty() ^ true;
    boolean movesPending = pendingMoves.isEmpty() ^ true;
    boolean changesPending = pendingChanges.isEmpty() ^ true;
    boolean additionsPending = pendingAdds.isEmpty() ^ true;
    // With nothing pending, nothing starts and no finish is dispatched.
    if (!removalsPending && !movesPending && !additionsPending && !changesPending) {
      return;
    }
    // Each added holder joins addingHolders and runs an alpha animation over the remove duration.
    // The animator and holder are wrapped around an AddAnimationListener.
    for (StreamViewHolder holder : (List<StreamViewHolder>) pendingAdds) {
      addingHolders.add(holder);
      AddAnimationListener callback = new AddAnimationListener(this, holder);
      long duration = getRemoveDuration();
      ViewPropertyAnimator animator = holder.itemView.animate();
      animator.setDuration(duration).setListener(new AlphaResetAnimatorListener(callback, animator, holder));
      animator.alpha(0.0F);
      animator.start();
    }
    pendingAdds.clear();
    // The pending moves are copied into a new batch before clearing, so later animateMove calls
    // fill a fresh list.
    if (movesPending) {
      List moves = new ArrayList<>(pendingMoves);
      moveBatches.add(moves);
      pendingMoves.clear();
      Runnable moveListener = new DispatchRunnable2(this, moves, 18);
      // Moves wait one remove duration when additions run in the same pass. The delay is posted on
      // the first move's item view.
      if (additionsPending) {
        View firstMove = ((StreamViewHolder) ((MoveInfo) moves.get(0)).holder).itemView;
        ViewCompat.postOnAnimationDelayed(firstMove, moveListener, getRemoveDuration());
      } else {
        moveListener.run();
      }
    }
    if (changesPending) {
      List changes = new ArrayList<>(pendingChanges);
      changeBatches.add(changes);
      pendingChanges.clear();
      Runnable runner = new ChangeAnimationRunner(this, changes);
      // When additions run, changes are posted after the remove duration on the first change's new item
      // view, or on its old item view when the new holder is already cleared.
      if (additionsPending) {
        RecyclerView.ViewHolder firstChange = ((ChangeInfo) changes.get(0)).newHolder;
        if (firstChange == null) {
          firstChange = ((ChangeInfo) changes.get(0)).oldHolder;
        }
        if (firstChange != null) {
          ViewCompat.postOnAnimationDelayed(firstChange.itemView, runner, getRemoveDuration());
        }
      } else {
        runner.run();
      }
    }
    if (removalsPending) {
      List removals = new ArrayList<>(pendingRemovals);
      additionBatches.add(removals);
      pendingRemovals.clear();
      Runnable removeListener = new DispatchRunnable2(this, removals, 19);
      // When removals are the only work, they run immediately and the method returns.
      if (!additionsPending && !movesPending && !changesPending) {
        removeListener.run();
        return;
      }
      long additionDelay = additionsPending ? getRemoveDuration() : 0L;
      long moveDelay = movesPending ? getMoveDuration() : 0L;
      long changeDelay = changesPending ? getChangeDuration() : 0L;
      // The removal delay is the addition delay plus the longer of the move and change delays. For
      // remove, move and change durations of 120, 250 and 300 with all pending, it is 120 +
      // max(250, 300) = 420.
      long totalDelay = additionDelay + Math.max(moveDelay, changeDelay);
      View view = ((StreamViewHolder) removals.get(0)).itemView;
      ViewCompat.postOnAnimationDelayed(view, removeListener, totalDelay);
    }
  }

  /**
   * Returning false tells RecyclerView that no runPendingAnimations call is needed for this
   * holder, because its finish has already been dispatched.
   */
  @Override
  public boolean animateAdd(RecyclerView.ViewHolder viewHolder) {
    StreamViewHolder holder = (StreamViewHolder) viewHolder;
    holder.refreshContent();
    if (suspended) {
      dispatchAnimationFinished(holder);
      return false;
    } else if (enabled) {
      CompanionUtil.applyInterpolatorToChildren(holder, this);
      pendingAdds.add(holder);
    } else {
      dispatchAnimationFinished(holder);
      return false;
    }
    return true;
  }

  /**
   * Records a change between two holders. It captures the old content's view states into a pooled
   * ViewStates, writes them back after applying interpolators, and computes the offset between old
   * and new positions. It then positions and fades the new item view, and each text field as well
   * when the cards can share a transition, scrolls by the offset and queues a ChangeInfo.
   */
  @Override
  public boolean animateChange(
      RecyclerView.ViewHolder oldViewHolder,
      RecyclerView.ViewHolder newViewHolder,
      int moveFromLeft,
      int moveFromTop,
      int moveToLeft,
      int moveToTop) {
    StreamViewHolder oldHolder = (StreamViewHolder) oldViewHolder;
    StreamViewHolder newHolder = (StreamViewHolder) newViewHolder;
    // The old holder is refreshed even when no animation follows.
    oldHolder.refreshContent();
    if (!suspended && enabled) {
      if (oldHolder != newHolder) {
        MultiTargetHolder controller = this.controller;
        boolean shareable = StreamAnimations.canShareTransitionReverse(oldHolder, newHolder);
        boolean canShare = StreamAnimations.canShareTransition(oldHolder, newHolder);
        boolean needsTranslation = oldHolder.state.scrolledPast;
        View oldItemView = oldHolder.itemView;
        StreamItemHost oldContent = oldHolder.content;
        // ViewStates come from a pool and are released before the method returns; a new one is
        // made when the pool is empty.
        ViewStates states = (ViewStates) StreamAnimations.recyclePool.acquire();
        if (states == null) {
          states = new ViewStates();
        }
        // Capture the view state before the old holder is reset.
        states.first.saveFrom(oldContent.getItemView());
        // Only compact cards have field states. CompactStreamCard2 saves its extra fields, while
        // other compact cards reset them so that values left in the pooled object are not applied.
        if (oldContent instanceof CompactStreamCard) {
          CompactStreamCard compactStreamCard = (CompactStreamCard) oldContent;
          states.titleState.saveFrom(compactStreamCard.titleText);
          states.timeState.saveFrom(compactStreamCard.timeText);
          states.dateState.saveFrom(compactStreamCard.dateText);
          states.contentState.saveFrom(compactStreamCard.contentText);
          states.chronometerState.saveFrom(compactStreamCard.chronometerText);
          if (oldContent instanceof CompactStreamCard2) {
            CompactStreamCard2 compactStreamCard2 = (CompactStreamCard2) oldContent;
            ImageView icon = compactStreamCard2.leadingIcon;
            if (icon != null) {
              states.leadingIconState.saveFrom(icon);
            }
            TextView subtitle = compactStreamCard2.subtitleText;
            if (subtitle != null) {
              states.subtitleState.saveFrom(subtitle);
            }
            ImageView subtitleIcon = compactStreamCard2.subtitleIcon;
            if (subtitleIcon != null) {
              states.subtitleIconState.saveFrom(subtitleIcon);
            }
            TextView footer = compactStreamCard2.footerText;
            if (footer != null) {
              states.footerState.saveFrom(footer);
            }
            ImageView footerIcon = compactStreamCard2.footerIcon;
            if (footerIcon != null) {
              states.footerIconState.saveFrom(footerIcon);
            }
            View[] views = compactStreamCard2.getMessageViews();
            // Exactly eight message views are saved, so getMessageViews must return at least
            // eight.
            for (int i = 0; i < 8; i++) {
              states.eventStates[i].saveFrom(views[i]);
            }
            states.cardImageState.saveFrom(compactStreamCard2.cardImage);
            states.smartReplyState.saveFrom(compactStreamCard2.smartReplyContainer);
            states.actionState.saveFrom(compactStreamCard2.actionContainer);
            states.progressState.saveFrom(compactStreamCard2.progressBar);
          } else {
            states.leadingIconState.reset();
            states.subtitleState.reset();
            states.subtitleIconState.reset();
            states.footerState.reset();
            states.footerIconState.reset();
            ViewState[] eventStates = states.eventStates;
            for (int i = 0; i < 8; i++) {
              eventStates[i].reset();
            }
            states.cardImageState.reset();
            states.smartReplyState.reset();
            states.actionState.reset();
            states.progressState.reset();
          }
        }
        // The captured states are written back onto the same old content after
        // applyInterpolatorToChildren.
        CompanionUtil.applyInterpolatorToChildren(oldHolder, this);
        StreamItemHost path = oldHolder.content;
        states.first.applyTo(path.getItemView());
        if (path instanceof CompactStreamCard) {
          CompactStreamCard updatedContent = (CompactStreamCard) path;
          states.titleState.applyTo(updatedContent.titleText);
          states.timeState.applyTo(updatedContent.timeText);
          states.dateState.applyTo(updatedContent.dateText);
          states.contentState.applyTo(updatedContent.contentText);
          states.chronometerState.applyTo(updatedContent.chronometerText);
          if (path instanceof CompactStreamCard2) {
            CompactStreamCard2 updateContentCompact2 = (CompactStreamCard2) path;
            ImageView leadingIcon = updateContentCompact2.leadingIcon;
            if (leadingIcon != null) {
              states.leadingIconState.applyTo(leadingIcon);
            }
            TextView subtitle = updateContentCompact2.subtitleText;
            if (subtitle != null) {
              states.subtitleState.applyTo(subtitle);
            }
            ImageView subtitleIcon = updateContentCompact2.subtitleIcon;
            if (subtitleIcon != null) {
              states.subtitleIconState.applyTo(subtitleIcon);
            }
            TextView footer = updateContentCompact2.footerText;
            if (footer != null) {
              states.footerState.applyTo(footer);
            }
            ImageView footerIcon = updateContentCompact2.footerIcon;
            if (footerIcon != null) {
              states.footerIconState.applyTo(footerIcon);
            }
            View[] messages = updateContentCompact2.getMessageViews();
            for (int i3 = 0; i3 < 8; i3++) {
              states.eventStates[i3].applyTo(messages[i3]);
            }
            states.cardImageState.applyTo(updateContentCompact2.cardImage);
            states.smartReplyState.applyTo(updateContentCompact2.smartReplyContainer);
            states.actionState.applyTo(updateContentCompact2.actionContainer);
            states.progressState.applyTo(updateContentCompact2.progressBar);
          }
        }
        // The old holder's divider is hidden for the duration of the change.
        oldHolder.state.hideDivider = true;
        CompanionUtil.applyInterpolatorToChildren(newHolder, this);
        View newItemView = newHolder.itemView;
        // offset = (computeItemOffset(new content) - new top) + (old top - computeItemOffset(old content)). For example, 120 - 100
        // + (80 - 90) = 10.
        int offset = controller.computeItemOffset(newHolder.content) - newItemView.getTop()
            + (oldItemView.getTop() - controller.computeItemOffset(oldHolder.content));
        // Translation is used when shareable cards moved by a non-zero offset or the old holder
        // was scrolled past. Otherwise the new view is placed by the plain move delta.
        if ((shareable && offset != 0) || needsTranslation) {
          if (canShare) {
            // Both views shift up by the height difference. With old height 200, new height 150
            // and old translationY 0, the old view goes to -50 and the new view to -100.
            int heightDiff = oldItemView.getHeight() - newItemView.getHeight();
            float translationY = oldItemView.getTranslationY();
            float shift = heightDiff;
            oldItemView.setTranslationY(translationY - shift);
            newItemView.setTranslationY(oldItemView.getTranslationY() - shift);
          } else {
            // With new top 300, old top 260 and offset 10, topDiff is 50. The new holder records
            // translationY 10 and the old view moves down by 50.
            int topDiff = newItemView.getTop() - oldItemView.getTop() + offset;
            newHolder.state.translationY = offset;
            oldItemView.setTranslationY(oldItemView.getTranslationY() + topDiff);
          }
        } else {
          StreamAnimations.positionView(newItemView, moveToLeft - moveFromLeft, moveToTop - moveFromTop, states.first);
        }
        // The whole item view cross-fades only when neither share check passed; otherwise the
        // fading is done field by field below.
        StreamAnimations.applyFadeState(oldItemView, newItemView, !shareable && !canShare, false, states.first);
        if (shareable || canShare) {
          // Both contents are cast to CompactStreamCard, so the share checks must pass only for
          // compact cards.
          CompactStreamCard oldCompact = (CompactStreamCard) oldHolder.content;
          CompactStreamCard newCompact = (CompactStreamCard) newHolder.content;
          oldCompact.hideContent();
          newCompact.hideContent();
          boolean isConversation = oldCompact instanceof CompactConversationItem;
          TextView newTitle = newCompact.titleText;
          StreamAnimations.positionView(newTitle, 0, newTitle.getTop() - oldCompact.titleText.getTop() - offset, states.titleState);
          String oldTitle = oldCompact.titleText.getText().toString();
          // The title counts as updated when its text differs, and always for conversation items.
          boolean titleWasUpdated;
          if (!newCompact.titleText.getText().toString().equals(oldTitle)) {
            titleWasUpdated = true;
          } else if (isConversation) {
            titleWasUpdated = true;
          } else {
            titleWasUpdated = false;
          }
          StreamAnimations.applyFadeState(oldCompact.titleText, newCompact.titleText, titleWasUpdated, !titleWasUpdated, states.titleState);
          TextView newTime = newCompact.timeText;
          StreamAnimations.positionView(newTime, 0, newTime.getTop() - oldCompact.timeText.getTop() - offset, states.timeState);
          boolean timeWasUpdated;
          // Time, and the date below, count as updated when the text differs or the view height
          // differs.
          if (TextUtils.equals(newCompact.timeText.getText(), oldCompact.timeText.getText())) {
            if (newCompact.timeText.getHeight() != oldCompact.timeText.getHeight()) {
              timeWasUpdated = true;
            } else {
              timeWasUpdated = false;
            }
          } else {
            timeWasUpdated = true;
          }
          StreamAnimations.applyFadeState(oldCompact.timeText, newCompact.timeText, timeWasUpdated, !timeWasUpdated, states.timeState);
          boolean dateWasUpdated;
          if (TextUtils.equals(newCompact.dateText.getText(), oldCompact.dateText.getText())) {
            if (newCompact.dateText.getHeight() != oldCompact.dateText.getHeight()) {
              dateWasUpdated = true;
            } else {
              dateWasUpdated = false;
            }
          } else {
            dateWasUpdated = true;
          }
          // Dates that are not conversation items get no shift of their own, only -offset, and
          // always fade as updated.
          int dateOffset = isConversation ? newCompact.dateText.getTop() - oldCompact.dateText.getTop() : 0;
          StreamAnimations.positionView(newCompact.dateText, 0, dateOffset - offset, states.dateState);
          StreamAnimations.applyFadeState(
              oldCompact.dateText,
              newCompact.dateText,
              isConversation ? dateWasUpdated : true,
              isConversation && !dateWasUpdated,
              states.dateState);
          StreamAnimations.applyFadeState(oldCompact.contentText, newCompact.contentText, true, false, states.contentState);
          TextView newChronometer = newCompact.chronometerText;
          StreamAnimations.positionView(newChronometer, 0, newChronometer.getTop() - oldCompact.chronometerText.getTop() - offset, states.chronometerState);
          StreamAnimations.applyFadeState(oldCompact.chronometerText, newCompact.chronometerText, true, false, states.chronometerState);
          // The shareable path hides the new card's extra views and sets its image and containers
          // to alpha 0. The current message view, if any, is positioned against the old date text
          // and cross-fades from it.
          if (shareable) {
            CompactStreamCard2 compactStreamCard2 = (CompactStreamCard2) newCompact;
            StreamAnimations.hideView(compactStreamCard2.leadingIcon);
            StreamAnimations.hideView(compactStreamCard2.subtitleText);
            StreamAnimations.hideView(compactStreamCard2.subtitleIcon);
            StreamAnimations.hideView(compactStreamCard2.footerText);
            StreamAnimations.hideView(compactStreamCard2.footerIcon);
            View[] messages = compactStreamCard2.getMessageViews();
            for (int i6 = 0; i6 < 16; i6++) {
              StreamAnimations.hideView(messages[i6]);
            }
            View currentMessage = compactStreamCard2.getCurrentMessageView();
            if (currentMessage != null) {
              StreamAnimations.positionView(currentMessage, 0,
                  compactStreamCard2.getViewTopOffset(currentMessage) - oldCompact.dateText.getTop() - offset,
                  states.dateState);
              StreamAnimations.applyFadeState(oldCompact.dateText, currentMessage, true, false, states.dateState);
            }
            compactStreamCard2.cardImage.setAlpha(0.0F);
            compactStreamCard2.smartReplyContainer.setAlpha(0.0F);
            compactStreamCard2.actionContainer.setAlpha(0.0F);
            compactStreamCard2.progressBar.setAlpha(0.0F);
          }
        }
        // Stores old bottom minus new bottom plus offset; for example 400 - 380 + 10 = 30.
        newHolder.state.translationX = oldItemView.getBottom() - newItemView.getBottom() + offset;
        StreamAnimations.recyclePool.release(states);
        ((RecyclerView) controller.a).scrollBy(0, offset);
        this.pendingChanges.add(new ChangeInfo(oldHolder, newHolder, moveFromLeft, moveFromTop, moveToLeft, moveToTop));
        return true;
      }
      // When the old and new holder are the same, the change is treated as a plain move.
      return animateMove(oldHolder, moveFromLeft, moveFromTop, moveToLeft, moveToTop);
    }
    // When suspended or disabled, each distinct holder gets one finish, and false is returned.
    dispatchAnimationFinished(oldHolder);
    if (newHolder != oldHolder) {
      dispatchAnimationFinished(newHolder);
    }
    return false;
  }

  /**
   * Measures the remaining distance from the view's current translation, translates the view back
   * by that distance so it stays where it was, and queues a MoveInfo. With fromY 100, translationY
   * 20 and toY 160, the start is 120 and moveY is 40, so translationY becomes -40.
   */
  @Override
  public boolean animateMove(
      RecyclerView.ViewHolder viewHolder, int fromX, int fromY, int toX, int toY) {
    StreamViewHolder holder = (StreamViewHolder) viewHolder;
    if (suspended) {
      dispatchAnimationFinished(holder);
      return false;
    } else if (enabled) {
      View itemView = holder.itemView;
      // The cast to int drops any fractional part of the translation.
      int translationXInt = (int) itemView.getTranslationX() + fromX;
      int translationYInt = (int) itemView.getTranslationY() + fromY;
      CompanionUtil.applyInterpolatorToChildren(holder, this);
      int moveX = toX - translationXInt;
      int moveY = toY - translationYInt;
      // Zero distance on both axes finishes the holder at once and returns false.
      if (moveX == 0 && moveY == 0) {
        dispatchAnimationFinished(holder);
        return false;
      }
      if (moveX != 0) {
        holder.itemView.setTranslationX(-moveX);
      }
      if (moveY != 0) {
        holder.itemView.setTranslationY(-moveY);
      }
      MoveInfo move = new MoveInfo(holder, translationXInt, translationYInt, toX, toY);
      pendingMoves.add(move);
      return true;
    } else {
      dispatchAnimationFinished(holder);
      return false;
    }
  }

  @Override
  public boolean animateRemove(RecyclerView.ViewHolder holder) {
    StreamViewHolder streamHolder = (StreamViewHolder) holder;
    if (suspended) {
      dispatchAnimationFinished(streamHolder);
      return false;
    } else if (enabled) {
      CompanionUtil.applyInterpolatorToChildren(streamHolder, this);
      // Alpha is set to 0 now, before runPendingAnimations runs.
      streamHolder.itemView.setAlpha(0.0F);
      pendingRemovals.add(streamHolder);
      return true;
    } else {
      dispatchAnimationFinished(streamHolder);
      return false;
    }
  }

  @Override
  public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder, List payloads) {
    // Non-empty payloads always allow reuse. Otherwise the single-argument check decides.
    boolean hasPayloads = payloads.isEmpty() ^ true;
    return hasPayloads || super.canReuseUpdatedViewHolder(viewHolder);
  }

  /**
   * Detaches holder from each ChangeInfo in the list, iterating backwards. An entry is removed
   * only once both of its sides are null.
   */
  private void removeHolderFrom(List changes, StreamViewHolder holder) {
    for (int size = changes.size() - 1; size >= 0; --size) {
      ChangeInfo change = (ChangeInfo) changes.get(size);
      boolean result = removeChangeHolder(change, holder);
      if (!result) {
        continue;
      } else if (change.oldHolder != null) {
        continue;
      } else if (change.newHolder != null) {
        continue;
      } else {
        changes.remove(change);
      }
    }
  }

  /**
   * Dispatches the overall finish only when isRunning sees every collection empty.
   */
  public void dispatchFinishedWhenDone() {
    if (!isRunning()) {
      dispatchAnimationsFinished();
    }
  }

  /***
   * Returns true while any animation is pending or running
   */
  @Override
  public boolean isRunning() {
    if (!pendingAdds.isEmpty()) { return true; } else
    if (!pendingChanges.isEmpty()) { return true; } else
    if (!pendingMoves.isEmpty()) { return true; } else
    if (!pendingRemovals.isEmpty()) { return true; } else
    if (!additionBatches.isEmpty()) { return true; } else
    if (!movingHolders.isEmpty()) { return true; } else
    if (!removingHolders.isEmpty()) { return true; } else
    if (!addingHolders.isEmpty()) { return true; } else
    if (!changingHolders.isEmpty()) { return true; } else
    if (!changeBatches.isEmpty()) { return true; } else
    if (!moveBatches.isEmpty()) { return true; } else { return false; }
  }

  /**
   * Pending lists and batches are plain ArrayLists. The in-flight sets are LinkedHashSets wrapped
   * by Collections.synchronizedSet, so they keep insertion order and each individual call on them
   * is synchronized.
   */
  public RecyclerItemAnimator(MultiTargetHolder controller) {
    super();
    ArrayList objAL = new ArrayList();
    this.pendingAdds = (List) objAL;
    ArrayList objAL2 = new ArrayList();
    this.pendingRemovals = (List) objAL2;
    ArrayList objAL3 = new ArrayList();
    this.pendingMoves = (List) objAL3;
    ArrayList objAL4 = new ArrayList();
    this.pendingChanges = (List) objAL4;
    ArrayList objAL5 = new ArrayList();
    this.additionBatches = (List) objAL5;
    ArrayList objAL6 = new ArrayList();
    this.moveBatches = (List) objAL6;
    ArrayList objAL7 = new ArrayList();
    this.changeBatches = (List) objAL7;
    LinkedHashSet hashSet = new LinkedHashSet();
    Set removingHolders = Collections.synchronizedSet((Set) hashSet);
    this.removingHolders = removingHolders;
    LinkedHashSet hashSet2 = new LinkedHashSet();
    Set changingHolders = Collections.synchronizedSet((Set) hashSet2);
    this.changingHolders = changingHolders;
    LinkedHashSet hashSet3 = new LinkedHashSet();
    Set addingHolders = Collections.synchronizedSet((Set) hashSet3);
    this.addingHolders = addingHolders;
    LinkedHashSet hashSet4 = new LinkedHashSet();
    Set movingHolders = Collections.synchronizedSet((Set) hashSet4);
    this.movingHolders = movingHolders;
    this.controller = controller;
  }
}
