// Stand-in for the internal performance library's PrimesConfigurations (not served by any registry).
package com.google.android.libraries.performance.primes;

/** Which metrics Primes records. */
public class PrimesConfigurations {
  public final boolean memoryEnabled;
  public final boolean timerEnabled;
  public final boolean crashEnabled;
  public final boolean jankEnabled;
  public final boolean batteryEnabled;

  protected PrimesConfigurations(Builder builder) {
    this.memoryEnabled = builder.memoryEnabled;
    this.timerEnabled = builder.timerEnabled;
    this.crashEnabled = builder.crashEnabled;
    this.jankEnabled = builder.jankEnabled;
    this.batteryEnabled = builder.batteryEnabled;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /** Sets what is recorded; everything is off until set. */
  public static class Builder {
    boolean memoryEnabled;
    boolean timerEnabled;
    boolean crashEnabled;
    boolean jankEnabled;
    boolean batteryEnabled;

    public Builder setMemoryEnabled(boolean enabled) {
      memoryEnabled = enabled;
      return this;
    }

    public Builder setTimerEnabled(boolean enabled) {
      timerEnabled = enabled;
      return this;
    }

    public Builder setCrashEnabled(boolean enabled) {
      crashEnabled = enabled;
      return this;
    }

    public Builder setJankEnabled(boolean enabled) {
      jankEnabled = enabled;
      return this;
    }

    public Builder setBatteryEnabled(boolean enabled) {
      batteryEnabled = enabled;
      return this;
    }

    public PrimesConfigurations build() {
      return new PrimesConfigurations(this);
    }
  }
}
