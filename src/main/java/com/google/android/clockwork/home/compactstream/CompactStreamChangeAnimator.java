/*
 * Runs the change animation for a stream card holder that is replaced by another, including expand
 * and collapse between a collapsed or previewing card and the expanded form of the same stream
 * item. prepareChangeAnimation saves where the old card's views are drawn into a pooled
 * CardPreAnimationState and lets resetAnimationCallback re-lay both holders. It then offsets and
 * fades the new views so they start where the old ones were visible, and scrolls the layout by the
 * computed delta. animateChange then moves the old views toward the new positions while fading
 * them out, and returns the new views to zero translation and full alpha, reading the
 * scrollTargetJumpAmount and dividerAnimationOffset that prepareChangeAnimation stored. When
 * either top-level animation ends, endChangeAnimation resets that holder's views and animation
 * state.
 */
package com.google.android.clockwork.home.compactstream;

import android.animation.Animator;
import android.graphics.Color;
import android.support.v4.util.Pools;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.google.android.clockwork.home.compactstream.CardPreAnimationState.ElementState;
import com.google.android.clockwork.home.view.AnimatorListenerWrapper;

/**
 * Prepares and runs the change animations between an old card holder and a new card holder.
 */
final class CompactStreamChangeAnimator {
    /**
     * Recycles CardPreAnimationState objects between prepare calls. SimplePool keeps at most 30
     * released instances, acquire returns null when the pool is empty, and releasing an instance
     * the pool already holds throws IllegalStateException.
     */
    private static final Pools.Pool PRE_ANIMATION_STATE_POOL = new Pools.SimplePool(30);

