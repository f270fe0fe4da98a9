/*
 * Runs one batch of pending item changes as a cross-fade from old rows to new rows. For each
 * ChangeInfo it slides the old holder's view out and fades the new one in. When the two compact
 * cards qualify for a shared transition, it also animates each visible inner part so that matching
 * texts travel between their old and new spots. All animators are collected first and then started
 * together. Group listeners route each end to a listener that reports the holder finished and
 * drops it from movingHolders. The batch list is then emptied and removed from changeBatches.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import com.google.common.collect.ImmutableList;
import java.util.Iterator;
import java.util.List;

public final class ChangeAnimationRunner implements Runnable {
  public final RecyclerItemAnimator itemAnimator;
  public final List pendingChanges;

  public ChangeAnimationRunner(RecyclerItemAnimator itemAnimator, List pendingChanges) {
    this.itemAnimator = itemAnimator;
    this.pendingChanges = pendingChanges;
  }

  @Override
  public final void run() {
    RecyclerItemAnimator itemAnimator = this.itemAnimator;
    List pendingChanges = this.pendingChanges;

    Iterator changesIterator = pendingChanges.iterator();
    while (changesIterator.hasNext()) {
      ChangeInfo changeInfo = (ChangeInfo) changesIterator.next();
      StreamViewHolder oldHolder = changeInfo.oldHolder;
      StreamViewHolder newHolder = changeInfo.newHolder;
      // The listeners are crossed on purpose: the one built with newHolder ends the new view's
      // entry, and the one built with oldHolder ends the old view's exit. Either holder may be
      // null.
      ChangeOldAnimationListener oldAnimationListener = new ChangeOldAnimationListener(itemAnimator, newHolder);
      ChangeNewAnimationListener newAnimationListener = new ChangeNewAnimationListener(itemAnimator, oldHolder);

      int offsetX1 = changeInfo.fromX;
      int offsetY1 = changeInfo.fromY;
      int offsetX2 = changeInfo.toX;
      int offsetY2 = changeInfo.toY;
      long duration = itemAnimator.getChangeDuration();

      ImmutableList.Builder animators = new ImmutableList.Builder();
      GroupAnimatorListener groupAnimatorListener1 = new GroupAnimatorListener();
      GroupAnimatorListener groupAnimatorListener2 = new GroupAnimatorListener();
      // halfDuration is half the change duration, so a duration of 300 gives 150.
      long halfDuration = duration >> 1;
      if (oldHolder != null) {
        View view = oldHolder.itemView;
        // The old row travels from its from-point to its to-point, so from (0, 40) to (0, 100)
        // moves it 60 down.
        int offsetX = offsetX2 - offsetX1;
        int offsetY = offsetY2 - offsetY1;
        if (newHolder != null) {
          // The old row also shifts by the new holder's vertical offset. The inner parts below
          // subtract that same offset again, so their net screen movement is only the difference
          // in the rows' positions plus the difference in the parts' tops.
          offsetY += newHolder.state.translationY;
        }
        ViewPropertyAnimator animator = StreamAnimations.animateOut(view, groupAnimatorListener1, offsetX, offsetY, duration);
        animators.add(animator);
        groupAnimatorListener1.listener = new ExitAnimationListener(newAnimationListener, animator, oldHolder);
      }

      if (newHolder != null) {
        ViewPropertyAnimator animator = StreamAnimations.animateIn(newHolder.itemView, groupAnimatorListener2, duration, 0);
        if (oldHolder != null) {
          // The new row gets an update listener built from its holder and the state's current
          // translationX for each frame of its entry.
          animator.setUpdateListener(new ItemOffsetUpdateListener(newHolder, newHolder.state.translationX));
          boolean shouldShareTransition = StreamAnimations.canShareTransitionReverse(oldHolder, newHolder);
          boolean canShareForward = StreamAnimations.canShareTransition(oldHolder, newHolder);
          // Only when either check passes are both contents cast to CompactStreamCard. Other pairs
          // animate just as whole rows.
          if (shouldShareTransition || canShareForward) {
            CompactStreamCard oldContent = (CompactStreamCard) oldHolder.content;
            CompactStreamCard newContent = (CompactStreamCard) newHolder.content;

            // Example: old title top 10, new title top 30, translationY 5 gives 30 - 10 - 5 = 15.
            // Combined with the row's extra 5, the title lands exactly 20 lower.
            animators.add(StreamAnimations.animateOut(oldContent.titleText, null, 0, (newContent.titleText.getTop() - oldContent.titleText.getTop()) - newHolder.state.translationY, duration));
            animators.add(StreamAnimations.animateIn(newContent.titleText, null, duration, 0));
            animators.add(StreamAnimations.animateOut(oldContent.timeText, null, 0, (newContent.timeText.getTop() - oldContent.timeText.getTop()) - newHolder.state.translationY, duration));
            animators.add(StreamAnimations.animateIn(newContent.timeText, null, duration, 0));

            View messageView = null;
            // A current message view is looked up only in the reverse case, where the new content
            // is a CompactStreamCard2.
            if (shouldShareTransition) {
              CompactStreamCard2 compactStreamCard2 = (CompactStreamCard2) newContent;
              messageView = compactStreamCard2.getCurrentMessageView();
            }

            long exitDuration;
            long contentDuration;
            long contentDelay;

            int dateOffset;

            // With a current message, the old date slides into that message's place, and the
            // timings split the duration in halves. A duration of 300 gives exit 300 and 150 for
            // both entry values.
            if (messageView != null) {
              dateOffset = ((CompactStreamCard2) newContent).getViewTopOffset(messageView) - oldContent.dateText.getTop() - newHolder.state.translationY;
              exitDuration = duration;
              contentDuration = halfDuration;
              contentDelay = halfDuration;
            } else if (oldContent.dateText.getVisibility() != View.VISIBLE || newContent.dateText.getVisibility() != View.VISIBLE) {
              dateOffset = 0;
              exitDuration = duration / 3L;
              contentDuration = duration / 3L;
              contentDelay = (duration << 1) / 3L;
            } else {
              // Both dates are visible, so the date moves by their top difference, less the
              // topOffset like the other parts.
              dateOffset = newContent.dateText.getTop() - oldContent.dateText.getTop() - newHolder.state.translationY;
              exitDuration = duration / 3L;
              contentDuration = duration / 3L;
              contentDelay = (duration << 1) / 3L;
            }

            animators.add(StreamAnimations.animateOut(oldContent.dateText, null, 0, dateOffset, exitDuration));
            animators.add(StreamAnimations.animateIn(newContent.dateText, null, contentDelay, contentDuration));

            // Main content text has no counterpart to move to, so it only fades out or in
            // according to its own visibility.
            if (oldContent.contentText.getVisibility() == View.VISIBLE) {
              animators.add(StreamAnimations.animateOut(oldContent.contentText, null, 0, 0, duration));
            }

            if (newContent.contentText.getVisibility() == View.VISIBLE) {
              animators.add(StreamAnimations.animateIn(newContent.contentText, null, duration, 0));
            }
            if (oldContent.chronometerText.getVisibility() == View.VISIBLE) {
              animators.add(StreamAnimations.animateOut(oldContent.chronometerText, null, 0, (newContent.chronometerText.getTop() - oldContent.chronometerText.getTop()) - newHolder.state.translationY, duration));
            }
            if (newContent.chronometerText.getVisibility() == View.VISIBLE) {
              animators.add(StreamAnimations.animateIn(newContent.chronometerText, null, duration, 0));
            }

            // Reverse case: the new CompactStreamCard2 brings in each of its visible extra parts.
            // Forward case below: the old card animates those same parts out instead.
            if (shouldShareTransition) {
              CompactStreamCard2 newContent2 = (CompactStreamCard2) newContent;
              View leadingIcon = newContent2.leadingIcon;
              if (leadingIcon != null && leadingIcon.getVisibility() == View.VISIBLE) {
                animators.add(StreamAnimations.animateIn(leadingIcon, null, duration, 0));
              }

              TextView subtitleText = newContent2.subtitleText;
              if (subtitleText != null && subtitleText.getVisibility() == View.VISIBLE) {
                animators.add(StreamAnimations.animateIn(subtitleText, null, duration, 0));
              }
              View subtitleIcon = newContent2.subtitleIcon;
              if (subtitleIcon != null && subtitleIcon.getVisibility() == View.VISIBLE) {
                animators.add(StreamAnimations.animateIn(subtitleIcon, null, duration, 0));
              }
              TextView footerText = newContent2.footerText;
              if (footerText != null && footerText.getVisibility() == View.VISIBLE) {
                animators.add(StreamAnimations.animateIn(footerText, null, duration, 0));
              }
              View footerIcon = newContent2.footerIcon;
              if (footerIcon != null && footerIcon.getVisibility() == View.VISIBLE) {
                animators.add(StreamAnimations.animateIn(footerIcon, null, duration, 0));
              }
              CompactStreamCard2 newCard = newContent2;

              View[] viewsProvider = newCard.getMessageViews();
              // At least 16 message views must be returned, or the index throws. The current
              // message view is skipped here and added once after the loop.
              for (int i = 0; i < 16; i++) {
                View view3 = viewsProvider[i];
                if (view3 != messageView) {
                  animators.add(StreamAnimations.animateIn(view3, null, duration, 0));
                }
              }
              if (messageView != null) {
                animators.add(StreamAnimations.animateIn(messageView, null, duration, 0));
              }
              // The image and containers use halfDuration for both timing values, so with 300 they
              // get 150 and 150.
              if (newCard.cardImage.getVisibility() == View.VISIBLE) {
                animators.add(StreamAnimations.animateIn(newCard.cardImage, null, halfDuration, halfDuration));
              }
              if (newCard.smartReplyContainer.getVisibility() == View.VISIBLE) {
                animators.add(StreamAnimations.animateIn(newCard.smartReplyContainer, null, halfDuration, halfDuration));
              }
              if (newCard.actionContainer.getVisibility() == View.VISIBLE) {
                animators.add(StreamAnimations.animateIn(newCard.actionContainer, null, halfDuration, halfDuration));
              }
              if (newCard.progressBar.getVisibility() == View.VISIBLE) {
                animators.add(StreamAnimations.animateIn(newCard.progressBar, null, halfDuration, halfDuration));
              }
            } else {
              // Only the forward check passed, so the old content must be a CompactStreamCard2.
              CompactStreamCard2 oldContent2 = (CompactStreamCard2) oldContent;

              View oldLeadingIcon = oldContent2.leadingIcon;
              if (oldLeadingIcon != null && oldLeadingIcon.getVisibility() == View.VISIBLE) {
                animators.add(StreamAnimations.animateOut(oldLeadingIcon, null, 0, 0, duration));
              }

              TextView oldSubtitleText = oldContent2.subtitleText;
              if (oldSubtitleText != null && oldSubtitleText.getVisibility() == View.VISIBLE) {
                animators.add(StreamAnimations.animateOut(oldSubtitleText, null, 0, 0, duration));
              }
              View subtitleIcon = oldContent2.subtitleIcon;
              if (subtitleIcon != null && subtitleIcon.getVisibility() == View.VISIBLE) {
                animators.add(StreamAnimations.animateOut(subtitleIcon, null, 0, 0, duration));
              }
              TextView oldFooterText = oldContent2.footerText;
              if (oldFooterText != null && oldFooterText.getVisibility() == View.VISIBLE) {
                animators.add(StreamAnimations.animateOut(oldFooterText, null, 0, 0, duration));
              }
              View oldFooterIcon = oldContent2.footerIcon;
              if (oldFooterIcon != null && oldFooterIcon.getVisibility() == View.VISIBLE) {
                animators.add(StreamAnimations.animateOut(oldFooterIcon, null, 0, 0, duration));
              }
              CompactStreamCard2 oldContent3 = oldContent2;

              // Here the current message view comes from the old card, because it is the one that
              // is leaving.
              messageView = oldContent3.getCurrentMessageView();
              View[] viewsProvider = oldContent3.getMessageViews();
              for (int i = 0; i < 16; i++) {
                View view3 = viewsProvider[i];
                if (view3 != messageView) {
                  animators.add(StreamAnimations.animateOut(view3, null, 0, 0, duration));
                }
              }
              if (messageView != null) {
                // The leaving message moves from its offset to the new card's date top, the
                // opposite of the date movement in the reverse case.
                animators.add(StreamAnimations.animateOut(messageView, null, 0, newContent.dateText.getTop() - oldContent3.getViewTopOffset(messageView), duration));
              }
              if (oldContent3.cardImage.getVisibility() == View.VISIBLE) {
                animators.add(StreamAnimations.animateOut(oldContent3.cardImage, null, 0, 0, halfDuration));
              }
              if (oldContent3.smartReplyContainer.getVisibility() == View.VISIBLE) {
                animators.add(StreamAnimations.animateOut(oldContent3.smartReplyContainer, null, 0, 0, halfDuration));
              }
              if (oldContent3.actionContainer.getVisibility() == View.VISIBLE) {
                animators.add(StreamAnimations.animateOut(oldContent3.actionContainer, null, 0, 0, halfDuration));
              }
              if (oldContent3.progressBar.getVisibility() == View.VISIBLE) {
                animators.add(StreamAnimations.animateOut(oldContent3.progressBar, null, 0, 0, halfDuration));
              }
            }
          }
        }
        // The group listener's target is set before the start loop below, so the end callback is
        // wired when the row's animation ends. The row animator is added after all of its parts.
        groupAnimatorListener2.listener = new EntryAnimationListener(oldAnimationListener, animator, newHolder);
        animators.add(animator);
      }

      // Building the whole list before starting any animator makes every part of one change start
      // in the same pass.
      List startList = animators.build();
      int animatorCount = startList.size();
      for (int i = 0; i < animatorCount; i++) {
        ((ViewPropertyAnimator) startList.get(i)).start();
      }
      // Both holders join movingHolders, and each leaves it again in its own end listener.
      if (oldHolder != null) {
        itemAnimator.movingHolders.add(oldHolder);
      }
      if (newHolder != null) {
        itemAnimator.movingHolders.add(newHolder);
      }
    }

    // The batch is cleared and then removed from changeBatches, so it is not run again.
    pendingChanges.clear();
    itemAnimator.changeBatches.remove(pendingChanges);
  }
}
