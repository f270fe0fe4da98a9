/*
 * Wraps another ContentProviderHelper and passes channel creation, setting lookups, settings maps
 * and batch operations straight through to it. Setting updates are handled differently: they go to
 * the MutedAppsManager, which receives a SettingsCallback that carries this helper, the context,
 * the mute flag and the package name.
 */
package unnamed;

import android.app.NotificationChannel;
import android.content.ContentProviderResult;
import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * A delegating {@link ContentProviderHelper} that routes setting updates through the
 * {@link MutedAppsManager}.
 */
public final class ForwardingNotificationHelper implements ContentProviderHelper {

  private final MutedAppsManager registry;
  public final ContentProviderHelper delegate;

  public ForwardingNotificationHelper(
      ContentProviderHelper delegate,
      MutedAppsManager registry) {
    this.delegate = delegate;
    this.registry = registry;
  }

  @Override
  public int createChannel(
      Context context,
      NotificationChannel channel,
      String packageName) {
    return delegate.createChannel(context, channel, packageName);
  }

  @Override
  public boolean hasSetting(Context context, String packageName) {
    return delegate.hasSetting(context, packageName);
  }

  @Override
  public int updateSettings(
      Context context,
      boolean mute,
      String packageName) {
    // The callback holds this helper and the original arguments, so the registry can finish the
    // update through it.
    SettingsCallback cb = new SettingsCallback(this, context, mute, packageName);

    if (mute) {
      registry.muteAppWithCallback(packageName, cb);
    } else {
      registry.unmuteAppWithCallback(packageName, cb);
    }
    // Returns 1 for both mute and unmute, without looking at any result from the registry.
    return 1;
  }

  @Override
  public Map getSettingsMap(Context context, String packageName) {
    return delegate.getSettingsMap(context, packageName);
  }

  @Override
  public ContentProviderResult[] applyBatch2(
      Context context,
      List arg1) {
    return delegate.applyBatch2(context, arg1);
  }
}
