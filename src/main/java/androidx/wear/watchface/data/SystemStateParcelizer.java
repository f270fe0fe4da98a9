/*
 * Copies the two SystemState fields to and from an ams stream, using key 1 for a and key 2 for b
 * in both read and write.
 */
package androidx.wear.watchface.data;

import unnamed.ams;

public final class SystemStateParcelizer {
    public static SystemState read(ams p) {
        SystemState s = new SystemState();
        s.a = p.g(s.a, 1);
        s.b = p.h(s.b, 2);
        return s;
    }

    public static void write(SystemState s, ams p) {
        p.a(s.a, 1);
        p.c(s.b, 2);
    }
}
