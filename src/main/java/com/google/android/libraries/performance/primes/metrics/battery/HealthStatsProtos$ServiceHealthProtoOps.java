/*
 * Turns the two service measurements of a HealthStats object into a ServiceHealthProto and diffs
 * two such protos, following the same pattern as the process ops but with int fields. A zero
 * measurement leaves its field unset, and subtract diffs only the fields set in the first proto.
 * Both directions copy in a name under bit 4, build, and return null when HealthStatsProtos.isZero
 * judges the result empty. nameOf returns the stored unhashed name.
 */
package com.google.android.libraries.performance.primes.metrics.battery;

import android.os.health.HealthStats;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import logs.proto.wireless.performance.mobile.BatteryMetric$HashedString;
import logs.proto.wireless.performance.mobile.BatteryMetric$ServiceHealthProto;
import logs.proto.wireless.performance.mobile.BatteryMetric$ServiceHealthProto$Builder;

/** Service health operations. */
final class HealthStatsProtos$ServiceHealthProtoOps extends HealthStatsProtos$ProtoStatsOps {
  public static final HealthStatsProtos$ServiceHealthProtoOps INSTANCE =
      new HealthStatsProtos$ServiceHealthProtoOps();

  @Override
  public final MessageLite convert(String name, Object obj) {
    MessageLite proto = null;
    HealthStats stats = (HealthStats) obj;
    GeneratedMessageLite.Builder builder = new BatteryMetric$ServiceHealthProto$Builder();

    // Key 50001 feeds startServiceCount and key 50002 feeds launchCount. Each long reading is
    // narrowed to int first, keeping only its low 32 bits, and the zero test applies to the
    // narrowed value.
    int measurement = (int) HealthStatsProtos.getMeasurement(stats, 50001);
    if (measurement != 0) {
      // A builder that was already built must copy its message before being changed.
      if (builder.isBuilt) {
        builder.copyOnWriteInternal();
        builder.isBuilt = false;
      }
      BatteryMetric$ServiceHealthProto instance =
          (BatteryMetric$ServiceHealthProto) builder.instance;
      instance.bitField0_ |= 1;
      instance.startServiceCount_ = measurement;
    }
    int measurement2 = (int) HealthStatsProtos.getMeasurement(stats, 50002);
    if (measurement2 != 0) {
      if (builder.isBuilt) {
        builder.copyOnWriteInternal();
        builder.isBuilt = false;
      }
      BatteryMetric$ServiceHealthProto instance =
          (BatteryMetric$ServiceHealthProto) builder.instance;
      instance.bitField0_ |= 2;
      instance.launchCount_ = measurement2;
    }
    if (name != null) {
      BatteryMetric$HashedString hashedName = HealthStatsProtos.hashedString(name);
      if (builder.isBuilt) {
        builder.copyOnWriteInternal();
        builder.isBuilt = false;
      }
      BatteryMetric$ServiceHealthProto instance =
          (BatteryMetric$ServiceHealthProto) builder.instance;
      // getClass() throws NullPointerException if hashedString returned null, before the name is
      // stored.
      hashedName.getClass();
      instance.name_ = hashedName;
      instance.bitField0_ |= 4;
    }
    BatteryMetric$ServiceHealthProto candidate =
        (BatteryMetric$ServiceHealthProto) builder.build();
    if (!HealthStatsProtos.isZero(candidate)) {
      proto = candidate;
    }
    return proto;
  }

  @Override
  public final String nameOf(MessageLite proto) {
    BatteryMetric$HashedString nameProto;
    BatteryMetric$ServiceHealthProto real = (BatteryMetric$ServiceHealthProto) proto;
    nameProto = real.name_;
    // An unset name is read from the default HashedString instead of null, with no fallback to the
    // hash.
    if (nameProto == null) {
      nameProto = BatteryMetric$HashedString.DEFAULT_INSTANCE;
    }
    return nameProto.unhashedName_;
  }

  @Override
  public final MessageLite subtract(MessageLite proto1, MessageLite proto2) {
    BatteryMetric$ServiceHealthProto p1 = (BatteryMetric$ServiceHealthProto) proto1;
    BatteryMetric$ServiceHealthProto p2 = (BatteryMetric$ServiceHealthProto) proto2;
    // A null on either side returns p1 unchanged.
    MessageLite result = p1;
    if (p1 != null && p2 != null) {
      result = null;
      GeneratedMessageLite.Builder instrumented = new BatteryMetric$ServiceHealthProto$Builder();

      // Fields are diffed only when p1 has their presence bit, and p2's bits are not checked. For
      // example a startServiceCount of 5 minus 2 stores 3 with bit 1, while a launchCount of 4
      // minus 4 gives 0 and stays unset.
      if ((p1.bitField0_ & 1) != 0) {
        int delta = p1.startServiceCount_ - p2.startServiceCount_;
        if (delta != 0) {
          if (instrumented.isBuilt) {
            instrumented.copyOnWriteInternal();
            instrumented.isBuilt = false;
          }
          BatteryMetric$ServiceHealthProto instance =
              (BatteryMetric$ServiceHealthProto) instrumented.instance;
          instance.bitField0_ |= 1;
          instance.startServiceCount_ = delta;
        }
      }
      if ((p1.bitField0_ & 2) != 0) {
        int delta2 = p1.launchCount_ - p2.launchCount_;
        if (delta2 != 0) {
          if (instrumented.isBuilt) {
            instrumented.copyOnWriteInternal();
            instrumented.isBuilt = false;
          }
          BatteryMetric$ServiceHealthProto instance =
              (BatteryMetric$ServiceHealthProto) instrumented.instance;
          instance.bitField0_ |= 2;
          instance.launchCount_ = delta2;
        }
      }
      // The name is taken from p1, or from the default instance when p1 has none, even when
      // neither count changed.
      BatteryMetric$HashedString name = p1.name_;
      if (name == null) {
        name = BatteryMetric$HashedString.DEFAULT_INSTANCE;
      }
      if (instrumented.isBuilt) {
        instrumented.copyOnWriteInternal();
        instrumented.isBuilt = false;
      }
      BatteryMetric$ServiceHealthProto instance =
          (BatteryMetric$ServiceHealthProto) instrumented.instance;
      name.getClass();
      instance.name_ = name;
      instance.bitField0_ |= 4;

      // With both deltas zero only the name is set, and isZero decides whether that candidate is
      // returned or null.
      BatteryMetric$ServiceHealthProto candidate =
          (BatteryMetric$ServiceHealthProto) instrumented.build();
      if (!HealthStatsProtos.isZero(candidate)) {
        result = candidate;
      }
    }
    return result;
  }

  private HealthStatsProtos$ServiceHealthProtoOps() {}
}
