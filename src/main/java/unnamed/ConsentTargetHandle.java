/*
 * A subtype of ConsentTarget that adds no methods of its own.
 */
package unnamed;

public interface ConsentTargetHandle extends ConsentTarget {
}
