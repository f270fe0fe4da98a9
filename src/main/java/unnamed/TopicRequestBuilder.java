/*
 * Builder for TopicRequest that appends TopicType numbers to the primary or secondary topic list.
 * Each add method first calls copyOnWrite when the top memoizedState bit of the current instance
 * is clear, which holds for the shared default because TopicRequest's static block clears it. It
 * then replaces an immutable list with a mutable copy and appends each topic's number in iteration
 * order.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal;
import java.util.Iterator;

public final class TopicRequestBuilder
        extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {
    public final void addAllPrimaryTopics(Iterable<? extends TopicType> topics) {
        // Copy the instance first unless the high flag bit is already set.
        if ((this.instance.memoizedState & Integer.MIN_VALUE) == 0) {
            this.copyOnWrite();
        }
        TopicRequest topicRequest = (TopicRequest) this.instance;
        TopicRequest topicRequest2 = TopicRequest.DEFAULT_INSTANCE;

        Internal.IntList list = topicRequest.primaryTopics;
        if (!list.isModifiable()) {
            // An empty list gets room for 10 ints; otherwise the capacity doubles, so a list of 3
            // gets capacity 6 before the new topics are appended.
            int size = list.size();
            int capacity = size == 0 ? 10 : size + size;
            topicRequest.primaryTopics = list.mutableCopyWithCapacity(capacity);
        }
        Iterator<? extends TopicType> iterator = topics.iterator();
        while (iterator.hasNext()) {
            TopicType topicType = iterator.next();
            // Duplicates are kept; a null element throws NullPointerException on .number after the
            // earlier topics have already been added.
            topicRequest.primaryTopics.addInt(topicType.number);
        }

    }

    /**
     * Same steps as addAllPrimaryTopics, applied to secondaryTopics.
     */
    public final void addAllSecondaryTopics(Iterable<? extends TopicType> topics) {
        if ((this.instance.memoizedState & Integer.MIN_VALUE) == 0) {
            this.copyOnWrite();
        }
        TopicRequest topicRequest = (TopicRequest) this.instance;
        TopicRequest topicRequest2 = TopicRequest.DEFAULT_INSTANCE;

        Internal.IntList list = topicRequest.secondaryTopics;
        if (!list.isModifiable()) {
            int size = list.size();
            int capacity = size == 0 ? 10 : size + size;
            topicRequest.secondaryTopics = list.mutableCopyWithCapacity(capacity);
        }
        Iterator<? extends TopicType> iterator = topics.iterator();
        while (iterator.hasNext()) {
            TopicType topicType = iterator.next();
            topicRequest.secondaryTopics.addInt(topicType.number);
        }
    }

    public TopicRequestBuilder() {
        super(TopicRequest.DEFAULT_INSTANCE);
    }
}
