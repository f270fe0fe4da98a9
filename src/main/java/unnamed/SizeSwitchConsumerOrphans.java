package unnamed;

import android.graphics.drawable.AnimatedVectorDrawable;
import androidx.wear.ambient.AmbientLifecycleObserverKt;
import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;
import java.util.Set;
import java.util.function.Consumer;

/**
 * The SizeSwitchConsumer kind that no existing class constructs (1, starting the idle overlay
 * animations of a host whose types are declared nowhere; split from it). Out of the build.
 */
public final class SizeSwitchConsumerOrphans implements Consumer {
    public final int argument;
    private final int kind;

    public SizeSwitchConsumerOrphans(int arg, int kind) {
        this.kind = kind;
        this.argument = arg;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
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
}
