/*
 * Turns one raw long measurement into a Counter message and takes the difference between two
 * Counters, supplying the per-element rules to the shared base class's array and map methods. Both
 * paths return null when the resulting count is zero, so that element is dropped.
 */
package com.google.android.libraries.performance.primes.battery;

import com.google.protobuf.nano.MessageNano;

import logs.proto.wireless.performance.mobile.nano.Counter;

final class HealthStatsProtos$CounterOps extends HealthStatsProtos$ProtoStatsOps {
      
   public static final HealthStatsProtos$CounterOps INSTANCE = new HealthStatsProtos$CounterOps();

   private HealthStatsProtos$CounterOps() {
      super(Counter.class);
   }

   final String nameOf(MessageNano stat) {
      return ((Counter)stat).name.unhashedName;
   }

   /**
    * If either side is missing, the end value is returned unchanged. For example, counts 7 and 4
    * give a Counter with count 3, while 5 and 5 give null.
    */
   final MessageNano subtract(MessageNano endStat, MessageNano startStat) {
      Counter pbStatEnd = (Counter)endStat;
      Counter pbStatStart = (Counter)startStat;
      if(pbStatEnd != null && pbStatStart != null) {
         Counter proto = new Counter();
         proto.name = pbStatEnd.name;
         proto.count = HealthStatsProtos.subtract(pbStatEnd.count, pbStatStart.count);
         return HealthStatsProtos.isZero(proto)?null:proto;
      } else {
         return pbStatEnd;
      }
   }

   final MessageNano convert(String key, Object rawStats) {
      int measurement = ((Long)rawStats).intValue();
      Counter proto = new Counter();
      proto.count = measurement;
      proto.name = HealthStatsProtos.hashedString(key);
      return HealthStatsProtos.isZero(proto)?null:proto;
   }
}
