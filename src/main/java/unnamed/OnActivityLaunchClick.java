package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;

/**
 * Starts a settings activity on a long click or tap, logging the given event first (split from
 * the Kotlin TilesBackendDataController, where it was the (starter, intent, logger, event)
 * meaning with launchActivity).
 */
public final class OnActivityLaunchClick {
    final Object requester;
    final Object handler;
    final Object store;
    final Object context;

    public OnActivityLaunchClick(IntentCallback starter, Intent intent, Shim logger, WearEvent event) {
        this.handler = intent;
        this.requester = starter;
        this.store = logger;
        this.context = event;
    }

    /**
     * The event is logged only when one was given, before the start attempt. A missing activity
     * is logged, not thrown. The clicked view's launch feedback of the Kotlin hub has no
     * counterpart on the view type callers pass, so none is played here.
     */
    public void launchActivity(WearableHelper clickedView) {
        Object event = context;
        if (event != null) {
            ((Shim) store).logEvent((WearEvent) event);
        }
        try {
            ((IntentCallback) requester).handle(((Intent) handler).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            LogUtil.errorWithThrowable("OnActivityLaunchClick", e, "Unsupported intent: " + handler);
        }
    }
}
