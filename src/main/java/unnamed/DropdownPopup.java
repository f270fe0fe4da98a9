/*
 * DropdownPopup is the modal list popup a SpinnerView opens: it anchors to the spinner, sizes
 * itself from the spinner's width, padding and adapter, and keeps the spinner's selected row
 * selected and checked. setOffset is the call that shows it; it recomputes width and horizontal
 * offset through computeWidth, shows the list, applies both offsets and syncs the selection. On a
 * call that finds the popup hidden it also adds a layout listener to the spinner's view tree,
 * paired with a dismiss listener. setHeight, setAdapter and setTitle store values that
 * computeWidth and getTitle read later.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SpinnerAdapter;

public final class DropdownPopup extends ListPopup implements PopupDropdown {
    /**
     * Extra horizontal shift added by computeWidth; within this class it is written only by
     * setHeight.
     */
    private int horizontalOffset;
    public final SpinnerView spinner;
    /**
     * Kept for computeWidth's measuring, which casts it to SpinnerAdapter, so an adapter that is
     * not one fails there.
     */
    public ListAdapter adapter;
    public CharSequence prompt;
    public final Rect tempRect = new Rect();

    public DropdownPopup(SpinnerView spinnerView, Context context, AttributeSet attrs) {
        // default style attribute
        super(context, attrs, 2130970183);
        this.spinner = spinnerView;
        this.anchorView = spinnerView;
        this.makeModal();
        this.itemClickListener = new PopupItemClickListener(this, 1);
    }

    @Override
    public final void setOffset(int horizontalOffset2, int verticalOffset) {
        // Captured before super.show(), since afterwards the popup reports showing and a first
        // show could no longer be told apart.
        boolean isShowing = this.isShowing();
        // Done before super.show() so the show runs with the new content width and horizontal
        // offset.
        this.computeWidth();
        this.disableInputMethod();
        super.show();
        final ListView listView = this.dropDownList;
        // Choice mode 1 is ListView's single-choice mode, which lets setItemChecked below mark
        // exactly one row.
        listView.setChoiceMode(1);
        ViewOffsets.applyHorizontal(listView, horizontalOffset2);
        ViewOffsets.applyVertical(listView, verticalOffset);
        final int selectedItemPosition = this.spinner.getSelectedItemPosition();
        final DropDownList dropDownList = this.dropDownList;
        // The selection is synced only when the popup reports showing and the list exists.
        if (this.isShowing() && dropDownList != null) {
            dropDownList.selectionHidden = false;
            dropDownList.setSelection(selectedItemPosition);
            if (dropDownList.getChoiceMode() != 0) {
                dropDownList.setItemChecked(selectedItemPosition, true);
            }
        }
        // Listener registration happens only on a call that found the popup hidden, so repeated
        // calls while open do not add listeners again.
        if (isShowing) {
            return;
        }
        final ViewTreeObserver viewTreeObserver = this.spinner.getViewTreeObserver();
        if (viewTreeObserver != null) {
            final GlobalLayoutListener layoutListener = new GlobalLayoutListener(this, 3);
            viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
            this.setOnDismissListener(new DismissListener(this, layoutListener));
        }
    }

    public final void computeWidth() {
        final Drawable background = this.getBackground();
        int right;
        if (background != null) {
            // The background's padding is written into the spinner's paddingRect, which the -2
            // branch reads; right becomes the right padding in RTL, or minus the left padding
            // otherwise.
            background.getPadding(this.spinner.paddingRect);
            if (RtlUtils.isRtl(this.spinner)) {
                right = this.spinner.paddingRect.right;
            } else {
                right = -this.spinner.paddingRect.left;
            }
        } else {
            final Rect d = this.spinner.paddingRect;
            d.right = 0;
            d.left = 0;
            right = 0;
        }
        final int paddingLeft = this.spinner.getPaddingLeft();
        final int paddingRight = this.spinner.getPaddingRight();
        final int width = this.spinner.getWidth();
        final int widthMode = this.spinner.dropDownWidth;
        // -2 sizes to measured content, capped at screen width minus background padding and never
        // below the spinner's inner width: content 500, screen 400 and padding 8 and 8 give a cap
        // of 384, and a 300-wide spinner with padding 10 and 10 has inner width 280, so the result
        // is max(384, 280) = 384.
        if (widthMode == -2) {
            final SpinnerView spinner = this.spinner;
            int contentWidth = spinner.measureContentWidth((SpinnerAdapter) this.adapter, this.getBackground());
            final int widthPixels = this.spinner.getContext().getResources().getDisplayMetrics().widthPixels;
            final int left = this.spinner.paddingRect.left;
            final int right2 = this.spinner.paddingRect.right;
            final int maxWidth = widthPixels - left - right2;
            if (contentWidth > maxWidth) {
                contentWidth = maxWidth;
            }
            this.setContentWidth(Math.max(contentWidth, width - paddingLeft - paddingRight));
        } else if (widthMode == -1) {
            this.setContentWidth(width - paddingLeft - paddingRight);
        } else {
            this.setContentWidth(widthMode);
        }
        // This uses the popup's own dropDownWidth, not the spinner's. LTR: right -8, paddingLeft
        // 10, offset 4 give 6. RTL measures from the right side: right 8, width 300, paddingRight
        // 10, dropDownWidth 200, offset 4 give 8 + 86 = 94.
        dropDownHorizontalOffset = RtlUtils.isRtl(spinner) ? right + (width - paddingRight - dropDownWidth - horizontalOffset) : right + (paddingLeft + horizontalOffset);
    }

    // Lets the popup's listeners reach the base show()
    public static void showFromSuper(DropdownPopup popup) {
        popup.superShow();
    }

    @Override
    public final CharSequence getTitle() {
        return prompt;
    }

    @Override
    public final void setAdapter(final ListAdapter listAdapter) {
        // The base popup gets the adapter first; the reference is also kept because computeWidth
        // measures with it.
        super.setAdapter(listAdapter);
        adapter = listAdapter;
    }

    @Override
    public final void setHeight(int horizontalOffset2) {
        // The argument is stored as horizontalOffset, which computeWidth adds to the popup's
        // horizontal position.
        horizontalOffset = horizontalOffset2;
    }

    @Override
    public final void setTitle(CharSequence prompt2) {
        prompt = prompt2;
    }

    /**
     * A super.show() call can only be written inside this class, so this private wrapper gives
     * showFromSuper a route to ListPopup's show.
     */
    private void superShow() {
        super.show();
    }
}
