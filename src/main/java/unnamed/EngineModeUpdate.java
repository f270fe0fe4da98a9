package unnamed;

/**
 * Posted on the UI mode controller's bus when the OOBE engine's mode changes, so subscribers learn
 * whether the tutorial now holds the UI (MODAL) or not (NORMAL).
 */
public final class EngineModeUpdate implements SysUiEvent {
    public final EngineMode mode;

    public EngineModeUpdate(EngineMode mode) {
        this.mode = mode;
    }

    public final boolean equals(Object o) {
        return this == o || (o instanceof EngineModeUpdate && this.mode == ((EngineModeUpdate) o).mode);
    }

    public final int hashCode() {
        return this.mode == null ? 0 : this.mode.hashCode();
    }

    public final String toString() {
        return "EngineModeUpdate(mode=" + this.mode + ")";
    }
}
