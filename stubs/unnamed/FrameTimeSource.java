// Stand-in for the performance-monitoring library's frame time source (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

/** Reports frame times; with metrics off it reports none. */
public class FrameTimeSource {
}
