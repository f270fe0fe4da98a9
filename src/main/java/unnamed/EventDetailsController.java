/*
 * Holds state for loading and showing one event's details: the repository, logger and clock that
 * EventDetailsLoadTask uses, the in-flight loads, and the view they report to.
 */
package unnamed;

import javax.inject.Provider;
import com.google.common.base.Preconditions;
import java.util.ArrayList;

public final class EventDetailsController {
    public final Provider clock;
    public final Shim eventRepository;
    /**
     * In-flight load tasks; each one removes itself when its result is delivered.
     */
    public final ArrayList pendingLoads;
    public final SysUiStateHolder refreshScheduler;
    public EventDetailView view;

    public EventDetailsController(Shim shim, SysUiStateHolder sysUiStateHolder, Provider clock) {
        this.pendingLoads = new ArrayList(1);
        Preconditions.checkNotNull(shim);
        this.eventRepository = shim;
        this.refreshScheduler = sysUiStateHolder;
        this.clock = clock;
    }

    /**
     * Only asks the view to update its time text; view must be set first.
     */
    public final void release() {
        this.view.updateTimeText();
    }
}
