/*
 * Yes-or-no test on a single long value.
 */
package unnamed;

public interface SequenceFilter {
    public abstract boolean accept(long value);
}
