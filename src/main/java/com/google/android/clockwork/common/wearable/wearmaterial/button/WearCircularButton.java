package com.google.android.clockwork.common.wearable.wearmaterial.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * A round button that shows one icon, such as the confirm and cancel buttons of dialogs and list
 * rows. Layouts inflate it; callers set its icon with setIcon.
 */
public class WearCircularButton extends ImageButton {

    public WearCircularButton(Context context) {
        this(context, null);
    }

    public WearCircularButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WearCircularButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the drawable resource iconRes as the button's icon. */
    public void setIcon(int iconRes) {
        setImageResource(iconRes);
    }
}
