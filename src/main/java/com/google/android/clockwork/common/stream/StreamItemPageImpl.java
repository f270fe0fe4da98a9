/*
 * Holds the display and behaviour values of one stream item page, together with the nested Builder
 * that gathers them. The Builder collects values, either from its defaults or copied from another
 * StreamItemPage, and build() passes them to the constructor, which checks the required ones. Most
 * getters return a field unchanged, while a few combine fields: preferred content text,
 * scroll-to-bottom and message presence. createNotificationForAccessibilityEvent turns part of the
 * page back into a NotificationCompat notification, with a hand-written wearable-extensions
 * bundle. Lists given to the constructor are stored by reference, so a page shares them with
 * whoever built it.
 */
package com.google.android.clockwork.common.stream;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public final class StreamItemPageImpl implements StreamItemPage {
    public final boolean mBigPicAmbient;
    public final BackingNotificationData mBackingData;
    public final String mBridgeTag;
    public final String mCategory;
    public final boolean mChronometerCountDown;
    public final MediaSessionCompat.Token mMediaSessionToken;
    public final boolean mContentIntentAvailableOffline;
    public final PendingIntent mContentIntent;
    public final boolean mContentIntentLaunchesActivity;
    public final boolean mHintHideIcon;
    public final Bundle mCustomDisplayBundle;
    public final PendingIntent mDisplayIntent;
    public final CharSequence mDisplayName;
    /**
     * Raw list that getAction casts to NotificationCompat.Action, so it must hold only Action
     * objects or getAction throws ClassCastException.
     */
    public final List mActions;
    /**
     * Same element rule as mActions; read through getWearableAction and copied into the
     * accessibility wearable extender.
     */
    public final List mWearableActions;
    public final boolean mHasCustomContentView;
    public final boolean mHintAvoidBackgroundClipping;
    public final int mGravity;
    public final String mGroupKey;
    public final boolean mGroupSummary;
    public final boolean mHintShowBackgroundOnly;
    public final int mHintScreenTimeout;
    public final StreamItemImageProvider mStreamItemImageProvider;
    public final MessageImageProvider mMessageImageProvider;
    public final boolean mMediaNotification;
    public final int mPageNumber;
    public final CharSequence mTitle;
    public final CharSequence mNotificationBigText;
    public final CharSequence mNotificationContentText;
    public final CharSequence mTickerText;
    public final CharSequence mBigTitle;
    public final RemoteViews mContentView;
    /**
     * Never null: the constructor turns a null sort key into the empty string, so getSortKey needs
     * no null check.
     */
    public final String mSortKey;
    public final CharSequence mSubText;
    public final boolean mOnlyAlertOnce;
    public final long mPausedAt;
    public final int mPriority;
    public final boolean mShowChronometer;
    public final boolean mShowWhen;
    public final boolean mStartScrollBottom;
    public final long mWhen;
    public final String[] mPeople;
    /**
     * An action index, or -1 when none is chosen; -1 is the Builder default, and the accessibility
     * notification leaves out the "contentActionIndex" key in that case.
     */
    public final int mContentActionIndex;
    public final CharSequence mConversationTitle;
    /**
     * May be null or empty when the constructor is called with such a list; hasMessages covers
     * both cases and getStartScrollBottom depends on it.
     */
    public final ArrayList mMessages;
    public final ArrayList mPendingMessages;

    public final CharSequence[] mTextLines;

    /**
     * Stores every value as given, apart from the sort key, after checking the values later calls
     * depend on. The image provider and both action lists must be non-null, because getters
     * dereference them with no checks. The message image provider is needed only when there is at
     * least one message: with a null or empty messages list it may be null, but with one message
     * and a null provider checkNotNull throws NullPointerException before any field is set.
     */
    protected StreamItemPageImpl(int pageNumber, StreamItemImageProvider streamItemImageProvider, boolean mediaNotification, List wearableActions, boolean hintHideIcon, CharSequence title, CharSequence tickerText, CharSequence bigTitle, CharSequence notificationContentText, CharSequence notificationBigText, MediaSessionCompat.Token mediaSessionToken, List actions, long pausedAt, long when, boolean showWhen, boolean showChronometer, boolean chronometerCountDown, CharSequence[] textLines, CharSequence subText, boolean hintAvoidBackgroundClipping, int contentActionIndex, boolean hasCustomContentView, RemoteViews contentView, PendingIntent displayIntent, boolean hintShowBackgroundOnly, boolean startScrollBottom, int gravity, int hintScreenTimeout, boolean bigPicAmbient, Bundle customDisplayBundle, CharSequence displayName, CharSequence conversationTitle, ArrayList messages, ArrayList pendingMessages, MessageImageProvider messageImageProvider, boolean contentIntentAvailableOffline, PendingIntent contentIntent, int priority, boolean onlyAlertOnce, String bridgeTag, String groupKey, boolean groupSummary, String sortKey, String category, String[] people, boolean contentIntentLaunchesActivity, BackingNotificationData backingNotificationData) {
        Preconditions.checkNotNull(streamItemImageProvider);
        Preconditions.checkNotNull(actions);
        Preconditions.checkNotNull(wearableActions);
        if (messages != null && messages.size() > 0) {
            Preconditions.checkNotNull(messageImageProvider);
        }
        mPageNumber = pageNumber;
        mStreamItemImageProvider = streamItemImageProvider;
        mMediaNotification = mediaNotification;
        mWearableActions = wearableActions;
        mHintHideIcon = hintHideIcon;
        mTitle = title;
        mTickerText = tickerText;
        mBigTitle = bigTitle;
        mNotificationContentText = notificationContentText;
        mNotificationBigText = notificationBigText;
        mMediaSessionToken = mediaSessionToken;
        mActions = actions;
        mPausedAt = pausedAt;
        mWhen = when;
        mShowWhen = showWhen;
        mShowChronometer = showChronometer;
        mChronometerCountDown = chronometerCountDown;
        mTextLines = textLines;
        mSubText = subText;
        mHintAvoidBackgroundClipping = hintAvoidBackgroundClipping;
        mContentActionIndex = contentActionIndex;
        mHasCustomContentView = hasCustomContentView;
        mContentView = contentView;
        mDisplayIntent = displayIntent;
        mHintShowBackgroundOnly = hintShowBackgroundOnly;
        mStartScrollBottom = startScrollBottom;
        mGravity = gravity;
        mHintScreenTimeout = hintScreenTimeout;
        mBigPicAmbient = bigPicAmbient;
        mCustomDisplayBundle = customDisplayBundle;
        mDisplayName = displayName;
        mConversationTitle = conversationTitle;
        mMessages = messages;
        mPendingMessages = pendingMessages;
        mMessageImageProvider = messageImageProvider;
        mContentIntentAvailableOffline = contentIntentAvailableOffline;
        mContentIntent = contentIntent;
        mPriority = priority;
        mOnlyAlertOnce = onlyAlertOnce;
        mBridgeTag = bridgeTag;
        mGroupKey = groupKey;
        mGroupSummary = groupSummary;
        // Normalise null to the empty string so that sorting and comparison by callers never see
        // null; for example, a null sortKey is stored as "".
        mSortKey = sortKey == null ? "" : sortKey;
        mCategory = category;
        mPeople = people;
        mContentIntentLaunchesActivity = contentIntentLaunchesActivity;
        mBackingData = backingNotificationData;
    }

    @Override// From StreamItemPage
    public final StreamItemImageProvider getImageProvider() {
        return mStreamItemImageProvider;
    }

    @Override
    // From StreamItemPage
    public final boolean isMediaNotification() {
        return mMediaNotification;
    }

    @Override
    // From StreamItemPage
    public final int getWearableActionsCount() {
        // Throws NullPointerException only if the list was null, which the constructor check rules
        // out.
        return mWearableActions.size();
    }

    @Override
    // From StreamItemPage
    public final NotificationCompat.Action getWearableAction(int index) {
        // Valid indexes run from 0 to getWearableActionsCount() minus 1; other indexes throw
        // IndexOutOfBoundsException from List.get.
        return (NotificationCompat.Action) mWearableActions.get(index);
    }

    @Override
    // From StreamItemPage
    public final boolean getHintHideIcon() {
        return mHintHideIcon;
    }

    @Override
    // From StreamItemPage
    public final CharSequence getTitle() {
        return mTitle;
    }

    @Override
    // From StreamItemPage
    public final CharSequence getTickerText() {
        return mTickerText;
    }

    @Override
    // From StreamItemPage
    public final CharSequence getBigTitle() {
        return mBigTitle;
    }

    @Override
    // From StreamItemPage
    public final CharSequence getContentText() {
        return mNotificationContentText;
    }

    @Override
    // From StreamItemPage
    public final CharSequence getBigText() {
        return mNotificationBigText;
    }

    @Override
    // From StreamItemPage
    public final CharSequence getNotificationContentTextPreferBig() {
        // Falls back only on null: an empty but non-null big text is returned as is, so a page
        // with big text "" and content text "Hi" yields "".
        return mNotificationBigText == null ? mNotificationContentText : mNotificationBigText;
    }

    @Override
    // From StreamItemPage
    public final MediaSessionCompat.Token getMediaSessionToken() {
        return mMediaSessionToken;
    }

    @Override
    // From StreamItemPage
    public final int getActionCount() {
        return mActions.size();
    }

    @Override
    // From StreamItemPage
    public final NotificationCompat.Action getAction(int index) {
        // Valid indexes run from 0 to getActionCount() minus 1; the cast needs every element of
        // mActions to be a NotificationCompat.Action.
        return (NotificationCompat.Action) mActions.get(index);
    }

    @Override
    // From StreamItemPage
    public final long getPausedAt() {
        return mPausedAt;
    }

    @Override
    // From StreamItemPage
    public final long getWhen() {
        return mWhen;
    }

    @Override
    // From StreamItemPage
    public final boolean showWhen() {
        return mShowWhen;
    }

    @Override
    // From StreamItemPage
    public final boolean showChronometer() {
        return mShowChronometer;
    }

    @Override
    // From StreamItemPage
    public final boolean chronometerCountsDown() {
        return mChronometerCountDown;
    }

    @Override
    // From StreamItemPage
    public final CharSequence[] getTextLines() {
        return mTextLines;
    }

    @Override
    // From StreamItemPage
    public final CharSequence getSubText() {
        return mSubText;
    }

    @Override
    // From StreamItemPage
    public final boolean getHintAvoidBackgroundClipping() {
        return mHintAvoidBackgroundClipping;
    }

    @Override
    // From StreamItemPage
    public final int getContentActionIndex() {
        return mContentActionIndex;
    }

    @Override
    // From StreamItemPage
    public final PendingIntent getDisplayIntent() {
        return mDisplayIntent;
    }

    @Override
    // From StreamItemPage
    public final boolean getHintShowBackgroundOnly() {
        return mHintShowBackgroundOnly;
    }

    @Override
    // From StreamItemPage
    public final boolean getStartScrollBottom() {
        // True when the flag is set or the page has at least one message, so a conversation page
        // always reports true even if the flag is false. Builder(StreamItemPage) copies this
        // combined value into the Builder's flag, so a copied page keeps true even after its
        // messages are cleared.
        return mStartScrollBottom || hasMessages();
    }

    @Override
    // From StreamItemPage
    public final int getGravity() {
        return mGravity;
    }

    @Override
    // From StreamItemPage
    public final int getHintScreenTimeout() {
        return mHintScreenTimeout;
    }

    @Override
    // From StreamItemPage
    public final boolean getHintBigPictureAmbient() {
        return mBigPicAmbient;
    }

    @Override
    // From StreamItemPage
    public final boolean hasCustomContentView() {
        return mHasCustomContentView;
    }

    @Override
    // From StreamItemPage
    public final RemoteViews loadContentView() {
        return mContentView;
    }

    @Override
    // From StreamItemPage
    public final Bundle getCustomDisplayBundle() {
        return mCustomDisplayBundle;
    }

    @Override
    // From StreamItemPage
    public final CharSequence getDisplayName() {
        return mDisplayName;
    }

    @Override
    // From StreamItemPage
    public final CharSequence getConversationTitle() {
        return mConversationTitle;
    }

    @Override
    // From StreamItemPage
    public final boolean hasMessages() {
        // Checks for null first, so pages built with a null messages list report false instead of
        // throwing.
        return mMessages != null && mMessages.size() > 0;
    }

    @Override
    // From StreamItemPage
    public final ImmutableList getMessages() {
        // Builds a new immutable copy on every call, so callers cannot change the stored list
        // through the result; Guava's copyOf throws NullPointerException on a null list or on null
        // elements.
        return ImmutableList.copyOf(mMessages);
    }

    @Override
    // From StreamItemPage
    public final ImmutableList getPendingMessages() {
        // Same copying as getMessages: a new ImmutableList per call, and the same null rules.
        return ImmutableList.copyOf(mPendingMessages);
    }

    @Override
    // From StreamItemPage
    public final MessageImageProvider getMessageImageProvider() {
        return mMessageImageProvider;
    }

    @Override
    // From StreamItemPage
    public final boolean isContentIntentAvailableOffline() {
        return mContentIntentAvailableOffline;
    }

    @Override
    // From StreamItemPage
    public final PendingIntent getContentIntent() {
        return mContentIntent;
    }

    @Override
    // From StreamItemPage
    public final int getPriority() {
        return mPriority;
    }

    @Override
    // From StreamItemPage
    public final boolean onlyAlertOnce() {
        return mOnlyAlertOnce;
    }

    @Override
    // From StreamItemPage
    public final String getBridgeTag() {
        return mBridgeTag;
    }

    @Override
    // From StreamItemPage
    public final String getGroupKey() {
        return mGroupKey;
    }

    @Override
    // From StreamItemPage
    public final boolean isGroupSummary() {
        return mGroupSummary;
    }

    @Override
    // From StreamItemPage
    public final String getSortKey() {
        return mSortKey;
    }

    @Override
    // From StreamItemPage
    public final String getCategory() {
        return mCategory;
    }

    @Override
    // From StreamItemPage
    public final String[] getPeople() {
        return mPeople;
    }

    @Override
    // From StreamItemPage
    public final boolean doesContentIntentLaunchActivity() {
        return mContentIntentLaunchesActivity;
    }

    @Override
    // From StreamItemPage
    public final BackingNotificationData getBackingNotificationData() {
        return mBackingData;
    }

    @Override
    // From StreamItemPage
    public final Notification createNotificationForAccessibilityEvent(Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setContentTitle(mTitle).setContentText(mNotificationContentText).setWhen(mWhen);
        builder.mSubText = NotificationCompat.Builder.limitCharSequenceLength(mSubText);
        builder.mUseChronometer = mShowChronometer;
        // The big title and the countdown flag go into extras under fixed keys, because the
        // builder chain above does not set them.
        Bundle bundle = new Bundle();
        bundle.putCharSequence("android.title.big", mBigTitle);
        bundle.putBoolean("android.chronometerCountDown", mChronometerCountDown);
        builder.mExtras = bundle;
        // Inbox style is added only when at least one text line exists; a null or empty array
        // leaves the notification with no style.
        if (mTextLines != null && mTextLines.length > 0) {
            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
            for (CharSequence charSequence : mTextLines) {
                inboxStyle.mTexts.add(NotificationCompat.Builder.limitCharSequenceLength(charSequence));
            }
            builder.setStyle(inboxStyle);
        }
        // Uses the regular actions, not the wearable ones; the wearable actions go into the
        // extensions bundle below.
        for (int i = 0; i < getActionCount(); i++) {
            NotificationCompat.Action action = getAction(i);
            builder.mActions.add(action);
        }
        // The extender carries only this page's content action index, display intent and wearable
        // actions; its other values stay as new WearableExtender creates them.
        NotificationCompat.WearableExtender createWearableExtenderForAccessibilityEvent = createWearableExtenderForAccessibilityEvent();
        // Hand-written serialisation of the extender: each key is written only when its value
        // differs from the constant it is compared with, so a value equal to that constant leaves
        // the key absent.
        Bundle bundle2 = new Bundle();
        if (!createWearableExtenderForAccessibilityEvent.getActions().isEmpty()) {
            // Actions are converted from an array to a parcelable list through
            // NotificationCompat.IMPL, and the key is written only when at least one wearable
            // action exists.
            bundle2.putParcelableArrayList("actions", NotificationCompat.IMPL.getParcelableArrayListForActions((NotificationCompat.Action[]) createWearableExtenderForAccessibilityEvent.getActions().toArray(new NotificationCompat.Action[createWearableExtenderForAccessibilityEvent.getActions().size()])));
        }
        if (createWearableExtenderForAccessibilityEvent.mFlags != 1) {
            bundle2.putInt("flags", createWearableExtenderForAccessibilityEvent.mFlags);
        }
        if (createWearableExtenderForAccessibilityEvent.getDisplayIntent() != null) {
            bundle2.putParcelable("displayIntent", createWearableExtenderForAccessibilityEvent.getDisplayIntent());
        }
        if (!createWearableExtenderForAccessibilityEvent.getPages().isEmpty()) {
            bundle2.putParcelableArray("pages", (Parcelable[]) createWearableExtenderForAccessibilityEvent.getPages().toArray(new Notification[createWearableExtenderForAccessibilityEvent.getPages().size()]));
        }
        if (createWearableExtenderForAccessibilityEvent.getBackground() != null) {
            bundle2.putParcelable("background", createWearableExtenderForAccessibilityEvent.getBackground());
        }
        if (createWearableExtenderForAccessibilityEvent.getContentIcon() != 0) {
            bundle2.putInt("contentIcon", createWearableExtenderForAccessibilityEvent.getContentIcon());
        }
        if (createWearableExtenderForAccessibilityEvent.getContentIconGravity() != 8388613) {
            bundle2.putInt("contentIconGravity", createWearableExtenderForAccessibilityEvent.getContentIconGravity());
        }
        // With the Builder default of -1 no key is written; for example, an index of 2 writes
        // "contentActionIndex" = 2.
        if (createWearableExtenderForAccessibilityEvent.getContentAction() != -1) {
            bundle2.putInt("contentActionIndex", createWearableExtenderForAccessibilityEvent.getContentAction());
        }
        if (createWearableExtenderForAccessibilityEvent.getCustomSizePreset() != 0) {
            bundle2.putInt("customSizePreset", createWearableExtenderForAccessibilityEvent.getCustomSizePreset());
        }
        if (createWearableExtenderForAccessibilityEvent.getCustomContentHeight() != 0) {
            bundle2.putInt("customContentHeight", createWearableExtenderForAccessibilityEvent.getCustomContentHeight());
        }
        if (createWearableExtenderForAccessibilityEvent.getGravity() != 80) {
            bundle2.putInt("gravity", createWearableExtenderForAccessibilityEvent.getGravity());
        }
        if (createWearableExtenderForAccessibilityEvent.getHintScreenTimeout() != 0) {
            bundle2.putInt("hintScreenTimeout", createWearableExtenderForAccessibilityEvent.getHintScreenTimeout());
        }
        if (createWearableExtenderForAccessibilityEvent.getDismissalId() != null) {
            bundle2.putString("dismissalId", createWearableExtenderForAccessibilityEvent.getDismissalId());
        }
        if (createWearableExtenderForAccessibilityEvent.getBridgeTag() != null) {
            bundle2.putString("bridgeTag", createWearableExtenderForAccessibilityEvent.getBridgeTag());
        }
        // Makes sure an extras bundle exists before the extensions bundle is nested inside it.
        if (builder.getExtras() == null) {
            builder.mExtras = new Bundle();
        }
        // The extensions bundle is nested under "android.wearable.EXTENSIONS" in the notification
        // extras, next to the big title and countdown keys set earlier.
        builder.getExtras().putBundle("android.wearable.EXTENSIONS", bundle2);
        return builder.build();
    }

    /**
     * Copies only the content action index, the display intent and the wearable actions into a new
     * extender, in the page's index order; all other extender values keep their initial state.
     */
    private NotificationCompat.WearableExtender createWearableExtenderForAccessibilityEvent() {
        NotificationCompat.WearableExtender wearableExtender = new NotificationCompat.WearableExtender();
        wearableExtender.mContentActionIndex = mContentActionIndex;
        wearableExtender.mDisplayIntent = mDisplayIntent;
        for (int i = 0; i < getWearableActionsCount(); i++) {
            NotificationCompat.Action wearableAction = getWearableAction(i);
            wearableExtender.getActions().add(wearableAction);
        }
        return wearableExtender;
    }

    /**
     * Mutable holder with public fields. Callers may set fields directly or use addAction and
     * addWearableAction, then call build. build passes the list objects themselves, so a page and
     * its Builder share mActions, mWearableActions, mMessages and mPendingMessages, and changes
     * made to the Builder after build show up in that page.
     */
    public static final class Builder {
        public List mWearableActions = new ArrayList();
        public List mActions = new ArrayList();
        public Bundle mCustomDisplayBundle;
        public boolean mMediaNotification;
        public CharSequence mBigTitle;
        public CharSequence mNotificationBigText;
        public CharSequence mNotificationContentText;
        public MediaSessionCompat.Token mMediaSessionToken;
        public CharSequence mTickerText;
        public CharSequence mTitle;
        public PendingIntent mDisplayIntent;
        public boolean mStartScrollBottom;
        public boolean mHintShowBackgroundOnly;
        public int mGravity;
        public int mHintScreenTimeout;
        public boolean mBigPicAmbient;
        public int mPriority;
        public boolean mChronometerCountDown;
        public boolean mContentIntentAvailableOffline;
        public String[] mPeople;
        public PendingIntent mContentIntent;
        public boolean mHintHideIcon;
        public boolean mShowWhen;
        public boolean mShowChronometer;
        public boolean mOnlyAlertOnce;
        public CharSequence[] mTextLines;
        public CharSequence mSubText;
        public long mPausedAt;
        public boolean mHintAvoidBackgroundClipping;
        public long mWhen;
        public boolean mHasCustomContentView;
        public String mBridgeTag;
        public String mCategory;
        public int mContentActionIndex;
        public CharSequence mDisplayName;
        public CharSequence mConversationTitle;
        public ArrayList mMessages;
        public ArrayList mPendingMessages;
        /**
         * Null by default, so a Builder that receives messages must also get a provider, or the
         * constructor check fails when build is called.
         */
        public MessageImageProvider mMessageImageProvider;
        public RemoteViews mContentView;
        public String mGroupKey;
        public boolean mGroupSummary;
        /**
         * May stay null here, because the page constructor turns null into "".
         */
        public String mSortKey;
        public boolean mContentIntentLaunchesActivity;
        public StreamItemImageProvider mStreamItemImageProvider;
        public BackingNotificationData mBackingData;

        /**
         * Sets the defaults that differ from Java's zero values: empty message lists, a content
         * action index of -1 and the NO_IMAGES provider, which keeps the constructor's non-null
         * image provider check satisfied.
         */
        public Builder() {
            mMessages = new ArrayList();
            mPendingMessages = new ArrayList();
            mContentActionIndex = -1;
            mStreamItemImageProvider = StreamItemImageProvider.NO_IMAGES;
        }

        /**
         * Constructs a {@link Builder} from an existing {@link StreamItemPage}, copying all of its
         * values. A null page leaves the defaults in place.
         */
        public Builder(StreamItemPage streamItemPage) {
            // Runs the default constructor first, so the lists already exist before
            // addWearableAction and addAction append to them, and a null page keeps every default.
            this();

            if (streamItemPage != null) {
                mStreamItemImageProvider = streamItemPage.getImageProvider();
                mMediaNotification = streamItemPage.isMediaNotification();
                // Copies actions one at a time into this Builder's own lists, so the new Builder
                // does not share list objects with the source page, although the Action objects
                // themselves are shared.
                for (int i = 0; i < streamItemPage.getWearableActionsCount(); i++) {
                    addWearableAction(streamItemPage.getWearableAction(i));
                }
                mHintHideIcon = streamItemPage.getHintHideIcon();
                mTitle = streamItemPage.getTitle();
                mTickerText = streamItemPage.getTickerText();
                mBigTitle = streamItemPage.getBigTitle();
                mNotificationContentText = streamItemPage.getContentText();
                mNotificationBigText = streamItemPage.getBigText();
                mMediaSessionToken = streamItemPage.getMediaSessionToken();
                for (int i = 0; i < streamItemPage.getActionCount(); ++i) {
                    addAction(streamItemPage.getAction(i));
                }
                mPausedAt = streamItemPage.getPausedAt();
                mWhen = streamItemPage.getWhen();
                mShowWhen = streamItemPage.showWhen();
                mShowChronometer = streamItemPage.showChronometer();
                mChronometerCountDown = streamItemPage.chronometerCountsDown();
                mTextLines = streamItemPage.getTextLines();
                mSubText = streamItemPage.getSubText();
                mHintAvoidBackgroundClipping = streamItemPage.getHintAvoidBackgroundClipping();
                mContentActionIndex = streamItemPage.getContentActionIndex();
                mHasCustomContentView = streamItemPage.hasCustomContentView();
                mContentView = streamItemPage.loadContentView();
                mDisplayIntent = streamItemPage.getDisplayIntent();
                mHintShowBackgroundOnly = streamItemPage.getHintShowBackgroundOnly();
                // Receives the combined value from getStartScrollBottom, so a source page with
                // messages yields true here even when its stored flag was false.
                mStartScrollBottom = streamItemPage.getStartScrollBottom();
                mGravity = streamItemPage.getGravity();
                mHintScreenTimeout = streamItemPage.getHintScreenTimeout();
                mBigPicAmbient = streamItemPage.getHintBigPictureAmbient();
                mCustomDisplayBundle = streamItemPage.getCustomDisplayBundle();
                mDisplayName = streamItemPage.getDisplayName();
                mConversationTitle = streamItemPage.getConversationTitle();
                // getMessages on StreamItemPageImpl returns an ImmutableList; wrapping it in a new
                // ArrayList gives the Builder a list it can change, and a null result becomes an
                // empty list.
                if (streamItemPage.getMessages() == null) {
                    this.mMessages = new ArrayList();
                } else {
                    this.mMessages = new ArrayList(streamItemPage.getMessages());
                }
                if (streamItemPage.getPendingMessages() == null) {
                    this.mPendingMessages = new ArrayList();
                } else {
                    this.mPendingMessages = new ArrayList(streamItemPage.getPendingMessages());
                }
                this.mMessageImageProvider = streamItemPage.getMessageImageProvider();
                mContentIntentAvailableOffline = streamItemPage.isContentIntentAvailableOffline();
                mContentIntent = streamItemPage.getContentIntent();
                mPriority = streamItemPage.getPriority();
                mOnlyAlertOnce = streamItemPage.onlyAlertOnce();
                mBridgeTag = streamItemPage.getBridgeTag();
                mGroupKey = streamItemPage.getGroupKey();
                mGroupSummary = streamItemPage.isGroupSummary();
                // Takes the source page's sort key; from a StreamItemPageImpl this is never null.
                mSortKey = streamItemPage.getSortKey();
                mCategory = streamItemPage.getCategory();
                mPeople = streamItemPage.getPeople();
                mContentIntentLaunchesActivity = streamItemPage.doesContentIntentLaunchActivity();
                mBackingData = streamItemPage.getBackingNotificationData();
            }
        }

        public final Builder addWearableAction(NotificationCompat.Action newAction) {
            this.mWearableActions.add(newAction);
            return this;
        }

        public final Builder addAction(NotificationCompat.Action action) {
            this.mActions.add(action);
            return this;
        }

        /**
         * Builds and returns a {@link StreamItemPageImpl} with the values set on this Builder.
         * An empty big title falls back to the title.
         *
         * @param pageNumber the page number of the built page
         */
        public final StreamItemPageImpl build(int pageNumber) {
            // TextUtils.isEmpty treats both null and "" as empty. For example, a big title of ""
            // and a title of "Inbox" give a page whose big title is "Inbox"; copying that page
            // back into a Builder then makes mBigTitle "Inbox" outright.
            CharSequence bigTitle = TextUtils.isEmpty(this.mBigTitle) ? this.mTitle : this.mBigTitle;
            // The constructor runs its null checks here, so a Builder with a null image provider,
            // a null action list, or messages without a message image provider throws
            // NullPointerException from build.
            return new StreamItemPageImpl(pageNumber, mStreamItemImageProvider, mMediaNotification, mWearableActions, mHintHideIcon, mTitle, mTickerText, bigTitle, mNotificationContentText, mNotificationBigText, mMediaSessionToken, mActions, mPausedAt, mWhen, mShowWhen, mShowChronometer, mChronometerCountDown, mTextLines, mSubText, mHintAvoidBackgroundClipping, mContentActionIndex, mHasCustomContentView, mContentView, mDisplayIntent, mHintShowBackgroundOnly, mStartScrollBottom, mGravity, mHintScreenTimeout, mBigPicAmbient, mCustomDisplayBundle, mDisplayName, mConversationTitle, mMessages, mPendingMessages, mMessageImageProvider, mContentIntentAvailableOffline, mContentIntent, mPriority, mOnlyAlertOnce, mBridgeTag, mGroupKey, mGroupSummary, mSortKey, mCategory, mPeople, mContentIntentLaunchesActivity, mBackingData);
        }
    }
}
