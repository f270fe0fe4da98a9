/*
 * Contract for touch recognizers: they observe events on a target view and return an int result,
 * and they also receive captured events; both calls get a velocity provider.
 */
package com.google.android.clockwork.home.gesture;

import android.view.MotionEvent;
import android.view.View;

public interface GestureRecognizer {

    void onCapturedTouchEvent$51662RJ4E9NMIP1FEPKMATPFAPKMATPR9HGMSP3IDTKM8BRMD5INEBQDDTQ6IRRE8LR6ARJK7D666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5TK6URB55TJMASRKELP6ABQMCLM6UOR9EHSL0SJFEPKM8PBI7CKLC___0(MotionEvent event, VelocityProvider velocityProvider);

    int onObservedTouchEvent(View target, MotionEvent event, VelocityProvider velocityProvider);

}
