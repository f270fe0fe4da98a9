/*
 * Turns one NotificationRecord from a paired iOS phone into a StreamItemDataImpl$Builder for the
 * watch stream. The body text is assembled from title, subtitle and text depending on the
 * compact-stream flag and the source app, then sort key, group id, delete broadcast and
 * interruptiveness are set on the builder. When a customizer is present and every reply condition
 * holds for an SMS record, a messaging page with an inline reply action and an optional
 * forget-number action is added. The icon comes from a built-in resource with its app color, or
 * from an IosIconLoader seeded with the last cached icon file. The builder is returned unbuilt.
 */
package com.google.android.clockwork.home.ios.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.RemoteInput;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.packagemanager.MyPackageName;
import com.google.android.clockwork.common.stream.StreamItemData;
import com.google.android.clockwork.common.stream.StreamItemDataImpl$Builder;
import com.google.android.clockwork.common.stream.StreamItemGroupId;
import com.google.android.clockwork.common.stream.StreamItemImageLoader;
import com.google.android.clockwork.common.stream.imageproviders.ImageProviders;
import com.google.android.clockwork.common.stream.imageproviders.IosIconLoader;
import com.google.android.clockwork.home.application.RadioSwitcherOffBodyRegistrant;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.ios.sendmessage.NullMessageImageProvider;
import com.google.android.clockwork.home.ios.sendmessage.Reply2iMessageNotificationCustomizer$PendingIntentFactory;
import com.google.android.clockwork.home.ios.sendmessage.ReplyToImessageFeature;
import com.google.android.wearable.app.R;

import googledata.experiments.mobile.wear.features.Reply2iMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.common.base.Preconditions;

/**
 * Default implementation of {@link IosNotificationRenderer}.
 */
public final class DefaultIosNotificationRenderer implements IosNotificationRenderer {

  private static final String TAG = "AltNotificationRender";

  // The reply activities are named by their components.
  private static final String SEND_MESSAGE_ACTIVITY =
      "com.google.android.clockwork.home.ios.sendmessage.SendMessageActivity";
  /**
   * Component name of the activity behind the forget action; it is only offered when a phone
   * number is already stored for the notification's title.
   */
  private static final String FORGET_NUMBER_ACTIVITY =
      "com.google.android.clockwork.home.ios.sendmessage.ForgetDisambiguatedNumberActivity";

  /**
   * A record counts as recent, and may interrupt, only if it was created less than 60,000 ms ago.
   */
  private static final long THRESHOLD_RECENT_NOTIFICATION_MILLIS = TimeUnit.MINUTES.toMillis(1L);

  private final DefaultIosNotificationRenderer$PendingIntentFactory pendingIntentFactory;
  /**
   * Gives each delete PendingIntent its own request code; intent extras are not part of
   * PendingIntent matching, so with a shared code FLAG_CANCEL_CURRENT would cancel the delete
   * intent of an earlier notification.
   */
  private final AtomicInteger requestCodeId = new AtomicInteger();
  /**
   * Not null-checked; when null, renderNotification adds no reply or forget actions.
   */
  private final IosNotificationCustomizer iosNotificationCustomizer;
  private final IosNotificationAppIconProvider appIconProvider;
  private final Context context;
  private final MyPackageName packageName;

  public DefaultIosNotificationRenderer(
      DefaultIosNotificationRenderer$PendingIntentFactory pendingIntentFactory,
      IosNotificationCustomizer iosNotificationCustomizer,
      IosNotificationAppIconProvider appIconProvider,
      Context context,
      MyPackageName packageName) {
    // Checks at construction, so a missing dependency fails here rather than midway through
    // rendering.
    this.pendingIntentFactory = Preconditions.checkNotNull(pendingIntentFactory);
    this.iosNotificationCustomizer = iosNotificationCustomizer;
    this.appIconProvider = Preconditions.checkNotNull(appIconProvider);
    this.context = Preconditions.checkNotNull(context);
    this.packageName = packageName;
  }

