/*
 * Converts one service's HealthStats into a ServiceHealthProto holding its start-service and
 * launch counts, and diffs two such messages for the base class's name-matched array subtraction.
 * Zero values are stored as null. A message with both counts null or zero becomes null, so its
 * parent array drops it.
 */
package com.google.android.libraries.performance.primes.battery;

import android.os.health.HealthStats;

import com.google.protobuf.nano.MessageNano;

import logs.proto.wireless.performance.mobile.nano.ServiceHealthProto;

final class HealthStatsProtos$ServiceOps extends HealthStatsProtos$ProtoStatsOps {
      
   public static final HealthStatsProtos$ServiceOps INSTANCE = new HealthStatsProtos$ServiceOps();

   private HealthStatsProtos$ServiceOps() {
      super(ServiceHealthProto.class);
   }

   final String nameOf(MessageNano stat) {
      return ((ServiceHealthProto)stat).name.unhashedName;
   }

   final MessageNano subtract(MessageNano endStat, MessageNano startStat) {
      ServiceHealthProto pbStatEnd = (ServiceHealthProto)endStat;
      ServiceHealthProto pbStatStart = (ServiceHealthProto)startStat;
      // When the start snapshot lacks this service, the end message is returned unchanged. For
      // example, launch counts 9 and 6 give 3, while equal counts give null.
      if(pbStatEnd != null && pbStatStart != null) {
         ServiceHealthProto proto = new ServiceHealthProto();
         proto.name = pbStatEnd.name;
         proto.startServiceCount = HealthStatsProtos.subtract(pbStatEnd.startServiceCount, pbStatStart.startServiceCount);
         proto.launchCount = HealthStatsProtos.subtract(pbStatEnd.launchCount, pbStatStart.launchCount);
         return HealthStatsProtos.isZero(proto)?null:proto;
      } else {
         return (ServiceHealthProto)endStat;
      }
   }

   final MessageNano convert(String key, Object rawStats) {
      HealthStats healthStats = (HealthStats)rawStats;
      ServiceHealthProto proto = new ServiceHealthProto();
      // asInt narrows the long measurement to int and keeps null as null.
      proto.startServiceCount = HealthStatsProtos.asInt(HealthStatsProtos.getMeasurement(healthStats, 50001));
      proto.launchCount = HealthStatsProtos.asInt(HealthStatsProtos.getMeasurement(healthStats, 50002));
      proto.name = HealthStatsProtos.hashedString(key);
      return HealthStatsProtos.isZero(proto)?null:proto;
   }
}
