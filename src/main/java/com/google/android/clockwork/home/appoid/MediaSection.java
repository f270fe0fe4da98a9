/*
 * Connects an appoid media card to a media session, or to a notification's actions when the page
 * has no session token, and keeps its controls, texts, colors and playlist in step. The factory
 * and Builder create the section with a MediaSectionUi. The constructor then calls
 * initWithStreamItemPage, which builds a MediaController and registers a callback. That callback
 * calls updateUi on session changes and updateQueue on queue changes. updateUi picks integer codes
 * for the two side buttons and loads their icons asynchronously; performAction and getActionIcon
 * both decode those same codes. updateQueue posts a sync of the Playlist entries and their child
 * views to the root view.
 */
package com.google.android.clockwork.home.appoid;

import com.google.android.clockwork.home.view.ViewUtils;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaDescription;
import android.media.MediaMetadata;
import android.media.Rating;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.graphics.Palette;
import android.support.v7.graphics.Target;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.android.clockwork.common.stream.icons.AlternativeIcons;
import com.google.android.clockwork.home.common.display.HomeColorPalette;
import com.google.android.clockwork.home.storage.StorageStatusListener$DataItemPublisher;
import com.google.android.clockwork.home.streamitemutil.ActionUtil;
import com.google.android.clockwork.home.streamitemutil.MediaUtil;
import com.google.android.wearable.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Appoid section showing the media playback controls and the playlist.
 */
public final class MediaSection extends AppoidSection {
  /**
   * Represents one item in a playlist.
   */
  static final class PlaylistEntry {
    /**
     * Mutable because updateQueue swaps in a new item when the queue id at this position changes.
     */
    public MediaSession.QueueItem queueItem;

    /**
     * Returns the title for this entry, or null if {@link MediaDescription#getTitle} returns it
     */
    public final CharSequence getTitle() {
      return queueItem.getDescription().getTitle();
    }

    /**
     * Returns the subtitle for this entry, or null if it should not be shown.
     */
    public final CharSequence getSubtitle() {
      return queueItem.getDescription().getSubtitle();
    }

    /**
     * Returns the description for this entry, suitable for use with {@link
     * View#setContentDescription}.
     */
    public final CharSequence getDescription() {
      // Null parts become empty strings, so the newline separator is always present; a title "A"
      // with a null subtitle gives "A\n".
      final String title = getTitle() == null ? "" : String.valueOf(getTitle());
      final String subtitle = getSubtitle() == null ? "" : String.valueOf(getSubtitle());
      // Sizes the builder as title length plus one for the newline plus subtitle length.
      return new StringBuilder(String.valueOf(title).length() + 1 + String.valueOf(subtitle)
          .length()).append(title).append("\n").append(subtitle).toString();
    }

    public PlaylistEntry(MediaSession.QueueItem queueItem) {
      this.queueItem = queueItem;
    }
  }

  /**
   * Mirrors the session queue in order, so entry i pairs with child view i of the observer's
   * playlistView; updateQueue keeps both lists the same length.
   */
  static final class Playlist {
    /**
     * All of the entries in this playlist.
     */
    public final List entries = new ArrayList();

    /**
     * An observer of this playlist. Will be updated whenever the playlist changes.
     */
    public PlaylistObserver observer;

    /**
     * The position of the currently playing item, or -1 if not known.
     */
    private int playing = -1;

    /**
     * Returns the entry in the given position.
     */
    public final PlaylistEntry getEntry(int position) {
      // Casts the entry because the list is raw; an out-of-range position throws from
      // ArrayList.get.
      return (PlaylistEntry) entries.get(position);
    }

    /**
     * Sets the currently playing item.
     *
     * @param queueId the active queue item id, or 0 for none
     */
    public final void setCurrentlyPlaying(long queueId) {
      // A queue id of 0 only clears the highlight, and only when something is highlighted.
      if (queueId == 0) {
        if (playing != -1) {
          setCurrentlyPlaying(playing, -1);
        }
      } else {
        // Linear search for the first entry with a matching queue id. With ids [5, 7, 9] and
        // queueId 7 the result is 1. A missing id gives -1, which removes the old highlight
        // without setting a new one.
        int i = 0;
        while (true) {
          if (i >= entries.size()) {
            i = -1;
            break;
          }
          if (queueId == ((PlaylistEntry) entries.get(i)).queueItem.getQueueId()) {
            break;
          }
          i++;
        }
        setCurrentlyPlaying(playing, i);
      }
    }

