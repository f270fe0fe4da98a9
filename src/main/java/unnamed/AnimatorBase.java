/*
 * Abstract base for animators that keeps lazily created listener lists and a static hook for
 * registering per-frame callbacks with the shared FrameDispatcher singleton. The listener list
 * stays null until the first listener is added and goes back to null when the last one is removed.
 * For that reason clone copies only the lists that are non-null, so the copy gets its own lists
 * holding the same listener objects.
 */
package unnamed;

import java.util.ArrayList;

public abstract class AnimatorBase implements Cloneable {
    ArrayList listeners = null;
    public ArrayList endListeners = null;
    public ArrayList cancelListeners = null;
    public boolean started = false;

    /**
     * Adds a frame callback to the shared FrameDispatcher. Only the first callback schedules a
     * frame, and duplicates are not added again.
     */
    public static void register(SequenceFilter frameCallback) {
        FrameDispatcher handler = FrameDispatcher.getInstance();
        // The size is checked before adding, so a frame is scheduled only when the list goes from
        // empty to non-empty; later registrations rely on that pending frame.
        if (handler.callbacks.size() == 0) {
            handler.scheduler.scheduleFrame();
        }
        if (!handler.callbacks.contains(frameCallback)) {
            handler.callbacks.add(frameCallback);
        }

        ChoreographerCallback callback = handler.scheduler;
    }

    @Override
    public AnimatorBase clone() {
        try {
            // super.clone shares the list references; the copies below stop adding or removing
            // listeners on one animator from affecting the other.
            AnimatorBase clone = (AnimatorBase) super.clone();
            if (this.listeners != null) {
                clone.listeners = new ArrayList<>(this.listeners);
            }
            if (this.endListeners != null) {
                clone.endListeners = new ArrayList<>(this.endListeners);
            }
            if (this.cancelListeners != null) {
                clone.cancelListeners = new ArrayList<>(this.cancelListeners);
            }
            return clone;
        } catch (CloneNotSupportedException e) {
            // Not reachable, since the class implements Cloneable.
            throw new AssertionError();
        }
    }

    public final void addListener(AnimatorResources listener) {
        if (this.listeners == null) {
            this.listeners = new ArrayList<>();
        }
        this.listeners.add(listener);
    }

    public abstract long getTotalDuration();

    public long getCurrentPlayTime() {
        throw null;
    }

    public void seekTo(long startTime, long endTime, boolean looping) {
        throw null;
    }

    public void start() {
        throw null;
    }

    public void cancel() {
        throw null;
    }

    public void end() {
        throw null;
    }

    public void setTarget(Object target) {
    }

    public void setReversing(boolean reversing) {
        throw null;
    }

    public void reverse() {
        throw null;
    }

    public void setInitialized(boolean initialized) {
        throw null;
    }

    public boolean isRunning() {
        throw null;
    }

    public boolean isStarted() {
        throw null;
    }

    public boolean isRunningAt(long time) {
        throw null;
    }

    public abstract void setPosition(long animFraction);

    public final void removeListener(AnimatorResources listener) {
        if (this.listeners == null) {
            return;
        }
        this.listeners.remove(listener);
        // Dropping the empty list restores the null state that addListener recreates on demand.
        if (this.listeners.size() == 0) {
            this.listeners = null;
        }
    }
}
