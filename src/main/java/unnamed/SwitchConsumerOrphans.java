/*
 * A Consumer whose selector picks what accept does with its argument. Case 6 resets some animated
 * drawables of a drawable group, and cases 8 and 10 release an update handle. Only selectors 8 and
 * 10 have shared instances, and any other selector does nothing.
 */
package unnamed;

import android.graphics.drawable.AnimatedVectorDrawable;
import androidx.wear.ambient.AmbientLifecycleObserverKt;
import java.util.Optional;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

/**
 * The SwitchConsumer dispatch cases that no existing class constructs and the constructors whose
 * parameter types are declared nowhere (split from it). Out of the build.
 */
public final class SwitchConsumerOrphans implements Consumer {
    public static final SwitchConsumerOrphans action10 = new SwitchConsumerOrphans(10);
    public static final SwitchConsumerOrphans action8 = new SwitchConsumerOrphans(8);
    private final int selector;

    private SwitchConsumerOrphans(int selector) {
        this.selector = selector;
    }

    public final void accept(Object param) {
        switch (selector) {
            case 6: {
                // Each entry's first value holds a style message whose level is tested, and its
                // third value holds the drawable that may be reset.
                for(OverlayHost overlayHost : (Set<OverlayHost>) ((DrawableGroup)param).animators) {
                    // Only entries for which l of the level returns 2 are reset; the rest keep
                    // their current frame.
                    if(AmbientLifecycleObserverKt.l(((TextStyleMessage)overlayHost.first).level) == 2) {
                        ((AnimatedVectorDrawable)overlayHost.third).reset();
                    }
                }

                return;
            }
            case 8: {
                ((UpdateHandle)param).release();
                return;
            }
            case 10: {
                ((UpdateHandle)param).release();
                return;
            }
        }
    }


}
