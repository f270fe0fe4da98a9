/*
 * A FrameLayout with no behaviour of its own. The one-argument constructor chains to the
 * two-argument one, which chains to the three-argument one, so inflation and code creation take
 * the same path with null attributes and style 0.
 */
package com.google.android.clockwork.home.accounts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Frame layout used for account management. */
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
