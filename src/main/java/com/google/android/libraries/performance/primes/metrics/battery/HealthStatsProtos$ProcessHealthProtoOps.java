/*
 * Maps six process measurements read from a HealthStats object onto the matching fields of a
 * ProcessHealthProto, and computes the field-by-field difference of two such protos. A field is
 * written only when its value is non-zero, together with its presence bit: 1, 2, 4, 8, 0x10 and
 * 0x20 for the six measurements and 0x40 for the name. Absent and zero therefore mean the same
 * thing throughout. convert and subtract finish the same way: attach the name, build, and return
 * null if HealthStatsProtos.isZero judges the result empty. nameOf returns the stored unhashed
 * name.
 */
package com.google.android.libraries.performance.primes.metrics.battery;

import android.os.health.HealthStats;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import logs.proto.wireless.performance.mobile.BatteryMetric$HashedString;
import logs.proto.wireless.performance.mobile.BatteryMetric$ProcessHealthProto;
import logs.proto.wireless.performance.mobile.BatteryMetric$ProcessHealthProto$Builder;

/** Process health operations. */
final class HealthStatsProtos$ProcessHealthProtoOps extends HealthStatsProtos$ProtoStatsOps {
  public static final HealthStatsProtos$ProcessHealthProtoOps INSTANCE =
      new HealthStatsProtos$ProcessHealthProtoOps();

  @Override
  public final MessageLite convert(String name, Object obj) {
    // proto stays null unless the built candidate passes the isZero check at the end.
    MessageLite proto = null;
    HealthStats stats = (HealthStats) obj;
    GeneratedMessageLite.Builder builder = new BatteryMetric$ProcessHealthProto$Builder();
    // Keys 30001 to 30006 feed userTimeMs, systemTimeMs, startsCount, crashesCount, anrCount and
    // foregroundMs in that order, each read through HealthStatsProtos.getMeasurement and kept as a
    // long.
    long measurement = HealthStatsProtos.getMeasurement(stats, 30001);
    // A zero reading leaves both the field and its bit unset instead of storing an explicit 0.
    if (measurement != 0) {
      // A builder that was already built must copy its message before being changed.
      if (builder.isBuilt) {
        builder.copyOnWriteInternal();
        builder.isBuilt = false;
      }
      BatteryMetric$ProcessHealthProto instance =
          (BatteryMetric$ProcessHealthProto) builder.instance;
      instance.bitField0_ |= 1;
      instance.userTimeMs_ = measurement;
    }
    long measurement2 = HealthStatsProtos.getMeasurement(stats, 30002);
    if (measurement2 != 0) {
      if (builder.isBuilt) {
        builder.copyOnWriteInternal();
        builder.isBuilt = false;
      }
      BatteryMetric$ProcessHealthProto instance =
          (BatteryMetric$ProcessHealthProto) builder.instance;
      instance.bitField0_ |= 2;
      instance.systemTimeMs_ = measurement2;
    }
    long measurement3 = HealthStatsProtos.getMeasurement(stats, 30003);
    if (measurement3 != 0) {
      if (builder.isBuilt) {
        builder.copyOnWriteInternal();
        builder.isBuilt = false;
      }
      BatteryMetric$ProcessHealthProto instance =
          (BatteryMetric$ProcessHealthProto) builder.instance;
      instance.bitField0_ |= 4;
      instance.startsCount_ = measurement3;
    }
    long measurement4 = HealthStatsProtos.getMeasurement(stats, 30004);
    if (measurement4 != 0) {
      if (builder.isBuilt) {
        builder.copyOnWriteInternal();
        builder.isBuilt = false;
      }
      BatteryMetric$ProcessHealthProto instance =
          (BatteryMetric$ProcessHealthProto) builder.instance;
      instance.bitField0_ |= 8;
      instance.crashesCount_ = measurement4;
    }
    long measurement5 = HealthStatsProtos.getMeasurement(stats, 30005);
    if (measurement5 != 0) {
      if (builder.isBuilt) {
        builder.copyOnWriteInternal();
        builder.isBuilt = false;
      }
      BatteryMetric$ProcessHealthProto instance =
          (BatteryMetric$ProcessHealthProto) builder.instance;
      instance.bitField0_ |= 0x10;
      instance.anrCount_ = measurement5;
    }
    long measurement6 = HealthStatsProtos.getMeasurement(stats, 30006);
    if (measurement6 != 0) {
      if (builder.isBuilt) {
        builder.copyOnWriteInternal();
        builder.isBuilt = false;
      }
      BatteryMetric$ProcessHealthProto instance =
          (BatteryMetric$ProcessHealthProto) builder.instance;
      instance.bitField0_ |= 0x20;
      instance.foregroundMs_ = measurement6;
    }
    if (name != null) {
      BatteryMetric$HashedString hashedName = HealthStatsProtos.hashedString(name);
      if (builder.isBuilt) {
        builder.copyOnWriteInternal();
        builder.isBuilt = false;
      }
      BatteryMetric$ProcessHealthProto instance =
          (BatteryMetric$ProcessHealthProto) builder.instance;
      // getClass() throws NullPointerException if hashedString returned null, before the name
      // field is touched.
      hashedName.getClass();
      instance.name_ = hashedName;
      instance.bitField0_ |= 0x40;
    }
    BatteryMetric$ProcessHealthProto candidate =
        (BatteryMetric$ProcessHealthProto) builder.build();
    if (!HealthStatsProtos.isZero(candidate)) {
      proto = candidate;
    }
    return proto;
  }

