/*
 * Renders an expanded stream card. It adds four sections to the base card's header, title and
 * body: a big picture, a row of reply choices or smart replies, action buttons with an extra open
 * button, and a list of messaging-style messages. The constructor finds each section's container
 * and wraps it in a helper object. setStreamItem rebinds every section from the item's main page
 * each time an item is shown. recycle unregisters the image listener, cancels pending smart-reply
 * and image tasks, and resets animation state. Clicking the card collapses it through the adapter,
 * but the click handler is removed once layout shows the card would fit when collapsed.
 */
package com.google.android.clockwork.home.compactstream;

import com.google.android.clockwork.home.view.ViewUtils;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.RemoteInput;
import android.text.Layout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.stream.MessageImageProvider;
import com.google.android.clockwork.common.stream.MessagingStyleMessageExtractor;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemData;
import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.common.stream.StreamItemImageLoader;
import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.android.clockwork.common.stream.imageproviders.StreamImageSource;
import com.google.android.clockwork.common.stream.imageserver.ImageServer;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.companioncall.CompanionClientConnectionHelper;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.smartreply.Predictor;
import com.google.android.clockwork.home.storage.StorageStatusListener$DataItemPublisher;
import com.google.android.clockwork.home.stream.ActivityStarter;
import com.google.android.clockwork.home.stream.StreamCardInlineActionRunner;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.RoundRectShape;
import com.google.android.clockwork.stream.StreamDismisser;
import com.google.common.collect.ImmutableList;
import com.google.common.logging.Cw$CwStreamletLog$Builder;
import com.google.common.logging.Cw$CwStreamletLog$CwCardType;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Each section keeps its state in a helper object, and setStreamItem and recycle read and write
 * those helpers' fields directly, so a helper field change must be mirrored here.
 */
final class ExpandedCompactStreamCard extends CompactStreamCard {
    public final ImageView bigPictureView;
    public final ViewGroup optionsContainer;
    public final ViewGroup buttonsContainer;
    private final ViewGroup messagesContainer;
    public final CompactStreamCardMessages messageViews;
    /**
     * Built on the first getAnimatableViews call and then reused, so it reflects the views that
     * exist after construction.
     */
    private ImmutableList animatableViews;
    private final CompactStreamCardBigPicture bigPicture;
    private final CompactStreamCardOptions options;
    private final CompactStreamCardButtons buttons;

