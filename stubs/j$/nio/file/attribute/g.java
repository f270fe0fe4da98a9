// Stand-in for the desugar runtime's minified j$.nio.file.attribute.BasicFileAttributeView (the desugar runtime's minified names, made per app; no served artifact holds them):
// reads a file's basic attributes and sets its times.
package j$.nio.file.attribute;

import java.io.IOException;

public interface g {
    BasicFileAttributes readAttributes() throws IOException;

    /** Sets the last modified, last access and creation times. */
    void a(F lastModifiedTime, F lastAccessTime, F createTime);

    String name();
}
