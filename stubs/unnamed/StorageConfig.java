// Stand-in for the performance-monitoring library's storage metric configuration (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

/** The storage metric configuration; with metrics off it holds no settings. */
public class StorageConfig {
}
