/*
 * Tests whether a raw byte payload satisfies some condition.
 */
package unnamed;

public interface ByteArrayPredicate {
	
	boolean matches(byte[] bytes);

}
