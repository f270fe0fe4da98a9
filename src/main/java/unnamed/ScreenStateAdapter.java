package unnamed;

import dagger.hilt.android.components.ActivityComponent;

public final class ScreenStateAdapter implements AmbientListener {
    private final int kind;
    public final Object target;


    public ScreenStateAdapter(ActivityComponent target, int kind) {
        this.kind = kind;
        this.target = target;

    }


    public ScreenStateAdapter(ScreenOnOffModule target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged() {
        switch (this.kind) {
            case 0:
                ((ScreenOnOffModule) this.target).updateReceiver();
                return;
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
