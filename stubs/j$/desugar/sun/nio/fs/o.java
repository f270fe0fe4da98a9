// Stand-in for the desugar runtime's path (j$.desugar.sun.nio.fs) (the desugar runtime's minified names, made per app; no served artifact holds them): a "/"-separated
// path of the desugar file system; a relative one is read against the default directory.
package j$.desugar.sun.nio.fs;

import j$.nio.file.Path;

import java.io.File;

public final class o implements Path {
    private final i fileSystem;
    private final String path;
    private final String rootDirectory;
    private final String defaultDirectory;

    public o(i fileSystem, String path, String rootDirectory, String defaultDirectory) {
        this.fileSystem = fileSystem;
        this.path = path;
        this.rootDirectory = rootDirectory;
        this.defaultDirectory = defaultDirectory;
    }

    @Override
    public i getFileSystem() {
        return fileSystem;
    }

    @Override
    public File toFile() {
        return path.startsWith("/") ? new File(path) : new File(defaultDirectory, path);
    }

    @Override
    public String toString() {
        return path;
    }
}
