/*
 * Builds the demo stream content for retail mode. It posts a chat item with a canned opening
 * message and two fixed reply choices. When the media controls activity flag is off, it also posts
 * a media item backed by a local MediaSession that it creates. initialize() must run before
 * generateData(): it starts the stream client wrapper, and on the flag-off path it creates the
 * session whose token postMediaItem reads. Every post is deferred through callWhenReady. Play and
 * pause on the session repost the media item under the same fixed id.
 */
package com.google.android.clockwork.home.module.retaildata;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.RemoteInput;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.apps.wearable.mutedapps.MutedAppsList;
import com.google.android.clockwork.common.flags.CommonFeatureFlags;
import com.google.android.clockwork.common.stream.StreamItemDataImpl;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision$Builder;
import com.google.android.clockwork.wcs.agenda.RetailBaseTimeProvider;
import com.google.android.clockwork.common.stream.imageproviders.ImageProviders;
import com.google.android.clockwork.stream.LocalMessageImageProvider;
import com.google.android.clockwork.stream.StreamClient;
import com.google.android.clockwork.stream.StreamClientWrapper;
import com.google.android.wearable.app.R;

import java.util.Collections;
import java.util.List;

import com.google.common.collect.Lists;

import com.google.android.clockwork.common.stream.StreamItemDataImpl$Builder;

public final class StreamDataGenerator implements RetailDataGenerator {
  /**
   * Read once in the constructor. When true, no local media session is created and only the chat
   * item is ever posted.
   */
  private final boolean isMediaControlsActivityEnabled;
  public final Context context;
  private final StreamClientWrapper streamClientWrapper;
  /**
   * Its mediaSession field stays null when the flag is on. postMediaItem and
   * updateMediaSessionState are reached only on the flag-off path, where initialize() sets it.
   */
  public final MediaSessionGenerator mediaSessionGenerator;

  public StreamDataGenerator(Context context) {
    this.context = context;
    this.isMediaControlsActivityEnabled = CommonFeatureFlags.INSTANCE.get(context)
        .isMediaControlsActivityEnabled();
    this.streamClientWrapper = new StreamClientWrapper(this.context);
    this.mediaSessionGenerator = new MediaSessionGenerator(context);
  }

  @Override
  public final void initialize() {
    // Started first so the wrapper can later hand a client to the callWhenReady posts in
    // generateData and in the play/pause callbacks.
    streamClientWrapper.init();

    if (!isMediaControlsActivityEnabled) {
      // Must exist before generateData runs, because postMediaItem reads the session token
      // straight from this field and does not check for null.
      mediaSessionGenerator.mediaSession =
          new MediaSession(mediaSessionGenerator.context, "media_control_receiver_session");

      // metadata for the media item
      mediaSessionGenerator.mediaSession.setMetadata(
          new MediaMetadata.Builder()
              .putString(
                  MediaMetadata.METADATA_KEY_ARTIST,
                  mediaSessionGenerator.context.getString(R.string.w2_retail_music_artist))
              .putString(
                  MediaMetadata.METADATA_KEY_TITLE,
                  mediaSessionGenerator.context.getString(R.string.w2_retail_music_title))
              .putBitmap(
                  MediaMetadata.METADATA_KEY_ART,
                  BitmapFactory.decodeResource(
                      mediaSessionGenerator.context.getResources(),
                      R.drawable.retail_music_artwork))
              .build());

      // initial playback state
      mediaSessionGenerator.mediaSession.setPlaybackState(
          new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 0).build());

      // Play and pause from the media controls each store the matching state and then repost the
      // media item, so the stream item is rebuilt after every change.
      MediaSession.Callback callback =
          new MediaSession.Callback() {
            @Override
            public final void onPlay() {
              updateMediaSessionState(PlaybackState.STATE_PLAYING);
            }

            @Override
            public final void onPause() {
              updateMediaSessionState(PlaybackState.STATE_PAUSED);
            }
          };

      // set callback for Media Session play/pause controls
      mediaSessionGenerator.mediaSession.setCallback(callback);
    }

