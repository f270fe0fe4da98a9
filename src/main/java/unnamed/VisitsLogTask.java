/*
 * Background task that reports the end of a home visit through HomeVisitsLogger. It builds the
 * entry toggles, and when the logger is enabled, under the logger's lock it logs a visit_end
 * event, then assembles a CwSettings message from the toggles, the logger's three event lists, an
 * optional listener message and an optional initial level, and sends it with a level of 4 or 5.
 * The events and reportedEvents lists are cleared afterwards; streamletEvents is left as it was.
 */
package unnamed;

import com.google.protobuf.AbstractMessageLite;

import com.google.protobuf.Internal;

import com.google.protobuf.GeneratedMessageLite;

final class VisitsLogTask extends NamedRunnable {
    final HomeVisitsLogger logger;
    final EntryTogglesBuilder state;

    public VisitsLogTask(HomeVisitsLogger homeVisitsLogger, EntryTogglesBuilder entryTogglesBuilder) {
        super("HomeVisitsLogger");
        this.logger = homeVisitsLogger;
        this.state = entryTogglesBuilder;
    }

    @Override
    public final void run() {
        HomeVisitsLogger homeVisitsLogger = this.logger;
        // The toggles are built before the enabled check, so the builder is read even when nothing
        // is sent.
        EntryToggles entryToggles = (EntryToggles) this.state.build();
        if (homeVisitsLogger.isEnabled()) {
            // Holding the logger's lock keeps the lists from changing between being copied and
            // being cleared, for any code that synchronizes on the same lock.
            synchronized (homeVisitsLogger.lock) {
                EntryConfig entryConfig = EntryConfig.DEFAULT_INSTANCE;
                EntryDetailsBuilder entryDetailsBuilder = new EntryDetailsBuilder();
                // copyOnWrite runs whenever the top bit of the instance's memoizedState is clear;
                // every write to a builder below keeps this guard so fields are set on the
                // instance copyOnWrite leaves in place.
                if ((entryDetailsBuilder.instance.memoizedState & Integer.MIN_VALUE) == 0) {
                    entryDetailsBuilder.copyOnWrite();
                }
                EntryConfig entryConfig2 = (EntryConfig) entryDetailsBuilder.instance;
                entryConfig2.bitField0_ |= 128;
                entryConfig2.eventName = "visit_end";
                homeVisitsLogger.logEvent(entryDetailsBuilder);
                CwSettings cwSettings = CwSettings.DEFAULT_INSTANCE;
                CwSettingsBuilder componentListBuilder = new CwSettingsBuilder();
                if ((componentListBuilder.instance.memoizedState & Integer.MIN_VALUE) == 0) {
                    componentListBuilder.copyOnWrite();
                }
                CwSettings cwSettings2 = (CwSettings) componentListBuilder.instance;
                // getClass throws NullPointerException when the toggles are null, before the field
                // is assigned.
                entryToggles.getClass();
                cwSettings2.intentConfig = entryToggles;
                cwSettings2.bitField0 |= 128;
                if ((componentListBuilder.instance.memoizedState & Integer.MIN_VALUE) == 0) {
                    componentListBuilder.copyOnWrite();
                }
                CwSettings cwSettings3 = (CwSettings) componentListBuilder.instance;
                Internal.ProtobufList eventList = cwSettings3.componentList;
                if (!eventList.isModifiable()) {
                    int size = eventList.size();
                    // A repeated field that is not modifiable is replaced by a mutable copy before
                    // addAll: capacity 10 when empty, else double the size, so 3 elements give
                    // capacity 6.
                    cwSettings3.componentList = eventList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
                }
                // componentList receives the logger's events here and its streamletEvents further
                // down, so it ends with both lists in that order; cardList gets reportedEvents.
                AbstractMessageLite.Builder.addAll(homeVisitsLogger.events, cwSettings3.componentList);
                if ((componentListBuilder.instance.memoizedState & Integer.MIN_VALUE) == 0) {
                    componentListBuilder.copyOnWrite();
                }
                CwSettings cwSettings4 = (CwSettings) componentListBuilder.instance;
                Internal.ProtobufList cardList = cwSettings4.cardList;
                if (!cardList.isModifiable()) {
                    int size2 = cardList.size();
                    cwSettings4.cardList = cardList.mutableCopyWithCapacity(size2 == 0 ? 10 : size2 + size2);
                }
                AbstractMessageLite.Builder.addAll(homeVisitsLogger.reportedEvents, cwSettings4.cardList);
                if ((componentListBuilder.instance.memoizedState & Integer.MIN_VALUE) == 0) {
                    componentListBuilder.copyOnWrite();
                }
                CwSettings cwSettings5 = (CwSettings) componentListBuilder.instance;
                Internal.ProtobufList componentList = cwSettings5.componentList;
                if (!componentList.isModifiable()) {
                    int size3 = componentList.size();
                    cwSettings5.componentList = componentList.mutableCopyWithCapacity(size3 == 0 ? 10 : size3 + size3);
                }
                AbstractMessageLite.Builder.addAll(homeVisitsLogger.streamletEvents, cwSettings5.componentList);
                GeneratedMessageLite.Builder detailBuilder = homeVisitsLogger.listener;
                // With no listener builder the retry field stays unset.
                if (detailBuilder != null) {
                    if ((componentListBuilder.instance.memoizedState & Integer.MIN_VALUE) == 0) {
                        componentListBuilder.copyOnWrite();
                    }
                    CwSettings cwSettings6 = (CwSettings) componentListBuilder.instance;
                    RangeInfo rangeInfo = (RangeInfo) detailBuilder.build();
                    rangeInfo.getClass();
                    cwSettings6.retryConfig = rangeInfo;
                    cwSettings6.bitField0 |= 2048;
                }
                // A negative initialLevel skips the level reading; 0 or more is sent with type 2.
                if (homeVisitsLogger.initialLevel >= 0.0f) {
                    LevelReading levelReading = LevelReading.DEFAULT_INSTANCE;
                    GeneratedMessageLite.Builder levelBuilder = new LevelReadingBuilder();
                    float f = homeVisitsLogger.initialLevel;
                    if ((levelBuilder.instance.memoizedState & Integer.MIN_VALUE) == 0) {
                        levelBuilder.copyOnWrite();
                    }
                    LevelReading levelReading2 = (LevelReading) levelBuilder.instance;
                    levelReading2.bitField0 |= 2;
                    levelReading2.value = f;
                    if ((levelBuilder.instance.memoizedState & Integer.MIN_VALUE) == 0) {
                        levelBuilder.copyOnWrite();
                    }
                    LevelReading levelReading3 = (LevelReading) levelBuilder.instance;
                    levelReading3.type = 2;
                    levelReading3.bitField0 |= 1;
                    if ((componentListBuilder.instance.memoizedState & Integer.MIN_VALUE) == 0) {
                        componentListBuilder.copyOnWrite();
                    }
                    CwSettings cwSettings7 = (CwSettings) componentListBuilder.instance;
                    LevelReading levelReading4 = (LevelReading) levelBuilder.build();
                    levelReading4.getClass();
                    cwSettings7.debugConfig = levelReading4;
                    cwSettings7.bitField0 |= 8388608;
                }
                // The send level is 4 only when mask 4 is set in the toggles' bitField0 and
                // enabled_ is true; otherwise it stays 5.
                int i = 5;
                if ((entryToggles.bitField0 & 4) != 0 && entryToggles.enabled_) {
                    i = 4;
                }
                homeVisitsLogger.metricsLogger.sendEvent(componentListBuilder, i);
                // addAll copied the entries into the message lists, so clearing the logger's lists
                // here does not change what was sent.
                homeVisitsLogger.events.clear();
                homeVisitsLogger.reportedEvents.clear();
            }
        }
    }
}