    /**
     * Animates the change for the specified card holders.
     */
    public static void animateChange(
            final CompactStreamCardHolder newCardHolder,
            final CompactStreamCardHolder oldCardHolder,
            Animator.AnimatorListener addListener, Animator.AnimatorListener removeListener,
            int fromX, int fromY, int toX, int toY, long duration) {

        // Handle the old card's disappearance.
        if (oldCardHolder != null) {
            View oldCardView = oldCardHolder.itemView;
            int oldCardDeltaX = toX - fromX;
            int ourCardDelta = newCardHolder != null
                    ? newCardHolder.animationState.scrollTargetJumpAmount : 0;
            // Adds the scroll jump that prepareChangeAnimation stored on the new holder, which is
            // also the amount the layout was scrolled by at the end of that method; with no new
            // holder the jump is 0. Example: a move from y 100 to y 160 with a jump of -20
            // translates the old view by 40.
            int oldCardDeltaY = toY - fromY + ourCardDelta;
            final ViewPropertyAnimator oldAnimator =
                    animateOldView(oldCardView, oldCardDeltaX, oldCardDeltaY, duration);
            oldAnimator.setListener(new AnimatorListenerWrapper(removeListener) {
                @Override
                public void onAnimationEnd(Animator animator) {
                    // View.animate() returns the same animator object for a view each time, so the
                    // listener is cleared first; a listener left on it would also fire for later,
                    // unrelated animations of this view.
                    oldAnimator.setListener(null);
                    // The old holder's views are reset before the wrapped removeListener is told
                    // that the animation ended.
                    endChangeAnimation(oldCardHolder);
                    super.onAnimationEnd(animator);
                }
            });
            oldAnimator.start();
        }

        // Handle the new card's appearance.
        if (newCardHolder != null) {
            final View newCardView = newCardHolder.itemView;
            final ViewPropertyAnimator newAnimator =
                    animateNewView(newCardView, duration, 0);
            if (oldCardHolder != null) {
                final int oldDividerOffset =
                        newCardHolder.animationState.dividerAnimationOffset;
                // Shrinks the divider offset linearly to zero as the new card settles. The
                // starting offset is copied into a local, so each frame scales the original value
                // and not the already shrunk one: 60 becomes 45 at a quarter of the animation and
                // 0 at the end.
                newAnimator.setUpdateListener(animation ->
                        newCardHolder.animationState.dividerAnimationOffset = (int) (oldDividerOffset
                                * (1.0f - animation.getAnimatedFraction())));

                boolean isExpandAnimation = isExpandAnimation(oldCardHolder, newCardHolder);
                boolean isCollapseAnimation = isCollapseAnimation(oldCardHolder, newCardHolder);
                // Expand and collapse also animate the child views. Each old child slides by the
                // difference between its new and old tops, less the scroll jump, while fading out.
                // The matching new child returns from the offset set in prepareChangeAnimation to
                // its layout position while fading in.
                if (isExpandAnimation || isCollapseAnimation) {
                    CompactStreamCard oldCard = (CompactStreamCard) oldCardHolder.card;
                    CompactStreamCard newCard = (CompactStreamCard) newCardHolder.card;

                    int ourCardDelta = newCardHolder.animationState.scrollTargetJumpAmount;
                    animateOldView(oldCard.headerView, 0,
                            newCard.headerView.getTop() - oldCard.headerView.getTop()
                                    - ourCardDelta,
                            duration).start();
                    animateNewView(newCard.headerView, duration, 0).start();

                    animateOldView(oldCard.title, 0,
                            newCard.title.getTop() - oldCard.title.getTop() - ourCardDelta,
                            duration).start();
                    animateNewView(newCard.title, duration, 0).start();

                    View lastMessage = null;
                    // Only an expansion can have a last visible message; on collapse lastMessage
                    // stays null and the body takes the shorter path below.
                    if (isExpandAnimation) {
                        ExpandedCompactStreamCard expandedCard = (ExpandedCompactStreamCard) newCard;
                        lastMessage = expandedCard.messageViews.getLastVisibleMessage();
                    }
                    final long bodyDuration;
                    final int bodyDelta;
                    if (lastMessage != null) {
                        // The old body moves over the full duration to the last visible message.
                        bodyDuration = duration;
                        // Example: with the last message's top at 200, the old body's top at 80
                        // and a jump of 0, the old body slides down 120 while it fades out, ending
                        // where that message appears.
                        bodyDelta = ((ExpandedCompactStreamCard) newCard).getMessageViewTop(
                                lastMessage) - oldCard.body.getTop() - ourCardDelta;
                    } else {
                        // Short move of the old body to the position of the new body.
                        bodyDuration = duration / 2;
                        bodyDelta = newCard.body.getTop() - oldCard.body.getTop() - ourCardDelta;
                    }
                    // With an odd duration such as 301, the delayed new-body fade starts at 150
                    // and lasts 150, so it ends 1 ms before the other animations.
                    animateOldView(oldCard.body, 0, bodyDelta, bodyDuration).start();
                    // Delayed fade-in of the new body.
                    animateNewView(newCard.body, duration / 2, duration / 2).start();

                    animateOldView(oldCard.location, 0,
                            newCard.location.getTop() - oldCard.location.getTop() - ourCardDelta,
                            duration).start();
                    animateNewView(newCard.location, duration, 0).start();

                    animateOldView(oldCard.chronometerView, 0,
                            newCard.chronometerView.getTop() - oldCard.chronometerView.getTop()
                                    - ourCardDelta,
                            duration).start();
                    animateNewView(newCard.chronometerView, duration, 0).start();

                    if (isExpandAnimation) {
                        ExpandedCompactStreamCard expandedCard = (ExpandedCompactStreamCard) newCard;
                        // Fade these in.
                        animateNewView(expandedCard.locationIcon, duration, 0).start();
                        animateNewView(expandedCard.attendees, duration, 0).start();
                        animateNewView(expandedCard.attendeesIcon, duration, 0).start();
                        animateNewView(expandedCard.eventDescription, duration, 0).start();
                        animateNewView(expandedCard.descriptionIcon, duration, 0).start();

                        // Every message view except the last visible one fades in where it is laid
                        // out. The last one is started separately below because
                        // prepareChangeAnimation moved it to the old body's position, so it slides
                        // from there.
                        for (View messageView : expandedCard.messageViews.allMessageViews) {
                            if (messageView != lastMessage) {
                                animateNewView(messageView, duration, 0).start();
                            }
                        }
                        if (lastMessage != null) {  // Do last.
                            animateNewView(lastMessage, duration, 0).start();
                        }

                        // Big picture, options and buttons wait half the duration and then fade in
                        // over the remaining half.
                        animateNewView(expandedCard.bigPictureView,
                                duration / 2, duration / 2).start();
                        animateNewView(expandedCard.optionsContainer,
                                duration / 2, duration / 2).start();
                        animateNewView(expandedCard.buttonsContainer,
                                duration / 2, duration / 2).start();

                    } else {
                        // A collapse reverses the extras: the expanded-only views of the old card
                        // fade out without moving.
                        ExpandedCompactStreamCard oldExpandedCard = (ExpandedCompactStreamCard) oldCard;
                        // Fade these out.
                        animateOldView(oldExpandedCard.locationIcon, 0, 0, duration).start();
                        animateOldView(oldExpandedCard.attendees, 0, 0, duration).start();
                        animateOldView(oldExpandedCard.attendeesIcon, 0, 0, duration).start();

                        animateOldView(oldExpandedCard.eventDescription, 0, 0, duration).start();
                        animateOldView(oldExpandedCard.descriptionIcon, 0, 0, duration).start();
                        View oldLastMessage =
                                oldExpandedCard.messageViews.getLastVisibleMessage();
                        for (View oldMessageView : oldExpandedCard.messageViews.allMessageViews) {
                            if (oldMessageView != oldLastMessage) {
                                animateOldView(oldMessageView, 0, 0, duration).start();
                            }
                        }
                        if (oldLastMessage != null) {
                            animateOldView(oldLastMessage, 0,
                                    newCard.body.getTop()
                                            - oldExpandedCard.getMessageViewTop(oldLastMessage),
                                    duration);
                        }

                        // The big picture, options and buttons disappear during the first half of
                        // the collapse.
                        animateOldView(oldExpandedCard.bigPictureView, 0, 0, duration / 2).start();
                        animateOldView(oldExpandedCard.optionsContainer, 0, 0, duration / 2).start();
                        animateOldView(oldExpandedCard.buttonsContainer, 0, 0, duration / 2).start();
                    }
                }
            }
            // The end of the new card's animation ends the change for the new holder. Both the end
            // listener and the divider update listener are removed, so the reused animator carries
            // neither into later animations.
            newAnimator.setListener(new AnimatorListenerWrapper(addListener) {
                @Override
                public void onAnimationEnd(Animator animator) {
                    newAnimator.setListener(null);
                    newAnimator.setUpdateListener(null);
                    endChangeAnimation(newCardHolder);
                    super.onAnimationEnd(animator);
                }
            });
            newAnimator.start();
        }
    }

