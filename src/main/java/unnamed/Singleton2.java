/*
 * Marker type with one shared instance; the private constructor blocks any other instance.
 */
package unnamed;

public final class Singleton2 {

	private Singleton2() {}
	
	public static final Singleton2 INSTANCE = new Singleton2();
}
