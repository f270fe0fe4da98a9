package unnamed;

import android.app.IntentService;

/**
 * Base of the intent services that handle one wakeful start at a time on a worker thread.
 * Subclasses handle each intent in onHandleIntent.
 */
public abstract class BaseJobIntentService extends IntentService {

    public BaseJobIntentService() {
        super("BaseJobIntentService");
    }
}
