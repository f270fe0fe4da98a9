/*
 * Each getter, contains and edit follow the same steps: save the current thread policy while
 * relaxing it for disk reads, call the delegate, and restore the saved policy in a finally block.
 * Because of the finally block, the policy is restored even when the delegate throws. The two
 * listener methods pass straight through and leave the policy alone.
 */
package unnamed;

import com.google.android.clockwork.common.concurrent.CwStrictMode;

import android.content.SharedPreferences;
import android.os.StrictMode;

import androidx.annotation.Nullable;

import java.util.Map;
import java.util.Set;
import com.google.common.base.Preconditions;

/**
 * A {@link SharedPreferences} wrapper that relaxes the StrictMode thread policy while reading
 * preferences or creating an editor, and restores the original policy afterwards.
 */
public final class StrictSharedPreferences implements SharedPreferences {

  /**
   * Every call is forwarded to this object, which the constructor ensures is not null.
   */
  private final SharedPreferences delegate;

  /**
   * Wraps a {@link SharedPreferences} object.
   *
   * @param delegate The preferences whose reads run under the relaxed thread policy.
   */
  public StrictSharedPreferences(SharedPreferences delegate) {
    // A null delegate fails here with NullPointerException instead of on the first read.
    Preconditions.checkNotNull(delegate);
    this.delegate = delegate;
  }

  @Override
  public Map<String, ?> getAll() {
    // The policy in effect before relaxing is kept so that the finally block puts back exactly
    // that policy, even if getAll throws.
    StrictMode.ThreadPolicy originalPolicy = CwStrictMode.allowDiskReads();
    try {
      return delegate.getAll();
    } finally {
      CwStrictMode.restoreStrictMode(originalPolicy);
    }
  }

  @Nullable
  @Override
  public String getString(String key, @Nullable String defValue) {
    // defValue is passed through unchanged, so a null default can be returned.
    StrictMode.ThreadPolicy originalPolicy = CwStrictMode.allowDiskReads();
    try {
      return delegate.getString(key, defValue);
    } finally {
      CwStrictMode.restoreStrictMode(originalPolicy);
    }
  }

  @Nullable
  @Override
  public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
    StrictMode.ThreadPolicy originalPolicy = CwStrictMode.allowDiskReads();
    try {
      // The returned set is the delegate's result, not a copy made here.
      return delegate.getStringSet(key, defValues);
    } finally {
      CwStrictMode.restoreStrictMode(originalPolicy);
    }
  }

  @Override
  public int getInt(String key, int defValue) {
    StrictMode.ThreadPolicy originalPolicy = CwStrictMode.allowDiskReads();
    try {
      // The default is returned by the delegate when the key is absent; no value is checked or
      // converted here.
      return delegate.getInt(key, defValue);
    } finally {
      CwStrictMode.restoreStrictMode(originalPolicy);
    }
  }

  @Override
  public long getLong(String key, long defValue) {
    StrictMode.ThreadPolicy originalPolicy = CwStrictMode.allowDiskReads();
    try {
      return delegate.getLong(key, defValue);
    } finally {
      CwStrictMode.restoreStrictMode(originalPolicy);
    }
  }

  @Override
  public float getFloat(String key, float defValue) {
    StrictMode.ThreadPolicy originalPolicy = CwStrictMode.allowDiskReads();
    try {
      return delegate.getFloat(key, defValue);
    } finally {
      CwStrictMode.restoreStrictMode(originalPolicy);
    }
  }

  @Override
  public boolean getBoolean(String key, boolean defValue) {
    StrictMode.ThreadPolicy originalPolicy = CwStrictMode.allowDiskReads();
    try {
      return delegate.getBoolean(key, defValue);
    } finally {
      CwStrictMode.restoreStrictMode(originalPolicy);
    }
  }

  @Override
  public boolean contains(String key) {
    StrictMode.ThreadPolicy originalPolicy = CwStrictMode.allowDiskReads();
    try {
      // Checking for a key is wrapped the same way as the getters, since it reads the same data.
      return delegate.contains(key);
    } finally {
      CwStrictMode.restoreStrictMode(originalPolicy);
    }
  }

  /**
   * Returns the delegate's {@link SharedPreferences.Editor}.
   *
   * <p><b>Note:</b> The returned editor itself does not relax the thread policy.
   */
  @Override
  public Editor edit() {
    // Only obtaining the editor runs under the relaxed policy, and that policy is restored before
    // the editor is returned.
    StrictMode.ThreadPolicy originalPolicy = CwStrictMode.allowDiskReads();
    try {
      return delegate.edit();
    } finally {
      CwStrictMode.restoreStrictMode(originalPolicy);
    }
  }

  @Override
  public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
    // Listener registration goes straight to the delegate with no policy change.
    delegate.registerOnSharedPreferenceChangeListener(listener);
  }

  @Override
  public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
    delegate.unregisterOnSharedPreferenceChangeListener(listener);
  }
}