    public ExpandedCompactStreamCard(final ViewGroup parent,
            SwipeThresholdSuppressor swipeThresholdSuppressor,
            final StreamDismisser dismisser, MonotoneClock clock,
            final ExpandedCompactStreamCard$CollapseCallback callback,
            ActivityStarter activityStarter, HomeVisitsLogger logger, Predictor predictor) {
        super(parent,
                swipeThresholdSuppressor, dismisser, activityStarter, clock,
                com.google.android.wearable.app.R.layout.stream_card_expanded);
        bigPictureView = (ImageView) containerView.findViewById(
                com.google.android.wearable.app.R.id.big_picture);
        // Sets the picture height to the parent's width at construction, so the picture area is as
        // tall as the stream is wide.
        ViewGroup.LayoutParams params = bigPictureView.getLayoutParams();
        params.height = parent.getWidth();
        bigPictureView.setLayoutParams(params);
        optionsContainer =
                (ViewGroup) containerView.findViewById(com.google.android.wearable.app.R.id
                        .options);
        buttonsContainer =
                (ViewGroup) containerView.findViewById(com.google.android.wearable.app.R.id
                        .buttons);
        messagesContainer =
                (ViewGroup) containerView.findViewById(com.google.android.wearable.app.R.id
                        .messages_container);
        // Shared by the options row and the action buttons: after an inline action runs, the bound
        // item is dismissed, and nothing is dismissed when no item is bound.
        StreamCardInlineActionRunner inlineActionRunner = new StreamCardInlineActionRunner(() -> {
            if (streamItemId != null) {
                dismisser.dismiss(streamItemId, "Stream card action button");
            }
        });
        // The extractor wraps this card, so message slots are formatted with this card's messaging
        // extractor, highlight colour and messaging-style text.
        messageViews = new CompactStreamCardMessages(
                messagesContainer, new CompactStreamCardMessages$MessageTextExtractor(this));
        bigPicture = new CompactStreamCardBigPicture(bigPictureView);
        // The buttons container is passed as the views below the options row; recycle cancels
        // their animations and resets their vertical translation.
        options = new CompactStreamCardOptions(optionsContainer, inlineActionRunner, activityStarter,
                predictor, logger,
                ImmutableList.of(this.buttonsContainer));
        buttons = new CompactStreamCardButtons(buttonsContainer, inlineActionRunner,
                activityStarter);
        // With inline titles enabled, the header may wrap to any number of lines.
        if (FeatureFlags.INSTANCE.get(parent.getContext()).isCompactStreamInlineTitleEnabled()) {
            headerView.setMaxLines(Integer.MAX_VALUE);
        }
        // Collapses the bound item through the adapter, reports event 19 for it to the adapter's
        // oobeServiceConnection, and logs a "collapse_card" lifecycle event with an unknown card
        // type at the item's adapter position. It reads streamItemId without a null check, so it
        // relies on an item being bound.
        View.OnClickListener collapseClickListener = v -> {
                StreamItemId itemId = streamItemId.toStreamItemId();
                CompactStreamAdapter compactStreamAdapter = callback.adapter;
                compactStreamAdapter.collapseStreamItem(itemId, true);
                compactStreamAdapter.oobeServiceConnection.onStreamItemEvent(19, itemId);
                compactStreamAdapter.homeVisitsLogger.logStreamletVisitEvent(
                        ((Cw$CwStreamletLog$Builder) compactStreamAdapter.createStreamletLog(
                                compactStreamAdapter.adapterListener.getPosition(itemId)))
                        .setStreamletLifecycleEvent(
                                        "collapse_card")
                        .setCardType(
                                Cw$CwStreamletLog$CwCardType.CW_CARD_TYPE_UNKNOWN)
                );
        };
        // Installed up front so the card is clickable before the first layout; the layout listener
        // below may remove it.
        setOnClickListener(collapseClickListener);

        // Line counts exist only after layout, so the decision is remade on every layout of the
        // title or body. For example, if the collapsed limit were 3, a 5-line body keeps the card
        // clickable. A 2-line title and body with no expandable features remove the handler and
        // make cardView non-clickable.
        View.OnLayoutChangeListener titleOrBodyLayoutChangeListener =
                (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                    if (hasExpandableFeatures() || isAboveCollapsedMaxLines(title) ||
                            isAboveCollapsedMaxLines(body)) {
                        setOnClickListener(collapseClickListener);
                    } else {
                        setOnClickListener(null);
                        cardView.setClickable(false);
                    }
                };
        title.addOnLayoutChangeListener(titleOrBodyLayoutChangeListener);
        body.addOnLayoutChangeListener(titleOrBodyLayoutChangeListener);
    }

