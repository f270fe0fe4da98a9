package unnamed;

import android.graphics.drawable.AnimatedVectorDrawable;

import androidx.wear.ambient.AmbientLifecycleObserverKt;

import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;


import java.util.Set;
import java.util.function.Consumer;

/**
 * kind 0 or 2 sets a top-level item's size. Any other kind passes the argument to delegate.E.
 * Kind 1, starting matching animations, which nothing constructs, is in SizeSwitchConsumerOrphans.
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
        }
    }

    public final Consumer andThen(Consumer arg1) {
        return Consumer.super.andThen(arg1);
    }
}