    /**
     * Sets the currently playing item, and updates the UI accordingly.
     */
    private final void setCurrentlyPlaying(int oldPlaying, int newPlaying) {
      // Stored even when there is no observer, so the next call still knows which view to clear.
      playing = newPlaying;
      if (observer != null) {
        // Each index is checked against the child count, so a position without a view is skipped
        // rather than cast.
        if (oldPlaying != -1 && oldPlaying < observer.playlistView.getChildCount()) {
          // playlistView.getChildAt() never returns null.
          ((MediaPlaylistEntryView) observer.playlistView.getChildAt(oldPlaying))
              .setSelectedState(false);
        }
        if (newPlaying != -1 && newPlaying < observer.playlistView.getChildCount()) {
          // playlistView.getChildAt() never returns null.
          ((MediaPlaylistEntryView) observer.playlistView.getChildAt(newPlaying))
              .setSelectedState(true);
        }
      }
    }

    /**
     * Called right after an entry is removed, so the view at the same index goes too; a missing
     * observer or child view is ignored.
     */
    final void notifyDeleted(int position) {
      if (observer == null || observer.playlistView.getChildAt(position) == null) {
        return;
      }
      observer.playlistView.removeViewAt(position);
    }
  }

  /**
   * Builds the UI first and then the section, taking the log factory, context and event listener
   * from the inherited builder fields.
   */
  public static final class Builder extends AppoidSection$Builder {
    private final MediaSectionUi$Builder sectionViewBuilder;

    public String packageName;

    public Builder(MediaSectionUi$Builder sectionViewBuilder) {
      this.sectionViewBuilder = sectionViewBuilder;
    }

    @Override
    public AppoidSection build() {
      // The container view must be copied onto the UI builder because MediaSectionUi is created
      // from that builder's values.
      sectionViewBuilder.containerView = containerView;
      MediaSectionUi sectionView = new MediaSectionUi(sectionViewBuilder.context,
          sectionViewBuilder.containerView);
      return new MediaSection(streamletLogFactory, sectionView, builderContext, sectionEventListener,
          packageName);
    }
  }

  /**
   * Builds only for media notification pages shown in the primary appoid.
   */
  public static final class MediaSectionFactory implements AppoidSection$SectionFactory {
    @Override
    public boolean canBuildSection(StreamletLogFactory streamItemPage, boolean forPrimaryAppoid) {
      return streamItemPage.mediaNotification && forPrimaryAppoid;
    }

    @Override
    public AppoidSection$Builder getBuilder(StreamItem streamItem,
        StreamletLogFactory streamItemPage, Context context) {
      // Fills in context, page and package name; the container view and event listener are not set
      // here.
      MediaSectionUi$Builder viewBuilder = new MediaSectionUi$Builder();
      viewBuilder.context = context;
      MediaSection.Builder builder = new MediaSection.Builder(viewBuilder);
      builder.builderContext = context;
      builder.streamletLogFactory = streamItemPage;
      // The local package name is later used to load action icons and to fire notification
      // actions.
      builder.packageName = streamItem.data.getLocalPackageName();
      return builder;
    }
  }

  /**
   * Loads the icon of a custom action in the background and sends it to the supplied callback.
   */
  static final class LoadActionIconTask extends CwAsyncTask {
    private final IconLoadedCallback artLoadedCallback;
    private final Context context;
    private final String packageName;

    public LoadActionIconTask(
        IconLoadedCallback artLoadedCallback, Context context, String packageName) {
      // Task name passed to CwAsyncTask.
      super("MediaCard.LoadActionTask");
      this.artLoadedCallback = artLoadedCallback;
      this.context = context;
      this.packageName = packageName;
    }

    @Override
    protected void onPostExecute(Object o) {
      // The background result, which may be null, goes straight to the callback.
      Drawable drawable = (Drawable) o;
      artLoadedCallback.onLoaded(drawable);
    }

    @Override
    protected Object doInBackground(Object[] params) {
      // Only the first parameter is read; getActionIcon submits a one-element array.
      PlaybackState.CustomAction action = ((PlaybackState.CustomAction[]) params)[0];
      // The action's icon and extras, plus the named extra key, are handed to AlternativeIcons,
      // which produces the drawable.
      return AlternativeIcons.loadIconDrawable(context, packageName, action.getIcon(),
          action.getExtras(), "com.google.android.wearable.stream.ACTION_ICON_BITMAP");
    }
  }

  /**
   * Links a playlist to the view that shows it.
   */
  static final class PlaylistObserver {
    public final MediaPlaylistView playlistView;

    PlaylistObserver(MediaPlaylistView playlistView) {
      this.playlistView = playlistView;
    }
  }

  /**
   * Controller used to access {@link PlaybackState} and {@link MediaMetadata}
   */
  public MediaController mediaController;

  /**
   * Token used by the appoid's active media controller for a particular stream item.
   */
  private MediaSession.Token token;

  /**
   * Both texts start from the notification page; metadata fills them only when both are null.
   */
  private CharSequence artistText;
  private CharSequence songText;
  public final Context context;
  /**
   * Content action of a session-less page, taken out of localActions; its icon goes on the
   * play/pause button.
   */
  public NotificationCompat.Action contentAction;

