package com.google.android.clockwork.common.wearable.wearmaterial.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.Checkable;

/**
 * A checkable button, the child a WearButtonGroup tracks. Its checked state shows in the drawable
 * state. While it sits in a group, checking it makes it the group's one checked button.
 */
public class WearButton extends Button implements Checkable {
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    public boolean checked;
    /** Set by the group this button is added to, cleared when it is removed. */
    public CheckedStateTracker widgetOnCheckedChangeListener;

    public WearButton(Context context) {
        this(context, null);
    }

    public WearButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        refreshDrawableState();
        CheckedStateTracker tracker = widgetOnCheckedChangeListener;
        // The group's own changes run with protectFromCheckedChange raised and are not reported.
        if (tracker != null && !tracker.group.protectFromCheckedChange) {
            WearButtonGroup group = tracker.group;
            if (checked) {
                int previous = group.checkedId;
                group.checkedId = getId();
                if (previous != -1 && previous != getId()) {
                    group.protectFromCheckedChange = true;
                    group.setCheckedStateForView(previous, false);
                    group.protectFromCheckedChange = false;
                }
            } else if (group.checkedId == getId()) {
                group.checkedId = -1;
            }
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE_SET);
        }
        return state;
    }
}
