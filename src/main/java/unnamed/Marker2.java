/*
 * Empty interface with no methods, implemented by Singleton3.
 */
package unnamed;

public interface Marker2 {}
