/*
 * Builds a stream card with artist and song text, previous and next buttons, and a play/pause
 * inline action that control the media session named by the current stream item. The constructor
 * wires the pieces together: the MediaCardController gets an UpdateCallback pointing back to this
 * card, and the icon controller gets the same MediaCardController. onStreamItemChanged binds that
 * controller to the item's session token. From then on the controller's callback pushes each
 * session change into the card's views and album-art icon. recycle detaches the session callback
 * so a reused card stops receiving updates from its old session.
 */
package com.google.android.clockwork.home.module.stream.cards;

import com.google.android.clockwork.home.view.ViewUtils;

import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.support.v4.app.NotificationCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.android.clockwork.home.application.RadioSwitcherOffBodyRegistrant;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.module.stream.icons.StreamCardIconController;
import com.google.android.clockwork.home.stream.ActivityStarter;
import com.google.android.clockwork.home.streamitemutil.MediaUtil;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.DrawUtil;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.home.view.ambient.AmbientableImageButton;
import com.google.android.clockwork.home.view.ambient.AmbientableTextView;
import com.google.android.clockwork.stream.StreamDismisser;
import com.google.android.wearable.app.R;
import com.google.common.logging.Cw$CwStreamletLog$CwCardType;

/**
 * Stream card that can be used to control playback of media players running on the watch.
 */
public final class MediaCard extends StreamCard {
    private final Context context;
    private final AmbientableTextView artistTextView;
    private final AmbientableTextView songTextView;
    /**
     * Public so MediaCardController.updateContents can show or hide each button according to what
     * the bound session supports.
     */
    public final AmbientableImageButton prevTrack;
    public final AmbientableImageButton nextTrack;

    /**
     * Shared with the icon controller; it owns the current MediaController and token, which this
     * card reads and replaces.
     */
    public final MediaCardController mediaCardController;
    /**
     * Assigned in createIcon rather than here, and public so MediaCardController can refresh the
     * album art.
     */
    public MediaIconController mediaIconController;

    MediaCard(
            Context context,
            ViewGroup parent,
            SwipeThresholdSuppressor swipeThresholdSuppressor,
            StreamDismisser streamDismisser,
            LaunchTransition launchTransition,
            ActivityStarter activityStarter,
            HomeVisitsLogger visitsLogger,
            MediaCardController mediaCardController) {
        super(context, parent, R.layout.w2_stream_media_card_contents,
                swipeThresholdSuppressor, streamDismisser, launchTransition, activityStarter,
                visitsLogger);

        this.context = context;
        this.mediaCardController = mediaCardController;
        // Gives the controller a way back to this card; until this is set, updateContents returns
        // without touching any view.
        this.mediaCardController.updateCallback = new MediaCardController.UpdateCallback(this);
        // Expects mediaIconController to have been assigned by createIcon before this line runs;
        // if it were still null this line would throw.
        this.mediaIconController.mediaCardController = mediaCardController;

        ViewGroup contentLayout =
                (ViewGroup) container.findViewById(R.id.contents);
        // Adds the text and button layout inside the card's contents area; the view lookups below
        // depend on this inflation having happened first.
        LayoutInflater.from(context).inflate(R.layout.w2_stream_media_card_controls, contentLayout);

        artistTextView = (AmbientableTextView) container.findViewById(R.id.artist);
        songTextView = (AmbientableTextView) container.findViewById(R.id.song);

        // Move the text away from the top and bottom by the obstruction height.
        int textPadding =
                RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.getObstructionHeight(context);
        // Only the artist's bottom padding and the song's top padding grow, so an obstruction
        // height of 20 adds 20 px below the artist line and 20 px above the song line, while the
        // other sides keep their layout values.
        artistTextView.setPadding(
                artistTextView.getPaddingLeft(),
                artistTextView.getPaddingTop(),
                artistTextView.getPaddingRight(),
                artistTextView.getPaddingBottom() + textPadding);
        songTextView.setPadding(
                songTextView.getPaddingLeft(),
                songTextView.getPaddingTop() + textPadding,
                songTextView.getPaddingRight(),
                songTextView.getPaddingBottom());

        prevTrack = (AmbientableImageButton) container.findViewById(R.id.prev_track);
        nextTrack = (AmbientableImageButton) container.findViewById(R.id.next_track);

        // Both buttons read the controller at click time, so they act on whatever session is bound
        // then and do nothing while none is bound.
        prevTrack.setOnClickListener(
                (View v) -> {
                    MediaController controller = mediaCardController.mediaController;
                    if (controller != null) {
                        controller.getTransportControls().skipToPrevious();
                    }
                });
        nextTrack.setOnClickListener(
                (View v) -> {
                    MediaController controller = mediaCardController.mediaController;
                    if (controller != null) {
                        controller.getTransportControls().skipToNext();
                    }
                });
    }

    @Override
    protected final StreamCardIconController createIcon(Context context, ViewStub iconViewStub) {
        mediaIconController = new MediaIconController(context, iconViewStub);
        return mediaIconController;
    }

