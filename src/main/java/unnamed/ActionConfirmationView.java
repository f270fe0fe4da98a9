/*
 * Shows a scrollable confirm/cancel screen and reports the user's choice to an
 * ActionConfirmationActivity. The first click on the confirm, cancel or footer view calls
 * showConfirmation, which sets finished, restyles the circles and slides the content and footer
 * into place. A later click on confirm or cancel calls sendResult, which reports once and then
 * clears activity. The handler drives timing: MSG_INPUT_ENABLED turns on key input and schedules
 * MSG_AUTOFINISH after autoDismissDelay, and that message reports success only while finished is
 * still false. clearAnimation cancels the current animator and pending runnables; showConfirmation
 * calls it and removes both messages before starting its animation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.support.wearable.view.CircledImageView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.wearable.libraries.actionconfirmation.ActionConfirmationActivity;

/**
 * View responsible for displaying action confirmation UI.
 * Sends result to {@link ActionConfirmationActivity} when there is a click.
 */
public class ActionConfirmationView extends ScrollView implements
        View.OnClickListener, Handler.Callback {
    private static final String TAG = "ActionConfirmationView";

    /**
     * Bound to the constructing thread's looper, with this view as callback, so MSG_INPUT_ENABLED
     * and MSG_AUTOFINISH arrive in handleMessage on that thread.
     */
    public final Handler handler;
    public final Vibrator vibrator;
    private final GestureDetector gestureDetector;

    public View contentView;

    public View footerView;

    public View confirmView;

    public CircledImageView confirmIcon;

    private TextView confirmTitleView;
    private TextView confirmSubtitleView;

    public View cancelView;

    public CircledImageView cancelIcon;

    public TextView cancelTitleView;

    public TextView cancelSubtitleView;

    /**
     * False until showConfirmation runs. While it is false, a click only shows the confirmation
     * and MSG_AUTOFINISH may still report success; once it is true, a click on confirm or cancel
     * sends the result.
     */
    public boolean finished;

    /**
     * Receiver of the result. sendResult sets it to null after reporting, and while it is null
     * onInterceptTouchEvent takes every touch away from the children.
     */
    public ActionConfirmationActivity activity;

    public String message;

    /**
     * Pending callbacks posted to this view; clearAnimation removes them and sets both fields back
     * to null.
     */
    public Runnable hideRunnable;

    public Runnable resetRunnable;

    /** Time to wait to automatically finish. */
    public long autoDismissDelay = 0;
    /**
     * The animator that clearAnimation cancels: either the set started by animateToPosition or the
     * dismiss timer started in handleMessage.
     */
    private Animator currentAnimator;

    public String progressText;

    public String doneText;
    public String confirmTitle;
    public String cancelTitle;

    public int iconRes = R.drawable.ic_full_done;

    /**
     * Gates onKeyDown; it stays false from construction until MSG_INPUT_ENABLED is handled.
     */
    public boolean inputEnabled;

    public ActionConfirmationView(Context context) {
        this (context, null);
    }

    public ActionConfirmationView(Context context, AttributeSet attrs) {
        this (context, attrs, 0);
    }

    public ActionConfirmationView(Context context, AttributeSet attrs, int defStyle) {
        super (context, attrs, defStyle);
        // Inflates into this view, so every findViewById below must resolve in
        // R.layout.action_confirmation_view. Both circle wrappers use the same inner ids and are
        // told apart by searching inside each wrapper.
        LayoutInflater.from(getContext()).inflate(R.layout.action_confirmation_view, this);

        cancelView = this.findViewById(R.id.circle_cancel_confirmation_wrapper);
        cancelIcon = cancelView.findViewById(R.id.circle_confirmation);
        cancelTitleView = cancelView.findViewById(R.id.confirmation_text);
        cancelSubtitleView = cancelView.findViewById(R.id.confirmation_subtext);

        confirmView = this.findViewById(R.id.circle_confirmation_wrapper);
        confirmIcon = confirmView.findViewById(R.id.circle_confirmation);
        confirmTitleView = confirmView.findViewById(R.id.confirmation_text);
        confirmSubtitleView = confirmView.findViewById(R.id.confirmation_subtext);

        contentView = this.findViewById(R.id.content_and_subtext);
        footerView = this.findViewById(R.id.confirmation_footer);

        // Click-listeners.
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        inputEnabled = false;
        // The footer shares this listener, but handleButtonClick only acts on it before finished
        // is set; afterwards a footer click matches neither branch.
        footerView.setOnClickListener(this);

        gestureDetector = new GestureDetector(context, new ActionConfirmationGestureListener(this));

        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        // Children never take focus, so key events such as the navigate keys reach onKeyDown on
        // this view.
        this.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Looper.myLooper() returns null on a thread without a looper, so the view has to be built
        // on a looper thread such as the main thread or this constructor fails.
        handler = new Handler(Looper.myLooper(), this);

        confirmTitle = getResources().getString(R.string.confirm_confirmation_text);
        cancelTitle = getResources().getString(R.string.cancel_confirmation_text);
        progressText = getResources().getString(R.string.cancel_subtext_progress);
        doneText = getResources().getString(R.string.cancel_subtext_done);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // With no activity, either because none was set or because the result was already sent,
        // every touch is intercepted so the buttons stop receiving it; otherwise ScrollView
        // decides.
        return (activity == null || super.onInterceptTouchEvent(ev));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The gesture detector sees every touch first, but its return value is ignored and
        // ScrollView's handling gives the result.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    private void sendResult(boolean success) {
        // A second call finds activity null and only logs at DEBUG, so each assigned activity
        // receives at most one result.
        if (activity == null) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Tried to send result multiple times.");
            }
            return;
        }
        // Both buttons are made unclickable before reporting, so no further clicks arrive from
        // them.
        confirmView.setClickable(false);
        cancelView.setClickable(false);

        if (success) {
            activity.a(true);
        } else {
            activity.a(false);
        }
        activity = null;
    }

    public void onPrepareLayout(LinearLayout parent) {
    }

    public final int updateContentPadding() {
        // Free height is the view's height minus the footer and the view's own vertical padding.
        // Example: height 400, footer 100 and padding 10 top and 10 bottom give 280.
        int childHeight = getHeight() - footerView.getHeight() - getPaddingTop()
            - getPaddingBottom();

        // this should always be true, but check just in case
        if (childHeight > 0) {
            // add the free height to the top padding so the content starts at the
            // bottom of the screen
            contentView.setPadding(contentView.getPaddingStart(), contentView.getPaddingTop()
                    + childHeight, contentView.getPaddingEnd(), contentView.getPaddingBottom());

            // The free height is added on top of the content's current top padding, not set in its
            // place, and the amount added is returned; showConfirmation adds it into toY.
            return childHeight;
        }

        // A non-positive free height leaves the padding unchanged and returns 0.
        return 0;
    }

    public final void animateToPosition(int fromY, int toY, boolean preConfirm) {
        // scroll so that toY lines up with the bottom of the visible area
        int backgroundHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int scrollY = getScrollY();
        // Distance to scroll so that toY sits at the bottom of the visible area. Example: visible
        // height 400, scrollY 0 and toY 600 give 200, so the view scrolls to 200.
        int deltaBackground = toY - backgroundHeight - scrollY;

        // don't scroll above the top of the content
        if ((scrollY + deltaBackground) < 0) {
            // Keeps the new scroll from going below 0. Example: scrollY 50 with a delta of -120
            // would give -70, so the delta becomes -50.
            deltaBackground = -scrollY;
        }

        // The footer is pushed down by the same amount the view is about to scroll, so it first
        // keeps its place on screen, and the animator then slides it back to translation 0.
        footerView.setTranslationY(deltaBackground);
        ObjectAnimator footerObjectAnimator =
                ObjectAnimator.ofFloat(footerView, "translationY", 0);
        scrollTo(getScrollX(), scrollY + deltaBackground);

        contentView.setVisibility(View.VISIBLE);

        // slide in the content
        int fromYOutOfView = backgroundHeight - fromY + scrollY;
        // How far fromY lies above the bottom of the visible area, measured with the scroll
        // position from before scrollTo and floored at 0; toYOutOfView below uses the position
        // after scrollTo.
        if (fromYOutOfView < 0) {
            fromYOutOfView = 0;
        }
        int toYOutOfView = backgroundHeight - toY + getScrollY();
        if (toYOutOfView < 0) {
            toYOutOfView = 0;
        }

        // Only a content view at rest gets the start offset, so content that is already translated
        // animates on from where it is.
        if (contentView.getTranslationY() == 0) {
            contentView.setTranslationY(fromYOutOfView);
        }

        ObjectAnimator contentObjectAnimator =
                ObjectAnimator.ofFloat(contentView, "translationY", toYOutOfView);

        final AnimatorSet animatorSet = new AnimatorSet();

        // Only preConfirm sets a duration; otherwise the AnimatorSet keeps its default.
        if (preConfirm) {
            // duration grows with the footer's offset
            final int multiplier = Math.round(5.0f * getContext().getResources().getDisplayMetrics()
                    .density);
            // Example: density 2 gives multiplier 10, and a footer offset of 200 px gives 2000 ms.
            // A negative offset leaves the duration unset.
            long duration = (long) (footerView.getTranslationY() * multiplier);
            if (duration >= 0) {
                animatorSet.setDuration(duration);
            }
        }
        animatorSet.playTogether(contentObjectAnimator, footerObjectAnimator);
        // Stored so clearAnimation can cancel it.
        currentAnimator = animatorSet;
        animatorSet.start();

        // enable input once the animation has finished
        if (!finished) {
            // Input is enabled after the set's duration. With no duration set, getDuration reports
            // -1 and Handler treats a negative delay as zero. showConfirmation sets finished
            // before calling here, so its call never schedules this message.
            handler.sendEmptyMessageDelayed(MSG_INPUT_ENABLED, animatorSet.getDuration());
        }
    }

    @Override public final void clearAnimation() {
        super.clearAnimation();

        // The end action is cleared before cancel so a pending property-animation end action does
        // not run.
        animate().withEndAction(null).cancel();

        if (hideRunnable != null) {
            removeCallbacks(hideRunnable);
            hideRunnable = null;
        }

        if (resetRunnable != null) {
            removeCallbacks(resetRunnable);
            resetRunnable = null;
        }

        if (currentAnimator != null) {
            // Listeners are removed before cancel so the callbacks of the dismiss timer or the
            // content animation do not run on cancellation.
            currentAnimator.removeAllListeners();
            currentAnimator.cancel();
            currentAnimator = null;
        }

        cancelIcon.c = 0;

        setTranslationY(0);
    }

    @Override public final void onClick(View v) {
        handleButtonClick(v);
    }

    /**
     * If this view is not finished, show the confirmation screen. Otherwise,
     * send the corresponding result.
     */
    public final void handleButtonClick(View v) {
        // Before finished is set, any of the three click targets only shows the confirmation and
        // clears keep-screen-on on the footer.
        if (!finished) {
            showConfirmation();
            footerView.setKeepScreenOn(false);
            return;
        }

        // Compares identity against the stored wrapper views. A footer click after finished falls
        // through both branches and does nothing.
        if (v == confirmView) {
            // Gives the confirm circle its finished styling before success is reported.
            styleCircle(confirmIcon, true, iconRes);
            cancelIcon.d(this.getResources().getColor(
                    R.color.action_confirmation_circle_background_color, null));
            sendResult(true);
        } else if (v == cancelView) {
            confirmIcon.d(this.getResources().getColor(
                    R.color.action_confirmation_circle_background_color, null));
            cancelIcon.d(this.getResources().getColor(
                    R.color.action_confirmation_circle_background_color, null));
            sendResult(false);
        }
    }

    /**
     * Show the confirmation screen.
     */
    public final void showConfirmation() {
        // clear any existing animations
        clearAnimation();

        // Set before animateToPosition so that call does not schedule MSG_INPUT_ENABLED, and so
        // the next confirm or cancel click sends a result.
        finished = true;

        applyCancelStyle(false);
        cancelTitleView.setText(cancelTitle);
        confirmTitleView.setText(confirmTitle);
        cancelSubtitleView.setText(null);
        // TextUtils.isEmpty(null) is true, so this expression always yields GONE and the cancel
        // subtitle stays hidden.
        cancelSubtitleView.setVisibility(true != TextUtils.isEmpty(null) ? View.VISIBLE : View.GONE);
        confirmSubtitleView.setText(message);
        // The subtitle is visible only when message is neither null nor empty.
        confirmSubtitleView.setVisibility(true != TextUtils.isEmpty(message) ? View.VISIBLE : View.GONE);
        confirmIcon.f(iconRes);
        confirmView.setVisibility(View.VISIBLE);

        // set up the content padding so the content scrolls from the bottom
        int contentPadding = updateContentPadding();
        // Read after updateContentPadding, so the added top padding is already part of fromY.
        int fromY = contentView.getTop() + contentView.getPaddingTop();
        if (contentView.getVisibility() == View.VISIBLE) {
            // cancelIcon's height is added only when contentView is visible, which moves the start
            // point down by one circle.
            fromY += cancelIcon.getHeight();
        }
        // Example: content bottom 500, added padding 280 and footer bottom padding 20 give toY
        // 800.
        int toY = contentView.getBottom() + contentPadding + footerView.getPaddingBottom();

        // reset any animation timing handlers
        handler.removeMessages(MSG_AUTOFINISH);
        // Both messages are dropped so a timer from an earlier animation cannot enable input or
        // auto-finish during this one.
        handler.removeMessages(MSG_INPUT_ENABLED);

        // perform the animation
        animateToPosition(fromY, toY, false);
        // Tells accessibility services that this view has gained focus now that the new content is
        // set.
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
    }

    /**
     * @param circledImageView the {@link CircledImageView} to update
     * @param finished         whether the view is for a button (false) or confirmation (true)
     * @param iconRes          drawable resource of the icon
     */
    public final void styleCircle(
            CircledImageView circledImageView, boolean finished, int iconRes) {
        // When finished is true, the iconRes argument is not used and Resources.ID_NULL is passed
        // in its place.
        Resources res = getResources();
        if (finished) {
            circledImageView.f(Resources.ID_NULL);
            circledImageView.d(Resources.ID_NULL);
            circledImageView.c = (res.getColor(R.color.white, null));
            circledImageView.c(res.getDimension(R.dimen.circle_radius_large));
            circledImageView.h(true);
        } else {
            circledImageView.f(iconRes);
            circledImageView.e(res.getColorStateList(R.color.overlay_blue, null));
            circledImageView.c = (res.getColor(R.color.white, null));
            circledImageView.c(res.getDimension(R.dimen.circle_radius_large));
            circledImageView.h(false);
            circledImageView.g(0f);
        }
    }

    /**
     * @param finished see {@link #styleCircle}. Whether the view is for a button
     *                 (false) or confirmation (true)
     */
    public final void applyCancelStyle(boolean finished) {
        // Always passes the cancel drawable, though with finished true styleCircle does not use
        // it.
        styleCircle(cancelIcon, finished, R.drawable.ic_full_cancel);
    }

    /**
     * Handle remote keys for remapping button actions.
     */
    @Override public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys are ignored until MSG_INPUT_ENABLED sets inputEnabled. After that, NAVIGATE_IN acts
        // as a confirm click and NAVIGATE_OUT as a cancel click, and every other key goes to
        // ScrollView.
        if (inputEnabled) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_NAVIGATE_IN:
                    handleButtonClick(this.confirmView);
                    return true;
                case KeyEvent.KEYCODE_NAVIGATE_OUT:
                    handleButtonClick(this.cancelView);
                    return true;
                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Message codes for the handler; the two values only need to differ.
     */
    private final static int MSG_AUTOFINISH = 2;
    private final static int MSG_INPUT_ENABLED = 1;

    @Override public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_INPUT_ENABLED: {
                // Starts a 0-to-1 timer lasting autoDismissDelay, stored as currentAnimator so
                // clearAnimation can stop it, and posts MSG_AUTOFINISH after the same delay.
                inputEnabled = true;
                ValueAnimator anim = ValueAnimator.ofFloat(0, 1).setDuration(autoDismissDelay);
                anim.addUpdateListener(new IndexedAnimatorUpdateListener(this, 12));
                anim.addListener(new ActionConfirmationAnimatorListener(this));
                currentAnimator = anim;
                anim.start();
                // With the default autoDismissDelay of 0, the timer ends at once and
                // MSG_AUTOFINISH is posted with no wait.
                handler.sendEmptyMessageDelayed(MSG_AUTOFINISH, autoDismissDelay);
                return true;
            }
            case MSG_AUTOFINISH:
                // Reports success only if no click has yet shown the confirmation, then gives the
                // cancel circle its finished style.
                if (!finished) {
                    sendResult(true);
                    applyCancelStyle(true);
                }
                return true;
            default:
                // Unknown codes return false so Handler falls back to its own handleMessage.
                return false;
        }
    }
}
