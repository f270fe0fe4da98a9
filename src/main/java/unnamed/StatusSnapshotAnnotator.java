/*
 * Adds one status field to a snapshot entry builder, chosen by the type fixed at construction.
 * Type 0 records the count of "com.google" accounts, and type 1 whether the notification collector
 * is active. Type 2 records each watch-face complication's type and provider, and any other type
 * the number of configured Wi-Fi networks. Each case builds a small protobuf-lite message, stores
 * it in the entry's EntryRecord and sets that field's presence bit. A type paired with a different
 * kind of source fails with ClassCastException in accept.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import android.accounts.AccountManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;

import java.util.List;
import com.google.common.base.Preconditions;

public final class StatusSnapshotAnnotator implements SnapshotMessageConsumer {
    /**
     * Selects the branch in accept: 0, 1 and 2 have their own cases, and every other value takes
     * the Wi-Fi branch.
     */
    private final int type;
    /**
     * Held as Object and cast in accept to the class its type expects.
     */
    private final Object source;

    public StatusSnapshotAnnotator(AccountManager source, int type) {
        this.type = type;
        // Three constructors reject a null source here; the Provider3 constructor does not.
        Preconditions.checkNotNull(source);
        this.source = source;
    }

    public StatusSnapshotAnnotator(WifiManager source, int type) {
        this.type = type;
        Preconditions.checkNotNull(source);
        this.source = source;
    }

    public StatusSnapshotAnnotator(ComplicationController source, int type) {
        this.type = type;
        Preconditions.checkNotNull(source);
        this.source = source;
    }

    /**
     * Without a null check, a null provider fails only when accept runs case 1.
     */
    public StatusSnapshotAnnotator(Provider3 source, int type) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final void accept(Object entry) {
        int i = 0;
        switch (this.type) {
            case 0: {
                // Only accounts of type "com.google" are counted; none gives 0.
                int width = ((AccountManager)this.source).getAccountsByType("com.google").length;
                SizeInfo defaultInstance = SizeInfo.DEFAULT_INSTANCE;
                GeneratedMessageLite.Builder value = new SizeInfoBuilder();
                // copyOnWrite runs before the first write unless the sign bit of memoizedState is
                // already set. Every write below repeats this check, so a builder's message is
                // never changed without it.
                if ((value.instance.memoizedState & 0x80000000) == 0x0) {
                    value.copyOnWrite();
                }
                SizeInfo name = (SizeInfo) value.instance;
                // width holds the presence bits here; OR with 0x1 marks height as set and keeps
                // any other bits.
                name.width = 0x1 | name.width;
                name.height = width;
                GeneratedMessageLite.Builder entryBuilder = (GeneratedMessageLite.Builder) entry;
                if ((entryBuilder.instance.memoizedState & 0x80000000) == 0x0) {
                    entryBuilder.copyOnWrite();
                }
                // The entry must be both a GeneratedMessageLite.Builder and a ConfigSourceBuilder
                // whose instance is an EntryRecord; anything else throws ClassCastException.
                EntryRecord record = (EntryRecord) ((ConfigSourceBuilder) entry).instance;
                SizeInfo built = (SizeInfo) value.build();
                EntryRecord recordDefault = EntryRecord.DEFAULT_INSTANCE;
                // getClass acts as the null check; it would throw NullPointerException before a
                // null message is stored.
                built.getClass();
                record.size = built;
                // Bit 0x2 of bitField0_ marks the size field as present.
                record.bitField0_ |= 0x2;
                return;
            }
            case 1: {
                FlagRecord2 defaultInstance = FlagRecord2.DEFAULT_INSTANCE;
                GeneratedMessageLite.Builder value = new FlagRecordBuilder2();
                // The provider is queried on every accept, not at construction.
                Object collector = ((Provider3) this.source).get();
                // In the launcher the stream backend stands for the collector: active while its
                // notification listener is connected.
                boolean active = collector instanceof NotificationCollector
                        ? ((NotificationCollector) collector).active
                        : ((com.google.android.clockwork.stream.StreamBackendInitializer) collector).isNotificationListenerConnected();
                if ((value.instance.memoizedState & 0x80000000) == 0x0) {
                    value.copyOnWrite();
                }
                FlagRecord2 name = (FlagRecord2) value.instance;
                // id holds the presence bits; 0x1 marks enabled as set.
                name.id = 0x1 | name.id;
                name.enabled = active;
                GeneratedMessageLite.Builder entryBuilder = (GeneratedMessageLite.Builder) entry;
                if ((entryBuilder.instance.memoizedState & 0x80000000) == 0x0) {
                    entryBuilder.copyOnWrite();
                }
                EntryRecord record = (EntryRecord) ((ConfigSourceBuilder) entry).instance;
                FlagRecord2 built = (FlagRecord2) value.build();
                EntryRecord recordDefault = EntryRecord.DEFAULT_INSTANCE;
                built.getClass();
                record.flag = built;
                // Bit 0x80 marks the flag field as present.
                record.bitField0_ |= 0x80;
                return;
            }
            case 2: {
                // Each watch-face config becomes one NamedValue2; an empty list still stores an
                // empty ValueList and sets its bit.
                List value = ((ComplicationController)this.source).getWatchFaces();
                final ValueList defaultInstance2 = ValueList.DEFAULT_INSTANCE;
                final GeneratedMessageLite.Builder messageBuilder = new ValueListBuilder();
                int size = value.size();
                for (; i < size; i++) {
                    final ComplicationConfig complicationConfig = (ComplicationConfig)value.get(i);
                    final NamedValue2 defaultInstance3 = NamedValue2.DEFAULT_INSTANCE;
                    final GeneratedMessageLite.Builder messageBuilder2 = new NamedValueBuilder2();
                    // The provider type is mapped to a ComplicationType, and that enum's number is
                    // what gets stored.
                    ComplicationType complicationType = ComplicationTypeMapper.fromProviderType(complicationConfig.getType());
                    if ((messageBuilder2.instance.memoizedState & 0x80000000) == 0x0) {
                        messageBuilder2.copyOnWrite();
                    }
                    NamedValue2 complicationConfig2 = (NamedValue2) messageBuilder2.instance;
                    complicationConfig2.value = complicationType.number;
                    // Bit 0x2 marks value as set; bit 0x1 for name is set only when a provider
                    // exists, so a config without one carries only its type.
                    complicationConfig2.id |= 0x2;
                    if (complicationConfig.getProvider() != null) {
                        // flattenToShortString gives the ComponentName's compact package/class
                        // form.
                        String name = complicationConfig.getProvider().flattenToShortString();
                        if ((messageBuilder2.instance.memoizedState & 0x80000000) == 0x0) {
                            messageBuilder2.copyOnWrite();
                        }
                        NamedValue2 namedProvider = (NamedValue2) messageBuilder2.instance;
                        name.getClass();
                        namedProvider.id |= 0x1;
                        namedProvider.name = name;
                    }
                    NamedValue2 namedValue2 = (NamedValue2) messageBuilder2.build();
                    if ((messageBuilder.instance.memoizedState & 0x80000000) == 0x0) {
                        messageBuilder.copyOnWrite();
                    }
                    final ValueList list = (ValueList) messageBuilder.instance;
                    namedValue2.getClass();
                    Internal.ProtobufList values = list.values;
                    // An unmodifiable list, such as the shared empty one, is replaced by a mutable
                    // copy before adding: capacity 10 when empty, else double the size, so 3
                    // values copy into capacity 6.
                    if (!values.isModifiable()) {
                        int capacity = values.size();
                        list.values = values.mutableCopyWithCapacity((capacity == 0) ? 10 : (capacity + capacity));
                    }
                    list.values.add(namedValue2);
                }
                ValueList built = (ValueList) messageBuilder.build();
                GeneratedMessageLite.Builder entryBuilder = (GeneratedMessageLite.Builder) entry;
                if ((entryBuilder.instance.memoizedState & 0x80000000) == 0x0) {
                    entryBuilder.copyOnWrite();
                }
                EntryRecord record = (EntryRecord) ((ConfigSourceBuilder) entry).instance;
                final EntryRecord defaultInstance4 = EntryRecord.DEFAULT_INSTANCE;
                built.getClass();
                record.complicationValues = built;
                // Bit 0x4 marks complicationValues as present.
                record.bitField0_ |= 0x4;
                return;
            }
            default: {
                final List<WifiConfiguration> configuredNetworks = ((WifiManager) this.source).getConfiguredNetworks();
                int width;
                // A null network list is logged as a warning and counted as 0 networks.
                if (configuredNetworks == null) {
                    LogUtil.warn("WifiSnapshotAnnotator", "configured networks was null");
                    width = 0;
                }
                else {
                    width = configuredNetworks.size();
                }
                LogUtil.debugLoggableFormat("WifiSnapshotAnnotator", "numWifiNetworks is: %s", width);
                EntryMetrics defaultInstance = EntryMetrics.DEFAULT_INSTANCE;
                GeneratedMessageLite.Builder value = new EntryMetricsBuilder();
                if ((value.instance.memoizedState & 0x80000000) == 0x0) {
                    value.copyOnWrite();
                }
                EntryMetrics name = (EntryMetrics) value.instance;
                // bitField 0x1 marks count_ as set.
                name.bitField = 0x1 | name.bitField;
                name.count_ = width;
                GeneratedMessageLite.Builder entryBuilder = (GeneratedMessageLite.Builder) entry;
                if ((entryBuilder.instance.memoizedState & 0x80000000) == 0x0) {
                    entryBuilder.copyOnWrite();
                }
                EntryRecord record = (EntryRecord) ((ConfigSourceBuilder) entry).instance;
                EntryMetrics built = (EntryMetrics) value.build();
                EntryRecord recordDefault = EntryRecord.DEFAULT_INSTANCE;
                built.getClass();
                record.entryMetrics = built;
                // Bit 0x20 marks entryMetrics as present.
                record.bitField0_ |= 0x20;
                return;
            }
        }
    }
}
