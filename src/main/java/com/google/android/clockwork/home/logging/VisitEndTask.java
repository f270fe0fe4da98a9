/*
 * Runs on the executor after a visit ends, builds one CwEvent from the UX log and everything
 * HomeVisitsLogger collected, and sends it through that logger's event logger. While holding the
 * logger's lock it appends a "visit_end" streamlet event and copies the five per-visit lists into
 * repeated fields. It may also attach the smart-illuminate log, a starting battery reading and
 * GServices flags that differ from their defaults, then picks the touch or no-touch event type and
 * clears the lists. addAllCheckingNulls does the null-checked bulk append used for most of these
 * repeated fields.
 */
package com.google.android.clockwork.home.logging;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.host.GservicesValueHolder;
import com.google.common.logging.Cw$CwBatteryInfo;
import com.google.common.logging.Cw$CwBatteryInfo$BatterySessionEvent;
import com.google.common.logging.Cw$CwEvent;
import com.google.common.logging.Cw$CwGServicesFlag;
import com.google.common.logging.Cw$CwGServicesFlag$Builder;
import com.google.common.logging.Cw$CwStreamletLog;
import com.google.common.logging.Cw$CwStreamletLog$Builder;
import com.google.common.logging.Cw$CwUxLog;
import com.google.common.logging.CwClientEvents$ClientEvent$Type;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.PrimitiveNonBoxingCollection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Simple runnable that puts all the logs together and emits it in the background.
 */
final class VisitEndTask extends AbstractCwRunnable {
    /**
     * Source of the lock, the collected lists and the event logger this task uses.
     */
    private final HomeVisitsLogger homeVisitsLogger;
    /**
     * Builder of the UX summary; it is built only when the task runs.
     */
    private final GeneratedMessageLite.Builder uxLog;

    /**
     * The name goes to AbstractCwRunnable; the builder is kept as passed, not copied.
     */
    VisitEndTask(HomeVisitsLogger homeVisitsLogger, String name, GeneratedMessageLite.Builder cwUxLog) {
        super(name);
        this.homeVisitsLogger = homeVisitsLogger;
        this.uxLog = cwUxLog;
    }

