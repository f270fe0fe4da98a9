// Stand-in for the desugar runtime's minified j$.nio.file.attribute.FileTime (the desugar runtime's minified names, made per app; no served artifact holds them):
// a time stamp given in any unit and read back in any unit.
package j$.nio.file.attribute;

import java.util.concurrent.TimeUnit;

public final class F {
    private final long value;
    private final TimeUnit unit;

    private F(long value, TimeUnit unit) {
        this.value = value;
        this.unit = unit;
    }

    public static F e(long value, TimeUnit unit) {
        return new F(value, unit);
    }

    public long i(TimeUnit unit) {
        return unit.convert(value, this.unit);
    }
}
