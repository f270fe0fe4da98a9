/*
 * Contract for a settable, resettable float value with an item count.
 */
package unnamed;

public interface CircularScrollable {
    float getCurrentValue();

    int getItemCount();

    void reset();

    boolean scrollBy(float pivotX, float pivotY);

    void setValue(float f);
}
