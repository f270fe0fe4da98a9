/*
 * Condition that holds once containsAll2 on the shared Shim accepts the set of stream, quick
 * settings, jovi and tiles modes. The mode-0 branch and the default branch test the same set, so
 * the mode argument does not change the result.
 */
package unnamed;

import java.util.EnumSet;

public final class ModeVisitedPredicate implements OobeCondition {
    private final int mode;
    public final Shim state;

    @Override
    public final boolean matches() {
        switch (this.mode) {
            case 0:
                return this.state.containsAll2(EnumSet.of(DisplayMode.MODE_STREAM, DisplayMode.MODE_QUICK_SETTINGS, DisplayMode.MODE_JOVI, DisplayMode.MODE_TILES));
            default:
                Shim shim = this.state;
                EnumSet modes = EnumSet.of(DisplayMode.MODE_STREAM, DisplayMode.MODE_QUICK_SETTINGS, DisplayMode.MODE_JOVI, DisplayMode.MODE_TILES);
                int defaultMode = OobeFlowBuilder.DEFAULT_MODE;
                return shim.containsAll2(modes);
        }
    }

    public ModeVisitedPredicate(Shim shim, int mode) {
        this.mode = mode;
        this.state = shim;
    }
}
