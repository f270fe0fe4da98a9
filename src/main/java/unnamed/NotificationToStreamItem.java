/*
 * Turns a posted Android Notification into StreamItemData for the wearable stream. buildStreamItem
 * reads the notification's extras, flags, wearable extender, compat style and package label into a
 * StreamItemData.Builder, and nests a FilteringData that records traits such as empty,
 * foreground-service or media notifications. toStreamItem works out the interruption-filter match
 * from the ranking, calls buildStreamItem, copies the ranking's NotificationChannel into a
 * CwChannel and builds the result. The constructor fills an extra package set that buildStreamItem
 * checks next to the static excludedPackages when it marks foreground-service notifications. Any
 * RuntimeException during conversion is logged and turned into a null result.
 */
package unnamed;

import com.google.android.clockwork.common.stream.icons.IconCompat;
import com.google.android.clockwork.common.wearable.pm.Packages;
import com.google.android.clockwork.home.tmp.stream.lib.NotificationUtils;
import androidx.core.app.NotificationCompat.WearableExtender;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Person;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.UserHandle;
import android.service.notification.NotificationListenerService;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.app.NotificationCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import com.google.android.libraries.wear.wcs.contract.notification.BackingNotificationData;
import com.google.android.libraries.wear.wcs.contract.notification.FilteringData;
import com.google.android.libraries.wear.wcs.contract.notification.RemoteStreamItemId;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.channel.CwChannel;
import com.google.android.libraries.wear.wcs.contract.notification.channel.CwChannel$Builder;
import com.google.android.libraries.wear.wcs.contract.notification.channel.CwChannelId;
import com.google.android.libraries.wear.wcs.contract.notification.channel.CwChannels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

