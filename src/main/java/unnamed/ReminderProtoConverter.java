/*
 * Converts a ReminderEntry into a RecordBundle protobuf message, along with its nested messages.
 * Each source field is copied only when its presence bit in the entry's version mask is set. Each
 * copy then sets a matching presence bit in the target's count (or bitField0_) mask, and the bit
 * positions differ between the two sides. Nested source messages (source, label, settings, time)
 * are each turned into their own builder, built, and attached as a whole. A shared stateless
 * INSTANCE serves as a Guava Function, so the class can be used in collection transforms.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.protobuf.GeneratedMessageLite;


/**
 * Stateless, so the single INSTANCE can be shared across threads and reused.
 */
public final class ReminderProtoConverter implements Function {

    public static final ReminderProtoConverter INSTANCE = new ReminderProtoConverter();

    private ReminderProtoConverter() {
    }

    /**
     * Only the fields that are present get copied. An entry with version 0 yields an empty
     * RecordBundle, and an entry with version 3 yields one with title and active set and count 8 |
     * 64 = 72.
     */
    @Override
    public final Object apply(Object obj) {
        ReminderEntry from = (ReminderEntry) obj;
        RecordBundle defaultBundle = RecordBundle.defaultInstance;
        GeneratedMessageLite.Builder builder2 = new RecordBundleBuilder();
        int i = from.version;
        // Starts at 3 so that a snooze mode of 3 needs no branch of its own below; it is used only
        // when settings bit 64 is present.
        int level = 3;
        if ((i & 1) != 0) {
            String newGroupId = from.ownerId;
            // The message is copied before its first change unless it is already mutable.
            if ((builder2.instance.memoizedState & 0x80000000) == 0) {
                builder2.copyOnWrite();
            }
            RecordBundle recordBundle = (RecordBundle) builder2.instance;
            // getClass() doubles as a null check, so a present but null ownerId throws
            // NullPointerException rather than storing null.
            newGroupId.getClass();
            recordBundle.count |= 8;
            recordBundle.title = newGroupId;
        }
        if ((from.version & 2) != 0) {
            boolean newChecksumValid = from.enabled;
            if ((builder2.instance.memoizedState & 0x80000000) == 0) {
                builder2.copyOnWrite();
            }
            RecordBundle recordBundle2 = (RecordBundle) builder2.instance;
            // The source bits and the target bits do not line up: entry bit 2 becomes RecordBundle
            // bit 64, bit 4 becomes 512 and bit 8 becomes 128.
            recordBundle2.count |= 64;
            recordBundle2.active = newChecksumValid;
        }
        if ((from.version & 4) != 0) {
            boolean newChecksumValid2 = from.synced;
            if ((builder2.instance.memoizedState & 0x80000000) == 0) {
                builder2.copyOnWrite();
            }
            RecordBundle recordBundle3 = (RecordBundle) builder2.instance;
            recordBundle3.count |= 512;
            recordBundle3.hidden = newChecksumValid2;
        }
        if ((from.version & 8) != 0) {
            boolean newChecksumValid3 = from.archived;
            if ((builder2.instance.memoizedState & 0x80000000) == 0) {
                builder2.copyOnWrite();
            }
            RecordBundle recordBundle4 = (RecordBundle) builder2.instance;
            recordBundle4.count |= 128;
            recordBundle4.archived = newChecksumValid3;
        }
        // The note goes into a nested ReminderNote. That message is built and attached as a whole, and
        // bit 1 marks it present.
        if ((from.version & 16) != 0) {
            ReminderNote defaultInstance = ReminderNote.defaultInstance;
            GeneratedMessageLite.Builder builder3 = new ReminderNoteBuilder();
            String str = from.note;
            if ((builder3.instance.memoizedState & 0x80000000) == 0) {
                builder3.copyOnWrite();
            }
            ReminderNote label2 = (ReminderNote) builder3.instance;
            str.getClass();
            label2.count |= 2;
            label2.text = str;
            if ((builder2.instance.memoizedState & 0x80000000) == 0) {
                builder2.copyOnWrite();
            }
            RecordBundle recordBundle5 = (RecordBundle) builder2.instance;
            // The nested note is built before it is attached, so the RecordBundle holds a finished
            // ReminderNote whose only set field is text, marked by its bit 2.
            ReminderNote label22 = (ReminderNote) builder3.build();
            label22.getClass();
            recordBundle5.label = label22;
            recordBundle5.count |= 1;
        }
        // Bit 256 is checked ahead of bits 32, 64 and 128. Field order does not matter here,
        // because each block writes distinct target fields.
        if ((from.version & 256) != 0) {
            FlagSet defaultFlags = FlagSet.defaultInstance;
            GeneratedMessageLite.Builder builder4 = new FlagSetBuilder();
            // The entry's hidden flag becomes FlagSet.enabled, which is attached with RecordBundle
            // bit 262144; RecordBundle's own hidden field comes from entry bit 4 instead.
            boolean newChecksumValid4 = from.hidden;
            if ((builder4.instance.memoizedState & 0x80000000) == 0) {
                builder4.copyOnWrite();
            }
            FlagSet flagSet = (FlagSet) builder4.instance;
            flagSet.count |= 4;
            flagSet.enabled = newChecksumValid4;
            if ((builder2.instance.memoizedState & 0x80000000) == 0) {
                builder2.copyOnWrite();
            }
            RecordBundle recordBundle6 = (RecordBundle) builder2.instance;
            FlagSet flagSet2 = (FlagSet) builder4.build();
            flagSet2.getClass();
            recordBundle6.flags = flagSet2;
            recordBundle6.count |= 262144;
        }
        if ((from.version & 32) != 0) {
            ReminderSource reminderSource = from.source;
            // A null nested source falls back to the default instance, so a set bit 32 always
            // yields a context. If none of the source's own bits are set, that context is an empty
            // HeaderInfo.
            if (reminderSource == null) {
                reminderSource = ReminderSource.DEFAULT_INSTANCE;
            }

            HeaderInfo defaultHeader = HeaderInfo.defaultInstance;
            GeneratedMessageLite.Builder builder6 = new HeaderInfoBuilder();
            int sourceVersion = reminderSource.version;
            if ((sourceVersion & 1) != 0) {
                String str2 = reminderSource.accountName;
                if ((builder6.instance.memoizedState & 0x80000000) == 0) {
                    builder6.copyOnWrite();
                }
                HeaderInfo headerInfo = (HeaderInfo) builder6.instance;
                str2.getClass();
                headerInfo.count |= 4;
                headerInfo.name = str2;
            }
            if ((reminderSource.version & 2) != 0) {
                // The sanitized account type is folded into three kinds: 0 or 1 gives 1, 2 gives
                // 2, and any other value gives 3. For example, a sanitized 5 stores kind 3.
                int accountType = SolarTimes.sanitizeMode(reminderSource.accountType);
                int kind;
                if (accountType == 0) {
                    kind = 1;
                } else {
                    if (accountType == 1) {
                        kind = 1;
                    } else {
                        kind = accountType == 2 ? 2 : 3;
                    }
                }
                if ((builder6.instance.memoizedState & 0x80000000) == 0) {
                    builder6.copyOnWrite();
                }
                HeaderInfo headerInfo2 = (HeaderInfo) builder6.instance;
                headerInfo2.kind = kind;
                headerInfo2.count |= 16;
            }
            if ((reminderSource.version & 4) != 0) {
                NamedValue defaultValue = NamedValue.defaultInstance;
                GeneratedMessageLite.Builder builder7 = new NamedValueBuilder();
                // A present but null accountId throws at the getClass() check below, before the
                // nested NamedValue is attached.
                String str3 = reminderSource.accountId;
                if ((builder7.instance.memoizedState & 0x80000000) == 0) {
                    builder7.copyOnWrite();
                }
                NamedValue namedValue = (NamedValue) builder7.instance;
                str3.getClass();
                namedValue.count |= 1;
                namedValue.value = str3;
                if ((builder6.instance.memoizedState & 0x80000000) == 0) {
                    builder6.copyOnWrite();
                }
                HeaderInfo headerInfo3 = (HeaderInfo) builder6.instance;
                NamedValue namedValue2 = (NamedValue) builder7.build();
                namedValue2.getClass();
                headerInfo3.info = namedValue2;
                headerInfo3.count |= 256;
            }
            // The header is built and attached whether or not any inner field was copied, so
            // RecordBundle bit 16384 follows entry bit 32 alone.
            HeaderInfo headerInfo4 = (HeaderInfo) builder6.build();
            if ((builder2.instance.memoizedState & 0x80000000) == 0) {
                builder2.copyOnWrite();
            }
            RecordBundle recordBundle7 = (RecordBundle) builder2.instance;
            headerInfo4.getClass();
            recordBundle7.context = headerInfo4;
            recordBundle7.count |= 16384;
        }
        if ((from.version & 64) != 0) {
            ReminderLabel rel = from.label;
            // As with the source, a null label becomes its default instance, and the pair is
            // attached under bit 32768 even when neither title nor subtitle is present.
            if (rel == null) {
                rel = ReminderLabel.DEFAULT_INSTANCE;
            }

            EndpointPair defaultPair = EndpointPair.defaultInstance;
            GeneratedMessageLite.Builder builder9 = new EndpointPairBuilder();
            if ((rel.version & 1) != 0) {
                SecondaryEndpoint defaultNode = SecondaryEndpoint.DEFAULT_INSTANCE;
                GeneratedMessageLite.Builder builder10 = new GeneratedMessageLite.Builder(SecondaryEndpoint.DEFAULT_INSTANCE);
                // The label's title goes to the secondary endpoint (pair bit 8) and its subtitle
                // to the primary endpoint (pair bit 4), each stored as that endpoint's name with
                // its bit 2.
                String title = rel.title;
                if ((builder10.instance.memoizedState & 0x80000000) == 0) {
                    builder10.copyOnWrite();
                }
                SecondaryEndpoint endpointNode = (SecondaryEndpoint) builder10.instance;
                title.getClass();
                endpointNode.count |= 2;
                endpointNode.name = title;
                if ((builder9.instance.memoizedState & 0x80000000) == 0) {
                    builder9.copyOnWrite();
                }
                EndpointPair endpointPair = (EndpointPair) builder9.instance;
                SecondaryEndpoint endpointNode2 = (SecondaryEndpoint) builder10.build();
                endpointNode2.getClass();
                endpointPair.secondary = endpointNode2;
                endpointPair.count |= 8;
            }
            if ((rel.version & 2) != 0) {
                PrimaryEndpoint defaultTarget = PrimaryEndpoint.DEFAULT_INSTANCE;
                GeneratedMessageLite.Builder builder11 = new GeneratedMessageLite.Builder(PrimaryEndpoint.DEFAULT_INSTANCE);
                String subtitle = rel.subtitle;
                if ((builder11.instance.memoizedState & 0x80000000) == 0) {
                    builder11.copyOnWrite();
                }
                PrimaryEndpoint endpointTarget = (PrimaryEndpoint) builder11.instance;
                subtitle.getClass();
                endpointTarget.count |= 2;
                endpointTarget.name = subtitle;
                if ((builder9.instance.memoizedState & 0x80000000) == 0) {
                    builder9.copyOnWrite();
                }
                EndpointPair endpointPair2 = (EndpointPair) builder9.instance;
                PrimaryEndpoint endpointTarget2 = (PrimaryEndpoint) builder11.build();
                endpointTarget2.getClass();
                endpointPair2.primary = endpointTarget2;
                endpointPair2.count |= 4;
            }
            EndpointPair endpointPair3 = (EndpointPair) builder9.build();
            if ((builder2.instance.memoizedState & 0x80000000) == 0) {
                builder2.copyOnWrite();
            }
            RecordBundle recordBundle8 = (RecordBundle) builder2.instance;
            endpointPair3.getClass();
            recordBundle8.pair = endpointPair3;
            recordBundle8.count |= 32768;
        }
        if ((from.version & 128) != 0) {
            ReminderSettings rst = from.settings;
            // A null settings message is replaced by its default instance, and the resulting
            // ConfigOptions is attached with bit 4096 no matter which inner bits are set.
            if (rst == null) {
                rst = ReminderSettings.DEFAULT_INSTANCE;
            }

            ConfigOptions defaultOptions = ConfigOptions.defaultInstance;
            GeneratedMessageLite.Builder builder13 = new ConfigOptionsBuilder();
            if ((rst.version & 1) != 0) {
                // Settings values are stored in differently named target fields: type goes to
                // maxItems (bit 1), status to minItems (bit 2) and priority to retryLimit (bit 4).
                int timeoutMs = rst.type;
                if ((builder13.instance.memoizedState & 0x80000000) == 0) {
                    builder13.copyOnWrite();
                }
                ConfigOptions configOptions = (ConfigOptions) builder13.instance;
                configOptions.bitField0_ |= 1;
                configOptions.maxItems = timeoutMs;
            }
            if ((rst.version & 2) != 0) {
                int timeoutMs2 = rst.status;
                if ((builder13.instance.memoizedState & 0x80000000) == 0) {
                    builder13.copyOnWrite();
                }
                ConfigOptions configOptions2 = (ConfigOptions) builder13.instance;
                configOptions2.bitField0_ |= 2;
                configOptions2.minItems = timeoutMs2;
            }
            if ((rst.version & 4) != 0) {
                int timeoutMs3 = rst.priority;
                if ((builder13.instance.memoizedState & 0x80000000) == 0) {
                    builder13.copyOnWrite();
                }
                ConfigOptions configOptions3 = (ConfigOptions) builder13.instance;
                configOptions3.bitField0_ |= 4;
                configOptions3.retryLimit = timeoutMs3;
            }
            if ((rst.version & 8) != 0) {
                // allDay goes to enabled under bit 128 and completed to verbose under bit 256; the
                // target bits are not in source order.
                boolean newChecksumValid5 = rst.allDay;
                if ((builder13.instance.memoizedState & 0x80000000) == 0) {
                    builder13.copyOnWrite();
                }
                ConfigOptions configOptions4 = (ConfigOptions) builder13.instance;
                configOptions4.bitField0_ |= 128;
                configOptions4.enabled = newChecksumValid5;
            }
            if ((rst.version & 16) != 0) {
                boolean newChecksumValid6 = rst.completed;
                if ((builder13.instance.memoizedState & 0x80000000) == 0) {
                    builder13.copyOnWrite();
                }
                ConfigOptions configOptions5 = (ConfigOptions) builder13.instance;
                configOptions5.bitField0_ |= 256;
                configOptions5.verbose = newChecksumValid6;
            }
            if ((rst.version & 64) != 0) {
                // The snooze mode enum is unknown here (EnumVerifiers.SNOOZE_MODE keeps every number), so its
                // number is used as is.
                int f = rst.snoozeMode;
                // Snooze mode 0 and 1 both give level 1, and 2 gives level 2. For example, mode 7
                // gives level 4.
                if (f == 0) {
                    level = 1;
                } else {
                    if (f == 1) {
                        level = 1;
                    } else {
                        if (f == 2) {
                            level = 2;
                        } else {
                            // 3 keeps its value, anything else maps to 4.
                            if (f != 3) {
                                level = 4;
                            }
                        }
                    }
                }
                if ((builder13.instance.memoizedState & 0x80000000) == 0) {
                    builder13.copyOnWrite();
                }
                ConfigOptions configOptions6 = (ConfigOptions) builder13.instance;
                configOptions6.level = level;
                configOptions6.bitField0_ |= 16;
            }
            // Bit 128 (timestamp into deadlineMillis, bit 64) is handled before bit 32 (repeatMode
            // into priority, bit 32); each writes separate fields, so the order has no effect.
            if ((rst.version & 128) != 0) {
                long timeoutMs4 = rst.timestampMillis;
                if ((builder13.instance.memoizedState & 0x80000000) == 0) {
                    builder13.copyOnWrite();
                }
                ConfigOptions configOptions7 = (ConfigOptions) builder13.instance;
                configOptions7.bitField0_ |= 64;
                configOptions7.deadlineMillis = timeoutMs4;
            }
            if ((rst.version & 32) != 0) {
                int timeoutMs5 = rst.repeatMode;
                if ((builder13.instance.memoizedState & 0x80000000) == 0) {
                    builder13.copyOnWrite();
                }
                ConfigOptions configOptions8 = (ConfigOptions) builder13.instance;
                configOptions8.priority = timeoutMs5;
                configOptions8.bitField0_ |= 32;
            }
            if ((rst.version & 256) != 0) {
                ReminderTime time = rst.time;
                // A null time becomes its default instance. Hour, minute and second are then
                // copied without any presence check of their own.
                if (time == null) {
                    time = ReminderTime.DEFAULT_INSTANCE;
                }

                ConfigSettings defaultSettings = ConfigSettings.defaultInstance;
                GeneratedMessageLite.Builder builder15 = new ConfigSettingsBuilder();
                int timeoutMs6 = time.hour;
                if ((builder15.instance.memoizedState & 0x80000000) == 0) {
                    builder15.copyOnWrite();
                }
                ConfigSettings configSettings = (ConfigSettings) builder15.instance;
                // The presence mask of ConfigSettings is the field named retries: hour goes to
                // timeoutMs (bit 1), minute to maxSize (bit 2) and second to limit (bit 4).
                configSettings.retries = 1 | configSettings.retries;
                configSettings.timeoutMs = timeoutMs6;
                int timeoutMs7 = time.minute;
                if ((builder15.instance.memoizedState & 0x80000000) == 0) {
                    builder15.copyOnWrite();
                }
                ConfigSettings configSettings2 = (ConfigSettings) builder15.instance;
                configSettings2.retries = 2 | configSettings2.retries;
                configSettings2.maxSize = timeoutMs7;
                int timeoutMs8 = time.second;
                if ((builder15.instance.memoizedState & 0x80000000) == 0) {
                    builder15.copyOnWrite();
                }
                ConfigSettings configSettings3 = (ConfigSettings) builder15.instance;
                configSettings3.retries |= 4;
                configSettings3.limit = timeoutMs8;
                ConfigSettings configSettings4 = (ConfigSettings) builder15.build();
                if ((builder13.instance.memoizedState & 0x80000000) == 0) {
                    builder13.copyOnWrite();
                }
                ConfigOptions configOptions9 = (ConfigOptions) builder13.instance;
                configSettings4.getClass();
                configOptions9.settings = configSettings4;
                // The finished ConfigSettings is attached under ConfigOptions bit 8 only after all
                // three time parts are set.
                configOptions9.bitField0_ |= 8;
            }
            ConfigOptions configOptions10 = (ConfigOptions) builder13.build();
            if ((builder2.instance.memoizedState & 0x80000000) == 0) {
                builder2.copyOnWrite();
            }
            RecordBundle recordBundle9 = (RecordBundle) builder2.instance;
            configOptions10.getClass();
            recordBundle9.config = configOptions10;
            recordBundle9.count |= 4096;
        }
        // Building seals the accumulated instance; each nested message was already built and
        // attached above.
        return (RecordBundle) builder2.build();
    }
}
