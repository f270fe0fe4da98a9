/*
 * Combines an inner Switch with a label inflated from a layout resource, and makes the whole row
 * act as one toggle. Every touch is intercepted by the outer layout, whose click handler flips the
 * inner switch; the switch's checked-change callback then notifies the registered listeners.
 * Enabled state is pushed to both children. Accessibility queries are answered as if the row
 * itself were a Switch, using the label's content description as its text and the inner switch's
 * checked state.
 */
package com.google.android.clockwork.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.google.android.wearable.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A version of Switch that allows a custom label to be specified. The entire switch including the
 * label is clickable.
 */
public class CustomLabelSwitch extends LinearLayout implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    /**
     * The inner switch holds the only checked state; every read of the state goes through it.
     */
    private final Switch switchWidget;

    /** Listeners that will be notified when this switch changes. */
    private final List switchChangeListeners = new ArrayList<>();

    /**
     * The custom label view. Its content description is used for accessibility and its enabled
     * state follows this switch.
     */
    private final View labelView;

    public CustomLabelSwitch(Context context) {
        this(context, null);
    }

    public CustomLabelSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLabelSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CustomLabelSwitch(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout's children directly to this layout, so
        // the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.custom_label_switch, this);

        switchWidget = (Switch) findViewById(R.id.switch_widget);
        // Checked is set before this listener is registered, so the initial state fires no change
        // notification.
        switchWidget.setChecked(true);
        switchWidget.setOnCheckedChangeListener(this);

        TypedArray styledAttributes =
                context.obtainStyledAttributes(attrs, R.styleable.CustomLabelSwitch);
        // A nonzero defStyleRes is used directly as the label layout resource; otherwise the
        // labelLayout attribute from XML chooses it.
        int resId = (defStyleRes == 0)
                ? styledAttributes.getResourceId(R.styleable.CustomLabelSwitch_labelLayout, 0)
                : defStyleRes;
        ViewGroup labelLayout = (ViewGroup) findViewById(R.id.label);
        // inflate with a root attaches the label into the label container and returns that
        // container, so labelView is the container rather than the inflated label view itself.
        labelView = LayoutInflater.from(context).inflate(resId, labelLayout);
        // Recycled only after the resource id has been read from it.
        styledAttributes.recycle();

        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Toggling through setChecked triggers onCheckedChanged below, which is where listeners
        // are notified.
        boolean newCheckedState = !switchWidget.isChecked();
        switchWidget.setChecked(newCheckedState);
    }

    /**
     * Return true here so we receive clicks instead of our children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Iterates from last to first, so listeners added later are called first; the callback
        // passes no value.
        for (int i = switchChangeListeners.size() - 1; i >= 0; --i) {
            ((CustomLabelSwitch$OnSwitchChangeListener) switchChangeListeners.get(i))
                    .onSwitchChanged$51662RJ4E9NMIP1FETKM8PR5EGNL6TR9EHHMGEQQ55B0____0();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The label and the switch are kept in the same enabled state as this layout.
        labelView.setEnabled(enabled);
        switchWidget.setEnabled(enabled);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return Switch.class.getName();
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(View child, AccessibilityEvent event) {
        // Events from other children keep their own source; returning true lets every event
        // continue up the hierarchy.
        if (child.getId() == R.id.switch_widget) {
            // Make it so we look like a switch to accessibility.
            event.setSource(this);
        }
        return true;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);

        // The spoken text comes from the label's content description, not from any text shown
        // inside the label.
        info.setText(labelView.getContentDescription());
        info.setCheckable(true);
        info.setChecked(switchWidget.isChecked());
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);

        event.setContentDescription(labelView.getContentDescription());
        event.setChecked(switchWidget.isChecked());
    }
}
