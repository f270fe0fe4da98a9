/*
 * Shows a media notification as a card with artist and song text, previous and next buttons, round
 * art from MediaIconController and a play/pause inline action. The card shares state with its
 * MediaCardController, which holds the current MediaController, the session token and a callback.
 * Through mUpdateCallback, that callback calls this card's updateContents on every session change.
 * onStreamItemChanged swaps the MediaController when the item's session token changes, and recycle
 * unregisters and drops it so that the next bind builds a new one.
 */
package com.google.android.clockwork.home2.module.stream;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaDescription;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemPage;
import com.google.android.clockwork.home.streamitemutil.MediaUtil;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.DrawUtil;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.home.view.ViewUtils;
import com.google.android.clockwork.home.view.ambient.AmbientableImageButton;
import com.google.android.clockwork.home.view.ambient.AmbientableTextView;
import com.google.android.clockwork.home2.module.stream.icons.StreamCardIconController;
import com.google.android.clockwork.stream.StreamDismisser;
import com.google.android.wearable.app.R;

/** Media card. */
public final class MediaCard extends StreamCard {

  private final AmbientableTextView mArtistTextView;
  private final AmbientableTextView mSongTextView;
  private final AmbientableImageButton mPrevTrack;
  private final AmbientableImageButton mNextTrack;
  private MediaIconController mMediaIconController;
  private final MediaCardController mMediaCardController;
  private final Context mContext;

  public MediaCard(
      Context context,
      ViewGroup cardRoot,
      SwipeThresholdSuppressor swipeThresholdSuppressor,
      StreamDismisser streamDismisser,
      LaunchTransition launchTransition,
      ActivityStarter activityStarter,
      CwEventLogger cwEventLogger,
      MediaCardController mediaCardController) {
    super(
        context,
        cardRoot,
        R.layout.w2_stream_media_card_contents,
        swipeThresholdSuppressor,
        streamDismisser,
        launchTransition,
        activityStarter,
        cwEventLogger);

    mContext = context;
    mMediaCardController = mediaCardController;
    // Routes every session callback the controller receives to this card's updateContents. The
    // controller has no other way to reach the card.
    mMediaCardController.mUpdateCallback = () -> updateContents();
    // The controls layout is inflated into the contents view before the lookups below, so views it
    // adds can be found in mContainer.
    LayoutInflater.from(context)
        .inflate(
            R.layout.w2_stream_media_card_controls,
            (ViewGroup) mContainer.findViewById(R.id.contents));

    mArtistTextView = (AmbientableTextView) mContainer.findViewById(R.id.artist);
    mSongTextView = (AmbientableTextView) mContainer.findViewById(R.id.song);
    mPrevTrack = (AmbientableImageButton) mContainer.findViewById(R.id.prev_track);
    mNextTrack = (AmbientableImageButton) mContainer.findViewById(R.id.next_track);
    // Both buttons read the controller at click time. They act on whichever session is bound then
    // and do nothing while none is bound.
    mPrevTrack.setOnClickListener(
        (v) -> {
          if (mMediaCardController.mMediaController != null) {
            mMediaCardController.mMediaController.getTransportControls().skipToPrevious();
          }
        });
    mNextTrack.setOnClickListener(
        (v) -> {
          if (mMediaCardController.mMediaController != null) {
            mMediaCardController.mMediaController.getTransportControls().skipToNext();
          }
        });
  }

  /** Refreshes text, buttons and art from the current media session. */
  private void updateContents() {
    // With no MediaController, metadata stays null and the text lines keep their current text, but
    // the buttons and the art below still update.
    MediaMetadata metadata =
        mMediaCardController.mMediaController == null
            ? null
            : mMediaCardController.mMediaController.getMetadata();

    Bitmap icon = null;
    if (metadata != null) {
      MediaDescription desc = metadata.getDescription();
      CharSequence artist;
      CharSequence track;
      // Without a subtitle, the title moves to the artist line and the song line is emptied. For
      // example, title "Song A" with subtitle "Band B" shows Band B above Song A. Title "Song A"
      // with no subtitle shows Song A alone on the artist line.
      if (TextUtils.isEmpty(desc.getSubtitle())) {
        artist = desc.getTitle();
        track = "";
      } else {
        artist = desc.getSubtitle();
        track = desc.getTitle();
      }
      setText(artist, track);

      // Art is extracted only when the metadata has an art or album art entry. Otherwise icon
      // stays null and the fallback below is used.
      if (metadata.containsKey(MediaMetadata.METADATA_KEY_ART)
          || metadata.containsKey(MediaMetadata.METADATA_KEY_ALBUM_ART)) {
        icon = MediaUtil.getArtBitmap(metadata);
      }
    }
    // When the session offers no play or pause action, the button contents are not changed here.
    if (MediaUtil.hasPlayPause(mMediaCardController.mMediaController)) {
      if (MediaUtil.isPlaying(mMediaCardController.mMediaController)) {
        setButtonContents(
            mContext.getString(R.string.av_pause), R.drawable.ic_stream_media_pause);
      } else {
        setButtonContents(mContext.getString(R.string.av_play),
            R.drawable.ic_stream_media_play);
      }
    }
    mPrevTrack.setVisibility(
        MediaUtil.hasAction(
            mMediaCardController.mMediaController,
            PlaybackState.ACTION_SKIP_TO_PREVIOUS)
            ? View.VISIBLE
            : View.GONE);
    mNextTrack.setVisibility(
        MediaUtil.hasAction(
            mMediaCardController.mMediaController,
            PlaybackState.ACTION_SKIP_TO_NEXT)
            ? View.VISIBLE
            : View.GONE);

    // This fallback art is also used when there is no metadata. mMediaIconController must already
    // have been set by createIcon before this runs.
    if (icon == null) {
      icon = ((BitmapDrawable) super.mContext.getDrawable(R.drawable.bg_music_none)).getBitmap();
    }
    mMediaIconController.mIcon.setImageDrawable(
        new BitmapDrawable(mMediaIconController.mIcon.getResources(), icon));
  }

