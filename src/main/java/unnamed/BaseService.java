package unnamed;

import android.app.Service;

/**
 * Base of the launcher's started services that run one job per start command.
 */
public abstract class BaseService extends Service {
}
