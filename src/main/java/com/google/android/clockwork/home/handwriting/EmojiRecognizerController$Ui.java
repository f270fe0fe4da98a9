/*
 * Pushes the controller's decisions into the EmojiRecognizerActivity's views and animations. Each
 * boolean or mode setter records the wanted state in a flag on the activity and only touches views
 * when that flag changes. This lets the controller's setUiState call setters on every transition
 * without restarting animations. setCandidates and setEnteredCharacters instead always replace
 * their adapter data. All shared state lives on the activity, and setCallbacks gives the activity
 * the UiCallbacks through which views report user actions.
 */
package com.google.android.clockwork.home.handwriting;

import android.graphics.Color;
import android.view.View;

import com.google.android.wearable.app.R;

import java.util.List;

/**
 * Synchronizes the view state to what the controller holds.
 */
final class EmojiRecognizerController$Ui {
    public final EmojiRecognizerActivity activity;

    EmojiRecognizerController$Ui(final EmojiRecognizerActivity activity) {
      this.activity = activity;
    }

    public final void setCallbacks(final EmojiRecognizerController$UiCallbacks callbacks) {
      // The activity keeps these callbacks and reports user actions through them, such as a newly
      // accepted character.
      activity.uiCallbacks = callbacks;
    }

    public final void setEnteredCharacters(final List characters) {
      final EnteredTextRecyclerView$Adapter enteredTextAdapter =
          activity.enteredTextView.adapter;
      // Replaces the adapter contents wholesale rather than diffing, then notifies a full data
      // change.
      enteredTextAdapter.characters.clear();
      enteredTextAdapter.characters.addAll(characters);
      enteredTextAdapter.notifyDataSetChanged();
      final EnteredTextRecyclerView view = enteredTextAdapter.this$0;
      // Registers a layout-change listener on the recycler view that owns this adapter, so it can
      // react once the new characters are laid out.
      view.addOnLayoutChangeListener(new EnteredTextRecyclerView$3(view));
    }

    public final void setCandidates(final List mruCandidates, final List candidates) {
      final CandidatesAdapter candidatesAdapter = activity.candidatesAdapter;
      candidatesAdapter.mruList.clear();
      // A null list is treated as empty, for the MRU section and the candidate section alike.
      if (mruCandidates != null) {
        candidatesAdapter.mruList.addAll(mruCandidates);
      }
      candidatesAdapter.candidatesList.clear();
      if (candidates != null) {
        candidatesAdapter.candidatesList.addAll(candidates);
      }
      candidatesAdapter.notifyDataSetChanged();
      // Marks the candidate list active after refilling it.
      candidatesAdapter.candidatesActive = true;
      // The header gets the MRU background color only when there is at least one MRU entry.
      // Otherwise it is transparent, as for the disambiguation list, which passes null.
      if (mruCandidates == null || mruCandidates.isEmpty()) {
        activity.candidatesHeaderBackground.setBackgroundColor(Color.TRANSPARENT);
      } else {
        activity.candidatesHeaderBackground.setBackgroundColor(
            activity.getResources().getColor(R.color.emoji_mru_candidates_background));
      }
    }

    public final void setHandwritingViewEnabled(final boolean enabled) {
      // Repeated calls with the same value do nothing.
      if (activity.handwritingViewEnabled != enabled) {
        activity.handwritingViewEnabled = enabled;
        activity.handwritingOverlayView.setEnabled(enabled);
        // Drag capture follows the same enabled flag as the overlay.
        activity.dragCaptureLayout.captureEnabled = enabled;
        if (!enabled) {
          // Disabling also clears any ink left on the overlay before hiding it.
          activity.handwritingOverlayView.clear();
          activity.handwritingOverlayView.setVisibility(View.GONE);
        } else {
          activity.handwritingOverlayView.setVisibility(View.VISIBLE);
        }
      }
    }

    public final void setShowTickInDoneButton(final boolean show) {
      if (activity.showTickInDoneButton != show) {
        activity.showTickInDoneButton = show;
        // Shown means a tick icon on the highlighted circle color; not shown means a close icon on
        // the standard color.
        if (show) {
          activity.doneButton.setImageResource(R.drawable.ic_done);
          activity.doneButton.setCircleColor(activity.getResources().getColor(
              R.color.emoji_highlighted_button_circle_color));
        } else {
          activity.doneButton.setImageResource(R.drawable.ic_close);
          activity.doneButton.setCircleColor(activity.getResources().getColor(
              R.color.emoji_standard_button_circle_color));
        }
      }
    }

    public final void setInstructionTitleShowing(final boolean showing) {
      if (activity.instructionTitleShowing != showing) {
        activity.instructionTitleShowing = showing;
        if (!showing) {
          // Fades the title out; hiding the view is left to the listener that runs after the fade.
          activity.instructionTitleView.animate().alpha(0f).setListener(
              new EmojiRecognizerActivity$EmojiUi$6(this));
        } else {
          // The view is made visible before fading in, and the listener is cleared so this fade-in
          // carries no end action.
          activity.instructionTitleView.setVisibility(View.VISIBLE);
          activity.instructionTitleView.animate().alpha(1f).setListener(null);
        }
      }
    }

    public final void setCandidatesShowing(final boolean showing) {
      if (activity.candidatesShowing != showing) {
        activity.candidatesShowing = showing;
        if (!showing) {
          // Hiding the candidates is immediate, with no fade.
          activity.candidatesContainer.setVisibility(View.GONE);
        } else {
          // Showing candidates fades out the handwriting overlay, passing false to its listener.
          // It then scrolls the list to the top, resets the container and fades it in from alpha 0
          // before giving it focus.
          activity.handwritingOverlayView.animate().alpha(0f).setListener(
              new EmojiRecognizerActivity$15(activity, false));
          activity.candidatesView.scrollToPosition(0);
          activity.candidatesContainer.reset();
          activity.candidatesContainer.setVisibility(View.VISIBLE);
          activity.candidatesContainer.setAlpha(0f);
          activity.candidatesContainer.animate().alpha(1f).setListener(null);
          activity.candidatesContainer.requestFocus();
        }
      }
    }

