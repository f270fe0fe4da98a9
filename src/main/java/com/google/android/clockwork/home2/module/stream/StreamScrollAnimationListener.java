/*
 * Callback that receives a position on each scroll animation update.
 */
package com.google.android.clockwork.home2.module.stream;

public interface StreamScrollAnimationListener {
    void onAnimationUpdate(int position);
}
