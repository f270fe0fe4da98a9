/*
 * Builds and runs one card in the stream. The constructor inflates a shared card frame and places
 * a subclass layout inside its contents. It also wires click, long-click, swipe,
 * touch-interception and accessibility handlers, all of which read the currently bound StreamItem.
 * setStreamItem binds an item, refreshes the progress indicators and the inline action button, and
 * may log a validation warning; recycle clears that binding so the card can be reused. The stream
 * pushes centered, settled, peeking, expansion and ambient state in through setters, and those
 * flags decide which taps launch anything, when gestures are intercepted and when the
 * indeterminate progress animation runs.
 */
package com.google.android.clockwork.home.module.stream.cards;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.RemoteInput;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.apps.wearable.mutedapps.MutedAppsList;
import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.flags.CommonFeatureFlags;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemData;
import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.android.clockwork.common.stream.icons.AlternativeIcons;
import com.google.android.clockwork.home.anim.Easing;
import com.google.android.clockwork.home.application.RadioSwitcherOffBodyRegistrant;
import com.google.android.clockwork.home.appoid.AppoidBuilder;
import com.google.android.clockwork.home.common.display.HomeColorPalette;
import com.google.android.clockwork.home.contacts.sync.ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer;
import com.google.android.clockwork.home.hun.HeadsUpNotificationCardController;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.module.stream.icons.ImageServerLargeIconSmallIconPairController;
import com.google.android.clockwork.home.module.stream.icons.StreamCardIconController;
import com.google.android.clockwork.common.wearable.preference.WearablePreferenceActivity;
import com.google.android.clockwork.home.storage.StorageStatusListener;
import com.google.android.clockwork.home.stream.ActivityStarter;
import com.google.android.clockwork.home.stream.StreamCardInlineActionRunner;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.ColorInterpolator;
import com.google.android.clockwork.home.view.InterceptingFrameLayout;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.home.view.OnInterceptTouchListener;
import unnamed.TouchInterceptor;
import com.google.android.clockwork.home.view.ProgressDrawable;
import com.google.android.clockwork.home.view.SwipeHandler;
import com.google.android.clockwork.home.view.ambient.AmbientableView;
import com.google.android.clockwork.stream.StreamDismisser;
import com.google.android.clockwork.views.AnimatedVectorDrawableLooper;
import com.google.android.wearable.app.R;
import com.google.common.collect.ImmutableList;
import com.google.common.logging.Cw$CwStreamletLog;
import com.google.common.logging.Cw$CwStreamletLog$Builder;
import com.google.common.logging.Cw$CwStreamletLog$CwValidationWarning;
import com.google.common.logging.Cw$CwStreamletLog$CwCardType;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import com.google.android.clockwork.home.storage.StorageStatusListener$DataItemPublisher;

import com.google.android.clockwork.home.stream.StreamCardInlineActionRunner$DismissCallback;

/**
 * Base class for cards shown in the stream.
 */
public abstract class StreamCard implements StreamElement, SwipeHandler.Swipable {
    /**
     * Holds the card, button and splash colors. In ambient mode it returns black for both the card
     * and the button.
     */
    public CardColorProvider colorProvider;
    /**
     * Written only by setAmbientMode. While true, setExpansion leaves the background colors alone
     * and the indeterminate progress animation is kept stopped.
     */
    public boolean ambientMode;
    /**
     * Kept so that setStreamItem can reapply ambient styling to a newly bound item with the same
     * low-bit flag.
     */
    private boolean lowBitAmbient;
    /**
     * Changed only through setCentered. While false, contents taps and inline button taps do
     * nothing, and the touch interceptor claims every gesture unless the card is peeking.
     */
    private boolean centered;
    /**
     * Set in onSettled to the centered value at that moment. While true, setExpansion forces the
     * icon scale back to 1 instead of applying the requested iconScale.
     */
    private boolean scrollingAway;
    private boolean settled;
    /**
     * Set through setPeeking. While true, the icon is clickable, setExpansion fades the contents
     * by the expansion value, and contents taps are redirected to peekClickRunnable.
     */
    public boolean peeking;
    /**
     * Run by iconClickListener only while peeking. When it is null, icon taps do nothing.
     */
    public Runnable peekClickRunnable;
    /**
     * When true, updateInlineActionVisibility hides the action button and buttonClickListener
     * ignores taps on it.
     */
    public boolean suppressInlineAction;
    private final StreamDismisser dismisser;
    private final LaunchTransition launchTransition;
    public final StreamCardInlineActionRunner inlineActionRunner;
    /**
     * Filled once from the window's visible display frame at the end of the constructor, then
     * passed unchanged to every launch transition.
     */
    private final Rect containerBounds;
    /**
     * Reused two-element x,y buffer that triggerLaunchTransition fills with the origin view's
     * position in the window.
     */
    private final int[] splashOriginLocation;
    public final Context context;
    public final ActivityStarter activityStarter;
    private final HomeVisitsLogger homeVisitsLogger;

    public final View button;
    private final View.OnClickListener buttonClickListener;
    public final View progressView;
    private final ProgressDrawable progressDrawable;
    private final ImageView indeterminateProgressView;
    public final AnimatedVectorDrawableLooper indeterminateProgressLooper;

