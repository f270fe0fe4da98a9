/*
 * Builds a flat startup trace. The constructor records a zero-length root span with id 1 and
 * parent 0. Each later addSpan call attaches a child of that root under the next sequential id,
 * and getTraceProto packages the collected spans with a random trace id.
 */
package com.google.android.libraries.performance.primes;

import java.util.ArrayList;
import java.util.UUID;

import logs.proto.wireless.performance.mobile.nano.PrimesTrace;
import logs.proto.wireless.performance.mobile.nano.Span;

final class PrimesStartupTracer {
    private final ArrayList<Span> spans = new ArrayList();
    private final long traceParentId = 1;
    /**
     * Last id handed out. It starts at the root's id 1 and is only ever incremented.
     */
    private long traceSpanId = 1;

    PrimesStartupTracer(String traceName, long startTimeMs) {
        addSpan(traceName, traceSpanId, 0, startTimeMs, startTimeMs);
    }

    final long addSpan(String spanName, long startTimeMs, long endTimeMs) {
        // The id is used up even if the span is then dropped. The first call returns 2; if the
        // second call is rejected it returns -1, and the third call still gets 4.
        long id = traceSpanId + 1;
        this.traceSpanId = id;
        return addSpan(spanName, id, traceParentId, startTimeMs, endTimeMs);
    }

    private final long addSpan(String spanName, long id, long parentId, long startTimeMs, long endTimeMs) {
        if (endTimeMs < startTimeMs) {
            String valueOf = String.valueOf(spanName);
            MemoryMetricExtensionProvider.log(5, "PrimesStartupTracer", valueOf.length() != 0 ? "endTime < startTime. Dropping span: ".concat(valueOf) : new String("endTime < startTime. Dropping span: "));
            // -1 tells the caller the span was rejected, and nothing is added to the list.
            id = -1;
        } else {
            Span span = new Span();
            span.id = id;
            span.name = spanName;
            span.startTimeMs = startTimeMs;
            span.durationMs = endTimeMs - startTimeMs;
            span.parentId = parentId;
            spans.add(span);
        }
        return id;
    }

    final PrimesTrace getTraceProto() {
        PrimesTrace primesTrace = new PrimesTrace();
        // The low 64 bits of a fresh random UUID, so every call produces a new trace id over a new
        // copy of the span array.
        primesTrace.traceId = UUID.randomUUID().getLeastSignificantBits();
        primesTrace.spans = (Span[]) spans.toArray(new Span[spans.size()]);
        return primesTrace;
    }
}