  /**
   * Every session event redraws the whole section except a queue change, which only resyncs the
   * playlist.
   */
  private final MediaController.Callback mediaControllerCallback =
      new MediaController.Callback() {
        @Override
        public void onSessionEvent(String event, Bundle extras) {
          super.onSessionEvent(event, extras);
          MediaSection.this.updateUi();
        }

        @Override
        public void onPlaybackStateChanged(PlaybackState state) {
          super.onPlaybackStateChanged(state);
          MediaSection.this.updateUi();
        }

        @Override
        public void onMetadataChanged(MediaMetadata metadata) {
          super.onMetadataChanged(metadata);
          MediaSection.this.updateUi();
        }

        @Override
        public void onQueueChanged(List queue) {
          super.onQueueChanged(queue);
          // updateQueue posts its work, so the playlist changes after this callback returns.
          MediaSection.this.updateQueue();
        }

        @Override
        public void onQueueTitleChanged(CharSequence title) {
          super.onQueueTitleChanged(title);
          MediaSection.this.updateUi();
        }

        @Override
        public void onExtrasChanged(Bundle extras) {
          super.onExtrasChanged(extras);
          MediaSection.this.updateUi();
        }

        @Override
        public void onAudioInfoChanged(MediaController.PlaybackInfo info) {
          super.onAudioInfoChanged(info);
          MediaSection.this.updateUi();
        }
      };

  /**
   * Used only for the content action icon, which replaces the play/pause image.
   */
  private final IconLoadedCallback loadIconCallback =
      new IconLoadedCallback() {
        @Override
        public void onLoaded(Drawable drawable) {
          sectionUi.playPauseView.setImageDrawable(drawable);
        }
      };

  private final AppoidSection$SectionEventListener sectionEventListener;
  public final MediaSectionUi sectionUi;
  /**
   * Stays 0 until album art yields a color; getDesiredColor returns it.
   */
  private int albumArtColor = 0;
  /**
   * Button codes for the left (prevTrackView) and right (nextTrackView) slots, read by
   * performAction and getActionIcon.
   */
  public int firstActionIndex;
  public int secondActionIndex;
  /**
   * Only custom actions flagged for wear; null until updateUi has run with a controller.
   */
  public List customActions;
  /**
   * Actions of the notification, used when there is no media session.
   */
  public List localActions = new ArrayList();

  /**
   * Pending icon loads; each is cancelled before it is replaced so a stale icon cannot land on a
   * button later.
   */
  private CwAsyncTask loadFirstActionTask;
  private CwAsyncTask loadSecondActionTask;
  private CwAsyncTask loadContentActionTask;
  /**
   * Key codes for volume changes, or 0 for both when volume control is unsupported.
   */
  private final int volumeDownKey;
  private final int volumeUpKey;
  public final String packageName;

  /**
   * Holds info about the songs we should show.
   */
  public final Playlist playlist = new Playlist();

  public MediaSection(StreamletLogFactory streamItemPage, MediaSectionUi sectionView,
      Context context, AppoidSection$SectionEventListener eventListener, String packageName) {
    super(streamItemPage);
    this.context = context;
    sectionEventListener = eventListener;
    sectionUi = sectionView;
    this.packageName = packageName;
    // One interaction listener is shared by the section UI and the playlist view.
    sectionUi.interactionListener = new MediaSectionUi$InteractionListener(this, context);
    sectionUi.playlistView.listener = sectionUi.interactionListener;
    sectionUi.playlistView.playlist = playlist;
    // The observer must exist before initWithStreamItemPage, because its updateQueue adds child
    // views only through the observer.
    sectionUi.playlistView.playlist.observer = new PlaylistObserver(sectionUi.playlistView);
    initWithStreamItemPage(streamItemPage);
    // The key whose button sits higher on screen, with the smaller Y, raises the volume. If 265
    // sits at y=100 and 266 at y=300, uploc < downloc, so 265 is up and 266 is down.
    if (ButtonLocation.isVolumeControlSupported(this.context)) {
      // The upper of the two buttons raises the volume.
      float uploc = ButtonLocation.getButtonYPosition(context, 265);
      float downloc = ButtonLocation.getButtonYPosition(context, 266);
      if (uploc > downloc) {
        volumeDownKey = 265;
        volumeUpKey = 266;
      } else {
        volumeUpKey = 265;
        volumeDownKey = 266;
      }
    } else {
      // Both 0; onKeyDown re-checks support, so these never match a key.
      volumeUpKey = 0;
      volumeDownKey = 0;
    }
  }

