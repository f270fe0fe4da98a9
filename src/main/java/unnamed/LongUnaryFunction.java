package unnamed;

/**
 * A function from one long to another long, e.g. a timestamp to a delay.
 */
interface LongUnaryFunction {
    long apply(long value);
}