    public final void setEnteredTextMode(final int mode) {
      // The previous mode decides what is torn down; the new mode decides which animation runs.
      final int prevMode = activity.enteredTextMode;
      if (prevMode != mode) {
        activity.enteredTextMode = mode;
        // Leaving edit mode restores normal character spacing and starts the view at the edit
        // scale, animating back to 1. Example: an edit size of 48 px over an entered size of 32 px
        // gives a start scale of 1.5.
        if (prevMode == EmojiRecognizerController.ENTERED_TEXT_MODE_EDIT) {
          activity.enteredTextView.setEditMode(false);
          activity.enteredTextView.smoothScrollToEnd();
          activity.enteredTextView.setCharacterSpaceSize(activity.enteredTextCharacterSizePx);
          final float scale = activity.editTextCharacterSizePx / (float) activity.enteredTextCharacterSizePx;
          activity.enteredTextView.setScaleX(scale);
          activity.enteredTextView.setScaleY(scale);
          activity.enteredTextView.animate().scaleX(1f).scaleY(1f)
              .setInterpolator(activity.fastOutSlowInInterpolator)
              .setListener(null);
        }
        switch (mode) {
          case EmojiRecognizerController.ENTERED_TEXT_MODE_PREVIEW:
            activity.enteredTextContainer.animate().alpha(1f)
                .translationY(activity.enteredTextContainerBaseTranslationY)
                .setInterpolator(activity.decelerateInterpolator)
                .setListener(null);
            break;
          case EmojiRecognizerController.ENTERED_TEXT_MODE_EXPANDED:
            // Expanded mode slides the text view left by its total character width while the
            // container fades back in at its base offset.
            activity.enteredTextView.animate()
                .translationX(-activity.enteredTextView.getTotalCharacterWidthPx())
                .setInterpolator(activity.fastOutSlowInInterpolator)
                .setDuration(300)
                .setListener(new EmojiRecognizerActivity$EmojiUi$4(this));
            activity.enteredTextContainer.animate().alpha(1f)
                .translationY(activity.enteredTextContainerBaseTranslationY)
                .setInterpolator(activity.decelerateInterpolator)
                .setListener(null);
            break;
          case EmojiRecognizerController.ENTERED_TEXT_MODE_EDIT:
            activity.enteredTextView.smoothScrollToEnd();
            // Edit mode lifts the container by half the base height. It then scales the text to
            // the edit-size ratio and raises it by half the marker height.
            activity.enteredTextContainer.animate().alpha(1f)
                .translationY(-activity.baseHeight / 2)
                .setInterpolator(activity.fastOutSlowInInterpolator)
                .setDuration(300)
                .setListener(null);
            final float editScale = activity.editTextCharacterSizePx / (float) activity.enteredTextCharacterSizePx;
            activity.enteredTextView.animate().translationY(-activity.enteredTextView.markerHeight / 2f)
                .scaleX(editScale).scaleY(editScale)
                .setInterpolator(activity.fastOutSlowInInterpolator)
                .setDuration(300)
                .setListener(new EmojiRecognizerActivity$EmojiUi$5(this));
            break;
          case EmojiRecognizerController.ENTERED_TEXT_MODE_HIDDEN:
            // Hidden mode sets the container's top to minus its own height, which places it just
            // above the top edge.
            activity.enteredTextContainer.animate().y(-activity.enteredTextContainer.getHeight())
                .setInterpolator(activity.accelerateInterpolator)
                .setListener(null);
            break;
        }
      }
    }

    public final void setButtonsShowing(final boolean showing, final boolean showEditorButtons) {
      // The editor buttons (backspace and editor done) are tracked separately from the main button
      // container, and each group changes only when its own flag changes.
      if (activity.editorButtonsShowing != showEditorButtons) {
        activity.editorButtonsShowing = showEditorButtons;
        if (!activity.editorButtonsShowing) {
          // When fading out, hiding the buttons is left to the listeners.
          activity.backspaceButton.animate().alpha(0f).setListener(
              new EmojiRecognizerActivity$EmojiUi$1(this));
          activity.editorDoneButton.animate().alpha(0f).setListener(
              new EmojiRecognizerActivity$EmojiUi$2(this));
        } else {
          activity.backspaceButton.setVisibility(View.VISIBLE);
          // Alpha is forced to 0 first, so the fade-in always starts from invisible.
          activity.backspaceButton.setAlpha(0f);
          activity.backspaceButton.animate().alpha(1f).setListener(null);
          activity.editorDoneButton.setVisibility(View.VISIBLE);
          activity.editorDoneButton.setAlpha(0f);
          activity.editorDoneButton.animate().alpha(1f).setListener(null);
        }
      }

      if (activity.buttonsShowing != showing) {
        activity.buttonsShowing = showing;
        if (!showing) {
          // Slides the container down to the base view's height, below the visible area, while
          // fading it out.
          activity.buttonContainer.animate().alpha(0f).y(activity.baseView.getHeight())
              .setInterpolator(activity.accelerateInterpolator)
              .setListener(
                    new EmojiRecognizerActivity$EmojiUi$3(this));
        } else {
          activity.buttonContainer.setVisibility(View.VISIBLE);
          // Returns the container to its resting position with translation 0.
          activity.buttonContainer.animate().alpha(1f).translationY(0)
              .setInterpolator(activity.decelerateInterpolator)
              .setListener(null);
        }
      }
    }
  }
