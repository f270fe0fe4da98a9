// Stand-in for the desugar runtime's minified j$.nio.file.attribute.UserPrincipalLookupService
// (the desugar runtime's minified names, made per app; no served artifact holds them): the type the desugar file system names (it supports no lookup).
package j$.nio.file.attribute;

public abstract class Z {
}
