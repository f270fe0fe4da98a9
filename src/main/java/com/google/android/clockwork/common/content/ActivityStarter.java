package com.google.android.clockwork.common.content;

import android.content.Intent;

/** Starts activities; a Context's own startActivity serves as one. */
public interface ActivityStarter {
    void startActivity(Intent intent);
}
