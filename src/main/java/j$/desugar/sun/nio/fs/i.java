/*
 * A single-root file system whose separator and only root are "/", built from a provider and two
 * directory strings that it hands to every path it creates. It creates paths, compiles glob or
 * regex path matchers and reports "basic" as its only attribute view. It always reports itself
 * open, and close and several other operations throw UnsupportedOperationException.
 */
package j$.desugar.sun.nio.fs;

import j$.nio.file.B;
import j$.nio.file.Path;
import j$.nio.file.U;
import j$.nio.file.attribute.Z;

import java.util.Set;
import java.util.regex.Pattern;

public final class i extends j$.nio.file.k {

    private final m c;
    private final String a;
    private final String b;

    @Override public final Z h() {
        throw new UnsupportedOperationException();
    }

    public final void close() {
        throw new UnsupportedOperationException();
    }

    public final Set l() {
        return g.c(new Object[] { "basic" });
    }

    /**
     * Extra parts are joined with '/' and empty parts skipped, but the first string is always
     * kept: d("a", "", "b") gives "a/b", and d("", "x") gives "x" because no slash is added to an
     * empty builder.
     */
    @Override public final Path d(String str, final String... array) {
        if (array.length != 0) {
            final StringBuilder sb = new StringBuilder();
            sb.append(str);
            for (final String str2 : array) {
                if (!str2.isEmpty()) {
                    if (sb.length() > 0) {
                        sb.append('/');
                    }
                    sb.append(str2);
                }
            }
            str = sb.toString();
        }
        return new o(this, str, this.a, this.b);
    }

    public final boolean isOpen() {
        return true;
    }

    public final U j() {
        throw new UnsupportedOperationException();
    }

    public final B e(final String str) {
        final int index = str.indexOf(':');
        // index is -1 when there is no colon and 0 when the syntax part is empty, as in ":*.txt";
        // both are rejected.
        if (index <= 0 || index == str.length()) {
            throw new IllegalArgumentException(String.format("Requested <syntax>:<pattern> spliterator(':') position(%d) is out of bound in %s", index, str));
        }
        final String substring = str.substring(0, index);
        String str2 = str.substring(index + 1);
        // Syntax names match case-insensitively. A glob is rewritten by g.f and then compiled like
        // a regex, so both "glob:*.txt" and "regex:..." end as a java.util.regex Pattern wrapped
        // in h.
        if (substring.equalsIgnoreCase("glob")) {
            str2 = g.f(str2);
        }
        else if (!substring.equalsIgnoreCase("regex")) {
            throw new UnsupportedOperationException("Syntax '" + substring + "' not recognized");
        }
        return new h(Pattern.compile(str2));
    }

    public final Iterable f() {
        // The only root directory is "/", created with this file system's two directory strings.
        return g.b(new Object[] { new o(this, "/", this.a, this.b) });
    }

    public final Iterable b() {
        throw new UnsupportedOperationException("");
    }

    @Override public final String g() {
        return "/";
    }

    public final boolean i() {
        return false;
    }

    @Override
    public final j$.nio.file.spi.c k() {
        // The provider given to the constructor; b.readAttributes reaches this object through a
        // path's file system.
        return this.c;
    }

    public i(final m provider, final String rootDirectory, final String defaultDirectory) {
        super();
        this.c = provider;
        this.a = rootDirectory;
        this.b = defaultDirectory;
    }
}