  @Override
  protected StreamCardIconController createIcon(ViewStub iconContainer) {
    mMediaIconController = new MediaIconController(mContext, iconContainer);
    return mMediaIconController;
  }

  /** Update for {@code StreamItem}. */
  @Override
  protected void onStreamItemChanged(StreamItem curr, StreamItem next) {
    // The page's title and content text are shown first. When the token matches the current
    // session, no refresh follows, so this text stays until the next session callback.
    StreamItemPage page = next.getMainPage();
    super.onStreamItemChanged(curr, next);
    setText(page.getTitle(), page.getContentText());

    MediaSessionCompat.Token token = page.getMediaSessionToken();
    boolean hasToken = token != null;
    if (hasToken) {
      MediaSession.Token sessionToken = (MediaSession.Token) token.getToken();
      // A new MediaController is built only when none exists or the token differs, so rebinding to
      // the same session keeps the registered callback. The old controller's callback is removed
      // first because the same callback object is then registered on the new one.
      if (mMediaCardController.mMediaController == null
          || !sessionToken.equals(mMediaCardController.mToken)) {
        if (mMediaCardController.mMediaController != null) {
          mMediaCardController.mMediaController.unregisterCallback(
              mMediaCardController.mMediaControllerCallback);
        }
        mMediaCardController.mToken = sessionToken;
        mMediaCardController.mMediaController =
            new MediaController(mMediaCardController.mContext, mMediaCardController.mToken);
        // Refreshes the card from the new session at once, before registering for later changes.
        mMediaCardController.updateContents();
        mMediaCardController.mMediaController.registerCallback(
            mMediaCardController.mMediaControllerCallback);
      }
    }
    // Items without a token hide the track buttons, and no controller is created or updated for
    // them.
    if (!hasToken) {
      mPrevTrack.setVisibility(View.GONE);
      mNextTrack.setVisibility(View.GONE);
    }
  }

  @Override
  public void setAmbientMode(boolean ambientMode, boolean animate) {
    super.setAmbientMode(ambientMode, animate);
    if (ambientMode) {
      mArtistTextView.enterAmbientMode(animate);
      mSongTextView.enterAmbientMode(animate);
      mPrevTrack.enterAmbientMode(animate);
      mNextTrack.enterAmbientMode(animate);
    } else {
      mArtistTextView.exitAmbientMode();
      mSongTextView.exitAmbientMode();
      mPrevTrack.exitAmbientMode();
      mNextTrack.exitAmbientMode();
    }
  }

  /**
   * Both page text from onStreamItemChanged and session metadata from updateContents reach the two
   * text views through here.
   */
  void setText(CharSequence artist, CharSequence song) {
    ViewUtils.setAndShowOrHideTextView(mArtistTextView, artist);
    ViewUtils.setAndShowOrHideTextView(mSongTextView, song);
  }

  @Override
  protected void applyContentsAlpha(float alpha) {
    DrawUtil.setAcceleratedAlpha(mArtistTextView, alpha);
    DrawUtil.setAcceleratedAlpha(mSongTextView, alpha);
  }

  /**
   * Tapping the card toggles playback when a bound session has a playback state: a playing session
   * is paused and any other state is played. With no controller or no state, the base class's
   * default inline action runs instead.
   */
  @Override
  protected void launchInlineAction(View transitionView, int x, int y) {
    boolean handled = false;
    if (mMediaCardController.mMediaController != null) {
      PlaybackState state = mMediaCardController.mMediaController.getPlaybackState();
      if (state != null) {
        if (state.getState() == PlaybackState.STATE_PLAYING) {
          mMediaCardController.mMediaController.getTransportControls().pause();
        } else {
          mMediaCardController.mMediaController.getTransportControls().play();
        }
        handled = true;
      }
    }

    if (!handled) {
      super.launchInlineAction(transitionView, x, y);
    }
  }

  /**
   * Unregisters the shared callback and clears the controller. A later bind then always creates a
   * new MediaController, even for the same token, and a recycled card no longer gets updates from
   * its old session.
   */
  @Override
  public void recycle() {
    super.recycle();
    if (mMediaCardController.mMediaController != null) {
      mMediaCardController.mMediaController.unregisterCallback(
          mMediaCardController.mMediaControllerCallback);
    }
    mMediaCardController.mMediaController = null;
  }
}
