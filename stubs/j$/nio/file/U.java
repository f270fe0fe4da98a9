// Stand-in for the desugar runtime's minified j$.nio.file.WatchService (the desugar runtime's minified names, made per app; no served artifact holds them): the type
// the desugar file system names (it supports no watching).
package j$.nio.file;

public interface U {
}
