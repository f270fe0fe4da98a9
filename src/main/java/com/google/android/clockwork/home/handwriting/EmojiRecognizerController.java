/*
 * Drives the emoji handwriting screen as a state machine over the UI_STATE constants. setUiState
 * tears down a running tutorial, cancels any pending tutorial and configures the Ui for the new
 * state. Only the main state schedules a random tutorial, five seconds later on the handler. Drawn
 * strokes collect in a shared StrokeList, and performRecognitionRunnable hands them to a fresh
 * AsyncRecognitionTask, whose result returns through the Ui and UiCallbacks.
 * InitRecognizerAsyncTask builds the recognizer and its model descriptor, and the recognition task
 * reads the recognizer under the same recognizerLock.
 */
package com.google.android.clockwork.home.handwriting;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.os.MinimalHandler;
import com.google.android.libraries.handwriting.base.HandwritingRecognizer;
import com.google.android.libraries.handwriting.base.Stroke;
import com.google.android.libraries.handwriting.base.StrokeList;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

import com.google.common.base.Preconditions;

/**
 * The controller for EmojiRecognizerActivity.
 *
 * UI interactions are handled within this class to manage the many possible states shown to the
 * user, such as while drawing, editing, dragging, etc.
 *
 * Recognitions are delayed and happen asynchronously to not block the UI thread.
 */
public final class EmojiRecognizerController {
  private static final String LOG_TAG = "EmojiRecognizerCtrl";

  /**
   * State values are only compared with == and switch, so their numeric order carries no meaning
   * here.
   */
  static final int UI_STATE_MAIN = 1;
  static final int UI_STATE_EDIT = 2;
  static final int UI_STATE_EXPANDED = 4;
  static final int UI_STATE_DRAG_CHAR = 3;
  static final int UI_STATE_DISAMBIGUATION = 5;
  static final int UI_STATE_PICKER = 6;
  static final int UI_STATE_EDITOR = 7;
  static final int UI_STATE_TUTORIAL = 8;

  /**
   * Modes passed to Ui.setEnteredTextMode, which animates from the previous mode to the new one.
   */
  static final int ENTERED_TEXT_MODE_PREVIEW = 1;
  static final int ENTERED_TEXT_MODE_EXPANDED = 2;
  static final int ENTERED_TEXT_MODE_EDIT = 3;
  static final int ENTERED_TEXT_MODE_HIDDEN = 4;

  private static final long TUTORIAL_DELAY_MS = 5000L;
  /**
   * Tutorial strokes are given a square writing guide of this size.
   */
  private static final int TUTORIAL_WRITING_GUIDE_SIZE_PX = 320;
  private static final long TUTORIAL_IMAGE_FADE_DURATION_MS = 600L;

  public final EmojiRecognizerController$UiCallbacks uiCallbacks =
      new EmojiRecognizerController$UiCallbacks(this);

  public final EmojiSettings settings;
  /**
   * May be null; setUiState, the tutorial runnable and recognition results each check it and skip
   * UI work when it is.
   */
  public EmojiRecognizerController$Ui ui;

  public final MinimalHandler handler;

  public final Resources resources;
  public final CwEventLogger cwEventLogger;

  /**
   * List of entered characters recognized or selected so far and not yet finalized.
   */
  public final List<String> enteredCharacters = new ArrayList<>();

  public EmojiRecognizerController$InitRecognizerAsyncTask initRecognizerTask;
  public EmojiRecognizerController$AsyncRecognitionTask asyncRecognitionTask;

  public MruHolder mruEntries = new MruHolder();

  public EmojiLogEntry logEntry;
  public boolean inited;

  /**
   * Strokes are collected in this object as they are entered then submitted to
   * the recognition thread and then cleared.
   */
  public final StrokeList strokes = new StrokeList();
  /**
   * Guards recognizer and modelFd between the init task and the recognition task.
   */
  public final Object recognizerLock = new Object();
  public HandwritingRecognizer recognizer;
  public AssetFileDescriptor modelFd;

  /**
   * Holds the last state applied by setUiState. It starts at 0, which matches no state, so the
   * first setUiState call with a UI present always applies.
   */
  public int uiState;

  public final Runnable performRecognitionRunnable = new Runnable() {
    @Override
    public final void run() {
      // Any previous task is cancelled without interruption before it is replaced.
      if (asyncRecognitionTask != null) {
        asyncRecognitionTask.cancel(false);
      }
      asyncRecognitionTask = new EmojiRecognizerController$AsyncRecognitionTask(EmojiRecognizerController.this, strokes);
      asyncRecognitionTask.submitOrderedBackground();
      // Clearing after the task is built makes the next strokes start a new batch; the task
      // already holds its own StrokeList made from these.
      strokes.clear();
    }
  };

