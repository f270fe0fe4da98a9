/*
 * Holds the state of a handwriting emoji recognizer controller: the activity controller, a
 * pending-state flag, the log group, the model's file descriptor, the init and recognition tasks,
 * the recognizer and an int state, along with the resources, a sync manager and two handlers, main
 * and work, fixed at construction, while the rest can be replaced at any time.
 */
package unnamed;

import com.google.android.clockwork.home.handwriting.EmojiLogEntry;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import androidx.wear.ambient.MultiTargetHolder;
import com.google.android.clockwork.home.handwriting.EmojiRecognizerActivity;
import com.google.android.libraries.handwriting.base.StrokeList;
import com.google.common.base.Preconditions;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Members of EmojiRecognizerController that nothing calls and whose types are declared nowhere
 * (split from it): postShow. Out of the build.
 */
public final class EmojiRecognizerControllerOrphans {
    public MultiTargetHolder activityController;
    public boolean hasPendingState;
    public EmojiLogEntry hwrGroup;
    public InitRecognizerTask initTask;
    public AssetFileDescriptor modelFd;
    public RecognitionTask recognitionTask;
    public ProtoBundleConverter recognizer;
    public int state;
    public final Resources resources;
    public final SyncManager syncManager;
    public final Shim mainHandler;
    public final Shim workHandler;

    public final void postShow() {
        this.workHandler.removeCallback(this.showTask);
    }
}