    /**
     * Handles old card animation that disappears. Fade to zero alpha and translate to the given
     * offsets.
     */
    private static ViewPropertyAnimator animateOldView(View oldView, int deltaX, int deltaY,
            long duration) {
        // Translation targets are absolute, so deltaX and deltaY become the view's final
        // translation and are not added to its current one. The start delay is reset to 0 because
        // the view's reused animator may still hold a delay set by an earlier animateNewView call.
        return oldView.animate()
                .translationX(deltaX)
                .translationY(deltaY)
                .alpha(0)
                .setDuration(duration)
                .setStartDelay(0);
    }

    /**
     * Animates a view back to its laid-out position (zero translation) at full alpha after delay
     * milliseconds. The offsets and alpha set in prepareChangeAnimation give the starting point.
     */
    private static ViewPropertyAnimator animateNewView(View newView, long duration, long delay) {
        return newView.animate()
                .translationX(0)
                .translationY(0)
                .alpha(1)
                .setDuration(duration)
                .setStartDelay(delay);
    }

    /**
     * Returns every animatable view of the holder's card to alpha 1 and zero translation. It then
     * restores the card backgrounds that prepareChangeAnimation made transparent for expand and
     * collapse, and resets the holder's animation state. Both end listeners in animateChange call
     * it.
     */
    public static void endChangeAnimation(CompactStreamCardHolder cardHolder) {
        CompactStreamElement card = cardHolder.card;
        for (View view : card.getAnimatableViews()) {
            view.setAlpha(1);
            view.setTranslationX(0);
            view.setTranslationY(0);
        }
        // Only compact stream cards have backgrounds to restore; other stream elements only get
        // the view reset.
        if (card instanceof CompactStreamCard) {
            ((CompactStreamCard) card).restoreBackgrounds();
        }
        cardHolder.animationState.reset();
    }

