// Stand-in for the performance-monitoring library's thread configuration (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;
/** How the library's own threads run; this stand-in keeps the defaults. */
public class PrimesThreadConfig {
}
