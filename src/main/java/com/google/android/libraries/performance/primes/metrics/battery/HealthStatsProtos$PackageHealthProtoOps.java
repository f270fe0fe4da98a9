/*
 * Builds a package-level health proto from a HealthStats object and diffs two such protos, handing
 * the nested parts to the sibling ops: service entries go through ServiceHealthProtoOps and
 * wakeup-alarm counts through CounterOps. convert and subtract both assemble a fresh builder,
 * attach a name and build. Each returns null when HealthStatsProtos.isZero judges the built
 * message empty. nameOf gives back the stored unhashed name.
 */
package com.google.android.libraries.performance.primes.metrics.battery;

import android.os.health.HealthStats;

import com.google.protobuf.MessageLite;

import java.util.Collections;
import java.util.Map;

import logs.proto.wireless.performance.mobile.BatteryMetric$HashedString;
import logs.proto.wireless.performance.mobile.BatteryMetric$PackageHealthProto;
import logs.proto.wireless.performance.mobile.BatteryMetric$PackageHealthProto$Builder;

/** Package health operations. */
final class HealthStatsProtos$PackageHealthProtoOps extends HealthStatsProtos$ProtoStatsOps {
  public static final HealthStatsProtos$PackageHealthProtoOps INSTANCE =
      new HealthStatsProtos$PackageHealthProtoOps();

  @Override
  public final MessageLite convert(String name, Object obj) {
    MessageLite result = null;
    HealthStats stats = (HealthStats) obj;
    BatteryMetric$PackageHealthProto$Builder builder =
        new BatteryMetric$PackageHealthProto$Builder();
    HealthStatsProtos$ServiceHealthProtoOps serviceHealthOps =
        HealthStatsProtos$ServiceHealthProtoOps.INSTANCE;
    // The stats map at key 40001 goes through the map form of ServiceHealthProtoOps.convert, and
    // the list it returns is added to the services field.
    builder.addAllStatsServices(serviceHealthOps.convert(
        HealthStatsProtos.getStatsMap(stats, 40001)));
    HealthStatsProtos$CounterOps counterOps = HealthStatsProtos$CounterOps.INSTANCE;
    // A null stats object, or one with no measurements at key 40002, yields an empty map here, so
    // CounterOps is given no entries to convert.
    Map<String, Long> measurements = stats != null && stats.hasMeasurements(40002)
        ? stats.getMeasurements(40002) : Collections.emptyMap();
    builder.addAllWakeupAlarmsCount(counterOps.convert(measurements));
    if (name != null) {
      BatteryMetric$HashedString hashedName = HealthStatsProtos.hashedString(name);
      // A builder that was already built must copy its message before being changed.
      if (builder.isBuilt) {
        builder.copyOnWriteInternal();
        builder.isBuilt = false;
      }
      BatteryMetric$PackageHealthProto instance =
          (BatteryMetric$PackageHealthProto) builder.instance;
      hashedName.getClass();
      instance.name_ = hashedName;
      instance.bitField0_ |= 1;
    }
    BatteryMetric$PackageHealthProto proto = (BatteryMetric$PackageHealthProto) builder.build();
    // A package that isZero judges empty is reported as null, matching the zero handling in the
    // nested ops.
    if (!HealthStatsProtos.isZero(proto)) {
      result = proto;
    }
    return result;
  }

  @Override
  public final String nameOf(MessageLite proto) {
    BatteryMetric$HashedString nameProto = ((BatteryMetric$PackageHealthProto) proto).name_;
    if (nameProto == null) {
      nameProto = BatteryMetric$HashedString.DEFAULT_INSTANCE;
    }
    return nameProto.unhashedName_;
  }

  @Override
  public final MessageLite subtract(MessageLite proto1, MessageLite proto2) {
    BatteryMetric$PackageHealthProto p1 = (BatteryMetric$PackageHealthProto) proto1;
    BatteryMetric$PackageHealthProto p2 = (BatteryMetric$PackageHealthProto) proto2;
    // With either side null the first argument is passed through unchanged.
    MessageLite result = p1;
    if (p1 != null && p2 != null) {
      result = null;
      HealthStatsProtos$ServiceHealthProtoOps serviceHealthOps =
          HealthStatsProtos$ServiceHealthProtoOps.INSTANCE;
      BatteryMetric$PackageHealthProto$Builder builder =
          new BatteryMetric$PackageHealthProto$Builder();
      // The nested lists are diffed with the list form of each nested op's subtract, and whatever
      // lists those calls return are added as they are.
      builder.addAllStatsServices(serviceHealthOps.subtract(p1.statsServices_,
          p2.statsServices_));
      HealthStatsProtos$CounterOps counterOps = HealthStatsProtos$CounterOps.INSTANCE;
      builder.addAllWakeupAlarmsCount(
          counterOps.subtract(p1.wakeupAlarmsCount_, p2.wakeupAlarmsCount_));
      // The name always comes from p1, falling back to the default instance when p1 has none, even
      // if neither nested list changed.
      BatteryMetric$HashedString name = p1.name_;
      if (name == null) {
        name = BatteryMetric$HashedString.DEFAULT_INSTANCE;
      }
      if (builder.isBuilt) {
        builder.copyOnWriteInternal();
        builder.isBuilt = false;
      }
      BatteryMetric$PackageHealthProto instance =
          (BatteryMetric$PackageHealthProto) builder.instance;
      name.getClass();
      instance.name_ = name;
      instance.bitField0_ |= 1;
      BatteryMetric$PackageHealthProto base = (BatteryMetric$PackageHealthProto) builder.build();
      if (!HealthStatsProtos.isZero(base)) {
        result = base;
      }
    }
    return result;
  }

  private HealthStatsProtos$PackageHealthProtoOps() {}
}
