/*
 * Converts a Wear DataMap to and from a protobuf entry list, turns Android HealthStats into a
 * HealthStatsSnapshot, and subtracts two snapshots. toDataItems visits keys in sorted order
 * through newFieldValue, which recurses into nested DataMaps and ArrayLists and moves each Asset
 * to a side list, keeping only its position. toBundle and populateBundle resolve those positions
 * against the same list, so the entries and the list must travel together. healthStatsToProto
 * reads keys through getMeasurementOrZero, getTimerOrNull and getTimerList. subtractHealthStats
 * pairs fields by presence bits, hands timers to subtractTimer, and returns null for a result that
 * isZeroProto finds empty.
 */
package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import com.google.common.base.Optional;

import android.content.Context;
import android.os.Build;
import android.os.health.HealthStats;
import android.os.health.TimerStat;

import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataMap;
import com.google.common.base.Preconditions;
import com.google.common.base.Throwables;
import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.google.common.primitives.Floats;
import com.google.common.primitives.Longs;
import com.google.common.util.concurrent.ListenableFuture;

import com.google.common.util.concurrent.MoreExecutors;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ProtoBundleConverter {


    /**
     * Boxed Boolean, so it starts as null rather than false, and unboxing it before any assignment
     * throws NullPointerException.
     */
    public static Boolean cachedFlag;

    /**
     * Rebuilds an DataMap from the entry list in nodap.primary, resolving asset indexes against
     * nodap.secondary. primary must be an EntryList and secondary a List, or the casts throw
     * ClassCastException.
     */
    public static DataMap toBundle(WearableHelper nodap) {

        DataMap res = new DataMap();
        String tempKey;
        FieldValue tempValue;

        // Entries are visited in stored order, which for lists made by toDataItems is ascending
        // key order.
        for (DataEntry de : (Iterable<DataEntry>) ((EntryList) nodap.primary).entries_) {

            // The same asset list serves every entry and every nested level, because newFieldValue
            // indexed all assets of one toDataItems call into a single list.
            Object assets = nodap.secondary;
            tempKey = de.key;
            tempValue = de.value;

            // A missing value becomes the default FieldValue and goes through the same type
            // dispatch as any other; populateBundle reads any type outside 1 to 15 as type 1.
            if (tempValue == null)
                tempValue = FieldValue.DEFAULT_INSTANCE;

            // Each entry is written into res under its own key; nested DataMaps and lists are
            // rebuilt by populateBundle's own recursion.
            populateBundle((List) assets, res, tempKey, tempValue);

        }

        return res;

    }

    /**
     * Converts an DataMap into a sorted entry list plus the assets it references. Assets are gathered
     * into assetList in the order newFieldValue meets them, depth first through nested bundles,
     * and each entry records its asset's position there. Example: key "a" holding a nested DataMap
     * with one Asset, and key "b" holding an Asset, give the nested asset index 0 and b's asset
     * index 1.
     */
    public static WearableHelper toDataItems(DataMap nodap) {

        WearableHelper res;
        // Collects each Asset found at any depth. newFieldValue appends to it and records
        // list.size() - 1, so an entry's asset index is only meaningful against this exact list.
        ArrayList assetList = new ArrayList<>();
        EntryList defaultList = EntryList.DEFAULT_INSTANCE;

        EntryListBuilder builder;

        List entries;

        Object temp;
        GeneratedMessageLite.Builder inserter;
        FieldValue value;

        // Receives all finished entries in one addAllEntries call after the loop.
        builder = new EntryListBuilder();

        // Entries are written in sorted key order
        TreeSet keys = new TreeSet<>(nodap.keySet());

        entries = new ArrayList<>();

        // Because keys are sorted, the same DataMap always yields the same entries in the same order
        // with the same asset indexes. A null key makes the TreeSet constructor throw
        // NullPointerException.
        for (String key : (TreeSet<String>) keys) {

            // A null value is allowed here; newFieldValue turns it into a type-14 FieldValue with
            // no data, and populateBundle turns that back into putString(key, null).
            temp = nodap.get(key);

            DataEntry defaultEntry = DataEntry.DEFAULT_INSTANCE;
            // Each key gets its own builder and therefore its own DataEntry message.
            inserter = new DataEntryBuilder();

            // A builder's message is copied before the first write while it is still shared
            if ((inserter.instance.memoizedState & 0x80000000) == 0) {
                inserter.copyOnWrite();
            }
            DataEntry keyEntry = (DataEntry) inserter.instance;
            // Presence bit 1 marks the key as set; the value written below uses bit 2.
            keyEntry.bitField0 |= 1;
            keyEntry.key = key;

            // newFieldValue may append to assetList, so this call has to run in key order for
            // asset indexes to follow the sorted keys. An unsupported value type throws here and
            // aborts the whole conversion.
            value = newFieldValue(assetList, temp);

            // The same mutability check runs before every write into a builder instance in this
            // class, not only before the first one.
            if ((inserter.instance.memoizedState & 0x80000000) == 0) {
                inserter.copyOnWrite();
            }
            DataEntry valueEntry = (DataEntry) inserter.instance;
            valueEntry.value = value;
            valueEntry.bitField0 |= 2;

            // Entries are gathered in a plain list and handed to the EntryList builder in bulk
            // after the loop.
            entries.add((DataEntry) inserter.build());

        }

        builder.addAllEntries(entries);

        // Couples the built EntryList with assetList; toBundle later reads them back in exactly
        // this pairing.
        res = new WearableHelper((EntryList) builder.build(), assetList);

        return res;

    }

    /**
     * Builds an Event carrying only the given label. timerStatToProto uses it to name a Timing.
     */
    public static Event newTimerName(String label) {

        Event res = Event.DEFAULT_INSTANCE;
        GeneratedMessageLite.Builder temp = new EventBuilder();

        if ((temp.instance.memoizedState & 0x80000000) == 0) {
            temp.copyOnWrite();
        }

        Event event = (Event) temp.instance;
        // Bit 2 of code is set together with label; subtractTimer later copies the whole Event
        // rather than these parts.
        event.code |= 2;
        event.label = label;

        return (Event) temp.build();

    }

    /**
     * Returns timing1 minus timing2 as a new Timing, or null when attempts and elapsedMillis are
     * both equal. Example: 5 attempts and 300 ms, minus 2 attempts and 100 ms, give 3 attempts and
     * 200 ms. Only timing1's Event is kept, and only when its bit 4 is set.
     */
    public static Timing subtractTimer(Timing timing1, Timing timing2) {

        if (timing1 != null && timing2 != null) {

            int attemptHolder;
            long timeHolder;

            GeneratedMessageLite.Builder inserterwtf;
            Event event;

            // Plain int and long subtraction; a smaller timing1 yields negative values, which are
            // stored as they are.
            attemptHolder = timing1.attempts - timing2.attempts;
            timeHolder = timing1.elapsedMillis - timing2.elapsedMillis;

            // No difference at all
            if (attemptHolder == 0 && timeHolder == 0L) {

                // A null here tells subtractHealthStats to leave that timer field unset in the
                // difference.
                return null;

            }

            inserterwtf = new TimingBuilder();

            // The event comes only from timing1, and timing2's event plays no part. A set bit with
            // a null field falls back to the default Event.
            if ((timing1.bitField0 & 4) != 0) {

                event = timing1.event;
                if (event == null) {
                    event = Event.DEFAULT_INSTANCE;
                }

                if ((inserterwtf.instance.memoizedState & 0x80000000) == 0) {
                    inserterwtf.copyOnWrite();
                }
                Timing withHeader = (Timing) inserterwtf.instance;
                withHeader.event = event;
                withHeader.bitField0 |= 4;

            }

            // Attempts and elapsed time are written whenever any difference exists. For example, 0
            // attempts with 50 ms still sets both presence bits 1 and 2.
            if ((inserterwtf.instance.memoizedState & 0x80000000) == 0) {
                inserterwtf.copyOnWrite();
            }
            Timing withAttempts = (Timing) inserterwtf.instance;
            withAttempts.bitField0 |= 1;
            withAttempts.attempts = attemptHolder;

            if ((inserterwtf.instance.memoizedState & 0x80000000) == 0) {
                inserterwtf.copyOnWrite();
            }
            Timing withTime = (Timing) inserterwtf.instance;
            withTime.bitField0 |= 2;
            withTime.elapsedMillis = timeHolder;

            return (Timing) inserterwtf.build();

        }

        // Reached when either argument is null. timing1 is returned unchanged, so (t, null) gives
        // t and (null, t) gives null. subtractHealthStats lands here when a timer is present in
        // only one snapshot.
        return timing1;

    }

    /**
     * Converts a TimerStat into a Timing holding its count and time, named by an Event when name
     * is not null. Returns null when count and time both end up zero. Example: count 4 and time
     * 120 give 4 attempts and 120 ms; count 0 and time 0 give null.
     */
    public static Timing timerStatToProto(String name, TimerStat stats) {

        Timing res = Timing.DEFAULT_INSTANCE;

        GeneratedMessageLite.Builder inserter = new TimingBuilder();
        Event event;

        // Count and time are read through separate getters and copied field by field into the
        // builder.
        int attemptTemp = stats.getCount();

        if ((inserter.instance.memoizedState & 0x80000000) == 0) {
            inserter.copyOnWrite();
        }
        Timing withAttempts = (Timing) inserter.instance;
        withAttempts.bitField0 |= 1;
        withAttempts.attempts = attemptTemp;

        long timeTemp = stats.getTime();

        if ((inserter.instance.memoizedState & 0x80000000) == 0) {
            inserter.copyOnWrite();
        }
        Timing withTime = (Timing) inserter.instance;
        withTime.bitField0 |= 2;
        withTime.elapsedMillis = timeTemp;

        // A negative count is clamped to 0 before the zero test, so count -3 with time 0 yields
        // null rather than a Timing.
        if (withTime.attempts < 0) {

            if ((inserter.instance.memoizedState & 0x80000000) == 0) {
                inserter.copyOnWrite();
            }
            Timing clamped = (Timing) inserter.instance;
            clamped.bitField0 |= 1;
            clamped.attempts = 0;

        }

        // getTimerOrNull passes null, so timers made for a HealthStatsSnapshot carry no Event and
        // leave bit 4 clear; subtractTimer then copies no event either.
        if (name != null) {

            event = newTimerName(name);

            if ((inserter.instance.memoizedState & 0x80000000) == 0) {
                inserter.copyOnWrite();
            }
            Timing withHeader = (Timing) inserter.instance;
            withHeader.event = event;
            withHeader.bitField0 |= 4;

        }

        // The zero test reads the builder's instance directly, so no message is built for an empty
        // timer.
        Timing current = (Timing) inserter.instance;
        if (current.attempts == 0 && current.elapsedMillis == 0L) {

            res = null;

        } else {

            res = (Timing) inserter.build();

        }

        return res;

    }

    /**
     * Copies a HealthStats snapshot into a HealthStatsSnapshot. A measurement of 0 and a missing key both
     * leave the field unset, since getMeasurementOrZero returns 0 for either. Timers are left out
     * whenever getTimerOrNull gives null, which includes a timer with zero count and zero time.
     * Repeated fields always receive a list, which is empty when the key is absent.
     */
    public static HealthStatsSnapshot healthStatsToProto(HealthStats stats) {

        HealthStatsSnapshot protoNet = HealthStatsSnapshot.DEFAULT_INSTANCE;
        HealthStatsSnapshotBuilder networkinfoinserter = new HealthStatsSnapshotBuilder();

        long temp;
        Timing timer;
        HealthStatsSnapshot info;

        // Each scalar follows the same shape: read with getMeasurementOrZero, skip when 0,
        // otherwise set the presence bit and the field. Negative measurements are non-zero and are
        // therefore stored.
        temp = getMeasurementOrZero(stats, 10001);
        if (temp != 0L) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.bitField0 |= 1;
            info.realtimeBatteryMs = temp;
        }

        temp = getMeasurementOrZero(stats, 10002);
        if (temp != 0L) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.bitField0 |= 2;
            info.uptimeBatteryMs = temp;
        }

        temp = getMeasurementOrZero(stats, 10003);
        if (temp != 0L) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.bitField0 |= 4;
            info.realtimeScreenOffBatteryMs = temp;
        }

        temp = getMeasurementOrZero(stats, 10004);
        if (temp != 0L) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.bitField0 |= 8;
            info.uptimeScreenOffBatteryMs = temp;
        }

        networkinfoinserter.addAllWakelocksFull(getTimerList(stats, 10005));
        networkinfoinserter.addAllWakelocksPartial(getTimerList(stats, 10006));
        networkinfoinserter.addAllWakelocksWindow(getTimerList(stats, 10007));
        networkinfoinserter.addAllWakelocksDraw(getTimerList(stats, 10008));
        networkinfoinserter.addAllSyncs(getTimerList(stats, 10009));
        networkinfoinserter.addAllJobs(getTimerList(stats, 10010));

        // Singular timers use getTimerOrNull, which runs timerStatToProto with no name. A null
        // result leaves both the field and its bit 0x10 unset.
        timer = getTimerOrNull(stats, 10011);
        if (timer != null) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.gpsSensor = timer;
            info.bitField0 |= 0x10;
        }

        networkinfoinserter.addAllSensors(getTimerList(stats, 10012));
        // Per-process and per-package maps go through LongStatsConverter and
        // MeasurementsConverter; getStatsMap supplies an empty map when the key is absent, so the
        // converters never receive null.
        networkinfoinserter.addAllProcesses(LongStatsConverter.INSTANCE.convertMap(getStatsMap(stats, 10014)));
        networkinfoinserter.addAllPackages(MeasurementsConverter.INSTANCE.convertMap(getStatsMap(stats, 10015)));

        temp = getMeasurementOrZero(stats, 10016);
        if (temp != 0L) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.bitField0 |= 0x20;
            info.wifiIdleMs = temp;
        }

        temp = getMeasurementOrZero(stats, 10017);
        if (temp != 0L) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.bitField0 |= 0x40;
            info.wifiRxMs = temp;
        }

        temp = getMeasurementOrZero(stats, 10018);
        if (temp != 0L) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.bitField0 |= 0x80;
            info.wifiTxMs = temp;
        }

        temp = getMeasurementOrZero(stats, 10019);
        if (temp != 0L) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.bitField0 |= 0x100;
            info.wifiPowerMams = temp;
        }

        temp = getMeasurementOrZero(stats, 10020);
        if (temp != 0L) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.bitField0 |= 0x200;
            info.bluetoothIdleMs = temp;
        }

        temp = getMeasurementOrZero(stats, 10021);
        if (temp != 0L) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.bitField0 |= 0x400;
            info.bluetoothRxMs = temp;
        }

        temp = getMeasurementOrZero(stats, 10022);
        if (temp != 0L) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.bitField0 |= 0x800;
            info.bluetoothTxMs = temp;
        }

        temp = getMeasurementOrZero(stats, 10023);
        if (temp != 0L) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.bitField0 |= 0x1000;
            info.bluetoothPowerMams = temp;
        }

        temp = getMeasurementOrZero(stats, 10024);
        if (temp != 0L) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.bitField0 |= 0x2000;
            info.mobileIdleMs = temp;
        }

        temp = getMeasurementOrZero(stats, 10025);
        if (temp != 0L) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.bitField0 |= 0x4000;
            info.mobileRxMs = temp;
        }

        temp = getMeasurementOrZero(stats, 10026);
        if (temp != 0L) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.bitField0 |= 0x8000;
            info.mobileTxMs = temp;
        }

        temp = getMeasurementOrZero(stats, 10027);
        if (temp != 0L) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.bitField0 |= 0x10000;
            info.mobilePowerMams = temp;
        }

        temp = getMeasurementOrZero(stats, 10028);
        if (temp != 0L) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.bitField0 |= 0x20000;
            info.wifiRunningMs = temp;
        }

        temp = getMeasurementOrZero(stats, 10029);
        if (temp != 0L) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.bitField0 |= 0x40000;
            info.wifiFullLockMs = temp;
        }

        timer = getTimerOrNull(stats, 10030);
        if (timer != null) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.wifiScan = timer;
            info.bitField0 |= 0x80000;
        }

        temp = getMeasurementOrZero(stats, 10031);
        if (temp != 0L) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.bitField0 |= 0x100000;
            info.wifiMulticastMs = temp;
        }

        timer = getTimerOrNull(stats, 10032);
        if (timer != null) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.audio = timer;
            info.bitField0 |= 0x200000;
        }

        timer = getTimerOrNull(stats, 10033);
        if (timer != null) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.video = timer;
            info.bitField0 |= 0x400000;
        }

        timer = getTimerOrNull(stats, 10034);
        if (timer != null) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.flashlight = timer;
            info.bitField0 |= 0x800000;
        }

        timer = getTimerOrNull(stats, 10035);
        if (timer != null) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.camera = timer;
            info.bitField0 |= 0x1000000;
        }

        timer = getTimerOrNull(stats, 10036);
        if (timer != null) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.foregroundActivity = timer;
            info.bitField0 |= 0x2000000;
        }

        timer = getTimerOrNull(stats, 10037);
        if (timer != null) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.bluetoothScan = timer;
            info.bitField0 |= 0x4000000;
        }

        timer = getTimerOrNull(stats, 10038);
        if (timer != null) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.processStateTopMs = timer;
            info.bitField0 |= 0x8000000;
        }

        timer = getTimerOrNull(stats, 10039);
        if (timer != null) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.processStateForegroundServiceMs = timer;
            info.bitField0 |= 0x10000000;
        }

        timer = getTimerOrNull(stats, 10040);
        if (timer != null) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.processStateTopSleepingMs = timer;
            info.bitField0 |= 0x20000000;
        }

        timer = getTimerOrNull(stats, 10041);
        if (timer != null) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.processStateForegroundMs = timer;
            info.bitField0 |= 0x40000000;
        }

        timer = getTimerOrNull(stats, 10042);
        if (timer != null) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.processStateBackgroundMs = timer;
            // This is the last of the 32 presence bits in bitField0, the int sign bit. From here
            // on, presence bits continue in bitField1, starting again at 1.
            info.bitField0 |= 0x80000000;
        }

        timer = getTimerOrNull(stats, 10043);
        if (timer != null) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.processStateCachedMs = timer;
            info.bitField1 |= 1;
        }

        timer = getTimerOrNull(stats, 10044);
        if (timer != null) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.vibrator = timer;
            info.bitField1 |= 2;
        }

        temp = getMeasurementOrZero(stats, 10045);
        if (temp != 0L) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.bitField1 |= 4;
            info.otherUserActivityCount = temp;
        }

        temp = getMeasurementOrZero(stats, 10046);
        if (temp != 0L) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.bitField1 |= 8;
            info.buttonUserActivityCount = temp;
        }

        temp = getMeasurementOrZero(stats, 10047);
        if (temp != 0L) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.bitField1 |= 0x10;
            info.touchUserActivityCount = temp;
        }

        temp = getMeasurementOrZero(stats, 10048);
        if (temp != 0L) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.bitField1 |= 0x20;
            info.mobileRxBytes = temp;
        }

        temp = getMeasurementOrZero(stats, 10049);
        if (temp != 0L) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.bitField1 |= 0x40;
            info.mobileTxBytes = temp;
        }

        temp = getMeasurementOrZero(stats, 10050);
        if (temp != 0L) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.bitField1 |= 0x80;
            info.wifiRxBytes = temp;
        }

        temp = getMeasurementOrZero(stats, 10051);
        if (temp != 0L) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.bitField1 |= 0x100;
            info.wifiTxBytes = temp;
        }

        temp = getMeasurementOrZero(stats, 10052);
        if (temp != 0L) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.bitField1 |= 0x200;
            info.bluetoothRxBytes = temp;
        }

        temp = getMeasurementOrZero(stats, 10053);
        if (temp != 0L) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.bitField1 |= 0x400;
            info.bluetoothTxBytes = temp;
        }

        temp = getMeasurementOrZero(stats, 10054);
        if (temp != 0L) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.bitField1 |= 0x800;
            info.mobileRxPackets = temp;
        }

        temp = getMeasurementOrZero(stats, 10055);
        if (temp != 0L) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.bitField1 |= 0x1000;
            info.mobileTxPackets = temp;
        }

        temp = getMeasurementOrZero(stats, 10056);
        if (temp != 0L) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.bitField1 |= 0x2000;
            info.wifiRxPackets = temp;
        }

        temp = getMeasurementOrZero(stats, 10057);
        if (temp != 0L) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.bitField1 |= 0x4000;
            info.wifiTxPackets = temp;
        }

        temp = getMeasurementOrZero(stats, 10058);
        if (temp != 0L) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            // Written as an explicit OR, but it sets bit 0x8000 of bitField1 in the same way as
            // the |= lines around it.
            info.bitField1 = 0x8000 | info.bitField1;
            info.bluetoothRxPackets = temp;
        }

        temp = getMeasurementOrZero(stats, 10059);
        if (temp != 0L) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.bitField1 |= 0x10000;
            info.bluetoothTxPackets = temp;
        }

        timer = getTimerOrNull(stats, 10061);
        if (timer != null) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.mobileRadioActive = timer;
            info.bitField1 |= 0x20000;
        }

        temp = getMeasurementOrZero(stats, 10062);
        if (temp != 0L) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.bitField1 |= 0x40000;
            info.userCpuTimeMs = temp;
        }

        temp = getMeasurementOrZero(stats, 10063);
        if (temp != 0L) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.bitField1 = 0x80000 | info.bitField1;
            info.systemCpuTimeMs = temp;
        }

        temp = getMeasurementOrZero(stats, 10064);
        if (temp != 0L) {
            if ((networkinfoinserter.instance.memoizedState & 0x80000000) == 0) {
                networkinfoinserter.copyOnWrite();
            }
            info = (HealthStatsSnapshot) networkinfoinserter.instance;
            info.bitField1 |= 0x100000;
            info.cpuPowerMams = temp;
        }

        // Built once after all fields. A HealthStats with none of these keys gives a snapshot with
        // no scalar or timer bits set and empty repeated fields.
        protoNet = (HealthStatsSnapshot) networkinfoinserter.build();

        return protoNet;

    }

    /**
     * Returns networkInfo1 minus networkInfo2 field by field, or null when isZeroProto finds
     * nothing in the difference. Scalars use plain subtraction, timers go through subtractTimer,
     * and repeated fields go through each converter's diffAll.
     */
    public static HealthStatsSnapshot subtractHealthStats(HealthStatsSnapshot networkInfo1, HealthStatsSnapshot networkInfo2) {

        if (networkInfo1 != null && networkInfo2 != null) {

            HealthStatsSnapshotBuilder temp = (HealthStatsSnapshotBuilder) HealthStatsSnapshot.DEFAULT_INSTANCE.bT(5, null);
            HealthStatsSnapshot res;
            HealthStatsSnapshot info;

            long holdme;
            Timing timeone;
            Timing timetwo;
            Timing cloneTemp;

            // Scalar rule: presence is checked only on networkInfo1, and networkInfo2's value is
            // used whether or not its bit is set. Example: 5000 ms against 3000 ms stores 2000,
            // and equal values store nothing. A field unset in networkInfo1 is skipped even if
            // networkInfo2 has it.
            if ((networkInfo1.bitField0 & 1) != 0) {
                holdme = networkInfo1.realtimeBatteryMs - networkInfo2.realtimeBatteryMs;
                if (holdme != 0L) {
                    if ((temp.instance.memoizedState & 0x80000000) == 0) {
                        temp.copyOnWrite();
                    }
                    info = (HealthStatsSnapshot) temp.instance;
                    info.bitField0 |= 1;
                    info.realtimeBatteryMs = holdme;
                }
            }

            if ((networkInfo1.bitField0 & 2) != 0) {
                holdme = networkInfo1.uptimeBatteryMs - networkInfo2.uptimeBatteryMs;
                if (holdme != 0L) {
                    if ((temp.instance.memoizedState & 0x80000000) == 0) {
                        temp.copyOnWrite();
                    }
                    info = (HealthStatsSnapshot) temp.instance;
                    info.bitField0 |= 2;
                    info.uptimeBatteryMs = holdme;
                }
            }

            if ((networkInfo1.bitField0 & 4) != 0) {
                holdme = networkInfo1.realtimeScreenOffBatteryMs - networkInfo2.realtimeScreenOffBatteryMs;
                if (holdme != 0L) {
                    if ((temp.instance.memoizedState & 0x80000000) == 0) {
                        temp.copyOnWrite();
                    }
                    info = (HealthStatsSnapshot) temp.instance;
                    info.bitField0 |= 4;
                    info.realtimeScreenOffBatteryMs = holdme;
                }
            }

            if ((networkInfo1.bitField0 & 8) != 0) {
                holdme = networkInfo1.uptimeScreenOffBatteryMs - networkInfo2.uptimeScreenOffBatteryMs;
                if (holdme != 0L) {
                    if ((temp.instance.memoizedState & 0x80000000) == 0) {
                        temp.copyOnWrite();
                    }
                    ((HealthStatsSnapshot) temp.instance).setUptimeScreenOffBatteryMs(holdme);
                }
            }

            // TimerStatConverter.diffAll pairs the two repeated timer lists; its result is added
            // even when it is empty.
            temp.addAllWakelocksFull(TimerStatConverter.INSTANCE.diffAll(networkInfo1.wakelocksFull, networkInfo2.wakelocksFull));
            temp.addAllWakelocksPartial(TimerStatConverter.INSTANCE.diffAll(networkInfo1.wakelocksPartial, networkInfo2.wakelocksPartial));
            temp.addAllWakelocksWindow(TimerStatConverter.INSTANCE.diffAll(networkInfo1.wakelocksWindow, networkInfo2.wakelocksWindow));
            temp.addAllWakelocksDraw(TimerStatConverter.INSTANCE.diffAll(networkInfo1.wakelocksDraw, networkInfo2.wakelocksDraw));
            temp.addAllSyncs(TimerStatConverter.INSTANCE.diffAll(networkInfo1.syncs, networkInfo2.syncs));
            temp.addAllJobs(TimerStatConverter.INSTANCE.diffAll(networkInfo1.jobs, networkInfo2.jobs));

            // Timer rule: a set bit with a null field becomes the default Timing, while a clear
            // bit becomes null, so subtractTimer can tell present from absent. A timer present
            // only in networkInfo1 is copied unchanged; one present only in networkInfo2 is
            // dropped.
            if ((networkInfo1.bitField0 & 0x10) != 0) {
                timeone = networkInfo1.gpsSensor;
                if (timeone == null) {
                    timeone = Timing.DEFAULT_INSTANCE;
                }
            } else {
                timeone = null;
            }
            if ((networkInfo2.bitField0 & 0x10) != 0) {
                timetwo = networkInfo2.gpsSensor;
                if (timetwo == null) {
                    timetwo = Timing.DEFAULT_INSTANCE;
                }
            } else {
                timetwo = null;
            }
            // A null result, meaning no change or no timer in networkInfo1, leaves gpsSensor and
            // its bit unset.
            cloneTemp = subtractTimer(timeone, timetwo);
            if (cloneTemp != null) {
                if ((temp.instance.memoizedState & 0x80000000) == 0) {
                    temp.copyOnWrite();
                }
                ((HealthStatsSnapshot) temp.instance).setGpsSensor(cloneTemp);
            }

            temp.addAllSensors(TimerStatConverter.INSTANCE.diffAll(networkInfo1.sensors, networkInfo2.sensors));
            // Processes and packages use the diffAll of the same converters that built them in
            // healthStatsToProto.
            temp.addAllProcesses(LongStatsConverter.INSTANCE.diffAll(networkInfo1.processes, networkInfo2.processes));
            temp.addAllPackages(MeasurementsConverter.INSTANCE.diffAll(networkInfo1.packages, networkInfo2.packages));

            if ((networkInfo1.bitField0 & 0x20) != 0) {
                holdme = networkInfo1.wifiIdleMs - networkInfo2.wifiIdleMs;
                if (holdme != 0L) {
                    if ((temp.instance.memoizedState & 0x80000000) == 0) {
                        temp.copyOnWrite();
                    }
                    ((HealthStatsSnapshot) temp.instance).setWifiIdleMs(holdme);
                }
            }

            if ((networkInfo1.bitField0 & 0x40) != 0) {
                holdme = networkInfo1.wifiRxMs - networkInfo2.wifiRxMs;
                if (holdme != 0L) {
                    if ((temp.instance.memoizedState & 0x80000000) == 0) {
                        temp.copyOnWrite();
                    }
                    ((HealthStatsSnapshot) temp.instance).setWifiRxMs(holdme);
                }
            }

            if ((networkInfo1.bitField0 & 0x80) != 0) {
                holdme = networkInfo1.wifiTxMs - networkInfo2.wifiTxMs;
                if (holdme != 0L) {
                    if ((temp.instance.memoizedState & 0x80000000) == 0) {
                        temp.copyOnWrite();
                    }
                    ((HealthStatsSnapshot) temp.instance).setWifiTxMs(holdme);
                }
            }

            if ((networkInfo1.bitField0 & 0x100) != 0) {
                holdme = networkInfo1.wifiPowerMams - networkInfo2.wifiPowerMams;
                if (holdme != 0L) {
                    if ((temp.instance.memoizedState & 0x80000000) == 0) {
                        temp.copyOnWrite();
                    }
                    ((HealthStatsSnapshot) temp.instance).setWifiPowerMams(holdme);
                }
            }

            if ((networkInfo1.bitField0 & 0x200) != 0) {
                holdme = networkInfo1.bluetoothIdleMs - networkInfo2.bluetoothIdleMs;
                if (holdme != 0L) {
                    if ((temp.instance.memoizedState & 0x80000000) == 0) {
                        temp.copyOnWrite();
                    }
                    ((HealthStatsSnapshot) temp.instance).setBluetoothIdleMs(holdme);
                }
            }

            if ((networkInfo1.bitField0 & 0x400) != 0) {
                holdme = networkInfo1.bluetoothRxMs - networkInfo2.bluetoothRxMs;
                if (holdme != 0L) {
                    if ((temp.instance.memoizedState & 0x80000000) == 0) {
                        temp.copyOnWrite();
                    }
                    ((HealthStatsSnapshot) temp.instance).setBluetoothRxMs(holdme);
                }
            }

            if ((networkInfo1.bitField0 & 0x800) != 0) {
                holdme = networkInfo1.bluetoothTxMs - networkInfo2.bluetoothTxMs;
                if (holdme != 0L) {
                    if ((temp.instance.memoizedState & 0x80000000) == 0) {
                        temp.copyOnWrite();
                    }
                    ((HealthStatsSnapshot) temp.instance).setBluetoothTxMs(holdme);
                }
            }

            if ((networkInfo1.bitField0 & 0x1000) != 0) {
                holdme = networkInfo1.bluetoothPowerMams - networkInfo2.bluetoothPowerMams;
                if (holdme != 0L) {
                    if ((temp.instance.memoizedState & 0x80000000) == 0) {
                        temp.copyOnWrite();
                    }
                    ((HealthStatsSnapshot) temp.instance).setBluetoothPowerMams(holdme);
                }
            }

            if ((networkInfo1.bitField0 & 0x2000) != 0) {
                holdme = networkInfo1.mobileIdleMs - networkInfo2.mobileIdleMs;
                if (holdme != 0L) {
                    if ((temp.instance.memoizedState & 0x80000000) == 0) {
                        temp.copyOnWrite();
                    }
                    ((HealthStatsSnapshot) temp.instance).setMobileIdleMs(holdme);
                }
            }

            if ((networkInfo1.bitField0 & 0x4000) != 0) {
                holdme = networkInfo1.mobileRxMs - networkInfo2.mobileRxMs;
                if (holdme != 0L) {
                    if ((temp.instance.memoizedState & 0x80000000) == 0) {
                        temp.copyOnWrite();
                    }
                    ((HealthStatsSnapshot) temp.instance).setMobileRxMs(holdme);
                }
            }

            if ((networkInfo1.bitField0 & 0x8000) != 0) {
                holdme = networkInfo1.mobileTxMs - networkInfo2.mobileTxMs;
                if (holdme != 0L) {
                    if ((temp.instance.memoizedState & 0x80000000) == 0) {
                        temp.copyOnWrite();
                    }
                    ((HealthStatsSnapshot) temp.instance).setMobileTxMs(holdme);
                }
            }

            if ((networkInfo1.bitField0 & 0x10000) != 0) {
                holdme = networkInfo1.mobilePowerMams - networkInfo2.mobilePowerMams;
                if (holdme != 0L) {
                    if ((temp.instance.memoizedState & 0x80000000) == 0) {
                        temp.copyOnWrite();
                    }
                    ((HealthStatsSnapshot) temp.instance).setMobilePowerMams(holdme);
                }
            }

            if ((networkInfo1.bitField0 & 0x20000) != 0) {
                holdme = networkInfo1.wifiRunningMs - networkInfo2.wifiRunningMs;
                if (holdme != 0L) {
                    if ((temp.instance.memoizedState & 0x80000000) == 0) {
                        temp.copyOnWrite();
                    }
                    ((HealthStatsSnapshot) temp.instance).setWifiRunningMs(holdme);
                }
            }

            if ((networkInfo1.bitField0 & 0x40000) != 0) {
                holdme = networkInfo1.wifiFullLockMs - networkInfo2.wifiFullLockMs;
                if (holdme != 0L) {
                    if ((temp.instance.memoizedState & 0x80000000) == 0) {
                        temp.copyOnWrite();
                    }
                    ((HealthStatsSnapshot) temp.instance).setWifiFullLockMs(holdme);
                }
            }

            if ((networkInfo1.bitField0 & 0x80000) != 0) {
                timeone = networkInfo1.wifiScan;
                if (timeone == null) {
                    timeone = Timing.DEFAULT_INSTANCE;
                }
            } else {
                timeone = null;
            }
            // The operands are swapped, but this is the same presence test as for networkInfo1.
            if ((0x80000 & networkInfo2.bitField0) != 0) {
                timetwo = networkInfo2.wifiScan;
                if (timetwo == null) {
                    timetwo = Timing.DEFAULT_INSTANCE;
                }
            } else {
                timetwo = null;
            }
            cloneTemp = subtractTimer(timeone, timetwo);
            if (cloneTemp != null) {
                if ((temp.instance.memoizedState & 0x80000000) == 0) {
                    temp.copyOnWrite();
                }
                ((HealthStatsSnapshot) temp.instance).setWifiScan(cloneTemp);
            }

            if ((networkInfo1.bitField0 & 0x100000) != 0) {
                holdme = networkInfo1.wifiMulticastMs - networkInfo2.wifiMulticastMs;
                if (holdme != 0L) {
                    if ((temp.instance.memoizedState & 0x80000000) == 0) {
                        temp.copyOnWrite();
                    }
                    ((HealthStatsSnapshot) temp.instance).setWifiMulticastMs(holdme);
                }
            }

            if ((networkInfo1.bitField0 & 0x200000) != 0) {
                timeone = networkInfo1.audio;
                if (timeone == null) {
                    timeone = Timing.DEFAULT_INSTANCE;
                }
            } else {
                timeone = null;
            }
            if ((0x200000 & networkInfo2.bitField0) != 0) {
                timetwo = networkInfo2.audio;
                if (timetwo == null) {
                    timetwo = Timing.DEFAULT_INSTANCE;
                }
            } else {
                timetwo = null;
            }
            cloneTemp = subtractTimer(timeone, timetwo);
            if (cloneTemp != null) {
                if ((temp.instance.memoizedState & 0x80000000) == 0) {
                    temp.copyOnWrite();
                }
                ((HealthStatsSnapshot) temp.instance).setAudio(cloneTemp);
            }

            if ((networkInfo1.bitField0 & 0x400000) != 0) {
                timeone = networkInfo1.video;
                if (timeone == null) {
                    timeone = Timing.DEFAULT_INSTANCE;
                }
            } else {
                timeone = null;
            }
            if ((0x400000 & networkInfo2.bitField0) != 0) {
                timetwo = networkInfo2.video;
                if (timetwo == null) {
                    timetwo = Timing.DEFAULT_INSTANCE;
                }
            } else {
                timetwo = null;
            }
            cloneTemp = subtractTimer(timeone, timetwo);
            if (cloneTemp != null) {
                if ((temp.instance.memoizedState & 0x80000000) == 0) {
                    temp.copyOnWrite();
                }
                ((HealthStatsSnapshot) temp.instance).setVideo(cloneTemp);
            }

            if ((networkInfo1.bitField0 & 0x800000) != 0) {
                timeone = networkInfo1.flashlight;
                if (timeone == null) {
                    timeone = Timing.DEFAULT_INSTANCE;
                }
            } else {
                timeone = null;
            }
            if ((0x800000 & networkInfo2.bitField0) != 0) {
                timetwo = networkInfo2.flashlight;
                if (timetwo == null) {
                    timetwo = Timing.DEFAULT_INSTANCE;
                }
            } else {
                timetwo = null;
            }
            cloneTemp = subtractTimer(timeone, timetwo);
            if (cloneTemp != null) {
                if ((temp.instance.memoizedState & 0x80000000) == 0) {
                    temp.copyOnWrite();
                }
                ((HealthStatsSnapshot) temp.instance).setFlashlight(cloneTemp);
            }

            if ((networkInfo1.bitField0 & 0x1000000) != 0) {
                timeone = networkInfo1.camera;
                if (timeone == null) {
                    timeone = Timing.DEFAULT_INSTANCE;
                }
            } else {
                timeone = null;
            }
            if ((0x1000000 & networkInfo2.bitField0) != 0) {
                timetwo = networkInfo2.camera;
                if (timetwo == null) {
                    timetwo = Timing.DEFAULT_INSTANCE;
                }
            } else {
                timetwo = null;
            }
            cloneTemp = subtractTimer(timeone, timetwo);
            if (cloneTemp != null) {
                if ((temp.instance.memoizedState & 0x80000000) == 0) {
                    temp.copyOnWrite();
                }
                ((HealthStatsSnapshot) temp.instance).setCamera(cloneTemp);
            }

            if ((networkInfo1.bitField0 & 0x2000000) != 0) {
                timeone = networkInfo1.foregroundActivity;
                if (timeone == null) {
                    timeone = Timing.DEFAULT_INSTANCE;
                }
            } else {
                timeone = null;
            }
            if ((networkInfo2.bitField0 & 0x2000000) != 0) {
                timetwo = networkInfo2.foregroundActivity;
                if (timetwo == null) {
                    timetwo = Timing.DEFAULT_INSTANCE;
                }
            } else {
                timetwo = null;
            }
            cloneTemp = subtractTimer(timeone, timetwo);
            if (cloneTemp != null) {
                if ((temp.instance.memoizedState & 0x80000000) == 0) {
                    temp.copyOnWrite();
                }
                ((HealthStatsSnapshot) temp.instance).setForegroundActivity(cloneTemp);
            }

            if ((networkInfo1.bitField0 & 0x4000000) != 0) {
                timeone = networkInfo1.bluetoothScan;
                if (timeone == null) {
                    timeone = Timing.DEFAULT_INSTANCE;
                }
            } else {
                timeone = null;
            }
            if ((networkInfo2.bitField0 & 0x4000000) != 0) {
                timetwo = networkInfo2.bluetoothScan;
                if (timetwo == null) {
                    timetwo = Timing.DEFAULT_INSTANCE;
                }
            } else {
                timetwo = null;
            }
            cloneTemp = subtractTimer(timeone, timetwo);
            if (cloneTemp != null) {
                if ((temp.instance.memoizedState & 0x80000000) == 0) {
                    temp.copyOnWrite();
                }
                ((HealthStatsSnapshot) temp.instance).setBluetoothScan(cloneTemp);
            }

            if ((networkInfo1.bitField0 & 0x8000000) != 0) {
                timeone = networkInfo1.processStateTopMs;
                if (timeone == null) {
                    timeone = Timing.DEFAULT_INSTANCE;
                }
            } else {
                timeone = null;
            }
            if ((networkInfo2.bitField0 & 0x8000000) != 0) {
                timetwo = networkInfo2.processStateTopMs;
                if (timetwo == null) {
                    timetwo = Timing.DEFAULT_INSTANCE;
                }
            } else {
                timetwo = null;
            }
            cloneTemp = subtractTimer(timeone, timetwo);
            if (cloneTemp != null) {
                if ((temp.instance.memoizedState & 0x80000000) == 0) {
                    temp.copyOnWrite();
                }
                ((HealthStatsSnapshot) temp.instance).setProcessStateTopMs(cloneTemp);
            }

            if ((networkInfo1.bitField0 & 0x10000000) != 0) {
                timeone = networkInfo1.processStateForegroundServiceMs;
                if (timeone == null) {
                    timeone = Timing.DEFAULT_INSTANCE;
                }
            } else {
                timeone = null;
            }
            if ((networkInfo2.bitField0 & 0x10000000) != 0) {
                timetwo = networkInfo2.processStateForegroundServiceMs;
                if (timetwo == null) {
                    timetwo = Timing.DEFAULT_INSTANCE;
                }
            } else {
                timetwo = null;
            }
            cloneTemp = subtractTimer(timeone, timetwo);
            if (cloneTemp != null) {
                if ((temp.instance.memoizedState & 0x80000000) == 0) {
                    temp.copyOnWrite();
                }
                ((HealthStatsSnapshot) temp.instance).setProcessStateForegroundServiceMs(cloneTemp);
            }

            if ((networkInfo1.bitField0 & 0x20000000) != 0) {
                timeone = networkInfo1.processStateTopSleepingMs;
                if (timeone == null) {
                    timeone = Timing.DEFAULT_INSTANCE;
                }
            } else {
                timeone = null;
            }
            if ((networkInfo2.bitField0 & 0x20000000) != 0) {
                timetwo = networkInfo2.processStateTopSleepingMs;
                if (timetwo == null) {
                    timetwo = Timing.DEFAULT_INSTANCE;
                }
            } else {
                timetwo = null;
            }
            cloneTemp = subtractTimer(timeone, timetwo);
            if (cloneTemp != null) {
                if ((temp.instance.memoizedState & 0x80000000) == 0) {
                    temp.copyOnWrite();
                }
                ((HealthStatsSnapshot) temp.instance).setProcessStateTopSleepingMs(cloneTemp);
            }

            if ((networkInfo1.bitField0 & 0x40000000) != 0) {
                timeone = networkInfo1.processStateForegroundMs;
                if (timeone == null) {
                    timeone = Timing.DEFAULT_INSTANCE;
                }
            } else {
                timeone = null;
            }
            if ((networkInfo2.bitField0 & 0x40000000) != 0) {
                timetwo = networkInfo2.processStateForegroundMs;
                if (timetwo == null) {
                    timetwo = Timing.DEFAULT_INSTANCE;
                }
            } else {
                timetwo = null;
            }
            cloneTemp = subtractTimer(timeone, timetwo);
            if (cloneTemp != null) {
                if ((temp.instance.memoizedState & 0x80000000) == 0) {
                    temp.copyOnWrite();
                }
                ((HealthStatsSnapshot) temp.instance).setProcessStateForegroundMs(cloneTemp);
            }

            // 0x80000000 is the int sign bit; the & test still works because it compares against 0
            // rather than testing for a positive value.
            if ((networkInfo1.bitField0 & 0x80000000) != 0) {
                timeone = networkInfo1.processStateBackgroundMs;
                if (timeone == null) {
                    timeone = Timing.DEFAULT_INSTANCE;
                }
            } else {
                timeone = null;
            }
            if ((networkInfo2.bitField0 & 0x80000000) != 0) {
                timetwo = networkInfo2.processStateBackgroundMs;
                if (timetwo == null) {
                    timetwo = Timing.DEFAULT_INSTANCE;
                }
            } else {
                timetwo = null;
            }
            cloneTemp = subtractTimer(timeone, timetwo);
            if (cloneTemp != null) {
                if ((temp.instance.memoizedState & 0x80000000) == 0) {
                    temp.copyOnWrite();
                }
                ((HealthStatsSnapshot) temp.instance).setProcessStateBackgroundMs(cloneTemp);
            }

            // Presence bits past the 32nd live in bitField1, so the checks switch from bitField0
            // to bitField1 here, for both snapshots.
            if ((networkInfo1.bitField1 & 1) != 0) {
                timeone = networkInfo1.processStateCachedMs;
                if (timeone == null) {
                    timeone = Timing.DEFAULT_INSTANCE;
                }
            } else {
                timeone = null;
            }
            if ((networkInfo2.bitField1 & 1) != 0) {
                timetwo = networkInfo2.processStateCachedMs;
                if (timetwo == null) {
                    timetwo = Timing.DEFAULT_INSTANCE;
                }
            } else {
                timetwo = null;
            }
            cloneTemp = subtractTimer(timeone, timetwo);
            if (cloneTemp != null) {
                if ((temp.instance.memoizedState & 0x80000000) == 0) {
                    temp.copyOnWrite();
                }
                ((HealthStatsSnapshot) temp.instance).setProcessStateCachedMs(cloneTemp);
            }

            if ((networkInfo1.bitField1 & 2) != 0) {
                timeone = networkInfo1.vibrator;
                if (timeone == null) {
                    timeone = Timing.DEFAULT_INSTANCE;
                }
            } else {
                timeone = null;
            }
            if ((networkInfo2.bitField1 & 2) != 0) {
                timetwo = networkInfo2.vibrator;
                if (timetwo == null) {
                    timetwo = Timing.DEFAULT_INSTANCE;
                }
            } else {
                timetwo = null;
            }
            cloneTemp = subtractTimer(timeone, timetwo);
            if (cloneTemp != null) {
                if ((temp.instance.memoizedState & 0x80000000) == 0) {
                    temp.copyOnWrite();
                }
                ((HealthStatsSnapshot) temp.instance).setVibrator(cloneTemp);
            }

            if ((networkInfo1.bitField1 & 4) != 0) {
                holdme = networkInfo1.otherUserActivityCount - networkInfo2.otherUserActivityCount;
                if (holdme != 0L) {
                    if ((temp.instance.memoizedState & 0x80000000) == 0) {
                        temp.copyOnWrite();
                    }
                    ((HealthStatsSnapshot) temp.instance).setOtherUserActivityCount(holdme);
                }
            }

            if ((networkInfo1.bitField1 & 8) != 0) {
                holdme = networkInfo1.buttonUserActivityCount - networkInfo2.buttonUserActivityCount;
                if (holdme != 0L) {
                    if ((temp.instance.memoizedState & 0x80000000) == 0) {
                        temp.copyOnWrite();
                    }
                    ((HealthStatsSnapshot) temp.instance).setButtonUserActivityCount(holdme);
                }
            }

            if ((networkInfo1.bitField1 & 0x10) != 0) {
                holdme = networkInfo1.touchUserActivityCount - networkInfo2.touchUserActivityCount;
                if (holdme != 0L) {
                    if ((temp.instance.memoizedState & 0x80000000) == 0) {
                        temp.copyOnWrite();
                    }
                    ((HealthStatsSnapshot) temp.instance).setTouchUserActivityCount(holdme);
                }
            }

            if ((networkInfo1.bitField1 & 0x20) != 0) {
                holdme = networkInfo1.mobileRxBytes - networkInfo2.mobileRxBytes;
                if (holdme != 0L) {
                    if ((temp.instance.memoizedState & 0x80000000) == 0) {
                        temp.copyOnWrite();
                    }
                    ((HealthStatsSnapshot) temp.instance).setMobileRxBytes(holdme);
                }
            }

            if ((networkInfo1.bitField1 & 0x40) != 0) {
                holdme = networkInfo1.mobileTxBytes - networkInfo2.mobileTxBytes;
                if (holdme != 0L) {
                    if ((temp.instance.memoizedState & 0x80000000) == 0) {
                        temp.copyOnWrite();
                    }
                    ((HealthStatsSnapshot) temp.instance).setMobileTxBytes(holdme);
                }
            }

            if ((networkInfo1.bitField1 & 0x80) != 0) {
                holdme = networkInfo1.wifiRxBytes - networkInfo2.wifiRxBytes;
                if (holdme != 0L) {
                    if ((temp.instance.memoizedState & 0x80000000) == 0) {
                        temp.copyOnWrite();
                    }
                    ((HealthStatsSnapshot) temp.instance).setWifiRxBytes(holdme);
                }
            }

            if ((networkInfo1.bitField1 & 0x100) != 0) {
                holdme = networkInfo1.wifiTxBytes - networkInfo2.wifiTxBytes;
                if (holdme != 0L) {
                    if ((temp.instance.memoizedState & 0x80000000) == 0) {
                        temp.copyOnWrite();
                    }
                    ((HealthStatsSnapshot) temp.instance).setWifiTxBytes(holdme);
                }
            }

            if ((networkInfo1.bitField1 & 0x200) != 0) {
                holdme = networkInfo1.bluetoothRxBytes - networkInfo2.bluetoothRxBytes;
                if (holdme != 0L) {
                    if ((temp.instance.memoizedState & 0x80000000) == 0) {
                        temp.copyOnWrite();
                    }
                    ((HealthStatsSnapshot) temp.instance).setBluetoothRxBytes(holdme);
                }
            }

            if ((networkInfo1.bitField1 & 0x400) != 0) {
                holdme = networkInfo1.bluetoothTxBytes - networkInfo2.bluetoothTxBytes;
                if (holdme != 0L) {
                    if ((temp.instance.memoizedState & 0x80000000) == 0) {
                        temp.copyOnWrite();
                    }
                    ((HealthStatsSnapshot) temp.instance).setBluetoothTxBytes(holdme);
                }
            }

            if ((networkInfo1.bitField1 & 0x800) != 0) {
                holdme = networkInfo1.mobileRxPackets - networkInfo2.mobileRxPackets;
                if (holdme != 0L) {
                    if ((temp.instance.memoizedState & 0x80000000) == 0) {
                        temp.copyOnWrite();
                    }
                    ((HealthStatsSnapshot) temp.instance).setMobileRxPackets(holdme);
                }
            }

            if ((networkInfo1.bitField1 & 0x1000) != 0) {
                holdme = networkInfo1.mobileTxPackets - networkInfo2.mobileTxPackets;
                if (holdme != 0L) {
                    if ((temp.instance.memoizedState & 0x80000000) == 0) {
                        temp.copyOnWrite();
                    }
                    // This is the same presence bit, 0x1000 in bitField1, that healthStatsToProto
                    // sets for mobileTxPackets.
                    info = (HealthStatsSnapshot) temp.instance;
                    info.bitField1 |= 0x1000;
                    info.mobileTxPackets = holdme;
                }
            }

            if ((networkInfo1.bitField1 & 0x2000) != 0) {
                holdme = networkInfo1.wifiRxPackets - networkInfo2.wifiRxPackets;
                if (holdme != 0L) {
                    temp.setWifiRxPackets(holdme);
                }
            }

            if (networkInfo1.hasWifiTxPackets()) {
                holdme = networkInfo1.wifiTxPackets - networkInfo2.wifiTxPackets;
                if (holdme != 0L) {
                    temp.setWifiTxPackets(holdme);
                }
            }

            if (networkInfo1.hasBluetoothRxPackets()) {
                holdme = networkInfo1.bluetoothRxPackets - networkInfo2.bluetoothRxPackets;
                if (holdme != 0L) {
                    temp.setBluetoothRxPackets(holdme);
                }
            }

            if (networkInfo1.hasBluetoothTxPackets()) {
                holdme = networkInfo1.bluetoothTxPackets - networkInfo2.bluetoothTxPackets;
                if (holdme != 0L) {
                    temp.setBluetoothTxPackets(holdme);
                }
            }

            // Presence is read through hasMobileRadioActive on each snapshot. An absent timer
            // becomes null for subtractTimer, as in the bit tests above.
            if (networkInfo1.hasMobileRadioActive()) {
                timeone = networkInfo1.getMobileRadioActive();
            } else {
                timeone = null;
            }

            if (networkInfo2.hasMobileRadioActive()) {
                timetwo = networkInfo2.getMobileRadioActive();
            } else {
                timetwo = null;
            }

            cloneTemp = subtractTimer(timeone, timetwo);
            if (cloneTemp != null) {
                temp.setMobileRadioActive(cloneTemp);
            }

            if (networkInfo1.hasUserCpuTimeMs()) {
                holdme = networkInfo1.userCpuTimeMs - networkInfo2.userCpuTimeMs;
                if (holdme != 0L) {
                    temp.setUserCpuTimeMs(holdme);
                }
            }

            if (networkInfo1.hasSystemCpuTimeMs()) {
                holdme = networkInfo1.systemCpuTimeMs - networkInfo2.systemCpuTimeMs;
                if (holdme != 0L) {
                    temp.setSystemCpuTimeMs(holdme);
                }
            }

            if (networkInfo1.hasCpuPowerMams()) {
                holdme = networkInfo1.cpuPowerMams - networkInfo2.cpuPowerMams;
                if (holdme != 0L) {
                    temp.setCpuPowerMams(holdme);
                }
            }

            // The builder is built before the emptiness test, which inspects the finished message.
            res = (HealthStatsSnapshot) temp.build();

            // A difference without any positive value carries nothing
            if (isZeroProto(res)) {

                return null;

            }

            return res;

        }

        // Reached when either side is null: (s, null) returns s and (null, s) returns null.
        return networkInfo1;

    }

    /**
     * True when report is null or has no items and no events; a single entry in either list makes
     * it non-empty.
     */
    public static boolean isEmptyLabels(Report report) {

        if (report == null || (report.items.size() == 0 && report.events.size() == 0)) {

            return true;

        } else {

            return false;

        }

    }

    /**
     * True for null, or when every checked scalar is at or below zero and every checked repeated
     * field is empty. Negative values count as empty, so a difference made only of decreases is
     * treated like no difference. The singular Timing fields such as gpsSensor take no part in the
     * test.
     */
    static boolean isZeroProto(HealthStatsSnapshot stats) {

        if (stats == null || (stats.realtimeBatteryMs <= 0L && stats.uptimeBatteryMs <= 0L
                && stats.realtimeScreenOffBatteryMs <= 0L && stats.uptimeScreenOffBatteryMs <= 0L
                && stats.wakelocksFull.size() == 0 && stats.wakelocksPartial.size() == 0
                && stats.wakelocksWindow.size() == 0 && stats.wakelocksDraw.size() == 0
                && stats.syncs.size() == 0 && stats.jobs.size() == 0 && stats.sensors.size() == 0
                && stats.pids.size() == 0 && stats.processes.size() == 0 && stats.packages.size() == 0
                && stats.wifiIdleMs <= 0L && stats.wifiRxMs <= 0L && stats.wifiTxMs <= 0L
                && stats.wifiPowerMams <= 0L && stats.bluetoothIdleMs <= 0L && stats.bluetoothRxMs <= 0L
                && stats.bluetoothTxMs <= 0L && stats.bluetoothPowerMams <= 0L && stats.mobileIdleMs <= 0L
                && stats.mobileRxMs <= 0L && stats.mobileTxMs <= 0L && stats.mobilePowerMams <= 0L
                && stats.wifiRunningMs <= 0L && stats.wifiFullLockMs <= 0L && stats.wifiMulticastMs <= 0L
                && stats.otherUserActivityCount <= 0L && stats.buttonUserActivityCount <= 0L
                && stats.touchUserActivityCount <= 0L && stats.mobileRxBytes <= 0L
                && stats.mobileTxBytes <= 0L && stats.wifiRxBytes <= 0L && stats.wifiTxBytes <= 0L
                && stats.bluetoothRxBytes <= 0L && stats.bluetoothTxBytes <= 0L
                && stats.mobileRxPackets <= 0L && stats.mobileTxPackets <= 0L && stats.wifiRxPackets <= 0L
                && stats.wifiTxPackets <= 0L && stats.bluetoothRxPackets <= 0L
                && stats.bluetoothTxPackets <= 0L && stats.userCpuTimeMs <= 0L
                && stats.systemCpuTimeMs <= 0L && stats.cpuPowerMams <= 0L)) {

            return true;

        } else {

            return false;

        }

    }

    /**
     * Builds a message from the process's elapsed CPU time, the caller's flag and the current
     * thread count, each sampled at the moment of the call.
     */
    public static ProcessStatsMessage newProcessStats(boolean flag) {

        ProcessStatsMessage status2Default = ProcessStatsMessage.DEFAULT_INSTANCE;

        GeneratedMessageLite.Builder status2Builder = new StatusBuilder();

        // android.os.Process.getElapsedCpuTime gives the CPU time the process has used, in
        // milliseconds.
        long tempps = android.os.Process.getElapsedCpuTime();

        if ((status2Builder.instance.memoizedState & 0x80000000) == 0) {
            status2Builder.copyOnWrite();
        }
        ((ProcessStatsMessage) status2Builder.instance).c |= 1;
        ((ProcessStatsMessage) status2Builder.instance).d = tempps;

        if ((status2Builder.instance.memoizedState & 0x80000000) == 0) {
            status2Builder.copyOnWrite();
        }
        ((ProcessStatsMessage) status2Builder.instance).c |= 2;
        ((ProcessStatsMessage) status2Builder.instance).e = flag;

        // Thread.activeCount is an estimate over the current thread's group, not an exact count of
        // the whole process.
        int threadStat = Thread.activeCount();

        if ((status2Builder.instance.memoizedState & 0x80000000) == 0) {
            status2Builder.copyOnWrite();
        }
        ((ProcessStatsMessage) status2Builder.instance).c |= 4;
        ((ProcessStatsMessage) status2Builder.instance).f = threadStat;

        return (ProcessStatsMessage) status2Builder.build();

    }

    /**
     * Loads libhwr through the normal library path. If that fails, it copies lib/<primary
     * ABI>/libhwr.so out of the installed APK into the app's files directory and loads it from
     * there. An IOException during the copy ends the method quietly with nothing loaded. An
     * UnsatisfiedLinkError from the final System.load is not caught and reaches the caller.
     */
    public static void loadNativeLibrary(Context context) {

        String path;
        String nativeSourceDir;
        InputStream is;
        OutputStream os;
        ZipFile appZip;
        ZipEntry entry;

        try {

            // Searches the app's native library directories; an UnsatisfiedLinkError is what
            // selects the extraction fallback.
            System.loadLibrary("hwr");

        } catch (UnsatisfiedLinkError ule) {

            // Fall back to extracting the library from the installed APK
            path = context.getFilesDir() + File.separator + "libhwr.so";
            // sourceDir is the path of the installed APK, which can be opened as a zip file.
            nativeSourceDir = context
                    .getApplicationInfo()
                    .sourceDir;

            // Any earlier copy is removed first, so the file loaded below comes from this
            // extraction.
            new File(path).delete();

            is = null;
            os = null;
            appZip = null;

            try {

                // Build.CPU_ABI names only the primary ABI, so only that one directory inside the
                // APK is tried.
                String zipPath = "lib/" + Build.CPU_ABI + "/libhwr.so";

                appZip = new ZipFile(nativeSourceDir);
                entry = appZip.getEntry(zipPath);
                is = new BufferedInputStream(appZip.getInputStream(entry));

                os = new FileOutputStream(path);

                // Copies in 1024-byte chunks. read returns -1 at the end of the entry and may fill
                // less than the buffer, so only len bytes are written each time.
                byte[] cbuf = new byte[1024];

                int len;
                while ((len = is.read(cbuf)) != -1) {
                    os.write(cbuf, 0, len);
                }

                // The output is flushed and closed before System.load, so the library file is
                // fully written when it is loaded.
                os.flush();
                os.close();
                is.close();

                appZip.close();

                // System.load takes an absolute path, which the getFilesDir-based path is.
                System.load(path);

            } catch (IOException ioe) {

                // The copy failed; the method returns without loading anything and without
                // reporting the error.
                return;

            } finally {

                // These run on both paths; on the success path the objects were already closed
                // above.
                WearUtils2.closeQuietly(os);
                WearUtils2.closeQuietly(is);
                WearUtils2.closeQuietly(appZip);

            }

        }

    }

    /**
     * Adapts a Task3 into a ListenableFuture. A TaskFuture wraps the task, and a
     * TaskCompletionHandler holding that future is registered as the task's completion listener.
     */
    public static ListenableFuture wrapTask(Task3 task) {

        TaskFuture future = new TaskFuture(task);

        // directExecutor runs the listener on whichever thread completes the task, with no thread
        // hop.
        task.addOnCompleteListener(MoreExecutors.directExecutor(), new TaskCompletionHandler(future, 2));

        return future;

    }

    /**
     * True only when the calling app is the Google Play services package itself; a null package
     * name compares false.
     */
    public static boolean isGmsPackage(Context cx) {

        return "com.google.android.gms".equals(cx.getPackageName());

    }

    /**
     * Writes one FieldValue into res under key, choosing the DataMap put method by the value's
     * type. Types outside 1 to 15 map to 0 and are read as 1, a byte array, and 14 stores a null
     * string. Nested DataMaps (9) and lists (10) recurse with the same asset list.
     */
    private static void populateBundle(List list, DataMap res, String key, FieldValue fieldValue) {

        int cFieldValueType = toFieldType(fieldValue.type);
        cFieldValueType = cFieldValueType == 0 ? 1 : cFieldValueType;

        if (cFieldValueType != 14) {

            FieldData fieldData = fieldValue.data;

            // A value without data reads the default FieldData instead of a null reference, so
            // every branch below can dereference fieldData.
            fieldData = fieldData == null ? FieldData.DEFAULT_INSTANCE : fieldData;

            if (cFieldValueType == 1) {

                res.putByteArray(key, fieldData.bytesValue.toByteArray());

            } else if (cFieldValueType == 11) {

                // toArray with a zero-length array allocates a String[] of exactly the list's
                // size.
                res.putStringArray(key, (String[]) fieldData.stringArrayValues.toArray(new String[0]));

            } else if (cFieldValueType == 12) {

                // Longs.toArray unboxes into a new long[]; a null element would throw
                // NullPointerException.
                res.putLongArray(key, Longs.toArray(fieldData.longArrayValues));

            } else if (cFieldValueType == 15) {

                res.putFloatArray(key, Floats.toArray(fieldData.floatArrayValues));

            } else if (cFieldValueType == 2) {

                res.putString(key, fieldData.stringValue);

            } else if (cFieldValueType == 3) {

                res.putDouble(key, fieldData.doubleValue);

            } else if (cFieldValueType == 4) {

                res.putFloat(key, fieldData.floatValue);

            } else if (cFieldValueType == 5) {

                res.putLong(key, fieldData.longValue);

            } else if (cFieldValueType == 6) {

                res.putInt(key, fieldData.intValue);

            } else if (cFieldValueType == 7) {

                // The stored byte value is narrowed to byte, keeping its low 8 bits, so a value
                // written by newFieldValue from a Byte comes back unchanged.
                res.putByte(key, (byte) fieldData.byteValue);

            } else if (cFieldValueType == 8) {

                res.putBoolean(key, fieldData.booleanValue);

            } else if (cFieldValueType == 13) {

                // Assets are stored out of band; the proto only keeps their index
                res.putAsset(key, (Asset) list.get((int) fieldData.assetIndex));

            } else if (cFieldValueType == 9) {

                // A nested DataMap is rebuilt entry by entry through the same recursion, so the
                // assets inside it resolve against the same list.
                DataMap baseDataBundle = new DataMap();

                for (DataEntry cur : (Iterable<DataEntry>) fieldData.bundleEntries) {

                    String tempkey = cur.key;
                    FieldValue tempValue = cur.value;

                    tempValue = tempValue == null ? FieldValue.DEFAULT_INSTANCE : tempValue;

                    populateBundle(list, baseDataBundle, tempkey, tempValue);

                }

                res.putDataMap(key, baseDataBundle);

            } else if (cFieldValueType == 10) {

                // The list type comes from FieldValueLists.getUniformListType and decides how
                // every element is read, whatever each element's own type says.
                int typeOfArrayList = FieldValueLists.getUniformListType(key, fieldData.listValues);

                ArrayList fancyAssocArrayList;
                fancyAssocArrayList = new ArrayList<>(fieldData.listValues.size());

                FieldData curFD;
                DataMap nestedBundle;

                for (FieldValue cur : (Iterable<FieldValue>) fieldData.listValues) {

                    cFieldValueType = toFieldType(cur.type);

                    // Since 0 is never 14, this reduces to type != 14, so an element is read
                    // unless it is the null marker.
                    boolean condition =
                            cFieldValueType == 0 || cFieldValueType != 14;

                    if (condition) {

                        // Example: list type 2 with elements of types 2, 14 and 2 gives [s0, null,
                        // s2], and each null keeps its position.
                        if (typeOfArrayList == 9) {

                            nestedBundle = new DataMap();

                            curFD = cur.data;
                            curFD = curFD == null ? FieldData.DEFAULT_INSTANCE : curFD;

                            for (DataEntry tz : (Iterable<DataEntry>) curFD.bundleEntries) {

                                String tzkey = tz.key;
                                FieldValue tzValue = tz.value;

                                tzValue = tzValue == null ? FieldValue.DEFAULT_INSTANCE : tzValue;

                                populateBundle(list, nestedBundle, tzkey, tzValue);

                            }

                            fancyAssocArrayList.add(nestedBundle);

                        } else if (typeOfArrayList == 2) {

                            curFD = cur.data;
                            curFD = curFD == null ? FieldData.DEFAULT_INSTANCE : curFD;

                            fancyAssocArrayList.add(curFD.stringValue);

                        } else if (typeOfArrayList == 6) {

                            curFD = cur.data;
                            curFD = curFD == null ? FieldData.DEFAULT_INSTANCE : curFD;

                            fancyAssocArrayList.add(Integer.valueOf(curFD.intValue));

                        } else {

                            // Reached inside the loop at the first non-null element of a list
                            // whose type is not 9, 2 or 6, including type 14, so such a list fails
                            // before any put below.
                            throw new IllegalArgumentException(
                                    "Unexpected typeOfArrayList: "
                                            + Integer.toString(typeOfArrayList));

                        }

                    } else {

                        // Null markers become null entries, so list indexes match those of the
                        // original ArrayList.
                        fancyAssocArrayList.add(null);

                    }

                }

                if (typeOfArrayList == 14) {

                    // A list holding only nulls is stored as a string list
                    res.putStringArrayList(key, fancyAssocArrayList);

                } else if (typeOfArrayList == 9) {

                    // The raw ArrayList is passed to a typed put method; the elements added in the
                    // loop above match the type that method expects.
                    res.putDataMapArrayList(key, fancyAssocArrayList);

                } else if (typeOfArrayList == 2) {

                    res.putStringArrayList(key, fancyAssocArrayList);

                } else if (typeOfArrayList == 6) {

                    res.putIntegerArrayList(key, fancyAssocArrayList);

                } else {

                    // Reached only when the loop read no element, i.e. an empty list or one
                    // holding only null markers, and the list type is not 14, 9, 2 or 6.
                    throw new IllegalStateException(
                            "Unexpected typeOfArrayList: "
                                    + Integer.toString(typeOfArrayList));

                }

            } else {

                // toFieldType yields 0 to 15, 0 becomes 1, and 14 is handled in the outer else, so
                // every value reaching this chain has a branch above.
                throw new RuntimeException(
                        "populateBundle: unexpected type "
                                + Integer.toString(cFieldValueType));

            }

        } else {

            // Type 14 is the marker newFieldValue writes for a null value; the key is kept, mapped
            // to a null string.
            res.putString(key, null);

        }

    }

    /**
     * Converts one DataMap value into a FieldValue and adds any Asset to list. Supported types are
     * null, String, Integer, Long, Double, Float, Boolean, Byte, byte[], String[], long[],
     * float[], Asset, DataMap and ArrayList. Any other type throws RuntimeException naming the class.
     * Only ArrayList is accepted as a list; other List types fall through to that exception. The
     * type starts as 1 and each branch overwrites it.
     */
    private static FieldValue newFieldValue(List list, Object o) {

        FieldValue result = FieldValue.DEFAULT_INSTANCE;

        GeneratedMessageLite.Builder nestedA1Bldr = new FieldValueBuilder();

        if ((nestedA1Bldr.instance.memoizedState & 0x80000000) == 0) {
            nestedA1Bldr.copyOnWrite();
        }
        ((FieldValue) nestedA1Bldr.instance).type = 1;
        ((FieldValue) nestedA1Bldr.instance).bitField0 |= 1;

        // Null returns early with type 14 and no data attached, so bit 2 stays clear;
        // populateBundle never reads data for type 14.
        if (o == null) {

            if ((nestedA1Bldr.instance.memoizedState & 0x80000000) == 0) {
                nestedA1Bldr.copyOnWrite();
            }
            ((FieldValue) nestedA1Bldr.instance).type = 14;
            ((FieldValue) nestedA1Bldr.instance).bitField0 |= 1;

            return (FieldValue) nestedA1Bldr.build();

        }

        // The FieldData is filled by whichever branch below matches and is attached to the
        // FieldValue only after the type chain.
        FieldData fieldData = FieldData.DEFAULT_INSTANCE;
        FieldDataBuilder nestedA2Bldr = new FieldDataBuilder();

        Object temp = o;

        // Each scalar branch sets exactly one FieldData presence bit, from 1 for bytes up to 256
        // for the asset index. The array and list branches set none and only add to repeated
        // fields.
        if (temp instanceof String) {

            if ((nestedA1Bldr.instance.memoizedState & 0x80000000) == 0) {
                nestedA1Bldr.copyOnWrite();
            }
            ((FieldValue) nestedA1Bldr.instance).type = 2;
            ((FieldValue) nestedA1Bldr.instance).bitField0 |= 1;

            String tmpstring = (String) temp;

            if ((nestedA2Bldr.instance.memoizedState & 0x80000000) == 0) {
                nestedA2Bldr.copyOnWrite();
            }
            ((FieldData) nestedA2Bldr.instance).bitField0 |= 2;
            ((FieldData) nestedA2Bldr.instance).stringValue = tmpstring;

        } else if (temp instanceof Integer) {

            if ((nestedA1Bldr.instance.memoizedState & 0x80000000) == 0) {
                nestedA1Bldr.copyOnWrite();
            }
            ((FieldValue) nestedA1Bldr.instance).type = 6;
            ((FieldValue) nestedA1Bldr.instance).bitField0 |= 1;

            int dtd = (Integer) temp;

            if ((nestedA2Bldr.instance.memoizedState & 0x80000000) == 0) {
                nestedA2Bldr.copyOnWrite();
            }
            ((FieldData) nestedA2Bldr.instance).bitField0 |= 32;
            ((FieldData) nestedA2Bldr.instance).intValue = dtd;

        } else if (temp instanceof Long) {

            if ((nestedA1Bldr.instance.memoizedState & 0x80000000) == 0) {
                nestedA1Bldr.copyOnWrite();
            }
            ((FieldValue) nestedA1Bldr.instance).type = 5;
            ((FieldValue) nestedA1Bldr.instance).bitField0 |= 1;

            long mld = (Long) temp;

            if ((nestedA2Bldr.instance.memoizedState & 0x80000000) == 0) {
                nestedA2Bldr.copyOnWrite();
            }
            ((FieldData) nestedA2Bldr.instance).bitField0 |= 16;
            ((FieldData) nestedA2Bldr.instance).longValue = mld;

        } else if (temp instanceof Double) {

            if ((nestedA1Bldr.instance.memoizedState & 0x80000000) == 0) {
                nestedA1Bldr.copyOnWrite();
            }
            ((FieldValue) nestedA1Bldr.instance).type = 3;
            ((FieldValue) nestedA1Bldr.instance).bitField0 |= 1;

            double nurbs = (Double) temp;

            if ((nestedA2Bldr.instance.memoizedState & 0x80000000) == 0) {
                nestedA2Bldr.copyOnWrite();
            }
            ((FieldData) nestedA2Bldr.instance).bitField0 |= 4;
            ((FieldData) nestedA2Bldr.instance).doubleValue = nurbs;

        } else if (temp instanceof Float) {

            if ((nestedA1Bldr.instance.memoizedState & 0x80000000) == 0) {
                nestedA1Bldr.copyOnWrite();
            }
            ((FieldValue) nestedA1Bldr.instance).type = 4;
            ((FieldValue) nestedA1Bldr.instance).bitField0 |= 1;

            float twtz = (Float) temp;

            if ((nestedA2Bldr.instance.memoizedState & 0x80000000) == 0) {
                nestedA2Bldr.copyOnWrite();
            }
            ((FieldData) nestedA2Bldr.instance).bitField0 |= 8;
            ((FieldData) nestedA2Bldr.instance).floatValue = twtz;

        } else if (temp instanceof Boolean) {

            if ((nestedA1Bldr.instance.memoizedState & 0x80000000) == 0) {
                nestedA1Bldr.copyOnWrite();
            }
            ((FieldValue) nestedA1Bldr.instance).type = 8;
            ((FieldValue) nestedA1Bldr.instance).bitField0 |= 1;

            boolean tilde = (Boolean) temp;

            if ((nestedA2Bldr.instance.memoizedState & 0x80000000) == 0) {
                nestedA2Bldr.copyOnWrite();
            }
            ((FieldData) nestedA2Bldr.instance).bitField0 |= 128;
            ((FieldData) nestedA2Bldr.instance).booleanValue = tilde;

        } else if (temp instanceof Byte) {

            if ((nestedA1Bldr.instance.memoizedState & 0x80000000) == 0) {
                nestedA1Bldr.copyOnWrite();
            }
            ((FieldValue) nestedA1Bldr.instance).type = 7;
            ((FieldValue) nestedA1Bldr.instance).bitField0 |= 1;

            byte bj = (Byte) temp;

            if ((nestedA2Bldr.instance.memoizedState & 0x80000000) == 0) {
                nestedA2Bldr.copyOnWrite();
            }
            ((FieldData) nestedA2Bldr.instance).bitField0 |= 64;
            ((FieldData) nestedA2Bldr.instance).byteValue = bj;

        } else if (temp instanceof byte[]) {

            if ((nestedA1Bldr.instance.memoizedState & 0x80000000) == 0) {
                nestedA1Bldr.copyOnWrite();
            }
            ((FieldValue) nestedA1Bldr.instance).type = 1;
            ((FieldValue) nestedA1Bldr.instance).bitField0 |= 1;

            // ByteString.copyFrom copies the array, so later changes to the caller's array do not
            // reach the message.
            ByteString bmp = ByteString.copyFrom((byte[]) temp);

            if ((nestedA2Bldr.instance.memoizedState & 0x80000000) == 0) {
                nestedA2Bldr.copyOnWrite();
            }
            ((FieldData) nestedA2Bldr.instance).bitField0 |= 1;
            ((FieldData) nestedA2Bldr.instance).bytesValue = bmp;

        } else if (temp instanceof String[]) {

            if ((nestedA1Bldr.instance.memoizedState & 0x80000000) == 0) {
                nestedA1Bldr.copyOnWrite();
            }
            ((FieldValue) nestedA1Bldr.instance).type = 11;
            ((FieldValue) nestedA1Bldr.instance).bitField0 |= 1;

            String[] stringArray = (String[]) temp;

            // The array order becomes the order of the repeated field.
            nestedA2Bldr.addAllStringArrayValues(Arrays.asList(stringArray));

        } else if (temp instanceof long[]) {

            if ((nestedA1Bldr.instance.memoizedState & 0x80000000) == 0) {
                nestedA1Bldr.copyOnWrite();
            }
            ((FieldValue) nestedA1Bldr.instance).type = 12;
            ((FieldValue) nestedA1Bldr.instance).bitField0 |= 1;

            long[] longArray = (long[]) temp;

            // Longs.asList is a view over the long[] that boxes each element as it is read.
            nestedA2Bldr.addAllLongArrayValues(Longs.asList(longArray));

        } else if (temp instanceof float[]) {

            if ((nestedA1Bldr.instance.memoizedState & 0x80000000) == 0) {
                nestedA1Bldr.copyOnWrite();
            }
            ((FieldValue) nestedA1Bldr.instance).type = 15;
            ((FieldValue) nestedA1Bldr.instance).bitField0 |= 1;

            float[] floatArray = (float[]) temp;

            nestedA2Bldr.addAllFloatArrayValues(Floats.asList(floatArray));

        } else if (temp instanceof Asset) {

            if ((nestedA1Bldr.instance.memoizedState & 0x80000000) == 0) {
                nestedA1Bldr.copyOnWrite();
            }
            ((FieldValue) nestedA1Bldr.instance).type = 13;
            ((FieldValue) nestedA1Bldr.instance).bitField0 = 1 | ((FieldValue) nestedA1Bldr.instance).bitField0;

            // The asset goes into the side list; the proto records its position
            list.add((Asset) temp);
            // The position is taken right after the add, so across one toDataItems call the first
            // asset met gets 0, the second 1, and so on, nested levels included.
            int assetPosition = list.size() - 1;

            if ((nestedA2Bldr.instance.memoizedState & 0x80000000) == 0) {
                nestedA2Bldr.copyOnWrite();
            }
            // Widened to long for the message field; populateBundle casts it back to int before
            // the lookup.
            long assetIndex = assetPosition;
            ((FieldData) nestedA2Bldr.instance).bitField0 |= 256;
            ((FieldData) nestedA2Bldr.instance).assetIndex = assetIndex;

        } else if (temp instanceof DataMap) {

            if ((nestedA1Bldr.instance.memoizedState & 0x80000000) == 0) {
                nestedA1Bldr.copyOnWrite();
            }
            ((FieldValue) nestedA1Bldr.instance).type = 9;
            ((FieldValue) nestedA1Bldr.instance).bitField0 |= 1;

            DataMap dm = (DataMap) temp;
            // Nested keys are sorted like the top level, so nested entries and their asset indexes
            // are deterministic as well.
            TreeSet tempkey = new TreeSet<>(dm.keySet());
            DataEntry[] entryArr = new DataEntry[tempkey.size()];

            int entryIndex = 0;
            for (String key : (TreeSet<String>) tempkey) {

                DataEntry containerBaseEntry = DataEntry.DEFAULT_INSTANCE;

                GeneratedMessageLite.Builder queryElement = new DataEntryBuilder();

                if ((queryElement.instance.memoizedState & 0x80000000) == 0) {
                    queryElement.copyOnWrite();
                }
                ((DataEntry) queryElement.instance).bitField0 |= 1;
                ((DataEntry) queryElement.instance).key = key;

                // Recursing before this entry is built means the assets inside the value are
                // appended in key order at this level.
                FieldValue tempContainer = newFieldValue(list, dm.get(key));

                if ((queryElement.instance.memoizedState & 0x80000000) == 0) {
                    queryElement.copyOnWrite();
                }
                ((DataEntry) queryElement.instance).value = tempContainer;
                ((DataEntry) queryElement.instance).bitField0 |= 2;

                entryArr[entryIndex] = (DataEntry) queryElement.build();
                entryIndex += 1;

            }

            List entryList = Arrays.asList(entryArr);

            if ((nestedA2Bldr.instance.memoizedState & 0x80000000) == 0) {
                nestedA2Bldr.copyOnWrite();
            }

            FieldData shadowRoot = (FieldData) nestedA2Bldr.instance;

            Internal.ProtobufList legalityContainer = shadowRoot.bundleEntries;

            // Replace an immutable list with a growable copy before appending
            if (!legalityContainer.isModifiable()) {

                // Growth rule: an immutable list of size n is replaced by a mutable copy with
                // capacity 2n, or 10 when n is 0. Example: 3 existing entries give capacity 6.
                int branchAB = legalityContainer.size();

                shadowRoot.bundleEntries = legalityContainer.mutableCopyWithCapacity(branchAB != 0 ? branchAB + branchAB : 10);

            }

            // Appends the sorted entries in one call; entryArr has exactly one slot per key,
            // filled in key order.
            AbstractMessageLite.Builder.addAll(entryList, shadowRoot.bundleEntries);

        } else if (temp instanceof ArrayList) {

            if ((nestedA1Bldr.instance.memoizedState & 0x80000000) == 0) {
                nestedA1Bldr.copyOnWrite();
            }
            ((FieldValue) nestedA1Bldr.instance).type = 10;
            ((FieldValue) nestedA1Bldr.instance).bitField0 |= 1;

            ArrayList arrayList = (ArrayList) temp;

            int arraySize = arrayList.size();

            // First non-null element, used to report a type mismatch
            Object fSV = null;

            // Type shared by the elements so far; 14 while only nulls were seen
            int tempSubBaseA1 = 14;
            // Element rules: only String, Integer, DataMap and null are allowed, and every non-null
            // element must share the type of the first non-null one. Nulls before that element are
            // accepted. Example: [null, "a", "b"] passes as a string list, while ["a", 5] throws
            // IllegalArgumentException.
            for (int i = 0; i < arraySize; i++) {

                Object currData = arrayList.get(i);

                // Each element is converted first, so an unsupported nested type fails in that
                // recursive call with its own RuntimeException before the checks below run.
                FieldValue tempField = newFieldValue(list, currData);

                int relatedField = tempField.type;

                int typeOfData = toFieldType(relatedField);
                // Accepts only types 14 (null), 2 (String), 6 (Integer) and 9 (DataMap). A built
                // element always carries a type between 1 and 15, so toFieldType never returns 0
                // here.
                if (typeOfData == 0 || typeOfData != 14) {
                    typeOfData = toFieldType(relatedField);
                    if (typeOfData == 0 || typeOfData != 2) {
                        typeOfData = toFieldType(relatedField);
                        if (typeOfData == 0 || typeOfData != 6) {
                            typeOfData = toFieldType(relatedField);
                            if (typeOfData == 0 || typeOfData != 9) {
                                throw new IllegalArgumentException(
                                        "The only ArrayList element types supported by DataBundleUtil are String, Integer, Bundle, and null, but this ArrayList contains a "
                                                .concat(String.valueOf(String.valueOf(currData.getClass()))));
                            }
                        }
                    }
                }

                switchCond:
                {

                    // Trace for [null, 5, 7]: the null keeps the shared type at 14 and passes the
                    // comparison as 14; 5 sets the shared type to 6, records fSV and skips the
                    // comparison; 7 then compares 6 with 6 and passes. Example: [5, "a"] fails at
                    // "a", since 2 differs from 6.
                    if (tempSubBaseA1 == 14) {

                        typeOfData = toFieldType(relatedField);

                        if (typeOfData == 0 || typeOfData != 14) {

                            tempSubBaseA1 = toFieldType(relatedField);
                            if (tempSubBaseA1 == 0) {
                                tempSubBaseA1 = 1;
                            }
                            fSV = currData;
                            break switchCond;

                        }

                        tempSubBaseA1 = 14;

                    }

                    typeOfData = toFieldType(relatedField);
                    if (typeOfData == 0) {
                        typeOfData = 1;
                    }

                    if (typeOfData != tempSubBaseA1) {
                        throw new IllegalArgumentException(
                                "ArrayList elements must all be of the sameclass, but this one contains a "
                                        + String.valueOf(fSV.getClass())
                                        + " and a "
                                        + String.valueOf(currData.getClass()));
                    }

                }

                // Each accepted element, null marker included, is appended in order as its full
                // FieldValue.
                nestedA2Bldr.addListValue(tempField);

            }

        } else {

            // getSimpleName is used, so the message names the class without its package.
            Class valueClass = temp.getClass();
            throw new RuntimeException("newFieldValueFromValue: unexpected value "
                    .concat(String.valueOf(valueClass.getSimpleName())));

        }

        if ((nestedA1Bldr.instance.memoizedState & 0x80000000) == 0) {
            nestedA1Bldr.copyOnWrite();
        }
        // The data message is built and attached last, setting presence bit 2; every non-null
        // input that reaches here gets exactly one data message.
        FieldValue withData = (FieldValue) nestedA1Bldr.instance;
        withData.data = (FieldData) nestedA2Bldr.build();
        withData.bitField0 |= 2;

        return (FieldValue) nestedA1Bldr.build();

    }

    /**
     * Converts the timer map stored under field with TimerStatConverter, or returns an immutable
     * empty list when stats is null or lacks those timers.
     */
    private static List getTimerList(HealthStats stats, int field) {

        List results = null;

        if (stats != null && stats.hasTimers(field)) {

            results = TimerStatConverter.INSTANCE.convertMap(stats.getTimers(field));

        } else {

            results = Collections.emptyList();

        }

        return results;

    }

    public ProtoBundleConverter() {}

    public ProtoBundleConverter(char[] cs) {}

    /**
     * Returns the timer under field as a Timing without an Event. Returns null when stats is null,
     * the key is absent, or timerStatToProto finds count and time both zero.
     */
    private static Timing getTimerOrNull(HealthStats stats, int field) {

        Timing timing;

        if (stats != null && stats.hasTimer(field)) {

            timing = timerStatToProto(null, stats.getTimer(field));

        } else {

            timing = null;

        }

        return timing;

    }

    /**
     * Returns the measurement under field, or 0 when stats is null or lacks it, so callers cannot
     * tell a stored 0 from a missing key.
     */
    public static long getMeasurementOrZero(HealthStats stats, int field) {

        if (stats != null && stats.hasMeasurement(field)) {

            return stats.getMeasurement(field);

        } else {

            return 0L;

        }

    }

    /**
     * Returns the stats map under field, or an immutable empty map when stats is null or lacks it.
     */
    public static Map getStatsMap(HealthStats stats, int field) {

        return stats != null && stats.hasStats(field) ? stats.getStats(field) : Collections.emptyMap();

    }

    /**
     * True when stats is null or all six counters are at or below zero; one positive counter makes
     * it non-empty.
     */
    public static boolean isEmptyPowerStats(Stats stats) {

        return stats == null || (stats.totalBytes <= 0 && stats.totalRequests <= 0 && stats.errors <= 0 && stats.latencySum <= 0 && stats.minLatency <= 0 && stats.maxLatency <= 0);

    }

    /**
     * Keeps 1 through 15 unchanged and maps everything else, including 0 and negatives, to 0.
     * Example: 16 gives 0, which populateBundle then reads as type 1.
     */
    public static int toFieldType(int intValue) {

        switch (intValue) {

            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            case 7:
                return 7;
            case 8:
                return 8;
            case 9:
                return 9;
            case 10:
                return 10;
            case 11:
                return 11;
            case 12:
                return 12;
            case 13:
                return 13;
            case 14:
                return 14;
            case 15:
                return 15;
            default:
                return 0;

        }

    }

    /**
     * && binds tighter than ||, so this means null, or both count and index at or below zero.
     * Example: count 0 with index 3 is not empty.
     */
    public static boolean isEmptyWakeStats(Sample stats) {

        return stats == null || stats.count <= 0 && stats.index <= 0;
    }

}
