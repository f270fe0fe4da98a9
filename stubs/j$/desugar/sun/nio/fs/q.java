// Stand-in for a desugar runtime class (j$.desugar.sun.nio.fs) (the desugar runtime's minified names, made per app; no served artifact holds them): the "basic" attribute
// view reads its field b only while it initialises.
package j$.desugar.sun.nio.fs;

public final class q {
    public static int b;
}