    /**
     * Saves where the old card is drawn, re-lays both holders through resetAnimationCallback, and
     * sets translations and alphas on the new holder's views so that animateChange starts from
     * what was on screen. For old elements that are not compact stream cards, only the card-level
     * state is saved and restored.
     */
    public static void prepareChangeAnimation(
            CompactStreamCardHolder newHolder, CompactStreamCardHolder oldHolder,
            int fromX, int fromY, int toX, int toY,
            CompactStreamItemAnimator.ResetAnimationCallback resetAnimationCallback,
            CompactStreamLayout.TargetScrollPositionCallback targetScrollPositionCallback) {

        boolean isExpandAnimation = isExpandAnimation(oldHolder, newHolder);
        boolean isCollapseAnimation = isCollapseAnimation(oldHolder, newHolder);

        // Save the state of the old view.
        View oldListView = oldHolder.itemView;
        CompactStreamElement oldCard = oldHolder.card;
        // For compact stream cards every field of the pooled state is written below. Expanded
        // cards fill every field, and other compact cards clear the expanded-only fields, so no
        // values from an earlier use carry over.
        CardPreAnimationState oldState =
                (CardPreAnimationState) PRE_ANIMATION_STATE_POOL.acquire();
        if (oldState == null) {
            oldState = new CardPreAnimationState();
        }
        // The snapshot is taken before resetAnimation(oldHolder) runs, so the values on screen at
        // this moment can be reapplied after it.
        oldState.cardState.fillFrom(oldCard.getView());
        if (oldCard instanceof CompactStreamCard) {
            CompactStreamCard oldCompactStreamCard = (CompactStreamCard) oldCard;
            oldState.headerState.fillFrom(oldCompactStreamCard.headerView);
            oldState.titleState.fillFrom(oldCompactStreamCard.title);
            oldState.bodyState.fillFrom(oldCompactStreamCard.body);
            oldState.locationState.fillFrom(oldCompactStreamCard.location);
            oldState.chronometerState.fillFrom(oldCompactStreamCard.chronometerView);

            if (oldCard instanceof ExpandedCompactStreamCard) {
                ExpandedCompactStreamCard oldExpandedCard = (ExpandedCompactStreamCard) oldCard;
                oldState.locationIconState.fillFrom(oldExpandedCard.locationIcon);
                oldState.attendeesState.fillFrom(oldExpandedCard.attendees);
                oldState.attendeesIconState.fillFrom(oldExpandedCard.attendeesIcon);
                oldState.eventDescriptionState.fillFrom(oldExpandedCard.eventDescription);
                oldState.eventDescriptionIconState.fillFrom(oldExpandedCard.descriptionIcon);

                View[] oldMessageViews = oldExpandedCard.messageViews.allMessageViews;
                // Indexes allMessageViews by the length of messageStates, so that array must have
                // at least as many entries; a shorter one throws ArrayIndexOutOfBoundsException.
                for (int i = 0; i < oldState.messageStates.length; i++) {
                    oldState.messageStates[i].fillFrom(oldMessageViews[i]);
                }

                oldState.bigPictureState.fillFrom(oldExpandedCard.bigPictureView);
                oldState.optionsState.fillFrom(oldExpandedCard.optionsContainer);
                oldState.buttonsState.fillFrom(oldExpandedCard.buttonsContainer);
            } else {
                oldState.locationIconState.clear();
                oldState.attendeesState.clear();
                oldState.attendeesIconState.clear();
                oldState.eventDescriptionState.clear();
                oldState.eventDescriptionIconState.clear();
                for (ElementState messageState : oldState.messageStates) {
                    messageState.clear();
                }
                oldState.bigPictureState.clear();
                oldState.optionsState.clear();
                oldState.buttonsState.clear();
            }
        }

        // Re-apply the old CardHolder state, so we know how much to animate.
        resetAnimationCallback.resetAnimation(oldHolder);
        // Re-apply the old View state.
        oldCard = oldHolder.card;
        // oldCard is read again from the holder after the reset, so the saved state is reapplied
        // to the card the holder holds now.
        oldState.cardState.restore(oldCard.getView());
        if (oldCard instanceof CompactStreamCard) {
            CompactStreamCard oldCompactStreamCard = (CompactStreamCard) oldCard;
            oldState.headerState.restore(oldCompactStreamCard.headerView);
            oldState.titleState.restore(oldCompactStreamCard.title);
            oldState.bodyState.restore(oldCompactStreamCard.body);
            oldState.locationState.restore(oldCompactStreamCard.location);
            oldState.chronometerState.restore(oldCompactStreamCard.chronometerView);

            if (oldCard instanceof ExpandedCompactStreamCard) {
                ExpandedCompactStreamCard oldExpandedCard =
                        (ExpandedCompactStreamCard) oldCard;
                oldState.locationIconState.restore(oldExpandedCard.locationIcon);
                oldState.attendeesState.restore(oldExpandedCard.attendees);
                oldState.attendeesIconState.restore(oldExpandedCard.attendeesIcon);
                oldState.eventDescriptionState.restore(oldExpandedCard.eventDescription);
                oldState.eventDescriptionIconState.restore(
                        oldExpandedCard.descriptionIcon);
                View[] oldMessageViews = oldExpandedCard.messageViews.allMessageViews;
                for (int i = 0; i < oldState.messageStates.length; i++) {
                    oldState.messageStates[i].restore(oldMessageViews[i]);
                }
                oldState.bigPictureState.restore(oldExpandedCard.bigPictureView);
                oldState.optionsState.restore(oldExpandedCard.optionsContainer);
                oldState.buttonsState.restore(oldExpandedCard.buttonsContainer);
            }
        }

        // Hide the divider of the old card during the animation.
        oldHolder.animationState.dividerHiddenForAnimation = true;

        // Re-apply the new CardHolder state, so we know how much to animate.
        resetAnimationCallback.resetAnimation(newHolder);
        View newListView = newHolder.itemView;

        // The old holder's scrollJump flag forces the scroll-jump handling even when there is no
        // expansion.
        boolean isScrollAnimation = oldHolder.animationState.scrollJump;
        // The offset of the new card's top from its target scroll position, minus the same offset
        // for the old card. Example: targets 0 (new) and 40 (old), new top 50 and old top 80 give
        // 0 - 50 + (80 - 40) = -10.
        int oldToNewScrollDelta =
                targetScrollPositionCallback.getTargetScrollPosition(newHolder.card)
                        - newListView.getTop()
                        + (oldListView.getTop()
                        - targetScrollPositionCallback.getTargetScrollPosition(oldHolder.card));
        if ((isExpandAnimation && oldToNewScrollDelta != 0) || isScrollAnimation) {
            if (!isCollapseAnimation) {
                // handle case card is not collapsed
                int animateJump = newListView.getTop() - oldListView.getTop() + oldToNewScrollDelta;
                // animateJump reduces to the new card's target scroll position minus the old
                // card's, which is -40 in the example above.
                newHolder.animationState.scrollJumpAmount = animateJump;
                // animateChange folds this delta into the target offsets of the old views, to
                // match the scrollBy at the end of this method.
                newHolder.animationState.scrollTargetJumpAmount = oldToNewScrollDelta;

                // move the top relative view
                oldListView.setTranslationY(animateJump + oldListView.getTranslationY());
            } else {
                // collapsing the card must handle height change as well
                float deltaHeight = oldListView.getHeight() - newListView.getHeight();
                // A collapse makes the card shorter, so both views shift up by the height lost.
                // Example: heights 300 and 120 with no earlier translation put both at
                // translationY -180.
                newListView.setTranslationY(oldListView.getTranslationY() - deltaHeight);
                oldListView.setTranslationY(oldListView.getTranslationY() - deltaHeight);
            }
        } else {
            // A plain move translates the new card back by the move and keeps any translation the
            // old card had. Example: a move from y 100 to y 160 with an earlier translation of 10
            // starts the new card at -50.
            prepareViewForMove(newListView, toX - fromX, toY - fromY, oldState.cardState);
        }
        // For an ordinary change the new card fades in from transparent. For expand and collapse
        // it takes the old card's alpha, and the old card view keeps its alpha because
        // fadeOutOldView is false.
        prepareViewsForFade(oldListView, newListView,
                !(isExpandAnimation || isCollapseAnimation), false, oldState.cardState);

        if (isExpandAnimation || isCollapseAnimation) {
            CompactStreamCard oldCompactStreamCard = (CompactStreamCard) oldHolder.card;
            CompactStreamCard newCompactStreamCard = (CompactStreamCard) newHolder.card;

            // Set all backgrounds to transparent.
            newCompactStreamCard.containerView.setBackgroundColor(Color.TRANSPARENT);
            // Transparent backgrounds let the crossfading children show through during expand and
            // collapse; endChangeAnimation calls restoreBackgrounds when the animation ends.
            newCompactStreamCard.cardView.setBackgroundColor(Color.TRANSPARENT);
            newCompactStreamCard.dismissIndicatorTextView.setVisibility(View.GONE);

            // A previewing old card forces a header crossfade and decides how far the body moves.
            boolean setBackgrounds = oldCompactStreamCard instanceof PreviewingCompactStreamCard;

            // Header move and fade.
            prepareViewForMove(newCompactStreamCard.headerView, 0,
                    newCompactStreamCard.headerView.getTop()
                            - oldCompactStreamCard.headerView.getTop()
                            - oldToNewScrollDelta,
                    oldState.headerState);
            // Header text is compared as strings. If it is unchanged and the old card is not
            // previewing, the new header takes the old header's alpha and the old header is
            // hidden, so only one header is seen moving.
            boolean doesHeaderTextChange =
                    !newCompactStreamCard.headerView.getText().toString()
                            .equals(oldCompactStreamCard.headerView.getText().toString());
            boolean crossfadeHeader = doesHeaderTextChange || setBackgrounds;
            prepareViewsForFade(oldCompactStreamCard.headerView,
                    newCompactStreamCard.headerView, crossfadeHeader,
                    !crossfadeHeader, oldState.headerState);

            // Title move and fade.
            prepareViewForMove(newCompactStreamCard.title, 0,
                    newCompactStreamCard.title.getTop() - oldCompactStreamCard.title.getTop()
                            - oldToNewScrollDelta,
                    oldState.titleState);
            // A title counts as changed when its text or its measured height differs. A change
            // crossfades; otherwise the new title stands in for the old one, as with the header.
            boolean doesTitleTextChange =
                    !newCompactStreamCard.title.getText().equals(
                            oldCompactStreamCard.title.getText()) ||
                            newCompactStreamCard.title.getHeight() !=
                                    oldCompactStreamCard.title.getHeight();
            boolean crossfadeTitle = doesTitleTextChange;
            prepareViewsForFade(oldCompactStreamCard.title,
                    newCompactStreamCard.title, crossfadeTitle, !crossfadeTitle,
                    oldState.titleState);

            // Body fade and move.
            boolean doesBodyTextChange =
                    !newCompactStreamCard.body.getText().equals(
                            oldCompactStreamCard.body.getText()) ||
                            newCompactStreamCard.body.getHeight() !=
                                    oldCompactStreamCard.body.getHeight();
            // The body crossfades in every case except a previewing old card whose body text and
            // height both stay the same.
            boolean crossfadeBody = !setBackgrounds || doesBodyTextChange;
            int bodyMoveOld;
            // Only a previewing old card uses the real difference in body tops. Otherwise, with no
            // earlier translation and no scroll delta, the new body starts one line above its
            // laid-out position and slides down on expand, and starts one line below and slides up
            // on collapse.
            if (setBackgrounds) {
                bodyMoveOld = newCompactStreamCard.body.getTop() -
                        oldCompactStreamCard.body.getTop();
            } else if (isExpandAnimation) {
                bodyMoveOld = newCompactStreamCard.body.getLineHeight();
            } else {
                bodyMoveOld = -newCompactStreamCard.body.getLineHeight();
            }
            prepareViewForMove(newCompactStreamCard.body, 0,
                    bodyMoveOld - oldToNewScrollDelta,
                    oldState.bodyState);
            prepareViewsForFade(oldCompactStreamCard.body,
                    newCompactStreamCard.body, crossfadeBody,
                    !crossfadeBody, oldState.bodyState);

            // Location move.
            prepareViewForMove(newCompactStreamCard.location, 0,
                    newCompactStreamCard.location.getTop() -
                            oldCompactStreamCard.location.getTop() - oldToNewScrollDelta,
                    oldState.locationState);
            // Location and chronometer always crossfade: the new ones start transparent, and the
            // old ones fade out in animateChange.
            boolean crossfadeLocation = true;
            prepareViewsForFade(oldCompactStreamCard.location, newCompactStreamCard.location,
                    crossfadeLocation, !crossfadeLocation, oldState.locationState);

            // Chronometer move.
            prepareViewForMove(newCompactStreamCard.chronometerView, 0,
                    newCompactStreamCard.chronometerView.getTop() -
                            oldCompactStreamCard.chronometerView.getTop() - oldToNewScrollDelta,
                    oldState.chronometerState);
            boolean crossfadeChronometer = true;
            prepareViewsForFade(oldCompactStreamCard.chronometerView,
                    newCompactStreamCard.chronometerView, crossfadeChronometer,
                    !crossfadeChronometer, oldState.chronometerState);

            // An expansion adds views that have no counterpart on the old card; they start
            // transparent and animateChange fades them in.
            if (isExpandAnimation) {
                ExpandedCompactStreamCard newExpandedCard = (ExpandedCompactStreamCard) newCompactStreamCard;

                // Invisible for fade-in.
                newExpandedCard.locationIcon.setAlpha(0);
                newExpandedCard.attendees.setAlpha(0);
                newExpandedCard.attendeesIcon.setAlpha(0);
                newExpandedCard.eventDescription.setAlpha(0);
                newExpandedCard.descriptionIcon.setAlpha(0);

                for (View messageView : newExpandedCard.messageViews.allMessageViews) {
                    messageView.setAlpha(0);
                }
                View lastMessageView = newExpandedCard.messageViews.getLastVisibleMessage();
                // The last visible message starts at the old body's position and crossfades with
                // it, so the old body seems to turn into that message.
                if (lastMessageView != null) {
                    //  Move to current position and crossfade.
                    int bodyMove = newExpandedCard.getMessageViewTop(lastMessageView) -
                            oldCompactStreamCard.body.getTop();
                    prepareViewForMove(lastMessageView, 0,
                            bodyMove - oldToNewScrollDelta,
                            oldState.bodyState);
                    prepareViewsForFade(oldCompactStreamCard.body,
                            lastMessageView, true, false,
                            oldState.bodyState);
                }

                newExpandedCard.bigPictureView.setAlpha(0);
                newExpandedCard.optionsContainer.setAlpha(0);
                newExpandedCard.buttonsContainer.setAlpha(0);
            }
        }

        // setUp the divider position
        newHolder.animationState.dividerAnimationOffset =
                oldListView.getBottom() - newListView.getBottom() + oldToNewScrollDelta;

        // dividerAnimationOffset now holds the old bottom minus the new bottom plus the scroll
        // delta, which animateChange shrinks to 0; bottoms 400 and 340 with no delta give 60. The
        // pooled state is needed only while the starting offsets are set, so it goes back to the
        // pool before any animation runs.
        PRE_ANIMATION_STATE_POOL.release(oldState);
        // Scroll by the delta at the end of the pre-animation.
        targetScrollPositionCallback.layout.scrollBy(0, oldToNewScrollDelta);
    }

