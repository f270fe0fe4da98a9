/*
 * Lists the StreamItemData properties that decide whether two stream items differ, together with
 * the differ used for each. Most constants read one property through an extractor and compare it
 * inside a MemberDiffer. The vibration pattern instead gets a hand-written Differ that receives
 * both whole StreamItemData objects. The main page, subpages, channel and people get structured
 * differs, while plain values fall back to DefaultDiffer. The three constructors chain, so every
 * constant ends up holding one final Differ, which getFieldDiffer returns.
 */
package com.google.android.clockwork.common.stream;

import com.google.android.clockwork.common.diff.DefaultDiffer;
import com.google.android.clockwork.common.diff.Differ;
import com.google.android.clockwork.common.diff.ElementsDiffer;
import com.google.android.clockwork.common.diff.MemberDiffer;
import com.google.android.clockwork.common.diff.MemberDiffer$Extractor;
import com.google.android.clockwork.common.diff.ObjectDiffer;
import com.google.android.clockwork.common.diff.ObjectDiffer$DiffableField;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.channels.CwChannel;

import java.util.Arrays;

/**
 * Enum of all {@link StreamItemData} fields that can be diffed using {@link ObjectDiffer}.
 */
public enum StreamItemDiffer$DataDiffer$DataField implements ObjectDiffer$DiffableField {
    /**
     * Each extractor here casts its argument to StreamItemData, so the differs built from them
     * only accept StreamItemData objects. Because an extractor returns Object, any primitive value
     * it reads is boxed on return.
     */
    HIDDEN(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object data) {
            return ((StreamItemData) data).getHiddenStatus();
        }
    }),
    FILTERED_REASON(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object data) {
            return ((StreamItemData) data).getFilteredReason();
        }
    }),
    COLLECTED(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object data) {
            return ((StreamItemData) data).isForCollectedNotification();
        }
    }),
    GROUP_ID(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object data) {
            return ((StreamItemData) data).getGroupId();
        }
    }),
    IS_GROUP_SUMMARY(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object data) {
            return ((StreamItemData) data).isGroupSummary();
        }
    }),
    DOES_CONTENT_INTENT_LAUNCH_ACTIVITY(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object data) {
            return ((StreamItemData) data).doesContentIntentLaunchActivity();
        }
    }),
    /**
     * The main page is handed to an ObjectDiffer instead of the DefaultDiffer used for plain
     * values.
     */
    MAIN_PAGE(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object data) {
            return ((StreamItemData) data)
                    .getMainPage();
        }
    }, new ObjectDiffer(0)),
    /**
     * Subpages use ElementsDiffer.newArrayDiffer wrapped around the same kind of ObjectDiffer that
     * MAIN_PAGE uses.
     */
    SUBPAGES(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object data) {
            return ((StreamItemData) data)
                    .getSubPages();
        }
    }, ElementsDiffer.newArrayDiffer(new ObjectDiffer(0))),
    COLOR(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object data) {
            return ((StreamItemData) data).getColor();
        }
    }),
    /**
     * The inner MemberDiffer extracts only getId from the channel. Two channels with the same id
     * therefore give the same compared value, even if their other properties differ.
     */
    CHANNEL(
            new MemberDiffer$Extractor() {
                @Override
                public Object extractMemberFromObject(Object data) {
                    return ((StreamItemData) data).getChannel();
                }
            },
            new MemberDiffer(
                    new MemberDiffer$Extractor() {
                        @Override
                        public Object extractMemberFromObject(Object channel) {
                            return ((CwChannel) channel).getId();
                        }
                    })),
    DISMISSAL_ID(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object data) {
            return ((StreamItemData) data).getDismissalId();
        }
    }),
    BRIDGE_TAG(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object data) {
            return ((StreamItemData) data).getBridgeTag();
        }
    }),
    REMOTE_NODE_ID(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object data) {
            return ((StreamItemData) data).getRemoteNodeId();
        }
    }),
    ORIGINAL_PACKAGE_NAME(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object data) {
            return ((StreamItemData) data).getOriginalPackageName();
        }
    }),
    LOCAL_PACKAGE_NAME(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object data) {
            return ((StreamItemData) data).getLocalPackageName();
        }
    }),
    APP_NAME(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object data) {
            return ((StreamItemData) data).getAppName();
        }
    }),
    CATEGORY(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object data) {
            return ((StreamItemData) data).getCategory();
        }
    }),
    /**
     * People are compared with ElementsDiffer.newArrayDiffer over the character sequence differ,
     * so they share the describer used by the other text fields.
     */
    PEOPLE(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object data) {
            return ((StreamItemData) data).getPeople();
        }
    }, ElementsDiffer.newArrayDiffer(StreamItemDiffer.newCharSequenceDiffer())),
    IS_LOCAL(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object data) {
            return ((StreamItemData) data).isLocal();
        }
    }),
    /**
     * Built with the Differ-only constructor, so this differ receives the two StreamItemData
     * objects themselves rather than an extracted value.
     */
    VIBRATION_PATTERN(
            new Differ() {
                @Override
                public void describeDiffs(
                        IndentingPrintWriter out,
                        Object first,
                        Object second,
                        boolean confidential)
                {
                    // Prints both patterns in full, and the confidential flag is not read. For the
                    // patterns {0, 100} and {0, 200}, the printed line is [[0, 100]] vs [[0,
                    // 200]]. A null pattern prints as null.
                    StreamItemData firstData = (StreamItemData) first;
                    StreamItemData secondData = (StreamItemData) second;
                    out.println(
                            String.format(
                                    "[%s] vs [%s]",
                                    Arrays.toString(firstData.getVibrationPattern()),
                                    Arrays.toString(secondData.getVibrationPattern())));
                }

                @Override
                public boolean hasDiffs(Object first, Object second) {
                    // Arrays.equals compares contents element by element. Two separate arrays
                    // holding the same values count as unchanged, and two null patterns count as
                    // equal. A null pattern against an empty array counts as a difference.
                    StreamItemData firstData = (StreamItemData) first;
                    StreamItemData secondData = (StreamItemData) second;
                    return !Arrays.equals(
                            firstData.getVibrationPattern(), secondData.getVibrationPattern());
                }
            }),
    ONLY_ALERT_ONCE(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object data) {
            return ((StreamItemData) data).onlyAlertOnce();
        }
    }),
    PRIORITY(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object data) {
            return ((StreamItemData) data).getPriority();
        }
    }),
    IS_AUTO_CANCEL(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object data) {
            return ((StreamItemData) data).isAutoCancel();
        }
    }),
    CONTENT_INTENT_NEARBY_NODE_REQUIRED(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object data) {
            return ((StreamItemData) data).getContentIntentNearbyNodeRequired();
        }
    }),
    /**
     * Gives DefaultDiffer a null describer, whereas the text fields pass
     * CHAR_SEQUENCE_DIFF_DESCRIBER through newCharSequenceDiffer.
     */
    APP_TAG(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object data) {
            return ((StreamItemData) data).getAppTag();
        }
    }, new DefaultDiffer(null)),
    ANNOUNCE_FROM_PUSHDOWN(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object data) {
            return ((StreamItemData) data).isAnnounceFromPushdown();
        }
    }),
    INTERRUPTIVE(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object data) {
            return ((StreamItemData) data).isInterruptive();
        }
    }),
    ONGOING(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object data) {
            return ((StreamItemData) data).isOngoing();
        }
    }),
    IS_NOW_ITEM(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object data) {
            return ((StreamItemData) data).isNowStreamItem();
        }
    }),
    REMOTE_STREAM_ITEM_ID(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object data) {
            return ((StreamItemData) data).getRemoteStreamItemId();
        }
    }),
    IS_MEDIA_STYLE(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object data) {
            return ((StreamItemData) data).isMediaStyle();
        }
    }),
    FILTERING_DATA(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object data) {
            return ((StreamItemData) data).getFilteringData();
        }
    }),
    /**
     * Negates isNotClearable, so the compared value is true for a clearable item. Negation keeps
     * equal values equal and different values different. Only the printed value depends on it, not
     * whether a diff is found.
     */
    CLEARABLE(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object data) {
            return !((StreamItemData) data).isNotClearable();
        }
    }),
    DISMISSABLE(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object data) {
            return ((StreamItemData) data).isDismissable();
        }
    }),
    LOCAL_ONLY(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object data) {
            return ((StreamItemData) data).isLocalOnly();
        }
    }),
    CONTENT_INTENT_AVAILABLE_OFFLINE(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object data) {
            return ((StreamItemData) data).isContentIntentAvailableOffline();
        }
    }),
    PROGRESS(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object data) {
            return ((StreamItemData) data).getProgress();
        }
    }),
    INDETERMINATE_PROGRESS(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object data) {
            return ((StreamItemData) data).isIndeterminateProgress();
        }
    });

    /**
     * Typed as Differ rather than MemberDiffer, because VIBRATION_PATTERN stores a plain Differ.
     */
    final private Differ fieldDiffer;

    /**
     * Used by constants whose value needs no special comparison. They get a fresh DefaultDiffer
     * each.
     */
    StreamItemDiffer$DataDiffer$DataField(MemberDiffer$Extractor extractor) {
        this(extractor, new DefaultDiffer());
    }

    /**
     * Wraps the extractor and the value differ in one MemberDiffer before storing it.
     */
    StreamItemDiffer$DataDiffer$DataField(MemberDiffer$Extractor extractor, Differ elementDiffer) {
        this(new MemberDiffer(extractor, elementDiffer));
    }

    /**
     * Every construction path ends here. VIBRATION_PATTERN calls this constructor directly with
     * its own Differ.
     */
    StreamItemDiffer$DataDiffer$DataField(Differ fieldDiffer) {
        this.fieldDiffer = fieldDiffer;
    }

    @Override
    public Differ getFieldDiffer() {
        return fieldDiffer;
    }
}
