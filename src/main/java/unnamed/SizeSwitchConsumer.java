package unnamed;

import android.graphics.drawable.AnimatedVectorDrawable;

import androidx.wear.ambient.AmbientLifecycleObserverKt;

import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;


import java.util.Set;
import java.util.function.Consumer;

/**
 * kind 0 or 2 sets a top-level item's size. Kind 1 starts matching animations. Any other kind
 * passes the argument to delegate.E.
 */
public final class SizeSwitchConsumer implements Consumer {
    public final int argument;
    private final int kind;

    public SizeSwitchConsumer(int arg, int kind) {
        this.kind = kind;
        this.argument = arg;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
            case 2:
                TopLevelStreamItem item = (TopLevelStreamItem)obj;
                item.setItemSize(this.argument);
                break;
            default:
                TileRendererDelegate delegate = (TileRendererDelegate)obj;
                delegate.E(this.argument);
                break;
            // Placed after default, but a switch matches by label, so kind 1 still lands here.
            case 1:
                Implementation3 impl = (Implementation3)obj;
                for (OverlayHost host : (Set<OverlayHost>) impl.animators) {
                    // Starts a host only when its mode maps to the argument and its drawable is
                    // idle. For arguments 3 and 4 it must also not be started yet. The callback is
                    // consulted for each host.
                    if (AmbientLifecycleObserverKt.l(((AnimationEntry) host.entry).mode) == this.argument
                            && !((AnimatedVectorDrawable) host.drawable).isRunning()
                            && (this.argument != 3 && this.argument != 4 || !host.started)
                            && impl.callback.isAllowed(1)) {
                        host.start2();
                    }
                }
                break;
        }
    }

    public final Consumer andThen(Consumer arg1) {
        return Consumer.super.andThen(arg1);
    }
}
