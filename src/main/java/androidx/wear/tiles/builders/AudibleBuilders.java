/*
 * Holds no members; the private constructor keeps the class from being instantiated.
 */
package androidx.wear.tiles.builders;

public final class AudibleBuilders {
    private AudibleBuilders() {
    }
}
