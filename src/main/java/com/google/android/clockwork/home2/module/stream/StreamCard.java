/*
 * Base card for one stream item: the constructor inflates a shared card frame, adds the subclass
 * layout and an action button, and wires up taps, long presses, swipes and accessibility dismiss.
 * Binding an item stores it, lets onStreamItemChanged refresh the icon controller and the button,
 * and then reapplies ambient styling if needed. A tap on the centered card fires the content
 * intent or opens the app view, and the button fires the first inline-hinted action; when an
 * activity is expected, both run behind a launch transition. The stream drives scroll state
 * through setCentered and setExpansion, which trigger settle hooks, fade the contents and scale
 * the icon while the card peeks.
 */
package com.google.android.clockwork.home2.module.stream;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.RemoteInput;
import android.support.wearable.preference.WearablePreferenceActivity;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;

import com.google.android.apps.wearable.mutedapps.MutedAppsList;
import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.stream.MessagingStyleMessageExtractor;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemPage;
import com.google.android.clockwork.home.anim.Easing;
import com.google.android.clockwork.home.appoid.AppoidBuilder;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.mutedapps.MutedAppsPreferenceFragment;
import com.google.android.clockwork.home.remoteinput.RemoteInputsRunner;
import com.google.android.clockwork.home.streamitemutil.ActionUtil;
import com.google.android.clockwork.home.streamitemutil.StreamColorPalette;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.ColorInterpolator;
import com.google.android.clockwork.home.view.DrawUtil;
import com.google.android.clockwork.home.view.InterceptingFrameLayout;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.home.view.ambient.AmbientableView;
import com.google.android.clockwork.home2.module.stream.icons.LargeIconSmallIconPairController;
import com.google.android.clockwork.home2.module.stream.icons.StreamCardIconController;
import com.google.android.clockwork.stream.AlternativeIcons;
import com.google.android.clockwork.stream.StreamDismisser;
import com.google.android.wearable.app.R;

/**
 * Subclasses supply applyContentsAlpha for their own views and may override createIcon, the
 * centered, settled and back-button hooks, and onStreamItemChanged. The swipe handler calls back
 * through canSwipe, shouldSuppressSwipeThreshold, onSwipedAway and getView.
 */
public abstract class StreamCard implements StreamElement, SwipeHandler$Swipable {
    public final Context mContext;
    public final StreamDismisser mDismisser;
    public final InterceptingFrameLayout mContainer;
    public final SwipeHandler mSwipeHandler;
    /**
     * Item currently shown. It is null before the first bind and after recycle, so every action
     * path checks it before use.
     */
    public StreamItem mStreamItem;
    public final LaunchTransition mLaunchTransition;
    public final SwipeThresholdSuppressor mSwipeThresholdSuppressor;
    public final ActivityStarter mActivityStarter;
    /**
     * Visible window frame, captured once at construction and passed to every launch transition as
     * the splash bounds.
     */
    public final Rect mContainerBounds;
    /**
     * Reused buffer that receives the window x and y of the view a launch transition starts from.
     */
    public final int[] mSplashOriginLocation;
    public final CwEventLogger mCwEventLogger;
    public final ViewGroup mContents;
    public final View mButton;
    public final StreamCardIconController mIconController;
    /**
     * Background the contents had when first inflated, restored by recycle so per-item backgrounds
     * don't carry over.
     */
    public final Drawable mContentsDefaultBackground;
    /**
     * Card color: entry 0 of the dark palette built from the default card background; used
     * whenever the card is not in ambient mode.
     */
    public final int mBackgroundColor;
    public boolean mCentered;
    /**
     * Set by onSettled to whether the card was centered when it settled. While true, setExpansion
     * keeps the icon at scale 1.
     */
    public boolean mScrollingAway;
    public boolean mSettled;
    /**
     * Last alpha handed to applyContentsAlpha, so repeated values are skipped.
     */
    public float mContentsAlpha;
    /**
     * True while the card peeks. It enables icon clicks and the fade path in setExpansion, and it
     * blocks launches from contents taps.
     */
    public boolean mPeeking;
    /**
     * Run by an icon click only while peeking; may be null, in which case the click does nothing.
     */
    public Runnable mPeekClickRunnable;
    /**
     * Kept so that binding a new item can reapply ambient colors with the same low-bit setting.
     */
    public boolean mAmbientMode;
    public boolean mLowBitAmbient;
    /**
     * The runner gets dismiss as its callback, so it dismisses whichever item the card holds when
     * the callback runs.
     */
    public final StreamCardInlineActionRunner mInlineActionRunner;

