package com.google.android.clockwork.home.appoid;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Holds what a {@link MessagingSectionUi} is made from; {@link MessagingSection$Builder} creates
 * the UI itself from these fields.
 */
public final class MessagingSectionUi$Builder {
    public Context context;
    public ViewGroup containerView;
}
