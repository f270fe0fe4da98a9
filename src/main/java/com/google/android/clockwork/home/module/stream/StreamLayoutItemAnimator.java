package com.google.android.clockwork.home.module.stream;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.wearable.view.SimpleAnimatorListener;
import android.util.Log;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.module.stream.cards.StreamCard;
import com.google.android.clockwork.home.module.stream.cards.StreamElement;

/**
 * Animates only two cases: the current StreamCard being added or moved in, and the centered card
 * being removed. Every other change is reported finished at once, so RecyclerView does not wait on
 * it.
 */
public final class StreamLayoutItemAnimator extends SimpleItemAnimator implements Dumpable {

  /** Callback interface for managing animation state + creating custom animations. */
  public interface Callback {
    /** Called when the item animations begin. */
    void itemAnimationsStarted();

    /** Called when the item animations finish. */
    void itemAnimationsFinished();

    /** Returns whether an item in the given adapter position will be in the current position. */
    boolean isCurrentPosition(int position);

    /**
     * Creates an animator which animates the transition of a new center card (added or moved in)
     * to the center.
     */
    StreamCardAnimator animateNewCardEntry(StreamCard newCard);

    /** Animates removal of an item from the stream. */
    StreamCardAnimator animateRemoval(StreamElement changedCard);
  }

  /** Whether the watch is in ambient mode. */
  public boolean ambientMode;

  public final StreamLayoutItemAnimator.Callback callback;
  private AnimatorSet animatorSet;

  /**
   * True when the center card came from animateAdd, false when it came from animateMove. Both
   * cases dispatch the same way, and resetFields does not clear this flag.
   */
  private boolean newCenterCardWasAdded;

  // Whether the new center card enters from the top.
  private boolean newCardFromTop;

  /**
   * Each tracked holder is set together with its animator, and resetFields clears both together.
   */
  private ViewHolder removedCard;

  private ViewHolder newCenterCard;

  // These are the animators for the ViewHolders and null if not running.
  private StreamCardAnimator removedCardAnimator;
  private StreamCardAnimator newCardAnimator;

  public StreamLayoutItemAnimator(StreamLayoutItemAnimator.Callback callback) {
    this.callback = callback;
  }

  @Override
  public void endAnimation(ViewHolder  item) {
    // Holders are matched by identity. A holder not tracked here is ignored and is not dispatched.
    if (item == removedCard) {
      removedCardAnimator.cancel();
    } else if (item == newCenterCard) {
      newCardAnimator.cancel();
    }
  }

  @Override
  public void endAnimations() {
    // The played set is cancelled. Animators queued before runPendingAnimations are ended and
    // cleared.
    if (animatorSet != null) {
      animatorSet.cancel();
      animatorSet = null;
    } else {
      if (removedCardAnimator != null) {
        removedCardAnimator.end();
      }
      if (newCardAnimator != null) {
        newCardAnimator.end();
      }
      resetFields();
    }
  }

  @Override
  public boolean isRunning() {
    // Stays false between an animate call and runPendingAnimations; isAboutToAnimate covers that
    // gap.
    return animatorSet != null && animatorSet.isRunning();
  }

  @Override
  public boolean animateAdd(ViewHolder  holder) {
    // Do not animate if in ambient mode.
    if (!ambientMode) {
      // Only animate StreamCard changes for the current card.
      StreamCardHolder cardHolder = (StreamCardHolder) holder;
      StreamElement card = cardHolder.card;
      if (card instanceof StreamCard) {
        if (callback.isCurrentPosition(holder.getAdapterPosition())) {
          if (Log.isLoggable("StreamItemAnimator", Log.DEBUG)) {
            Log.d("StreamItemAnimator", "animating card addition " + holder);
          }
          // Animate in the new current card.
          animateNewCenterCard(cardHolder, true, false);
          return true;
        }
      }
    }

    if (Log.isLoggable("StreamItemAnimator", Log.DEBUG)) {
      if (ambientMode) {
        Log.d("StreamItemAnimator", "not animating card addition in ambient mode "
            + holder);
      } else {
        Log.d("StreamItemAnimator", "not animating card addition " + holder);
      }
    }
    // Signal to RV that we are done with the animation.
    dispatchAnimationFinished(holder);
    return false;
  }

  @Override
  public boolean animateChange(ViewHolder oldHolder,
      ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
    // Changes are never animated.
    if (Log.isLoggable("StreamItemAnimator", Log.DEBUG)) {
      Log.d("StreamItemAnimator", "never animating card change " + oldHolder);
    }
    // Signal to RV that we are done with the animation of both holders.
    dispatchAnimationFinished(oldHolder);
    // When RecyclerView passes one holder as both old and new, it is reported once so it is not
    // finished twice.
    if (oldHolder != newHolder) {
      dispatchAnimationFinished(newHolder);
    }
    return false;
  }

  @Override
  public boolean animateMove(ViewHolder  holder,
      int fromX, int fromY, int toX, int toY) {
    StreamCardHolder cardHolder = (StreamCardHolder) holder;
    StreamElement card = cardHolder.card;
    // Only moves of the current StreamCard that span at least the card's height are animated;
    // everything else ends immediately.
    if (ambientMode
            || !(card instanceof StreamCard)
            || !callback.isCurrentPosition(holder.getAdapterPosition()) ||
            Math.abs(fromY - toY) < card.getView().getHeight()) {

      if (Log.isLoggable("StreamItemAnimator", Log.DEBUG)) {
        if (ambientMode) {
          Log.d("StreamItemAnimator", "not animating card move in ambient mode " + holder);
        } else {
          Log.d("StreamItemAnimator", "not animating card move " + holder + " from "
              + fromY + " to " + toY);
        }
      }
      // Signal to RV that we are done with the animation.
      dispatchAnimationFinished(holder);
      return false;
    }

    if (Log.isLoggable("StreamItemAnimator", Log.DEBUG)) {
      Log.d("StreamItemAnimator", "animating card move " + holder + "from " + fromY
          + " to " + toY);
    }
    // A smaller start y means the card moves down the screen, so it enters from the top.
    boolean fromTop = fromY < toY;
    animateNewCenterCard(cardHolder, false, fromTop);

    return true;
  }