    @Override
    public final void run() {
        HomeVisitsLogger cardVisitsLogger = this.homeVisitsLogger;
        // Built before the enabled check; when logging is off the method returns without clearing
        // the logger's lists.
        Cw$CwUxLog uxLog = (Cw$CwUxLog) this.uxLog.build();
        if (!cardVisitsLogger.isLoggingEnabled()) {
            return;
        }

        // Taking the logger's lock keeps list reads and the final clears consistent with
        // HomeVisitsLogger's writers; the nested logStreamletVisitEvent call re-enters this
        // monitor, which Java allows.
        synchronized (cardVisitsLogger.lock) {
            // Appended before streamletEvents is copied below, so "visit_end" is part of the
            // emitted event.
            cardVisitsLogger.logStreamletVisitEvent
                    (((Cw$CwStreamletLog$Builder) Cw$CwStreamletLog.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(5, null))
                            .setUserActionEvent("visit_end"));

            // A fresh CwEvent builder that every following section writes into through
            // copyOnWrite.
            GeneratedMessageLite.Builder cwEventBuilder = (GeneratedMessageLite.Builder) Cw$CwEvent.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(5, null);
            cwEventBuilder.copyOnWrite();
            Cw$CwEvent cwEvent = (Cw$CwEvent) cwEventBuilder.instance;
            // The UX log is mandatory; it is stored and flagged present on the event.
            if (uxLog == null) {
                throw new NullPointerException();
            }
            cwEvent.uxLog_ = uxLog;
            cwEvent.bitField0_ |= 64;

            List voiceSessionList = cardVisitsLogger.voiceSessionList;
            cwEventBuilder.copyOnWrite();
            Cw$CwEvent cwEvent2 = (Cw$CwEvent) cwEventBuilder.instance;
            // A repeated field that cannot be modified is replaced by a mutable copy before
            // appending. Capacity is 10 when it is empty, otherwise twice its size; for example 3
            // elements give capacity 6.
            if (!cwEvent2.voiceSessionLog_.isModifiable()) {
                Internal.ProtobufList protobufList = cwEvent2.voiceSessionLog_;
                int size = protobufList.size();
                cwEvent2.voiceSessionLog_ = protobufList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
            }
            // Any null element in the voice list throws here and rolls back what this call added.
            addAllCheckingNulls(voiceSessionList, cwEvent2.voiceSessionLog_);

            // Includes the "visit_end" event appended above.
            List list2 = cardVisitsLogger.streamletEvents;
            cwEventBuilder.copyOnWrite();
            Cw$CwEvent cwEvent3 = (Cw$CwEvent) cwEventBuilder.instance;
            if (!cwEvent3.streamletLog_.isModifiable()) {
                Internal.ProtobufList protobufList2 = cwEvent3.streamletLog_;
                int size2 = protobufList2.size();
                cwEvent3.streamletLog_ = protobufList2.mutableCopyWithCapacity(size2 == 0 ? 10 : size2 + size2);
            }
            addAllCheckingNulls(list2, cwEvent3.streamletLog_);

            // Same pattern for the weather, launcher and wrist-gesture lists: ensure the repeated
            // field is mutable, then append with null checks.
            List list3 = cardVisitsLogger.weatherSessionList;
            cwEventBuilder.copyOnWrite();
            Cw$CwEvent cwEvent4 = (Cw$CwEvent) cwEventBuilder.instance;
            if (!cwEvent4.weatherAppLog_.isModifiable()) {
                Internal.ProtobufList protobufList3 = cwEvent4.weatherAppLog_;
                int size3 = protobufList3.size();
                cwEvent4.weatherAppLog_ = protobufList3.mutableCopyWithCapacity(size3 == 0 ? 10 : size3 + size3);
            }
            addAllCheckingNulls(list3, cwEvent4.weatherAppLog_);

            List list4 = cardVisitsLogger.launcherSessionList;
            cwEventBuilder.copyOnWrite();
            Cw$CwEvent cwEvent5 = (Cw$CwEvent) cwEventBuilder.instance;
            if (!cwEvent5.launcherLog_.isModifiable()) {
                Internal.ProtobufList protobufList4 = cwEvent5.launcherLog_;
                int size4 = protobufList4.size();
                cwEvent5.launcherLog_ = protobufList4.mutableCopyWithCapacity(size4 == 0 ? 10 : size4 + size4);
            }
            addAllCheckingNulls(list4, cwEvent5.launcherLog_);

            List list5 = cardVisitsLogger.homeWristGestureLogList;
            cwEventBuilder.copyOnWrite();
            Cw$CwEvent cwEvent6 = (Cw$CwEvent) cwEventBuilder.instance;
            if (!cwEvent6.homeWristGestureLog_.isModifiable()) {
                Internal.ProtobufList protobufList5 = cwEvent6.homeWristGestureLog_;
                int size5 = protobufList5.size();
                cwEvent6.homeWristGestureLog_ = protobufList5.mutableCopyWithCapacity(size5 == 0 ? 10 : size5 + size5);
            }
            addAllCheckingNulls(list5, cwEvent6.homeWristGestureLog_);

            // Read but not reset here, so a builder left set is attached to every later emitted
            // visit as well.
            GeneratedMessageLite.Builder cwHomeSmartIlluminateLog = cardVisitsLogger.homeSmartIlluminateLog;
            if (cwHomeSmartIlluminateLog != null) {
                cwEventBuilder.copyOnWrite();
                Cw$CwEvent.access$6900$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78EQCCDNMQBR7DTNMER355THMURBDDTN2UR3FCTJMIRJ75T1NE923ET46URB5ADMM2SJK95M6OTBDD5N62T359HNME922ELKMOP35E8TIILG_0((Cw$CwEvent) cwEventBuilder.instance,
                        cwHomeSmartIlluminateLog);
            }

            // Battery info is added only when startVisit captured a reading; the initial -1 skips
            // it.
            if (cardVisitsLogger.startingBatteryPercentage >= 0.0f) {
                GeneratedMessageLite.Builder cwBatteryInfoBuilder = ((GeneratedMessageLite.Builder) Cw$CwBatteryInfo.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(5, null));
                float startingBatteryPercentage = cardVisitsLogger.startingBatteryPercentage;
                cwBatteryInfoBuilder.copyOnWrite();
                Cw$CwBatteryInfo cwBatteryInfo = (Cw$CwBatteryInfo) cwBatteryInfoBuilder.instance;
                cwBatteryInfo.bitField0_ |= 2;
                cwBatteryInfo.batteryPercentage_ = startingBatteryPercentage;

                // Reports the captured percentage as the START session event of the battery info.
                Cw$CwBatteryInfo$BatterySessionEvent start = Cw$CwBatteryInfo$BatterySessionEvent.START;
                cwBatteryInfoBuilder.copyOnWrite();
                Cw$CwBatteryInfo cwBatteryInfo2 = (Cw$CwBatteryInfo) cwBatteryInfoBuilder.instance;
                if (start == null) {
                    throw new NullPointerException();
                }
                cwBatteryInfo2.bitField0_ |= 1;
                cwBatteryInfo2.sessionEvent_ = start.value;
                cwEventBuilder.copyOnWrite();
                Cw$CwEvent.access$16200$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78EQCCDNMQBR7DTNMER355THMURBDDTN2UR3FCTJMIRJ75T1NE923ET162T3KCLP7IIBECPNI8GJLD5M68PBI7CKLC___0((Cw$CwEvent) cwEventBuilder.instance,
                        cwBatteryInfoBuilder);
            }

            // GServices flags that differ from their defaults are attached only to visits with voice sessions.
            if (!cardVisitsLogger.voiceSessionList.isEmpty()) {
                // Collects one flag message for each GServices value, of any type, that differs
                // from its default.
                ArrayList gservicesFlags = new ArrayList();
                // Each entry copies the holder's key and its retrieved string; a null string
                // throws, and that leaves the logger's lists uncleared because the clears below
                // are never reached.
                for (GservicesValueHolder stringHolder : (List<GservicesValueHolder>) GKeys.stringValues) {
                    if (stringHolder.isDifferentFromDefault()) {
                        Cw$CwGServicesFlag$Builder stringFlagBuilder = ((Cw$CwGServicesFlag$Builder)
                                Cw$CwGServicesFlag.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(5, null));

                        stringFlagBuilder.setKey(stringHolder.key);

                        String stringValue = (String) stringHolder.gservicesValue.retrieve();
                        stringFlagBuilder.copyOnWrite();
                        Cw$CwGServicesFlag stringFlag = (Cw$CwGServicesFlag) stringFlagBuilder.instance;
                        if (stringValue == null) {
                            throw new NullPointerException();
                        }
                        stringFlag.bitField0_ |= 2;
                        stringFlag.stringValue_ = stringValue;
                        gservicesFlags.add(stringFlagBuilder.build());
                    }
                }
                // The retrieved value is unboxed from Integer, so a null value would throw during
                // unboxing.
                for (GservicesValueHolder integerHolder : (List<GservicesValueHolder>) GKeys.integerValues) {
                    if (integerHolder.isDifferentFromDefault()) {
                        Cw$CwGServicesFlag$Builder integerFlagBuilder = ((Cw$CwGServicesFlag$Builder)
                                Cw$CwGServicesFlag.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(5, null));
                        integerFlagBuilder.setKey(integerHolder.key);
                        int integerValue = (Integer) integerHolder.gservicesValue.retrieve();
                        integerFlagBuilder.copyOnWrite();
                        Cw$CwGServicesFlag integerFlag = (Cw$CwGServicesFlag) integerFlagBuilder.instance;
                        integerFlag.bitField0_ |= 16;
                        integerFlag.integerValue_ = integerValue;
                        gservicesFlags.add(integerFlagBuilder.build());
                    }
                }
                // Float-valued flags follow the same pattern with their own presence bit.
                for (GservicesValueHolder floatHolder : (List<GservicesValueHolder>) GKeys.floatValues) {
                    if (floatHolder.isDifferentFromDefault()) {
                        Cw$CwGServicesFlag$Builder floatFlagBuilder = ((Cw$CwGServicesFlag$Builder)
                                Cw$CwGServicesFlag.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(5, null));

                        floatFlagBuilder.setKey(floatHolder.key);

                        float floatValue = (Float) floatHolder.gservicesValue.retrieve();
                        floatFlagBuilder.copyOnWrite();
                        Cw$CwGServicesFlag floatFlag = (Cw$CwGServicesFlag) floatFlagBuilder.instance;
                        floatFlag.bitField0_ |= 8;
                        floatFlag.floatValue_ = floatValue;
                        gservicesFlags.add(floatFlagBuilder.build());
                    }
                }
                // Boolean-valued flags follow the same pattern with their own presence bit.
                for (GservicesValueHolder booleanHolder : (List<GservicesValueHolder>) GKeys.booleanValues) {
                    if (booleanHolder.isDifferentFromDefault()) {
                        Cw$CwGServicesFlag$Builder booleanFlagBuilder = ((Cw$CwGServicesFlag$Builder)
                                Cw$CwGServicesFlag.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(5, null));

                        booleanFlagBuilder.setKey(booleanHolder.key);

                        boolean booleanValue = (Boolean) booleanHolder.gservicesValue.retrieve();
                        booleanFlagBuilder.copyOnWrite();
                        Cw$CwGServicesFlag booleanFlag = (Cw$CwGServicesFlag) booleanFlagBuilder.instance;
                        booleanFlag.bitField0_ |= 4;
                        booleanFlag.booleanValue_ = booleanValue;
                        gservicesFlags.add(booleanFlagBuilder.build());
                    }
                }
                // Long-valued flags follow the same pattern with their own presence bit.
                for (GservicesValueHolder longHolder : (List<GservicesValueHolder>) GKeys.longValues) {
                    if (longHolder.isDifferentFromDefault()) {
                        Cw$CwGServicesFlag$Builder longFlagBuilder = ((Cw$CwGServicesFlag$Builder)
                                Cw$CwGServicesFlag.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(5, null));

                        longFlagBuilder.setKey(longHolder.key);

                        long longValue = (Long) longHolder.gservicesValue.retrieve();
                        longFlagBuilder.copyOnWrite();
                        Cw$CwGServicesFlag longFlag = (Cw$CwGServicesFlag) longFlagBuilder.instance;
                        longFlag.bitField0_ |= 32;
                        longFlag.longValue_ = longValue;
                        gservicesFlags.add(longFlagBuilder.build());
                    }
                }

                // The gservicesFlags repeated field is made mutable with the same 10-or-double
                // capacity rule as the lists above.
                cwEventBuilder.copyOnWrite();
                Cw$CwEvent cwEvent7 = (Cw$CwEvent) cwEventBuilder.instance;
                if (!cwEvent7.gservicesFlags_.isModifiable()) {
                    Internal.ProtobufList protobufList7 = cwEvent7.gservicesFlags_;
                    int size = protobufList7.size();
                    cwEvent7.gservicesFlags_ = protobufList7.mutableCopyWithCapacity
                            (size == 0 ? 10 : size + size);
                }

                // Inline form of addAllCheckingNulls for the flags. gservicesFlags is a plain
                // ArrayList, so neither the LazyStringList nor the PrimitiveNonBoxingCollection
                // branch applies and the final branch runs.
                List gservicesFlags_ = cwEvent7.gservicesFlags_;
                Internal.checkNotNull(gservicesFlags);
                if (gservicesFlags instanceof LazyStringList) {
                    List underlyingElements = ((LazyStringList) gservicesFlags).getUnderlyingElements();
                    LazyStringList lazyStringList = (LazyStringList) gservicesFlags_;
                    int size = gservicesFlags_.size();
                    for (Object next : underlyingElements) {
                        if (next == null) {
                            int size2 = lazyStringList.size();
                            String message = new StringBuilder(37).append("Element at index ").append(size2 - size).append(" is null.").toString();
                            for (int i = lazyStringList.size() - 1; i >= size; i--) {
                                lazyStringList.remove(i);
                            }
                            throw new NullPointerException(message);
                        }
                        if (!(next instanceof ByteString)) {
                            lazyStringList.add((String) next);
                        } else {
                            lazyStringList.add((ByteString) next);
                        }

                    }
                } else if (gservicesFlags instanceof PrimitiveNonBoxingCollection) {
                    gservicesFlags_.addAll((Collection) gservicesFlags);
                } else {
                    // Pre-sizes the target when it is an ArrayList so the appends do not resize
                    // repeatedly.
                    if (gservicesFlags_ instanceof ArrayList) {
                        ((ArrayList)gservicesFlags_).ensureCapacity(gservicesFlags_.size() + ((Collection)gservicesFlags).size());
                    }
                    int size3 = gservicesFlags_.size();

                    // Each built flag is appended in turn, in the order the loops above added
                    // them: string, integer, float, boolean, long.
                    for (Object next2 : gservicesFlags) {
                        if (next2 == null) {
                            int size4 = gservicesFlags_.size();
                            String message = new StringBuilder(37).append("Element at index ").append(size4 - size3).append(" is null.").toString();
                            for (int i2 = gservicesFlags_.size() - 1; i2 >= size3; i2--) {
                                gservicesFlags_.remove(i2);
                            }
                            throw new NullPointerException(message);
                        }
                        gservicesFlags_.add(next2);
                    }
                }
            }

            // HOME_VISIT_TOUCH only when the touched field is both present and true. For example,
            // touched set to false, or never set, gives HOME_VISIT_NO_TOUCH.
            CwClientEvents$ClientEvent$Type clientEventType = (uxLog.bitField0_ & 4) == 4 && uxLog.touched_ ? CwClientEvents$ClientEvent$Type.HOME_VISIT_TOUCH : CwClientEvents$ClientEvent$Type.HOME_VISIT_NO_TOUCH;
            // The event is handed over as a builder together with the chosen type.
            cardVisitsLogger.cwEventLogger.logEvent$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78922ELKMOP35E8TKOORFDKNMERRFCTM6ABR3DTMMQRRE5TM6UPR7D5N6EBQ3ET1MOQB5DPQ4ATJ5DPQ76923DHKMARJK8LR6ARJK4HA7IS357CKLC___0(cwEventBuilder, clientEventType);

            // Clearing after logging starts the next visit with empty lists; the smart-illuminate
            // builder and battery fields are not reset here.
            cardVisitsLogger.streamletEvents.clear();
            cardVisitsLogger.weatherSessionList.clear();
            cardVisitsLogger.voiceSessionList.clear();
            cardVisitsLogger.launcherSessionList.clear();
            cardVisitsLogger.homeWristGestureLogList.clear();
        }
    }

