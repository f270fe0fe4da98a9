// Stand-in for the phenotype client library's flag (not served by any registry). The server flag
// service is not on these machines: a flag answers its default, unless the app committed a value
// for it into the SharedPreferences file its Factory names and a Context is known (maybeInit).
package com.google.android.libraries.phenotype.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.IOException;

public class PhenotypeFlag<T> {
  private static volatile Context context;

  private final Factory factory;
  private final String name;
  private final T defaultValue;
  private final BytesConverter converter;

  /** Reads a message flag's value from its stored bytes. */
  public interface BytesConverter {
    Object fromBytes(byte[] bytes) throws IOException;
  }

  private PhenotypeFlag(Factory factory, String name, T defaultValue) {
    this(factory, name, defaultValue, null);
  }

  private PhenotypeFlag(Factory factory, String name, T defaultValue, BytesConverter converter) {
    this.factory = factory;
    this.name = name;
    this.defaultValue = defaultValue;
    this.converter = converter;
  }

  /** Remembers the application context once, so flags can read committed values. */
  public static void maybeInit(Context context) {
    if (PhenotypeFlag.context == null && context != null) {
      Context applicationContext = context.getApplicationContext();
      PhenotypeFlag.context = applicationContext != null ? applicationContext : context;
    }
  }

  public static PhenotypeFlag<Boolean> value(Factory factory, String name, boolean defaultValue) {
    return new PhenotypeFlag<>(factory, name, defaultValue);
  }

  public static PhenotypeFlag<Long> value(Factory factory, String name, long defaultValue) {
    return new PhenotypeFlag<>(factory, name, defaultValue);
  }

  public static PhenotypeFlag<Double> value(Factory factory, String name, double defaultValue) {
    return new PhenotypeFlag<>(factory, name, defaultValue);
  }

  /**
   * A message flag: a committed value is a Base64 string of the message's bytes. The last argument
   * is an option of the flag service, which is absent; it is not read.
   */
  public static <T> PhenotypeFlag<T> value(Factory factory, String name, T defaultValue, BytesConverter converter,
      boolean unusedServiceOption) {
    return new PhenotypeFlag<>(factory, name, defaultValue, converter);
  }

  /** The committed value of this flag, or its default when none was committed or no Context is known. */
  @SuppressWarnings("unchecked")
  public T get() {
    Context context = PhenotypeFlag.context;
    if (context == null || factory.sharedPreferencesName == null) {
      return defaultValue;
    }
    SharedPreferences preferences =
        context.getSharedPreferences(factory.sharedPreferencesName, Context.MODE_PRIVATE);
    Object stored = preferences.getAll().get(name);
    if (stored == null) {
      return defaultValue;
    }
    if (converter != null && stored instanceof String) {
      try {
        return (T) converter.fromBytes(Base64.decode((String) stored, Base64.DEFAULT));
      } catch (IOException | IllegalArgumentException e) {
        return defaultValue;
      }
    }
    // SharedPreferences has no double: such values are committed as float.
    if (defaultValue instanceof Double && stored instanceof Float) {
      return (T) Double.valueOf((Float) stored);
    }
    return defaultValue.getClass().isInstance(stored) ? (T) stored : defaultValue;
  }

  /** Names where a flag's committed values live, and the Gservices prefix of its keys. */
  public static class Factory {
    final String sharedPreferencesName;
    final String gservicePrefix;

    public Factory() {
      this(null, "");
    }

    public Factory(String sharedPreferencesName) {
      this(sharedPreferencesName, "");
    }

    private Factory(String sharedPreferencesName, String gservicePrefix) {
      this.sharedPreferencesName = sharedPreferencesName;
      this.gservicePrefix = gservicePrefix;
    }

    public Factory withGservicePrefix(String gservicePrefix) {
      return new Factory(sharedPreferencesName, gservicePrefix);
    }

    public PhenotypeFlag<Boolean> createFlagRestricted(String name, boolean defaultValue) {
      return value(this, name, defaultValue);
    }

    public PhenotypeFlag<Long> createFlagRestricted(String name, long defaultValue) {
      return value(this, name, defaultValue);
    }

    public PhenotypeFlag<Double> createFlagRestricted(String name, double defaultValue) {
      return value(this, name, defaultValue);
    }
  }
}
