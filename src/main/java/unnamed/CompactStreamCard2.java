/*
 * Binds one notification stream item into a compact card that adds an optional big picture,
 * smart-reply buttons, action buttons, up to eight message rows and a progress bar to the base
 * card's title, subtitle and date. The constructor builds one helper per section from injected
 * providers, and bindItem fills the sections in a fixed order: big picture, smart replies,
 * actions, messages, progress. showDetails cancels the image, prediction, action and message-image
 * work those helpers started, while clearState cancels only the smart-reply prediction.
 * computeSpan uses the laid-out message rows or date text to choose a scroll offset, and
 * getChildren lists every view once and caches the list.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;
import androidx.core.app.RemoteInput;
import androidx.core.util.Pools;
import androidx.wear.ambient.MultiTargetHolder;


import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader;
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.ImageType;
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.Listener;
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.StreamImageSource;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingDeque;

public final class CompactStreamCard2 extends CompactStreamCard {

    /**
     * Built by getChildren on its first call and returned unchanged after that, so it stays null
     * until then.
     */
    private ImmutableList cachedChildViews;

    /**
     * Java runs these field initializers after the super constructor returns, so root is already
     * set when findViewById is called.
     */
    public final ImageView cardImage = (ImageView) root.findViewById(2131427504);
    private final SmartReplyController smartReplyController;
    public final ViewGroup smartReplyContainer = (ViewGroup) root.findViewById(2131428119);
    public final ViewGroup actionContainer = (ViewGroup) root.findViewById(2131427534);
    private final StreamButtons actionController;
    private final ViewGroup messagesContainer = (ViewGroup) root.findViewById(2131428020);
    /**
     * Owns the eight message rows: cache holds their TextViews, receiver their ImageViews, counter
     * the row views, and enabled a deque of in-flight image tasks that showDetails drains.
     */
    private final ImageResourceLoader messageViews;
    public final ProgressBar progressBar = (ProgressBar) root.findViewById(2131428165);
    private final Shim progressController;
    /**
     * Its nodeFuture field stores the id of the last bound item, and bindItem compares against it
     * to tell a rebind of the same item from a new item.
     */
    private final LocalNodeIdProvider bigPictureLoader;

    @Override
    protected final boolean showsDateRange() {
        return true;
    }

    @Override
    protected final int getLayoutResId() {
        return 2131624188;
    }

    @Override
    protected final CharSequence getTitle(StreamItemData data) {
        // Messaging items use the conversation title and get no subtitle, so the message rows
        // carry the body text.
        return data.hasMessages() ? data.getConversationTitle() : data.getTitlePreferBig();
    }

    @Override
    protected final CharSequence getSubtitle(StreamItemData data) {
        return data.hasMessages() ? null : data.getNotificationContentTextPreferBig();
    }

    @Override
    protected final boolean usesChronometer() {
        return true;
    }

    @Override
    protected final boolean hasLeadingIcon() {
        return false;
    }

    final View[] getMessageViews() {
        return (View[]) messageViews.counter;
    }

    /**
     * Returns false while the TextView has no layout yet, so text that has not been measured
     * counts as fitting. For example, a laid-out 3-line text with lineCount 2 returns true.
     */
    public static boolean hasMoreLinesThan(TextView textView, int lineCount) {
        Layout textViewLayout = textView.getLayout();
        if (textViewLayout == null) {
            return false;
        }
        return textViewLayout.getLineCount() > lineCount;
    }

    final View getCurrentMessageView() {
        return messageViews.getLastVisibleView();
    }

    /**
     * Adds the container's top to the view's top inside it, which gives the view's offset in the
     * container's parent; messageView has to be a direct child of messagesContainer.
     */
    final int getViewTopOffset(View messageView) {
        return messagesContainer.getTop() + messageView.getTop();
    }

    public CompactStreamCard2(CompanionUtil prefs, Provider2 context, ElapsedTimes clock, ImageCache imageCache, Shim connectedDevicesSupport, WatchFaceSupport configs, HomeHelper predictionCache, SmartReplyControllerFactory appHelper, DateFormat dateFormatter, boolean isRtl, ViewGroup parent, StreamManager streamManager, MultiTargetHolder builder, RemoteInputIntentLauncher intentLauncher, MultiTargetHolder actionLauncher, boolean showProgressBars, int maxTitleLength) {
        super(parent, streamManager, intentLauncher, imageCache, clock, showProgressBars, 2132018261, isRtl, context, dateFormatter);
        cardImage.setLayoutParams(cardImage.getLayoutParams());
        DependencyBundle bundle = new DependencyBundle(this, streamManager);
        // The same ImageViewHelper goes to both the smart-reply controller and the action
        // controller.
        ImageViewHelper bitmapHelper = new ImageViewHelper(bundle);
        MultiTargetHolder cardController = new MultiTargetHolder(this);
        messageViews =
                new ImageResourceLoader(
                        (ExecutorProvider) ((Provider3) predictionCache.secondary).get(),
                        (Provider2) ((Provider3) predictionCache.primary).get(),
                        messagesContainer,
                        cardController);
        bigPictureLoader =
                new LocalNodeIdProvider((ImageCache) ((Provider3) connectedDevicesSupport.delegate).get(), cardImage);
        // Besides its own container, the smart-reply controller receives actionContainer as its
        // only list entry.
        smartReplyController =
                new SmartReplyController((Provider3) appHelper.legacyPredictorProvider,
                        (Provider2) ((Provider3) appHelper.smartReplyPredictorProvider).get(),
                        (HomeHelper) ((Provider3) appHelper.replyCacheProvider).get(),
                        (Provider2) ((Provider3) appHelper.replyHandlerProvider).get(),
                        (CompanionUtil) ((Provider3) appHelper.companionUtilProvider).get(),
                        (ExecutorProvider) ((Provider3) appHelper.executorProvider).get(), smartReplyContainer,
                        bitmapHelper, intentLauncher,
                        ImmutableList.of(actionContainer));
        ((Provider3) configs.primaryDependency).get();
        actionController =
                new StreamButtons(
                        (BitmapLruCache) ((Provider3) configs.secondaryDependency).get(),
                        (ExecutorProvider) ((Provider3) configs.tertiaryDependency).get(),
                        actionContainer, bitmapHelper, intentLauncher, actionLauncher, maxTitleLength);
        progressController = new Shim(progressBar);
        setCardClickListener(new DispatchingClickListener(this, builder, 15));
    }

    @Override
    public final void clearState() {
        smartReplyController.cancelPrediction();
    }

    @Override
    public final int computeSpan(int maxHeight, int padding, int extraMargin) {
        StreamItemData item = this.data;
        int spanHeight = maxHeight - (padding + padding);
        // Example: last visible message top 300 and bottom 380 in the container, container top 10,
        // root top 0, extraMargin 8. The bottom 390 is more than 360, so the result is 300 + 10 +
        // 0 - 8 = 302, the newest message's top.
        if (item.hasMessages()) {
            View lastMsgView = this.messageViews.getLastVisibleView();
            if (lastMsgView != null) {
                int msgBottom =
                        lastMsgView.getBottom() + messagesContainer.getTop();
                if (msgBottom > spanHeight) {
                    return lastMsgView.getTop() + messagesContainer.getTop() + root.getTop()
                            - extraMargin;
                }
            }
        } else if (item.getStartScrollBottom() || item.hasMessages()) {
            // Example: date bottom 420, root top 0, span 360, margin 8 gives 420 - 360 + 8 = 68,
            // the overflow plus the margin. If nothing overflows, the base class decides.
            if (dateText.getBottom() > spanHeight) {
                return dateText.getBottom() + root.getTop() - spanHeight + extraMargin;
            }
        }
        return super.computeSpan(maxHeight, padding, extraMargin);
    }

    @Override
    public final void bindItem(StreamItem item) {
        // The base card binds its title, date and chronometer first; the sections below only add
        // to it.
        super.bindItem(item);
        updateGravity();

        // Big picture
        LocalNodeIdProvider bigPictureLoader = this.bigPictureLoader;
        StreamItemIdAndRevision id = item.getId();
        // The old id is read before being overwritten on the next line, so itemChanged is true on
        // the first bind and after showDetails resets the stored id to null.
        boolean itemChanged = !id.equals(bigPictureLoader.nodeFuture);
        bigPictureLoader.nodeFuture = item.getId();
        StreamItemImageLoader imageProvider = item.getData().getImageProvider();
        if (imageProvider.hasBigPicture()) {
            ((ImageView) bigPictureLoader.view).setVisibility(View.VISIBLE);
            // A rebind of the same item keeps its current picture on screen until the new request
            // completes; only a different item clears it.
            if (itemChanged) {
                ((ImageView) bigPictureLoader.view).setImageDrawable(null);
            }
            ((ImageCache) bigPictureLoader.source).removeListener((Listener) bigPictureLoader.initialized);
            // The source is built from the current id and image provider, and the listener was
            // detached from the cache just before this new request.
            StreamImageSource source = new StreamImageSource(id, imageProvider);
            ((ImageCache) bigPictureLoader.source).requestImage((Listener) bigPictureLoader.initialized,
                    ImageType.BIG_PICTURE, source);
        } else {
            ((ImageView) bigPictureLoader.view).setVisibility(View.GONE);
        }

        // Smart replies
        SmartReplyController smartReplies = smartReplyController;
        // All reply buttons are detached on every bind and added again below only when replies
        // apply.
        smartReplies.container.removeAllViews();
        StreamItemData replyData = item.getData();
        int contentActionIndex = replyData.getContentActionIndex();
        NotificationCompat.Action contentAction;
        // Wearable actions take precedence over phone actions, and an in-range index wins over the
        // first action. Example: index 2 with two wearable actions falls back to wearable action
        // 0. With no wearable actions, index -1 and three actions, action 0 is used. With no
        // actions at all the result is null and replies are hidden.
        if (replyData.getWearableActionsCount() != 0) {
            if (contentActionIndex != -1 && replyData.getWearableActionsCount() > contentActionIndex) {
                contentAction = replyData.getWearableAction(contentActionIndex);
            } else {
                contentAction = replyData.getWearableAction(0);
            }
        } else if (contentActionIndex != -1 && replyData.getActionCount() > contentActionIndex) {
            contentAction = replyData.getAction(contentActionIndex);
        } else if (replyData.getActionCount() > 0) {
            contentAction = replyData.getAction(0);
        } else {
            contentAction = null;
        }
        // The labeled block lets the predicted-reply path leave after showing the container, which
        // skips the static-choice buttons.
        bindSmartReplies:
        {
            if (contentAction == null) {
                smartReplies.container.setVisibility(View.GONE);
            } else {
                RemoteInput[] remoteInputs = contentAction.getRemoteInputs();
                if (remoteInputs != null && remoteInputs.length != 0) {
                    Button[] replyButtons = smartReplies.replyButtons;
                    // The three reply buttons are inflated once, on the first bind that needs
                    // them, and reused on every later bind.
                    if (replyButtons == null) {
                        ViewGroup container = smartReplies.container;
                        replyButtons = new Button[3];
                        for (int i = 0; i < 3; i++) {
                            replyButtons[i] = (Button) LayoutInflater.from(container.getContext())
                                    .inflate(2131624195, container, false);
                            StreamButtons.applyRippleBackground(replyButtons[i]);
                        }
                        smartReplies.replyButtons = replyButtons;
                    }
                    // Only the first remote input's choices are used; a null array counts as zero
                    // choices.
                    CharSequence[] choices = remoteInputs[0].getChoices();
                    int choiceCount;
                    if (choices == null) {
                        choiceCount = 0;
                    } else {
                        choiceCount = choices.length;
                    }
                    // When both checks pass, replies come from the cache or a predictor. Otherwise
                    // the static choices below are used directly.
                    if (CompanionUtil.shouldShowNotification(item.getData(), item.getData().getOriginalPackageName())
                            && CompanionUtil.isVisibleOnDevice(contentAction, item.getId().packageName)) {
                        HomeHelper replyCache = smartReplies.predictionCache;
                        StreamItemKey cacheKey = replyCache.obtainStreamItemRecord(item.getId());
                        TextReplies cachedReplies = (TextReplies) ((LruCache) replyCache.secondary).get(cacheKey);
                        // The lookup key goes back to the pool once the cache has been read.
                        ((Pools.SynchronizedPool) replyCache.primary).release(cacheKey);
                        // A cache hit binds the stored replies at once, with no prediction
                        // request.
                        if (cachedReplies != null) {
                            smartReplies.bindReplies(cachedReplies, contentAction, item, choices);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            LogUtil.debug("StreamOptions", "Using TextClassifier predictor for smart replies");
                            TextClassifierPredictor predictor = (TextClassifierPredictor) smartReplies.prefs.get();
                            StreamItemData itemData = item.getData();
                            ListenableFuture predictionFuture;
                            if (itemData.hasMessages() && !itemData.getMessages().isEmpty()) {
                                predictionFuture = predictor.suggestActions(itemData.getMessages(), itemData.getDisplayName());
                            } else {
                                // With no messages, the content text is wrapped as one message
                                // from a placeholder sender with timestamp 0, so the same
                                // suggestActions call works.
                                CharSequence contentText = itemData.getContentText();
                                Person.Builder senderBuilder = new Person.Builder();
                                senderBuilder.setName("unknown_sender");
                                Person sender = senderBuilder.build();
                                predictionFuture = predictor.suggestActions(
                                        ImmutableList.of(new NotificationCompat.MessagingStyle.Message(contentText, 0L, sender)), itemData.getDisplayName());
                            }
                            // The static choices are passed along with the future.
                            smartReplies.requestReplies(predictionFuture, contentAction, item, choices,
                                    new DispatchRunnable3(predictor, 11));
                        } else {
                            CharSequence[] recentTexts = CompanionUtil.getMessageTexts(item.getData());
                            LogUtil.debug("StreamOptions", "Using Legacy predictor for smart replies");
                            HomeHelper legacyPredictor = (HomeHelper) smartReplies.configs.get();
                            ListenableFuture predictionFuture = legacyPredictor.getPredictions(recentTexts);
                            smartReplies.requestReplies(predictionFuture, contentAction, item, choices,
                                    new DispatchRunnable3(legacyPredictor, 12));
                        }
                        // The container is made visible before the prediction finishes.
                        smartReplies.container.setVisibility(View.VISIBLE);
                        break bindSmartReplies;
                    }
                    if (choiceCount > 0) {
                        // At most three choices are shown, one per reply button; five choices show
                        // only the first three.
                        for (int i = 0; i < Math.min(3, choiceCount); i++) {
                            smartReplies.bindReplyButton(choices[i], replyButtons[i], contentAction, item.getData(),
                                    smartReplies.actionHandler, null);
                            smartReplies.container.addView(replyButtons[i]);
                        }
                        smartReplies.container.setVisibility(View.VISIBLE);
                    } else {
                        smartReplies.container.setVisibility(View.GONE);
                    }
                } else {
                    smartReplies.container.setVisibility(View.GONE);
                }
            }
        }

        // Action buttons
        StreamButtons actions = actionController;
        String packageName = item.getId().packageName;
        StreamItemData actionData = item.getData();
        PendingIntent contentIntent = actionData.getContentIntent();
        PendingIntent bridgedContentIntent = actionData.getBridgedContentIntent();
        // Only actions with a non-empty title become buttons.
        List titledActions = new ArrayList<>();
        List itemActions;
        // When wearable actions exist they replace the phone actions entirely; the two lists are
        // never merged.
        if (actionData.getWearableActionsCount() > 0) {
            itemActions = actionData.getWearableActions();
        } else {
            itemActions = actionData.getActions();
        }
        int actionCount = itemActions.size();
        for (int i = 0; i < actionCount; i++) {
            NotificationCompat.Action action = (NotificationCompat.Action) itemActions.get(i);
            if (!TextUtils.isEmpty(action.title)) {
                titledActions.add(action);
            }
        }
        List buttons = new ArrayList<>();
        // Only Button children count; any other child of the container is ignored here.
        for (int i = 0; i < actions.container.getChildCount(); i++) {
            if (actions.container.getChildAt(i) instanceof Button) {
                buttons.add((Button) actions.container.getChildAt(i));
            }
        }
        // Ongoing items with an unchanged button layout reuse the existing buttons.
        if (item.getData().isOngoing() && item.getId().equals(actions.pendingRevision) && buttons.size()
                == titledActions.size() + (contentIntent != null ? 1 : 0) + (bridgedContentIntent != null ? 1 : 0)) {
            // Example: two titled actions plus a content intent and no bridged intent need 3
            // buttons. i is declared outside the loop so the primary and secondary buttons take
            // the slots right after the titled ones, in the same order the rebuild path uses.
            int i;
            for (i = 0; i < titledActions.size(); i++) {
                actions.bindActionButton((Button) buttons.get(i), actionData, (NotificationCompat.Action) titledActions.get(i), packageName);
            }
            if (contentIntent != null) {
                actions.bindPrimaryButton((Button) buttons.get(i), actionData, contentIntent);
                i++;
            }
            if (bridgedContentIntent != null) {
                actions.bindSecondaryButton((Button) buttons.get(i), actionData, bridgedContentIntent);
            }
        } else {
            // The old buttons go back to the pool and their icon keys are cleared, and then the
            // container is emptied and rebuilt with buttons taken from obtainButton.
            for (Button button : (List<Button>) buttons) {
                actions.viewPool.release(button);
            }
            actions.buttonIconKeys.clear();
            actions.container.removeAllViews();
            for (int i = 0; i < titledActions.size(); i++) {
                actions.bindActionButton(actions.obtainButton(), actionData, (NotificationCompat.Action) titledActions.get(i), packageName);
            }
            if (contentIntent != null) {
                actions.bindPrimaryButton(actions.obtainButton(), actionData, contentIntent);
            }
            if (bridgedContentIntent != null) {
                actions.bindSecondaryButton(actions.obtainButton(), actionData, bridgedContentIntent);
            }
        }
        // Recording the id after binding lets the next bind of the same ongoing item take the
        // reuse path.
        actions.pendingRevision = item.getId();
        ViewGroup actionsContainer = actions.container;
        // Shown as VISIBLE only if at least one button was added, else GONE.
        actionsContainer.setVisibility(actionsContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);

        // Messages: pending messages take the last slots, the newest messages fill the slots before them.
        ImageResourceLoader loader = messageViews;
        int maxCenteredLength = this.maxTitleLength;
        StreamItemData messageData = item.getData();
        ImmutableList messageList = messageData.getMessages();
        ImmutableList pendingMessages = messageData.getPendingMessages();
        // Example: 3 pending and 10 messages give firstPendingSlot 5 and messageOffset 5. Slots 5
        // to 7 show pending 0 to 2, and slots 4 down to 0 show messages 9 down to 5. With 2
        // messages and none pending the offset is -6, so slots 7 and 6 show messages 1 and 0 and
        // slots 5 to 0 are hidden.
        int firstPendingSlot = 8 - pendingMessages.size();
        int messageOffset = messageList.size() - firstPendingSlot;
        for (int slot = 7; slot >= 0; slot--) {
            TextView textView = ((TextView[]) loader.cache)[slot];
            ImageView imageView = ((ImageView[]) loader.receiver)[slot];
            NotificationCompat.MessagingStyle.Message message;
            if (slot >= firstPendingSlot) {
                message = (NotificationCompat.MessagingStyle.Message) pendingMessages.get(slot - firstPendingSlot);
            } else {
                int messageIndex = slot + messageOffset;
                if (messageIndex >= 0) {
                    message = (NotificationCompat.MessagingStyle.Message) messageList.get(messageIndex);
                } else {
                    message = null;
                }
            }
            textView.setVisibility(message != null ? View.VISIBLE : View.GONE);
            // Every slot's image view starts hidden on each bind, including slots that keep a
            // message.
            imageView.setVisibility(View.GONE);
            if (message != null) {
                if (messageData.getMessageImageProvider().messageHasImage(message)) {
                    try {
                        // The image is loaded and converted to a drawable on the load executors,
                        // and the result goes to ImageCallbacks on the UI executor. The task is
                        // pushed onto the deque so showDetails can cancel it.
                        ImageLoadContext imageContext = (ImageLoadContext) ((Provider2) loader.context).get();
                        ListenableFuture imageTask = TracedFutures.withCallback(Futures.transform(item.getData().getMessageImageProvider()
                                .getImageForMessage(imageContext.context, imageContext.executors.get(), message),
                                ImageConverters.TO_DRAWABLE, imageContext.executors.get()), new ImageCallbacks(imageView, 12),
                                ((ExecutorProvider) loader.alarmManager).getUiExecutor(), "CompactStreamCardMessage.updateImageView");
                        ((BlockingDeque) loader.enabled).push(imageTask);
                        TaskCallbacks onFinish = new TaskCallbacks(loader, imageTask, 17);
                        imageTask.addListener(new NamedRunnable("ImageLoadingTask#onFinish", onFinish), MoreExecutors.directExecutor());
                    } catch (IllegalStateException e) {
                        LogUtil.warnWithThrowable("CompactStreamCardMessage", e,
                                "Ignore new image loading task as the max concurrent image loading tasks reached");
                    }
                    // Image rows build their text with appendStyled and the card's accent color,
                    // then continue so the generic text below does not overwrite it.
                    imageView.setContentDescription(message.getText());
                    Object cardRef = loader.bundle;
                    CharSequence displayName = messageData.getDisplayName();
                    int style = ((CompactStreamCard) ((MultiTargetHolder) cardRef).a).getAccentColor();
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    CompactStreamCard.appendStyled(builder, message, displayName, style);
                    textView.setText(builder);
                    continue;
                }
            } else {
                message = null;
            }
            // Text rows and empty slots both go through buildStyledText; empty slots get a null
            // message.
            Object cardRef = loader.bundle;
            CharSequence displayName = messageData.getDisplayName();
            textView.setText(
                    ((CompactStreamCard) ((MultiTargetHolder) cardRef).a).buildStyledText(message, displayName));
        }
        // Slot 7 always holds the last message. It is centered only when it is the single message
        // overall and its text is no longer than maxTitleLength; for example, a 9-character
        // message with a limit of 20 is centered.
        if (pendingMessages.size() + messageList.size() == 1
                && ((TextView[]) loader.cache)[7].getText().length() <= maxCenteredLength) {
            ((TextView[]) loader.cache)[7].setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            ((TextView[]) loader.cache)[7].setGravity(Gravity.START);
        }

        // Progress
        Shim progress = progressController;
        int color = item.getData().getColor();
        float progressValue = item.getData().getProgress();
        // A negative progress value hides the bar and ends the bind, because progress is the last
        // section.
        if (progressValue < 0.0F) {
            ((ProgressBar) progress.delegate).setVisibility(View.GONE);
            return;
        }
        // The indeterminate flag takes precedence over the progress value.
        if (item.getData().getIsIndeterminateProgress()) {
            ((ProgressBar) progress.delegate).setVisibility(View.VISIBLE);
            ((ProgressBar) progress.delegate).setIndeterminate(true);
            ((ProgressBar) progress.delegate).setIndeterminateTintList(
                    ColorStateList.valueOf(ColorPalettes.getContrastingColor(color)));
            return;
        }
        ((ProgressBar) progress.delegate).setVisibility(View.VISIBLE);
        ((ProgressBar) progress.delegate).setIndeterminate(false);
        ((ProgressBar) progress.delegate).setProgressTintList(
                ColorStateList.valueOf(ColorPalettes.getContrastingColor(color)));
        ((ProgressBar) progress.delegate).setProgress(Math.round(progressValue * 100.0F));
    }

    @Override
    public final void showDetails() {
        super.showDetails();
        LocalNodeIdProvider bigPictureLoader = this.bigPictureLoader;
        ((ImageCache) bigPictureLoader.source).removeListener((Listener) bigPictureLoader.initialized);
        ((ImageView) bigPictureLoader.view).setImageDrawable(null);
        // Resetting the stored id makes the next bindItem treat even the same item as changed and
        // clear the picture.
        bigPictureLoader.nodeFuture = null;
        SmartReplyController smartReplyController = this.smartReplyController;
        smartReplyController.cancelPrediction();
        for (ListenableFuture pendingAction :
                (List<ListenableFuture>) actionController.pendingFutures) {
            pendingAction.cancel(true);
        }
        ImageResourceLoader messageViews = this.messageViews;
        List pendingTasks = new ArrayList<>();
        ((BlockingDeque) messageViews.enabled).drainTo(pendingTasks);
        int size = pendingTasks.size();
        for (int i = 0; i < size; i++) {
            ((ListenableFuture) pendingTasks.get(i)).cancel(true);
        }
        pendingTasks.clear();
    }

    @Override
    public final Iterable getChildren(){
        // Optional views are added only if they are non-null at the first call. Later changes to
        // those fields are not reflected because the list is cached.
        if (cachedChildViews == null) {
            ImmutableList.Builder builder = ImmutableList.builder();
            builder.add(root);
            builder.add(titleText);
            builder.add(timeText);
            builder.add(dateText);
            builder.add(contentText);
            TextView textView = this.subtitleText;
            TextView textView2 = this.footerText;
            ImageView imageView = this.leadingIcon;
            ImageView imageView2 = this.subtitleIcon;
            ImageView imageView3 = this.footerIcon;
            if (textView != null) {
                builder.add(textView);
            }
            if (textView2 != null) {
                builder.add(textView2);
            }
            if (imageView != null) {
                builder.add(imageView);
            }
            if (imageView2 != null) {
                builder.add(imageView2);
            }
            if (imageView3 != null) {
                builder.add(imageView3);
            }
            builder.add(chronometerText);
            builder.addAll(Arrays.asList((Object[]) messageViews.counter));
            builder.add(cardImage);
            builder.add(smartReplyContainer);
            builder.add(actionContainer);
            builder.add(progressBar);
            cachedChildViews = builder.build();
        }
        return cachedChildViews;
    }
}