  @Override
  public final String nameOf(MessageLite proto) {
    BatteryMetric$HashedString nameProto;
    // A missing name is read from the default HashedString, and unlike the timer ops there is no
    // fallback to the hash.
    BatteryMetric$ProcessHealthProto real = (BatteryMetric$ProcessHealthProto) proto;
    nameProto = real.name_;
    if (nameProto == null) {
      nameProto = BatteryMetric$HashedString.DEFAULT_INSTANCE;
    }
    return nameProto.unhashedName_;
  }

  @Override
  public final MessageLite subtract(MessageLite proto1, MessageLite proto2) {
    BatteryMetric$ProcessHealthProto g1 = (BatteryMetric$ProcessHealthProto) proto1;
    BatteryMetric$ProcessHealthProto g2 = (BatteryMetric$ProcessHealthProto) proto2;
    // If either snapshot is null the first is returned as it is; a new message is built only when
    // both exist.
    MessageLite result = g1;
    if (g1 != null && g2 != null) {
      result = null;
      // A fresh builder starts with every field unset, so any field skipped below stays absent
      // from the result.
      GeneratedMessageLite.Builder instrumented = new BatteryMetric$ProcessHealthProto$Builder();

      // Each field is diffed only when g1 has its presence bit, and g2's bit is never checked, so
      // a field present only in g2 never appears in the result.
      if ((g1.bitField0_ & 1) != 0) {
        // For example a userTimeMs of 1500 minus 1200 stores 300 with bit 1. A zero delta, such as
        // 2 crashes minus 2, leaves that field unset, and a negative delta is stored as it is.
        long delta = g1.userTimeMs_ - g2.userTimeMs_;
        if (delta != 0) {
          if (instrumented.isBuilt) {
            instrumented.copyOnWriteInternal();
            instrumented.isBuilt = false;
          }
          BatteryMetric$ProcessHealthProto instance =
              (BatteryMetric$ProcessHealthProto) instrumented.instance;
          instance.bitField0_ |= 1;
          instance.userTimeMs_ = delta;
        }
      }
      if ((g1.bitField0_ & 2) != 0) {
        long delta2 = g1.systemTimeMs_ - g2.systemTimeMs_;
        if (delta2 != 0) {
          if (instrumented.isBuilt) {
            instrumented.copyOnWriteInternal();
            instrumented.isBuilt = false;
          }
          BatteryMetric$ProcessHealthProto instance =
              (BatteryMetric$ProcessHealthProto) instrumented.instance;
          instance.bitField0_ |= 2;
          instance.systemTimeMs_ = delta2;
        }
      }
      if ((g1.bitField0_ & 4) != 0) {
        long delta3 = g1.startsCount_ - g2.startsCount_;
        if (delta3 != 0) {
          if (instrumented.isBuilt) {
            instrumented.copyOnWriteInternal();
            instrumented.isBuilt = false;
          }
          BatteryMetric$ProcessHealthProto instance =
              (BatteryMetric$ProcessHealthProto) instrumented.instance;
          instance.bitField0_ |= 4;
          instance.startsCount_ = delta3;
        }
      }
      if ((g1.bitField0_ & 8) != 0) {
        long delta4 = g1.crashesCount_ - g2.crashesCount_;
        if (delta4 != 0) {
          if (instrumented.isBuilt) {
            instrumented.copyOnWriteInternal();
            instrumented.isBuilt = false;
          }
          BatteryMetric$ProcessHealthProto instance =
              (BatteryMetric$ProcessHealthProto) instrumented.instance;
          instance.bitField0_ |= 8;
          instance.crashesCount_ = delta4;
        }
      }
      if ((g1.bitField0_ & 0x10) != 0) {
        long delta5 = g1.anrCount_ - g2.anrCount_;
        if (delta5 != 0) {
          if (instrumented.isBuilt) {
            instrumented.copyOnWriteInternal();
            instrumented.isBuilt = false;
          }
          BatteryMetric$ProcessHealthProto instance =
              (BatteryMetric$ProcessHealthProto) instrumented.instance;
          instance.bitField0_ |= 0x10;
          instance.anrCount_ = delta5;
        }
      }
      if ((g1.bitField0_ & 0x20) != 0) {
        long delta6 = g1.foregroundMs_ - g2.foregroundMs_;
        if (delta6 != 0) {
          if (instrumented.isBuilt) {
            instrumented.copyOnWriteInternal();
            instrumented.isBuilt = false;
          }
          BatteryMetric$ProcessHealthProto instance =
              (BatteryMetric$ProcessHealthProto) instrumented.instance;
          instance.bitField0_ |= 0x20;
          instance.foregroundMs_ = delta6;
        }
      }
      // The name is copied from g1 even when no field changed, so the candidate always carries a
      // name.
      BatteryMetric$HashedString name = g1.name_;
      if (name == null) {
        name = BatteryMetric$HashedString.DEFAULT_INSTANCE;
      }
      if (instrumented.isBuilt) {
        instrumented.copyOnWriteInternal();
        instrumented.isBuilt = false;
      }
      BatteryMetric$ProcessHealthProto instance =
          (BatteryMetric$ProcessHealthProto) instrumented.instance;
      name.getClass();
      instance.name_ = name;
      instance.bitField0_ |= 0x40;
      // With every delta zero the candidate holds only the name, and isZero decides whether it is
      // returned or replaced by null.
      BatteryMetric$ProcessHealthProto candidate =
          (BatteryMetric$ProcessHealthProto) instrumented.build();
      if (!HealthStatsProtos.isZero(candidate)) {
        result = candidate;
      }
    }
    return result;
  }

  private HealthStatsProtos$ProcessHealthProtoOps() {}
}
