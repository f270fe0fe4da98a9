/*
 * Turns a queued show-item message into an on-screen heads-up overlay, doing all window work on
 * the main looper. A caller posts a SHOW_ITEM_MSG whose obj is a StreamItem to mHandler. The
 * handler builds a HeadsUpNotification for that item and fills in its icon, and when interactive
 * mode is on it also builds an expanded card in the card controller's parent. The view is then
 * offset downward by the card or fab height, made fully transparent and given its touch listener.
 * Finally it is added to the window manager as a bottom-centred overlay and the icon appear
 * animator is started.
 */
package com.google.android.clockwork.home2.hun;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressorImpl;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.home2.module.stream.ActivityStarter;

/**
 * Shows heads-up notification overlays on the main thread.
 */
public final class HeadsUpNotificationStarter {

    /**
     * Message code the handler acts on; any other what value is only logged as an error.
     */
    static final int SHOW_ITEM_MSG = 1;

    /**
     * Public so senders can post and cancel SHOW_ITEM_MSG on it; it is bound to the main looper,
     * so each overlay is built on the UI thread whatever thread sends the message.
     */
    public final Handler mHandler;

    public HeadsUpNotificationStarter(Context context, ActivityStarter activityStarter) {
        mHandler = new ShowItemHandler(context, activityStarter, Looper.getMainLooper());
    }

    private static final class ShowItemHandler extends Handler {

        private final Context mContext;
        private final ActivityStarter mActivityStarter;

        public ShowItemHandler(Context context, ActivityStarter activityStarter, Looper looper) {
            super(looper);
            mContext = context;
            mActivityStarter = activityStarter;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SHOW_ITEM_MSG) {
                // The message's obj must be a StreamItem; an object of another type throws
                // ClassCastException here.
                StreamItem streamItem = (StreamItem) msg.obj;
                HeadsUpNotification headsUpNotification =
                        new HeadsUpNotification(mContext, streamItem, mActivityStarter);
                // The notification is created just above, so this guard only fires if its
                // constructor already marked it started; it keeps each instance to a single start.
                if (headsUpNotification.mStarted) {
                    throw new IllegalStateException("Can't call start twice");
                }
                headsUpNotification.mStarted = true;
                // Full-width, content-height window that takes no focus, lets touches outside it
                // pass to windows behind, and is told of those outside touches, so the app
                // underneath keeps input focus.
                WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.TYPE_PHONE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                        PixelFormat.TRANSLUCENT);
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                params.setTitle("HUN");
                // Passes null as the previous item, since this notification was just created and
                // has shown nothing before.
                headsUpNotification.mIconController.onStreamItemChanged(
                        null, headsUpNotification.mStreamItem);
                if (headsUpNotification.mInteractiveHunEnabled) {
                    // Build the expanded card and start it off-screen, below the card height.
                    HeadsUpNotificationCardController cardController =
                            headsUpNotification.mCardController;
                    Context context = cardController.mParent.getContext();
                    cardController.mCard = cardController.mCardFactory.buildCard(
                            cardController.mParent.getContext(),
                            cardController.mParent,
                            SwipeThresholdSuppressorImpl.getInstance(context),
                            new HeadsUpNotificationDismisser(),
                            new LaunchTransition((View) cardController.mParent.getParent(), false),
                            cardController.mActivityStarter,
                            cardController.mCwEventLogger);
                    cardController.mCard.setStreamItem$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FADQ74PB1DL4N8PBD7D666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5TK6URB568NMQRR4ELM6ABRJEHP6AOBD5T9N8SJ5C5MKIT35DL6MAT31CHGN8O9R55B0____0(
                            cardController.mStreamItem);
                    // The card is set fully expanded before it is added to the parent, so its
                    // first layout uses the expanded size.
                    cardController.mCard.setExpansion(1.0f, 1.0f, 0.0f, false, false);
                    cardController.mParent.addView(cardController.mCard.mContainer);
                    headsUpNotification.mView.setTranslationY(headsUpNotification.mCardHeight);
                    // Routes touches intercepted by the card wrapper to the notification's card
                    // listener, so gestures on the expanded card reach the heads-up logic.
                    headsUpNotification.mCardWrapper.mInterceptListener =
                            headsUpNotification.cardTouchListener;
                } else {
                    // Without the interactive card only the fab is shown, so the view starts
                    // offset by the fab height instead.
                    headsUpNotification.mView.setTranslationY(headsUpNotification.mFabHeight);
                }
                // Starts invisible so nothing appears before the appear animation runs.
                headsUpNotification.mView.setAlpha(0.0f);
                headsUpNotification.mView.setOnTouchListener(
                        headsUpNotification.mViewTouchListener);
                // This call puts the overlay on screen, so every view property is set before it
                // and the first frame already has them.
                headsUpNotification.mWindowManager.addView(headsUpNotification.mView, params);
                headsUpNotification.runIconAppearAnimator(500L);
            } else {
                // Unknown codes are dropped after logging and nothing is shown.
                Log.e("HeadsUpNotifStarter", "Got unknown message");
            }
        }
    }
}
