package unnamed;

import dagger.hilt.android.components.ActivityComponent;

/**
 * The ScreenStateAdapter meaning that no existing class constructs (split from it): the
 * ActivityComponent constructor and its onChanged branch; the type with screenStateSource,
 * handleActive and handleInactive is declared nowhere. Out of the build.
 */
public final class ScreenStateAdapterOrphans {
    private final int kind;
    public final Object target;


    public ScreenStateAdapterOrphans(ActivityComponent target, int kind) {
        this.kind = kind;
        this.target = target;

    }

    public final void onChanged() {
        switch (this.kind) {
            default:
                ActivityComponent component = ((ActivityComponent) this.target);

                if (component.screenStateSource.isActive()) {
                    component.handleActive();
                } else {
                    component.handleInactive();
                }
        }
    }
}
