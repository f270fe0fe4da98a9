/*
 * Reads six per-process measurements from a HealthStats object into a ProcessHealthProto and diffs
 * two such messages field by field. The base class's array subtract calls subtract once for each
 * end-snapshot process, paired by name with the start one. Each field goes through
 * HealthStatsProtos helpers that store zero as null. A message whose fields are all null or zero
 * is replaced by null, so it is not reported.
 */
package com.google.android.libraries.performance.primes.battery;

import android.os.health.HealthStats;

import com.google.protobuf.nano.MessageNano;

import logs.proto.wireless.performance.mobile.nano.ProcessHealthProto;

public final class HealthStatsProtos$ProcessOps extends HealthStatsProtos$ProtoStatsOps {
      
   public static final HealthStatsProtos$ProcessOps INSTANCE = new HealthStatsProtos$ProcessOps();

   private HealthStatsProtos$ProcessOps() {
      super(ProcessHealthProto.class);
   }

   final String nameOf(MessageNano stat) {
      return ((ProcessHealthProto)stat).name.unhashedName;
   }

   final MessageNano subtract(MessageNano endStat, MessageNano startStat) {
      ProcessHealthProto pbStatEnd = (ProcessHealthProto)endStat;
      ProcessHealthProto pbStatStart = (ProcessHealthProto)startStat;
      // Only a matched pair is diffed. With no start entry the end message is reported whole, so a
      // process first seen after the start snapshot keeps its absolute values.
      if(pbStatEnd != null && pbStatStart != null) {
         ProcessHealthProto proto = new ProcessHealthProto();
         proto.name = pbStatEnd.name;
         proto.userTimeMs = HealthStatsProtos.subtract(pbStatEnd.userTimeMs, pbStatStart.userTimeMs);
         proto.systemTimeMs = HealthStatsProtos.subtract(pbStatEnd.systemTimeMs, pbStatStart.systemTimeMs);
         proto.startsCount = HealthStatsProtos.subtract(pbStatEnd.startsCount, pbStatStart.startsCount);
         proto.crashesCount = HealthStatsProtos.subtract(pbStatEnd.crashesCount, pbStatStart.crashesCount);
         proto.anrCount = HealthStatsProtos.subtract(pbStatEnd.anrCount, pbStatStart.anrCount);
         proto.foregroundMs = HealthStatsProtos.subtract(pbStatEnd.foregroundMs, pbStatStart.foregroundMs);
         return HealthStatsProtos.isZero(proto)?null:proto;
      } else {
         return (ProcessHealthProto)endStat;
      }
   }

   final MessageNano convert(String key, Object rawStats) {
      HealthStats healthStats = (HealthStats)rawStats;
      ProcessHealthProto proto = new ProcessHealthProto();
      // getMeasurement gives null for an id the stats lack or whose value is zero.
      proto.userTimeMs = HealthStatsProtos.getMeasurement(healthStats, 30001);
      proto.systemTimeMs = HealthStatsProtos.getMeasurement(healthStats, 30002);
      proto.startsCount = HealthStatsProtos.getMeasurement(healthStats, 30003);
      proto.crashesCount = HealthStatsProtos.getMeasurement(healthStats, 30004);
      proto.anrCount = HealthStatsProtos.getMeasurement(healthStats, 30005);
      proto.foregroundMs = HealthStatsProtos.getMeasurement(healthStats, 30006);
      proto.name = HealthStatsProtos.hashedString(key);
      return HealthStatsProtos.isZero(proto)?null:proto;
   }
}