  /**
   * Takes one of two paths: a session token gives a MediaController; no token fills localActions
   * from the notification.
   */
  private void initWithStreamItemPage(StreamletLogFactory page) {
    artistText = page.title;
    songText = page.getNotificationContentTextPreferBig();
    if (page.mediaSessionToken != null) {
      MediaSession.Token token = (MediaSession.Token) page.mediaSessionToken.getToken();
      // A new controller is made only for a new token, so repeated updates from the same session
      // keep one registration. The old callback is unregistered first so the old session no longer
      // triggers updateUi.
      if (mediaController == null || !token.equals(this.token)) {
        if (mediaController != null) {
          mediaController.unregisterCallback(mediaControllerCallback);
        }
        this.token = token;
        mediaController = new MediaController(context, this.token);
        mediaController.registerCallback(mediaControllerCallback);
      }
    } else {
      // Wearable actions replace the ordinary ones whenever any exist: with 3 wearable and 5
      // ordinary actions, localActions gets the 3 wearable ones.
      localActions.clear();
      int wearableActionCount = page.getWearableActionsCount();
      int actionCount =
          wearableActionCount > 0 ? page.getWearableActionsCount() : page.getActionCount();
      for (int i = 0; i < actionCount; i++) {
        localActions.add(
            wearableActionCount <= 0 ? page.getAction(i) : page.getWearableAction(i));
      }

      // The index refers to the same list chosen above; removing it shifts later actions down.
      // Actions [A, B, C] with index 1 give contentAction B and localActions [A, C].
      int contentActionIndex = page.contentActionIndex;
      if (contentActionIndex != -1) {
        if (page.getWearableActionsCount() > 0) {
          contentAction = page.getWearableAction(contentActionIndex);
        } else {
          contentAction = page.getAction(contentActionIndex);
        }
        localActions.remove(contentActionIndex);
      }
    }
    // Runs on both paths; without a controller the posted sync empties the playlist.
    updateQueue();
  }

  @Override
  public void updateWithNewStreamItem(StreamItem streamItem) {
    // Re-reads the main page, then redraws; the playlist refresh posted by updateQueue lands after
    // this redraw.
    initWithStreamItemPage(streamItem.data.getMainPage());
    updateUi();
  }

  @Override
  public SectionUi getSectionView() {
    return sectionUi;
  }

