/*
 * Shows a confirm or cancel prompt for a pending action and reports the user's choice once to an
 * ActionConfirmationCallback. In executing mode, moveTo slides the container and button strip into
 * place and then posts MSG_COUNTDOWN_TIMER. handleMessage then fills a progress ring on the cancel
 * icon, and after countdownDurationMs MSG_COUNTDOWN_COMPLETE confirms the action automatically.
 * Input while not waiting for the user switches to user input mode through setUserInputMode, which
 * cancels pending animations, mode runnables and countdown messages. waitingForUser, callback,
 * currentAnimation and mHandler are the shared state that gates each transition.
 */
package com.google.android.wearable.libraries.actionconfirmation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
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
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.wearable.app.R;

/**
 * Base view for confirming an action. It provides the string resources in the UI and the
 * transition mechanism between two modes: user input and action execution.
 */
public class BaseActionConfirmationView extends ScrollView implements Handler.Callback,
        View.OnClickListener {
  private static final String TAG = "ActionConfirmationView";

  /**
   * Handler message codes: TIMER starts the visible countdown once the slide-in has run, and
   * COMPLETE fires when the countdown ends to auto-confirm if the user never took over.
   */
  static final int MSG_COUNTDOWN_TIMER = 1;
  static final int MSG_COUNTDOWN_COMPLETE = 2;

  public String title;

  public String confirmLabel;
  public String confirmSmallPrintLabel;
  public String cancelLabel;

  /* Length of the countdown before the action is executed. */
  public long countdownDurationMs = 0;

  public int confirmIconResId = R.drawable.quantum_ic_send_white_18;

  public String inProgressLabel;

  /**
   * Pending runnables that switch the view to user input mode or executing mode. They are
   * removed in {@link #clearAnimation()}.
   */
  public Runnable setUserInputMode;
  public Runnable setExecutingMode;
  /**
   * Bound to the looper of the constructing thread, with this view as its callback, so countdown
   * messages arrive in handleMessage on that thread.
   */
  public final Handler mHandler;

  /**
   * Either the slide from moveTo or the countdown from handleMessage; clearAnimation strips its
   * listeners before cancelling it.
   */
  private Animator currentAnimation;

  /** True when the cancel and confirm options are shown to the user. */
  public boolean waitingForUser;

  /** True when it's accepting gesture input. */
  public boolean acceptGestureInput;

  /**
   * Must be set by the client; sendResult nulls it after the first result, and from then on
   * onInterceptTouchEvent swallows every touch.
   */
  public ActionConfirmationCallback callback;

  public View actionContainer;
  public View cancelContainer;
  public View mButtonContainer;
  public View mContainer;
  public CircledImageView actionIcon;
  private TextView actionText;
  private TextView actionSmallPrintText;
  public CircledImageView cancelIcon;
  public TextView cancelText;
  public TextView cancelSmallPrintText;
  private final GestureDetector gestureDetector;

  public final Vibrator mVibrator;

  public BaseActionConfirmationView(Context context) {
    this(context, null);
  }

  public BaseActionConfirmationView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BaseActionConfirmationView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The lookups below expect icon, text and small_print_text ids inside both the cancel and the
    // action containers of this layout.
    LayoutInflater.from(getContext()).inflate(R.layout.action_confirmation_view, this);
    cancelContainer = findViewById(R.id.cancel);
    cancelIcon = (CircledImageView) cancelContainer.findViewById(R.id.icon);
    cancelText = (TextView) cancelContainer.findViewById(R.id.text);
    cancelSmallPrintText = (TextView) cancelContainer.findViewById(R.id.small_print_text);
    actionContainer = findViewById(R.id.action);
    actionIcon = (CircledImageView) actionContainer.findViewById(R.id.icon);
    actionText = (TextView) actionContainer.findViewById(R.id.text);
    actionSmallPrintText = (TextView) actionContainer.findViewById(R.id.small_print_text);
    mButtonContainer = findViewById(R.id.voice_action_buttons_container);
    mContainer = findViewById(R.id.container);
    actionContainer.setOnClickListener(this);
    cancelContainer.setOnClickListener(this);
    // Navigate keys are ignored until handleMessage starts the countdown.
    acceptGestureInput = false;
    // Clicks on the whole container matter only while not waiting for the user, where they leave
    // executing mode; once waiting, onUserInput ignores them.
    mContainer.setOnClickListener(this);

    gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // A scroll passes no target view, so it can only leave executing mode, never confirm or
        // cancel.
        onUserInput(null);
        return false; // return false to allow scrolling.
      }
    });
    setFocusable(true);
    setFocusableInTouchMode(true);
    // Children never take focus, so navigate key events reach this view's onKeyDown.
    setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    mHandler = new Handler(Looper.myLooper(), this);
    confirmLabel = getResources().getString(R.string.cw_action_confirmation_confirm);
    cancelLabel = getResources().getString(R.string.cw_action_confirmation_cancel);
    inProgressLabel = getResources().getString(R.string.cw_action_confirmation_in_progress);
    title = getResources().getString(R.string.cw_action_confirmation_title);
  }

  protected void fillView(LinearLayout messageContainer) {  }

  /**
   * Let the client act on user choice.
   * @param doIt true if the user decided to continue the intended action, e.g. sending the
   *             constructed message. false if the user decided to cancel the action.
   */
  private void sendResult(boolean doIt) {
    // Prevent sending the result multiple times.
    if (callback == null) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "Tried to send result multiple times.");
      }
      return;
    }
    // Both buttons stop being clickable before the callback runs, so later taps on them produce no
    // click.
    actionContainer.setClickable(false);
    cancelContainer.setClickable(false);
    if (doIt) {
      callback.executeAction();
    } else {
      callback.cancelAction();
    }
    // A null callback makes later calls return early and makes onInterceptTouchEvent consume all
    // touches.
    callback = null;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // The detector only reacts to scrolls; its return value is ignored so ScrollView still handles
    // the event.
    gestureDetector.onTouchEvent(event);
    return super.onTouchEvent(event);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (callback == null) {
      return true; // Consume all touch events.
    }
    return super.onInterceptTouchEvent(event);
  }

  /**
   * While not waiting for the user, any input, even with a null view, switches to user input mode;
   * while waiting, only the action or cancel container sends a result and any other view is
   * ignored.
   */
  public final void onUserInput(final View view) {
    if (!waitingForUser) { // Any input exits peek mode.
      setUserInputMode();
      mContainer.setKeepScreenOn(false);
    } else if (view == actionContainer) {
      // The confirm icon becomes a spinner and the cancel icon greys out before the result goes
      // out.
      showSpinner(actionIcon, true, confirmIconResId);
      cancelIcon.setCircleColor(
          getResources().getColor(R.color.cw_action_confirmation_action_button_disabled, null));
      sendResult(true);
    } else if (view == cancelContainer) {
      actionIcon.setCircleColor(
          getResources().getColor(R.color.cw_action_confirmation_action_button_disabled, null));
      cancelIcon.setCircleColor(
          getResources().getColor(R.color.cw_action_confirmation_action_button_disabled, null));
        sendResult(false);
    }
  }

  @Override
  public void onClick(View view) {
    onUserInput(view);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // When not waiting for the user, either key only enters user input mode, because onUserInput
    // ignores the target in that state.
    if (acceptGestureInput) {
      switch (keyCode) {
        case KeyEvent.KEYCODE_NAVIGATE_IN: // Confirms the action.
          onUserInput(actionContainer);
          return true;
        case KeyEvent.KEYCODE_NAVIGATE_OUT: // Cancels the action.
          onUserInput(cancelContainer);
          return true;
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void clearAnimation() {
    // Stops every pending transition: the view property animation, queued mode runnables and the
    // current animator.
    super.clearAnimation();
    animate().withEndAction(null).cancel();
    if (setExecutingMode != null) {
      removeCallbacks(setExecutingMode);
      setExecutingMode = null;
    }
    if (setUserInputMode != null) {
      removeCallbacks(setUserInputMode);
      setUserInputMode = null;
    }
    if (currentAnimation != null) {
      // Listeners go first, so the countdown's onAnimationCancel does not run here.
      currentAnimation.removeAllListeners();
      currentAnimation.cancel();
      currentAnimation = null;
    }

    // Drops the spinner border colour from the cancel icon and undoes any vertical offset of the
    // whole view.
    cancelIcon.mCircleBorderColor = Color.TRANSPARENT;
    setTranslationY(0);
  }

  public final void setUserInputMode() {
    // clearAnimation runs first to stop any slide or countdown. waitingForUser is set before
    // moveTo so that moveTo posts no countdown message.
    clearAnimation();

    waitingForUser = true;
    showActionsSpinner(false);

    cancelText.setText(cancelLabel);
    actionText.setText(confirmLabel);
    cancelSmallPrintText.setText(null);
    // isEmpty(null) is true, so the cancel small print is always hidden here.
    cancelSmallPrintText.setVisibility(
        TextUtils.isEmpty(null) ? View.GONE : View.VISIBLE);
    actionSmallPrintText.setText(confirmSmallPrintLabel);
    actionSmallPrintText.setVisibility(
        TextUtils.isEmpty(confirmSmallPrintLabel) ? View.GONE : View.VISIBLE);
    actionIcon.setImageResource(confirmIconResId);
    actionContainer.setVisibility(View.VISIBLE);

    int paddingAdded = maybeAddPadding();

    // The touch guard bottom is the lower edge of the cancel icon; moveTo starts the button strip
    // sliding from there.
    final int touchGuardTop = mButtonContainer.getTop() + mButtonContainer.getPaddingTop();
    int touchGuardBottom = touchGuardTop;
    if (mButtonContainer.getVisibility() == View.VISIBLE) {
      touchGuardBottom += cancelIcon.getHeight();
    }

    // In case a delayed message was sent.
    mHandler.removeMessages(MSG_COUNTDOWN_TIMER);
    mHandler.removeMessages(MSG_COUNTDOWN_COMPLETE);

    // Target line to align with the viewport's lower edge: the strip's bottom plus the container's
    // bottom padding, lowered by any padding just added.
    int bottom = mButtonContainer.getBottom() + mContainer.getPaddingBottom();
    bottom += paddingAdded;
    moveTo(touchGuardBottom, bottom, false);
    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
  }

  /**
   * Add padding to the top of the button container to fill the space left in the scrollview.
   * @return The amount of padding added.
   */
  final int maybeAddPadding() {
    // Leftover height the container does not fill. For example, a 400px view with 20px top and
    // bottom padding around a 300px container gives 400-300-20-20=60px, added to the strip's top
    // padding.
    int padding =
        getHeight() - mContainer.getHeight() - getPaddingTop() - getPaddingBottom();
    if (padding > 0) {
      mButtonContainer.setPadding(mButtonContainer.getPaddingStart(),
          mButtonContainer.getPaddingTop() + padding,
          mButtonContainer.getPaddingEnd(),
          mButtonContainer.getPaddingBottom());
      return padding;
    }
    return 0;
  }

  /**
   * Scrolls the view to align {@code bottom} to the bottom of the ScrollView and animates the
   * container and the action buttons into place.
   */
  final void moveTo(int touchGuardBottom, int bottom, boolean fade) {
    final int innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();

    int scrollY = getScrollY();
    // Scroll distance that puts bottom on the viewport's lower edge. For example, innerHeight 300,
    // scrollY 0 and bottom 450 give 150. With bottom 100 it would give -200, and since -200+0<0 it
    // is clamped to -scrollY, scrolling to the top.
    int deltaY = bottom - innerHeight - scrollY;
    // If the target is higher than the scrollView use the top of the content
    if (deltaY + scrollY < 0) {
      deltaY = -scrollY;
    }

    // First, move the entire container up that much. Then animate both the container and the
    // action buttons down, keeping the rest of the layout in place.
    mContainer.setTranslationY(deltaY);

    ObjectAnimator containerAnimator = ObjectAnimator.ofFloat(mContainer, "translationY", 0);
    scrollTo(getScrollX(), deltaY + scrollY);
    mButtonContainer.setVisibility(View.VISIBLE);

    // Clamped at 0 so the strip is never shifted upward. The start uses the scroll position before
    // scrollTo and the end the one after it.
    int startButtonsAt = innerHeight - touchGuardBottom + scrollY;
    if (startButtonsAt < 0) {
      startButtonsAt = 0;
    }
    int endButtonsAt = innerHeight - bottom + getScrollY();
    if (endButtonsAt < 0) {
      endButtonsAt = 0;
    }
    // A non-zero translation means the strip is mid-slide, so it continues from there instead of
    // jumping.
    if (mButtonContainer.getTranslationY() == 0f) {
      mButtonContainer.setTranslationY(startButtonsAt);
    }

    ObjectAnimator buttonAnimator = ObjectAnimator.ofFloat(mButtonContainer, "translationY",
        endButtonsAt);

    AnimatorSet animatorSet = new AnimatorSet();
    if (fade) {
      float screenDensity = getContext().getResources().getDisplayMetrics().density;
      // Duration grows with distance. At density 2 the rate is 10 ms per px, so a container offset
      // of 150 gives 1500 ms. A negative offset gives a negative total, which is skipped, leaving
      // the default duration.
      int translationDurationMs = Math.round(5 * screenDensity); // ms per px.
      long totalDuration = (long) (mContainer.getTranslationY() * translationDurationMs);
      if (totalDuration >= 0) {
        animatorSet.setDuration(totalDuration);
      }
    }
    animatorSet.playTogether(buttonAnimator, containerAnimator);
    // Kept so clearAnimation can cancel the slide.
    currentAnimation = animatorSet;
    animatorSet.start();

    // Only in executing mode does the end of the slide start the countdown. If no duration was
    // set, AnimatorSet reports -1, and Handler treats a negative delay as zero.
    if (!waitingForUser) {
      mHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN_TIMER, animatorSet.getDuration());
    }
  }

  final void showActionsSpinner(boolean progress) {
    showSpinner(cancelIcon, progress, R.drawable.cw_action_confirmation_cancel);
  }

  final void showSpinner(CircledImageView view, boolean progress, int resId) {
    Resources resources = getResources();
    if (progress) {
      // In spinner mode the image and fill are cleared and an indeterminate ring is shown; resId
      // is unused in this branch.
      view.setImageResource(0);
      view.setCircleColor(Color.TRANSPARENT);

      view.mCircleBorderColor =
          resources.getColor(R.color.cw_action_confirmation_border_light, null);
      view.setCircleBorderWidth(
          resources.getDimension(R.dimen.cw_action_confirmation_spinner_border_width));
      view.showIndeterminateProgress(true);
    } else {
      view.setImageResource(resId);
      view.setCircleColorStateList(
          resources.getColorStateList(R.color.cw_action_confirmation_action_button, null));

      view.mCircleBorderColor =
          resources.getColor(R.color.cw_action_confirmation_border_light, null);
      view.setCircleBorderWidth(
          resources.getDimension(R.dimen.cw_action_confirmation_spinner_border_width));
      view.showIndeterminateProgress(false);
      // Clears any countdown ring left on the icon.
      view.setProgress(0f);
    }
  }

  @Override
  public boolean handleMessage(Message msg) {
    boolean result = true;
    switch (msg.what) {
      case MSG_COUNTDOWN_TIMER:
        acceptGestureInput = true;

        // The ring fills from 0 to 1 on the cancel icon over countdownDurationMs, and a COMPLETE
        // message is queued for the same moment.
        ValueAnimator timerAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(
            countdownDurationMs);
        timerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
          @Override
          public void onAnimationUpdate(ValueAnimator valueAnimator) {
            cancelIcon.setProgress((float) valueAnimator.getAnimatedValue());
          }
        });
        timerAnimator.addListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationCancel(Animator animator) {
            // Cancelling this animator with its listeners attached also drops the auto-confirm.
            mHandler.removeMessages(MSG_COUNTDOWN_COMPLETE);
          }
        });
        currentAnimation = timerAnimator;
        currentAnimation.start();

        // This message might be removed if user input came during the countdown.
        mHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN_COMPLETE, countdownDurationMs);
        break;
      case MSG_COUNTDOWN_COMPLETE:
        // Rechecked so the countdown never confirms once the user has taken over.
        if (!waitingForUser) {
          sendResult(true);
          // The result is sent first; then the cancel icon turns into a spinner while the action
          // runs.
          showActionsSpinner(true);
        }
        break;
      default:
        result = false;
    }
    return result;
  }
}
