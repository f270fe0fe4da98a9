/*
 * Passes each watched setting value to the host's previewMode and its stream controller.
 */
package unnamed;

public final class ModeListener implements ValueListener {
    public final CompactHunStarter host;
    
    @Override
    public final void onValueChanged(final int previewMode) {
        // A value of 0 makes the host's enqueue drop items.
        this.host.previewMode = previewMode;
        this.host.streamController.setMode(previewMode);
    }
    
    public ModeListener(final CompactHunStarter host) {
        this.host = host;
    }
}
