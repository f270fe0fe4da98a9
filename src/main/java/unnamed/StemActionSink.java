package unnamed;

/**
 * An interface to interact with whatever applet is actually going to take action.
 */
interface StemActionSink {
}