  @Override
  public void updateUi() {
    Bundle extras = null;
    PlaybackState playbackState = null;
    MediaMetadata metadata = null;
    // With a controller, sets the play/pause icon, texts, art colors and custom actions; without
    // one, it only resets the colors to defaults.
    if (mediaController != null) {
      // The play/pause icon changes only when the controller reports play/pause support; otherwise
      // the current image stays.
      if (((MediaUtil) MediaUtil.INSTANCE.get(context)).hasPlayPause(mediaController)) {
        if (((MediaUtil) MediaUtil.INSTANCE.get(context)).isPlaying(mediaController)) {
          sectionUi.setPauseIcon();
        } else {
          sectionUi.setPlayIcon();
        }
      }
      playbackState = mediaController.getPlaybackState();
      metadata = mediaController.getMetadata();
      extras = mediaController.getExtras();
      if (metadata != null) {
        // Metadata fills the texts only when the notification gave neither. An empty subtitle
        // moves the title to the artist line: title "Song" with subtitle "" gives artist "Song"
        // and an empty song. Once set, artistText is non-null, so later metadata does not replace
        // it.
        if (artistText == null && songText == null) {
          MediaDescription desc = metadata.getDescription();
          if (TextUtils.isEmpty(desc.getSubtitle())) {
            artistText = desc.getTitle();
            songText = "";
          } else {
            artistText = desc.getSubtitle();
            songText = desc.getTitle();
          }
        }
        // A null or recycled bitmap is logged and gives color 0 without reaching Palette;
        // otherwise the vibrant swatch is used, with 0 when there is none.
        Bitmap art = ((MediaUtil) MediaUtil.INSTANCE.get(context)).getArtBitmap(metadata);
        int prominentBgColor;
        if (art == null) {
          Log.w("MediaSection", "Error extracting bitmap color: bitmap is null");
          prominentBgColor = 0;
        } else if (art.isRecycled()) {
          Log.w("MediaSection", "Error extracting bitmap color: bitmap is recycled");
          prominentBgColor = 0;
        } else {
          prominentBgColor = Palette.from(art).generate().getColorForTarget(Target.VIBRANT, 0);
        }
        // The art view is hidden when there is no art; showing art asks the root to lay out again.
        if (art == null) {
          sectionUi.albumArtView.setVisibility(View.GONE);
        } else {
          sectionUi.albumArtView.setImageBitmap(art);
          sectionUi.albumArtView.setVisibility(View.VISIBLE);
          sectionUi.rootView.requestLayout();
        }
        // Stored before the appoid reapplies its background, so getDesiredColor already returns
        // the new color.
        albumArtColor = prominentBgColor;
        setColors(prominentBgColor);
        sectionEventListener.appoid.applyPrimarySectionBackgroundColor();
      }
      // Rebuilt on each call; actions without extras, or without the show-on-wear flag set, are
      // left out.
      List actions = new ArrayList();
      if (playbackState != null) {
        Iterator itr = playbackState.getCustomActions().iterator();
        while (itr.hasNext()) {
          PlaybackState.CustomAction customAction = (PlaybackState.CustomAction) itr.next();
          Bundle customActionExtras = customAction.getExtras();
          if (customActionExtras != null
              && customActionExtras.getBoolean(
                  "android.support.wearable.media.extra.CUSTOM_ACTION_SHOW_ON_WEAR")) {
            actions.add(customAction);
          }
        }
      }
      customActions = actions;
      // Refreshes the highlight here as well as after each queue sync.
      if (playbackState != null) {
        playlist.setCurrentlyPlaying(playbackState.getActiveQueueItemId());
      }
    } else {
      setColors(0);
    }
    // Also computed without a controller, where only local actions can give a non-zero code.
    firstActionIndex =
        getStartButtonAction(metadata, playbackState, customActions, extras, localActions);
    int endButtonAction;
    List list = customActions;
    List list2 = localActions;
    // End button priority: more than one local action gives 12; then the skip-next bit (32) gives
    // 4; then a reserved next slot gives 0; then custom actions; then the rating pair. list is
    // read only when playbackState is non-null, which needs a controller, so customActions has
    // been set.
    if (list2 != null && list2.size() > 1) {
      endButtonAction = 12;
    } else {
      long playbackActions;
      if (playbackState != null) {
        playbackActions = playbackState.getActions();
      } else {
        playbackActions = 0L;
      }
      boolean isSkipToNextSupported = (playbackActions & 32) != 0;
      if (isSkipToNextSupported) {
        endButtonAction = 4;
      } else if (extras == null
          || !extras.getBoolean("android.support.wearable.media.extra.RESERVE_SLOT_SKIP_TO_NEXT")) {
        if (playbackState != null && list.size() > 0) {
          // Works out the start code again without local actions, to see whether the start slot
          // took the first custom action. With 2 custom actions and no skip-previous bit, start is
          // 9 and end is 10; with the skip-previous bit set, start is 3 and end is 9.
          int startAction = getStartButtonAction(metadata, playbackState, list, extras, null);
          if (startAction == 9) {
            endButtonAction = list.size() >= 2 ? 10 : 0;
          } else {
            endButtonAction = 9;
          }
        } else {
          // Reaches the rating case only when both slots are free of skip and custom actions and
          // the rating bit (128) is set, matching the start button's rating branch. A thumb rating
          // of style 2 rated down gives 8; otherwise 6. An unrated track thus shows start 5 and
          // end 6.
          boolean isSkipToPrevSupported = (playbackActions & 16) != 0;
          boolean isSetRatingSupported = (playbackActions & 128) != 0;
          if (isSkipToPrevSupported || (playbackState != null && !list.isEmpty())
              || !isSetRatingSupported) {
            endButtonAction = 0;
          } else {
            Rating rating = metadata != null
                ? metadata.getRating("android.media.metadata.USER_RATING") : null;
            if (rating == null || rating.getRatingStyle() != 2) {
              endButtonAction = 0;
            } else if (rating.isRated() && !rating.isThumbUp()) {
              endButtonAction = 8;
            } else {
              endButtonAction = 6;
            }
          }
        }
      } else {
        endButtonAction = 0;
      }
    }
    secondActionIndex = endButtonAction;
    if (loadFirstActionTask != null) {
      loadFirstActionTask.cancel(true);
    }
    // The start code drives prevTrackView and the end code drives nextTrackView; codes with static
    // icons are set at once and return no task.
    int i = firstActionIndex;
    List list3 = customActions;
    String str = packageName;
    MediaSectionUi sectionUi = this.sectionUi;
    loadFirstActionTask = getActionIcon(
        i, list3, str, drawable -> sectionUi.prevTrackView.setImageDrawable(drawable),
        context, localActions);
    if (loadSecondActionTask != null) {
      loadSecondActionTask.cancel(true);
    }
    int i2 = secondActionIndex;
    List list4 = customActions;
    String str2 = packageName;
    MediaSectionUi sectionUi2 = this.sectionUi;
    loadSecondActionTask = getActionIcon(
        i2, list4, str2, drawable -> sectionUi2.nextTrackView.setImageDrawable(drawable),
        context, localActions);
    if (loadContentActionTask != null) {
      loadContentActionTask.cancel(true);
    }
    // The earlier content icon load is cancelled even when there is no content action now.
    if (contentAction != null) {
      loadContentActionTask = AlternativeIcons.loadIconDrawableAsync(
          context, packageName, contentAction.icon, contentAction.getExtras(),
          "com.google.android.wearable.stream.ACTION_ICON_BITMAP",
          loadIconCallback::onLoaded);
    }

    ViewUtils.setAndShowOrHideTextView(sectionUi.artistTextView, artistText);
    ViewUtils.setAndShowOrHideTextView(sectionUi.songTextView, songText);
  }

