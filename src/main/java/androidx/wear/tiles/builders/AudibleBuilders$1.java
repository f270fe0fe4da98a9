/*
 * Declares an empty package-private class with no fields or methods.
 */
package androidx.wear.tiles.builders;

class AudibleBuilders$1 {
}