    /**
     * @return true if the old card holder was a collapsed or previewing card and the new card
     * holder is the expanded form of the old card.
     */
    private static boolean isExpandAnimation(
            CompactStreamCardHolder oldCardHolder, CompactStreamCardHolder newCardHolder) {
        // A null holder on either side, as for a plain add or remove, is never an expansion.
        if (oldCardHolder == null || newCardHolder == null) {
            return false;
        }

        CompactStreamElement oldCard = oldCardHolder.card;
        if (!(oldCard instanceof CollapsedCompactStreamCard
                || oldCard instanceof PreviewingCompactStreamCard)) {
            return false;
        }

        CompactStreamElement newCard = newCardHolder.card;
        // The new card must be expanded and, checked through isForSameStreamItemAs, show the same
        // stream item; an expanded card of another item is an ordinary change.
        return newCard instanceof ExpandedCompactStreamCard
                && ((CompactStreamCard) newCard).isForSameStreamItemAs((CompactStreamCard) oldCard);
    }

    /**
     * @return true if the old card holder was an expanded card and the new card holder is the
     * collapsed form of the old card.
     */
    private static boolean isCollapseAnimation(
            CompactStreamCardHolder oldCardHolder, CompactStreamCardHolder newCardHolder) {
        if (oldCardHolder == null || newCardHolder == null) {
            return false;
        }

        CompactStreamElement oldCard = oldCardHolder.card;
        if (!(oldCard instanceof ExpandedCompactStreamCard)) {
            return false;
        }

        CompactStreamElement newCard = newCardHolder.card;
        // Only an expanded card that becomes a collapsed card of the same item counts; an expanded
        // card that becomes a previewing card is not a collapse here.
        return newCard instanceof CollapsedCompactStreamCard
                && ((CompactStreamCard) newCard).isForSameStreamItemAs((CompactStreamCard) oldCard);
    }