  /**
   * Applies colors derived from the given color to the volume, track and play/pause buttons and
   * to the playlist.
   */
  private void setColors(int prominentBgColor) {
    // Prominent color 0 makes each HomeColorPalette call return its default, with the dark gray
    // resource as the button background.
    MediaSectionUi sectionUi = this.sectionUi;
    int fgColor = HomeColorPalette.getOpaqueForegroundColor(prominentBgColor, 8);
    int defaultButtonBgColor = context.getColor(R.color.w2_cw_dark_gray);
    int bgColor = HomeColorPalette.getOpaqueBackgroundColor(prominentBgColor, 8,
        defaultButtonBgColor);
    int dividerColor = HomeColorPalette.getOpaqueForegroundColor(prominentBgColor, 3);
    // The w2_cw_white_50 resource color is composited over the background, and the result tints
    // both volume and both track buttons.
    int prevNextButtonColor =
        ColorUtils.compositeColors(sectionUi.context.getColor(R.color.w2_cw_white_50), bgColor);
    sectionUi.volumeDownView.setColorFilter(prevNextButtonColor);
    sectionUi.volumeUpView.setColorFilter(prevNextButtonColor);
    sectionUi.prevTrackView.setColorFilter(prevNextButtonColor);
    sectionUi.nextTrackView.setColorFilter(prevNextButtonColor);
    // Sync the new theme color with the playlist view and all child player entry views.
    MediaPlaylistView playlistView = sectionUi.playlistView;
    // Stored on the playlist view so entries inflated later in updateQueue get the same colors;
    // existing children are recolored below.
    playlistView.playingColor = fgColor;
    playlistView.dividerColor = dividerColor;
    playlistView.secondaryTextColor = prevNextButtonColor;
    for (int i = 0; i < playlistView.getChildCount(); i++) {
      MediaPlaylistEntryView entryView = (MediaPlaylistEntryView) playlistView.getChildAt(i);
      entryView.setColors(playlistView.playingColor, playlistView.dividerColor,
          playlistView.secondaryTextColor);
    }
    // Play/pause takes the background color rather than the track button tint.
    sectionUi.playPauseView.setColorFilter(bgColor);
  }

  /**
   * Synchronizes the content of the playlist view with the Media controller's queue.
   * Should be called whenever the queue is changed.
   */
  final void updateQueue() {
    // The whole sync runs later on the root view's queue, so entries and child views change
    // together on the view's thread.
    sectionUi.getRootView().post(new Runnable() {
      @Override
      public void run() {
        // A null queue, or no controller, clears every entry and view.
        List list = mediaController != null ? mediaController.getQueue() : null;

        if (list == null) {
          // Removing from the end is fast.
          for (int i = playlist.entries.size() - 1; i >= 0; i--) {
            playlist.entries.remove(i);
            playlist.notifyDeleted(i);
          }
        } else {
          // Compares the lists position by position: new positions get entries and inflated views;
          // existing positions are refreshed only when the queue id differs. Old ids [1, 2, 3] and
          // new [1, 4] replace position 1 with 4 and then drop position 2.
          for (int i = 0; i < list.size(); i++) {
            if (i >= playlist.entries.size()) {
              playlist.entries.add(new PlaylistEntry((MediaSession.QueueItem) list.get(i)));
              PlaylistObserver observer = playlist.observer;
              if (observer != null) {
                MediaPlaylistView playlistView = observer.playlistView;
                // Each new view is built with the playlist view's current colors and click
                // listener; padding is set only when a percentage calculator exists.
                MediaPlaylistEntryView entryView = (MediaPlaylistEntryView) playlistView.inflater
                    .inflate(R.layout.w2_media_playlist_entry, playlistView, false);
                // playlistView.playlist is the same Playlist as this.playlist, set in the
                // constructor, so this reads the entry just added.
                PlaylistEntry newEntry = playlistView.playlist.getEntry(i);
                entryView.setTexts(newEntry.getTitle(), newEntry.getSubtitle());
                entryView.setContentDescription(newEntry.getDescription());
                entryView.setColors(playlistView.playingColor, playlistView.dividerColor,
                    playlistView.secondaryTextColor);
                entryView.setOnClickListener(playlistView.clickListener);
                playlistView.addView(entryView);
                if (playlistView.percentageCalculator != null) {
                  playlistView.setLeftRightPaddingPercent(entryView,
                      playlistView.getResources()
                          .getFraction(R.fraction.w2_appoid_container_left_percent, 100, 1));
                }
              }
            } else {
              PlaylistEntry entry = (PlaylistEntry) playlist.entries.get(i);
              MediaSession.QueueItem item = (MediaSession.QueueItem) list.get(i);
              // Only queue ids are compared, so a changed title on the same id is not redrawn.
              if (entry.queueItem.getQueueId() != item.getQueueId()) {
                entry.queueItem = item;
                PlaylistObserver observer = playlist.observer;
                if (observer != null) {
                  MediaPlaylistView playlistView = observer.playlistView;
                  PlaylistEntry changedEntry = playlistView.playlist.getEntry(i);
                  ((MediaPlaylistEntryView) playlistView.getChildAt(i))
                      .setTexts(changedEntry.getTitle(), changedEntry.getSubtitle());
                  playlistView.getChildAt(i)
                      .setContentDescription(changedEntry.getDescription());
                }
              }
            }
          }

          // Removing from the end is fast.
          for (int i = playlist.entries.size() - 1; i >= list.size(); i--) {
            playlist.entries.remove(i);
            playlist.notifyDeleted(i);
          }
        }

        // The highlight is set after the sync so its index refers to the new list.
        if (mediaController != null && mediaController.getPlaybackState() != null) {
          playlist.setCurrentlyPlaying(mediaController.getPlaybackState().getActiveQueueItemId());
        }
      }
      });
  }

