// Stand-in for the desugar runtime's minified j$.nio.file.FileSystem (the desugar runtime's minified names, made per app; no served artifact holds them): the members
// the desugar file system (j$.desugar.sun.nio.fs.i) overrides and that its attribute view calls.
package j$.nio.file;

import j$.nio.file.attribute.Z;

public abstract class k {
    public abstract Path d(String first, String... more);

    public abstract String g();

    public abstract Z h();

    public abstract j$.nio.file.spi.c k();
}
