/*
 * ModeSource returning its public, reassignable mode field, initially both flags false.
 */
package unnamed;

public final class ModeHolder implements ModeSource {
    public ModeState mode = ModeState.of(false, false);

    @Override
    public final ModeState getMode() {
        return this.mode;
    }
}
