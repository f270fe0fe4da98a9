package unnamed;

import android.content.Context;

/**
 * Start-up work the home process runs once. The host sets context (the application context)
 * before it calls initialize.
 */
public abstract class BaseHomeInitializer {
    public Context context;

    public abstract void initialize();
}
