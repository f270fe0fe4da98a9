/*
 * A shared singleton LayoutParamsTransform that returns the same LayoutParams object it receives,
 * unchanged; the private constructor keeps INSTANCE as the only instance.
 */
package unnamed;

import android.view.ViewGroup;

public final class IdentityParamsTransform implements LayoutParamsTransform {
    public static final IdentityParamsTransform INSTANCE = new IdentityParamsTransform();

    private IdentityParamsTransform() {
    }

    @Override
    public final ViewGroup.LayoutParams transform(ViewGroup.LayoutParams layoutParams) {
        LayoutParamsTransform defaultTransform = TileLayoutInflater.LAYOUT_PARAMS_TRANSFORM;
        return layoutParams;
    }
}