    @Override
    protected final void onStreamItemChanged() {
        StreamletLogFactory mainPage =
                streamItem.data.getMainPage();
        // Shows the notification's title and text first; once a session is bound, updateContents
        // overwrites them with text from the media metadata.
        setText(mainPage.title, mainPage.notificationContentText);

        MediaSessionCompat.Token sessionToken = mainPage.mediaSessionToken;
        // Without a session token there is nothing to skip through, so both buttons are hidden.
        if (sessionToken == null) {
            prevTrack.setVisibility(View.GONE);
            nextTrack.setVisibility(View.GONE);
        } else {
            MediaSession.Token token = (MediaSession.Token) sessionToken.getToken();
            // The controller is rebuilt only when none exists or the token has changed; an update
            // for the same session keeps the existing controller and its registered callback.
            if (mediaCardController.mediaController == null
                    || !token.equals(mediaCardController.token)) {
                // Detaches the callback from the previous session so its events no longer rewrite
                // this card.
                if (mediaCardController.mediaController != null) {
                    mediaCardController.mediaController.unregisterCallback(
                            mediaCardController.mediaControllerCallback);
                }

                mediaCardController.token = token;
                mediaCardController.mediaController =
                        new MediaController(mediaCardController.context, mediaCardController.token);
                // Refreshes the text, buttons and icon from the new session at once instead of
                // waiting for its first callback; the callback is registered only after this.
                mediaCardController.updateContents();

                mediaCardController.mediaController.registerCallback(
                        mediaCardController.mediaControllerCallback);
            }
        }
    }

    @Override
    protected final NotificationCompat.Action getInlineAction() {
        NotificationCompat.Action action = null;

        // When MediaUtil reports no play/pause support for the controller, action stays null and
        // the base class's inline action is used instead.
        if (((MediaUtil) MediaUtil.INSTANCE.get(mediaCardController.context))
                .hasPlayPause(mediaCardController.mediaController)) {
            // Records this app's own package as the owner of the icon resource id chosen below.
            inlineActionIconPackageName = context.getPackageName();
            int iconId;
            String actionLabel;
            // A playing session is offered the pause icon and label; any other session gets the
            // play icon and label.
            if (((MediaUtil) MediaUtil.INSTANCE.get(mediaCardController.context)).isPlaying(mediaCardController.mediaController)) {
                iconId = R.drawable.ic_stream_media_pause;
                actionLabel = context.getString(R.string.av_pause);
            } else {
                iconId = R.drawable.ic_stream_media_play;
                actionLabel = context.getString(R.string.av_play);
            }
            // The action carries no PendingIntent; presses are handled by launchInlineAction,
            // which talks to the session directly.
            action = new NotificationCompat.Action.Builder(
                    iconId, actionLabel, null).build();
        }

        return (action == null) ? super.getInlineAction() : action;
    }

    @Override
    public final void setAmbientMode(boolean inAmbientMode, boolean animate) {
        super.setAmbientMode(inAmbientMode, animate);
        if (inAmbientMode) {
            artistTextView.enterAmbientMode(animate);
            songTextView.enterAmbientMode(animate);

            prevTrack.enterAmbientMode(animate);
            nextTrack.enterAmbientMode(animate);
        } else {
            artistTextView.exitAmbientMode();
            songTextView.exitAmbientMode();

            prevTrack.exitAmbientMode();
            nextTrack.exitAmbientMode();
        }
    }

    /**
     * Called with the notification text from onStreamItemChanged, and with text derived from the
     * metadata by MediaCardController.updateContents.
     */
    void setText(CharSequence artist, CharSequence song) {
        ViewUtils.setAndShowOrHideTextView(artistTextView, artist);
        ViewUtils.setAndShowOrHideTextView(songTextView, song);
    }

    @Override
    protected final void applyContentsAlpha(float alpha) {
        // Only the two text views fade; the skip buttons keep their alpha.
        DrawUtil.setAcceleratedAlpha(artistTextView, alpha);
        DrawUtil.setAcceleratedAlpha(songTextView, alpha);
    }

    @Override
    protected final void launchInlineAction(View v, int visibleX, int visibleY) {
        MediaController controller = mediaCardController.mediaController;
        if (controller != null) {
            // The play/pause toggle needs a playback state; without a controller or a state, the
            // press falls through to the base class.
            PlaybackState state = controller.getPlaybackState();
            if (state != null) {
                int playbackState = state.getState();
                // Only STATE_PLAYING leads to pause; any other state, such as paused, stopped or
                // buffering, sends play.
                if (playbackState == PlaybackState.STATE_PLAYING) {
                    mediaCardController.mediaController.getTransportControls().pause();
                } else {
                    mediaCardController.mediaController.getTransportControls().play();
                }
                return;
            }
        }
        super.launchInlineAction(v, visibleX, visibleY);
    }

    @Override
    public final void recycle() {
        super.recycle();
        // Unregisters before dropping the controller so the old session cannot update a card that
        // is being reused.
        if (mediaCardController.mediaController != null) {
            mediaCardController.mediaController.unregisterCallback(
                    mediaCardController.mediaControllerCallback);
        }
        // The token is kept, but because mediaController is now null, the next onStreamItemChanged
        // rebuilds the controller even for the same token.
        mediaCardController.mediaController = null;
    }

    @Override
    protected final Cw$CwStreamletLog$CwCardType getCardTypeForLogging() {
        return Cw$CwStreamletLog$CwCardType.CW_MEDIA_CARD;
    }
}