    // disable muting
    MutedAppsList.getInstance(context).mutingDisabled = true;
  }

  @Override
  public final void destroy() {
    // The session exists only when initialize() created it. The field keeps the released session,
    // so a post still waiting for the stream client reads a token rather than null.
    if (mediaSessionGenerator.mediaSession != null) {
      mediaSessionGenerator.mediaSession.release();
    }
  }

  @Override
  public final void generateData() {
    // With the flag on, only the chat item is posted. Otherwise both items are posted in one ready
    // callback, chat first. Both calls pass an empty list, so the conversation holds only the
    // canned opening message.
    if (isMediaControlsActivityEnabled) {
      streamClientWrapper.callWhenReady(
          client -> StreamDataGenerator.postHangoutsItem(client, context, Collections.emptyList()));
    } else {
      streamClientWrapper.callWhenReady(
          client -> {
            StreamDataGenerator.postHangoutsItem(client, context, Collections.emptyList());
            StreamDataGenerator.postMediaItem(client, context, mediaSessionGenerator);
          });
    }
  }

  /**
   * Builds the chat item and posts it under the identity from getChatItemId: tag "retail", id 1.
   * Extra messages from the caller follow the opening message, whose timestamp comes from
   * RetailBaseTimeProvider.
   */
  public static void postHangoutsItem(
      StreamClient client,
      Context context,
      List<NotificationCompat.MessagingStyle.Message> messageList) {
    StreamItemIdAndRevision chatItemId = getChatItemId(context);
    StreamItemDataImpl$Builder streambuilder = new StreamItemDataImpl$Builder();
    streambuilder.localPackageName = chatItemId.packageName;
    streambuilder.tag = chatItemId.tag;
    streambuilder.color = context.getColor(R.color.w2_retail_hangouts_color);
    streambuilder.appName = context.getString(R.string.w2_retail_hangout_app_name);

    // The reply action offers these two fixed choices under the key "retail_hangout".
    RemoteInput remoteInput =
        new RemoteInput.Builder("retail_hangout")
            .setLabel(context.getString(R.string.reply))
            .setChoices(
                new String[]{
                    context.getString(R.string.w2_retail_hangout_response_1),
                    context.getString(R.string.w2_retail_hangout_response_2)
                })
            .build();

    // Named by its component: the chat service's class here is a later generation.
    Intent replyIntent = new Intent().setClassName(context,
        "com.google.android.clockwork.home.module.retaildata.RetailChatService");
    // The chat item's identity rides along with the reply, so the service that receives it can
    // address this same stream item.
    replyIntent.putExtra("retail_hangout_id", chatItemId);
    PendingIntent replyPendingIntent = PendingIntent.getService(context, 0, replyIntent, 0);

    // The caller's list is copied first, so inserting the opening message at index 0 leaves that
    // list unchanged. Given two messages, the item shows three, with the canned one first.
    List<NotificationCompat.MessagingStyle.Message> messages =
        Lists.newArrayList(messageList);
    messages.add(
        0,
        new NotificationCompat.MessagingStyle.Message(
            context.getString(R.string.w2_retail_hangout_text),
            ((Long) RetailBaseTimeProvider.INSTANCE.get(context)).longValue(),
            context.getString(R.string.w2_retail_hangout_name_short)));

    ImageProviders mainPage = streambuilder.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0;
    // Sort key "1" mirrors this item's id 1, as the media item pairs "3" with id 3.
    mainPage.sortKey = "1";
    mainPage.conversationTitle = context.getString(R.string.w2_retail_hangout_name);
    mainPage.title = context.getString(R.string.w2_retail_hangout_name);
    // setMessages returns the builder that the rest of this chain configures.
    ImageProviders builder = mainPage.setMessages(messages);
    builder.displayName = context.getString(R.string.w2_retail_hangout_display_name);
    builder.messageImageProvider = new LocalMessageImageProvider();

    // addAction returns the builder, whose image loader is then set to the contact picture plus
    // the small white chat icon.
    builder.addAction(
            new NotificationCompat.Action.Builder(
                    R.drawable.ic_full_reply, context.getString(R.string.reply), replyPendingIntent)
                .addRemoteInput(remoteInput)
                .build())
        .streamItemImageLoader =
            ImageProviders.newResourceBasedProvider(
                context, R.drawable.retail_hangout_contact, R.drawable.ic_rm_chat_small_white);

    // The id and the null notification key both come from getChatItemId.
    client.post(streambuilder.buildWithChangeLog(null), chatItemId.id, chatItemId.notifKey);
  }

  /**
   * Builds a media-style item that cannot be dismissed and posts it under id 3. It needs
   * mediaSessionGenerator.mediaSession to be non-null, which means initialize() ran with the flag
   * off. It runs at the first post and again after each play or pause.
   */
  public static void postMediaItem(
      StreamClient client, Context context, MediaSessionGenerator mediaSessionGenerator) {
    StreamItemIdAndRevision mediaItemId = getMediaItemId(context);
    StreamItemDataImpl$Builder builder = new StreamItemDataImpl$Builder();
    builder.localPackageName = mediaItemId.packageName;
    builder.tag = mediaItemId.tag;
    builder.mediaStyle = true;
    builder.dismissable = false;

    ImageProviders mainBuilder = builder.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0;
    mainBuilder.sortKey = "3";
    mainBuilder.mediaNotification = true;

    // Cannot set the token till the mediaSession is initialized. So explicitly retrieve the token
    // from the initialized mediaSession.
    MediaSession.Token token = mediaSessionGenerator.mediaSession.getSessionToken();

    // The stream item field takes the support-library token type, so the framework token is
    // wrapped here.
    mainBuilder.mediaSessionToken = MediaSessionCompat.Token.fromToken(token);
    mainBuilder.streamItemImageLoader =
        ImageProviders.newResourceBasedProvider(context, 0, R.drawable.ic_rm_music);

    client.post(
        builder.buildWithChangeLog(null), mediaItemId.id, mediaItemId.notifKey);
  }

  /**
   * Each new state is stored with position 0 and speed 0. For example, onPause passes
   * STATE_PAUSED, the session then reports paused, and the media item is reposted once a client is
   * ready.
   */
  final void updateMediaSessionState(int playbackState) {
    MediaSessionGenerator localMediaSessionGenerator = mediaSessionGenerator;
    PlaybackState playbackStateObj =
        new PlaybackState.Builder().setState(playbackState, 0, 0).build();
    localMediaSessionGenerator.mediaSession.setPlaybackState(playbackStateObj);
    streamClientWrapper.callWhenReady(
        client -> StreamDataGenerator.postMediaItem(client, context, mediaSessionGenerator));
  }

  /**
   * Builds the media item's identity: context package name, tag "retail", id 3 and no notification
   * key. Each call builds a new instance with the same values.
   */
  public static StreamItemIdAndRevision getMediaItemId(Context context) {
    StreamItemIdAndRevision$Builder builder =
        StreamItemIdAndRevision.newBuilder().setPackageName(context.getPackageName());
    builder.tag = "retail";
    builder.id = 3;
    builder.notifKey = null;
    return builder.build();
  }

  /**
   * Same shape as getMediaItemId with id 1. The two items share package and tag and differ only by
   * id.
   */
  public static StreamItemIdAndRevision getChatItemId(Context context) {
    StreamItemIdAndRevision$Builder builder =
        StreamItemIdAndRevision.newBuilder().setPackageName(context.getPackageName());
    builder.tag = "retail";
    builder.id = 1;
    builder.notifKey = null;
    return builder.build();
  }
}
