// Stand-in for the wearable support library's CircularButton (not served by any registry).
package android.support.wearable.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * An image button drawn on a filled circle of a settable color.
 */
public class CircularButton extends ImageButton {
    private final GradientDrawable circle = new GradientDrawable();
    private int color;

    public CircularButton(Context context) {
        this(context, null);
    }

    public CircularButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        circle.setShape(GradientDrawable.OVAL);
        setBackground(circle);
    }

    /** Sets the color of the circle behind the image. */
    public void setColor(int color) {
        this.color = color;
        circle.setColor(color);
        invalidate();
    }

    public int getColor() {
        return color;
    }
}
