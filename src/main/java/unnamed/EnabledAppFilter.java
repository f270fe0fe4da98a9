/*
 * App filter that accepts the apps ContentProviderHelper holds a notification setting for.
 */
package unnamed;

import android.content.Context;

public final class EnabledAppFilter extends AppFilter {

  private final Context context;
  private final ContentProviderHelper helper;

  public EnabledAppFilter(Context context, DataItemReader appListDataFilter, ContentProviderHelper helper) {
    super(context.getPackageManager(), appListDataFilter);
    this.context = context;
    this.helper = helper;
  }

  @Override
  public final int getTitleResId() {
    return R.string.notification_mute_muted_list_placeholder;
  }

  @Override
  protected final boolean accepts(InstalledApp app) {
    // Each call queries the helper, so the result follows the stored settings at filter time.
    return helper.hasSetting(context, app.packageName);
  }
}
