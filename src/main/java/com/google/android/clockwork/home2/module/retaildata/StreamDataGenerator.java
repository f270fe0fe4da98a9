/*
 * Builds the demo content that retail mode shows in the stream: a chat card with canned reply
 * choices and a media card tied to a local media session that claims a song is playing. initialize
 * starts the stream client wrapper, creates the session inside the shared MediaSessionGenerator,
 * and wires its play and pause callbacks to repost the media card. generateData then posts both
 * cards, and the session callbacks later repost the media card, each through callWhenReady.
 * Because postMediaItem reads the session token, initialize must run before any posting callback
 * executes; destroy releases the session.
 */
package com.google.android.clockwork.home2.module.retaildata;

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
import com.google.android.clockwork.common.stream.StreamItemDataImpl;
import com.google.android.clockwork.common.stream.StreamItemDataImpl$Builder;
import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.common.stream.StreamItemPageImpl;
import com.google.android.clockwork.stream.ImageProviders;
import com.google.android.clockwork.stream.LocalMessageImageProvider;
import com.google.android.clockwork.stream.StreamClient;
import com.google.android.clockwork.stream.StreamClientWrapper;
import com.google.android.clockwork.stream.StreamClientWrapper$Callback;
import com.google.android.wearable.app.R;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

/** Generate retail mode data surfaced in the stream. */
public final class StreamDataGenerator implements RetailDataGenerator {
    /**
     * Shared by all posting paths; the posting callbacks read mContext through the outer instance
     * instead of capturing the constructor argument.
     */
    public final Context mContext;
    public final StreamClientWrapper mStreamClientWrapper;
    /**
     * Only a holder here: this class creates the session and stores it in the generator's
     * mMediaSession field, which postMediaItem later reads for its token.
     */
    public final MediaSessionGenerator mMediaSessionGenerator;

    public StreamDataGenerator(Context context) {
        mContext = context;
        mStreamClientWrapper = new StreamClientWrapper(mContext);
        mMediaSessionGenerator = new MediaSessionGenerator(context);
    }

    @Override
    public void initialize() {
        // Every post in this class goes through this wrapper's callWhenReady, so initializing it
        // here is what lets the deferred callbacks from generateData and the session callbacks
        // receive a StreamClient.
        mStreamClientWrapper.init();

        // Set up a fake media session that reports a song as playing.
        mMediaSessionGenerator.mMediaSession = new MediaSession(mMediaSessionGenerator.mContext,
                "media_control_receiver_session");
        // Artist, title and artwork all come from app resources, so the media card shows fixed,
        // localized demo content.
        mMediaSessionGenerator.mMediaSession.setMetadata(new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_ARTIST,
                        mMediaSessionGenerator.mContext.getString(R.string.w2_retail_music_artist))
                .putString(MediaMetadata.METADATA_KEY_TITLE,
                        mMediaSessionGenerator.mContext.getString(R.string.w2_retail_music_title))
                .putBitmap(MediaMetadata.METADATA_KEY_ART,
                        BitmapFactory.decodeResource(mMediaSessionGenerator.mContext.getResources(),
                                R.drawable.retail_music_artwork))
                .build());
        // State 3 is PlaybackState.STATE_PLAYING; position 0 with playback speed 0 keeps the
        // reported position from advancing.
        mMediaSessionGenerator.mMediaSession.setPlaybackState(
                new PlaybackState.Builder().setState(3, 0, 0).build());

