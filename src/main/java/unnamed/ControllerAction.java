package unnamed;

import androidx.wear.ambient.AmbientModeSupport$AmbientController;

/**
 * One step run against each registered controller; implementations branch on a stored kind.
 */
public interface ControllerAction
{
    void apply(AmbientModeSupport$AmbientController controller);
}
