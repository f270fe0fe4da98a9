/*
 * Holds measurement and bounds values for a picker column's children and checks them against
 * gravity-style flag bits. measureChild records each visible child's size plus margins and widens
 * maxWidth. setBounds overwrites the same fields, and matchesGravity compares them in pairs
 * through compareEdges. flags holds both the combined measured child states and the gravity bits,
 * and clearGravity resets both.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.clockwork.common.wearable.wearmaterial.picker.WearPickerColumn;

public final class PickerLayoutMeasure
{

    public int maxWidth;
    public int left;
    public int top;
    public int bottom;
    public int flags;

    public PickerLayoutMeasure()
    {
        bottom = 0;
    }

    public PickerLayoutMeasure(byte[] unused)
    {
    }

    public PickerLayoutMeasure(byte[] unused, byte[] unused2)
    {
        flags = 0;
    }

    /**
     * Returns a single bit, 1 for greater, 2 for equal and 4 for less, so the result can be masked
     * against a 3-bit group of flags.
     */
    static final int compareEdges(int a, int b)
    {
        if(a > b)
            return 1;

        if(a == b)
            return 2;
        else
            return 4;
        
    }

    public final int measureChild(WearPickerColumn column, int widthSpec, int heightSpec, View view)
    {
        // 8 is View.GONE; a gone child contributes zero size.
        if(view.getVisibility() != 8)
        {
            WearPickerColumn.onMeasureChild(column, view, widthSpec, heightSpec);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)view.getLayoutParams();
            left = view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            top = view.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            flags = View.combineMeasuredStates(flags, view.getMeasuredState());
        } else
        {
            left = top = 0;
        }
        maxWidth = Math.max(maxWidth, left);
        return top;
    }

    public final void addGravity(int gravity)
    {
        flags = flags | gravity;
    }

    public final void clearGravity()
    {
        flags = 0;
    }

    public final boolean matchesGravity()
    {
        int localFlags = flags;

        // Each non-zero group of flags (masks 0x7, 0x70, 0x700, 0x7000) must contain the bit for
        // its comparison: maxWidth against left, maxWidth against top, bottom against left, bottom
        // against top. Example: flags 0x12 needs maxWidth equal to left and greater than top.
        if((localFlags & Gravity.HORIZONTAL_GRAVITY_MASK) != 0 && (compareEdges(maxWidth, left) & localFlags) == 0
                || (localFlags & Gravity.VERTICAL_GRAVITY_MASK) != 0 && (compareEdges(maxWidth, top) << 4 & localFlags) == 0
                || (localFlags & 0x700) != 0 && (compareEdges(bottom, left) << 8 & localFlags) == 0
                || (localFlags & 0x7000) != 0 && (localFlags & compareEdges(bottom, top) << 12) == 0)
            return false;
        else
            return true;
    }

    /**
     * right is stored in maxWidth, so after this call the first two checks in matchesGravity
     * compare right against left and top.
     */
    public final void setBounds(int left, int top, int right, int bottom)
    {
        this.left = left;
        this.top = top;
        maxWidth = right;
        this.bottom = bottom;
    }

}