  @Override
  public final StreamItemDataImpl$Builder renderNotification(NotificationRecord notificationRecord) {
    String notificationText = notificationRecord.getNotificationText();
    String appName = notificationRecord.getDisplayName();
    String title = notificationRecord.getTitle();
    String subtitle = notificationRecord.getSubtitle();

    String notificationMessage = notificationText;
    // Without compact stream the title line goes above the text unless it repeats the app name;
    // e.g. app "Messages", title "Alice", text "Hi" gives "Alice\nHi", while title "Messages"
    // leaves "Hi".
    if (!FeatureFlags.INSTANCE.get(context).isCompactStreamEnabled()) {
      if (!appName.equals(title)) {
        String titleLine = stringPlusNewlineIfNonempty(title);
        notificationMessage = titleLine + notificationText;
      }
    }

    // Mail notifications also show the subtitle above the content.
    if (BuiltInApp.MAIL.matches(notificationRecord)) {
      // This replaces the message built above; in non-compact mode the title is added even when it
      // equals the app name, e.g. title "Bob", subject "Lunch", text "Sure" gives
      // "Bob\nLunch\nSure".
      if (FeatureFlags.INSTANCE.get(context).isCompactStreamEnabled()) {
        String subjectLine = stringPlusNewlineIfNonempty(subtitle);
        notificationMessage = subjectLine + notificationText;
      } else {
        String titleLine = stringPlusNewlineIfNonempty(title);
        String subjectLine = stringPlusNewlineIfNonempty(subtitle);

        notificationMessage = titleLine + subjectLine + notificationText;
      }
    }

    // Strip invisible "Word Joiner" (U+2060) characters from Gmail notification text.
    if (notificationRecord.getAppId().equals("com.google.Gmail")) {
      // replace removes every occurrence, so the text can end up shorter than the original.
      notificationMessage = notificationMessage.replace("\u2060", "");
    }

    // The fingerprint identifies the record both as the builder's tag and in the delete broadcast.
    String notificationId = notificationRecord.getFingerprint();

    // Apply a reversed creation timestamp so that recent notifications are at the top.
    String createTimeInMillis =
        String.format("%016x", Long.MAX_VALUE - notificationRecord.getCreationTimeInMillis());
    // %016x pads to 16 hex digits, so string order equals numeric order; creation time 1000 gives
    // 7ffffffffffffc17 and 2000 gives 7ffffffffffff82f, so the later item sorts first.
    StreamItemDataImpl$Builder builder = new StreamItemDataImpl$Builder();
    builder.localPackageName = packageName.packageName;
    builder.originalPostTime = notificationRecord.getCreationTimeInMillis();
    builder.tag = notificationRecord.getFingerprint();
    // SMS and phone records are grouped per title, others per app id, both behind the "appId:"
    // prefix; an SMS from "Alice" groups as "<appId>:Alice", so each sender gets its own group.
    builder =
        builder
            .setPriority(2)
            .setGroupId(
                new StreamItemGroupId(
                    packageName.packageName,
                    (BuiltInApp.SMS.matches(notificationRecord)
                            || BuiltInApp.PHONE.matches(notificationRecord))
                        ? (getGroupKeyPrefix(notificationRecord) + notificationRecord.getTitle())
                        : (getGroupKeyPrefix(notificationRecord)
                            + notificationRecord.getAppId())))
            .setSortKey(createTimeInMillis);
    builder.appName = appName;

    // The broadcast is limited to this package and carries the fingerprint, which is how a
    // dismissal on the watch is tied back to the record.
    Intent intent =
        new Intent("com.google.android.clockwork.home.alt.NOTIFICATION_DELETED")
            .setPackage(packageName.packageName)
            .putExtra("notification_fingerprint", notificationId);
    // FLAG_CANCEL_CURRENT replaces any earlier intent under this code; the fresh request code
    // keeps intents of different records apart.
    builder.deleteIntent =
        PendingIntent.getBroadcast(
            pendingIntentFactory.context,
            requestCodeId.getAndIncrement(),
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT);
    builder.local = false;

    byte eventFlags = notificationRecord.getEventFlags();
    // Only bit 0 of the event flags is read here; when set, the item never interrupts.
    boolean lowFlagSet = (eventFlags & 1) != 0;
    boolean isRecent = (System.currentTimeMillis() - notificationRecord.getCreationTimeInMillis())
        < THRESHOLD_RECENT_NOTIFICATION_MILLIS;
    // Both conditions must hold: flags 0 and created 30 seconds ago interrupts, flags 1 or created
    // two minutes ago stays silent.
    if (!lowFlagSet && isRecent) {
      // Make item interruptive.
      Log.d(TAG, "Making item interruptive: " + notificationId);
      builder.vibrationPattern = StreamItemData.DEFAULT_VIBRATION_PATTERN;
      builder.interruptive = true;
      builder.matchesInterruptionFilter = true;
    }

    // The iOS app id is kept as the original package name.
    builder.originalPackageName = notificationRecord.getAppId();

    // Content text and title below go onto the builder's main page providers, which the reply and
    // icon steps below also use.
    ImageProviders imageProviders =
        builder.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0;
    imageProviders.notificationContentText = notificationMessage;

    // Compact mode shows the record's title as heading, since its body no longer carries a title
    // line; otherwise the app name is shown.
    imageProviders.title =
        FeatureFlags.INSTANCE.get(context).isCompactStreamEnabled() ? title : appName;

    IosNotificationCustomizer customizer = this.iosNotificationCustomizer;
    if (customizer != null) {
      ReplyToImessageFeature replyToImessageFeature = customizer.replyToImessageFeature;
      RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.logDebug(
          "SendMessageGuarder",
          String.format(
              "LocalEdition:%s, PhoneReply2iMessageStatus:%s, Reply2iMessageFlag:%s",
              replyToImessageFeature.featureManager.isLocalEditionDevice(),
              replyToImessageFeature.phoneReply2iMessageStatus.isSupported(),
              Reply2iMessage.enabled()));
      // Offer an iMessage reply action on SMS notifications when the phone supports it.
      if (!replyToImessageFeature.featureManager.isLocalEditionDevice()
          && !replyToImessageFeature.twinningModeStatusProvider.isTwinningMode()
          && replyToImessageFeature.phoneReply2iMessageStatus.isSupported()
          && Reply2iMessage.enabled()
          && BuiltInApp.SMS.matches(notificationRecord)) {
        ArrayList<NotificationCompat.MessagingStyle.Message> messages = new ArrayList<>();
        // The incoming text is attributed to the record title with timestamp 0, so messages are
        // not ordered by time.
        messages.add(
            new NotificationCompat.MessagingStyle.Message(
                notificationRecord.getNotificationText(), 0L, notificationRecord.getTitle()));
        // The tag is cast to Bundle, so any other tag type throws ClassCastException; a null tag
        // just skips the sent-reply entry.
        Bundle tag = (Bundle) notificationRecord.getTag();
        if (tag != null) {
          // Show the reply already sent from the watch.
          String reply = tag.getString("reply");
          messages.add(
              new NotificationCompat.MessagingStyle.Message(
                  reply, 0L, customizer.resources.getString(R.string.you)));
        }
        ImageProviders mainPage =
            builder.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0;
        // Reply actions go on the page returned by setMessages, while the forget action further
        // down goes on the main page.
        ImageProviders messagingPage =
            mainPage.setMessages(messages);
        messagingPage.displayName = notificationRecord.getDisplayName();
        messagingPage.messageImageProvider = new NullMessageImageProvider();

        // Request codes here come from the customizer's own counter, separate from requestCodeId
        // used for delete intents.
        int replyRequestCode = customizer.requestCodeGenerator.currentId.getAndIncrement();
        RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.logDebug(
            "r2iNotificationGen",
            String.format(
                Locale.getDefault(),
                "Notification{title:%s, subtitle:%s, content:%s, request_code:%d}",
                notificationRecord.getTitle(),
                notificationRecord.getSubtitle(),
                notificationRecord.getNotificationText(),
                replyRequestCode));
        Reply2iMessageNotificationCustomizer$PendingIntentFactory replyIntentFactory =
            customizer.pendingIntentFactory;
        // Addressed by explicit class name in the customizer's context, carrying the whole record
        // so the activity knows what it is replying to.
        Intent replyIntent =
            new Intent().setClassName(replyIntentFactory.context, SEND_MESSAGE_ACTIVITY)
                .putExtra("notification_record", notificationRecord);
        // FLAG_UPDATE_CURRENT keeps any existing intent under this code and refreshes its extras
        // with this record.
        PendingIntent replyPendingIntent =
            PendingIntent.getActivity(
                replyIntentFactory.context,
                replyRequestCode,
                replyIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // Text entered for the reply is returned under this result key.
        RemoteInput.Builder remoteInputBuilder = new RemoteInput.Builder("android.intent.extra.TEXT");
        remoteInputBuilder.setLabel(customizer.resources.getString(R.string.reply_action_title));
        RemoteInput remoteInput = remoteInputBuilder.build();
        NotificationCompat.Action.Builder replyActionBuilder =
            new NotificationCompat.Action.Builder(
                    R.drawable.ic_full_reply,
                    customizer.resources.getString(R.string.reply_action_title),
                    replyPendingIntent)
                .addRemoteInput(remoteInput);
        // Lets the system offer generated reply suggestions as well as free input.
        replyActionBuilder.setAllowGeneratedReplies(true);
        NotificationCompat.Action.WearableExtender replyExtender =
            new NotificationCompat.Action.WearableExtender();
        replyExtender.setHintDisplayActionInline(true);
        messagingPage.addAction(
            replyActionBuilder.extend(replyExtender).build());

        // Offer to forget a phone number that was picked for this contact earlier.
        String contactTitle = notificationRecord.getTitle();
        // The forget action appears only when a number was stored for this exact title string.
        if (customizer.disambigPhoneNumberManager.getPhoneNumber(contactTitle) != null) {
          int forgetRequestCode = customizer.requestCodeGenerator.currentId.getAndIncrement();
          Reply2iMessageNotificationCustomizer$PendingIntentFactory forgetIntentFactory =
              customizer.pendingIntentFactory;
          Intent forgetIntent =
              new Intent().setClassName(forgetIntentFactory.context, FORGET_NUMBER_ACTIVITY)
                  .putExtra("notification_record", notificationRecord);
          // FLAG_CANCEL_CURRENT drops any earlier intent under the same request code before this
          // one is made.
          PendingIntent forgetPendingIntent =
              PendingIntent.getActivity(
                  forgetIntentFactory.context,
                  forgetRequestCode,
                  forgetIntent,
                  PendingIntent.FLAG_CANCEL_CURRENT);
          NotificationCompat.Action.Builder forgetActionBuilder =
              new NotificationCompat.Action.Builder(
                  R.drawable.quantum_ic_delete_white_24,
                  customizer.resources.getString(
                      R.string.forget_action_title, notificationRecord.getTitle()),
                  forgetPendingIntent);
          NotificationCompat.Action.WearableExtender forgetExtender =
              new NotificationCompat.Action.WearableExtender();
          // Hints that tapping opens an activity on the watch, shown inline with the item.
          forgetExtender.setHintLaunchesActivity(true);
          forgetExtender.setHintDisplayActionInline(true);
          mainPage.addAction(
              forgetActionBuilder.extend(forgetExtender).build());
        }
      }
    }

    // A null id means the app is not built in and its icon must come from the cache or the loader.
    Integer appIconId = BuiltInApp.getAppIcon(notificationRecord);
    if (appIconId == null) {
      ImageProviders mainPage =
          builder.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0;
      // A loader other than NO_IMAGES that is already set is kept; only an empty page gets an
      // IosIconLoader.
      StreamItemImageLoader currentLoader =
          !StreamItemImageLoader.NO_IMAGES.equals(mainPage.streamItemImageLoader)
              ? mainPage.streamItemImageLoader
              : null;
      if (currentLoader == null) {
        // Load the icon of a third-party app, starting from the last cached copy.
        AppIconRegistry appIconRegistry = appIconProvider.appIconRegistry;
        String appId = notificationRecord.getAppId();
        ExecutorService executor = appIconProvider.executor;
        Bitmap fallbackIconBitmap = appIconProvider.fallbackIconBitmap;
        CalendarFilter.logDOrNotUser("AppIconRegistry", "Getting last cached icon for %s", appId);
        String cacheName = AppIconRegistry.cacheNameForBundleId(appId);
        Bitmap cachedIcon;
        // Without a cache name no file lookup happens and the loader starts with no cached bitmap.
        if (cacheName == null) {
          Log.e("AppIconRegistry", "No valid cache ID, not providing cached bitmap.");
          cachedIcon = null;
        } else {
          File cachedImageFile = AppIconRegistry.getCachedImageFile(appIconRegistry.context, cacheName);
          if (!cachedImageFile.exists()) {
            CalendarFilter.logDOrNotUser("AppIconRegistry", "No cached icon for %s", appId);
            cachedIcon = null;
          } else {
            cachedIcon = AppIconRegistry.getBitmapFromFile(cachedImageFile);
          }
        }
        // The loader gets the cached bitmap, which may be null, plus the fallback bitmap and
        // executor from appIconProvider.
        mainPage.streamItemImageLoader =
            new IosIconLoader(appId, appIconRegistry, executor, cachedIcon, fallbackIconBitmap);
      }
    } else {
      // Built-in apps get their brand color and a resource-backed icon, with no cache lookup.
      builder.color = context.getColor(BuiltInApp.getAppColor(notificationRecord));
      imageProviders.streamItemImageLoader =
          ImageProviders.newResourceBasedProvider(
              context.getResources(), 0, appIconId, false);
    }
    // Returned unbuilt, so the caller can still change fields before building.
    return builder;
  }

  /**
   * Returns line plus "\n" for text, or "" for null or empty, so "Alice" becomes "Alice\n" and
   * null adds nothing to a join.
   */
  private static String stringPlusNewlineIfNonempty(String line) {
    if (!TextUtils.isEmpty(line)) {
      line = line + "\n";
    } else {
      line = "";
    }
    return line;
  }

  /**
   * Gets the prefix for notification group keys: the app id followed by a colon.
   */
  private static String getGroupKeyPrefix(NotificationRecord notificationRecord) {
    return notificationRecord.getAppId() + ":";
  }
}