    /**
     * Moves the given view backwards so that it retains its old position, as a translation of
     * the view.
     *
     * @param view The {@link View} to translate.
     * @param x Horizontal offset of the move.
     * @param y Vertical offset of the move.
     * @param oldState old view position and alpha
     */
    private static void prepareViewForMove(View view, int x, int y, ElementState oldState) {
        // The result is the old translation minus the move, so the view is drawn where the old one
        // was. Example: x 0, y 40 and an old translation of (0, 10) give dY 30 and translationY
        // -30. The (int) casts drop fractional pixels toward zero.
        float oldX = oldState.previousTranslationX;
        float oldY = oldState.previousTranslationY;
        float dX = x - oldX;
        float dY = y - oldY;
        view.setTranslationX(-(int) dX);
        view.setTranslationY(-(int) dY);
    }

    /**
     * Sets the starting alpha values of the views for the fade.
     *
     * @param oldView The view that is disappearing.
     * @param newView The view that is appearing.
     * @param crossFadeNewIn If true, the new view starts fully transparent. If false, the new
     *                       view takes the old view's previous alpha.
     * @param fadeOutOldView If true and the new view is not faded in, the old view is made
     *                       fully transparent.
     */
    private static void prepareViewsForFade(
            View oldView, View newView, boolean crossFadeNewIn, boolean fadeOutOldView,
            ElementState oldState) {
        // When crossFadeNewIn is true the old view is not changed here and fades only through
        // animateOldView; fadeOutOldView matters only when the new view takes over the old alpha.
        if (crossFadeNewIn) {
            newView.setAlpha(0);
        } else {
            newView.setAlpha(oldState.previousAlpha);
            if (fadeOutOldView) {
                oldView.setAlpha(0);
            }
        }
    }
}
