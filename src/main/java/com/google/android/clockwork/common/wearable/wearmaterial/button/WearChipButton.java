package com.google.android.clockwork.common.wearable.wearmaterial.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import unnamed.CheckableItem;
import unnamed.CheckableKind;
import unnamed.CheckedChangeListener;

/**
 * A chip: an optional icon, a primary and a secondary line of text, and an optional control view
 * at the end. The chip can be made checkable; its checked state is shown through the drawable
 * state and reported to the checked-change listener.
 */
public class WearChipButton extends LinearLayout implements CheckableItem {
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    public ImageView iconView;
    public final TextView primaryTextView;
    /** The secondary text line; GONE while it has no text. */
    public final TextView secondaryTextView;
    /** The control view at the end of the chip (a check box, radio button or switch), or null. */
    public View controlView;
    /** Whether the chip is checked. */
    public boolean checked;
    /** Whether the chip can be checked. */
    public boolean checkable;
    /** Cleared by the list adapter after it binds a checkable chip; nothing here reads it. */
    public boolean q;
    private final LinearLayout textColumn;
    private CheckedChangeListener checkedChangeListener;
    private boolean broadcasting;

    public WearChipButton(Context context) {
        this(context, null);
    }

    public WearChipButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WearChipButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        setFocusable(true);
        this.textColumn = new LinearLayout(context);
        this.textColumn.setOrientation(VERTICAL);
        this.primaryTextView = new TextView(context);
        this.secondaryTextView = new TextView(context);
        this.secondaryTextView.setVisibility(GONE);
        this.textColumn.addView(primaryTextView);
        this.textColumn.addView(secondaryTextView);
        addView(textColumn, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    public final void setPrimaryText(CharSequence text) {
        this.primaryTextView.setText(text);
    }

    public final void setSecondaryText(CharSequence text) {
        this.secondaryTextView.setText(text);
        this.secondaryTextView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /** The primary text. */
    public final CharSequence getPrimaryText() {
        return this.primaryTextView.getText();
    }

    /** Adds the icon view at the start of the chip the first time it is needed. */
    public final void ensureIconView() {
        if (this.iconView == null) {
            this.iconView = new ImageView(getContext());
            this.iconView.setVisibility(GONE);
            addView(this.iconView, 0, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Shows the secondary line only when it has text, then lays the chip out again. */
    public final void updateLayout() {
        this.secondaryTextView.setVisibility(TextUtils.isEmpty(this.secondaryTextView.getText()) ? GONE : VISIBLE);
        requestLayout();
    }

    /** Shows the drawable resource iconRes as the chip's icon; 0 hides the icon. */
    public final void setIcon(int iconRes) {
        ensureIconView();
        if (iconRes == 0) {
            this.iconView.setImageDrawable(null);
            this.iconView.setVisibility(GONE);
            return;
        }
        this.iconView.setImageResource(iconRes);
        this.iconView.setVisibility(VISIBLE);
    }

    /** Sets the primary text. */
    public final void q(CharSequence text) {
        setPrimaryText(text);
    }

    /** Limits the primary text to the given number of lines. */
    public final void setPrimaryTextMaxLines(int maxLines) {
        this.primaryTextView.setMaxLines(maxLines);
        this.primaryTextView.setEllipsize(TextUtils.TruncateAt.END);
    }

    /** Puts the control view for kind at the end of the chip, replacing any earlier one. */
    public final void setCheckableKind(CheckableKind kind) {
        if (this.controlView != null) {
            removeView(this.controlView);
            this.controlView = null;
        }
        View control;
        switch (kind) {
            case CHECKBOX:
                control = new CheckBox(getContext());
                break;
            case RADIO:
                control = new RadioButton(getContext());
                break;
            case SWITCH:
                control = new Switch(getContext());
                break;
            case ICON:
                control = new ImageView(getContext());
                break;
            default:
                return;
        }
        // The chip takes the clicks; the control only shows the checked state.
        control.setClickable(false);
        control.setFocusable(false);
        if (control instanceof android.widget.Checkable) {
            ((android.widget.Checkable) control).setChecked(this.checked);
        }
        this.controlView = control;
        addView(control, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public final void setChipColor(ColorStateList color) {
        setBackgroundTintList(color);
    }

    /** Sets whether the chip can be checked. */
    public final void setCheckable(boolean checkable) {
        this.checkable = checkable;
        refreshDrawableState();
    }

    /** Sets the listener told of each change of the checked state. */
    public final void setCheckedChangeListener(CheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        if (this.controlView instanceof android.widget.Checkable) {
            ((android.widget.Checkable) this.controlView).setChecked(checked);
        }
        refreshDrawableState();
        // A listener that changes the state again does not start a second round of callbacks.
        if (this.broadcasting) {
            return;
        }
        this.broadcasting = true;
        if (this.checkedChangeListener != null) {
            this.checkedChangeListener.onCheckedChanged(this, checked);
        }
        this.broadcasting = false;
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void toggle() {
        setChecked(!this.checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (this.checked) {
            mergeDrawableStates(state, CHECKED_STATE_SET);
        }
        return state;
    }
}
