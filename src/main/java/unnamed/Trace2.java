package unnamed;

/**
 * Opens and ends synchronous trace sections. A section begun here must be ended on the same
 * thread, in reverse order of opening.
 */
public final class Trace2 {
    private Trace2() {}

    public static TraceSection beginSection(String name) {
        return new TraceSection(name);
    }

    public static TraceSection begin(String name) {
        return beginSection(name);
    }

    public static void endSection(TraceSection section) {
        section.close();
    }

    public static void end(TraceSection section) {
        endSection(section);
    }
}
