/*
 * A FrameLayout that adds no behavior of its own; the shorter constructors chain to the
 * three-argument one with a null attribute set and a zero style.
 */
package com.google.android.clockwork.wcs.accounts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AccountManagementLayout extends FrameLayout {
    public AccountManagementLayout(Context context) {
        this(context, null);
    }

    public AccountManagementLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccountManagementLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
