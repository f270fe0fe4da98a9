package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

/** Instance factories of the logging singletons. */
public final class LogCategories {
    /**
     * The logging policy's holder of the application context, from which AppModule reads the
     * executors that the policy listeners run on.
     */
    public static final InstanceFactory<MultiTargetHolder> POLICY = context -> new MultiTargetHolder(context, (byte[]) null);

    private LogCategories() {
    }
}
