/*
 * Converts one long reading into a Counter proto and computes the difference of two Counter
 * snapshots. Both return null when the count comes out zero, except that subtract passes its first
 * argument straight through when either side is null. The name given to convert is stored as a
 * hashed-string sub-message. subtract copies the first counter's name into its result, and nameOf
 * reads the unhashed text back out.
 */
package com.google.android.libraries.performance.primes.metrics.battery;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import logs.proto.wireless.performance.mobile.BatteryMetric$Counter;
import logs.proto.wireless.performance.mobile.BatteryMetric$Counter$Builder;
import logs.proto.wireless.performance.mobile.BatteryMetric$HashedString;

/** Counter operations. */
final class HealthStatsProtos$CounterOps extends HealthStatsProtos$ProtoStatsOps {
  public static final HealthStatsProtos$CounterOps INSTANCE =
      new HealthStatsProtos$CounterOps();

  @Override
  public final MessageLite convert(String name, Object obj) {
    // The Long is narrowed to int, which keeps only its low 32 bits, and the zero test runs after
    // narrowing: 7L gives a count of 7, while 1L << 32 narrows to 0 and yields null.
    int count = (int) ((Long) obj).longValue();
    if (count == 0) {
      return null;
    } else {
      GeneratedMessageLite.Builder builder = new BatteryMetric$Counter$Builder();
      // A builder that was already built must copy its message before being changed.
      if (builder.isBuilt) {
        builder.copyOnWriteInternal();
        builder.isBuilt = false;
      }
      BatteryMetric$Counter counter = (BatteryMetric$Counter) builder.instance;
      counter.bitField0_ |= 1;
      counter.count_ = count;
      if (name != null) {
        BatteryMetric$HashedString hashedName = HealthStatsProtos.hashedString(name);
        if (builder.isBuilt) {
          builder.copyOnWriteInternal();
          builder.isBuilt = false;
        }
        BatteryMetric$Counter namedCounter = (BatteryMetric$Counter) builder.instance;
        // getClass() throws NullPointerException if hashedString returned null, before the field
        // is assigned.
        hashedName.getClass();
        namedCounter.name_ = hashedName;
        namedCounter.bitField0_ |= 2;
      }
      return (BatteryMetric$Counter) builder.build();
    }
  }

  @Override
  public final String nameOf(MessageLite proto) {
    BatteryMetric$HashedString nameProto =
        ((BatteryMetric$Counter) proto).name_;
    // An unset name is read from the default HashedString instance instead of dereferencing null.
    String name = (nameProto == null ? BatteryMetric$HashedString.DEFAULT_INSTANCE : nameProto)
        .unhashedName_;
    return name;
  }

  @Override
  public final MessageLite subtract(MessageLite proto1, MessageLite proto2) {
    BatteryMetric$Counter c1 = (BatteryMetric$Counter) proto1;
    BatteryMetric$Counter c2 = (BatteryMetric$Counter) proto2;
    // If either side is null the first argument comes back unchanged: null minus anything is null,
    // and c1 minus null is c1.
    MessageLite result = c1;
    if (c1 != null && c2 != null) {
      result = null;
      // Only a counter whose count bit is set is diffed; otherwise the result stays null.
      if ((c1.bitField0_ & 1) != 0) {
        GeneratedMessageLite.Builder builder = new BatteryMetric$Counter$Builder();
        BatteryMetric$HashedString name = c1.name_;
        if (name == null) {
          name = BatteryMetric$HashedString.DEFAULT_INSTANCE;
        }
        if (builder.isBuilt) {
          builder.copyOnWriteInternal();
          builder.isBuilt = false;
        }
        BatteryMetric$Counter counter = (BatteryMetric$Counter) builder.instance;
        name.getClass();
        counter.name_ = name;
        counter.bitField0_ |= 2;

        // For example 7 minus 3 gives a counter of 4 carrying c1's name, while equal counts give a
        // zero delta, so the builder is dropped and null is returned.
        int delta = c1.count_ - c2.count_;
        if (delta != 0) {
          counter.bitField0_ |= 1;
          counter.count_ = delta;
          result = (BatteryMetric$Counter) builder.build();
        }
      }
    }
    return result;
  }

  private HealthStatsProtos$CounterOps() {}
}
