/*
 * Gives each kind-specific accessor of ResolvedExecutionInfo a default that throws
 * UnsupportedOperationException, with a message built by ResolvedExecutionInfoKinds.name from
 * getIconResource, which the resolved subclasses return as their kind code, 1 through 4. Each
 * subclass overrides one accessor, so callers check that code first, as the subclasses' equals
 * methods do.
 */
package unnamed;

import android.content.Intent;

import androidx.wear.ambient.AmbientMode;

/** Base implementation for resolved ExecutionInfo to throw unsupported exceptions by default. */
abstract class BaseResolvedExecutionInfo extends ResolvedExecutionInfo {

    public BaseResolvedExecutionInfo() {}

    @Override
    public AmbientMode.AmbientController getAmbientController() {
        throw new UnsupportedOperationException(ResolvedExecutionInfoKinds.name(this.getIconResource()));
    }

    @Override
    public String getLabel() {
        throw new UnsupportedOperationException(ResolvedExecutionInfoKinds.name(this.getIconResource()));
    }

    @Override
    public Intent getLaunchIntent() {
        throw new UnsupportedOperationException(ResolvedExecutionInfoKinds.name(this.getIconResource()));
    }

    @Override
    public Intent getIconIntent() {
        throw new UnsupportedOperationException(ResolvedExecutionInfoKinds.name(this.getIconResource()));
    }
}
