// Stand-in for the desugar runtime's file system provider (j$.desugar.sun.nio.fs) (the desugar runtime's minified names, made per app; no served artifact holds them):
// checks that a path's file exists before its attributes are read.
package j$.desugar.sun.nio.fs;

import j$.nio.file.Path;

import java.nio.file.NoSuchFileException;

public final class m extends j$.nio.file.spi.c {
    @Override
    public void a(Path path) throws NoSuchFileException {
        if (!path.toFile().exists()) {
            throw new NoSuchFileException(path.toString());
        }
    }
}
