/*
 * RecyclerView scroll listener that starts recording under its tag when scrolling begins and stops
 * when scrolling returns to idle. The recording flag ensures each register is matched by exactly
 * one unregister.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import com.google.common.base.Preconditions;

public final class ScrollJankListener extends ActionUtils {
    private boolean recording;
    private final Shim recorder;
    private final String tag;

    public ScrollJankListener(Shim shim, String str) {
        // A null recorder fails here, at construction, rather than during a later scroll.
        Preconditions.checkNotNull(shim);
        this.recorder = shim;
        this.tag = str;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // Any nonzero state, dragging or settling, counts as scrolling, while state 0 means idle.
        if (i != 0) {
            if (!this.recording) {
                if (Log.isLoggable("ScrollJankRecorder", Log.DEBUG)) {
                    Log.d("ScrollJankRecorder", "onScrollStateChanged: start recording for ".concat(this.tag));
                }
                this.recorder.registerListener(this.tag);
                this.recording = true;
            }
        } else if (this.recording) {
            if (Log.isLoggable("ScrollJankRecorder", Log.DEBUG)) {
                Log.d("ScrollJankRecorder", "onScrollStateChanged: stop recording for ".concat(this.tag));
            }
            this.recorder.unregisterListener(this.tag);
            this.recording = false;
        }
    }
}
