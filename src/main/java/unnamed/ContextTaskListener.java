/*
 * Reschedules the home preference migrations whenever a flag change is reported, and isRegistered
 * always returns false.
 */
package unnamed;

import android.content.Context;

public final class ContextTaskListener implements FlagChangeListener {
    final Context context;

    public ContextTaskListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onChange() {
        HomePrefsMigrations.scheduleMigrations(this.context);
    }

    @Override
    public final boolean isRegistered() {
        return false;
    }
}
