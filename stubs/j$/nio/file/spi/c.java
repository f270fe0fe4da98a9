// Stand-in for the desugar runtime's minified j$.nio.file.spi.FileSystemProvider (the desugar runtime's minified names, made per app; no served artifact holds them):
// the access check the "basic" attribute view makes before it reads.
package j$.nio.file.spi;

import j$.nio.file.Path;

import java.io.IOException;

public abstract class c {
    /** Throws when the file cannot be reached. */
    public abstract void a(Path path) throws IOException;
}
