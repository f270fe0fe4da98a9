/*
 * Holds one value behind a lock, set by initialize, by setIfAbsent, or by a reflective factory
 * call. getFeatureFlags and getCommonFlags build a class name from a fixed package prefix plus a
 * string resource, invoke its static createNewInstance(Context), and cache the result in the same
 * value field. getValue and getOrThrow throw until a value exists, while getValueChecked returns
 * null then.
 */
package unnamed;

import android.content.Context;
import android.os.Trace;

import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.common.flags.CommonFeatureFlags;

import com.google.common.base.Preconditions;
import java.lang.reflect.InvocationTargetException;

public final class FeatureFlagsHolder {

  /**
   * Every read and write of value synchronizes on this object.
   */
  public final Object lock;
  public Object value;

  public FeatureFlagsHolder() {
    this.lock = new Object();
  }

  /** Guards the value with the caller's lock object. */
  public FeatureFlagsHolder(Object lock) {
    this.lock = lock;
  }

  public FeatureFlagsHolder(byte[] bytes) {
    this.lock = new Object();
  }

  public final Object getOrThrow(Context context) {
    Preconditions.checkNotNull(context);
    return getValue();
  }

  @Deprecated
  public final Object getValue() {
    synchronized (this.lock) {
      Object value = this.value;
      if (value == null) {
        throw new IllegalStateException("Value was not initialized");
      }
      return value;
    }
  }

  public final Object getValueChecked(Context context) {
    Preconditions.checkNotNull(context);
    synchronized (this.lock) {
      return this.value;
    }
  }

  public final FeatureFlags getFeatureFlags(Context context) {
    if (context == null) {
      throw new NullPointerException("Null appContext");
    }
    synchronized (this.lock) {
      // Creation runs under the lock, so concurrent first callers build one instance; a failed
      // attempt leaves value null and the next call tries again.
      if (this.value == null) {
        Trace.beginSection("FeatureFlags");
        String className = "com.google.android.clockwork.home.flags.".concat(String.valueOf(context.getString(2132017625)));
        try {
          FeatureFlags flags = (FeatureFlags) Class.forName(className).getMethod("createNewInstance", Context.class).invoke(null, context);
          this.value = flags;
        } catch (ClassNotFoundException|NoSuchMethodException|IllegalAccessException|InvocationTargetException e) {
          // Any reflection failure, including an exception thrown inside createNewInstance,
          // surfaces as IllegalStateException.
          throw new IllegalStateException(e);
        } finally {
          Trace.endSection();
        }
      }
      // The shared field is cast on return, so a value stored earlier by initialize or setIfAbsent
      // must be a FeatureFlags or this throws ClassCastException.
      return (FeatureFlags) this.value;
    }
  }

  public final void initialize(Object flags) {
    synchronized (this.lock) {
      // A second call throws IllegalStateException even when it passes the same value.
      Preconditions.checkState(this.value == null, "Cannot initialize more than once!");
      this.value = flags;
    }
  }

  public final CommonFeatureFlags getCommonFlags(Context context) {
    if (context == null) {
      throw new NullPointerException("Null appContext");
    }
    synchronized (this.lock) {
      if (this.value == null) {
        Trace.beginSection("CommonFeatureFlags");
        String className = "com.google.android.clockwork.common.flags.".concat(String.valueOf(context.getString(2132017377)));
        try {
          CommonFeatureFlags flags = (CommonFeatureFlags) Class.forName(className).getMethod("createNewInstance", Context.class).invoke(null, context);
          this.value = flags;
        } catch (ClassNotFoundException|NoSuchMethodException|IllegalAccessException|InvocationTargetException e) {
          throw new IllegalStateException(e);
        } finally {
          Trace.endSection();
        }
      }
      return (CommonFeatureFlags) this.value;
    }
  }

  public final void setIfAbsent(Object flags) {
    synchronized (this.lock) {
      // Unlike initialize, a call after a value exists is ignored silently.
      if (this.value == null) {
        this.value = flags;
      }
    }
  }
}
