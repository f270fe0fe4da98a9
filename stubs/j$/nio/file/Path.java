// Stand-in for the desugar runtime's j$.nio.file.Path (the desugar runtime's minified names, made per app; no served artifact holds them): a path of its file system.
package j$.nio.file;

import java.io.File;

public interface Path {
    k getFileSystem();

    File toFile();
}
