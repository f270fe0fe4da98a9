/*
 * Callbacks a card gives BigPictureHandler: the transition animator (null is allowed), the ambient
 * and showability checks, and control over text visibility.
 */
package com.google.android.clockwork.home.module.stream.cards;

import android.animation.Animator;
import android.widget.ImageView;

public interface BigPictureHandler$CardClient {
    Animator getTransitionAnimator(ImageView imageView);

    boolean isScreenAmbient();

    void setContentVisibility(int visibility);

    boolean canShowBigPicture();
}