    @Override
    public final void setStreamItem(StreamItem streamItem) {
        super.setStreamItem(streamItem);
        adjustBodyGravityAndMargins();

        // Set the big picture.
        CompactStreamCardBigPicture bigPicture = this.bigPicture;
        // Compared against the id last bound to the picture; recycle sets that id to null, so the
        // first bind after recycling always counts as new.
        boolean isNewStreamItem = !streamItem.id.equals(bigPicture.streamItemId);
        bigPicture.streamItemId = streamItem.id;
        StreamItemImageLoader imageLoader = streamItem.data.getMainPage().streamItemImageLoader;
        if (imageLoader.hasBigPicture()) {
            bigPicture.view.setVisibility(View.VISIBLE);
            if (isNewStreamItem) {
                // A new stream item clears the old picture so it isn't shown while the new one
                // loads; updates keep the existing picture until the new image arrives.
                bigPicture.view.setImageDrawable(null);
            }
            // Unregisters first so the listener does not stay registered under the previous source
            // when it is registered for the new one.
            bigPicture.imageServer.unregister(bigPicture.imageListener);
            StreamImageSource source = new StreamImageSource(bigPicture.streamItemId,
                    0, imageLoader);
            bigPicture.imageServer.register(bigPicture.imageListener, ImageServer.ImageType.BIG_PICTURE, source);
        } else {
            bigPicture.view.setVisibility(View.GONE);
        }

        // Set the options.
        CompactStreamCardOptions options = this.options;
        options.container.removeAllViews();
        Context context = options.container.getContext().getApplicationContext();
        StreamItemData data = streamItem.data;
        StreamletLogFactory page = data.getMainPage();
        // Chooses the action that supplies reply choices. Wearable actions take priority over
        // ordinary actions, and a contentActionIndex of -1 or one past the end falls back to the
        // first action. Example: 2 wearable actions and index 5 give wearable action 0. No
        // wearable actions and no actions give null, which hides the options.
        int contentActionIndex = page.contentActionIndex;
        NotificationCompat.Action action;
        if (page.getWearableActionsCount() == 0) {
            if (contentActionIndex == -1 || page.getActionCount() <= contentActionIndex) {
                action = (page.getActionCount() > 0) ? page.getAction(0) : null;
            } else {
                action = page.getAction(contentActionIndex);
            }
        } else {
            if (contentActionIndex == -1 || page.getWearableActionsCount() <=
                    contentActionIndex) {
                action = page.getWearableAction(0);
            } else {
                action = page.getWearableAction(contentActionIndex);
            }
        }

        // Options appear only when the chosen action has at least one RemoteInput.
        if (action != null && action.getRemoteInputs() != null && action.getRemoteInputs().length != 0) {
            // The three option buttons are inflated on the first bind that needs them and reused
            // on later binds; three is also the most choices shown below.
            if (options.buttons == null) {
                // Inflate the three option buttons once, each with an outlined rounded background.
                options.buttons = new Button[3];
                for (int j = 0; j < 3; j++) {
                    Context buttonContext = options.container.getContext();
                    options.buttons[j] = (Button) LayoutInflater.from(buttonContext).inflate(
                            com.google.android.wearable.app.R.layout.stream_card_option_button,
                            options.container, false);
                    int strokeWidth = buttonContext.getResources().getDimensionPixelSize(
                            com.google.android.wearable.app.R.dimen.stream_button_stroke_width);
                    ShapeDrawable background = new ShapeDrawable(new RoundRectShape());
                    background.getPaint().setStyle(Paint.Style.STROKE);
                    background.getPaint().setStrokeWidth(strokeWidth);
                    background.setTint(options.buttons[j].getContext().getColor(
                            com.google.android.wearable.app.R.color.cw_light_grey));
                    int sidePadding = buttonContext.getResources().getDimensionPixelSize(
                            com.google.android.wearable.app.R.dimen.stream_option_button_padding_side);
                    // Padding uses the stroke width vertically, and the InsetDrawable insets the
                    // outline by the stroke width on every side.
                    background.setPadding(sidePadding, strokeWidth, sidePadding, strokeWidth);
                    options.buttons[j].setBackground(new InsetDrawable(background, strokeWidth));
                }
            }
            // Only the first RemoteInput's choices are used; null choices count as zero.
            RemoteInput remoteInput = action.getRemoteInputs()[0];
            CharSequence[] choices = remoteInput.getChoices();
            final int choiceCount = choices != null ? choices.length : 0;
            // Smart replies take precedence over fixed choices when both checks pass. Predictions
            // come from the incoming messages, and the listener runs on the UI executor with the
            // fixed choices too. The future is stored so recycle can cancel it. The container is
            // made visible now, before predictions arrive.
            if (MessagingStyleMessageExtractor.shouldAddSmartReplyChoices(
                    streamItem.data.getMainPage(), streamItem.data.getOriginalPackageName()) &&
                    MessagingStyleMessageExtractor.shouldAddSmartReplyForAction(action,
                            streamItem.id.packageName)) {
                ListenableFuture smartReplyFuture = options.predictor
                        .getPredictions(
                                MessagingStyleMessageExtractor.getIncomingMessages(
                                streamItem.data.getMainPage()));
                smartReplyFuture.addListener(
                        new CompactStreamCardOptions$SmartReplyListener(
                                options, smartReplyFuture, choices, action, streamItem,
                                options.predictor, options.container),
                        ((IExecutors) Executors.INSTANCE.get(context)).getUiExecutor());
                options.smartReplyFuture = smartReplyFuture;
                options.container.setVisibility(View.VISIBLE);
            } else if (choiceCount > 0) {
                // Shows at most three fixed choices; with 5 choices only the first three get
                // buttons.
                for (int j = 0; j < Math.min(3, choiceCount); j++) {
                    options.bindButtonToChoice(choices[j], options.buttons[j], action, streamItem
                            .data, options.inlineActionRunner, null);
                    options.container.addView(options.buttons[j]);
                }
                options.container.setVisibility(View.VISIBLE);
            } else {
                options.container.setVisibility(View.GONE);
            }
        } else {
            options.container.setVisibility(View.GONE);
        }

        // Set the buttons.
        CompactStreamCardButtons buttons = this.buttons;
        String packageName = streamItem.id.packageName;
        StreamItemData data1 = streamItem.data;
        // Return any buttons currently in use to the button pool.
        for (int i = 0; i < buttons.container.getChildCount(); i++) {
            View child = buttons.container.getChildAt(i);
            if (child instanceof Button) {
                buttons.buttonPool.release((Button) child);
            }
        }
        buttons.container.removeAllViews();
        PendingIntent contentIntent = data1.getContentIntent();
        StreamletLogFactory mainPage = data1.getMainPage();
        // Any wearable action replaces the ordinary actions entirely, and every action in the
        // chosen list gets a button, with no cap.
        if (mainPage.getWearableActionsCount() <= 0) {
            if (mainPage.getActionCount() > 0) {
                for (int i = 0; i < mainPage.getActionCount(); i++) {
                    buttons.addButtonForAction(buttons.container, data1, mainPage.getAction(i),
                            packageName);
                }
            }
        } else {
            for (int i = 0; i < mainPage.getWearableActionsCount(); i++) {
                buttons.addButtonForAction(buttons.container, data1, mainPage.getWearableAction(i),
                        packageName);
            }
        }
        // When a content intent exists, an open button is appended after the action buttons.
        if (contentIntent != null) {
            Context buttonsContext = buttons.container.getContext();
            buttons.addButton(
                    buttons.container,
                    buttonsContext.getString(com.google.android.wearable.app.R.string.open),
                    new CompactStreamCardButtons$SendClickListener(buttons, contentIntent, data1))
                    .onIconLoaded(buttonsContext.getDrawable(
                            com.google.android.wearable.app.R.drawable.quantum_ic_open_in_new_white_24));
        }
        ViewGroup container = buttons.container;
        // Hides the row when neither actions nor a content intent produced a button.
        container.setVisibility(container.getChildCount() > 0 ? View.VISIBLE : View.GONE);

        // Set the messages.
        CompactStreamCardMessages messageViews = this.messageViews;
        // Length limit for centring a single message.
        int maxChars = this.centerGravityMaxCharacters;
        StreamItemData dataEvenIfPending = streamItem.data;
        mainPage = dataEvenIfPending.getMainPage();
        MessageImageProvider messageImageProvider = mainPage.messageImageProvider;
        ImmutableList messages = mainPage.messages;
        // Slots fill from the end: pending messages take the last pendingMessages.size() slots,
        // and ordinary messages fill the slots before them, newest last. Example: 5 slots, 7
        // messages and 2 pending give pendingStart 3 and messageOffset 4. Slots 0–2 show messages
        // 4–6, and slots 3–4 show pending 0–1. With 1 message and none pending, offset is -4, so
        // slots 0–3 are empty and slot 4 shows message 0.
        ImmutableList pendingMessages = ImmutableList.copyOf(mainPage.pendingMessages);
        int pendingStart = messageViews.messageTextViews.length - pendingMessages.size();
        int messageOffset = messages.size() - pendingStart;
        int index = messageViews.messageTextViews.length - 1;
        // Every slot is rewritten, including empty ones, so views reused from an earlier item
        // carry no stale content.
        while (index >= 0) {
            TextView textView = messageViews.messageTextViews[index];
            ImageView imageView = messageViews.messageImageViews[index];
            NotificationCompat.MessagingStyle.Message message =
                    (NotificationCompat.MessagingStyle.Message) (index < pendingStart
                            ? index + messageOffset < 0 ? null : messages.get(index + messageOffset)
                            : pendingMessages.get(index - pendingStart));
            textView.setVisibility(message != null ? View.VISIBLE : View.GONE);
            // Image views start hidden for every slot; only a slot whose message has an image gets
            // an image task.
            imageView.setVisibility(View.GONE);
            context = imageView.getContext();
            CompactStreamCard card = messageViews.messageTextExtractor.expandedCard;
            CharSequence displayName = mainPage.displayName;
            // A message with an image starts an async load stored in its slot so recycle can
            // cancel it. The image gets the message text as its content description, and the text
            // view shows the styled name from getStyledReplyName instead of the message text.
            if (message != null && messageImageProvider != null && messageImageProvider
                    .messageHasImage(
                    message)) {
                messageViews.imageLoadingTasks[index] =
                        messageImageProvider
                                .getImageForMessage(context, message,
                                        new CompanionClientConnectionHelper(imageView));
                imageView.setContentDescription(message.getText());
                CharSequence text = card.messagingStyleMessageExtractor.getStyledReplyName(
                        message, displayName, card.getHighlightColor());
                ViewUtils.setAndShowOrHideTextView(textView,
                        text);
            } else {
                // Messages without images, and empty slots whose message is null, take their text
                // from getMessagingStyleText.
                CharSequence text = card.getMessagingStyleText(message, displayName);
                ViewUtils.setAndShowOrHideTextView(textView,
                        text);
            }
            index--;
        }
        TextView[] messageTextViews = messageViews.messageTextViews;
        // Gravity is set on every bind because the view is reused. Exactly one message overall
        // that is no longer than centerGravityMaxCharacters is centred and returns early; in every
        // other case the last slot is aligned to the start.
        if (messages.size() + pendingMessages.size() == 1) {
            if (messageTextViews[messageTextViews.length - 1].getText().length() <= maxChars) {
                messageTextViews[messageTextViews.length - 1].setGravity(Gravity.CENTER_HORIZONTAL);
                return;
            }
        }
        // General case - align the last message to the start.
        messageTextViews[messageTextViews.length - 1].setGravity(Gravity.START);
    }

