/*
 * Holds two flags that shouldScheduleExit reads; while either one is true, no auto-exit is
 * scheduled.
 */
package unnamed;

public final class PickerState {
    public boolean userInteracting = false;
    public boolean scrolling = false;
}
