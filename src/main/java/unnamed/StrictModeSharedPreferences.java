/*
 * Wraps a SharedPreferences so that each read call, and edit(), runs with disk reads allowed by
 * CwStrictMode and then gets the caller's previous thread policy back. Every wrapped method
 * follows the same save, delegate and restore pattern, so the relaxed policy lasts only for the
 * delegate call. Listener registration passes straight through without a policy swap.
 */
package unnamed;

import com.google.android.clockwork.common.concurrent.CwStrictMode;

import android.content.SharedPreferences;
import android.os.StrictMode.ThreadPolicy;

import java.util.Map;
import java.util.Set;
import com.google.common.base.Preconditions;

/** A {@link SharedPreferences} wrapper that swaps the StrictMode thread policy around each read. */
public final class StrictModeSharedPreferences implements SharedPreferences {

  /**
   * Checked non-null in the constructor; every method forwards to it.
   */
  private final SharedPreferences delegate;

  public StrictModeSharedPreferences(SharedPreferences delegate) {
    Preconditions.checkNotNull(delegate);
    this.delegate = delegate;
  }

  @Override
  public final boolean contains(String key) {
    // The policy returned by allowDiskReads is handed back to restoreStrictMode in finally, so it
    // is put back whether the delegate returns or throws, and an exception cannot leave disk reads
    // permitted on this thread.
    ThreadPolicy old = CwStrictMode.allowDiskReads();
    try {
      return delegate.contains(key);
    } finally {
      CwStrictMode.restoreStrictMode(old);
    }
  }

  @Override
  public final Editor edit() {
    // Only obtaining the Editor is covered; commit or apply on the returned Editor run later,
    // outside this window, under whatever policy the caller has then.
    ThreadPolicy old = CwStrictMode.allowDiskReads();
    try {
      return delegate.edit();
    } finally {
      CwStrictMode.restoreStrictMode(old);
    }
  }

  @Override
  public final Map<String, ?> getAll() {
    ThreadPolicy old = CwStrictMode.allowDiskReads();
    // The map comes straight from the delegate; anything the caller does with it happens after the
    // policy has been restored.
    try {
      return delegate.getAll();
    } finally {
      CwStrictMode.restoreStrictMode(old);
    }
  }

  @Override
  public final boolean getBoolean(String key, boolean defValue) {
    ThreadPolicy old = CwStrictMode.allowDiskReads();
    try {
      return delegate.getBoolean(key, defValue);
    } finally {
      CwStrictMode.restoreStrictMode(old);
    }
  }

  @Override
  public final float getFloat(String key, float defValue) {
    ThreadPolicy old = CwStrictMode.allowDiskReads();
    try {
      return delegate.getFloat(key, defValue);
    } finally {
      CwStrictMode.restoreStrictMode(old);
    }
  }

  @Override
  public final int getInt(String key, int defValue) {
    ThreadPolicy old = CwStrictMode.allowDiskReads();
    try {
      return delegate.getInt(key, defValue);
    } finally {
      CwStrictMode.restoreStrictMode(old);
    }
  }

  @Override
  public final long getLong(String key, long defValue) {
    ThreadPolicy old = CwStrictMode.allowDiskReads();
    try {
      return delegate.getLong(key, defValue);
    } finally {
      CwStrictMode.restoreStrictMode(old);
    }
  }

  @Override
  public final String getString(String key, String defValue) {
    ThreadPolicy old = CwStrictMode.allowDiskReads();
    try {
      return delegate.getString(key, defValue);
    } finally {
      CwStrictMode.restoreStrictMode(old);
    }
  }

  @Override
  public final Set<String> getStringSet(String key, Set<String> defValues) {
    ThreadPolicy old = CwStrictMode.allowDiskReads();
    try {
      return delegate.getStringSet(key, defValues);
    } finally {
      CwStrictMode.restoreStrictMode(old);
    }
  }

  @Override
  public final void registerOnSharedPreferenceChangeListener(
      OnSharedPreferenceChangeListener listener) {
    delegate.registerOnSharedPreferenceChangeListener(listener);
  }

  @Override
  public final void unregisterOnSharedPreferenceChangeListener(
      OnSharedPreferenceChangeListener listener) {
    delegate.unregisterOnSharedPreferenceChangeListener(listener);
  }
}
