// Stand-in for the desugar runtime's minified j$.nio.file.PathMatcher (the desugar runtime's minified names, made per app; no served artifact holds them): the type
// the desugar file system hands back for a glob or regex.
package j$.nio.file;

public interface B {
}
