/*
 * Passes each animation update value to the output of the animation given to the constructor, with
 * the selector fixing the boxed type and whether a gate applies. Selectors 1, 2 and 4 write
 * straight through; 0, 3 and any other value write only while the GatedValueAnimation's state is
 * 0, storing the value in lastValue first.
 */
package unnamed;

public final class ValueForwarder implements AnimationUpdateListener {
    public final ValueAnimation target;
    private final int selector;

    /**
     * The cast must match the constructor used: a DirectValueAnimation paired with selector 0
     * throws ClassCastException on the first update, as does a Float sent to an Integer branch.
     */
    @Override
    public final void onUpdate(Object param) {
        switch (selector) {
            case 0:
                GatedValueAnimation gatedInt = (GatedValueAnimation) target;
                if (gatedInt.state == 0) {
                    gatedInt.lastValue = (Integer) param;
                    gatedInt.output.setValue(gatedInt.lastValue);
                }
                return;
            case 1:
                ((DirectValueAnimation) target).output.setValue((Integer) param);
                return;
            case 2:
                ((DirectValueAnimation) target).output.setValue((Float) param);
                return;
            case 3:
                GatedValueAnimation gatedFloat = (GatedValueAnimation) target;
                if (gatedFloat.state == 0) {
                    gatedFloat.lastValue = (Float) param;
                    gatedFloat.output.setValue(gatedFloat.lastValue);
                }
                return;
            case 4:
                ((DirectValueAnimation) target).output.setValue((Integer) param);
                return;
            default:
                GatedValueAnimation gatedDefault = (GatedValueAnimation) target;
                if (gatedDefault.state == 0) {
                    gatedDefault.lastValue = (Integer) param;
                    gatedDefault.output.setValue(gatedDefault.lastValue);
                } else {
                    return;
                }
        }
    }

    public ValueForwarder(DirectValueAnimation animation, int selector) {
        this.selector = selector;
        target = animation;
    }

    public ValueForwarder(GatedValueAnimation animation, int selector) {
        this.selector = selector;
        target = animation;
    }
}
