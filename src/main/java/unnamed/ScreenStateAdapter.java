/*
 * Bridges AmbientListener change notifications to ScreenOnOffModule.updateReceiver, choosing the
 * behaviour by an integer kind.
 */
package unnamed;

public final class ScreenStateAdapter implements AmbientListener {
    private final int kind;
    public final Object target;


    public ScreenStateAdapter(ScreenOnOffModule target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged() {
        // Only kind 0 is handled; other kinds ignore the change.
        switch (this.kind) {
            case 0:
                ((ScreenOnOffModule) this.target).updateReceiver();
                return;
        }
    }


}
