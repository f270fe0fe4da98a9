package unnamed;

/**
 * One entry of a timed sequence, as {@link TimerEvent} reads it: when it starts and ends (-1 while
 * not scheduled) and its target, whose delay runs from the start.
 */
final class Schedule {

    /** What is scheduled. */
    interface Target {
        /** Time in ms from the start until the target begins. */
        long getDelay();
    }

    final Target target;
    long startTime = -1L;
    long endTime = -1L;

    Schedule(Target target) {
        this.target = target;
    }
}