public final class NotificationToStreamItem {
  /**
   * Packages whose FLAG_FOREGROUND_SERVICE notifications are marked as clockwork foreground
   * services in the filtering data; on Tiramisu and later the wearable system UI package is added
   * to the set. ImmutableSet.of takes six single elements plus a varargs array, so the result is
   * the six strings followed by the array's entries.
   */
  private static final ImmutableSet excludedPackages =
          (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                  ? ImmutableSet.of(
                  "com.google.android.wearable.app",
                  "com.google.android.googlequicksearchbox",
                  "com.google.android.wearable.assistant",
                  "com.google.android.gms",
                  "com.android.cts.verifier",
                  "com.google.android.wearable.ambient",
                  new String[] {
                          "com.google.android.apps.wearable.systemui",
                          "com.google.android.apps.wearable.settings",
                          "com.mobvoi.wear.health.aw"})
                  : ImmutableSet.of(
                          "com.google.android.wearable.app",
                          "com.google.android.googlequicksearchbox",
                          "com.google.android.wearable.assistant",
                          "com.google.android.gms",
                          "com.android.cts.verifier",
                          "com.google.android.wearable.ambient",
                          new String[] {
                                  "com.google.android.apps.wearable.settings",
                                  "com.mobvoi.wear.health.aw"});
  /**
   * Holds the application context, so this long-lived converter never keeps a shorter-lived
   * context such as an Activity alive.
   */
  private final Context context;
  /**
   * Read again on every toStreamItem call; its Boolean value decides whether a remote extra may
   * widen the interruption-filter match.
   */
  private final Provider2 flagSupplier;
  /**
   * Filled once in the constructor and then read only; buildStreamItem checks it alongside
   * excludedPackages.
   */
  private final Set extraExcludedPackages;

  public NotificationToStreamItem(
          Context context, Provider2 flagSupplier) {
    this.context = context.getApplicationContext();
    this.flagSupplier = flagSupplier;

    FeatureManager featureManager = (FeatureManager) FeatureManager.LOG.getInstance(context);
    // The set returned here is changed in place by Collections.addAll below, so it must be a
    // mutable set.
    extraExcludedPackages = FeatureManager.getNotificationWhitelist();
    // Splits the comma-separated flag value and adds each package; for example "a.b,c.d" adds two
    // entries, and an empty flag string splits into an empty array, so nothing is added.
    Collections.addAll(
            extraExcludedPackages,
            TextUtils.split((String) WearFlags.foregroundNotificationWhitelistedPackages.get(), ","));
  }

  /**
   * Returns a {@link StreamItemData.Builder} describing the given posted notification.
   */
  public final StreamItemData.Builder buildStreamItem(
          boolean matchesInterruptionFilter,
          Notification notification,
          int streamItemId,
          long postTime,
          String pkg,
          String tag,
          int userId,
          UserHandle user) {
    // Every later step only sets fields on this one builder; the caller builds it after any
    // further additions such as the channel.
    StreamItemData.Builder streamItemBuilder = StreamItemData.newForCollectedNotification();

    streamItemBuilder.setStreamIdHashCode(streamItemId);

    // Extract data from the notification extras.
    WearableExtender wearableExtender = new WearableExtender(notification);
    Bundle extras = notification.extras;
    List<CharSequence> textLines = new ArrayList<>();
    // The empty-string defaults mean a missing key yields "" rather than null, so the emptiness
    // test below and the pre-R big-text fallback see an empty value.
    CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE, "");
    CharSequence bigTitle = extras.getCharSequence(Notification.EXTRA_TITLE_BIG, "");
    CharSequence contentText = extras.getCharSequence(Notification.EXTRA_TEXT, "");
    CharSequence bigText = extras.getCharSequence(Notification.EXTRA_BIG_TEXT, "");
    CharSequence tickerText =
            TextUtils.isEmpty(notification.tickerText) ? "" : notification.tickerText;
    boolean launchOnWake = extras.getBoolean("LAUNCH_ON_WAKE", false);

    // Extraction from the content view runs only when none of the four text extras has content;
    // textLines stays an empty list otherwise, and that empty list is what BackingNotificationData
    // receives.
    if (TextUtils.isEmpty(title)
            && TextUtils.isEmpty(bigTitle)
            && TextUtils.isEmpty(contentText)
            && TextUtils.isEmpty(bigText)) {
      // Toss all that and extract the title & paragraph from the content view; the result is
      // cached in the notification extras.
      Bundle notificationExtras = notification.extras;
      // A null extras bundle or a missing cache entry both lead to an empty list, which means "not
      // extracted yet".
      List<CharSequence> extractedText;
      if (notificationExtras == null) {
        extractedText = new ArrayList<>();
      } else {
        extractedText = notificationExtras.getCharSequenceArrayList(
                "com.google.android.wearable.app.extra.extra_cache_extracted_text");
        if (extractedText == null) {
          extractedText = new ArrayList<>();
        }
      }
      // Inflation happens only when nothing is cached and there is a content view to inflate. The
      // collector gathers text from the inflated view tree into primary and secondary buffers.
      if (extractedText.isEmpty() && notification.contentView != null) {
        String notificationString = notification.toString();
        RemoteViews contentView = notification.contentView;
        HomeHelper collector = new HomeHelper();
        FrameLayout parent = new FrameLayout(context);
        try {
          CompanionUtil.collectTextFromView(contentView.apply(context, parent), collector);
        } catch (RuntimeException e) {
          if (LogUtil.isDebuggable("RemoteViewExtractor")) {
            LogUtil.debugLoggableWithThrowable(
                    "RemoteViewExtractor", e,
                    "Could not inflate content view for notification " + notificationString);
          } else {
            LogUtil.warn(
                    "RemoteViewExtractor",
                    TimerEvent.joinStringAndObject(
                            notificationString, e,
                            "Could not inflate content view for notification ", ": "));
          }
        }
        // The list always has exactly two entries: trimmed primary text first, then trimmed
        // secondary text wrapped as a SpannableString.
        extractedText = ImmutableList.of(
                ((StringBuilder) collector.primary).toString().trim(),
                new SpannableString(((StringBuilder) collector.secondary).toString().trim()));
        // Writing the result back into the notification's own extras lets the next conversion of
        // this notification skip inflation entirely.
        if (notificationExtras != null) {
          notificationExtras.putCharSequenceArrayList(
                  "com.google.android.wearable.app.extra.extra_cache_extracted_text",
                  new ArrayList<>(extractedText));
        }
      }
      // Entry 0 becomes the title and entry 1 the content text. If both are empty, a short ticker
      // fills the title: "New mail" (8 characters) is used, while a 25-character ticker is ignored
      // because it fails the under-20 limit.
      textLines = ImmutableList.copyOf(extractedText);
      if (!textLines.isEmpty()) {
        title = textLines.get(0).toString();
        contentText = textLines.get(1).toString();
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(contentText)) {
          if (!TextUtils.isEmpty(tickerText) && tickerText.length() < 20) {
            title = tickerText;
          }
        }
      }
    }

