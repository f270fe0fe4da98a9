/*
 * Mutable integer rectangle sized as right minus left by bottom minus top; IntRect(40, 30) sits at
 * the origin and is 40 by 30.
 */
package unnamed;

public final class IntRect {

    public int left;
    public int top;
    public int right;
    public int bottom;

    public IntRect() {

    }

    public IntRect(int right, int bottom) {
        this.left = 0;
        this.right = right;
        this.top = 0;
        this.bottom = bottom;
    }

    public final int getHeight() {
        return this.bottom - this.top;
    }

    public final int getWidth() {
        return this.right - this.left;
    }
}
