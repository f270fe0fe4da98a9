/*
 * Turns Android HealthStats snapshots for one uid into BatteryMetric protocol buffer messages,
 * subtracts one such message from another field by field, and tests messages for holding nothing
 * worth reporting. convert reads each tag key through the null-tolerant readers getMeasurement,
 * getTimer, getTimers and getStatsMap, and copies only non-zero or non-null readings, so a set
 * presence bit in the result means a reading was there. subtract(UidHealthProto, UidHealthProto)
 * walks the same fields, reusing subtract(Timer, Timer) for single timers and the Ops singletons
 * for lists and maps, then returns null for an all-zero difference. Every write first runs the
 * protobuf-lite builder's copy-on-write step before touching builder.instance.
 */
package com.google.android.libraries.performance.primes.metrics.battery;

import android.os.health.HealthStats;
import android.os.health.TimerStat;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import logs.proto.wireless.performance.mobile.BatteryMetric$HashedString;
import logs.proto.wireless.performance.mobile.BatteryMetric$HashedString$Builder;
import logs.proto.wireless.performance.mobile.BatteryMetric$PackageHealthProto;
import logs.proto.wireless.performance.mobile.BatteryMetric$ProcessHealthProto;
import logs.proto.wireless.performance.mobile.BatteryMetric$ServiceHealthProto;
import logs.proto.wireless.performance.mobile.BatteryMetric$Timer;
import logs.proto.wireless.performance.mobile.BatteryMetric$Timer$Builder;
import logs.proto.wireless.performance.mobile.BatteryMetric$UidHealthProto;
import logs.proto.wireless.performance.mobile.BatteryMetric$UidHealthProto$Builder;

/**
 * Holds only static helpers and has no fields, so every method works purely on its arguments and
 * the messages it builds, with no state shared between calls.
 */