  private final Runnable displayTutorialRunnable = new Runnable() {
    @Override
    public final void run() {
      // Only acts from the main state; if the user moved on before the delay elapsed, nothing
      // happens.
      if (ui != null && uiState == UI_STATE_MAIN) {
        // The state switches before parsing, so a JSON error still leaves the tutorial state set.
        setUiState(UI_STATE_TUTORIAL);
        try {
          EmojiRecognizerController$Ui tutorialUi = ui;
          EmojiRecognizerActivity activity = tutorialUi.activity;
          // Picks one tutorial item uniformly at random.
          final TutorialData$RawItem item = TutorialData.EMOJI_TUTORIAL_ITEMS[
              new Random().nextInt(TutorialData.EMOJI_TUTORIAL_ITEMS.length)];
          StrokeList strokeList = new StrokeList();
          JSONArray strokesJson = new JSONArray(item.strokesString);
          int numStrokes = strokesJson.length();
          strokeList.clear();
          // Each stroke is a JSON array of an x list, a y list, an optional time list and an
          // optional pressure list. Missing times become 0 and missing pressures become 1.
          // Example: [[1,2],[3,4]] gives points (1,3) and (2,4) at time 0 with pressure 1.
          for (int k = 0; k < numStrokes; ++k) {
            JSONArray strokeJson = strokesJson.getJSONArray(k);
            Stroke s = new Stroke();
            JSONArray xPointsJson = strokeJson.getJSONArray(0);
            JSONArray yPointsJson = strokeJson.getJSONArray(1);
            JSONArray timesJson = null, pressuresJson = null;
            if (strokeJson.length() > 2) {
              timesJson = strokeJson.getJSONArray(2);
              if (strokeJson.length() > 3) {
                pressuresJson = strokeJson.getJSONArray(3);
              }
            }
            for (int i = 0; i < xPointsJson.length(); ++i) {
              if (timesJson == null) {
                s.addPoint((float) xPointsJson.getDouble(i), (float) yPointsJson.getDouble(i),
                    0L, 1f);
              } else {
                if (pressuresJson != null) {
                  s.addPoint((float) xPointsJson.getDouble(i), (float) yPointsJson.getDouble(i),
                      timesJson.getLong(i), (float) pressuresJson.getDouble(i));
                } else {
                  s.addPoint((float) xPointsJson.getDouble(i), (float) yPointsJson.getDouble(i),
                      timesJson.getLong(i), 1f);
                }
              }
            }
            strokeList.add(s);
          }
          strokeList.setWritingGuide(TUTORIAL_WRITING_GUIDE_SIZE_PX,
              TUTORIAL_WRITING_GUIDE_SIZE_PX);
          TutorialData$Item tutorialItem = new TutorialData$Item(item.character, item.imageResource, strokeList);
          EmojiRecognizerActivity$EmojiUi$7 endCallback = new EmojiRecognizerActivity$EmojiUi$7(tutorialUi);
          final StrokeReplayer$ReplayEndedCallback replayCallback =
              new StrokeReplayer$ReplayEndedCallback(tutorialUi, tutorialItem, endCallback);
          activity.tutorialHandwritingView.setVisibility(View.VISIBLE);
          activity.tutorialImage.setImageResource(tutorialItem.imageResource);
          activity.tutorialImage.setVisibility(View.VISIBLE);
          activity.tutorialImage.setAlpha(0f);
          // The image fades in from alpha 0 over 600 ms; the end action receives the item and
          // replayCallback, so what follows waits for the fade to finish.
          activity.tutorialImage.animate()
              .alpha(1f)
              .setInterpolator(activity.fastOutSlowInInterpolator)
              .setDuration(TUTORIAL_IMAGE_FADE_DURATION_MS)
              .withEndAction(
                  new EmojiRecognizerActivity$EmojiUi$9(tutorialUi, tutorialItem, replayCallback));
        } catch (JSONException e) {
          Log.i(LOG_TAG, "Error reading tutorial data.");
        }
      }
    }
  };

  /**
   * Creates the controller and injects dependencies.
   *
   * Dependencies {@code handler}, {@code resources} and {@code cwEventLogger} are mandatory and
   * must not be null.
   */
  public EmojiRecognizerController(
      final EmojiSettings settings, final MinimalHandler handler,
      final Resources resources, final CwEventLogger cwEventLogger) {
    // Only settings is left unchecked and may be null.
    this.settings = settings;
    this.handler = Preconditions.checkNotNull(handler);
    this.resources = Preconditions.checkNotNull(resources);
    this.cwEventLogger = Preconditions.checkNotNull(cwEventLogger);
  }

