package com.google.android.clockwork.home.events;

import android.content.Intent;

/** The result of an activity that the home activity started, as onActivityResult receives it. */
public final class ActivityResultEvent {

    public final int requestCode;
    public final int resultCode;
    public final Intent data;

    public ActivityResultEvent(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
