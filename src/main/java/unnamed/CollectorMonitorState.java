/*
 * Mutable revive state that the monitor and each check task read and update on the main thread.
 */
package unnamed;

public final class CollectorMonitorState {
    int phase;
    boolean checkStarted;
    int reviveMethod;
    public int reviveAttempts;
    boolean componentHackWarned;
    boolean rebindWarned;
    boolean rebootPending;
    boolean rebootWarned;
}
