/*
 * Runs one recognition of the drawn strokes in the background and applies the result on the main
 * thread. Under the controller lock, doInBackground turns the stroke list into per-point float
 * arrays, calls the native recognizer and wraps its candidates and scores in a RecognitionResult.
 * It returns null when no recognizer is loaded or recognition throws. onPostExecute either commits
 * the top candidate directly when it stands out clearly, or shows up to 24 candidates and moves
 * the controller to state 5.
 */
package unnamed;

import android.util.Log;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.handwriting.EmojiRecognizerActivity;
import com.google.android.libraries.handwriting.base.RecognitionResult;
import com.google.android.libraries.handwriting.base.ScoredCandidate;
import com.google.android.libraries.handwriting.base.Stroke;
import com.google.android.libraries.handwriting.base.StrokeList;
import com.google.android.libraries.handwriting.classifiers.RecognizerException;
import com.google.android.libraries.handwriting.classifiers.RecognizerSettings;
import com.google.android.libraries.handwriting.classifiers.SingleCharRecognizerJNI;

import java.util.ArrayList;
import java.util.List;

public final class RecognitionTask extends AsyncTaskBase {
    final EmojiRecognizerController controller;
    final StrokeList strokes;

    public RecognitionTask(EmojiRecognizerController controller, StrokeList strokes) {
        super("EmojiRecognizerController.Recognition");
        this.controller = controller;
        // The task keeps this StrokeList, built when the task is created, and never reads the
        // controller's strokes field again.
        this.strokes = new StrokeList(strokes);
    }

    @Override
    protected final Object doInBackground(Object[] paramArrayOfParams) {
        Void[] paramVarArgs = (Void[]) paramArrayOfParams;
        try {
            // The lock keeps InitRecognizerTask and releaseRecognizer from changing the recognizer
            // during the whole conversion and recognition.
            synchronized(this.controller.lock) {
                SingleCharRecognizerJNI protoBundleConverter = this.controller.recognizer;
                if (protoBundleConverter == null) {
                    return null;
                }
                StrokeList strokeList = this.strokes;
                long copyStart = System.currentTimeMillis();
                int size = strokeList.size();
                float[][][] buf = new float[size][][];
                long firstStartTime = -1;
                for (int i = 0; i < strokeList.size(); i++) {
                    int k;
                    // Every time is made relative to the first point of stroke 0, read on the
                    // first pass where that stroke has points.
                    if (firstStartTime == -1 && !((Stroke) strokeList.get(0)).points.isEmpty()) {
                        firstStartTime = ((Stroke) strokeList.get(0)).points.get(0).time;
                    }
                    Stroke stroke = (Stroke) strokeList.get(i);
                    // Each point is x, y, time relative to the first stroke, and pressure.
                    float[][] points = new float[stroke.points.size()][4];
                    for (k = 0; k < stroke.points.size(); k++) {
                        Stroke.Point point = stroke.points.get(k);
                        float[] f = points[k];
                        f[0] = point.x;
                        f[1] = point.y;
                        // A point at 1500 ms whose first stroke began at 1200 ms gets 300.
                        f[2] = point.time - firstStartTime;
                        f[3] = point.pressure;
                    }
                    buf[i] = points;
                }
                // The scores buffer is sized from settings.resultCount, or 20 when that is 0.
                int capacity = ((SingleCharRecognizerJNI) protoBundleConverter).settings.resultCount;
                if (capacity == 0) {
                    capacity = 20;
                }
                float[] scores = new float[capacity];
                long recognizeStart = System.currentTimeMillis();
                String[] recognizeJNI = ((SingleCharRecognizerJNI) protoBundleConverter).recognizeJNI(((SingleCharRecognizerJNI) protoBundleConverter).handle, buf, strokeList.width, strokeList.height, scores);
                int count = recognizeJNI.length;
                RecognizerSettings settings = ((SingleCharRecognizerJNI) protoBundleConverter).settings;
                // resultCount grows to the largest candidate count seen, so later score buffers
                // are at least that large.
                if (count > settings.resultCount) {
                    settings.resultCount = count;
                }
                long end = System.currentTimeMillis();
                Log.i("HWRCharRecoJNI", String.format("Copy: %d   Recognize: %d   Total: %d", (recognizeStart - copyStart), (end - recognizeStart), (end - copyStart)));
                RecognitionResult recognitionResult = new RecognitionResult(recognizeJNI, scores);
                recognitionResult.recognizedStrokes = this.strokes;
                return recognitionResult;
            }
        } catch (RecognizerException e) {
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Object obj) {
        RecognitionResult recognitionResult = (RecognitionResult) obj;
        // A detached screen, a skipped or failed recognition, or an empty result leaves the screen
        // unchanged.
        if (this.controller.activityController == null || recognitionResult == null || recognitionResult.numResult() <= 0) {
            return;
        }
        float floatValue = ((Float) WearFlags.emojiSingleResultThreshold.get()).floatValue();
        float floatValue2 = ((Float) WearFlags.emojiSingleResultMinDifference.get()).floatValue();
        // Lower scores rank better here. A lone candidate commits directly, and so does a top
        // score at or under the threshold that trails the runner-up by at least the minimum
        // difference. With a threshold of 2.0 and a difference of 1.0, scores 1.5 and 3.0 commit
        // the first, while 1.5 and 2.0 show the list.
        if (recognitionResult.numResult() == 1 || (recognitionResult.get(0).score <= floatValue && recognitionResult.get(1).score - recognitionResult.get(0).score >= floatValue2)) {
            MultiTargetHolder ambientController = this.controller.activityController;
            // The top word is put in the hint view, passed to the mode controller's F, and
            // animated from the hint view while the overlay fades out.
            String str = recognitionResult.get(0).word;
            ((EmojiRecognizerActivity) ambientController.a).hintText.setText(str);
            ((EmojiRecognizerActivity) ambientController.a).modeController.F(str, -1, false);
            EmojiRecognizerActivity activity = (EmojiRecognizerActivity) ambientController.a;
            activity.animateTextFrom(activity.hintText, true);
            ((EmojiRecognizerActivity) ambientController.a).fadeOutOverlay(true);
            return;
        }
        EmojiRecognizerController emojiRecognizerController = this.controller;
        List<ScoredCandidate> list = recognitionResult.scoredResults;
        // Offers at most 24 candidates, or fewer when the result has fewer.
        int min = Math.min(24, list.size());
        ArrayList arrayList = new ArrayList(min);
        for (int i = 0; i < min; i++) {
            arrayList.add(list.get(i).word);
        }
        emojiRecognizerController.activityController.I(null, arrayList);
        emojiRecognizerController.setState(5);
    }
}
