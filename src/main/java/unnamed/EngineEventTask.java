/*
 * Runnable holding one of two deferred jobs, picked by kind. Kind 0 hands a queued event to
 * OobeEngine.processEvent on whatever thread runs the task. Any other kind copies transition names
 * onto two parallel sets of views. The four Object fields are untyped so both constructors can
 * share them. Which constructor built the task decides what each field holds, so the kind passed
 * must match that constructor.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;
import android.view.View;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemId;

import java.util.ArrayList;

public final class EngineEventTask implements Runnable {
    /**
     * Chooses the branch in run(); OobeEngine.enqueueEvent builds its tasks with the second
     * constructor and 0.
     */
    private final int kind;
    public final int count;
    public final Object uiMode;
    public final Object extra;
    public final Object itemId;
    public final Object target;

    public EngineEventTask(int count, ArrayList uiModeViews, ArrayList extraTexts, ArrayList itemIdViews, ArrayList targetTexts, int kind) {
        this.kind = kind;
        this.count = count;
        this.uiMode = uiModeViews;
        this.extra = extraTexts;
        this.itemId = itemIdViews;
        this.target = targetTexts;
    }

    public EngineEventTask(OobeEngine target, int count, StreamItemId itemId, DisplayMode uiMode, Lifecycle.Event extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.count = count;
        this.itemId = itemId;
        this.uiMode = uiMode;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Forwards a queued event to the engine.
                Object obj = this.target;
                int i = this.count;
                Object obj2 = this.itemId;
                Object obj3 = this.uiMode;
                Object obj4 = this.extra;
                Lifecycle.Event eventExtra = (Lifecycle.Event) obj4;
                ((OobeEngine) obj).processEvent(i, (StreamItemId) obj2, (DisplayMode) obj3, eventExtra);
                return;
            default:
                // Index i2 of the first view list takes the name at i2 of the first name list, and
                // the second pair works the same way; each of the four lists must hold at least
                // count elements.
                for (int i2 = 0; i2 < this.count; i2++) {
                    ViewCompat.setTransitionName((View) ((ArrayList) this.uiMode).get(i2), (String) ((ArrayList) this.extra).get(i2));
                    ViewCompat.setTransitionName((View) ((ArrayList) this.itemId).get(i2), (String) ((ArrayList) this.target).get(i2));
                }
                return;
        }
    }
}
