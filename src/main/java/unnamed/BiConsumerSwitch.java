/*
 * One BiConsumer class that picks its action by a kind fixed at construction, shared as four
 * constant instances. Kind 0 destroys the TileRendererWrapper behind an AttachableDrawable. Kinds
 * 1 and 2 add the second argument to an ImmutableList builder. Any other kind adds a TimeRange to
 * a TileWrapper.
 */
package unnamed;


import com.google.common.collect.ImmutableList;

import java.util.function.BiConsumer;

public final class BiConsumerSwitch implements BiConsumer {
    public static final BiConsumerSwitch DISPATCH_EVENT = new BiConsumerSwitch(4);
    public static final BiConsumerSwitch UNBIND_VIEW = new BiConsumerSwitch(2);
    public static final BiConsumerSwitch UNBIND_ITEM = new BiConsumerSwitch(1);
    public static final BiConsumerSwitch DESTROY_TILE = new BiConsumerSwitch(0);
    private final int kind;

    private BiConsumerSwitch(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object first, Object obj) {
        switch (kind) {
            case 0:
                // The first argument is ignored here. The cast throws ClassCastException if the
                // attachable is some other Attachable type, and a null attachable is skipped.
                TileRendererWrapper tileRendererWrapper = (TileRendererWrapper) ((AttachableDrawable) obj).attachable;
                if (tileRendererWrapper != null) {
                    tileRendererWrapper.destroy();
                    return;
                }
                return;
            case 1:
            // Kinds 1 and 2 do the same thing; the first argument must be the builder.
            case 2:
                ((ImmutableList.Builder) first).add(obj);
                return;
            // Kind 4, DISPATCH_EVENT, lands here. obj must be a TimeRange.
            default:
                ((TileWrapper) first).addRange((TimeRange) obj);
                return;
        }
    }

}
