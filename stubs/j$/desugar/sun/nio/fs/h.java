// Stand-in for the desugar runtime's path matcher (j$.desugar.sun.nio.fs) (the desugar runtime's minified names, made per app; no served artifact holds them): holds the
// compiled glob or regex the file system was asked for.
package j$.desugar.sun.nio.fs;

import j$.nio.file.B;

import java.util.regex.Pattern;

public final class h implements B {
    private final Pattern pattern;

    public h(Pattern pattern) {
        this.pattern = pattern;
    }
}
