/*
 * Starts the add animations for one queued batch of list items and then discards that batch. run
 * walks the payload list in order: for each holder it asks the target animator to prepare an
 * animator, records the holder as running, and starts the animation with the base animator's add
 * duration and a listener tied to that holder and animator. Only after the loop ends is the batch
 * emptied and removed from the animator's pending batches, so the loop reads the list before it is
 * cleared.
 */
package unnamed;

import androidx.collection.ArrayMap;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.common.api.GoogleApiClient;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import androidx.wear.ambient.MultiTargetHolder;
import com.google.android.clockwork.common.protocomm.channel.NodeApiProvider;
import com.google.android.clockwork.common.setup.wearable.SetupService;
import com.google.android.clockwork.common.stream.streammanager.ItemsCallback;
import java.util.ArrayList;
import java.util.List;
import android.support.v7.widget.RecyclerView;

/**
 * The TaggedRunnable default branch that no existing class constructs (running the pending add
 * animations of a list item animator, a type declared nowhere) with its constructor (split from
 * it). Out of the build.
 */
public final class TaggedRunnableOrphans implements Runnable {
    /**
     * Selects the branch in run; the switch has only a default, so every value takes the same
     * path.
     */
    private final int kind;
    public final Object payload;
    public final Object target;

    @Override
    public final void run() {
        int i = 0;
        switch (kind) {
            default:
                Object payloadDefault = this.payload;
                // The size is read once before the loop, because the list is not changed until
                // after the loop ends.
                int size3 = ((List) payloadDefault).size();
                while (i < size3) {
                    RecyclerView.ViewHolder addedHolder = (RecyclerView.ViewHolder) ((List) payloadDefault).get(i);
                    Object targetDefault = this.target;
                    ListItemAnimator itemAnimator4 = (ListItemAnimator) targetDefault;
                    ViewPropertyAnimator addAnimator = itemAnimator4.prepareAddAnimator(addedHolder);
                    // The holder joins runningAdds before start() is called, so it is already
                    // recorded as running when its animation begins.
                    itemAnimator4.runningAdds.add(addedHolder);
                    addAnimator.setDuration(((BaseItemAnimator) targetDefault).addDuration).setListener(new AddAnimationListener(itemAnimator4, addedHolder, addAnimator)).start();
                    i++;
                }
                ((ArrayList) this.payload).clear();
                ((ListItemAnimator) this.target).pendingAddBatches.remove(this.payload);
                break;
        }
    }

    public TaggedRunnableOrphans(MultiTargetHolder ambientModeSupport$AmbientController, List list, int kind) {super();this.kind=kind;this.target = ambientModeSupport$AmbientController;this.payload = list;}
}
