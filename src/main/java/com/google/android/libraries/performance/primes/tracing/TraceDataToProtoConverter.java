/*
 * Flattens a tree of SpanEvent objects into a list of Span protos in depth-first pre-order. The
 * constructor emits the root with id 1 and parent 0. Each traverse call then numbers spans from 2
 * upward, links each to its parent's id and appends it to result.
 */
package com.google.android.libraries.performance.primes.tracing;

import android.support.constraint.solver.IntEnumConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import logs.proto.wireless.performance.mobile.nano.Span;

final class TraceDataToProtoConverter {
    public final List result = new ArrayList();
    public final long rootSpanId = 1;
    public final Set parentSpans;
    private long nextId = 2;

    TraceDataToProtoConverter(SpanEvent spanEvent, Set parentSpans) {
        this.parentSpans = parentSpans;
        this.result.add(createSpanProto(spanEvent, this.rootSpanId, 0));
    }

    private static Span createSpanProto(SpanEvent spanEvent, long id, long parentId) {
        long spanType = 1;
        Span span = new Span();
        span.name = spanEvent.spanName;
        span.startTimeMs = spanEvent.startMs;
        // An endMs of -1 is kept as a duration of -1 rather than turned into a negative
        // difference.
        span.durationMs = spanEvent.endMs != -1 ? spanEvent.endMs - spanEvent.startMs : -1;
        span.threadId = spanEvent.threadId;
        span.id = id;
        span.parentId = parentId;
        if (spanEvent.spanType != IntEnumConstants.ROOT_SPAN) {
            spanType = 0;
        }
        span.spanType = (int) spanType;
        return span;
    }

    final void traverse(SpanEvent spanEvent, long parentId) {
        List children = spanEvent.children;
        // Detaches the children from the event before recursing, so the event no longer holds them
        // after conversion.
        spanEvent.children = NoopList.NOOP_LIST;
        // Thread root spans without children are skipped.
        if (spanEvent.isThreadRootSpan() && children.isEmpty()) {
            // The skip happens before an id is taken, so skipped spans leave no gaps in the
            // numbering.
            return;
        }
        Span span = createSpanProto(spanEvent, this.nextId++, parentId);
        if (spanEvent.isThreadRootSpan()) {
            // A thread root's duration runs from its own start to the end of the last child in the
            // list, not the latest end among all children.
            span.durationMs = ((SpanEvent) children.get(children.size() - 1)).endMs - spanEvent.startMs;
        }
        this.result.add(span);
        for (SpanEvent child : (List<SpanEvent>) children) {
            traverse(child, span.id);
        }
    }
}
