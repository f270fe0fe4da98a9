/*
 * Turns a list of smart replies into reply text and into logging builders for the shown and
 * selected events. The list is copied into an ImmutableList at construction, and variant picks the
 * behaviour. With variant 0 the elements are SmartReply objects whose text and offsets are read;
 * any other variant returns the list unchanged and hands out empty builders. Each builder write
 * first makes sure the builder owns a mutable message, then sets the field's presence bit and its
 * value.
 */
package unnamed;

import com.google.protobuf.Internal;

import com.google.android.clockwork.home.smartreply.SmartReply;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import com.google.common.collect.ImmutableList;

public final class SmartReplyEvents implements TextReplies {
    private final int variant;
    /**
     * Fixed at construction; with variant 0 every element must be a SmartReply, or the casts below
     * throw.
     */
    private final ImmutableList replies;

    public SmartReplyEvents(List list, int variant) {
        this.variant = variant;
        this.replies = ImmutableList.copyOf(list);
    }

    @Override
    public final ImmutableList getReplies() {
        switch (this.variant) {
            case 0:
                // Builds a new list of just the reply texts, in the same order, on each call.
                ImmutableList.Builder builder = ImmutableList.builder();
                List list = this.replies;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    builder.add(((SmartReply) list.get(i)).text);
                }
                return builder.build();
            default:
                return this.replies;
        }
    }

    @Override
    public final EntryDetailsBuilder getReplyAt(int index) {
        switch (this.variant) {
            case 0: {
                // ImmutableList.get throws IndexOutOfBoundsException for an index outside 0 to
                // size minus 1.
                SmartReply smartReply = (SmartReply) this.replies.get(index);
                EntryConfig entryConfig = EntryConfig.DEFAULT_INSTANCE;
                EntryDetailsBuilder entryDetailsBuilder = new EntryDetailsBuilder();
                // A clear high bit in memoizedState means the builder's message is not mutable, so
                // copyOnWrite swaps in a private copy before the field is written; the same check
                // comes before every write below.
                if ((entryDetailsBuilder.instance.memoizedState & Integer.MIN_VALUE) == 0) {
                    entryDetailsBuilder.copyOnWrite();
                }
                EntryConfig message = (EntryConfig) entryDetailsBuilder.instance;
                // Sets the presence bit for the event name along with the value, so the name
                // counts as set when the message is read back.
                message.bitField0_ |= 128;
                message.name_ = "smart_reply_selected";
                int startOffset = smartReply.startOffset;
                if ((entryDetailsBuilder.instance.memoizedState & Integer.MIN_VALUE) == 0) {
                    entryDetailsBuilder.copyOnWrite();
                }
                message = (EntryConfig) entryDetailsBuilder.instance;
                message.bitField0_ |= 262144;
                message.startOffset = startOffset;
                int endOffset = smartReply.endOffset;
                if ((entryDetailsBuilder.instance.memoizedState & Integer.MIN_VALUE) == 0) {
                    entryDetailsBuilder.copyOnWrite();
                }
                message = (EntryConfig) entryDetailsBuilder.instance;
                message.bitField0_ |= 131072;
                message.endOffset = endOffset;
                return entryDetailsBuilder;
            }
            default: {
                // Other variants return an empty builder with no fields set.
                EntryConfig entryConfig = EntryConfig.DEFAULT_INSTANCE;
                return new EntryDetailsBuilder();
            }
        }
    }

    @Override
    public final EntryDetailsBuilder getReplyAsync(boolean includeCounts) {
        switch (this.variant) {
            case 0: {
                List list = this.replies;
                EntryConfig entryConfig = EntryConfig.DEFAULT_INSTANCE;
                EntryDetailsBuilder entryDetailsBuilder = new EntryDetailsBuilder();
                if ((entryDetailsBuilder.instance.memoizedState & Integer.MIN_VALUE) == 0) {
                    entryDetailsBuilder.copyOnWrite();
                }
                EntryConfig message = (EntryConfig) entryDetailsBuilder.instance;
                message.bitField0_ |= 128;
                message.name_ = "smart_reply_shown";
                // replyCount is the total number of replies, counting replies that share a start
                // offset separately.
                int size = list.size();
                if ((entryDetailsBuilder.instance.memoizedState & Integer.MIN_VALUE) == 0) {
                    entryDetailsBuilder.copyOnWrite();
                }
                message = (EntryConfig) entryDetailsBuilder.instance;
                message.bitField0_ |= 65536;
                message.replyCount = size;
                if ((entryDetailsBuilder.instance.memoizedState & Integer.MIN_VALUE) == 0) {
                    entryDetailsBuilder.copyOnWrite();
                }
                message = (EntryConfig) entryDetailsBuilder.instance;
                message.bitField0_ |= 1048576;
                // countsIncluded records whether the per-offset breakdown below is attached.
                message.countsIncluded = includeCounts;
                if (includeCounts) {
                    // Number of replies per start offset.
                    HashMap hashMap = new HashMap();
                    // For start offsets 0, 0 and 5, this loop leaves {0=2, 5=1}, which becomes two
                    // FrameStats entries below.
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        SmartReply smartReply = (SmartReply) it.next();
                        Integer previous = (Integer) hashMap.get(smartReply.startOffset);
                        Integer num = smartReply.startOffset;
                        // The first time an offset appears it stores 1; each later time it stores
                        // the previous count plus 1.
                        int count = 1;
                        if (previous != null) {
                            count = 1 + previous.intValue();
                        }
                        hashMap.put(num, count);
                    }
                    // HashMap iteration order is unspecified, so the appended FrameStats entries
                    // do not follow the order of the replies.
                    for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                        FrameStats frameStats = FrameStats.DEFAULT_INSTANCE;
                        FrameStatsBuilder frameStatsBuilder = new FrameStatsBuilder();
                        int key = ((Integer) entry.getKey()).intValue();
                        if ((frameStatsBuilder.instance.memoizedState & Integer.MIN_VALUE) == 0) {
                            frameStatsBuilder.copyOnWrite();
                        }
                        FrameStats keyMessage = (FrameStats) frameStatsBuilder.instance;
                        keyMessage.bitField |= 1;
                        keyMessage.startOffset = key;
                        int value = ((Integer) entry.getValue()).intValue();
                        if ((frameStatsBuilder.instance.memoizedState & Integer.MIN_VALUE) == 0) {
                            frameStatsBuilder.copyOnWrite();
                        }
                        FrameStats valueMessage = (FrameStats) frameStatsBuilder.instance;
                        valueMessage.bitField |= 2;
                        valueMessage.count = value;
                        // Each map entry becomes its own FrameStats message holding the offset and
                        // its count.
                        FrameStats builtStats = (FrameStats) frameStatsBuilder.build();
                        if ((entryDetailsBuilder.instance.memoizedState & Integer.MIN_VALUE) == 0) {
                            entryDetailsBuilder.copyOnWrite();
                        }
                        EntryConfig countsMessage = (EntryConfig) entryDetailsBuilder.instance;
                        builtStats.getClass();
                        Internal.ProtobufList counts = countsMessage.options_;
                        // A list still shared with an immutable message is replaced by a mutable
                        // copy before adding: capacity 10 when it is empty, otherwise double its
                        // size, so 3 entries give room for 6.
                        if (!counts.isModifiable()) {
                            int countsSize = counts.size();
                            countsMessage.options_ = counts.mutableCopyWithCapacity(countsSize == 0 ? 10 : countsSize + countsSize);
                        }
                        countsMessage.options_.add(builtStats);
                    }
                }
                return entryDetailsBuilder;
            }
            default: {
                EntryConfig entryConfig = EntryConfig.DEFAULT_INSTANCE;
                return new EntryDetailsBuilder();
            }
        }
    }

    public SmartReplyEvents(List list, int variant, byte[] overloadMarker) {
        this.variant = variant;
        this.replies = ImmutableList.copyOf(list);
    }
}