    public final View.OnClickListener mContentsClickListener;

    public final View.OnClickListener mIconClickListener;
    public final View.OnClickListener mButtonClickListener;

    /**
     * Pending async load of the inline action icon; it is cancelled when the item changes or the
     * card is recycled, so a late result can't land on the wrong item.
     */
    public CwAsyncTask mLoadIconTask;

    protected StreamCard(final Context context,
            final ViewGroup parent,
            final int layoutId,
            final SwipeThresholdSuppressor swipeThresholdSuppressor,
            final StreamDismisser dismisser,
            final LaunchTransition launchTransition,
            final ActivityStarter activityStarter,
            final CwEventLogger cwEventLogger) {
        super();
        // Start at full opacity so a setContentsAlpha(1) call is a no-op until the contents
        // actually fade.
        this.mContentsAlpha = 1.0f;
        this.mContentsClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onContentsClick();
            }
        };
        this.mIconClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Icon taps act only while peeking; the icon is also unclickable otherwise, as set
                // by setPeeking.
                if (mPeeking && mPeekClickRunnable != null) {
                    mPeekClickRunnable.run();
                }
            }
        };
        this.mButtonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The button works only on the centered card. The launch transition uses palette
                // entry 13 of the default card color together with the card color.
                if (isCentered()) {
                    launchInlineAction(mButton, StreamColorPalette.getDarkUiPaletteColor(mContext.getColor(R.color.w2_stream_default_card_bgd), 13), StreamCard.this.mBackgroundColor);
                }
            }
        };
        this.mContext = context;
        this.mSwipeThresholdSuppressor = swipeThresholdSuppressor;
        this.mDismisser = dismisser;
        this.mLaunchTransition = launchTransition;
        this.mActivityStarter = activityStarter;
        this.mCwEventLogger = cwEventLogger;
        this.mContainerBounds = new Rect();
        this.mSplashOriginLocation = new int[2];
        this.mInlineActionRunner = new StreamCardInlineActionRunner(this::dismiss);
        // Inflate under a Material no-action-bar theme whatever the caller's theme is, so card
        // views resolve the same theme attributes.
        final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(context, android.R.style.Theme_Material_NoActionBar));
        this.mContainer = (InterceptingFrameLayout)inflater.inflate(R.layout.w2_stream_card, parent, false);
        this.mContents = (ViewGroup)this.mContainer.findViewById(R.id.contents);
        this.mContentsDefaultBackground = this.mContents.getBackground();
        // Subclasses may supply a different controller. Its icon starts unclickable until
        // setPeeking turns clicks on.
        this.mIconController = this.createIcon((ViewStub)this.mContainer.findViewById(R.id.icons_stub));
        this.mIconController.mIcon.setOnClickListener(this.mIconClickListener);
        this.mIconController.mIcon.setClickable(false);
        // The subclass layout goes inside contents after the frame is inflated; the button is
        // appended afterwards, so it ends up as the last child.
        inflater.inflate(layoutId, this.mContents);
        this.mBackgroundColor = StreamColorPalette.getDarkUiPaletteColor(context.getColor(R.color.w2_stream_default_card_bgd), 0);
        this.mContents.setOnClickListener(this.mContentsClickListener);
        if (FeatureFlags.INSTANCE.get(this.mContext).isBlockAppsFromStreamEnabled()) {
            // Long press opens the muted-apps settings for the card's app.
            this.mContents.setOnLongClickListener(view -> {
                // The flag is read again at press time. When it is off, the press returns false
                // and default long-press handling continues.
                if (FeatureFlags.INSTANCE.get(this.mContext).isBlockAppsFromStreamEnabled()) {
                    final String originalPackageName = this.mStreamItem.getOriginalPackageName();
                    // Apps that can't be muted get no settings screen, but the press is still
                    // consumed.
                    if (MutedAppsList.getInstance(this.mContext).canMuteApp(originalPackageName)) {
                        this.triggerLaunchTransition(((StreamCardIconController)this.mIconController).mIcon, StreamColorPalette.getDarkUiPaletteColor(this.mContext.getColor(R.color.w2_stream_default_card_bgd), 13), this.mBackgroundColor, () -> {
                            final String appName = this.mStreamItem.getAppName();
                            final Intent intent = new Intent(this.mContext, WearablePreferenceActivity.class);
                            final Bundle bundle = new Bundle();
                            // The settings activity is told which fragment to show and gets a
                            // bundle with the app's package and label.
                            intent.putExtra(":android:show_fragment", MutedAppsPreferenceFragment.class.getName());
                            intent.putExtra(":android:show_fragment_args", bundle);
                            bundle.putString("app_pkg", originalPackageName);
                            bundle.putString("app_name", appName);
                            this.mContext.startActivity(intent);
                        });
                    }
                    return true;
                }
                return false;
            });
        }
        // The button is inflated unattached and then added, so it sits after the subclass layout
        // within contents.
        this.mButton = inflater.inflate(R.layout.w2_stream_action_button_icon, this.mContents, false);
        this.mContents.addView(this.mButton);
        this.mButton.setOnClickListener(this.mButtonClickListener);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // Swipe thresholds come from the platform touch slop and minimum fling velocity; the swipe
        // animation decelerates with factor 1.5.
        this.mSwipeHandler = new SwipeHandler(this, configuration.getScaledTouchSlop(), configuration.getScaledMinimumFlingVelocity(), new DecelerateInterpolator(1.5f));
        // Touches that reach the container go to the swipe handler and are always consumed.
        this.mContainer.setOnTouchListener((view, motionEvent) -> {
            this.mSwipeHandler.handleTouchEvent(motionEvent);
            return true;
        });
        // Intercept while swiping, or when the card is neither centered nor peeking.
        this.mContainer.mInterceptListener = (motionEvent -> {
            final int actionMasked = motionEvent.getActionMasked();
            // Up (1) and cancel (3) are passed to the swipe handler so it can finish the gesture,
            // but they are never intercepted, so children still see the release. Other events are
            // intercepted when the handler claims the gesture or the card is neither centered nor
            // peeking, so children of off-center cards get no taps.
            if (actionMasked != 3 && actionMasked != 1) {
                return this.mSwipeHandler.handleTouchEvent(motionEvent) || (!this.isCentered() && !this.mPeeking);
            }
            this.mSwipeHandler.handleTouchEvent(motionEvent);
            return false;
        });
        this.mContents.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public final void onInitializeAccessibilityNodeInfo(final View view, final AccessibilityNodeInfo accessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                // Dismiss is offered to accessibility services only when canDismiss accepts the
                // item.
                if (StreamCard.this.canDismiss()) {
                    accessibilityNodeInfo.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_DISMISS);
                }
            }

            @Override
            public final boolean performAccessibilityAction(final View view, final int action, final Bundle bundle) {
                final boolean handled = true;
                boolean performAccessibilityAction;
                // 1048576 is the platform's ACTION_DISMISS id. The action returns false when the
                // item can't be dismissed; every other action falls back to the default handling.
                if (action == 1048576) {
                    if (StreamCard.this.canDismiss()) {
                        StreamCard.this.dismiss();
                        performAccessibilityAction = handled;
                    }
                    else {
                        performAccessibilityAction = false;
                    }
                }
                else {
                    performAccessibilityAction = super.performAccessibilityAction(view, action, bundle);
                }
                return performAccessibilityAction;
            }
        });
        // The frame is read only here and reused by every later launch transition.
        this.mContainer.getWindowVisibleDisplayFrame(this.mContainerBounds);
    }

    /**
     * Default controller pairs a large and a small icon. It is called from the constructor.
     */
    protected StreamCardIconController createIcon(final ViewStub viewStub) {
        return new LargeIconSmallIconPairController(this.mContext, viewStub);
    }

    @Override
    public void recycle() {
        if (this.mLoadIconTask != null) {
            this.mLoadIconTask.cancel(true);
            this.mLoadIconTask = null;
        }
        ((ImageButton)this.mButton).setImageDrawable(null);
        this.mIconController.recycle();
        this.mStreamItem = null;
        // Cancel any running swipe animation and return the container to rest position and full
        // opacity, since a recycled card may have been mid-swipe.
        if (this.mSwipeHandler != null) {
            final SwipeHandler mSwipeHandler = this.mSwipeHandler;
            if (mSwipeHandler.mSwipeAnimator != null) {
                mSwipeHandler.mSwipeAnimator.cancel();
            }
            mSwipeHandler.resetTouchState();
            mSwipeHandler.mSwipable.getView().setTranslationX(0.0f);
            DrawUtil.setAcceleratedAlpha(mSwipeHandler.mSwipable.getView(), 1.0f);
        }
        this.mContents.setBackground(this.mContentsDefaultBackground);
        this.mContents.setContentDescription(null);
        this.mPeeking = false;
    }

    @Override
    public final void setStreamItem$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FADQ74PB1DL4N8PBD7D666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5TK6URB568NMQRR4ELM6ABRJEHP6AOBD5T9N8SJ5C5MKIT35DL6MAT31CHGN8O9R55B0____0(final StreamItem mStreamItem) {
        // The previous item, null on the first bind, is passed along so onStreamItemChanged and
        // the icon controller can compare old and new.
        final StreamItem previousStreamItem = this.mStreamItem;
        this.mStreamItem = mStreamItem;
        this.onStreamItemChanged(previousStreamItem, mStreamItem);
        // Ambient styling is reapplied after the change so the new item's button and icon also
        // appear in ambient form.
        if (this.mAmbientMode) {
            this.setAmbientMode(this.mAmbientMode, this.mLowBitAmbient);
        }
    }

    /**
     * Finds the first action hinted to display inline. Wearable-specific actions take priority: if
     * there is at least one, the plain action list is never checked, even when none of the
     * wearable actions is inline. Example: two wearable actions without the hint and one plain
     * action with it give null.
     */
    private NotificationCompat.Action getInlineAction() {
        if (this.mStreamItem == null) {
            return null;
        }
        final StreamItemPage mainPage = this.mStreamItem.getMainPage();
        if (mainPage.getWearableActionsCount() > 0) {
            for (int i = 0; i < mainPage.getWearableActionsCount(); ++i) {
                if (new NotificationCompat.Action.WearableExtender(mainPage.getWearableAction(i)).getHintDisplayActionInline()) {
                    return mainPage.getWearableAction(i);
                }
            }
        }
        else if (mainPage.getActionCount() > 0) {
            for (int j = 0; j < mainPage.getActionCount(); ++j) {
                if (new NotificationCompat.Action.WearableExtender(mainPage.getAction(j)).getHintDisplayActionInline()) {
                    return mainPage.getAction(j);
                }
            }
        }
        return null;
    }

    /**
     * Fires the current item's inline action. Actions with remote inputs, or flagged as launching
     * an activity, run after a launch transition from view; others run at once. Does nothing when
     * there is no item or no inline action.
     */
    protected void launchInlineAction(final View view, final int color, final int backgroundColor) {
        // Capture the item so the delayed runnable acts on it even if the card is rebound during
        // the transition.
        final StreamItem streamItem = this.mStreamItem;
        if (streamItem != null) {
            final NotificationCompat.Action inlineAction = this.getInlineAction();
            if (inlineAction != null) {
                final NotificationCompat.Action.WearableExtender wearableExtender = new NotificationCompat.Action.WearableExtender(inlineAction);
                final RemoteInput[] mRemoteInputs = inlineAction.getRemoteInputs();
                final boolean hasRemoteInputs = mRemoteInputs != null && mRemoteInputs.length > 0;
                final Runnable runnable = () -> {
                    final StreamItemPage mainPage = streamItem.getMainPage();
                    if (hasRemoteInputs) {
                        // With remote inputs, a runner collects one reply per input and then sends
                        // the action intent. The extras are built from the action, the incoming
                        // messages on the main page and the app package, and completion is handed
                        // to the inline action runner for this item.
                        new RemoteInputsRunner(this.mContext, this.mActivityStarter, mRemoteInputs, new CharSequence[mRemoteInputs.length],
                                inlineAction.actionIntent, new StreamCardInlineActionRunner$1(this.mInlineActionRunner, streamItem),
                                RemoteInputsRunner.buildRemoteInputIntentExtras(inlineAction,
                                MessagingStyleMessageExtractor.getIncomingMessages(mainPage), streamItem.getOriginalPackageName(),
                                new StreamCardInlineActionRunner.IndefiniteFuture())).run();
                    }
                    else {
                        // Without inputs, the action fires directly, and the runner may dismiss
                        // the item once it completes.
                        ActionUtil.fireAction(inlineAction, this.mContext, streamItem.getOriginalPackageName(), mainPage,
                                () -> this.mInlineActionRunner.maybeDismissAfterAction(streamItem));
                    }
                };
                if (wearableExtender.getHintLaunchesActivity() || hasRemoteInputs) {
                    this.triggerLaunchTransition(view, color, backgroundColor, runnable);
                }
                else {
                    runnable.run();
                }
            }
        }
    }

    /**
     * The content intent wins; the app view opens only when there is none. For a content intent,
     * an auto-cancel item is dismissed after a successful send, and a cancelled intent is only
     * logged. The launch counter is incremented when the tap is handled, before any deferred send
     * runs.
     */
    public final void launchContentIntentOrAppoid() {
        if (this.mStreamItem != null) {
            final StreamItem mStreamItem = this.mStreamItem;
            final PendingIntent contentIntent = mStreamItem.data.getContentIntent();
            final int darkUiPaletteColor = StreamColorPalette.getDarkUiPaletteColor(this.mContext.getColor(R.color.w2_stream_default_card_bgd), 13);
            if (contentIntent != null) {
                final Runnable runnable = () -> {
                    try {
                        contentIntent.send();
                        if (mStreamItem.data.isAutoCancel()) {
                            this.dismiss();
                        }
                    }
                    catch (PendingIntent.CanceledException e) {
                        Log.w("StreamCard", e.getMessage(), e);
                    }
                };
                // Play the transition only when the intent starts an activity; otherwise send
                // right away.
                if (mStreamItem.data.doesContentIntentLaunchActivity()) {
                    this.triggerLaunchTransition(((StreamCardIconController)this.mIconController).mIcon, darkUiPaletteColor, this.mBackgroundColor, runnable);
                }
                else {
                    runnable.run();
                }
                this.mCwEventLogger.incrementCounter(Counter.WEAR_HOME_TAP_LAUNCH_CONTENT_INTENT);
            }
            else {
                // Without a content intent, the app's top-level view for this item starts through
                // the activity starter after the transition.
                final Intent intent = AppoidBuilder.newTopLevelAppoidStartIntent(mStreamItem, this.mContainer.getContext());
                this.triggerLaunchTransition(((StreamCardIconController)this.mIconController).mIcon, darkUiPaletteColor, this.mBackgroundColor, () -> this.mActivityStarter.startAppoidForResult(intent));
                this.mCwEventLogger.incrementCounter(Counter.WEAR_HOME_TAP_LAUNCH_APPOID);
            }
        }
    }

    /**
     * Dismisses by the current item's id; no-op while unbound.
     */
    public final void dismiss() {
        if (this.mStreamItem != null) {
            this.mDismisser.dismiss(this.mStreamItem.id);
        }
    }

    /**
     * Refreshes the button for the new item. With an inline action, the button is visible at icon
     * height with the standard top margin, labeled with the action title, and its icon loads
     * asynchronously using the item's package. Without one, it becomes 1px tall and invisible, and
     * its top margin is the no-button spacing minus the bottom system inset; for example, a 20px
     * spacing and a 10px inset give 10px.
     */
    protected void onStreamItemChanged(final StreamItem streamItem, final StreamItem streamItem2) {
        final String packageName = streamItem2.id.packageName;
        // Cancel an earlier icon load so it can't set a stale drawable on the button.
        if (this.mLoadIconTask != null) {
            this.mLoadIconTask.cancel(true);
        }
        this.mIconController.onStreamItemChanged(streamItem, streamItem2);
        final NotificationCompat.Action inlineAction = this.getInlineAction();
        if (inlineAction != null) {
            this.mButton.setVisibility(0);
            final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)this.mButton.getLayoutParams();
            marginLayoutParams.topMargin = this.mContext.getResources().getDimensionPixelSize(R.dimen.w2_stream_button_margin_top);
            this.mButton.setLayoutParams(marginLayoutParams);
            this.mButton.setContentDescription(inlineAction.title);
            this.setButtonHeight(this.mContext.getResources().getDimensionPixelSize(R.dimen.w2_stream_button_height_icon));
            this.mLoadIconTask = AlternativeIcons.loadIconDrawableAsync(this.mContext, packageName, inlineAction.icon, inlineAction.getExtras(), "com.google.android.wearable.stream.ACTION_ICON_BITMAP", ((ImageButton)this.mButton)::setImageDrawable);
        }
        else {
            // Height 1 and INVISIBLE rather than GONE keep the button in layout, so its top margin
            // still takes effect.
            this.setButtonHeight(1);
            this.mButton.setVisibility(4);
            final ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams)this.mButton.getLayoutParams();
            int topMargin = this.mContext.getResources().getDimensionPixelSize(R.dimen.w2_stream_card_no_button_margin_bottom);
            // Insets are null while the view is detached; in that case the full spacing is used.
            final WindowInsets rootWindowInsets = this.mContainer.getRootWindowInsets();
            if (rootWindowInsets != null) {
                topMargin -= rootWindowInsets.getSystemWindowInsetBottom();
            }
            marginLayoutParams2.topMargin = topMargin;
            this.mButton.setLayoutParams(marginLayoutParams2);
        }
    }

    @Override
    public final void setCentered(final boolean mCentered, final boolean settled) {
        final boolean centeredChanged = this.mCentered != mCentered;
        if (centeredChanged) {
            if (this.mCentered) {
                this.onUnCentered();
            }
            else {
                this.onCentered();
            }
            this.mCentered = mCentered;
        }
        if (this.mSettled != settled) {
            if (!this.mSettled) {
                this.onSettled();
            }
            this.mSettled = settled;
        }
        else if (centeredChanged && settled) {
            this.onSettled();
        }
    }

    @Override
    public void onTimeTick() {
    }

    @Override
    public void detached() {
    }

    /**
     * Records whether the card settled while centered; setExpansion uses this to stop icon
     * scaling.
     */
    public void onSettled() {
        this.mScrollingAway = this.isCentered();
    }

    public void onCentered() {
    }

    public void onUnCentered() {
    }

    @Override
    public final View getView() {
        return this.mContainer;
    }

    @Override
    public final void setExpansion(final float expansion, final float backgroundAlpha, final float iconScale, final boolean scaleIcon, final boolean onlyIfScaled) {
        if (this.mPeeking) {
            this.setContentsAlpha(Easing.OUT_QUADRATIC.getInterpolation(expansion));
            final int buttonBackgroundColor = this.getButtonBackgroundColor();
            // The transparent end keeps the button's RGB, so only alpha changes across the
            // interpolation.
            this.mButton.setBackgroundTintList(ColorStateList.valueOf(ColorInterpolator.interpolateColor(Easing.IN_CUBIC.getInterpolation(expansion), Color.argb(0, Color.red(buttonBackgroundColor), Color.green(buttonBackgroundColor), Color.blue(buttonBackgroundColor)), buttonBackgroundColor)));
            if (!this.mAmbientMode) {
                int backgroundColor = this.mBackgroundColor;
                if (backgroundAlpha < 1.0f) {
                    backgroundColor = Color.argb(Math.round(255.0f * backgroundAlpha), Color.red(backgroundColor), Color.green(backgroundColor), Color.blue(backgroundColor));
                }
                this.mContainer.setBackgroundColor(backgroundColor);
            }
        }
        else {
            this.setContentsAlpha(1.0f);
            // In ambient mode the black colors set by setAmbientMode stay untouched.
            if (!this.mAmbientMode) {
                this.mButton.setBackgroundTintList(ColorStateList.valueOf(this.getButtonBackgroundColor()));
                this.mContainer.setBackgroundColor(this.mBackgroundColor);
            }
        }
        final View mIcon = ((StreamCardIconController)this.mIconController).mIcon;
        // The icon scales only when asked to, not while scrolling away, and either while peeking
        // or mid-expansion (strictly between 0 and 1). onlyIfScaled additionally requires the icon
        // to be already scaled. Otherwise the icon and its siblings are reset.
        if (scaleIcon && !this.mScrollingAway && (!onlyIfScaled || mIcon.getScaleX() != 1.0f) && (this.mPeeking || (expansion < 1.0f && expansion > 0.0f))) {
            mIcon.setScaleX(iconScale);
            mIcon.setScaleY(iconScale);
            // Shift the other children by the icon's added height.
            final float translationY = (iconScale - 1.0f) * mIcon.getHeight();
            for (int i = 0; i < this.mContents.getChildCount(); ++i) {
                final View child = this.mContents.getChildAt(i);
                if (child != mIcon) {
                    child.setTranslationY(translationY);
                }
            }
        }
        else {
            mIcon.setScaleX(1.0f);
            mIcon.setScaleY(1.0f);
            for (int j = 0; j < this.mContents.getChildCount(); ++j) {
                final View child2 = this.mContents.getChildAt(j);
                if (child2 != mIcon) {
                    child2.setTranslationY(0.0f);
                }
            }
        }
    }

    @Override
    public final boolean canSwipe() {
        // Swipes are allowed only on the centered card holding an item that is dismissable and not
        // ongoing.
        return this.isCentered() && this.canDismiss();
    }

    @Override
    public final boolean shouldSuppressSwipeThreshold() {
        return this.mSwipeThresholdSuppressor.shouldSuppressSwipeThreshold();
    }

    final boolean canDismiss() {
        return this.mStreamItem != null && this.mStreamItem.isDismissable() && !this.mStreamItem.isOngoing();
    }

    @Override
    public final void onSwipedAway() {
        // Announce the dismissal for accessibility, then dismiss through the swipe-specific path.
        if (this.mStreamItem != null) {
            this.mContainer.announceForAccessibility(this.mContext.getString(R.string.dismissed_tts));
            this.mDismisser.dismissFromSwipe(this.mStreamItem.id);
        }
    }

    public void onBackButtonPressed() {
    }

    @Override
    public boolean isCentered() {
        return this.mCentered;
    }

    @Override
    public final int getPeekHeight() {
        // Peek height comes from the icon controller.
        return ((StreamCardIconController)this.mIconController).getPeekHeight();
    }

    protected void onContentsClick() {
        // Contents taps launch only on the centered card and not while peeking; during a peek only
        // the icon responds.
        if (!this.mPeeking && this.isCentered()) {
            this.launchContentIntentOrAppoid();
        }
    }

    /**
     * Subclasses apply the fade to their own views; it is called only when the alpha actually
     * changes.
     */
    protected abstract void applyContentsAlpha(final float alpha);

    private void setContentsAlpha(final float contentsAlpha) {
        if (this.mContentsAlpha != contentsAlpha) {
            this.mContentsAlpha = contentsAlpha;
            this.applyContentsAlpha(contentsAlpha);
        }
    }

    /**
     * Changes only the height, keeping the button's other layout params and margins.
     */
    private void setButtonHeight(final int height) {
        final ViewGroup.LayoutParams layoutParams = this.mButton.getLayoutParams();
        layoutParams.height = height;
        this.mButton.setLayoutParams(layoutParams);
    }

    /**
     * Button color: palette entry 9 of the default card background.
     */
    private int getButtonBackgroundColor() {
        return StreamColorPalette.getDarkUiPaletteColor(this.mContext.getColor(R.color.w2_stream_default_card_bgd), 9);
    }

    /**
     * Lets subclasses show a fixed button image. The click listener is unchanged, so a centered
     * tap still goes through launchInlineAction.
     */
    protected final void setButtonContents(final String contentDescription, final int imageResource) {
        this.mButton.setVisibility(0);
        this.setButtonHeight(this.mContext.getResources().getDimensionPixelSize(R.dimen.w2_stream_button_height_icon));
        ((ImageButton)this.mButton).setImageResource(imageResource);
        this.mButton.setContentDescription(contentDescription);
    }

    /**
     * The icon is clickable exactly while peeking, so peek taps reach mPeekClickRunnable.
     */
    final void setPeeking(final boolean mPeeking) {
        ((StreamCardIconController)this.mIconController).mIcon.setClickable(mPeeking);
        this.mPeeking = mPeeking;
    }

    @Override
    public void setAmbientMode(final boolean mAmbientMode, final boolean mLowBitAmbient) {
        this.mAmbientMode = mAmbientMode;
        this.mLowBitAmbient = mLowBitAmbient;
        if (this.mAmbientMode) {
            this.mContainer.setBackgroundColor(-16777216);
            this.mButton.setBackgroundTintList(ColorStateList.valueOf(-16777216));
            ((AmbientableView)this.mButton).enterAmbientMode(mLowBitAmbient);
        }
        else {
            this.mContainer.setBackgroundColor(this.mBackgroundColor);
            this.mButton.setBackgroundTintList(ColorStateList.valueOf(this.getButtonBackgroundColor()));
            ((AmbientableView)this.mButton).exitAmbientMode();
        }
        this.mIconController.setAmbientMode(mAmbientMode, mLowBitAmbient);
    }

    @Override
    public String toString() {
        final String superString = String.valueOf(super.toString());
        final String itemString = String.valueOf(String.valueOf(this.mStreamItem));
        // Capacity is 14 for the newline plus the "Stream item: " label, plus the lengths of both
        // strings.
        return new StringBuilder(14 + String.valueOf(superString).length() + String.valueOf(itemString).length()).append(superString).append("\nStream item: ").append(itemString).toString();
    }

    /**
     * Records the view's window position as the splash origin, then starts the transition with the
     * view's size and the stored window frame; the listener runs when the animation completes.
     */
    final void triggerLaunchTransition(final View view, final int backgroundColor, final int color, final Runnable animationCompleteListener) {
        view.getLocationInWindow(this.mSplashOriginLocation);
        this.mLaunchTransition.start(this.mSplashOriginLocation, view.getWidth(), view.getHeight(), this.mContainerBounds, backgroundColor, color, animationCompleteListener);
    }
}
