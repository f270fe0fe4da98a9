/*
 * Enum with a single constant, giving one shared Marker2 instance.
 */
package unnamed;

enum Singleton3 implements Marker2 {
    INSTANCE
}