  @Override
  public int getDesiredColor() {
    return albumArtColor;
  }

  @Override
  public boolean isUpdateable() {
    return true;
  }

  @Override
  public int getDesiredInitialScrollPosition() {
    // Scrolls to the play/pause button's vertical center: top 120 with height 60 gives 150.
    int top = sectionUi.getViewTopFromRoot(sectionUi.playPauseView);
    return top + sectionUi.playPauseView.getHeight() / 2;
  }

  @Override
  public boolean onKeyDown(int keyCode) {
    // Consumes only the two volume keys; support is re-checked so the 0 codes set when unsupported
    // never match.
    if (ButtonLocation.isVolumeControlSupported(context)) {
      if (keyCode == volumeUpKey) {
        ((MediaUtil) MediaUtil.INSTANCE.get(context)).adjustVolume(context, mediaController, 1);
        return true;
      } else if (keyCode == volumeDownKey) {
        ((MediaUtil) MediaUtil.INSTANCE.get(context)).adjustVolume(context, mediaController, -1);
        return true;
      }
    }
    return false;
  }

  /**
   * Gets the action for rewind button from the media controller or local actions.
   * @return action for the button to the left of play/pause.
   */
  private static int getStartButtonAction(MediaMetadata metadata, PlaybackState playbackState,
      List customActions, Bundle extras, List localActions) {
    // Start button priority: any local action gives 11; the skip-previous bit (16) gives 3; a
    // reserved previous slot gives 0; any custom action with a playback state gives 9. Otherwise,
    // with no skip-next bit, the rating bit set and a style 2 rating, the result is 7 when thumbed
    // up and 5 otherwise; anything else gives 0.
    boolean isSkipToPrevSupported;
    if (localActions != null && localActions.size() > 0) {
      return 11;
    } else {
      if (playbackState != null) {
        isSkipToPrevSupported = (playbackState.getActions() & 16) != 0;
      } else {
        isSkipToPrevSupported = false;
      }
      if (isSkipToPrevSupported) {
        return 3;
      } else {
        if (extras != null
            && extras.getBoolean("android.support.wearable.media.extra.RESERVE_SLOT_SKIP_TO_PREVIOUS")) {
          return 0;
        } else if (playbackState != null && customActions.size() > 0) {
          return 9;
        } else {
          boolean isSkipToNextSupported;
          boolean isSetRatingSupported;
          if (playbackState != null) {
            isSkipToNextSupported = (playbackState.getActions() & 32) != 0;
            isSetRatingSupported = (playbackState.getActions() & 128) != 0;
          } else {
            isSkipToNextSupported = false;
            isSetRatingSupported = false;
          }
          if (!isSkipToNextSupported && isSetRatingSupported) {
            Rating rating = metadata != null
                ? metadata.getRating("android.media.metadata.USER_RATING") : null;
            // Style 2 is the same style performAction passes to newUnratedRating.
            if (rating == null || rating.getRatingStyle() != 2) {
              return 0;
            } else {
              if (rating.isThumbUp()) {
                return 7;
              } else {
                return 5;
              }
            }
          } else {
            return 0;
          }
        }
      }
    }
  }