  @Override
  public boolean animateRemove(final ViewHolder  holder) {
    // Do not animate if in ambient mode.
    if (!ambientMode && holder instanceof StreamCardHolder) {
      StreamCardHolder cardHolder = (StreamCardHolder) holder;
      StreamElement card = cardHolder.card;
      // Only animate removal of the centered card.
      if (card.isCentered()) {
        if (Log.isLoggable("StreamItemAnimator", Log.DEBUG)) {
          Log.d("StreamItemAnimator", "animating card removal " + holder);
        }
        removedCard = holder;
        // Animate out.
        removedCardAnimator = callback.animateRemoval(card);
        removedCardAnimator.addListener(new SimpleAnimatorListener() {
          @Override
          public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
          }

          @Override
          public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            dispatchAnimationFinished(holder);
          }
        });
        return true;
      }
    }
    if (Log.isLoggable("StreamItemAnimator", Log.DEBUG)) {
      if (ambientMode) {
        Log.d("StreamItemAnimator", "not animating card removal in ambient mode "
            + holder);
      } else {
        Log.d("StreamItemAnimator", "not animating card removal " + holder);
      }
    }
    // Signal to RV that we are done with the animation.
    dispatchAnimationFinished(holder);
    return false;
  }

  /**
   * Animates the given newCenterCard in to the center of the screen. newCenterCard may or may not
   * be a new card (i.e. an addition or an existing card scrolling in).
   */
  private void animateNewCenterCard(StreamCardHolder newCenterCard, boolean newCenterCardWasAdded,
      boolean fromTop) {
    // A second center card in the same pass replaces the first. The first is reported finished
    // now, and its animator is dropped without being played.
    if (this.newCenterCard != null) {
      // Finish the animation of the previous center card.
      if (!this.newCenterCardWasAdded) {
        dispatchAnimationFinished(this.newCenterCard);
      } else {
        dispatchAnimationFinished(this.newCenterCard);
      }
    }

    this.newCenterCard = newCenterCard;
    this.newCenterCardWasAdded = newCenterCardWasAdded;

    // The cast holds because both callers check that the card is a StreamCard.
    newCardAnimator = callback.animateNewCardEntry((StreamCard) newCenterCard.card);
    newCardAnimator.addListener(new SimpleAnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        if (newCenterCardWasAdded) {
        }
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (newCenterCardWasAdded) {
          // Uses the captured parameter rather than the field, so the holder reported is the one
          // this animator belongs to.
          dispatchAnimationFinished(newCenterCard);
        } else {
          dispatchAnimationFinished(newCenterCard);
        }
      }
    });
    // Stored so runPendingAnimations can copy the same direction onto both animators.
    newCardFromTop = fromTop;
  }

  /** Begins animating the changes. */
  @Override
  public void runPendingAnimations() {
    // The new-card animation plays only alongside a removal. Without one it is ended at once, and
    // the itemAnimationsStarted/Finished callbacks are not called.
    if (removedCardAnimator != null) {
      removedCardAnimator.newCardFromTop = newCardFromTop;
      if (newCardAnimator != null) {
        newCardAnimator.newCardFromTop = newCardFromTop;
      }

      // Play them together.
      animatorSet = new AnimatorSet();
      AnimatorSet.Builder builder = animatorSet.play(removedCardAnimator);
      if (newCardAnimator != null) {
        builder.with(newCardAnimator);
      }
      animatorSet.addListener(new SimpleAnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
          super.onAnimationStart(animation);
          callback.itemAnimationsStarted();
        }

        @Override
        public void onAnimationEnd(Animator animation) {
          super.onAnimationEnd(animation);
          // Fields are reset before the callback, so isAboutToAnimate is already false when
          // itemAnimationsFinished runs.
          resetFields();
          callback.itemAnimationsFinished();
        }
      });
      animatorSet.start();
    } else {
      // Nothing to remove, so immediately end.
      if (newCardAnimator != null) {
        newCardAnimator.end();
      }
      resetFields();
    }
  }

  /**
   * Leaves ambientMode and newCenterCardWasAdded unchanged.
   */
  void resetFields() {
    animatorSet = null;
    removedCard = null;
    newCenterCard = null;
    removedCardAnimator = null;
    newCardAnimator = null;
    newCardFromTop = false;
  }

  /**
   * True from the moment an animation is accepted until resetFields runs, including before the set
   * is started.
   */
  public boolean isAboutToAnimate() {
    return removedCard != null || newCenterCard != null;
  }

  @Override
  public void dumpState(IndentingPrintWriter pw, boolean verbose) {
    pw.increaseIndent();

    pw.printPair("mAmbientMode", ambientMode);
    pw.printPair("mNewCenterCardWasAdded", newCenterCardWasAdded);
    pw.printPair("mNewCardFromTop", newCardFromTop);

    pw.print("\n");
    pw.printPair("mRemovedCard", removedCard);

    pw.print("\n");
    pw.printPair("mNewCenterCard", newCenterCard);

    pw.print("\n");
    pw.printPair("mRemovedCardAnimator", removedCardAnimator);

    pw.print("\n");
    pw.printPair("mNewCardAnimator", newCardAnimator);

    pw.print("\n");
    pw.printPair("mAnimatorSet", animatorSet);

    pw.print("\n");
    pw.decreaseIndent();
  }
}