    public final SwipeHandler swipeHandler;
    private final SwipeThresholdSuppressor swipeThresholdSuppressor;
    public final InterceptingFrameLayout container;
    public final ViewGroup contents;
    /**
     * Captured right after inflation so that recycle can restore it if a subclass replaced the
     * contents background while an item was bound.
     */
    private final Drawable contentsDefaultBackground;
    /**
     * Caches the last alpha handed to applyContentsAlpha. It starts at 1, so a first call with 1
     * does not reach the subclass.
     */
    private float contentsAlpha = 1f;

    public final StreamCardIconController iconController;

    /**
     * Null before the first setStreamItem and again after recycle. dismiss, canDismiss,
     * getInlineAction and launchInlineAction do nothing when it is null.
     */
    public StreamItem streamItem;
    /**
     * Pending async load of the inline action icon. It is canceled when a new item is bound,
     * before a new load starts, and on recycle.
     */
    private CwAsyncTask loadIconTask;
    /**
     * When non-null, onContentsClickInternal sends this instead of the item's content intent or
     * the appoid start intent.
     */
    public PendingIntent wrappingIntent;
    /**
     * Copied from the bound item's id in setStreamItem and used as the package for loading the
     * inline action icon.
     */
    public String inlineActionIconPackageName;

    public final View.OnClickListener contentsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onContentsClick();
        }
    };

    /**
     * onContentsClickInternal also calls this directly with a null view while peeking, which works
     * because the view argument is never read.
     */
    private final View.OnClickListener iconClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (peeking && peekClickRunnable != null) {
                peekClickRunnable.run();
            }
        }
    };

    /**
     * Order matters here: the frame is inflated first, the icon stub is resolved before the
     * subclass layout is added to contents, and the action button is appended after the subclass
     * views, so it is the last child of contents.
     */
    protected StreamCard(Context context, ViewGroup root, int layoutResourceId,
                         SwipeThresholdSuppressor swipeThresholdSuppressor,
                         StreamDismisser dismisser, LaunchTransition launchTransition,
                         ActivityStarter activityStarter, HomeVisitsLogger homeVisitsLogger) {
        this.context = context;
        this.swipeThresholdSuppressor = swipeThresholdSuppressor;
        this.dismisser = dismisser;
        this.launchTransition = launchTransition;
        this.activityStarter = activityStarter;
        this.homeVisitsLogger = homeVisitsLogger;
        containerBounds = new Rect();
        splashOriginLocation = new int[2];
        // The runner receives a callback rather than the card itself, so an inline action can
        // dismiss this card with a fixed reason string.
        this.inlineActionRunner = new StreamCardInlineActionRunner(
                new StreamCardInlineActionRunner$DismissCallback() {
                    @Override
                    public void dismiss() {
                        StreamCard.this.dismiss("Card inline action");
                    }
                });

        // The inflater is wrapped in HomeTheme so the card's views take that theme whatever the
        // theme of the passed context.
        LayoutInflater inflater =
                LayoutInflater.from(new ContextThemeWrapper(context, R.style.HomeTheme));
        // attachToRoot is false, so root only supplies layout params; the caller is responsible
        // for adding the container to a parent.
        this.container =
                (InterceptingFrameLayout) inflater.inflate(R.layout.w2_stream_card, root, false);
        this.contents = (ViewGroup) container.findViewById(R.id.contents);
        this.contentsDefaultBackground = contents.getBackground();

        ViewStub iconsStub = (ViewStub) container.findViewById(R.id.icons_stub);
        // createIcon is called from this base constructor, so a subclass override runs before the
        // subclass's own field initializers have run.
        iconController = createIcon(this.context, iconsStub);
        iconController.icon.setOnClickListener(iconClickListener);
        // The icon starts non-clickable; setPeeking switches clickability so that icon taps only
        // register while peeking.
        iconController.icon.setClickable(false);

        Resources res = context.getResources();
        progressView = contents.findViewById(R.id.icon_progress);
        // The determinate progress ring is drawn as progressView's background. Its stroke and
        // background tint are fixed here, while its tint and value are set per item in
        // setStreamItem.
        progressDrawable = new ProgressDrawable();
        progressDrawable.setStrokeWidth
                (res.getDimensionPixelSize(R.dimen.w2_stream_icon_progress_stroke_width));
        progressDrawable.setBackgroundTint(context.getColor(R.color.w2_cw_white_20));
        progressView.setBackground(progressDrawable);

        indeterminateProgressView =
                (ImageView) contents.findViewById(R.id.icon_indeterminate_progress);
        // The looper replays the spinner's animated vector drawable on a main-thread handler.
        // setStreamItem, onSettled and setAmbientMode start and stop it based on centered, ambient
        // and icon visibility.
        indeterminateProgressLooper =
                new AnimatedVectorDrawableLooper(indeterminateProgressView,
                                                 new Handler(context.getMainLooper()),
                                                 (AnimatedVectorDrawable)
                                                         indeterminateProgressView.getDrawable());

        inflater.inflate(layoutResourceId, contents);

        colorProvider = new CardColorProvider(context);

        contents.setOnClickListener(contentsClickListener);

        // A long press opens channel settings when the item has a channel, otherwise the
        // muted-apps screen when the app can be muted, and otherwise nothing. It always returns
        // true, so the long press is consumed either way.
        contents.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Intent settingIntent = null;
                String pkgName =
                        StreamCard.this.streamItem.data.getOriginalPackageName();
                CommonFeatureFlags.INSTANCE.get(context).isLocalChannelsEnabled();
                if (StreamCard.this.streamItem.data.getChannel() != null) {
                    // The channel id passed here is taken from the channel's id object, through
                    // two getId calls.
                    settingIntent =
                            notificationSettingsIntent(context,
                                    "com.google.android.clockwork.home.notificationsettings.NotificationSettingsPreferenceFragment",
                                    pkgName,
                                    StreamCard.this.streamItem.data.getAppName(),
                                    StreamCard.this.streamItem.data.getChannel().getId()
                                            .getId());
                } else if (MutedAppsList.getInstance(context).canMuteApp(pkgName)) {
                    settingIntent =
                            notificationSettingsIntent(context,
                                    "com.google.android.clockwork.home.notificationsettings.MutedAppsPreferenceFragment",
                                    pkgName, StreamCard.this.streamItem.data.getAppName(), null);
                }
                if (settingIntent != null) {
                    final Intent launchIntent = settingIntent;
                    // Passing false for useItemColor makes the splash color equal to the
                    // non-ambient card background, so both colors of this transition are the same.
                    // A null duration is passed through to the transition.
                    StreamCard.this.triggerLaunchTransition(iconController.icon,
                            colorProvider.getSplashColor(StreamCard.this.streamItem.data, false),
                            colorProvider.getCardBackgroundColor(false),
                            new Runnable() {
                                @Override
                                public void run() {
                                    activityStarter.launchNotificationSettings(launchIntent);
                                }
                            }, null);
                }
                return true;
            }
        });

        this.buttonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on the inline action button only launch when the card is centered and the
                // button is not suppressed. As with the long press, the splash and fullscreen
                // colors are both the card background.
                if (!suppressInlineAction && isCentered()) {
                    launchInlineAction(view, colorProvider
                                               .getSplashColor(streamItem.data, /*useItemColor=*/ false),
                                       colorProvider.getCardBackgroundColor(/*ambient=*/ false));
                }
            }
        };
        // The button is inflated with contents as its parent for layout params, then added to
        // contents explicitly.
        button = inflater.inflate(R.layout.w2_stream_action_button_icon, contents, false);
        contents.addView(button);
        button.setOnClickListener(buttonClickListener);

        ViewConfiguration viewConfig = ViewConfiguration.get(context);
        // Swipe detection uses the system's scaled touch slop and minimum fling velocity for this
        // context.
        swipeHandler = new SwipeHandler(this, viewConfig.getScaledTouchSlop(),
                                        viewConfig.getScaledMinimumFlingVelocity());
        // This listener gets the events the interceptor claimed, plus those no child consumed.
        // Returning true keeps the rest of the gesture coming to the container so the swipe
        // handler sees it to the end.
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                swipeHandler.handleTouchEvent(event);
                return true;
            }
        });

        // On down and move events the swipe handler is fed, and the gesture is stolen when a swipe
        // is underway or when the card is neither centered nor peeking. For example, an
        // ACTION_DOWN on an off-center, non-peeking card returns true, so its children never
        // receive the tap.
        container.interceptor = new TouchInterceptor() {
            @Override
            public boolean onInterceptTouchEvent(View view, MotionEvent event) {
                boolean swiping;
                int action = event.getActionMasked();
                if (action != MotionEvent.ACTION_CANCEL && action != MotionEvent.ACTION_UP) {
                    swiping = swipeHandler.handleTouchEvent(event);
                    if (swiping || (!isCentered() && !peeking)) {
                        swiping = true;
                    } else {
                        swiping = false;
                    }
                } else {
                    // Pass the end of the gesture to the swipe handler without intercepting.
                    swipeHandler.handleTouchEvent(event);
                    swiping = false;
                }
                return swiping;
            }
        };

        // The dismiss action is only advertised while canDismiss holds. When it is performed,
        // canDismiss is checked again, because the item may have changed since the node info was
        // built.
        contents.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(
                    View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                if (canDismiss()) {
                    info.addAction(
                            AccessibilityNodeInfo.AccessibilityAction.ACTION_DISMISS);
                }
            }

            @Override
            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                boolean handled;
                if (action == AccessibilityNodeInfo.AccessibilityAction.ACTION_DISMISS.getId()) {
                    if (canDismiss()) {
                        dismiss("Card accessibility action");
                        handled = true;
                    } else {
                        handled = false;
                    }
                } else {
                    handled = super.performAccessibilityAction(host, action, args);
                }
                return handled;
            }
        });
        container.getWindowVisibleDisplayFrame(containerBounds);
    }

    /**
     * This constructor chooses the obstructed layout when the obstruction rect is non-empty. It
     * then sizes the obstruction view to match that rect, so the obstructed layout must contain a
     * view with id obstruction that uses RelativeLayout params.
     */
    protected StreamCard(Context context, ViewGroup root, int layoutResourceId,
                         int obstructedLayoutResourceId,
                         SwipeThresholdSuppressor swipeThresholdSuppressor,
                         StreamDismisser dismisser, LaunchTransition launchTransition,
                         ActivityStarter activityStarter, HomeVisitsLogger homeVisitsLogger) {
        this(context, root, RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider
                .getObstruction(context).isEmpty() ? layoutResourceId :
                     obstructedLayoutResourceId, swipeThresholdSuppressor, dismisser,
             launchTransition, activityStarter, homeVisitsLogger);
        RectF obstruction = RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider
                .getObstruction(context);
        if (!obstruction.isEmpty()) {
            View obstructionView = container.findViewById(R.id.obstruction);
            RelativeLayout.LayoutParams lp =
                    (RelativeLayout.LayoutParams) obstructionView.getLayoutParams();
            // The float size is truncated to whole pixels; for example, a height of 40.7 becomes
            // 40.
            lp.height = (int) obstruction.height();
            lp.width = (int) obstruction.width();
            obstructionView.setLayoutParams(lp);
        }
    }

    /**
     * Subclasses can override this to supply a different icon controller; the default is the
     * image-server large/small icon pair. It runs during the base constructor.
     */
    protected StreamCardIconController createIcon(Context context,
            ViewStub iconsStub) {
        return new ImageServerLargeIconSmallIconPairController(context, iconsStub);
    }

    @Override
    public void recycle() {
        if (loadIconTask != null) {
            loadIconTask.cancel(true);
            loadIconTask = null;
        }
        ((ImageButton) button).setImageDrawable(null);
        iconController.recycle();
        streamItem = null;
        if (swipeHandler != null) {
            swipeHandler.reset();
        }
        contents.setBackground(contentsDefaultBackground);
        contents.setContentDescription(null);
        indeterminateProgressLooper.stop();
        peeking = false;
    }

    @Override
    public final void setStreamItem(StreamItem si) {
        final StreamItem previousItem = streamItem;
        streamItem = si;
        onStreamItemChanged();

        // Any pending icon load for the old item is canceled; updateInlineActionVisibility below
        // may start a new one for this item.
        if (loadIconTask != null) {
            loadIconTask.cancel(true);
        }

        iconController.onStreamItemChanged(previousItem, si);
        Float progress = si.data.getProgress();
        // The determinate ring shows only when the item reports a progress value and is not marked
        // indeterminate. Its tint is the opaque foreground palette entry 11 of the item color.
        if (progress == null || si.data.isIndeterminateProgress()) {
            progressView.setVisibility(View.GONE);
        } else {
            progressView.setVisibility(View.VISIBLE);
            progressDrawable.setTint(si != null
                    ? HomeColorPalette.getOpaqueForegroundColor(si.data.getColor(), 11) : 0);
            progressDrawable.setProgress(progress);
        }
        // For an indeterminate item the spinner starts only when the card is centered, not
        // ambient, and the icon is visible; otherwise it is left as it was. For any other item the
        // spinner is stopped.
        if (si.data.isIndeterminateProgress()) {
            if (isCentered() && !ambientMode && iconController.icon.getVisibility() == View.VISIBLE) {
                indeterminateProgressLooper.start();
            }
        } else {
            indeterminateProgressLooper.stop();
        }
        inlineActionIconPackageName = si.id.packageName;
        updateInlineActionVisibility();
        // Reapplies ambient backgrounds and button mode, and restarts or stops the spinner, for
        // the newly bound item.
        if (ambientMode) {
            setAmbientMode(ambientMode, lowBitAmbient);
        }

        StreamletLogFactory mainPage =
                si.data.getMainPage();
        ImmutableList messages = mainPage.messages;
        // Items whose main page has messages but no display name are counted, and a streamlet log
        // carrying a validation warning is sent.
        if (messages != null && !messages.isEmpty() && mainPage.displayName == null) {
            CwEventLogger
                    .getInstance(context)
                    .incrementCounter(Counter.WEAR_HOME_STREAM_CARD_ITEM_SET_WITH_MESSAGES_BUT_NO_DISPLAY_NAME);
            Cw$CwStreamletLog$Builder logBuilder =
                    (Cw$CwStreamletLog$Builder) StreamletLogFactory.createStreamletLog(streamItem);
            Cw$CwStreamletLog$CwValidationWarning warning =
                    Cw$CwStreamletLog$CwValidationWarning.CW_EMPTY_USER_DISPLAY_NAME;
            // copyOnWrite gives the builder its own message instance before the warning list on
            // that instance is changed directly.
            logBuilder.copyOnWrite();
            Cw$CwStreamletLog log = (Cw$CwStreamletLog) logBuilder.instance;
            if (warning == null) {
                throw new NullPointerException();
            }
            // Grow the warning list into a modifiable copy before appending.
            if (!log.validationWarning_.isModifiable()) {
                Internal.IntList warnings = log.validationWarning_;
                int size = warnings.size();
                // The new capacity is twice the current size, so a list of 3 warnings grows to
                // capacity 6, while an empty list starts at 10.
                log.validationWarning_ = warnings.mutableCopyWithCapacity(size != 0 ? size + size : 10);
            }
            log.validationWarning_.addInt(warning.value);
            // The log is sent with this card's type, filled in by the subclass through
            // getCardTypeForLogging.
            homeVisitsLogger.logStreamletVisitEvent
                    (logBuilder.setCardType(getCardTypeForLogging()));
        }
    }

    protected abstract void onStreamItemChanged();

    /**
     * Works on a local copy of the item so the runnable keeps that item even if the card is
     * rebound before the transition ends. If there is no bound item or no inline action, it does
     * nothing.
     */
    protected void launchInlineAction(View view, int colorBackground, int colorFullscreen) {
        final StreamItem streamItem = this.streamItem;
        if (streamItem != null) {
            final NotificationCompat.Action inlineAction = getInlineAction();
            if (inlineAction != null) {
                final NotificationCompat.Action.WearableExtender actionExtender =
                        new NotificationCompat.Action.WearableExtender(inlineAction);
                final RemoteInput[] mRemoteInputs = inlineAction.getRemoteInputs();
                // The action counts as needing input only when it has at least one remote input; a
                // null or empty array means it does not.
                final boolean remoteInputRequested =
                        mRemoteInputs != null && mRemoteInputs.length > 0;
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        inlineActionRunner.run(context, streamItem.data, activityStarter,
                                               mRemoteInputs, inlineAction);
                    }
                };
                // Play the launch transition first when the action opens a screen.
                if ((actionExtender.getHintLaunchesActivity() ||
                     remoteInputRequested)) {
                    triggerLaunchTransition(view, colorBackground, colorFullscreen, runnable,
                                            /*durationMillis=*/ null);
                } else {
                    runnable.run();
                }
            }
        }
    }

    /**
     * Uses the item's own content intent when there is one. Otherwise it builds a one-shot
     * PendingIntent that starts the app's top-level appoid screen, with request code 0. A bound
     * item is required.
     */
    public final PendingIntent getActivityLaunchIntent() {
        PendingIntent launchIntent = streamItem.data.getContentIntent();
        if (launchIntent == null) {
            Intent launchAppoidIntent =
                    AppoidBuilder.newTopLevelAppoidStartIntent(container.getContext(), streamItem.id);
            launchIntent = PendingIntent.getActivity(context, 0, launchAppoidIntent,
                                                     PendingIntent.FLAG_ONE_SHOT);
        }
        return launchIntent;
    }

    /**
     * Wearable actions take precedence: if there are any, regular actions are never checked, even
     * when no wearable action has the inline hint. Within the chosen list the first hinted action
     * wins. For example, wearable actions [A unhinted] plus regular [C hinted] give null.
     */
    protected NotificationCompat.Action getInlineAction() {
        if (streamItem != null) {
            StreamletLogFactory pageProto =
                    streamItem.data
                            .getMainPage();
            if (pageProto.getWearableActionsCount() > 0) {
                for (int i = 0; i < pageProto.getWearableActionsCount(); i++) {
                    if (new NotificationCompat.Action.WearableExtender(
                            pageProto.getWearableAction(i))
                            .getHintDisplayActionInline()) {
                        return pageProto.getWearableAction(i);
                    }
                }
            } else if (pageProto.getActionCount() > 0) {
                for (int i = 0; i < pageProto.getActionCount(); i++) {
                    if (new NotificationCompat.Action.WearableExtender(pageProto.getAction(i))
                            .getHintDisplayActionInline()) {
                        return pageProto.getAction(i);
                    }
                }
            }
        }
        return null;
    }

    public void onBackButtonPressed() {}

    @Override
    public void onTimeTick() {}

    /**
     * Does nothing when no item is bound; otherwise the dismisser receives the item id and the
     * reason.
     */
    public final void dismiss(String dismissReason) {
        if (streamItem != null) {
            dismisser.dismiss(streamItem.id, dismissReason);
        }
    }

    @Override
    public final void setCentered(boolean centered, boolean settled) {
        boolean centerUpdated = this.centered != centered;
        boolean settledUpdated = this.settled != settled;
        if (this.centered != centered) {
            if (!this.centered) {
                onCentered();
            } else {
                onUnCentered();
            }
            this.centered = centered;
        }
        // onSettled runs when settled flips to true, or when settled stays true but centered
        // changed. For example, centered false to true with settled already true calls onCentered
        // and then onSettled. A flip to unsettled calls nothing.
        if (settledUpdated) {
            if (!this.settled) {
                onSettled();
            }
            this.settled = settled;
        } else if (centerUpdated && settled) {
            onSettled();
        }

        // After a change, a focused event is logged when the card is now both centered and
        // settled, and a blur event when it has just lost centering.
        if ((centerUpdated || settledUpdated) &&
            homeVisitsLogger.isDetailedUserActionLoggingEnabled()) {
            // Only log detailed user actions if enabled.
            if (centered && settled) {
                Cw$CwStreamletLog$Builder logBuilder =
                        (Cw$CwStreamletLog$Builder) StreamletLogFactory.createStreamletLog(streamItem);
                logBuilder.setStreamletLifecycleEvent
                        ("focused");
                logBuilder.setCardType(getCardTypeForLogging());
                homeVisitsLogger.logStreamletVisitEvent
                        (logBuilder);
            } else if (centerUpdated && !centered) {
                Cw$CwStreamletLog$Builder logBuilder =
                        (Cw$CwStreamletLog$Builder) StreamletLogFactory.createStreamletLog(streamItem);
                logBuilder.setStreamletLifecycleEvent
                        ("blured");
                logBuilder.setCardType(getCardTypeForLogging());
                homeVisitsLogger.logStreamletVisitEvent
                        (logBuilder);
            }
        }
    }

    @Override
    public void detached() {
        // Do nothing.
    }

    @Override
    public final void onSwipeBegin(float initialTranslation) {
        // Do nothing.
    }

    @Override
    public final void setSwipeProgress(float translation, float progress) {
        // Do nothing.
    }

    /**
     * The dismissal is announced for accessibility first, then the item is dismissed through the
     * swipe-specific path. An unbound card ignores the swipe.
     */
    @Override
    public final void onSwipedAway() {
        if (streamItem != null) {
            container.announceForAccessibility(context.getString(R.string.dismissed_tts));
            dismisser.dismissFromSwipe(streamItem.id, "Card swipe");
        }
    }

    @Override
    public final void onSwipedAwayAnimationComplete() {
        // Do nothing.
    }

    @Override
    public final View getView() {
        return container;
    }

    @Override
    public final int getPeekHeight() {
        return iconController.getPeekHeight();
    }

    /**
     * Reports the bottom of the determinate ring if it is visible, else the bottom of the spinner
     * if that is visible, and falls back to the icon controller's peek height.
     */
    @Override
    public final int getIconViewHeight() {
        return progressView.getVisibility() == View.VISIBLE ? progressView.getBottom() :
                indeterminateProgressView.getVisibility() == View.VISIBLE ?
                        indeterminateProgressView.getBottom() : iconController.getPeekHeight();
    }

    @Override
    public final boolean canSwipe() {
        return isCentered() && canDismiss();
    }

    @Override
    public final boolean shouldSuppressSwipeThreshold() {
        return swipeThresholdSuppressor.shouldSuppressSwipeThreshold();
    }

    /**
     * An ongoing item is never dismissable, even when it is flagged dismissable.
     */
    final boolean canDismiss() {
        return streamItem != null && streamItem.data.isDismissable() &&
               !streamItem.data.isOngoing();
    }

    protected void onContentsClick() {
        onContentsClickInternal(false);
    }

    @Override
    public boolean isCentered() {
        return centered;
    }

    public void onCentered() {}

    public void onUnCentered() {}

    /**
     * Records whether the card is centered at the moment it settles, which setExpansion reads. For
     * indeterminate items it also starts or stops the spinner with the same conditions
     * setStreamItem uses.
     */
    public void onSettled() {
        scrollingAway = isCentered();
        if (streamItem.data.isIndeterminateProgress()) {
            if (isCentered() && !ambientMode && iconController.icon.getVisibility() == View.VISIBLE) {
                indeterminateProgressLooper.start();
            } else {
                indeterminateProgressLooper.stop();
            }
        }
    }

    /**
     * Passing true skips the centered and not-peeking check. Otherwise, a tap on a peeking card is
     * redirected to the icon listener, and a tap on an off-center card is ignored.
     */
    public final void onContentsClickInternal(boolean showAppLaunchAnimation) {
        if (showAppLaunchAnimation || (!peeking && isCentered())) {
            final StreamItem streamItem = this.streamItem;
            // The wrapping intent wins over the item's launch intent. The choice is made before
            // the runnable exists, so the runnable sends exactly this intent.
            final PendingIntent intent =
                    wrappingIntent != null ? wrappingIntent : getActivityLaunchIntent();

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        intent.send();
                        // Auto-cancel only dismisses when the item has its own content intent,
                        // even if the wrapping intent was the one sent.
                        if (streamItem.data.isAutoCancel() &&
                            streamItem.data.getContentIntent() != null) {
                            dismiss("Card autocancel");
                        }
                    } catch (PendingIntent.CanceledException e) {
                        // If the intent was canceled, the failure is only logged and the card is
                        // not dismissed.
                        Log.w("StreamCard", e.getMessage(), e);
                    }
                }
            };

            View icon = iconController.icon;
            if (streamItem != null) {
                // A content intent gets a splash transition only when it launches an activity, and
                // otherwise is sent at once. Without a content intent, the appoid launch always
                // uses an item-colored splash that lasts 400 ms.
                if (streamItem.data.getContentIntent() != null) {
                    if (streamItem.data.doesContentIntentLaunchActivity()) {
                        triggerLaunchTransition(
                                icon, colorProvider
                                              .getSplashColor(streamItem.data, /*useItemColor=*/ false),
                                colorProvider.getCardBackgroundColor(/*ambient=*/ false),
                                runnable,
                                /*splashDuration=*/ null);
                    } else {
                        runnable.run();
                    }
                    homeVisitsLogger.incrementCounter(Counter.WEAR_HOME_TAP_LAUNCH_CONTENT_INTENT);
                } else {
                    triggerLaunchTransition(
                            icon, colorProvider
                                          .getSplashColor(streamItem.data, /*useItemColor=*/ true),
                            colorProvider.getCardBackgroundColor(/*ambient=*/ false),
                            runnable,
                            400L);
                    homeVisitsLogger.incrementCounter(Counter.WEAR_HOME_TAP_LAUNCH_APPOID);
                }

                Cw$CwStreamletLog$Builder cwStreamletLog =
                        (Cw$CwStreamletLog$Builder) StreamletLogFactory
                                .createStreamletLog(streamItem);
                cwStreamletLog
                        .setUserActionEvent("expand_card");
                cwStreamletLog
                        .setCardType(getCardTypeForLogging());
                homeVisitsLogger.logStreamletVisitEvent
                        (cwStreamletLog);
            }
        } else if (peeking) {
            iconClickListener.onClick(null);
        }
    }

    /**
     * While peeking, expansion drives the fade-in. Contents alpha follows OUT_QUADRATIC, and the
     * button tint goes from fully transparent to its full color along IN_CUBIC. Outside ambient
     * mode the card background alpha becomes round(255 × alpha); for example, alpha 0.5 gives 128.
     */
    @Override
    public final void setExpansion(
            float expansion, float alpha, float iconScale, boolean force, boolean iconScaleChanged) {
        if (peeking) {
            setContentsAlpha(Easing.OUT_QUADRATIC.getInterpolation(expansion));
            int buttonBgColor = colorProvider.getButtonBackgroundColor(ambientMode);
            button.setBackgroundTintList(ColorStateList.valueOf(
                    ColorInterpolator.interpolateColor(
                    Easing.IN_CUBIC.getInterpolation(expansion),
                    Color.argb(0, Color.red(buttonBgColor), Color.green(buttonBgColor),
                               Color.blue(buttonBgColor)), buttonBgColor)));
            if (!ambientMode) {
                int contentColor = colorProvider.getCardBackgroundColor(/*ambient=*/ false);
                contentColor = alpha < 1 ? Color.argb(Math.round(255 * alpha), Color.red(
                        contentColor), Color.green(contentColor), Color.blue(contentColor))
                                         : contentColor;
                container.setBackgroundColor(contentColor);
            }
        } else {
            setContentsAlpha(1f);
            if (!ambientMode) {
                button.setBackgroundTintList(ColorStateList.valueOf(colorProvider
                                                                            .getButtonBackgroundColor(
                                                                                    /*ambient=*/ false)));
                container.setBackgroundColor(
                        colorProvider.getCardBackgroundColor(/*ambient=*/ false));
            }

        }

        View icon = iconController.icon;
        // The scale resets to 1 when the update is not forced, when the card is scrolling away,
        // when the scale changed while the icon sits at 1, or when a non-peeking card is fully
        // collapsed or expanded (expansion at or beyond 0 or 1).
        if (!force || scrollingAway || (iconScaleChanged && icon.getScaleX() == 1)
            || (!peeking && (!(expansion < 1) || !(expansion > 0)))) {
            icon.setScaleX(1f);
            icon.setScaleY(1f);
            progressView.setScaleX(1f);
            progressView.setScaleY(1f);
            indeterminateProgressView.setScaleX(1f);
            indeterminateProgressView.setScaleY(1f);
            for (int i = 0; i < contents.getChildCount(); i++) {
                View child = contents.getChildAt(i);
                if (child != icon && child != progressView && child != indeterminateProgressView) {
                    child.setTranslationY(0f);
                }
            }
        } else {
            icon.setScaleX(iconScale);
            icon.setScaleY(iconScale);
            progressView.setScaleX(iconScale);
            progressView.setScaleY(iconScale);
            indeterminateProgressView.setScaleX(iconScale);
            indeterminateProgressView.setScaleY(iconScale);
            // The sibling views shift by the change in icon height. For example, iconScale 0.8 on
            // a 50 px icon moves every other child up by 10 px.
            float translation = (iconScale - 1) * icon.getHeight();
            for (int i = 0; i < contents.getChildCount(); i++) {
                View child = contents.getChildAt(i);
                if (child != icon && child != progressView && child != indeterminateProgressView) {
                    child.setTranslationY(translation);
                }
            }
        }
    }

    /**
     * Skips applyContentsAlpha when the value is unchanged, so repeated calls with the same
     * expansion do not reach the subclass.
     */
    private void setContentsAlpha(float alpha) {
        if (contentsAlpha != alpha) {
            contentsAlpha = alpha;
            applyContentsAlpha(alpha);
        }
    }

    protected abstract void applyContentsAlpha(float alpha);

    /**
     * Decides whether the action button is shown, based on the suppression flag and whether
     * getInlineAction finds an action.
     */
    public final void updateInlineActionVisibility() {
        NotificationCompat.Action inlineAction = getInlineAction();
        if (suppressInlineAction || inlineAction == null) {
            // Without an action, the button is kept at 1 px high and invisible. Its top margin is
            // reduced by the bottom window inset; for example, a 40 px margin with a 16 px inset
            // becomes 24 px, and without insets the full margin is used.
            setButtonHeight(1);
            button.setVisibility(View.INVISIBLE);
            android.view.ViewGroup.MarginLayoutParams buttonParams =
                    (android.view.ViewGroup.MarginLayoutParams) button.getLayoutParams();
            Resources res = context.getResources();
            int noButtonBottomMargin =
                    res.getDimensionPixelSize(R.dimen.w2_stream_card_no_button_margin_bottom);
            WindowInsets insets = container.getRootWindowInsets();
            int adjustedMargin = insets != null ?
                                 noButtonBottomMargin - insets.getSystemWindowInsetBottom()
                                 : noButtonBottomMargin;
            buttonParams.topMargin = adjustedMargin;
            button.setLayoutParams(buttonParams);
        } else {
            button.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams buttonParams =
                    (ViewGroup.MarginLayoutParams) button.getLayoutParams();
            buttonParams.topMargin =
                    context.getResources().getDimensionPixelSize(R.dimen.w2_stream_button_margin_top);
            button.setLayoutParams(buttonParams);
            button.setContentDescription(inlineAction.title);
            setButtonHeight(context.getResources().getDimensionPixelSize(
                    R.dimen.w2_stream_button_height_icon));
            if (loadIconTask != null) {
                loadIconTask.cancel(true);
            }
            // Any earlier load is canceled first, so only the latest icon request can set the
            // button image. The icon is loaded for the bound item's package.
            loadIconTask =
                    AlternativeIcons.loadIconDrawableAsync(context, inlineActionIconPackageName,
                                                           inlineAction.icon,
                                                           inlineAction.getExtras(),
                                                           "com.google.android.wearable.stream.ACTION_ICON_BITMAP",
                                                           ((ImageButton) button)::setImageDrawable);
        }
    }

    private void setButtonHeight(int height) {
        ViewGroup.LayoutParams buttonParams = button.getLayoutParams();
        buttonParams.height = height;
        button.setLayoutParams(buttonParams);
    }

    /**
     * Switches whether icon taps register, together with the flag that changes how clicks and
     * expansion behave.
     */
    public final void setPeeking(boolean enabled) {
        iconController.icon.setClickable(enabled);
        peeking = enabled;
    }

    @Override
    public String toString() {
        String superRepr = super.toString();
        boolean centeredValue = centered;
        boolean settledValue = settled;
        String itemRepr = String.valueOf(streamItem);
        // The builder is presized for the fixed labels plus the lengths of both parts, so it
        // should not need to grow.
        return new StringBuilder(45 + String.valueOf(superRepr).length() +
                                 String.valueOf(itemRepr).length())
                .append(superRepr)
                .append("\ncentered: ").append(centeredValue)
                .append(" settled: ").append(settledValue)
                .append("\nStream item: ").append(itemRepr).toString();
    }

    @Override
    public void setAmbientMode(boolean mode, boolean lowBit) {
        ambientMode = mode;
        lowBitAmbient = lowBit;
        container.setBackgroundColor(colorProvider.getCardBackgroundColor(mode));
        button.setBackgroundTintList(ColorStateList.valueOf(
                colorProvider.getButtonBackgroundColor(ambientMode)));
        if (mode) {
            ((AmbientableView) button).enterAmbientMode(lowBit);
            indeterminateProgressLooper.stop();
        } else {
            if (!isCentered()) {
                indeterminateProgressLooper.stop();
            } else if (streamItem.data.isIndeterminateProgress() &&
                       iconController.icon.getVisibility() == View.VISIBLE) {
                indeterminateProgressLooper.start();
            }
            ((AmbientableView) button).exitAmbientMode();
        }
        iconController.setAmbientMode(mode, lowBit);
    }

    protected abstract Cw$CwStreamletLog$CwCardType getCardTypeForLogging();

    final void triggerLaunchTransition(View view, int color, int fullscreenColor,
                                       Runnable runnable, Long durationMillis) {
        // The splash starts from the origin view's position in the window and its size, and is
        // bounded by the display frame captured at construction.
        view.getLocationInWindow(splashOriginLocation);
        launchTransition.start(splashOriginLocation,
                               view.getWidth(), view.getHeight(),
                               containerBounds, color, fullscreenColor,
                               runnable, durationMillis);
    }

    /**
     * Both colors are resolved once, when the provider is built, from the customizable dark
     * backgrounds, using palette entries 0 for the card and 9 for the button.
     */
    public static class CardColorProvider {

        private final int cardBackgroundColor;
        private final int buttonBackgroundColor;

        public CardColorProvider(Context context) {
            int colorSourceDark = ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer
                    .getCustomizableBackgroundDark(context);
            int colorSourceFloating = ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer
                    .getCustomizableBackgroundFloatingDark(context);
            cardBackgroundColor = HomeColorPalette.getDarkUiPaletteColor(colorSourceDark, 0);
            buttonBackgroundColor = HomeColorPalette.getDarkUiPaletteColor(colorSourceFloating, 9);
        }

        protected final int getSplashColor(StreamItemData data, boolean useItemColor) {
            // With useItemColor, the splash uses palette entry 1 of the item's own color;
            // otherwise it uses the non-ambient card background.
            return useItemColor ? HomeColorPalette.getDarkUiPaletteColor(data.getColor(), 1)
                         : getCardBackgroundColor(false);
        }

        public int getCardBackgroundColor(boolean ambient) {
            return ambient ? Color.BLACK : this.cardBackgroundColor;
        }

        protected final int getButtonBackgroundColor(boolean ambient) {
            return ambient ? Color.BLACK : this.buttonBackgroundColor;
        }
    }

    /**
     * Pairs a heads-up notification card controller with a context and exposes both as final
     * fields.
     */
    public static final class LaunchIntentWrapper {
        public final HeadsUpNotificationCardController controller;
        public final Context context;

        public LaunchIntentWrapper(HeadsUpNotificationCardController controller, Context context) {
            this.controller = controller;
            this.context = context;
        }
    }

    /**
     * Opens a notification settings screen in the preference activity; the fragment is named by
     * its class name. A null channel id leaves channel_id out (the muted-app screen).
     */
    public static Intent notificationSettingsIntent(Context context, String fragmentClassName,
            String packageName, String appName, String channelId) {
        Bundle args = new Bundle();
        args.putString("app_pkg", packageName);
        args.putString("app_name", appName);
        if (channelId != null) {
            args.putString("channel_id", channelId);
        }
        return new Intent(context, WearablePreferenceActivity.class)
                .putExtra(":android:show_fragment", fragmentClassName)
                .putExtra(":android:show_fragment_args", args);
    }
}
