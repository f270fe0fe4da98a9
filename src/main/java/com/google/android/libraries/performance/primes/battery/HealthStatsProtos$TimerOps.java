/*
 * Adapts the Timer helpers of HealthStatsProtos to the base class, so timer arrays and maps can be
 * converted and diffed by name.
 */
package com.google.android.libraries.performance.primes.battery;

import android.os.health.TimerStat;

import com.google.protobuf.nano.MessageNano;

import logs.proto.wireless.performance.mobile.nano.Timer;

final class HealthStatsProtos$TimerOps extends HealthStatsProtos$ProtoStatsOps {
      
   public static final HealthStatsProtos$TimerOps INSTANCE = new HealthStatsProtos$TimerOps();
   

   private HealthStatsProtos$TimerOps() {
      super(Timer.class);
   }

   final String nameOf(MessageNano stat) {
      Timer pbStat = (Timer)stat;
      String unhashedName = pbStat.name.unhashedName;
      // A timer with no plain name is keyed by its hash in hex, so timers that carry only a hash
      // can still be matched across snapshots.
      return unhashedName == null?Long.toHexString(pbStat.name.hash):unhashedName;
   }

   final MessageNano subtract(MessageNano endStat, MessageNano startStat) {
      return HealthStatsProtos.subtract((Timer)endStat, (Timer)startStat);
   }

   final MessageNano convert(String key, Object rawStats) {
      return HealthStatsProtos.timer(key, (TimerStat)rawStats);
   }
}
