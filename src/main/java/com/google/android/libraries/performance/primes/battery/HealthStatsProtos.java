/*
 * Static helpers that turn android.os.health HealthStats values into nano proto messages and
 * subtract a start snapshot's messages from an end snapshot's. Most helpers map a zero or absent
 * number to null, and a message with only zero fields to null, so diffs carry only what changed.
 * Array and map work is handed to the per-type ops singletons, which call back into these helpers.
 */
package com.google.android.libraries.performance.primes.battery;

import android.os.health.HealthStats;
import android.os.health.TimerStat;

import java.util.Map;

import logs.proto.wireless.performance.mobile.nano.Counter;
import logs.proto.wireless.performance.mobile.nano.HashedString;
import logs.proto.wireless.performance.mobile.nano.PackageHealthProto;
import logs.proto.wireless.performance.mobile.nano.ProcessHealthProto;
import logs.proto.wireless.performance.mobile.nano.ServiceHealthProto;
import logs.proto.wireless.performance.mobile.nano.Timer;

/**
 * Utils for {@link HealthStats} comparison.
 */
public final class HealthStatsProtos {

  /**
   * Treats null and any zero value, Integer or Long alike, as zero by comparing longValue.
   */
  private static boolean isZero(Number value) {
    return value == null || value.longValue() == 0L;
  }
  
  static boolean isZero(Counter value) {
    return isZero(value.count);
  }

  private static boolean isZero(Timer value) {
    return (value.count == null || value.count == 0) && (value.durationMs == null || value.durationMs == 0);
  }

  static boolean isZero(ProcessHealthProto value) {
    return isZero(value.userTimeMs) && isZero(value.systemTimeMs) && isZero(value.anrCount) && isZero(value.crashesCount) && isZero(value.startsCount) && isZero(value.foregroundMs);
  }

  /**
   * A package counts as zero only when its wakeup-alarm counters are absent. The array ops return
   * null when nothing is left.
   */
  static boolean isZero(PackageHealthProto value) {
    return value.wakeupAlarmsCount == null;
  }

  static boolean isZero(ServiceHealthProto value) {
    return isZero(value.startServiceCount) && isZero(value.launchCount);
  }

  /**
   * The difference is taken only when both values are present. For example, 10 and 4 give 6, 4 and
   * 4 give null, and a null start returns end unchanged.
   */
  public static Long subtract(Long end, Long start) {
    if (end != null && start != null) {
      Long result = end - start;
      return isZero(result) ? null : result;
    }
    return end;
  }

  static Integer subtract(Integer end, Integer start) {
    if (end != null && start != null) {
      Integer result = end - start;
      return isZero(result) ? null : result;
    }
    return end;
  }

  static HashedString hashedString(String value) {
    if (value == null) {
      return null;
    }
    HashedString proto = new HashedString();
    proto.unhashedName = value;
    return proto;
  }

  /**
   * The key may be null, as getTimer passes, which leaves the name null. Count and time come
   * straight from the TimerStat.
   */
  static Timer timer(String key, TimerStat value) {
    Timer proto = new Timer();
    proto.count = value.getCount();
    proto.durationMs = value.getTime();
    proto.name = hashedString(key);
    return isZero(proto) ? null : proto;
  }

  public static Timer subtract(Timer end, Timer start) {
    if (end != null && start != null) {
      Timer proto = new Timer();
      proto.name = end.name;
      proto.count = end.count - start.count;
      proto.durationMs = end.durationMs - start.durationMs;
      return isZero(proto) ? null : proto;
    }
    return end;
  }

  static Integer asInt(Long value) {
    return value == null ? null : value.intValue();
  }

  public static Timer[] subtract(Timer[] end, Timer[] start) {
    return (Timer[]) HealthStatsProtos$TimerOps.INSTANCE.subtract(end, start);
  }

  /**
   * A missing id and a measured zero both yield null.
   */
  public static Long getMeasurement(HealthStats healthStats, int id) {
    Long ends = healthStats.hasMeasurement(id) ? healthStats.getMeasurement(id) : null;
    return isZero(ends) ? null : ends;
  }

  public static Timer getTimer(HealthStats healthStats, int id) {
    return healthStats.hasTimer(id) ? timer(null, healthStats.getTimer(id)) : null;
  }

  /**
   * Returns null when the id has no timers map or when every timer in it is zero.
   */
  public static Timer[] getTimers(HealthStats healthStats, int id) {
    return healthStats.hasTimers(id)
        ? (Timer[]) HealthStatsProtos$TimerOps.INSTANCE.convert(healthStats.getTimers(id))
        : null;
  }

  public static Map<String, HealthStats> getStatsMap(HealthStats healthStats, int id) {
    return healthStats.hasStats(id) ? healthStats.getStats(id) : null;
  }
}
