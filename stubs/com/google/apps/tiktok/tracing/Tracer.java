// Stand-in for the tracing library's Tracer (not served): opens a named span for a piece of work.
package com.google.apps.tiktok.tracing;

public final class Tracer {
    private Tracer() {
    }

    public static TraceSpan beginSpan(String name, SpanAccess access) {
        return new TraceSpan(name);
    }
}