    @Override
    protected final CharSequence getTitleText(StreamletLogFactory streamletLog) {
        return (!streamletLog.hasMessages()) ? (streamletLog.bigTitle != null) ? streamletLog
                .bigTitle : streamletLog.title : streamletLog.conversationTitle;
    }

    @Override
    protected final CharSequence getBodyText(StreamletLogFactory streamletLog) {
        return (!streamletLog.hasMessages()) ? streamletLog.getNotificationContentTextPreferBig() :
                null;
    }

    @Override
    protected final boolean showLocationIconInline() {
        return false;
    }

    @Override
    protected final boolean showSecondsInChronometer() {
        return true;
    }


    @Override
    public final void recycle() {
        super.recycle();
        CompactStreamCardBigPicture bigPicture = this.bigPicture;
        bigPicture.imageServer.unregister(bigPicture.imageListener);
        bigPicture.view.setImageDrawable(null);
        // Clearing the id makes the next setStreamItem treat its item as new and clear the
        // picture.
        bigPicture.streamItemId = null;
        CompactStreamCardOptions options = this.options;
        ListenableFuture smartReplyFuture = options.smartReplyFuture;
        if (smartReplyFuture != null) {
            // Cancels with interruption and drops the reference, so a late prediction is not
            // applied to the next item.
            smartReplyFuture.cancel(true);
            options.smartReplyFuture = null;
        }
        // Resets the options fade and the translation of the views below it, which could otherwise
        // be left mid-animation.
        options.container.animate().cancel();
        options.container.setAlpha(1.0f);
        Iterator it = options.viewsBelow.iterator();
        while (it.hasNext()) {
            View view = (View) it.next();
            view.animate().cancel();
            view.setTranslationY(0.0f);
        }
        Iterator it2 = buttons.loadIconTasks.iterator();
        while (it2.hasNext()) {
            ((CwAsyncTask) it2.next()).cancel(true);
        }
        CompactStreamCardMessages views = messageViews;
        // Cancels each message image load and empties its slot so the next bind starts from nulls.
        for (int i = 0; i < views.imageLoadingTasks.length; i++) {
            CwAsyncTask task = views.imageLoadingTasks[i];
            if (task != null) {
                task.cancel(true);
                views.imageLoadingTasks[i] = null;
            }
        }
    }