        // Each callback flips between STATE_PAUSED (2) and STATE_PLAYING (3), resetting position
        // and speed to 0, then reposts the media card so the stream picks up the new state.
        mMediaSessionGenerator.mMediaSession.setCallback(
                new MediaSession.Callback() {
                    @Override
                    public final void onPause() {
                        StreamDataGenerator streamDataGenerator = StreamDataGenerator.this;
                        MediaSessionGenerator mediaSessionGenerator =
                                streamDataGenerator.mMediaSessionGenerator;
                        PlaybackState state = new PlaybackState.Builder().setState(2, 0, 0).build();
                        mediaSessionGenerator.mMediaSession.setPlaybackState(state);
                        // The repost uses getMediaItemId again, so it carries the same id and
                        // notification key as the card first posted by generateData.
                        streamDataGenerator.mStreamClientWrapper.callWhenReady(
                                new StreamClientWrapper$Callback() {
                                    @Override
                                    public final void execute(StreamClient streamClient) {
                                        StreamDataGenerator.postMediaItem(
                                                streamClient,
                                                StreamDataGenerator.this.mContext,
                                                StreamDataGenerator.this.mMediaSessionGenerator
                                        );
                                    }
                                });
                    }

                    @Override
                    public final void onPlay() {
                        StreamDataGenerator streamDataGenerator = StreamDataGenerator.this;
                        MediaSessionGenerator mediaSessionGenerator =
                                streamDataGenerator.mMediaSessionGenerator;
                        PlaybackState state = new PlaybackState.Builder().setState(3, 0, 0).build();
                        mediaSessionGenerator.mMediaSession.setPlaybackState(state);
                        streamDataGenerator.mStreamClientWrapper.callWhenReady(
                                new StreamClientWrapper$Callback() {
                                    @Override
                                    public final void execute(StreamClient streamClient) {
                                        StreamDataGenerator.postMediaItem(
                                                streamClient,
                                                StreamDataGenerator.this.mContext,
                                                StreamDataGenerator.this.mMediaSessionGenerator
                                        );
                                    }
                                });
                    }
                }
        );
        // Applied to the singleton for this context, so it affects every caller of
        // MutedAppsList.getInstance, and nothing in this class sets it back to false.
        MutedAppsList.getInstance(mContext).mMutingDisabled = true;
    }

    @Override
    public void destroy() {
        // Releases the demo session and its callback. The field keeps the released session, so a
        // post still waiting for the stream client reads a token rather than null.
        if (mMediaSessionGenerator.mMediaSession != null) {
            mMediaSessionGenerator.mMediaSession.release();
        }
    }

    @Override
    public void generateData() {
        // Both cards are posted from one callback, chat first and media second, once the wrapper
        // hands over a client.
        mStreamClientWrapper.callWhenReady(new StreamClientWrapper$Callback() {
            @Override
            public final void execute(StreamClient streamClient) {
                // The empty list means the chat card ends up with exactly one message, the canned
                // one postHangoutsItem inserts.
                StreamDataGenerator.postHangoutsItem(
                        streamClient,
                        StreamDataGenerator.this.mContext,
                        Collections.<NotificationCompat.MessagingStyle.Message>emptyList()
                );
                // Reads mMediaSession's token, so this throws if initialize has not set the
                // session yet.
                StreamDataGenerator.postMediaItem(
                        streamClient,
                        StreamDataGenerator.this.mContext,
                        StreamDataGenerator.this.mMediaSessionGenerator
                );
            }
        });
    }

    /**
     * Posts the chat card: the caller's messages follow one canned incoming message, with a reply
     * action that carries a two-choice RemoteInput and targets RetailChatService.
     */
    public static void postHangoutsItem(StreamClient client, Context context,
            List<NotificationCompat.MessagingStyle.Message> list) {
        // The same id is used for the post and as the intent extra, so the service receives the
        // identity of the card it was launched from.
        final StreamItemId chatItemId = getChatItemId(context);
        StreamItemDataImpl$Builder builder = new StreamItemDataImpl$Builder();
        builder.localPackageName = chatItemId.packageName;
        builder.tag = chatItemId.tag;
        builder.color = context.getColor(R.color.w2_retail_hangouts_color);
        builder.appName = context.getString(R.string.w2_retail_hangout_app_name);
        // Reply text or a chosen canned response is returned under the result key
        // "retail_hangout".
        RemoteInput build =
                new RemoteInput.Builder("retail_hangout")
                        .setLabel(context.getString(R.string.reply))
                        .setChoices(
                                new String[]{context.getString(R.string.w2_retail_hangout_response_1),
                                        context.getString(R.string.w2_retail_hangout_response_2)}
                        )
                        .build();
        Intent intent = new Intent(context, RetailChatService.class);
        intent.putExtra("retail_hangout_id", chatItemId);
        // Request code 0 and flags 0 with an intent that is the same on every call, so repeated
        // posts resolve to a matching PendingIntent rather than distinct ones.
        PendingIntent service = PendingIntent.getService(context, 0, intent, 0);
        // Copying first keeps the caller's list untouched; add(0, …) then puts the canned message
        // ahead of all caller messages, e.g. two passed messages yield three with the canned one
        // first.
        List<NotificationCompat.MessagingStyle.Message> newArrayList = Lists.newArrayList(list);
        newArrayList.add(0, new NotificationCompat.MessagingStyle.Message(
                context.getString(R.string.w2_retail_hangout_text),
                RetailBaseTimeProvider.INSTANCE.get(context).longValue(),
                context.getString(R.string.w2_retail_hangout_name_short)));
        StreamItemPageImpl.Builder mainPageBuilder = builder.mMainPageBuilder;
        // Sort key "1" here against "3" on the media card matches the numbers in their item ids.
        mainPageBuilder.mSortKey = "1";
        mainPageBuilder.mConversationTitle = context.getString(R.string.w2_retail_hangout_name);
        mainPageBuilder.mTitle = context.getString(R.string.w2_retail_hangout_name);
        mainPageBuilder.mMessages = newArrayList;
        mainPageBuilder.mDisplayName = context.getString(R.string.w2_retail_hangout_display_name);
        mainPageBuilder.mMessageImageProvider = new LocalMessageImageProvider();
        // The reply action uses the PendingIntent built above; the image provider pairs the
        // contact drawable with a small chat icon.
        mainPageBuilder.addAction(
                new NotificationCompat.Action.Builder(R.drawable.ic_full_reply,
                        context.getString(R.string.reply),
                        service
                ).addRemoteInput(build).build()
        ).mStreamItemImageProvider =
                ImageProviders.newResourceBasedProvider$51662RJ4E9NMIP1FCDNMST35DPQ2UGRFDPQ6AU3K7D4KIIA9B8KKOORFDKNMERRFCTM6ABR1DPI74RR9CGNM6R3FCDLNERRIDCNM6RRDDLNMSBRJEHP6AOBD5T9N8SJ5C5MKIT35DL4MQOB7CL874RRMD5I6ASHR0(
                        context,
                        R.drawable.retail_hangout_contact, R.drawable.ic_rm_chat_small_white,
                        true
                );
        client.post(builder.build(), chatItemId.id, chatItemId.notifKey);
    }

    /**
     * Posts a non-dismissable media-style card whose controls are bound to the session token of
     * mediaSessionGenerator.mMediaSession.
     */
    public static void postMediaItem(StreamClient client, Context context,
            MediaSessionGenerator mediaSessionGenerator) {
        StreamItemId mediaItemId = getMediaItemId(context);
        StreamItemDataImpl$Builder builder = new StreamItemDataImpl$Builder();
        builder.localPackageName = mediaItemId.packageName;
        builder.tag = mediaItemId.tag;
        builder.mediaStyle = true;
        builder.dismissable = false;
        StreamItemPageImpl.Builder mainPageBuilder = builder.mMainPageBuilder;
        mainPageBuilder.mSortKey = "3";
        mainPageBuilder.mMediaNotification = true;
        // Converts the framework session token to the support-library token type the page builder
        // stores.
        mainPageBuilder.mMediaSessionToken =
                MediaSessionCompat.Token.fromToken(mediaSessionGenerator.mMediaSession
                        .getSessionToken());
        // Resource id 0 is not a valid resource, passed where the chat card gives its contact
        // drawable; only the music icon is a real drawable here.
        mainPageBuilder.mStreamItemImageProvider =
                ImageProviders.newResourceBasedProvider$51662RJ4E9NMIP1FCDNMST35DPQ2UGRFDPQ6AU3K7D4KIIA9B8KKOORFDKNMERRFCTM6ABR1DPI74RR9CGNM6R3FCDLNERRIDCNM6RRDDLNMSBRJEHP6AOBD5T9N8SJ5C5MKIT35DL4MQOB7CL874RRMD5I6ASHR0(
                        context,
                        0, R.drawable.ic_rm_music, true
                );
        // Reposting builds a fresh builder each time; only the id and key stay constant across
        // calls.
        client.post(builder.build(), mediaItemId.id, mediaItemId.notifKey);
    }

    /**
     * Both ids share the package name and the "retail" tag and differ only in the number, 3 here
     * and 1 for chat; each call builds a new object with the same values.
     */
    public static StreamItemId getMediaItemId(Context context) {
        return new StreamItemId(context.getPackageName(), "retail", 3, null);
    }

    public static StreamItemId getChatItemId(Context context) {
        return new StreamItemId(context.getPackageName(), "retail", 1, null);
    }
}
