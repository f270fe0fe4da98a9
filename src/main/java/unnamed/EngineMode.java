package unnamed;

/** Whether the OOBE engine's current state is modal (it holds the UI) or normal. */
public enum EngineMode {
    NORMAL,
    MODAL
}
