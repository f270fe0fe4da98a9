/*
 * App filter that accepts exactly the apps SystemAppFilter rejects: non-updated system apps with
 * no launcher entry, other than the running app.
 */
package unnamed;

import android.content.Context;

public final class UserAppFilter extends AppFilter {
   private final SystemAppFilter systemFilter;

    public UserAppFilter(Context context, DataItemReader appListDataFilter) {
      super(context.getPackageManager(), appListDataFilter);
      // The inner filter builds its own launcher package set, and that set is the one the result
      // depends on.
      systemFilter = new SystemAppFilter(context, appListDataFilter);
    }

    @Override
    public final int getTitleResId() {
      return R.string.notification_mute_vanishing_apps_preference;
    }

    @Override
    protected final boolean accepts(InstalledApp app) {
      return !systemFilter.accepts(app);
    }
  }