  /**
   * Performs the action with the given value.
   */
  static void performAction(int actionValue, MediaController controller, List customActions,
      List localActions, Context context, String packageName) {
    // Codes 3 to 10 need a non-null controller. Codes 11 and 12 fire the first or second local
    // action and do nothing when the list is too short. Unknown codes throw.
    switch (actionValue) {
      case 0:
        return;
      case 3:
        controller.getTransportControls().skipToPrevious();
        return;
      case 4:
        controller.getTransportControls().skipToNext();
        return;
      case 5:
        // Code 5 (not thumbed up) sets thumb up, and 6 sets thumb down; 7 and 8, shown when
        // already rated, clear the rating.
        controller.getTransportControls().setRating(Rating.newThumbRating(true));
        return;
      case 7:
      case 8:
        controller.getTransportControls().setRating(Rating.newUnratedRating(2));
        return;
      case 6:
        controller.getTransportControls().setRating(Rating.newThumbRating(false));
        return;
      case 9:
      case 10:
        // Codes 9 and 10 send the first and second wear custom actions with no arguments.
        controller.getTransportControls().sendCustomAction(
            ((PlaybackState.CustomAction) customActions
                .get(getCustomActionIndexFromAction(actionValue))),
            null);
        return;
      case 12:
        if (localActions.size() > 1) {
          fireNotificationAction((NotificationCompat.Action) localActions.get(1), context,
              packageName);
          return;
        }
        return;
      case 11:
        if (localActions.size() > 0) {
          fireNotificationAction((NotificationCompat.Action) localActions.get(0), context,
              packageName);
          return;
        }
        return;
      default:
        throw new IllegalArgumentException(
            new StringBuilder(36).append("unexpected action value: ").append(actionValue)
                .toString());
    }
  }

  /**
   * Fires the given notification action.
   */
  static void fireNotificationAction(NotificationCompat.Action action, Context context,
      String packageName) {
    ((Runnable) () -> ActionUtil.fireAction(action, context, packageName, null)).run();
  }

  /**
   * Gets the icon for the given action.
   */
  private static CwAsyncTask getActionIcon(int actionValue, List customActions,
      String packageName, IconLoadedCallback callback, Context context, List localActions) {
    // Decodes the same codes as performAction. Built-in icons and null for code 0 reach the
    // callback synchronously and return null; custom and local actions start an async load whose
    // task is returned so updateUi can cancel it.
    CwAsyncTask iconLoadTask;
    iconLoadTask = null;
    NotificationCompat.Action action = null;
    switch (actionValue) {
      case 0:
        callback.onLoaded(null);
        break;
      case 3:
        callback.onLoaded(context.getResources().getDrawable(R.drawable.ic_stream_media_previous));
        break;
      case 4:
        callback.onLoaded(context.getResources().getDrawable(R.drawable.ic_stream_media_next));
        break;
      case 5:
        callback.onLoaded(context.getResources().getDrawable(R.drawable.ic_full_thumbsup_unselected));
        break;
      case 7:
        callback.onLoaded(context.getResources().getDrawable(R.drawable.ic_full_thumbsup_selected));
        break;
      case 8:
        callback.onLoaded(context.getResources().getDrawable(R.drawable.ic_full_thumbsdown_selected));
        break;
      case 6:
        callback.onLoaded(context.getResources().getDrawable(R.drawable.ic_full_thumbsdown_unselected));
        break;
      case 9:
      case 10:
        // Submitted on the ordered background queue with the custom action at the index its code
        // maps to.
        iconLoadTask = new LoadActionIconTask(callback, context, packageName);
        iconLoadTask.submitOrderedBackground(
            new PlaybackState.CustomAction[] {(PlaybackState.CustomAction) customActions
                .get(getCustomActionIndexFromAction(actionValue))});
        break;
      case 12:
        // A missing local action clears the icon with null instead of starting a load.
        if (localActions.size() > 1) {
          action = (NotificationCompat.Action) localActions.get(1);
        }
        if (action != null) {
          iconLoadTask =
              AlternativeIcons.loadIconDrawableAsync(
                  context, packageName, action.icon, action.getExtras(),
                  "com.google.android.wearable.stream.ACTION_ICON_BITMAP",
                  callback::onLoaded);
        } else {
          callback.onLoaded(null);
        }
        break;
      case 11:
        if (localActions.size() > 0) {
          action = (NotificationCompat.Action) localActions.get(0);
        }
        if (action != null) {
          iconLoadTask =
              AlternativeIcons.loadIconDrawableAsync(
                  context, packageName, action.icon, action.getExtras(),
                  "com.google.android.wearable.stream.ACTION_ICON_BITMAP",
                  callback::onLoaded);
        } else {
          callback.onLoaded(null);
        }
        break;
      default:
        throw new IllegalArgumentException(new StringBuilder(36).append(
            "unexpected action value: ").append(actionValue).toString());
    }
    return iconLoadTask;
  }

  /**
   * Gets the playback state custom action index that corresponds to the given action index for the
   * custom actions in the given List of
   * {@link android.media.session.PlaybackState.CustomAction}.
   */
  private static int getCustomActionIndexFromAction(int action) {
    // Code 9 maps to custom action 0 and code 10 to custom action 1; other codes throw.
    switch (action) {
      case 9:
        return 0;
      case 10:
        return 1;
      default:
        throw new IllegalArgumentException("Action does not relate to a custom action.");
    }
  }

  /**
   * Callback called when an art loaded completes.
   */
  public interface IconLoadedCallback {
    /**
     * @param drawable Can be null
     */
    void onLoaded(Drawable drawable);
  }
}
