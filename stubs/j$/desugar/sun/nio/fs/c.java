// Stand-in for the desugar runtime's basic file attributes (j$.desugar.sun.nio.fs) (the desugar runtime's minified names, made per app; no served artifact holds them):
// the values the "basic" attribute view read from a java.io.File.
package j$.desugar.sun.nio.fs;

import j$.nio.file.attribute.BasicFileAttributes;
import j$.nio.file.attribute.F;

public final class c implements BasicFileAttributes {
    private final F lastModifiedTime;
    private final F lastAccessTime;
    private final F creationTime;
    private final boolean isRegularFile;
    private final boolean isDirectory;
    private final boolean isSymbolicLink;
    private final boolean isOther;
    private final long size;
    private final Object fileKey;

    public c(F lastModifiedTime, F lastAccessTime, F creationTime, boolean isRegularFile,
            boolean isDirectory, boolean isSymbolicLink, boolean isOther, long size, Object fileKey) {
        this.lastModifiedTime = lastModifiedTime;
        this.lastAccessTime = lastAccessTime;
        this.creationTime = creationTime;
        this.isRegularFile = isRegularFile;
        this.isDirectory = isDirectory;
        this.isSymbolicLink = isSymbolicLink;
        this.isOther = isOther;
        this.size = size;
        this.fileKey = fileKey;
    }
}
