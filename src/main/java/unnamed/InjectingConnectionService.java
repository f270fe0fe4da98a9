package unnamed;

import android.telecom.ConnectionService;

/**
 * Base of the telecom connection services whose collaborators are set as public fields before
 * onCreate.
 */
public abstract class InjectingConnectionService extends ConnectionService {
}
