package unnamed;

import java.util.ArrayList;

/**
 * The frame callbacks of one thread, run on each Choreographer frame by one shared
 * ChoreographerCallback. A removed callback leaves a null slot and sets removalPending; the slots
 * are pruned after the next dispatch.
 */
public final class FrameDispatcher {
    private static final ThreadLocal<FrameDispatcher> INSTANCE = new ThreadLocal<>();

    public final ArrayList callbacks = new ArrayList();
    public final ChoreographerCallback scheduler = new ChoreographerCallback(this);
    public boolean removalPending;

    /** The dispatcher of the calling thread, made on first use. */
    public static FrameDispatcher getInstance() {
        FrameDispatcher dispatcher = INSTANCE.get();
        if (dispatcher == null) {
            dispatcher = new FrameDispatcher();
            INSTANCE.set(dispatcher);
        }
        return dispatcher;
    }
}
