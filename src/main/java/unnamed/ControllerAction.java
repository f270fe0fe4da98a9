package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

/**
 * One step run against each registered controller; implementations branch on a stored kind.
 */
public interface ControllerAction
{
    void apply(MultiTargetHolder controller);
}
