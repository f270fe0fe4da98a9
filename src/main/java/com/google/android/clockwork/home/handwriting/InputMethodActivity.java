/*
 * Shows one text field and opens the soft keyboard once the window attaches. onCreate builds the
 * view tree in code: an EditText inside a WearableFrameLayout, with margins from dimension
 * resources on square screens and a display-scaled inset on round ones. onAttachedToWindow then
 * clears, focuses and shows the keyboard, so each attach starts with empty text.
 */
package com.google.android.clockwork.home.handwriting;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.wearable.view.WearableFrameLayout;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import unnamed.EditorActionListener;

public class InputMethodActivity extends Activity {
    public EditText editText;
    private InputMethodManager inputMethodManager;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Resources resources = getResources();
        int topMargin = resources.getDimensionPixelOffset(R.dimen.tapped_hun_indent_top);
        int sideIndent = resources.getDimensionPixelOffset(R.dimen.tapped_hun_indent_side);
        this.inputMethodManager = (InputMethodManager) getSystemService("input_method");
        this.editText = new EditText(this);
        this.editText.setFocusableInTouchMode(true);
        this.editText.setImeOptions(4);
        this.editText.setInputType(1);
        // The label is tied to the same action id, 4, that setImeOptions sets, so the keyboard's
        // action key shows this string.
        this.editText.setImeActionLabel(getString(R.string.hun_remote_input_action_label), 4);
        this.editText.setOnEditorActionListener(new EditorActionListener(this, 1));
        WearableFrameLayout layout = new WearableFrameLayout(this);
        WearableFrameLayout.LayoutParams clp = new WearableFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        clp.gravity = Gravity.TOP;
        clp.leftMargin = sideIndent;
        clp.rightMargin = sideIndent;
        clp.topMargin = topMargin;
        clp.bottomMargin = topMargin;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Inset used on round screens, derived from the larger screen dimension.
        int radius = (int) (Math.max(metrics.widthPixels, metrics.heightPixels) * 0.146467f);
        // On a 400x400 display, radius is (int)(400 * 0.146467f) = (int)58.59 = 58 pixels, used
        // for all four round margins.
        clp.leftMarginRound = radius;
        clp.rightMarginRound = radius;
        clp.topMarginRound = radius;
        clp.bottomMarginRound = radius;
        layout.addView(this.editText, clp);
        setContentView(layout, clp);
        // Zero for both animations shows the activity with no transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.editText.setText("");
        this.editText.requestFocus();
        // Runs after onCreate, so inputMethodManager and editText are already set here.
        this.inputMethodManager.showSoftInput(this.editText, 3);
    }
}
