/*
 * Builds and diffs per-package health messages by delegating to the service and counter rules. The
 * package's nested service stats and wakeup-alarm counts each pass through their own array-level
 * convert or subtract, and the package name is kept from the end snapshot. A package that
 * HealthStatsProtos.isZero judges empty is returned as null, so the caller's array drops it.
 */
package com.google.android.libraries.performance.primes.battery;

import android.os.health.HealthStats;

import com.google.protobuf.nano.MessageNano;

import logs.proto.wireless.performance.mobile.nano.Counter;
import logs.proto.wireless.performance.mobile.nano.PackageHealthProto;
import logs.proto.wireless.performance.mobile.nano.ServiceHealthProto;

public final class HealthStatsProtos$PackageOps extends HealthStatsProtos$ProtoStatsOps {
      
   public static final HealthStatsProtos$PackageOps INSTANCE = new HealthStatsProtos$PackageOps();

   private HealthStatsProtos$PackageOps() {
      super(PackageHealthProto.class);
   }

   final String nameOf(MessageNano stat) {
      return ((PackageHealthProto)stat).name.unhashedName;
   }

   final MessageNano subtract(MessageNano endStat, MessageNano startStat) {
      PackageHealthProto pbStatEnd = (PackageHealthProto)endStat;
      PackageHealthProto pbStatStart = (PackageHealthProto)startStat;
      if(pbStatEnd != null && pbStatStart != null) {
         PackageHealthProto proto = new PackageHealthProto();
         proto.name = pbStatEnd.name;
         // Nested arrays are matched by name, so a service present only in the end snapshot keeps
         // its full end value.
         proto.statsServices = (ServiceHealthProto[])HealthStatsProtos$ServiceOps.INSTANCE.subtract(pbStatEnd.statsServices, pbStatStart.statsServices);
         proto.wakeupAlarmsCount = (Counter[])HealthStatsProtos$CounterOps.INSTANCE.subtract(pbStatEnd.wakeupAlarmsCount, pbStatStart.wakeupAlarmsCount);
         return HealthStatsProtos.isZero(proto)?null:proto;
      } else {
         return pbStatEnd;
      }
   }

   final MessageNano convert(String key, Object rawStats) {
      HealthStats healthStats = (HealthStats)rawStats;
      PackageHealthProto proto = new PackageHealthProto();
      proto.statsServices = (ServiceHealthProto[])HealthStatsProtos$ServiceOps.INSTANCE.convert(HealthStatsProtos.getStatsMap(healthStats, 40001));
      // Counters come from a measurements map that is read only when hasMeasurements reports it. A
      // null map makes convert return null.
      proto.wakeupAlarmsCount = (Counter[])HealthStatsProtos$CounterOps.INSTANCE.convert(healthStats.hasMeasurements(40002)?healthStats.getMeasurements(40002):null);
      proto.name = HealthStatsProtos.hashedString(key);
      return HealthStatsProtos.isZero(proto)?null:proto;
   }
}
