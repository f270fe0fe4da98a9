/*
 * Mutable pair of float offsets with no behavior; callers read and write both fields directly.
 */
package unnamed;

public final class FloatPoint {
    public float offsetX;
    public float offsetY;
}
