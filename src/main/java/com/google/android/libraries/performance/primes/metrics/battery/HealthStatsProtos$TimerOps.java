/*
 * Adapts timer protos to the shared ops interface by delegating conversion and subtraction to the
 * static helpers in HealthStatsProtos. The only logic of its own is the name lookup, which, unlike
 * the other ops, falls back to the hash.
 */
package com.google.android.libraries.performance.primes.metrics.battery;

import android.os.health.TimerStat;

import com.google.protobuf.MessageLite;

import logs.proto.wireless.performance.mobile.BatteryMetric$HashedString;
import logs.proto.wireless.performance.mobile.BatteryMetric$Timer;

/** Timer operations. */
final class HealthStatsProtos$TimerOps extends HealthStatsProtos$ProtoStatsOps {
  public static final HealthStatsProtos$TimerOps INSTANCE =
      new HealthStatsProtos$TimerOps();

  @Override
  public final MessageLite convert(String name, Object obj) {
    return HealthStatsProtos.timer(name, (TimerStat) obj);
  }

  @Override
  public final String nameOf(MessageLite proto) {
    BatteryMetric$HashedString nameProto = ((BatteryMetric$Timer) proto).name_;
    if (nameProto == null) {
      nameProto = BatteryMetric$HashedString.DEFAULT_INSTANCE;
    }
    // Bit 2 marks the unhashed name as set. For a hash of 255 without that bit, the returned name
    // is "ff".
    int i = nameProto.bitField0_;
    // Fall back to the hex hash when no unhashed name is set.
    String str = (i & 2) != 0 ? nameProto.unhashedName_
        : Long.toHexString(nameProto.hash_);
    return str;
  }

  @Override
  public final MessageLite subtract(MessageLite proto1, MessageLite proto2) {
    BatteryMetric$Timer t1 = (BatteryMetric$Timer) proto1;
    BatteryMetric$Timer t2 = (BatteryMetric$Timer) proto2;
    // Null handling and the zero check for timers are whatever HealthStatsProtos.subtract does
    // with the two arguments.
    MessageLite timer = HealthStatsProtos.subtract(t1, t2);
    return timer;
  }

  private HealthStatsProtos$TimerOps() {}
}
