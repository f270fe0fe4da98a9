package unnamed;

import java.util.function.BiConsumer;

/**
 * BiConsumerSwitch's kind 3: no class reads its constant and the builder type it adds to is
 * declared nowhere (split from it). Out of the build.
 */
public final class BiConsumerSwitchOrphans implements BiConsumer {
    public static final BiConsumerSwitchOrphans FIRE_LISTENER = new BiConsumerSwitchOrphans(3);
    private final int kind;

    private BiConsumerSwitchOrphans(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object first, Object obj) {
        switch (kind) {
            case 3:
                ((ElementBuilder) first).add(obj);
                return;
        }
    }
}