    @Override
    public final int getTargetScrollPosition(int viewportHeight, int endPadding, int offset) {
        StreamletLogFactory mainPage = streamItemData.getMainPage();
        int availableHeight = viewportHeight - (endPadding + endPadding);
        if (mainPage.hasMessages()) {
            View lastVisibleMessage = messageViews.getLastVisibleMessage();
            if (lastVisibleMessage != null && messagesContainer.getTop() +
                    lastVisibleMessage.getBottom() > availableHeight) {
                return ((containerView.getTop() + messagesContainer.getTop()) + lastVisibleMessage
                        .getTop()) - offset;
            }
        } else if (mainPage.getStartScrollBottom() && body.getBottom() > availableHeight) {
            return ((containerView.getTop() + body.getBottom()) - availableHeight) + offset;
        }
        return super.getTargetScrollPosition(viewportHeight, endPadding, offset);
    }

    /**
     * Returns false while the view has no layout, so before its first layout a title or body
     * counts as fitting. Both title and body are checked against the collapsed body line limit.
     */
    static boolean isAboveCollapsedMaxLines(TextView textView) {
        Layout layout = textView.getLayout();
        return layout != null && layout.getLineCount() > textView.getResources().getInteger(
                com.google.android.wearable.app.R.integer.collapsed_stream_card_body_max_lines);
    }

    @Override
    public final Iterable getAnimatableViews() {
        // The list covers the base card's views, every message view, and the big picture, options
        // and buttons containers.
        if (this.animatableViews == null) {
            this.animatableViews = com.google.common.collect.ImmutableList.builder()
                    .add(this.containerView).add(this.headerView).add(this.title).add(this.body)
                    .add(this.location).add(this.attendees).add(this.eventDescription)
                    .add(this.locationIcon).add(this.attendeesIcon).add(this.descriptionIcon)
                    .add(this.chronometerView).addAll(Arrays.asList(this.messageViews
                    .allMessageViews)).add(this.bigPictureView).add(this.optionsContainer).add
                    (this.buttonsContainer).build();
        }
        return this.animatableViews;
    }

    /**
     * Converts a message view's top from the messages container's coordinates into those of the
     * container's parent.
     */
    final int getMessageViewTop(View view) {
        return messagesContainer.getTop() + view.getTop();
    }
}
