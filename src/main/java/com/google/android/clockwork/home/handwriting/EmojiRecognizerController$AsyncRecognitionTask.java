/*
 * Runs one handwriting recognition off the UI thread and applies the outcome back on it.
 * doInBackground recognizes the task's own copy of the strokes while holding the controller's
 * recognizerLock, and returns null when no recognizer exists yet or recognition fails.
 * onPostExecute then takes one of two paths. It either accepts the top candidate outright,
 * animating it from the result view into the entered text and reporting it through the activity's
 * UiCallbacks, or it lists up to 24 candidates and moves the controller to the disambiguation
 * state. The task reads and changes the controller's ui, recognizer and state fields.
 */
package com.google.android.clockwork.home.handwriting;

import android.view.View;
import android.widget.TextView;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.host.GKeys;
import com.google.android.libraries.handwriting.base.HandwritingRecognizer;
import com.google.android.libraries.handwriting.base.HandwritingRecognizer$RecognitionFailedException;
import com.google.android.libraries.handwriting.base.RecognitionResult;
import com.google.android.libraries.handwriting.base.ScoredCandidate;
import com.google.android.libraries.handwriting.base.StrokeList;

import java.util.ArrayList;
import java.util.List;

final class EmojiRecognizerController$AsyncRecognitionTask extends CwAsyncTask {
    private final EmojiRecognizerController controller;
    private final StrokeList taskStrokes;

    public EmojiRecognizerController$AsyncRecognitionTask(final EmojiRecognizerController controller, final StrokeList strokes) {
      super("EmojiRecognizerController.Recognition");
      this.controller = controller;
      // Builds the task's own StrokeList from the passed strokes, because the controller clears
      // its list right after it creates this task.
      taskStrokes = new StrokeList(strokes);
    }

    private final RecognitionResult recognizeStrokes() {
      RecognitionResult result = null;
      try {
        // Holding recognizerLock means the recognizer reference is read either before
        // InitRecognizerAsyncTask assigns it or after it has finished. A null recognizer just
        // leaves the result null.
        synchronized (controller.recognizerLock) {
          HandwritingRecognizer recognizerClone = controller.recognizer;
          if (recognizerClone != null) {
            result = recognizerClone.recognize$51666RRD5TJMURR7DHIIUOBECHP6UQB45TM6IOJIC5P6IPBJ5TK62RJ4ETP6IT39DPJIUOJ1EDIIUKRKE9NMMPACD5PN8EQCCDNMQBR7DTNMER355TGMSP3IDTKM8BRCD5H74OBID5IN6BR8C5N68TRID5Q6IRJ75TH62SR55T462RJ4ETP6IT39DPJL4PB3DTJMSQBQCLP28GR1DPHMAR2JEHP7AORK7CKKOORFDKNMERRFCTM6ABR1DPI74RR9CGNMOQB2E9GN4QB5ECNMGOBECHRN4QBKD5N6EBR2C5PMABQICLHMUPRED5Q6IRREA9IN6TBCEGTG____0(taskStrokes);
            // Tags the result with the strokes it was computed from.
            result.recognizedStrokes = taskStrokes;
          }
        }
      } catch (HandwritingRecognizer$RecognitionFailedException e) {
        // Leave the result as initialized, i.e. null.
      }
      return result;
    }

