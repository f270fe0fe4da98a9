/*
 * Holds the state of handwritten emoji entry: the drawn strokes, the recognizer loaded by a
 * background task, the texts committed so far, and an integer state that drives what the screen
 * shows. setState is the central switch. Leaving state 8 tears down pending callbacks and
 * animations on the screen, and each target state then applies a fixed pattern of the screen
 * controller's H, L, O, J, M and N calls. The lock guards recognizer, which InitRecognizerTask
 * sets, RecognitionTask reads and releaseRecognizer clears. cancelTask runs on workHandler 5 s
 * after state 1 is entered, unless cancelPending removes it on the next state change.
 */
package unnamed;

import com.google.android.libraries.handwriting.classifiers.SingleCharRecognizerJNI;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.view.View;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.handwriting.EmojiRecognizerActivity;
import com.google.android.libraries.handwriting.base.StrokeList;

import com.google.common.base.Preconditions;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EmojiRecognizerController {
    /**
     * The screen's controller; while it is null, setState does nothing and RecognitionTask drops
     * its results.
     */
    public MultiTargetHolder activityController;
    public boolean hasPendingState;
    /** Set by the screen's onCreate and cleared by its onDestroy; onStart needs it set. */
    public boolean initialized;
    public EmojiLogEntry hwrGroup;
    public InitRecognizerTask initTask;
    public AssetFileDescriptor modelFd;
    public RecognitionTask recognitionTask;
    public SingleCharRecognizerJNI recognizer;
    public final MultiTargetHolder ambientController = new MultiTargetHolder(this);
    public int state;
    /**
     * Committed emoji in the order they were added; updateState picks state 1 when this is empty
     * and state 2 otherwise.
     */
    public final List pendingTexts = new ArrayList();
    public final RecentList recentList = new RecentList();
    public final StrokeList strokes = new StrokeList();
    /**
     * Guards recognizer and modelFd between the two background tasks and releaseRecognizer.
     */
    public final Object lock = new Object();
    public final Runnable showTask = new BugReportTask(this, 17);
    /** Recognizes the strokes drawn so far; posted 800 ms after each added point. */
    public final Runnable recognitionStarter = new Runnable() {
        @Override
        public void run() {
            recognitionTask = new RecognitionTask(EmojiRecognizerController.this, strokes);
            recognitionTask.executeTask(new Void[0]);
        }
    };
    /**
     * The timeout posted by scheduleTimeout and removed by cancelPending.
     */
    private final Runnable cancelTask = new BugReportTask(this, 18);
    public final Resources resources;
    public final SyncManager syncManager;
    /** The emoji preferences (most recent emoji, times opened). */
    public final Shim preferences;
    public final Shim workHandler;

    public EmojiRecognizerController(Shim preferences, Shim workHandler, Resources resources, SyncManager syncManager) {
        this.preferences = preferences;
        this.workHandler = workHandler;
        Preconditions.checkNotNull(resources);
        this.resources = resources;
        this.syncManager = syncManager;
    }

    /**
     * Does nothing when no screen controller is attached or the state is unchanged, so repeating a
     * state never re-runs its setup or re-posts the timeout. The state field is written only after
     * the switch, so the check for 8 still sees the old state.
     */
    public final void setState(int i) {
        if (this.activityController != null && this.state != i) {
            // Leaving state 8: each runnable in the screen's recognizer helper list is removed
            // from the helper's handler and the list is cleared, all main-handler messages are
            // dropped, the icon, overlay and hint animations stop, and those views are hidden with
            // the overlay's alpha set back to 1.
            if (this.state == 8) {
                MultiTargetHolder ambientController = this.activityController;
                HomeHelper homeHelper = ((EmojiRecognizerActivity) ambientController.a).recognizer;
                Iterator it = ((List)homeHelper.primary).iterator();
                while (it.hasNext()) {
                    ((Shim) homeHelper.secondary).removeCallbacks((Runnable) it.next());
                }
                ((List)homeHelper.primary).clear();
                ((EmojiRecognizerActivity) ambientController.a).mainHandler.removeCallbacksAndMessages(null);
                ((EmojiRecognizerActivity) ambientController.a).iconView.animate().cancel();
                ((EmojiRecognizerActivity) ambientController.a).secondaryOverlay.animate().cancel();
                ((EmojiRecognizerActivity) ambientController.a).hintText.animate().cancel();
                ((EmojiRecognizerActivity) ambientController.a).iconView.setVisibility(View.GONE);
                ((EmojiRecognizerActivity) ambientController.a).hintText.setVisibility(View.GONE);
                ((EmojiRecognizerActivity) ambientController.a).secondaryOverlay.setAlpha(1.0f);
                ((EmojiRecognizerActivity) ambientController.a).secondaryOverlay.getCellScale();
                ((EmojiRecognizerActivity) ambientController.a).secondaryOverlay.setVisibility(View.GONE);
            }
            // Any timeout from the previous state is dropped before the new state can post its
            // own.
            cancelPending();
            switch (i) {
                case 1:
                    this.activityController.H(true, false);
                    this.activityController.L(4);
                    this.activityController.O(false);
                    this.activityController.J(false);
                    this.activityController.M(true);
                    this.activityController.N(true);
                    // Only state 1 posts the timeout here; cancelTask runs after 5 s unless the
                    // state changes first.
                    scheduleTimeout(5000L);
                    break;
                case 2:
                    this.activityController.H(true, false);
                    this.activityController.L(1);
                    this.activityController.O(true);
                    this.activityController.J(false);
                    this.activityController.M(true);
                    this.activityController.N(false);
                    break;
                case 3:
                    this.activityController.H(false, false);
                    this.activityController.L(4);
                    this.activityController.N(false);
                    break;
                case 4:
                    this.activityController.H(true, false);
                    this.activityController.L(2);
                    this.activityController.O(true);
                    break;
                case 5:
                case 6:
                    this.activityController.H(false, false);
                    this.activityController.L(4);
                    this.activityController.J(true);
                    this.activityController.M(false);
                    this.activityController.N(false);
                    break;
                case 7:
                    // State 7 also counts one more editor opening in hwrGroup, which must already
                    // be set before this state is entered.
                    this.activityController.H(true, true);
                    this.activityController.L(3);
                    this.activityController.J(false);
                    this.activityController.M(false);
                    this.hwrGroup.editorOpenedCount++;
                    break;
                // Every other value, state 8 among them, gets this layout.
                default:
                    this.activityController.H(false, false);
                    this.activityController.L(4);
                    this.activityController.N(true);
                    this.activityController.J(false);
                    this.activityController.M(true);
                    break;
            }
            this.state = i;
        }
    }

    public final void cancelPending() {
        this.workHandler.removeCallbacks(this.cancelTask);
    }

    /** Posts showTask on the work handler after delay ms. */
    public final void scheduleHint(long delay) {
        this.workHandler.postDelayed(this.showTask, delay);
    }

    /** Drops the recognizer under lock, so a running recognition finishes with the old one first. */
    public final void releaseRecognizer() {
        synchronized (this.lock) {
            this.recognizer = null;
        }
    }

    public final void updateState() {
        // With two pending emoji this selects state 2; once the list is empty it selects 1.
        setState(this.pendingTexts.isEmpty() == true ? 1 : 2);
    }

    public final void scheduleTimeout(long delay) {
        this.workHandler.postDelayed(this.cancelTask, delay);
    }
}