    CharSequence subText = extras.getCharSequence(Notification.EXTRA_SUB_TEXT);

    Bundle customDisplayBundle = extras.getBundle("customDisplayBundle");
    if (customDisplayBundle != null) {
      // Unparcel the bundle only with this app's own class loader.
      customDisplayBundle.setClassLoader(NotificationToStreamItem.class.getClassLoader());
    }

    // Image loading is handed off to providers, so this method itself never decodes bitmaps.
    streamItemBuilder.setImageProvider(
            new NotificationImageLoader(
                    context, notification, pkg));
    streamItemBuilder.setMessageImageProvider(
            new LocalMessageImageProvider());
    streamItemBuilder.setPriority(notification.priority);
    // A notification counts as media when it carries a media session parcelable or the boolean
    // "android.media_controls" extra; this is separate from the CompanionUtil media-style check
    // used further down.
    boolean isMediaNotification = false;
    if (extras != null) {
      isMediaNotification =
              extras.getParcelable(Notification.EXTRA_MEDIA_SESSION) != null
                      || extras.getBoolean("android.media_controls");
    }
    streamItemBuilder.setIsMediaNotification(isMediaNotification);
    streamItemBuilder.setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
    streamItemBuilder.setGroupKey(NotificationCompat.getGroup(notification));
    // A group summary is reported only when the notification also has a group key; a summary flag
    // without a group gives false.
    streamItemBuilder.setHasGroupSummary(
            NotificationCompat.isGroupSummary(notification)
                    && NotificationCompat.getGroup(notification) != null);
    streamItemBuilder.setCategory(notification.category);
    final float progress;
    // Progress is stored as a fraction when both keys exist and the maximum is not zero: p=30 and
    // pMax=120 give 0.25. A missing key or pMax=0 gives the -1 marker instead.
    if (extras.containsKey(Notification.EXTRA_PROGRESS)
            && extras.containsKey(Notification.EXTRA_PROGRESS_MAX)) {
      final int p = extras.getInt(Notification.EXTRA_PROGRESS);
      final int pMax = extras.getInt(Notification.EXTRA_PROGRESS_MAX);
      progress = pMax != 0 ? (float) p / (float) pMax : -1.0f;
    } else {
      progress = -1.0f;
    }
    streamItemBuilder.setProgress(progress);
    streamItemBuilder.setIsIndeterminateProgress(
            extras.getBoolean(Notification.EXTRA_PROGRESS_INDETERMINATE));

