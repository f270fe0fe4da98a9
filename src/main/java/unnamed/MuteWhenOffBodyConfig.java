/*
 * Reports the obtain_mute_when_off_body setting in two ways: isConnected tells whether it is
 * stored as 1, and isEnabled tells whether it is stored at all. On API 28 and below both methods
 * read legacySettings, which must be set first. Above API 28 both read Settings.Global. Callbacks
 * added through addSubscription are run by OffBodyObserver when it sees a change, on the main
 * thread through its Handler.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

public final class MuteWhenOffBodyConfig implements SettingsWatcher {

  public static final SingletonProvider KEY = new SingletonProvider(InstanceFactory2.muteWhenOffBody, "MuteWhenOffBodyConfig");
  public UriSettingsCache legacySettings;
  public final SettingsCacheProvider provider;
  public final android.database.ContentObserver observer;
  public final ContentResolver resolver;
  /**
   * Plain ArrayList that OffBodyObserver and ObserverDispatcher kind 0 iterate directly, without a
   * copy. Adding a callback during that loop throws ConcurrentModificationException.
   */
  public final List callbacks;

  public MuteWhenOffBodyConfig(SettingsCacheProvider settingsCacheProvider, android.content.ContentResolver contentResolver) {
    callbacks = new ArrayList();
    observer = new OffBodyObserver(this, new android.os.Handler(android.os.Looper.getMainLooper()));
    provider = settingsCacheProvider;
    resolver = contentResolver;
  }

  @Override
  public final void addSubscription(ChangeCallback callback) {
    callbacks.add(callback);
  }

  @Override
  public final boolean isConnected() {
    if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P) {
      UriSettingsCache uriSettingsCache = legacySettings;
      Preconditions.checkNotNull(uriSettingsCache);

      int i = uriSettingsCache.getValue("obtain_mute_when_off_body", -1);

      // An absent key returns -1 and so counts as false, as does any stored value other than 1.
      return i == 1;
    }

     return android.provider.Settings.Global.getInt(resolver, "obtain_mute_when_off_body", 0) == 1;
  }

  @Override
  public final boolean isEnabled() {
    if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P) {
      UriSettingsCache uriSettingsCache = legacySettings;
      Preconditions.checkNotNull(uriSettingsCache);

      int i = uriSettingsCache.getValue("obtain_mute_when_off_body", -1);

      // Any stored value, including 0, counts as set. Only the -1 returned for an absent key reads
      // as unset.
      return i != -1;
    }

    try {
      // getInt without a default throws SettingNotFoundException when the key is absent or not an
      // integer. The value itself is discarded.
      android.provider.Settings.Global.getInt(resolver, "obtain_mute_when_off_body");

      return true;
    } catch (android.provider.Settings.SettingNotFoundException e) {
      return false;
    }
  }

  @Override
  public final String toString() {
    return "MuteOffBodyConfig[" + isConnected() + "]";
  }

  public static SettingsWatcher getInstance(Context context) {
    return (SettingsWatcher) KEY.getInstance(context);
  }
}
