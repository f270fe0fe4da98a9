/*
 * A resolved info of kind 4, reported through getIconResource, that wraps an
 * AmbientMode.AmbientController returned by getAmbientController; every other accessor throws from
 * the base class.
 */
package unnamed;

import androidx.wear.ambient.AmbientMode;

/** {@link ResolvedExecutionInfo} for an ambient mode controller. */
public final class ResolvedAmbientExecutionInfo extends BaseResolvedExecutionInfo {
    private final AmbientMode.AmbientController controller;

    public ResolvedAmbientExecutionInfo(AmbientMode.AmbientController controller) {
        this.controller = controller;
    }

    @Override
    public final int getIconResource() {
        return 4;
    }

    @Override
    public final AmbientMode.AmbientController getAmbientController() {
        return controller;
    }

    @Override
    public final boolean equals(Object other) {
        // The controller is compared only after kind 4 is confirmed, since other kinds throw from
        // getAmbientController. hashCode uses the same controller, so it stays consistent with
        // equals.
        return other instanceof ResolvedExecutionInfo
                && ((ResolvedExecutionInfo) other).getIconResource() == 4
                && controller.equals(((ResolvedExecutionInfo) other).getAmbientController());
    }

    @Override
    public final int hashCode() {
        return controller.hashCode();
    }

    @Override
    public final String toString() {
        return "ResolvedExecutionInfo{action=" + controller.toString() + "}";
    }
}
