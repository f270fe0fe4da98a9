package unnamed;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.google.android.clockwork.sysui.experiences.complications.ProviderChooserActivity;

/**
 * The complication provider chooser's session with its activity (split from
 * MediaInteractionController, whose FragmentActivity constructor, isPaused and closeActivity it
 * was): the activity, its fragment host, and the fragment being shown.
 */
public final class ProviderChooserSession {
    public final Object controller;
    public final Object queue;
    public Object currentItem;
    public Object currentTask;

    public ProviderChooserSession(FragmentActivity activity) {
        super();
        this.queue = ((ProviderChooserActivity) activity);
        this.controller = new Shim(activity);
    }

    /**
     * True for any lifecycle state below RESUMED, including STARTED.
     */
    public final boolean isPaused() {
        return !((ComponentActivity) this.queue).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    /**
     * Result 0 is RESULT_CANCELED. It is set before finish so the caller receives it.
     */
    public final void closeActivity() {
        ((ProviderChooserActivity) this.queue).setResult(0);
        ((ProviderChooserActivity) this.queue).finish();
    }
}
