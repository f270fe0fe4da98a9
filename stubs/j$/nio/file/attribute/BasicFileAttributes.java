// Stand-in for the desugar runtime's j$.nio.file.attribute.BasicFileAttributes (the desugar runtime's minified names, made per app; no served artifact holds them):
// the type the "basic" attribute view reads.
package j$.nio.file.attribute;

public interface BasicFileAttributes {
}
