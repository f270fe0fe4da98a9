/*
 * Implements the "basic" file attribute view for a path by querying it through java.io.File.
 * readAttributes builds a c snapshot from last-modified time, type flags, length and the File's
 * hash code. a() can set only the modification time. The static set b holds the nine attribute
 * names the view recognises.
 */
package j$.desugar.sun.nio.fs;

import j$.nio.file.Path;
import j$.nio.file.attribute.BasicFileAttributes;
import j$.nio.file.attribute.F;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

final class b implements j$.nio.file.attribute.g {

    private final Path a;
    static final HashSet<String> b;

    public b(final Path path) {
        super();
        this.a = path;
    }

    @Override
    public final BasicFileAttributes readAttributes() throws IOException {
        final Path path = this.a;
        // The path's file system, through its k() object, is given the path before any File query,
        // so whatever that call throws ends the read.
        path.getFileSystem().k().a(path);
        final File file = path.toFile();
        // The same time is reused for all three timestamps. File.lastModified and File.length
        // return 0 for a missing file, so a missing path gives epoch times and size 0 rather than
        // an exception here.
        final F lastModifiedTime = F.e(file.lastModified(), TimeUnit.MILLISECONDS);
        final boolean isRegularFile = file.isFile();
        final boolean isDirectory = file.isDirectory();
        boolean symbolicLink;
        try {
            final File file2;
            // Only the parent is canonicalised, so the final name keeps any link. If that name's
            // canonical form then differs from its absolute form, the last component resolves
            // elsewhere and counts as a symbolic link. A path with no parent is compared as is,
            // and an IOException counts as not a link.
            if (file.getParent() == null) {
                file2 = file;
            } else {
                final File canonicalFile = file.getParentFile().getCanonicalFile();
                file2 = new File(canonicalFile, file.getName());
            }
            symbolicLink = !file2.getCanonicalFile().equals(file2.getAbsoluteFile());
        } catch (final IOException obj) {
            symbolicLink = false;
        }
        final boolean other = !isRegularFile && !isDirectory && !symbolicLink;
        final long length = file.length();
        return new c(lastModifiedTime, lastModifiedTime, lastModifiedTime, isRegularFile, isDirectory, symbolicLink, other, length, file.hashCode());
    }

    @Override
    public final void a(final F lastModifiedTime, final F lastAccessTime, final F createTime) {
        // Only the modification time reaches the file; the access and creation times are ignored,
        // as java.io.File has no setter for them.
        this.a.toFile().setLastModified(lastModifiedTime.i(TimeUnit.MILLISECONDS));
    }

    @Override
    public final String name() {
        return "basic";
    }

    static {
        final String[] names = { "size", "creationTime", "lastAccessTime", "lastModifiedTime", "fileKey", "isDirectory", "isRegularFile", "isSymbolicLink", "isOther" };
        final int ignored = q.b;
        final HashSet<String> set = new HashSet<String>();
        for (int i = 0; i < 9; i++) {
            set.add(names[i]);
        }
        b = set;
    }

}