    /**
     * Appends all values to the repeated field, rejecting null elements and rolling back
     * the elements added so far when one is found.
     */
    private static void addAllCheckingNulls(Iterable values, List list) {
        // A null values argument throws from Internal.checkNotNull before the list is touched.
        Internal.checkNotNull(values);
        // For lazy string lists the underlying elements are copied as String or ByteString, so raw
        // bytes are not converted; the target must also be a LazyStringList or the cast fails.
        if (values instanceof LazyStringList) {
            List underlyingElements = ((LazyStringList) values).getUnderlyingElements();
            LazyStringList lazyStringList = (LazyStringList) list;
            int size = list.size();
            for (Object next : underlyingElements) {
                if (next == null) {
                    int size2 = lazyStringList.size();
                    // The index counts elements this call already added. Example: the target had
                    // 4, 2 were added, then a null arrives, giving "Element at index 2 is null.";
                    // indices 5 and 4 are then removed to restore the size of 4.
                    String message = new StringBuilder(37).append("Element at index ").append(size2 - size).append(" is null.").toString();
                    for (int i = lazyStringList.size() - 1; i >= size; i--) {
                        lazyStringList.remove(i);
                    }
                    throw new NullPointerException(message);
                }
                if (!(next instanceof ByteString)) {
                    lazyStringList.add((String) next);
                } else {
                    lazyStringList.add((ByteString) next);
                }
            }
        } else if (values instanceof PrimitiveNonBoxingCollection) {
            // Primitive non-boxing collections are appended in one addAll without the per-element
            // null check.
            list.addAll((Collection) values);
        } else {
            // Pre-sizes only when the target is an ArrayList and the size of values is known as a
            // Collection.
            if (list instanceof ArrayList && values instanceof Collection) {
                ((ArrayList) list).ensureCapacity(list.size() + ((Collection) values).size());
            }
            // The starting size marks where rollback stops if a null element is found.
            int size = list.size();
            for (Object next : values) {
                if (next == null) {
                    int size2 = list.size();
                    String message = new StringBuilder(37).append("Element at index ").append(size2 - size).append(" is null.").toString();
                    for (int i = list.size() - 1; i >= size; i--) {
                        list.remove(i);
                    }
                    throw new NullPointerException(message);
                }
                list.add(next);
            }
        }
    }
}
