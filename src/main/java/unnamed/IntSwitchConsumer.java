package unnamed;

import java.util.function.Consumer;

/** Hands an int to the consumed object; the mode selects the action (3: a tile delegate's visibility). */
public final class IntSwitchConsumer implements Consumer {
    private final int mode;
    public final int value;

    public IntSwitchConsumer(int value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            default:
                ((TileRendererDelegate) obj).E(this.value);
                return;
        }
    }
}