final class HealthStatsProtos {
    /**
     * Builds one UidHealthProto from a HealthStats snapshot by reading each tag key once and
     * copying it into the field paired with it. Scalar measurements are kept only when non-zero,
     * single timers only when getTimer returns non-null, and repeated fields get whatever list the
     * readers return, which is empty when the key is absent. A null stats object reaches the
     * readers, and each of them treats null as having no entries for any key.
     */
    static BatteryMetric$UidHealthProto convert(HealthStats stats) {
        BatteryMetric$UidHealthProto defaultInstance = BatteryMetric$UidHealthProto.DEFAULT_INSTANCE;
        // A fresh builder starts with no presence bits set, so any field the code below skips
        // stays absent in the built message rather than being written as zero.
        BatteryMetric$UidHealthProto$Builder builder = new BatteryMetric$UidHealthProto$Builder();
        // getMeasurement returns 0 both for a missing key and for a real zero reading, so the two
        // cases cannot be told apart here and both leave realtimeBatteryMs_ and its presence bit
        // unset.
        long measurement = getMeasurement(stats, 10001);
        if (measurement != 0) {
            // On a freshly created builder isBuilt is false and this branch is not taken; it keeps
            // each write from changing a message that an earlier build() already handed out, by
            // copying the instance first. Every later write in this file repeats the same guard
            // for that reason, so any new field copy must keep it before touching
            // builder.instance.
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            // The value is written straight into the builder's message instance, so both the field
            // and its bit in bitField0_ must be set by hand; subtract and other readers decide
            // presence from that bit, not from the value.
            BatteryMetric$UidHealthProto uidHealthProto = (BatteryMetric$UidHealthProto) builder.instance;
            // Presence bits for the scalar and single-timer fields double in declaration order: 1,
            // 2, 4, 8 for the first four measurements, then 16 for the GPS timer, and so on.
            uidHealthProto.bitField0_ |= 1;
            uidHealthProto.realtimeBatteryMs_ = measurement;
        }
        long measurement2 = getMeasurement(stats, 10002);
        if (measurement2 != 0) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto2 = (BatteryMetric$UidHealthProto) builder.instance;
            // Uses bit 2, the second power of two, matching uptimeBatteryMs_ as the second field
            // that carries a presence bit.
            uidHealthProto2.bitField0_ |= 2;
            uidHealthProto2.uptimeBatteryMs_ = measurement2;
        }
        long measurement3 = getMeasurement(stats, 10003);
        if (measurement3 != 0) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto3 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto3.bitField0_ |= 4;
            uidHealthProto3.realtimeScreenOffBatteryMs_ = measurement3;
        }
        long measurement4 = getMeasurement(stats, 10004);
        if (measurement4 != 0) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto4 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto4.bitField0_ |= 8;
            uidHealthProto4.uptimeScreenOffBatteryMs_ = measurement4;
        }
        // Repeated fields take no presence bit. getTimers yields an empty list when the key is
        // missing or stats is null, so these addAll calls need no guard and simply add nothing in
        // that case.
        builder.addAllWakelocksFull(getTimers(stats, 10005));
        builder.addAllWakelocksPartial(getTimers(stats, 10006));
        builder.addAllWakelocksWindow(getTimers(stats, 10007));
        builder.addAllWakelocksDraw(getTimers(stats, 10008));
        builder.addAllSyncs(getTimers(stats, 10009));
        builder.addAllJobs(getTimers(stats, 10010));
        // getTimer returns null when the key is missing and also when timer() finds both count and
        // duration zero, so an idle GPS timer is left out exactly like a missing one.
        BatteryMetric$Timer timer = getTimer(stats, 10011);
        if (timer != null) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto5 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto5.gpsSensor_ = timer;
            // The timer is stored before its bit is set; within a single thread the order of these
            // two writes does not matter, but both are needed for the field to read as present.
            uidHealthProto5.bitField0_ |= 16;
        }
        // Sensors arrive as a keyed group of timers, so they go through getTimers into a repeated
        // field rather than through getTimer into a single one.
        builder.addAllSensors(getTimers(stats, 10012));
        // Nested per-process and per-package HealthStats maps are handed to the Ops singletons'
        // convert; getStatsMap supplies an empty map when the key is absent.
        builder.addAllStatsProcesses(HealthStatsProtos$ProcessHealthProtoOps.INSTANCE.convert(getStatsMap(stats, 10014)));
        builder.addAllStatsPackages(HealthStatsProtos$PackageHealthProtoOps.INSTANCE.convert(getStatsMap(stats, 10015)));
        // Scalar measurements resume at bit 32 because bit 16 was taken by the GPS timer just
        // before; repeated fields in between consumed no bits.
        long measurement5 = getMeasurement(stats, 10016);
        if (measurement5 != 0) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto6 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto6.bitField0_ |= 32;
            uidHealthProto6.wifiIdleMs_ = measurement5;
        }
        long measurement6 = getMeasurement(stats, 10017);
        if (measurement6 != 0) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto7 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto7.bitField0_ |= 64;
            uidHealthProto7.wifiRxMs_ = measurement6;
        }
        long measurement7 = getMeasurement(stats, 10018);
        if (measurement7 != 0) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto8 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto8.bitField0_ |= 128;
            uidHealthProto8.wifiTxMs_ = measurement7;
        }
        long measurement8 = getMeasurement(stats, 10019);
        if (measurement8 != 0) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto9 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto9.bitField0_ |= 256;
            uidHealthProto9.wifiPowerMams_ = measurement8;
        }
        // Each scalar block keeps the same pattern: read, skip on zero, copy-on-write guard, set
        // the next bit, store the value; only the key, the bit and the field change.
        long measurement9 = getMeasurement(stats, 10020);
        if (measurement9 != 0) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto10 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto10.bitField0_ |= 512;
            uidHealthProto10.bluetoothIdleMs_ = measurement9;
        }
        long measurement10 = getMeasurement(stats, 10021);
        if (measurement10 != 0) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto11 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto11.bitField0_ |= 1024;
            uidHealthProto11.bluetoothRxMs_ = measurement10;
        }
        long measurement11 = getMeasurement(stats, 10022);
        if (measurement11 != 0) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto12 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto12.bitField0_ |= 2048;
            uidHealthProto12.bluetoothTxMs_ = measurement11;
        }
        long measurement12 = getMeasurement(stats, 10023);
        if (measurement12 != 0) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto13 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto13.bitField0_ |= 4096;
            uidHealthProto13.bluetoothPowerMams_ = measurement12;
        }
        // mobileIdleMs_ takes bit 8192, which is 1 shifted left by 13, counting every scalar and
        // single-timer field declared before it.
        long measurement13 = getMeasurement(stats, 10024);
        if (measurement13 != 0) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto14 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto14.bitField0_ |= 8192;
            uidHealthProto14.mobileIdleMs_ = measurement13;
        }
        long measurement14 = getMeasurement(stats, 10025);
        if (measurement14 != 0) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto15 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto15.bitField0_ |= 16384;
            uidHealthProto15.mobileRxMs_ = measurement14;
        }
        long measurement15 = getMeasurement(stats, 10026);
        if (measurement15 != 0) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto16 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto16.bitField0_ |= 32768;
            uidHealthProto16.mobileTxMs_ = measurement15;
        }
        long measurement16 = getMeasurement(stats, 10027);
        if (measurement16 != 0) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto17 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto17.bitField0_ |= 65536;
            uidHealthProto17.mobilePowerMams_ = measurement16;
        }
        long measurement17 = getMeasurement(stats, 10028);
        if (measurement17 != 0) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto18 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto18.bitField0_ |= 131072;
            uidHealthProto18.wifiRunningMs_ = measurement17;
        }
        long measurement18 = getMeasurement(stats, 10029);
        if (measurement18 != 0) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto19 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto19.bitField0_ |= 262144;
            uidHealthProto19.wifiFullLockMs_ = measurement18;
        }
        // The wifi scan timer sits between two scalar measurements and takes bit 524288, showing
        // that timers and measurements share one bit sequence in field order.
        BatteryMetric$Timer timer2 = getTimer(stats, 10030);
        if (timer2 != null) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto20 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto20.wifiScan_ = timer2;
            uidHealthProto20.bitField0_ |= 524288;
        }
        // wifiMulticastMs_ uses bit 1048576, one position above the wifi scan timer, because the
        // bit order follows declaration order regardless of field kind.
        long measurement19 = getMeasurement(stats, 10031);
        if (measurement19 != 0) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto21 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto21.bitField0_ |= 1048576;
            uidHealthProto21.wifiMulticastMs_ = measurement19;
        }
        // From here a run of single timers follows; each is kept only when getTimer yields a
        // non-null message, using the same null-means-idle rule as the GPS timer.
        BatteryMetric$Timer timer3 = getTimer(stats, 10032);
        if (timer3 != null) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto22 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto22.audio_ = timer3;
            uidHealthProto22.bitField0_ |= 2097152;
        }
        BatteryMetric$Timer timer4 = getTimer(stats, 10033);
        if (timer4 != null) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto23 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto23.video_ = timer4;
            uidHealthProto23.bitField0_ |= 4194304;
        }
        BatteryMetric$Timer timer5 = getTimer(stats, 10034);
        if (timer5 != null) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto24 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto24.flashlight_ = timer5;
            uidHealthProto24.bitField0_ |= 8388608;
        }
        BatteryMetric$Timer timer6 = getTimer(stats, 10035);
        if (timer6 != null) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto25 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto25.camera_ = timer6;
            uidHealthProto25.bitField0_ |= 16777216;
        }
        BatteryMetric$Timer timer7 = getTimer(stats, 10036);
        if (timer7 != null) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto26 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto26.foregroundActivity_ = timer7;
            uidHealthProto26.bitField0_ |= 33554432;
        }
        BatteryMetric$Timer timer8 = getTimer(stats, 10037);
        if (timer8 != null) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto27 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto27.bluetoothScan_ = timer8;
            uidHealthProto27.bitField0_ |= 67108864;
        }
        // The process-state timers each take the next bit in the first word; by the
        // background-state timer the word is full.
        BatteryMetric$Timer timer9 = getTimer(stats, 10038);
        if (timer9 != null) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto28 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto28.processStateTopMs_ = timer9;
            uidHealthProto28.bitField0_ |= 134217728;
        }
        BatteryMetric$Timer timer10 = getTimer(stats, 10039);
        if (timer10 != null) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto29 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto29.processStateForegroundServiceMs_ = timer10;
            uidHealthProto29.bitField0_ |= 268435456;
        }
        BatteryMetric$Timer timer11 = getTimer(stats, 10040);
        if (timer11 != null) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto30 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto30.processStateTopSleepingMs_ = timer11;
            uidHealthProto30.bitField0_ |= 536870912;
        }
        BatteryMetric$Timer timer12 = getTimer(stats, 10041);
        if (timer12 != null) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto31 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto31.processStateForegroundMs_ = timer12;
            uidHealthProto31.bitField0_ |= 1073741824;
        }
        BatteryMetric$Timer timer13 = getTimer(stats, 10042);
        if (timer13 != null) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto32 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto32.processStateBackgroundMs_ = timer13;
            // bitField0_ is a 32-bit int, so the 32nd presence bit is 1 shifted left by 31, which
            // is the sign bit and equals Integer.MIN_VALUE; OR-ing it in sets that bit even though
            // the int becomes negative.
            uidHealthProto32.bitField0_ |= Integer.MIN_VALUE;
        }
        BatteryMetric$Timer timer14 = getTimer(stats, 10043);
        if (timer14 != null) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto33 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto33.processStateCachedMs_ = timer14;
            // With all 32 bits of bitField0_ used, presence for later fields moves to bitField1_,
            // whose numbering starts again at 1 for the cached-state timer.
            uidHealthProto33.bitField1_ |= 1;
        }
        BatteryMetric$Timer timer15 = getTimer(stats, 10044);
        if (timer15 != null) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto34 = (BatteryMetric$UidHealthProto) builder.instance;
            // The vibrator timer takes bit 2 of the second word, directly after the cached-state
            // timer.
            uidHealthProto34.vibrator_ = timer15;
            uidHealthProto34.bitField1_ |= 2;
        }
        // User activity counts are event counts rather than durations, but they follow the same
        // zero-skip rule, so a uid with no activity of a kind leaves that count absent.
        long measurement20 = getMeasurement(stats, 10045);
        if (measurement20 != 0) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto35 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto35.bitField1_ |= 4;
            uidHealthProto35.otherUserActivityCount_ = measurement20;
        }
        long measurement21 = getMeasurement(stats, 10046);
        if (measurement21 != 0) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto36 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto36.bitField1_ |= 8;
            uidHealthProto36.buttonUserActivityCount_ = measurement21;
        }
        long measurement22 = getMeasurement(stats, 10047);
        if (measurement22 != 0) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto37 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto37.bitField1_ |= 16;
            uidHealthProto37.touchUserActivityCount_ = measurement22;
        }
        // Byte counters for mobile, wifi and bluetooth traffic start at bit 32 of bitField1_,
        // after the three activity counts took bits 4, 8 and 16.
        long measurement23 = getMeasurement(stats, 10048);
        if (measurement23 != 0) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto38 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto38.bitField1_ |= 32;
            uidHealthProto38.mobileRxBytes_ = measurement23;
        }
        long measurement24 = getMeasurement(stats, 10049);
        if (measurement24 != 0) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto39 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto39.bitField1_ |= 64;
            uidHealthProto39.mobileTxBytes_ = measurement24;
        }
        long measurement25 = getMeasurement(stats, 10050);
        if (measurement25 != 0) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto40 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto40.bitField1_ |= 128;
            uidHealthProto40.wifiRxBytes_ = measurement25;
        }
        long measurement26 = getMeasurement(stats, 10051);
        if (measurement26 != 0) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto41 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto41.bitField1_ |= 256;
            uidHealthProto41.wifiTxBytes_ = measurement26;
        }
        long measurement27 = getMeasurement(stats, 10052);
        if (measurement27 != 0) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto42 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto42.bitField1_ |= 512;
            uidHealthProto42.bluetoothRxBytes_ = measurement27;
        }
        // Packet counters follow the byte counters with the same zero-skip rule and continue the
        // bit sequence at 2048.
        long measurement28 = getMeasurement(stats, 10053);
        if (measurement28 != 0) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto43 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto43.bitField1_ |= 1024;
            uidHealthProto43.bluetoothTxBytes_ = measurement28;
        }
        long measurement29 = getMeasurement(stats, 10054);
        if (measurement29 != 0) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto44 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto44.bitField1_ |= 2048;
            uidHealthProto44.mobileRxPackets_ = measurement29;
        }
        long measurement30 = getMeasurement(stats, 10055);
        if (measurement30 != 0) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto45 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto45.bitField1_ |= 4096;
            uidHealthProto45.mobileTxPackets_ = measurement30;
        }
        long measurement31 = getMeasurement(stats, 10056);
        if (measurement31 != 0) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto46 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto46.bitField1_ |= 8192;
            uidHealthProto46.wifiRxPackets_ = measurement31;
        }
        long measurement32 = getMeasurement(stats, 10057);
        if (measurement32 != 0) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto47 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto47.bitField1_ |= 16384;
            uidHealthProto47.wifiTxPackets_ = measurement32;
        }
        long measurement33 = getMeasurement(stats, 10058);
        if (measurement33 != 0) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto48 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto48.bitField1_ |= 32768;
            uidHealthProto48.bluetoothRxPackets_ = measurement33;
        }
        long measurement34 = getMeasurement(stats, 10059);
        if (measurement34 != 0) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto49 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto49.bitField1_ |= 65536;
            uidHealthProto49.bluetoothTxPackets_ = measurement34;
        }
        // The mobile radio timer is read from its own key and takes bit 131072 of bitField1_,
        // placed between the packet counters and the CPU figures.
        BatteryMetric$Timer timer16 = getTimer(stats, 10061);
        if (timer16 != null) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto50 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto50.mobileRadioActive_ = timer16;
            uidHealthProto50.bitField1_ |= 131072;
        }
        // CPU user time, system time and CPU power close the message at bits 262144, 524288 and
        // 1048576 of the second word.
        long measurement35 = getMeasurement(stats, 10062);
        if (measurement35 != 0) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto51 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto51.bitField1_ |= 262144;
            uidHealthProto51.userCpuTimeMs_ = measurement35;
        }
        long measurement36 = getMeasurement(stats, 10063);
        if (measurement36 != 0) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto52 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto52.bitField1_ |= 524288;
            uidHealthProto52.systemCpuTimeMs_ = measurement36;
        }
        long measurement37 = getMeasurement(stats, 10064);
        if (measurement37 != 0) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto53 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto53.bitField1_ |= 1048576;
            uidHealthProto53.cpuPowerMams_ = measurement37;
        }
        // build() marks the builder as built, which is why every write above checks isBuilt first;
        // nothing is written after this point.
        return (BatteryMetric$UidHealthProto) builder.build();
    }

    /**
     * Reads a keyed group of timers for one tag and converts the whole map through
     * TimerOps.convert. A null stats object or a missing key gives an immutable empty list, so
     * callers can pass the result to addAll without a null check.
     */
    private static List<BatteryMetric$Timer> getTimers(HealthStats healthStats, int tagKey) {
        if (healthStats == null || !healthStats.hasTimers(tagKey)) {
            return Collections.emptyList();
        }
        return HealthStatsProtos$TimerOps.INSTANCE.convert(healthStats.getTimers(tagKey));
    }

    /**
     * Returns the raw long for a tag key, or 0 when stats is null or has no such measurement.
     * Because absence maps to 0, callers that skip zeros treat missing and zero readings the same
     * way.
     */
    public static long getMeasurement(HealthStats healthStats, int tagKey) {
        if (healthStats == null || !healthStats.hasMeasurement(tagKey)) {
            return 0L;
        }
        return healthStats.getMeasurement(tagKey);
    }

    /**
     * Wraps a plain name in a HashedString message by setting only the unhashed name and its
     * presence bit, 2; the field guarded by bit 1 is never set here. timer() uses this to attach
     * names to converted timers.
     */
    public static BatteryMetric$HashedString hashedString(String str) {
        BatteryMetric$HashedString defaultInstance = BatteryMetric$HashedString.DEFAULT_INSTANCE;
        BatteryMetric$HashedString$Builder builder = new BatteryMetric$HashedString$Builder();
        // A new builder has isBuilt false, so this guard does not copy here; it mirrors the
        // pattern every write in this file uses.
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        BatteryMetric$HashedString hashedString = (BatteryMetric$HashedString) builder.instance;
        hashedString.bitField0_ |= 2;
        hashedString.unhashedName_ = str;
        return (BatteryMetric$HashedString) builder.build();
    }

    /**
     * Treats a package entry as empty when it is null or when both its service list and its
     * wakeup-alarm collection have no elements; no scalar field is consulted.
     */
    static boolean isZero(BatteryMetric$PackageHealthProto packageHealthProto) {
        return packageHealthProto == null || (packageHealthProto.statsServices_.size() == 0 && packageHealthProto.wakeupAlarmsCount_.size() == 0);
    }

    /**
     * Returns the difference between two timer messages as a new timer carrying the first timer's
     * name, or null when neither count nor duration changed. Differences are not clamped, so a
     * smaller first timer yields negative count or duration in the result.
     */
    static BatteryMetric$Timer subtract(BatteryMetric$Timer timer, BatteryMetric$Timer timer2) {
        // If the first timer is null the result is null; if only the second is null the first
        // timer is returned as the very same object, name included, with no new message built.
        if (timer == null || timer2 == null) {
            return timer;
        }
        // Count is an int and duration a long, each subtracted directly. Example: first timer
        // count 5 and 1200 ms, second count 3 and 1000 ms, gives count 2 and duration 200.
        int count = timer.count_ - timer2.count_;
        long duration = timer.durationMs_ - timer2.durationMs_;
        // Only a difference that is zero in both parts is dropped. Example: counts 4 and 4 with
        // durations 900 and 700 gives count 0 and duration 200, which falls through and is still
        // built.
        if (count == 0) {
            if (duration == 0) {
                return null;
            }
            count = 0;
        }
        BatteryMetric$Timer$Builder builder = new BatteryMetric$Timer$Builder();
        // The result takes its name only from the first timer; an unset name is replaced by the
        // HashedString default instance so the assignment below always has a non-null value.
        BatteryMetric$HashedString hashedString = timer.name_;
        if (hashedString == null) {
            hashedString = BatteryMetric$HashedString.DEFAULT_INSTANCE;
        }
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        BatteryMetric$Timer timer3 = (BatteryMetric$Timer) builder.instance;
        // Calling getClass() on a null reference throws NullPointerException, so this acts as a
        // null guard before the name is stored; with the replacement above it always passes.
        hashedString.getClass();
        timer3.name_ = hashedString;
        // Name, count and duration use presence bits 4, 1 and 2 in the timer's bitField0_; all
        // three are set, so the returned timer always reports every part as present.
        timer3.bitField0_ |= 4;
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        BatteryMetric$Timer timer4 = (BatteryMetric$Timer) builder.instance;
        timer4.bitField0_ |= 1;
        timer4.count_ = count;
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        BatteryMetric$Timer timer5 = (BatteryMetric$Timer) builder.instance;
        timer5.bitField0_ |= 2;
        timer5.durationMs_ = duration;
        return (BatteryMetric$Timer) builder.build();
    }

    /**
     * Converts one platform TimerStat into a BatteryMetric timer, optionally named, and returns
     * null when both its count and its time are zero. Count and time are copied first, then a
     * negative count is clamped, then the name is added, and only after that is the zero test made
     * against the message still inside the builder.
     */
    public static BatteryMetric$Timer timer(String name, TimerStat timerStat) {
        BatteryMetric$Timer defaultInstance = BatteryMetric$Timer.DEFAULT_INSTANCE;
        BatteryMetric$Timer$Builder builder = new BatteryMetric$Timer$Builder();
        // The count is read from the TimerStat before the copy-on-write guard so that the platform
        // call happens once and the value is written with its presence bit 1.
        int count = timerStat.getCount();
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        BatteryMetric$Timer timer = (BatteryMetric$Timer) builder.instance;
        timer.bitField0_ |= 1;
        timer.count_ = count;
        // The time value is stored unchanged as durationMs_ with presence bit 2; unlike the count
        // it is not clamped at zero.
        long time = timerStat.getTime();
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        BatteryMetric$Timer timer2 = (BatteryMetric$Timer) builder.instance;
        timer2.bitField0_ |= 2;
        timer2.durationMs_ = time;
        // A negative platform count is rewritten as 0 while the presence bit stays set. Example:
        // count -1 with time 0 becomes count 0 with time 0, which the zero test below then turns
        // into null.
        if (timer2.count_ < 0) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$Timer timer3 = (BatteryMetric$Timer) builder.instance;
            timer3.bitField0_ |= 1;
            timer3.count_ = 0;
        }
        // A name is attached only when one is passed; getTimer passes null, so single timers read
        // by convert carry no name, while names for keyed timers can be supplied by the caller.
        if (name != null) {
            BatteryMetric$HashedString hashedString = hashedString(name);
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$Timer timer4 = (BatteryMetric$Timer) builder.instance;
            hashedString.getClass();
            timer4.name_ = hashedString;
            timer4.bitField0_ |= 4;
        }
        // The zero test reads the builder's in-progress instance so that build() is called only
        // for timers worth keeping. Example: count 0 with time 15 is built and returned; count 0
        // with time 0 returns null and the builder is dropped.
        BatteryMetric$Timer timer5 = (BatteryMetric$Timer) builder.instance;
        if (timer5.count_ == 0 && timer5.durationMs_ == 0) {
            return null;
        }
        return (BatteryMetric$Timer) builder.build();
    }

    /**
     * Decides whether a uid message carries nothing to report. A null message counts as zero, and
     * a non-null one counts as zero only when every listed scalar is at most zero and every listed
     * repeated field is empty.
     */
    static boolean isZero(BatteryMetric$UidHealthProto uidHealthProto) {
        if (uidHealthProto == null) {
            return true;
        }
        // The test uses <= 0, so negative differences produced by subtract also count as nothing
        // to report. Single timer fields such as the GPS, audio or process-state timers are not
        // examined, so only scalars and repeated lists decide the answer.
        return uidHealthProto.realtimeBatteryMs_ <= 0 && uidHealthProto.uptimeBatteryMs_ <= 0 && uidHealthProto.realtimeScreenOffBatteryMs_ <= 0 && uidHealthProto.uptimeScreenOffBatteryMs_ <= 0 && uidHealthProto.wakelocksFull_.size() == 0 && uidHealthProto.wakelocksPartial_.size() == 0 && uidHealthProto.wakelocksWindow_.size() == 0 && uidHealthProto.wakelocksDraw_.size() == 0 && uidHealthProto.syncs_.size() == 0 && uidHealthProto.jobs_.size() == 0 && uidHealthProto.sensors_.size() == 0 && uidHealthProto.statsPids_.size() == 0 && uidHealthProto.statsProcesses_.size() == 0 && uidHealthProto.statsPackages_.size() == 0 && uidHealthProto.wifiIdleMs_ <= 0 && uidHealthProto.wifiRxMs_ <= 0 && uidHealthProto.wifiTxMs_ <= 0 && uidHealthProto.wifiPowerMams_ <= 0 && uidHealthProto.bluetoothIdleMs_ <= 0 && uidHealthProto.bluetoothRxMs_ <= 0 && uidHealthProto.bluetoothTxMs_ <= 0 && uidHealthProto.bluetoothPowerMams_ <= 0 && uidHealthProto.mobileIdleMs_ <= 0 && uidHealthProto.mobileRxMs_ <= 0 && uidHealthProto.mobileTxMs_ <= 0 && uidHealthProto.mobilePowerMams_ <= 0 && uidHealthProto.wifiRunningMs_ <= 0 && uidHealthProto.wifiFullLockMs_ <= 0 && uidHealthProto.wifiMulticastMs_ <= 0 && uidHealthProto.otherUserActivityCount_ <= 0 && uidHealthProto.buttonUserActivityCount_ <= 0 && uidHealthProto.touchUserActivityCount_ <= 0 && uidHealthProto.mobileRxBytes_ <= 0 && uidHealthProto.mobileTxBytes_ <= 0 && uidHealthProto.wifiRxBytes_ <= 0 && uidHealthProto.wifiTxBytes_ <= 0 && uidHealthProto.bluetoothRxBytes_ <= 0 && uidHealthProto.bluetoothTxBytes_ <= 0 && uidHealthProto.mobileRxPackets_ <= 0 && uidHealthProto.mobileTxPackets_ <= 0 && uidHealthProto.wifiRxPackets_ <= 0 && uidHealthProto.wifiTxPackets_ <= 0 && uidHealthProto.bluetoothRxPackets_ <= 0 && uidHealthProto.bluetoothTxPackets_ <= 0 && uidHealthProto.userCpuTimeMs_ <= 0 && uidHealthProto.systemCpuTimeMs_ <= 0 && uidHealthProto.cpuPowerMams_ <= 0;
    }

    /**
     * Computes the first uid message minus the second, field by field, into a new message and
     * returns null when the difference isZero reports as empty. Presence in the result follows the
     * first message: a scalar is kept only when the first has its bit set and the difference is
     * non-zero.
     */
    static BatteryMetric$UidHealthProto subtract(BatteryMetric$UidHealthProto uidHealthProto, BatteryMetric$UidHealthProto uidHealthProto2) {
        // A null first message gives null; a null second message returns the first message itself
        // unchanged, so callers may get back the very object they passed in.
        if (uidHealthProto == null || uidHealthProto2 == null) {
            return uidHealthProto;
        }
        // The builder is obtained through the default instance's dynamicMethod and cast to the uid
        // builder type; like a new builder it starts with no fields set.
        BatteryMetric$UidHealthProto$Builder builder = (BatteryMetric$UidHealthProto$Builder) BatteryMetric$UidHealthProto.DEFAULT_INSTANCE.dynamicMethod(5, null);
        // Only the first message's presence bit is tested; the second message's value is used
        // whether or not its own bit is set. Example: realtime 5000 ms in the first and 3000 ms in
        // the second gives 2000; equal values leave the field absent.
        if ((uidHealthProto.bitField0_ & 1) != 0) {
            long delta = uidHealthProto.realtimeBatteryMs_ - uidHealthProto2.realtimeBatteryMs_;
            if (delta != 0) {
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                BatteryMetric$UidHealthProto uidHealthProto3 = (BatteryMetric$UidHealthProto) builder.instance;
                uidHealthProto3.bitField0_ |= 1;
                uidHealthProto3.realtimeBatteryMs_ = delta;
            }
        }
        // A field the first message lacks is left out even when the second has it, so the
        // difference never reports a value that exists only in the earlier side of the pair.
        if ((uidHealthProto.bitField0_ & 2) != 0) {
            long delta = uidHealthProto.uptimeBatteryMs_ - uidHealthProto2.uptimeBatteryMs_;
            if (delta != 0) {
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                BatteryMetric$UidHealthProto uidHealthProto4 = (BatteryMetric$UidHealthProto) builder.instance;
                uidHealthProto4.bitField0_ |= 2;
                uidHealthProto4.uptimeBatteryMs_ = delta;
            }
        }
        if ((uidHealthProto.bitField0_ & 4) != 0) {
            long delta = uidHealthProto.realtimeScreenOffBatteryMs_ - uidHealthProto2.realtimeScreenOffBatteryMs_;
            if (delta != 0) {
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                BatteryMetric$UidHealthProto uidHealthProto5 = (BatteryMetric$UidHealthProto) builder.instance;
                uidHealthProto5.bitField0_ |= 4;
                uidHealthProto5.realtimeScreenOffBatteryMs_ = delta;
            }
        }
        if ((uidHealthProto.bitField0_ & 8) != 0) {
            long delta = uidHealthProto.uptimeScreenOffBatteryMs_ - uidHealthProto2.uptimeScreenOffBatteryMs_;
            if (delta != 0) {
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                BatteryMetric$UidHealthProto uidHealthProto6 = (BatteryMetric$UidHealthProto) builder.instance;
                uidHealthProto6.bitField0_ |= 8;
                uidHealthProto6.uptimeScreenOffBatteryMs_ = delta;
            }
        }
        // Each repeated timer list is diffed by TimerOps.subtract, and whatever list it returns is
        // appended to the still-empty repeated field of the new builder.
        builder.addAllWakelocksFull(HealthStatsProtos$TimerOps.INSTANCE.subtract(uidHealthProto.wakelocksFull_, uidHealthProto2.wakelocksFull_));
        builder.addAllWakelocksPartial(HealthStatsProtos$TimerOps.INSTANCE.subtract(uidHealthProto.wakelocksPartial_, uidHealthProto2.wakelocksPartial_));
        builder.addAllWakelocksWindow(HealthStatsProtos$TimerOps.INSTANCE.subtract(uidHealthProto.wakelocksWindow_, uidHealthProto2.wakelocksWindow_));
        builder.addAllWakelocksDraw(HealthStatsProtos$TimerOps.INSTANCE.subtract(uidHealthProto.wakelocksDraw_, uidHealthProto2.wakelocksDraw_));
        builder.addAllSyncs(HealthStatsProtos$TimerOps.INSTANCE.subtract(uidHealthProto.syncs_, uidHealthProto2.syncs_));
        builder.addAllJobs(HealthStatsProtos$TimerOps.INSTANCE.subtract(uidHealthProto.jobs_, uidHealthProto2.jobs_));
        // A timer whose presence bit is set but whose field is unset counts as the default instance.
        BatteryMetric$Timer subtract = subtract((uidHealthProto.bitField0_ & 16) != 0 ? (uidHealthProto.gpsSensor_ != null ? uidHealthProto.gpsSensor_ : BatteryMetric$Timer.DEFAULT_INSTANCE) : null, (uidHealthProto2.bitField0_ & 16) != 0 ? (uidHealthProto2.gpsSensor_ != null ? uidHealthProto2.gpsSensor_ : BatteryMetric$Timer.DEFAULT_INSTANCE) : null);
        // A null from subtract(Timer, Timer) means the timer is absent on the first side or
        // unchanged in both count and duration, and in either case the field stays unset.
        if (subtract != null) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            BatteryMetric$UidHealthProto uidHealthProto7 = (BatteryMetric$UidHealthProto) builder.instance;
            uidHealthProto7.gpsSensor_ = subtract;
            uidHealthProto7.bitField0_ |= 16;
        }
        // Sensors, processes and packages use their own list subtraction from the Ops singletons,
        // which work on the repeated message lists of both sides.
        builder.addAllSensors(HealthStatsProtos$TimerOps.INSTANCE.subtract(uidHealthProto.sensors_, uidHealthProto2.sensors_));
        builder.addAllStatsProcesses(HealthStatsProtos$ProcessHealthProtoOps.INSTANCE.subtract(uidHealthProto.statsProcesses_, uidHealthProto2.statsProcesses_));
        builder.addAllStatsPackages(HealthStatsProtos$PackageHealthProtoOps.INSTANCE.subtract(uidHealthProto.statsPackages_, uidHealthProto2.statsPackages_));
        // The second block of scalars starts here; the presence masks pick up again at 32 after
        // the GPS timer's 16, matching the bit numbers convert used.
        if ((uidHealthProto.bitField0_ & 32) != 0) {
            long delta = uidHealthProto.wifiIdleMs_ - uidHealthProto2.wifiIdleMs_;
            if (delta != 0) {
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                BatteryMetric$UidHealthProto uidHealthProto8 = (BatteryMetric$UidHealthProto) builder.instance;
                uidHealthProto8.bitField0_ |= 32;
                uidHealthProto8.wifiIdleMs_ = delta;
            }
        }
        if ((uidHealthProto.bitField0_ & 64) != 0) {
            long delta = uidHealthProto.wifiRxMs_ - uidHealthProto2.wifiRxMs_;
            if (delta != 0) {
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                BatteryMetric$UidHealthProto uidHealthProto9 = (BatteryMetric$UidHealthProto) builder.instance;
                uidHealthProto9.bitField0_ |= 64;
                uidHealthProto9.wifiRxMs_ = delta;
            }
        }
        // From here many fields are written through the message's own setter on the builder's
        // instance instead of by assigning the field and bit directly; the copy-on-write guard
        // still comes first.
        if ((uidHealthProto.bitField0_ & 128) != 0) {
            long delta = uidHealthProto.wifiTxMs_ - uidHealthProto2.wifiTxMs_;
            if (delta != 0) {
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                ((BatteryMetric$UidHealthProto) builder.instance).setWifiTxMs(delta);
            }
        }
        if ((uidHealthProto.bitField0_ & 256) != 0) {
            long delta = uidHealthProto.wifiPowerMams_ - uidHealthProto2.wifiPowerMams_;
            if (delta != 0) {
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                ((BatteryMetric$UidHealthProto) builder.instance).setWifiPowerMams(delta);
            }
        }
        if ((uidHealthProto.bitField0_ & 512) != 0) {
            long delta = uidHealthProto.bluetoothIdleMs_ - uidHealthProto2.bluetoothIdleMs_;
            if (delta != 0) {
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                ((BatteryMetric$UidHealthProto) builder.instance).setBluetoothIdleMs(delta);
            }
        }
        if ((uidHealthProto.bitField0_ & 1024) != 0) {
            long delta = uidHealthProto.bluetoothRxMs_ - uidHealthProto2.bluetoothRxMs_;
            if (delta != 0) {
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                ((BatteryMetric$UidHealthProto) builder.instance).setBluetoothRxMs(delta);
            }
        }
        if ((uidHealthProto.bitField0_ & 2048) != 0) {
            long delta = uidHealthProto.bluetoothTxMs_ - uidHealthProto2.bluetoothTxMs_;
            if (delta != 0) {
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                ((BatteryMetric$UidHealthProto) builder.instance).setBluetoothTxMs(delta);
            }
        }
        if ((uidHealthProto.bitField0_ & 4096) != 0) {
            long delta = uidHealthProto.bluetoothPowerMams_ - uidHealthProto2.bluetoothPowerMams_;
            if (delta != 0) {
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                ((BatteryMetric$UidHealthProto) builder.instance).setBluetoothPowerMams(delta);
            }
        }
        if ((uidHealthProto.bitField0_ & 8192) != 0) {
            long delta = uidHealthProto.mobileIdleMs_ - uidHealthProto2.mobileIdleMs_;
            if (delta != 0) {
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                ((BatteryMetric$UidHealthProto) builder.instance).setMobileIdleMs(delta);
            }
        }
        if ((uidHealthProto.bitField0_ & 16384) != 0) {
            long delta = uidHealthProto.mobileRxMs_ - uidHealthProto2.mobileRxMs_;
            if (delta != 0) {
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                ((BatteryMetric$UidHealthProto) builder.instance).setMobileRxMs(delta);
            }
        }
        if ((uidHealthProto.bitField0_ & 32768) != 0) {
            long delta = uidHealthProto.mobileTxMs_ - uidHealthProto2.mobileTxMs_;
            if (delta != 0) {
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                ((BatteryMetric$UidHealthProto) builder.instance).setMobileTxMs(delta);
            }
        }
        if ((uidHealthProto.bitField0_ & 65536) != 0) {
            long delta = uidHealthProto.mobilePowerMams_ - uidHealthProto2.mobilePowerMams_;
            if (delta != 0) {
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                ((BatteryMetric$UidHealthProto) builder.instance).setMobilePowerMams(delta);
            }
        }
        if ((uidHealthProto.bitField0_ & 131072) != 0) {
            long delta = uidHealthProto.wifiRunningMs_ - uidHealthProto2.wifiRunningMs_;
            if (delta != 0) {
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                ((BatteryMetric$UidHealthProto) builder.instance).setWifiRunningMs(delta);
            }
        }
        if ((uidHealthProto.bitField0_ & 262144) != 0) {
            long delta = uidHealthProto.wifiFullLockMs_ - uidHealthProto2.wifiFullLockMs_;
            if (delta != 0) {
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                ((BatteryMetric$UidHealthProto) builder.instance).setWifiFullLockMs(delta);
            }
        }
        // The wifi scan timer follows the same rule as the GPS timer: each side is passed as null
        // when its presence bit is clear, and as the default instance when the bit is set but the
        // field is null.
        BatteryMetric$Timer subtract2 = subtract((uidHealthProto.bitField0_ & 524288) != 0 ? (uidHealthProto.wifiScan_ != null ? uidHealthProto.wifiScan_ : BatteryMetric$Timer.DEFAULT_INSTANCE) : null, (uidHealthProto2.bitField0_ & 524288) != 0 ? (uidHealthProto2.wifiScan_ != null ? uidHealthProto2.wifiScan_ : BatteryMetric$Timer.DEFAULT_INSTANCE) : null);
        if (subtract2 != null) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            ((BatteryMetric$UidHealthProto) builder.instance).setWifiScan(subtract2);
        }
        if ((uidHealthProto.bitField0_ & 1048576) != 0) {
            long delta = uidHealthProto.wifiMulticastMs_ - uidHealthProto2.wifiMulticastMs_;
            if (delta != 0) {
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                ((BatteryMetric$UidHealthProto) builder.instance).setWifiMulticastMs(delta);
            }
        }
        // The audio, video, flashlight and camera timers each repeat the wifi scan shape with
        // their own presence mask; only non-null differences are stored.
        BatteryMetric$Timer subtract3 = subtract((uidHealthProto.bitField0_ & 2097152) != 0 ? (uidHealthProto.audio_ != null ? uidHealthProto.audio_ : BatteryMetric$Timer.DEFAULT_INSTANCE) : null, (uidHealthProto2.bitField0_ & 2097152) != 0 ? (uidHealthProto2.audio_ != null ? uidHealthProto2.audio_ : BatteryMetric$Timer.DEFAULT_INSTANCE) : null);
        if (subtract3 != null) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            ((BatteryMetric$UidHealthProto) builder.instance).setAudio(subtract3);
        }
        BatteryMetric$Timer subtract4 = subtract((uidHealthProto.bitField0_ & 4194304) != 0 ? (uidHealthProto.video_ != null ? uidHealthProto.video_ : BatteryMetric$Timer.DEFAULT_INSTANCE) : null, (uidHealthProto2.bitField0_ & 4194304) != 0 ? (uidHealthProto2.video_ != null ? uidHealthProto2.video_ : BatteryMetric$Timer.DEFAULT_INSTANCE) : null);
        if (subtract4 != null) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            ((BatteryMetric$UidHealthProto) builder.instance).setVideo(subtract4);
        }
        BatteryMetric$Timer subtract5 = subtract((uidHealthProto.bitField0_ & 8388608) != 0 ? (uidHealthProto.flashlight_ != null ? uidHealthProto.flashlight_ : BatteryMetric$Timer.DEFAULT_INSTANCE) : null, (uidHealthProto2.bitField0_ & 8388608) != 0 ? (uidHealthProto2.flashlight_ != null ? uidHealthProto2.flashlight_ : BatteryMetric$Timer.DEFAULT_INSTANCE) : null);
        if (subtract5 != null) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            ((BatteryMetric$UidHealthProto) builder.instance).setFlashlight(subtract5);
        }
        BatteryMetric$Timer subtract6 = subtract((uidHealthProto.bitField0_ & 16777216) != 0 ? (uidHealthProto.camera_ != null ? uidHealthProto.camera_ : BatteryMetric$Timer.DEFAULT_INSTANCE) : null, (uidHealthProto2.bitField0_ & 16777216) != 0 ? (uidHealthProto2.camera_ != null ? uidHealthProto2.camera_ : BatteryMetric$Timer.DEFAULT_INSTANCE) : null);
        if (subtract6 != null) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            ((BatteryMetric$UidHealthProto) builder.instance).setCamera(subtract6);
        }
        BatteryMetric$Timer subtract7 = subtract((uidHealthProto.bitField0_ & 33554432) != 0 ? (uidHealthProto.foregroundActivity_ != null ? uidHealthProto.foregroundActivity_ : BatteryMetric$Timer.DEFAULT_INSTANCE) : null, (uidHealthProto2.bitField0_ & 33554432) != 0 ? (uidHealthProto2.foregroundActivity_ != null ? uidHealthProto2.foregroundActivity_ : BatteryMetric$Timer.DEFAULT_INSTANCE) : null);
        if (subtract7 != null) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            ((BatteryMetric$UidHealthProto) builder.instance).setForegroundActivity(subtract7);
        }
        BatteryMetric$Timer subtract8 = subtract((uidHealthProto.bitField0_ & 67108864) != 0 ? (uidHealthProto.bluetoothScan_ != null ? uidHealthProto.bluetoothScan_ : BatteryMetric$Timer.DEFAULT_INSTANCE) : null, (uidHealthProto2.bitField0_ & 67108864) != 0 ? (uidHealthProto2.bluetoothScan_ != null ? uidHealthProto2.bluetoothScan_ : BatteryMetric$Timer.DEFAULT_INSTANCE) : null);
        if (subtract8 != null) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            ((BatteryMetric$UidHealthProto) builder.instance).setBluetoothScan(subtract8);
        }
        BatteryMetric$Timer subtract9 = subtract((uidHealthProto.bitField0_ & 134217728) != 0 ? (uidHealthProto.processStateTopMs_ != null ? uidHealthProto.processStateTopMs_ : BatteryMetric$Timer.DEFAULT_INSTANCE) : null, (uidHealthProto2.bitField0_ & 134217728) != 0 ? (uidHealthProto2.processStateTopMs_ != null ? uidHealthProto2.processStateTopMs_ : BatteryMetric$Timer.DEFAULT_INSTANCE) : null);
        if (subtract9 != null) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            ((BatteryMetric$UidHealthProto) builder.instance).setProcessStateTopMs(subtract9);
        }
        BatteryMetric$Timer subtract10 = subtract((uidHealthProto.bitField0_ & 268435456) != 0 ? (uidHealthProto.processStateForegroundServiceMs_ != null ? uidHealthProto.processStateForegroundServiceMs_ : BatteryMetric$Timer.DEFAULT_INSTANCE) : null, (uidHealthProto2.bitField0_ & 268435456) != 0 ? (uidHealthProto2.processStateForegroundServiceMs_ != null ? uidHealthProto2.processStateForegroundServiceMs_ : BatteryMetric$Timer.DEFAULT_INSTANCE) : null);
        if (subtract10 != null) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            ((BatteryMetric$UidHealthProto) builder.instance).setProcessStateForegroundServiceMs(subtract10);
        }
        BatteryMetric$Timer subtract11 = subtract((uidHealthProto.bitField0_ & 536870912) != 0 ? (uidHealthProto.processStateTopSleepingMs_ != null ? uidHealthProto.processStateTopSleepingMs_ : BatteryMetric$Timer.DEFAULT_INSTANCE) : null, (uidHealthProto2.bitField0_ & 536870912) != 0 ? (uidHealthProto2.processStateTopSleepingMs_ != null ? uidHealthProto2.processStateTopSleepingMs_ : BatteryMetric$Timer.DEFAULT_INSTANCE) : null);
        if (subtract11 != null) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            ((BatteryMetric$UidHealthProto) builder.instance).setProcessStateTopSleepingMs(subtract11);
        }
        BatteryMetric$Timer subtract12 = subtract((uidHealthProto.bitField0_ & 1073741824) != 0 ? (uidHealthProto.processStateForegroundMs_ != null ? uidHealthProto.processStateForegroundMs_ : BatteryMetric$Timer.DEFAULT_INSTANCE) : null, (uidHealthProto2.bitField0_ & 1073741824) != 0 ? (uidHealthProto2.processStateForegroundMs_ != null ? uidHealthProto2.processStateForegroundMs_ : BatteryMetric$Timer.DEFAULT_INSTANCE) : null);
        if (subtract12 != null) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            ((BatteryMetric$UidHealthProto) builder.instance).setProcessStateForegroundMs(subtract12);
        }
        // Testing against Integer.MIN_VALUE checks the sign bit, the 32nd presence bit of
        // bitField0_; the result is non-zero exactly when that bit is set, even though the int is
        // negative.
        BatteryMetric$Timer subtract13 = subtract((uidHealthProto.bitField0_ & Integer.MIN_VALUE) != 0 ? (uidHealthProto.processStateBackgroundMs_ != null ? uidHealthProto.processStateBackgroundMs_ : BatteryMetric$Timer.DEFAULT_INSTANCE) : null, (uidHealthProto2.bitField0_ & Integer.MIN_VALUE) != 0 ? (uidHealthProto2.processStateBackgroundMs_ != null ? uidHealthProto2.processStateBackgroundMs_ : BatteryMetric$Timer.DEFAULT_INSTANCE) : null);
        if (subtract13 != null) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            ((BatteryMetric$UidHealthProto) builder.instance).setProcessStateBackgroundMs(subtract13);
        }
        // The cached-state and vibrator timers check bitField1_, since presence for fields past
        // the 32nd moves to the second word.
        BatteryMetric$Timer subtract14 = subtract((uidHealthProto.bitField1_ & 1) != 0 ? (uidHealthProto.processStateCachedMs_ != null ? uidHealthProto.processStateCachedMs_ : BatteryMetric$Timer.DEFAULT_INSTANCE) : null, (uidHealthProto2.bitField1_ & 1) != 0 ? (uidHealthProto2.processStateCachedMs_ != null ? uidHealthProto2.processStateCachedMs_ : BatteryMetric$Timer.DEFAULT_INSTANCE) : null);
        if (subtract14 != null) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            ((BatteryMetric$UidHealthProto) builder.instance).setProcessStateCachedMs(subtract14);
        }
        BatteryMetric$Timer subtract15 = subtract((uidHealthProto.bitField1_ & 2) != 0 ? (uidHealthProto.vibrator_ != null ? uidHealthProto.vibrator_ : BatteryMetric$Timer.DEFAULT_INSTANCE) : null, (uidHealthProto2.bitField1_ & 2) != 0 ? (uidHealthProto2.vibrator_ != null ? uidHealthProto2.vibrator_ : BatteryMetric$Timer.DEFAULT_INSTANCE) : null);
        if (subtract15 != null) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            ((BatteryMetric$UidHealthProto) builder.instance).setVibrator(subtract15);
        }
        // Activity counts are subtracted as longs like the durations; a negative difference is
        // stored as is and later counts as zero in isZero.
        if ((uidHealthProto.bitField1_ & 4) != 0) {
            long delta = uidHealthProto.otherUserActivityCount_ - uidHealthProto2.otherUserActivityCount_;
            if (delta != 0) {
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                ((BatteryMetric$UidHealthProto) builder.instance).setOtherUserActivityCount(delta);
            }
        }
        if ((uidHealthProto.bitField1_ & 8) != 0) {
            long delta = uidHealthProto.buttonUserActivityCount_ - uidHealthProto2.buttonUserActivityCount_;
            if (delta != 0) {
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                ((BatteryMetric$UidHealthProto) builder.instance).setButtonUserActivityCount(delta);
            }
        }
        if ((uidHealthProto.bitField1_ & 16) != 0) {
            long delta = uidHealthProto.touchUserActivityCount_ - uidHealthProto2.touchUserActivityCount_;
            if (delta != 0) {
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                ((BatteryMetric$UidHealthProto) builder.instance).setTouchUserActivityCount(delta);
            }
        }
        // Byte counters follow the same first-side presence rule; a counter that is equal on both
        // sides is dropped from the result.
        if ((uidHealthProto.bitField1_ & 32) != 0) {
            long delta = uidHealthProto.mobileRxBytes_ - uidHealthProto2.mobileRxBytes_;
            if (delta != 0) {
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                ((BatteryMetric$UidHealthProto) builder.instance).setMobileRxBytes(delta);
            }
        }
        if ((uidHealthProto.bitField1_ & 64) != 0) {
            long delta = uidHealthProto.mobileTxBytes_ - uidHealthProto2.mobileTxBytes_;
            if (delta != 0) {
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                ((BatteryMetric$UidHealthProto) builder.instance).setMobileTxBytes(delta);
            }
        }
        if ((uidHealthProto.bitField1_ & 128) != 0) {
            long delta = uidHealthProto.wifiRxBytes_ - uidHealthProto2.wifiRxBytes_;
            if (delta != 0) {
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                ((BatteryMetric$UidHealthProto) builder.instance).setWifiRxBytes(delta);
            }
        }
        if ((uidHealthProto.bitField1_ & 256) != 0) {
            long delta = uidHealthProto.wifiTxBytes_ - uidHealthProto2.wifiTxBytes_;
            if (delta != 0) {
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                ((BatteryMetric$UidHealthProto) builder.instance).setWifiTxBytes(delta);
            }
        }
        if ((uidHealthProto.bitField1_ & 512) != 0) {
            long delta = uidHealthProto.bluetoothRxBytes_ - uidHealthProto2.bluetoothRxBytes_;
            if (delta != 0) {
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                ((BatteryMetric$UidHealthProto) builder.instance).setBluetoothRxBytes(delta);
            }
        }
        if ((uidHealthProto.bitField1_ & 1024) != 0) {
            long delta = uidHealthProto.bluetoothTxBytes_ - uidHealthProto2.bluetoothTxBytes_;
            if (delta != 0) {
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                ((BatteryMetric$UidHealthProto) builder.instance).setBluetoothTxBytes(delta);
            }
        }
        if ((uidHealthProto.bitField1_ & 2048) != 0) {
            long delta = uidHealthProto.mobileRxPackets_ - uidHealthProto2.mobileRxPackets_;
            if (delta != 0) {
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                ((BatteryMetric$UidHealthProto) builder.instance).setMobileRxPackets(delta);
            }
        }
        if ((uidHealthProto.bitField1_ & 4096) != 0) {
            long delta = uidHealthProto.mobileTxPackets_ - uidHealthProto2.mobileTxPackets_;
            if (delta != 0) {
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                // Here the code writes the field and bitField1_ directly again, using the same bit
                // numbers as the matching setter-style blocks would.
                BatteryMetric$UidHealthProto uidHealthProto10 = (BatteryMetric$UidHealthProto) builder.instance;
                uidHealthProto10.bitField1_ |= 4096;
                uidHealthProto10.mobileTxPackets_ = delta;
            }
        }
        if ((uidHealthProto.bitField1_ & 8192) != 0) {
            long delta = uidHealthProto.wifiRxPackets_ - uidHealthProto2.wifiRxPackets_;
            if (delta != 0) {
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                BatteryMetric$UidHealthProto uidHealthProto11 = (BatteryMetric$UidHealthProto) builder.instance;
                uidHealthProto11.bitField1_ |= 8192;
                uidHealthProto11.wifiRxPackets_ = delta;
            }
        }
        if ((uidHealthProto.bitField1_ & 16384) != 0) {
            long delta = uidHealthProto.wifiTxPackets_ - uidHealthProto2.wifiTxPackets_;
            if (delta != 0) {
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                BatteryMetric$UidHealthProto uidHealthProto12 = (BatteryMetric$UidHealthProto) builder.instance;
                uidHealthProto12.bitField1_ |= 16384;
                uidHealthProto12.wifiTxPackets_ = delta;
            }
        }
        if ((uidHealthProto.bitField1_ & 32768) != 0) {
            long delta = uidHealthProto.bluetoothRxPackets_ - uidHealthProto2.bluetoothRxPackets_;
            if (delta != 0) {
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                BatteryMetric$UidHealthProto uidHealthProto13 = (BatteryMetric$UidHealthProto) builder.instance;
                uidHealthProto13.bitField1_ |= 32768;
                uidHealthProto13.bluetoothRxPackets_ = delta;
            }
        }
        // The last packet counter uses the builder's own setter with no explicit copy-on-write
        // guard around it.
        if ((uidHealthProto.bitField1_ & 65536) != 0) {
            long delta = uidHealthProto.bluetoothTxPackets_ - uidHealthProto2.bluetoothTxPackets_;
            if (delta != 0) {
                builder.setBluetoothTxPackets(delta);
            }
        }
        // The mobile radio timer uses the message's has and get accessors instead of raw bit
        // tests, but still passes null for a side that lacks the field, so an absent first side
        // yields null.
        BatteryMetric$Timer subtract16 = subtract(uidHealthProto.hasMobileRadioActive() ? uidHealthProto.getMobileRadioActive() : null, uidHealthProto2.hasMobileRadioActive() ? uidHealthProto2.getMobileRadioActive() : null);
        if (subtract16 != null) {
            builder.setMobileRadioActive(subtract16);
        }
        // The CPU figures also check presence through accessors on the first message only,
        // subtracting the second's raw field whether or not it was set there.
        if (uidHealthProto.hasUserCpuTimeMs()) {
            long delta = uidHealthProto.userCpuTimeMs_ - uidHealthProto2.userCpuTimeMs_;
            if (delta != 0) {
                builder.setUserCpuTimeMs(delta);
            }
        }
        if (uidHealthProto.hasSystemCpuTimeMs()) {
            long delta = uidHealthProto.systemCpuTimeMs_ - uidHealthProto2.systemCpuTimeMs_;
            if (delta != 0) {
                builder.setSystemCpuTimeMs(delta);
            }
        }
        if (uidHealthProto.hasCpuPowerMams()) {
            long delta = uidHealthProto.cpuPowerMams_ - uidHealthProto2.cpuPowerMams_;
            if (delta != 0) {
                builder.setCpuPowerMams(delta);
            }
        }
        // After all fields are filled, the built message is run through isZero; because that test
        // ignores single timer fields, a difference whose only changes are in those timers is also
        // returned as null.
        BatteryMetric$UidHealthProto result = (BatteryMetric$UidHealthProto) builder.build();
        if (isZero(result)) {
            return null;
        }
        return result;
    }

    /**
     * Returns the nested per-name HealthStats map for a tag, or an immutable empty map when stats
     * is null or the key is missing, so the Ops converters always get a non-null map.
     */
    public static Map<String, HealthStats> getStatsMap(HealthStats healthStats, int tagKey) {
        return (healthStats == null || !healthStats.hasStats(tagKey)) ? Collections.emptyMap() : healthStats.getStats(tagKey);
    }

    /**
     * Reads one timer for a tag and converts it without a name. The result is null both when stats
     * is null or lacks the key and when timer() finds count and time both zero.
     */
    private static BatteryMetric$Timer getTimer(HealthStats healthStats, int tagKey) {
        if (healthStats == null || !healthStats.hasTimer(tagKey)) {
            return null;
        }
        return timer(null, healthStats.getTimer(tagKey));
    }

    /**
     * A process entry counts as empty when null or when all six counters, user time, system time,
     * starts, crashes, ANRs and foreground time, are at most zero, so negative differences are
     * treated as empty too.
     */
    static boolean isZero(BatteryMetric$ProcessHealthProto processHealthProto) {
        return processHealthProto == null || (processHealthProto.userTimeMs_ <= 0 && processHealthProto.systemTimeMs_ <= 0 && processHealthProto.startsCount_ <= 0 && processHealthProto.crashesCount_ <= 0 && processHealthProto.anrCount_ <= 0 && processHealthProto.foregroundMs_ <= 0);
    }

    /**
     * A service entry counts as empty when null or when both its start-service count and its
     * launch count are at most zero.
     */
    static boolean isZero(BatteryMetric$ServiceHealthProto serviceHealthProto) {
        return serviceHealthProto == null || (serviceHealthProto.startServiceCount_ <= 0 && serviceHealthProto.launchCount_ <= 0);
    }
}
