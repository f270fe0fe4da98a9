/*
 * Frames a heads-up notification on the InterceptingFrameLayout base and, once its children are
 * inflated, paints the child with id notification_background in the theme's background color. The
 * four constructors only forward to the matching super constructors.
 */
package com.google.android.clockwork.home.hun;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.clockwork.home.view.InterceptingFrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ThemeColors;

/** Layout of a heads-up notification. */
public class HeadsUpNotificationLayout extends InterceptingFrameLayout {
    public final List childItems = new ArrayList();

    public HeadsUpNotificationLayout(Context context) {
        super(context);
    }

    public HeadsUpNotificationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadsUpNotificationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HeadsUpNotificationLayout(Context context, AttributeSet attrs,
                                      int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Runs after the XML children exist, so the lookup can find them; a layout without
     * notification_background would throw here.
     */
    @Override
    protected final void onFinishInflate() {
        super.onFinishInflate();

        findViewById(R.id.notification_background)
                .setBackgroundColor(ThemeColors.getBackgroundColor(getContext()));
    }
}