    @Override
    protected final void onPostExecute(Object o) {
      RecognitionResult recognitionResult = (RecognitionResult) o;
      // Nothing happens when the UI is gone, recognition produced null, or there are no results.
      if (controller.ui != null && recognitionResult != null && recognitionResult.numResult() > 0) {
        float singleResultScoreThreshold = (Float)
            GKeys.EMOJI_SINGLE_RESULT_SCORE_THRESHOLD.retrieve();
        float singleResultScoreMinDifference = (Float)
            GKeys.EMOJI_SINGLE_RESULT_SCORE_MIN_DIFFERENCE.retrieve();

        // Parameters to detect whether the recognition quality is high enough to
        // automatically accept the candidate.
        // 1) If there is only one recognition result OR
        // 2) (If there is more than one recognition result:)
        //    a) the score of the first result is lower or equal to minimum threshold AND
        //    b) the difference of the scores to the second result is higher or equal to the
        //       threshold to accept the candidate for this difference.
        boolean shouldAcceptWithoutAdditionalCriteria =
            recognitionResult.numResult() == 1
                || (recognitionResult.get(0).score <= singleResultScoreThreshold
                      && recognitionResult.get(1).score - recognitionResult.get(0).score
                          >= singleResultScoreMinDifference);
        // Example: with a threshold of 0.5 and a minimum difference of 0.3, scores 0.2 and 0.6
        // give 0.2 <= 0.5 and 0.4 >= 0.3, so the top result is accepted. Scores 0.2 and 0.4 differ
        // by only 0.2, so candidates are shown. With a single result, get(1) is never evaluated
        // because the || short-circuits.
        if (!shouldAcceptWithoutAdditionalCriteria) {
          List scoredResults = recognitionResult.scoredResults;
          // At most 24 candidates are listed: 30 results give 24 entries, and 5 results give 5.
          // The MRU list is passed as null, which empties it and leaves the candidates header
          // transparent.
          int max = Math.min(24, scoredResults.size());
          ArrayList<String> topCandidates = new ArrayList<>(max);
          for (int i = 0; i < max; ++i) {
            topCandidates.add(((ScoredCandidate) scoredResults.get(i)).word);
          }
          controller.ui.setCandidates(null, topCandidates);
          controller.setUiState(EmojiRecognizerController.UI_STATE_DISAMBIGUATION);
        } else {
          String word = recognitionResult.get(0).word;
          controller.ui.activity.characterResultTextView.setText(word);
          // Index -1 marks this as an automatic single-result entry for logging. The callback also
          // moves the controller to the expanded state.
          controller.ui.activity.uiCallbacks.onNewCharacterIncoming(word, -1, false);

          // Move the recognized character from the result view towards the entered text.
          EmojiRecognizerActivity activity = controller.ui.activity;
          TextView resultView = activity.characterResultTextView;
          int[] location = new int[2];
          // The result view's window position is read before it is hidden, so the incoming view
          // starts exactly where the recognized character was shown.
          resultView.getLocationInWindow(location);
          resultView.setVisibility(View.INVISIBLE);
          CharSequence text = resultView.getText();
          activity.incomingCharacterView.setX(location[0]);
          activity.incomingCharacterView.setY(location[1]);
          activity.incomingCharacterView.setText(text);
          // The incoming view starts at the result view's size and animates back to scale 1. For
          // text sizes 60 and 30 the start scale is 2.
          float scale = resultView.getTextSize() / activity.incomingCharacterView.getTextSize();
          activity.incomingCharacterView.setScaleX(scale);
          activity.incomingCharacterView.setScaleY(scale);
          activity.incomingCharacterView.setVisibility(View.VISIBLE);
          activity.incomingCharacterView.animate().scaleX(1f).scaleY(1f).translationX(0f)
              .translationY(activity.incomingCharacterTranslationY).setDuration(300)
              .setListener(new EmojiRecognizerActivity$14(activity, text));
          activity.incomingCharacterView.setAlpha(0f);
          activity.incomingCharacterView.animate().alpha(1f);
          // The handwriting overlay shrinks and fades out at the same time; its fade listener
          // receives the activity and true.
          activity.handwritingOverlayView.animate().scaleX(0f).scaleY(0f);
          activity.handwritingOverlayView.animate().alpha(0f)
              .setListener(new EmojiRecognizerActivity$15(activity, true));
        }
      }
    }

    @Override
    protected final Object doInBackground(Object... objects) {
      // Runs on the background thread; the returned result, possibly null, is what onPostExecute
      // receives.
      return recognizeStrokes();
    }
  }