  public final void setUiState(int newState) {
    // Does nothing without a UI or when already in the requested state, so repeated calls never
    // restart animations.
    if (ui == null || uiState == newState) {
      return;
    }

    // Leaving the tutorial removes every queued replay step and tutorial handler message, cancels
    // the three animations and resets the tutorial views, so no replay step runs after the state
    // changes. uiState still holds the old value here because it is assigned last.
    if (uiState == UI_STATE_TUTORIAL) {
      StrokeReplayer strokeReplayer = ui.activity.strokeReplayer;
      for (Runnable runnable : (List<Runnable>) strokeReplayer.runnableList) {
        strokeReplayer.handler.removeCallbacks(runnable);
      }
      strokeReplayer.runnableList.clear();
      ui.activity.tutorialHandler.removeCallbacksAndMessages(null);
      ui.activity.tutorialImage.animate().cancel();
      ui.activity.tutorialHandwritingView.animate().cancel();
      ui.activity.characterResultTextView.animate().cancel();
      ui.activity.tutorialImage.setVisibility(View.GONE);
      ui.activity.characterResultTextView.setVisibility(View.GONE);
      ui.activity.tutorialHandwritingView.setAlpha(1f);
      ui.activity.tutorialHandwritingView.clear();
      ui.activity.tutorialHandwritingView.setVisibility(View.GONE);
    }

    // Every transition drops a pending tutorial; only the main state schedules a new one.
    cancelDelayedTutorials();
    switch (newState) {
      case UI_STATE_MAIN:
        ui.setButtonsShowing(true, false);
        ui.setEnteredTextMode(ENTERED_TEXT_MODE_HIDDEN);
        ui.setShowTickInDoneButton(false);
        ui.setCandidatesShowing(false);
        ui.setHandwritingViewEnabled(true);
        ui.setInstructionTitleShowing(true);
        showDelayedRandomTutorial(TUTORIAL_DELAY_MS);
        break;
      case UI_STATE_EDIT:
        ui.setButtonsShowing(true, false);
        ui.setEnteredTextMode(ENTERED_TEXT_MODE_PREVIEW);
        ui.setShowTickInDoneButton(true);
        ui.setCandidatesShowing(false);
        ui.setHandwritingViewEnabled(true);
        ui.setInstructionTitleShowing(false);
        break;
      // Expanded changes only the buttons, the text mode and the tick, leaving candidates,
      // handwriting and title as they were.
      case UI_STATE_EXPANDED:
        ui.setButtonsShowing(true, false);
        ui.setEnteredTextMode(ENTERED_TEXT_MODE_EXPANDED);
        ui.setShowTickInDoneButton(true);
        break;
      case UI_STATE_DRAG_CHAR:
        ui.setButtonsShowing(false, false);
        ui.setEnteredTextMode(ENTERED_TEXT_MODE_HIDDEN);
        ui.setInstructionTitleShowing(false);
        break;
      case UI_STATE_DISAMBIGUATION:
      case UI_STATE_PICKER:
        ui.setButtonsShowing(false, false);
        ui.setEnteredTextMode(ENTERED_TEXT_MODE_HIDDEN);
        ui.setCandidatesShowing(true);
        ui.setHandwritingViewEnabled(false);
        ui.setInstructionTitleShowing(false);
        break;
      case UI_STATE_EDITOR:
        ui.setButtonsShowing(true, true);
        ui.setEnteredTextMode(ENTERED_TEXT_MODE_EDIT);
        ui.setCandidatesShowing(false);
        ui.setHandwritingViewEnabled(false);
        // Requires logEntry to be non-null when entering the editor.
        ++logEntry.editorOpenedCount;
        break;
      case UI_STATE_TUTORIAL:
        ui.setButtonsShowing(false, false);
        ui.setEnteredTextMode(ENTERED_TEXT_MODE_HIDDEN);
        ui.setInstructionTitleShowing(true);
        ui.setCandidatesShowing(false);
        ui.setHandwritingViewEnabled(true);
        break;
    }

    // Assigned only after the Ui calls, so the teardown check above saw the previous state.
    uiState = newState;
  }

  /**
   * Schedules to show a random tutorial after a delay.
   */
  final void showDelayedRandomTutorial(long delayMillis) {
    // The runnable rechecks the UI and the main state itself when it fires.
    handler.postDelayed(displayTutorialRunnable, delayMillis);
  }

  /**
   * Cancels pending delayed tutorials, if any.
   */
  final void cancelDelayedTutorials() {
    handler.removeCallbacks(displayTutorialRunnable);
  }

  /**
   * Cancels recognitions waiting in hold. It does not cancel or interrupt a recognition
   * that is already running in background.
   */
  public final void cancelDelayedRecognitions() {
    // Only a queued performRecognitionRunnable is removed; a task already submitted keeps running.
    handler.removeCallbacks(performRecognitionRunnable);
  }

  /**
   * Goes to the main drawing state, or edit mode if there are entered characters
   * already.
   */
  final void setMainState() {
    // Example: with no entered characters this gives UI_STATE_MAIN and its tutorial timer; with
    // one or more it gives UI_STATE_EDIT.
    setUiState(enteredCharacters.isEmpty() ? UI_STATE_MAIN : UI_STATE_EDIT);
  }
}