    streamItemBuilder.setContentIntent(notification.contentIntent);
    streamItemBuilder.setTickerText(tickerText);
    streamItemBuilder.setTitle(title);
    streamItemBuilder.setContentText(contentText);
    // From R onward the raw big title and big text are passed through and may be null. Before R
    // they fall back to title and contentText, which may themselves come from the content-view
    // extraction above.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      streamItemBuilder.setBigTitle(extras.getCharSequence(Notification.EXTRA_TITLE_BIG));
      streamItemBuilder.setBigText(extras.getCharSequence(Notification.EXTRA_BIG_TEXT));
    } else {
      streamItemBuilder.setBigTitle(
              TextUtils.isEmpty(bigTitle) ? title : bigTitle);
      streamItemBuilder.setBigText(!TextUtils.isEmpty(bigText) ? bigText : contentText);
    }

    // Handle media session token.
    Parcelable parcelable = extras.getParcelable(Notification.EXTRA_MEDIA_SESSION);
    android.support.v4.media.session.MediaSessionCompat.Token mediaSessionToken = null;
    if (parcelable != null) {
      if (parcelable instanceof android.media.session.MediaSession.Token) {
        mediaSessionToken =
                MediaSessionCompat.Token.fromToken(
                        ((MediaSession.Token) parcelable));
      } else {
        throw new IllegalArgumentException("token is not a valid MediaSession.Token object");
      }
    }
    streamItemBuilder.setMediaSessionToken(mediaSessionToken);

    // The pause time defaults to 0 when the chrono extra is absent.
    long pausedAt =
            extras.getLong(
                    "com.google.android.wearable.chrono.PAUSED_AT",
                    0L);
    streamItemBuilder.setPausedAt(pausedAt);

    streamItemBuilder.setWhen(notification.when);
    // showWhen defaults to true when the app did not set it, unlike the chronometer flags, which
    // default to false.
    streamItemBuilder.setShowWhen(extras.getBoolean(Notification.EXTRA_SHOW_WHEN, true));
    streamItemBuilder.setShowChronometer(
            extras.getBoolean(Notification.EXTRA_SHOW_CHRONOMETER, false));
    streamItemBuilder.setChronometerCountDown(
            extras.getBoolean(Notification.EXTRA_CHRONOMETER_COUNT_DOWN, false));
    streamItemBuilder.setSubText(subText);
    streamItemBuilder.setCustomDisplayBundle(customDisplayBundle);
    streamItemBuilder.setIsContentIntentAvailableOffline(
            wearableExtender.getContentIntentAvailableOffline());
    streamItemBuilder.setBridgeTag(wearableExtender.getBridgeTag());
    streamItemBuilder.setDoesContentIntentLaunchActivity(
            wearableExtender.getHintContentIntentLaunchesActivity());
    streamItemBuilder.setContentActionIndex(wearableExtender.getContentAction());
    streamItemBuilder.setLaunchOnWake(launchOnWake);
    streamItemBuilder.setStartScrollBottom(wearableExtender.getStartScrollBottom());
    // The sort key is set only when present, so otherwise the builder keeps its own default.
    String sortKey = NotificationCompat.getSortKey(notification);
    if (sortKey != null) {
      streamItemBuilder.setSortKey(sortKey);
    }

    CharSequence[] textLinesArray = extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
    if (textLinesArray != null) {
      streamItemBuilder.setTextLines(textLinesArray);
    }

    // On P and later the people list holds Person objects and only each one's URI is forwarded;
    // earlier releases store a plain string array under EXTRA_PEOPLE.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      List<Person> people =
              extras.getParcelableArrayList(Notification.EXTRA_PEOPLE_LIST);
      if (people != null) {
        String[] peopleArray = new String[people.size()];
        for (int i = 0; i < people.size(); i++) {
          peopleArray[i] = people.get(i).getUri();
        }
        streamItemBuilder.setPeople(peopleArray);
      }
    } else {
      String[] people = extras.getStringArray(Notification.EXTRA_PEOPLE);
      if (people != null) {
        streamItemBuilder.setPeople(people);
      }
    }

    // Platform actions are read by index through the compat accessor; a null actions array gives
    // zero iterations. Wearable-only actions from the extender are added to a separate list.
    for (int i = 0; i < (notification.actions != null ? notification.actions.length : 0); i++) {
      streamItemBuilder.addAction(NotificationCompat.getAction(notification, i));
    }
    for (Object wearableAction : wearableExtender.getActions()) {
      streamItemBuilder.addWearableAction((NotificationCompat.Action) wearableAction);
    }

    // Restore the compat style from the extras, falling back to the platform template. An explicit
    // compat template wins, then extras-key heuristics (messaging first), then the platform
    // template name; a ClassCastException while restoring drops the style.
    NotificationCompat.Style style = NotificationCompat.Style.extractStyleFromNotification(notification);
    // Messages, conversation title, user and display name are filled in only for messaging style;
    // for every other style these builder fields stay unset.
    NotificationCompat.MessagingStyle messagingStyle =
            style instanceof NotificationCompat.MessagingStyle ? (NotificationCompat.MessagingStyle) style : null;
    boolean isMessagingStyle = messagingStyle != null;
    if (isMessagingStyle) {
      ArrayList messages = new ArrayList<>();
      messages.addAll(messagingStyle.getMessages());
      streamItemBuilder.setMessages(messages);
      streamItemBuilder.setConversationTitle(messagingStyle.getConversationTitle());
      androidx.core.app.Person messagingUser;
      // The user comes from the first source that exists: the compat Person bundle, then (on P and
      // later) the platform Person parcelable, then the style's own user.
      if (extras.containsKey("android.messagingStyleUser")) {
        messagingUser = androidx.core.app.Person.fromBundle(extras.getBundle("android.messagingStyleUser"));
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
              && extras.containsKey("android.messagingUser")) {
        messagingUser =
                androidx.core.app.Person.fromAndroidPerson((Person) extras.getParcelable("android.messagingUser"));
      } else {
        messagingUser = messagingStyle.getUser();
      }
      streamItemBuilder.setMessageStyleUser(messagingUser);
      // The display name falls back to the style user's name. If it is still null while messages
      // exist, an error is logged and a diagnostic event is registered, but the null name is set
      // anyway.
      CharSequence displayName = messagingUser.getName();
      if (displayName == null) {
        displayName = messagingStyle.getUser().getName();
      }
      streamItemBuilder.setDisplayName(displayName);
      if (displayName == null && !messagingStyle.getMessages().isEmpty()) {
        LogUtil.error("NotifToStreamItem", "DisplayName is null. Person=" + messagingUser);
        SyncManager.getInstance(context)
                .register(DiagnosticEvent.NOTIFICATION_TO_STREAM_ITEM_MESSAGES_BUT_NO_DISPLAY_NAME);
      }
      streamItemBuilder.setGroupConversation(messagingStyle.isGroupConversation());
    }
    // Keeps a snapshot of raw alerting fields alongside the derived ones: flags, vibrate,
    // defaults, color, the messaging flag, the extracted text lines and whether an explicit sound
    // URI exists.
    streamItemBuilder.setBackingNotificationData(
            BackingNotificationData.create(
                    notification.flags,
                    notification.vibrate,
                    notification.defaults,
                    notification.color,
                    isMessagingStyle,
                    textLines,
                    notification.sound != null,
                    wearableExtender.getStartScrollBottom()));

    String translatedAppName;
    // A substitute name in "android.substName" wins. Otherwise the installed app's label is used,
    // and the package name stays as the name when the package is not found or its label is null.
    if (notification.extras.containsKey("android.substName")) {
      translatedAppName = notification.extras.getString("android.substName");
    } else {
      translatedAppName = pkg;
      PackageManager pm = context.getPackageManager();
      try {
        ApplicationInfo applicationInfo =
                pm.getApplicationInfo(pkg, PackageManager.GET_META_DATA);
        CharSequence nameChars = pm.getApplicationLabel(applicationInfo);
        if (nameChars != null) {
          translatedAppName = nameChars.toString();
        }
      } catch (PackageManager.NameNotFoundException e) {
        LogUtil.errorWithThrowable(
                "NotificationUtils", e, "Couldn't find app name for " + pkg);
      }
    }

    streamItemBuilder.setPostTime(postTime);
    // The original and local package names are set to the same value here.
    streamItemBuilder.setOriginalPackageName(pkg);
    streamItemBuilder.setLocalPackageName(pkg);
    streamItemBuilder.setTag(tag);
    streamItemBuilder.setAppName(translatedAppName);
    streamItemBuilder.setUser(user);
    streamItemBuilder.setMatchesInterruptionFilter(matchesInterruptionFilter);

    streamItemBuilder.setAnnounceFromPushdown(
            notification.extras.getBoolean(
                    "com.google.android.wearable.extra.EXTRA_ANNOUNCE_FROM_PUSHDOWN", false));

    // With a channel the channel decides; otherwise the notification's own sound and vibration.
    boolean interruptive;
    // With a channel, only a channel that is found and set to vibrate makes the item interruptive,
    // so a channel with sound but no vibration gives false. Without a channel, any default or
    // explicit sound or vibration counts.
    if (notification.getChannelId() != null) {
      NotificationChannel notificationChannel =
              context.getSystemService(NotificationManager.class)
                      .getNotificationChannel(notification.getChannelId());
      interruptive = notificationChannel != null && notificationChannel.shouldVibrate();
    } else {
      interruptive =
              (notification.defaults & Notification.DEFAULT_SOUND) != 0
                      || (notification.defaults & Notification.DEFAULT_VIBRATE) != 0
                      || notification.sound != null
                      || notification.vibrate != null;
    }
    streamItemBuilder.setInterruptive(interruptive);
    streamItemBuilder.setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    streamItemBuilder.setDeleteIntent(notification.deleteIntent);
    streamItemBuilder.setFullScreenIntent(notification.fullScreenIntent);
    streamItemBuilder.setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
    streamItemBuilder.setContentIntentNearbyNodeRequired(
            notification.extras.getString(
                    "com.google.android.wearable.extra.CONTENT_INTENT_NEARBY_NODE_REQUIRED",
                    null));
    streamItemBuilder.setRemoteStreamItemId(
            RemoteStreamItemId.fromBundle(
                    extras.getBundle(
                            "com.google.android.wearable.stream.REMOTE_STREAM_ITEM_ID")));
    // The media-style decision is delegated to CompanionUtil and may differ from the extras-based
    // isMediaNotification set earlier.
    streamItemBuilder.setMediaStyle(CompanionUtil.isMediaNotification(notification));

    // Despite its name, this variable holds the compat channel id and is stored as the filtering
    // channel id.
    String tagString = NotificationCompat.getChannelId(notification);

    // Set the filtering data.
    FilteringData.Builder builder = FilteringData.newBuilder();
    builder.setOriginalPackageName(pkg);
    builder.setIsMediaStyle(CompanionUtil.isMediaNotification(notification));
    builder.setTag(tag);
    builder.setChannelId(tagString);
    // A notification counts as empty only when all four are missing: small icon, title, preferred
    // content text and content view.
    builder.setIsEmptyNotification(
            !IconCompat.hasSmallIcon(notification)
                    && notification.extras.getCharSequence(Notification.EXTRA_TITLE) == null
                    && NotificationUtils.getNotificationContentTextPreferBig(notification) == null
                    && notification.contentView == null);

    // The foreground-service mark needs both conditions: the package is listed (static set, extra
    // set, or on R and later the system UI package) and FLAG_FOREGROUND_SERVICE is set. A listed
    // package without the flag, or an unlisted package with it, gives false.
    boolean isClockworkForegroundService = false;
    if (excludedPackages.contains(pkg)
            || extraExcludedPackages.contains(pkg)
            || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && Packages.getSysUiPackageName(context).equals(pkg))) {
      isClockworkForegroundService =
              (notification.flags & Notification.FLAG_FOREGROUND_SERVICE) != 0;
    }
    builder.setIsClockworkForegroundService(isClockworkForegroundService);
    // Only notifications from the "android" package on the FOREGROUND_SERVICE channel are flagged
    // as framework foreground notifications.
    builder.setIsFrameworksForegroundNotification(
            "android".equals(pkg)
                    && "FOREGROUND_SERVICE".equals(NotificationCompat.getChannelId(notification)));

    boolean isLegacyGmailUndoNotification = false;
    // Applies only to the Gmail package when the notification is not local-only, and requires that
    // both title and text are absent.
    if ("com.google.android.gm".equals(pkg) && !NotificationCompat.getLocalOnly(notification)) {
      isLegacyGmailUndoNotification =
              notification.extras.getCharSequence(Notification.EXTRA_TITLE) == null
                      && notification.extras.getCharSequence(Notification.EXTRA_TEXT) == null;
    }
    builder.setIsLegacyGmailUndoNotification(isLegacyGmailUndoNotification);

    boolean hasInvalidWearableExtender = false;
    // The scan stops at the first null page, so an invalid extender is logged once no matter how
    // many null pages it has.
    for (Object page : new WearableExtender(notification).getPages()) {
      if (page == null) {
        LogUtil.warn(
                "NotifToStreamItem",
                TimerEvent.wrapString(
                        pkg,
                        "Found invalid notification for package ",
                        ": null page found in wearable extender"));
        hasInvalidWearableExtender = true;
        break;
      }
    }
    builder.setHasInvalidWearableExtender(hasInvalidWearableExtender);

    // Both flags are always false in this conversion.
    builder.setIsFromAppHandlingMissedCallNotification(false);
    builder.setIsFromDefaultSmsApp(false);

    boolean isEmptySettingsNotification = false;
    // Uses the same test as the empty-notification check except for the content view, so a
    // settings notification with only a content view still counts here.
    if (pkg.equals("com.android.settings")) {
      isEmptySettingsNotification =
              !IconCompat.hasSmallIcon(notification)
                      && notification.extras.getCharSequence(Notification.EXTRA_TITLE) == null
                      && NotificationUtils.getNotificationContentTextPreferBig(notification) == null;
    }
    builder.setIsEmptySettingsNotification(isEmptySettingsNotification);

    builder.setDismissalId(new WearableExtender(notification).getDismissalId());
    builder.setGroupKey(NotificationCompat.getGroup(notification));

    builder.setIsOngoingActivityStyle(CompanionUtil.isAupNotification(notification));

    streamItemBuilder.setFilteringData(builder.build());
    streamItemBuilder.setNotClearable((notification.flags & Notification.FLAG_NO_CLEAR) != 0);
    streamItemBuilder.setLocalOnly(NotificationCompat.getLocalOnly(notification));
    streamItemBuilder.setColor(notification.color);
    // The default pattern is used when DEFAULT_VIBRATE is set, or when a sound is present (default
    // or explicit) with no explicit vibrate array. For example, defaults=DEFAULT_SOUND with
    // vibrate null gives the default pattern, while defaults 0 with no sound and no vibrate passes
    // the null array through.
    int defaults = notification.defaults;
    long[] vibrate = notification.vibrate;
    Uri sound = notification.sound;
    boolean useDefaultPattern = (defaults & Notification.DEFAULT_VIBRATE) != 0;
    if (!useDefaultPattern) {
      useDefaultPattern =
              ((defaults & Notification.DEFAULT_SOUND) != 0 || sound != null) && vibrate == null;
    }
    streamItemBuilder.setVibrationPattern(
            useDefaultPattern ? CwChannels.DEFAULT_VIBRATION_PATTERN : vibrate);

    WearHapticExtender hapticExtender = new WearHapticExtender();
    Bundle hapticExtenderBundle =
            notification.extras.getBundle("android.wearable.haptic.EXTENSIONS");
    // The resource id is read only when a package name is present, and the builder receives both
    // values only in that case.
    if (hapticExtenderBundle != null) {
      hapticExtender.packageName = hapticExtenderBundle.getString("package");
      if (hapticExtender.packageName != null) {
        hapticExtender.resId = hapticExtenderBundle.getInt("resId");
      }
    }
    if (hapticExtender.packageName != null) {
      streamItemBuilder.setHapticResourcePackage(hapticExtender.packageName);
      streamItemBuilder.setHapticResourceId(hapticExtender.resId);
    }

    // These two flags come only from the notification's own defaults and fields and ignore any
    // channel settings, unlike the interruptive decision above.
    streamItemBuilder.setShouldVibrate(
            (notification.defaults & Notification.DEFAULT_VIBRATE) != 0 || notification.vibrate != null);
    streamItemBuilder.setHasSound(
            (notification.defaults & Notification.DEFAULT_SOUND) != 0 || notification.sound != null);
    // Prepares a notification-state-changed accessibility event that carries the package, the
    // Notification class name and the notification itself, with the ticker text added only when it
    // is non-empty.
    AccessibilityEvent accessibilityEventPrototype = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
    accessibilityEventPrototype.setPackageName(pkg);
    accessibilityEventPrototype.setClassName(Notification.class.getName());
    accessibilityEventPrototype.setParcelableData(notification);
    if (!TextUtils.isEmpty(notification.tickerText)) {
      accessibilityEventPrototype.getText().add(notification.tickerText);
    }
    streamItemBuilder.setAccessibilityEventPrototype(accessibilityEventPrototype);
    streamItemBuilder.setOngoingActivityStyle(CompanionUtil.isAupNotification(notification));

    streamItemBuilder.setFlags(notification.flags);
    streamItemBuilder.setUserId(userId);
    streamItemBuilder.setGroup(notification.getGroup());
    streamItemBuilder.setSummaryText(
            notification.extras.getString(Notification.EXTRA_SUMMARY_TEXT));
    streamItemBuilder.setGroupAlertBehavior(notification.getGroupAlertBehavior());
    // The item is marked as a work profile item when a user handle is given and it differs from
    // the handle of the running process.
    streamItemBuilder.setWorkProfile(
            user != null && !user.equals(android.os.Process.myUserHandle()));

    return streamItemBuilder;
  }

  /**
   * The parameter named key is used as the package name: it is passed to buildStreamItem as pkg,
   * goes into the channel id and appears in the failure log.
   */
  public final StreamItemData toStreamItem(Notification notification, int streamItemId, long postTime, String key, String tag, int userId, UserHandle userHandle, NotificationListenerService.Ranking ranking) {
    try {
      boolean matchesFilter = ranking.matchesInterruptionFilter();
      // The remote extra is combined with OR, so it can turn a non-matching ranking into a match
      // but can never clear an existing match.
      if (((Boolean) flagSupplier.get()).booleanValue()) {
        matchesFilter |= notification.extras.getBoolean("com.google.android.wearable.stream.REMOTE_MATCHES_INTERRUPTION_FILTER", false);
      }
      StreamItemData.Builder builder = buildStreamItem(matchesFilter, notification, streamItemId, postTime, key, tag, userId, userHandle);
      CwChannel cwChannel = null;
      // When the ranking has no channel, the item is built with a null CwChannel.
      if (ranking != null && ranking.getChannel() != null) {
        NotificationChannel notificationChannel = ranking.getChannel();
        // Compares against the platform's default channel id, so apps that never created a channel
        // are marked as using the default channel.
        boolean isDefaultChannel = notificationChannel.getId().equals(NotificationChannel.DEFAULT_CHANNEL_ID);
        CwChannel$Builder cwBuilder = CwChannel.newBuilder();
        cwBuilder.setId(CwChannelId.create(notificationChannel.getId(), key, false));
        cwBuilder.setDefaultChannel(isDefaultChannel);
        cwBuilder.setHasSound(notificationChannel.getSound() != null);
        cwBuilder.setSound(notificationChannel.getSound());
        cwBuilder.setName(notificationChannel.getName());
        cwBuilder.setImportance(notificationChannel.getImportance());
        cwBuilder.setCanBypassDnd(notificationChannel.canBypassDnd());
        cwBuilder.setShouldShowLights(notificationChannel.shouldShowLights());
        cwBuilder.setLightColor(notificationChannel.getLightColor());
        cwBuilder.setShouldVibrate(notificationChannel.shouldVibrate());
        cwBuilder.setVibrationPattern(notificationChannel.getVibrationPattern());
        cwBuilder.setLockscreenVisibility(notificationChannel.getLockscreenVisibility());
        cwBuilder.setCanShowBadge(notificationChannel.canShowBadge());
        cwBuilder.setGroup(notificationChannel.getGroup());
        // A channel copied from a live ranking is always marked as not deleted.
        cwBuilder.setDeleted(false);
        cwChannel = cwBuilder.build();
      }
      builder.setChannel(cwChannel);
      return builder.build();
    } catch (RuntimeException e) {
      LogUtil.errorWithThrowable("NotifToStreamItem", e, "Failed to adapt notification from package " + key);
      return null;
    }
  }
}
