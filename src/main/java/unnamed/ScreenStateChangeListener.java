package unnamed;

/**
 * Keeps each stream row's pushed-down flag in step with the stream tray (kind 0, the only kind):
 * a fully open tray clears it for the first row only, and a retracted tray sets it for every row
 * unless the previewer is ambient.
 */
public final class ScreenStateChangeListener implements TrayStateListener {
    private final StreamPreviewer previewer;
    private final CompactStreamAdapter streamManager;
    private final int kind;

    public ScreenStateChangeListener(StreamPreviewer previewer, CompactStreamAdapter streamManager, int kind) {
        this.previewer = previewer;
        this.streamManager = streamManager;
        this.kind = kind;
    }

    @Override
    public final void onOpened() {
        // A stream without rows has no first row to clear.
        ChildRow first = this.streamManager.streamState.getChildRow(0);
        if (first != null) {
            first.setPushedDown(false);
        }
    }

    @Override
    public final void onRetracted() {
        // In ambient the flags stay as they were when the tray retracts.
        if (this.previewer.ambient) {
            return;
        }
        StreamAdapter rows = this.streamManager.streamState;
        for (int i = 0; i < rows.getCount(); i++) {
            rows.getChildRow(i).setPushedDown(true);
        }
    }

    @Override
    public final void onLeaveRetracted() {
    }

    @Override
    public final void onProgress(float progress) {
    }
}
