/*
 * Turns a media DataItem from a connected device into a published media item. handleData parses
 * the item's bytes into a SimpleDataMap. On Android R and later it drops items without a session
 * token, and it always drops items whose elapsed_time goes backwards. It then checks for a session
 * change against currentSession. For a session that is playing or unchanged, it reads the
 * metadata, stores artwork and icons, and posts a MediaItemPublishTask on executor. currentSession
 * and lastElapsedTime persist between calls and are reset when a new session arrives paused.
 */
package unnamed;

import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;

import com.google.common.base.Strings;
import googledata.experiments.mobile.wear.features.MediaAppIcon;

import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.wearable.DataMap;
import java.util.Objects;

import java.util.ArrayList;
import java.util.List;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

public final class MediaDataConverter {
  public final Provider2 mediaItemFactory;
  public final Provider2 imageProvider;
  private final Provider2 clientProvider;
  private final Provider2 dataMapFactory;
  public final Shim executor;
  /**
   * When true, each handled item reports its package name through sendRemoteUpdate, including the
   * Unknown Package default.
   */
  private final boolean logSessionChanges;
  /**
   * Highest elapsed_time accepted so far. It is 0 when none has been seen, and it returns to 0
   * when a new session arrives paused.
   */
  public long lastElapsedTime = 0;
  /**
   * Session of the last published item, compared with each incoming item to detect a session
   * change.
   */
  public MediaSessionId currentSession = null;
  /**
   * When true, no asset icons are stored: artwork and the app icon become null, and custom action
   * icons become <invalid>.
   */
  public final boolean imagesDisabled;

  /**
   * Returns null only for a null item. A map lacking artist or title is logged as invalid data but
   * still returned, so callers cannot rely on those keys.
   */
  public final SimpleDataMap extractDataMap(DataItem dataItem) {
    if (dataItem == null) {
      LogUtil.debugFormat(
          "DataToMediaConverter", "%s", MediaEvent.MEDIA_CONVERTER_NULL_DATA);
      return null;
    }

    WearUtils dataMapUtils = (WearUtils) this.dataMapFactory.get();
    byte[] dataItemData = dataItem.data;
    SimpleDataMap bundle = WearUtils.parseDataBundle(dataItemData);

    if (bundle.getString("mediacontrols.artist") == null
            || bundle.getString("mediacontrols.title") == null) {
        LogUtil.debugFormat(
                "DataToMediaConverter",
                "%s",
                MediaEvent.MEDIA_CONVERTER_INVALID_DATA);
    }

    return bundle;
  }

  /**
   * A non-null bool overrides the playing state that is displayed; transferInProgress only adds a
   * log line.
   */
  public final void handleData(DataItem dataItem, Boolean bool, boolean transferInProgress) {
      SimpleDataMap dataMap = extractDataMap(dataItem);
      if (dataMap == null) {
          return;
      }

      MediaSessionId oldSession = this.currentSession;

      String packageName = dataMap.getString("mediacontrols.package_name");
      if (packageName == null) {
          packageName = "Unknown Package";
      }

      if (this.logSessionChanges) {
          sendRemoteUpdate(packageName);
      }

      String packageName2 = dataMap.getString("mediacontrols.media_session_token");

      if ("Unknown Package".equals(packageName)) {
          LogUtil.debugFormat(
                  "DataToMediaConverter", "%s", MediaEvent.MEDIA_CONVERTER_NULL_PACKAGE);
      }

      // From Android R (API 30) on, an item without a media session token is dropped. On older
      // releases it goes on with a null token.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && packageName2 == null) {
          LogUtil.debugFormat(
                  "DataToMediaConverter",
                  "%s - %s",
                  MediaEvent.MEDIA_CONVERTER_NULL_SESSION_TOKEN,
                  packageName);
          return;
      }

      // Items older than the last accepted one are dropped as already seen, while an equal value
      // passes. Example: with lastElapsedTime 500, an item at 400 returns here, and one at 500 or
      // 600 is accepted and stored.
      if (dataMap.containsKey("elapsed_time")) {
          long elapsedTime = dataMap.getLong("elapsed_time");
          if (elapsedTime < this.lastElapsedTime) {
              LogUtil.debugFormat(
                      "DataToMediaConverter",
                      "%s - %s",
                      MediaEvent.MEDIA_CONVERTER_DATAITEM_FOR_PREVIOUSLY_SEEN_ITEM,
                      packageName);
              return;
          }
          this.lastElapsedTime = elapsedTime;
      }

      if (transferInProgress) {
          LogUtil.debugFormat(
                  "DataToMediaConverter",
                  "%s - %s",
                  MediaEvent.MEDIA_RECEIVER_DISPLAY_PLAY_STATE_TIMEOUT,
                  packageName);
      }

      boolean isPlaying = dataMap.getBoolean("mediacontrols.playing");
      List hashBundleList = dataMap.getDataMapArrayList("mediacontrols.hash_bytes_list");

      // Each hash list entry must carry a byte[] hash. A missing or mistyped one makes
      // checkNotNull throw NullPointerException, which aborts the whole item.
      ImmutableList.Builder builder = ImmutableList.builder();
      if (hashBundleList != null) {
          for (int i = 0; i < hashBundleList.size(); i++) {
              SimpleDataMap hashBundle = (SimpleDataMap) hashBundleList.get(i);
              Object hash = hashBundle.get("mediacontrols.hash_bytes");
              // A value of another type is reported and treated as missing.
              if (hash != null) {
                  try {
                      hash = (byte[]) hash;
                  } catch (ClassCastException e) {
                      SimpleDataMap.typeWarning("mediacontrols.hash_bytes", hash, "byte[]", e);
                      hash = null;
                  }
              }
              Preconditions.checkNotNull(hash);
              builder.add(hash);
          }
      }
      ImmutableList hashImmutableList = builder.build();

      String oldPackageName = getPackageName(oldSession);
      String oldToken = oldSession == null ? null : oldSession.sessionToken;

      // When neither the new nor the old item has a token, sessions are told apart by package
      // name; otherwise the tokens decide. Example: old token t1 with a new null token is a
      // change, and so is no token on either side with package a followed by package b.
      boolean sessionChanged =
              (packageName2 == null && oldToken == null)
                      ? !Objects.equals(oldPackageName, packageName)
                      : !Objects.equals(oldToken, packageName2);

      if (sessionChanged) {
          LogUtil.debugFormat(
                  "DataToMediaConverter",
                  "%s -  was packageName: %s and sessionToken: %s, now is packageName: %s and sessionToken: %s with playing: %s",
                  MediaEvent.MEDIA_CONVERTER_CHANGE_SESSION,
                  oldPackageName,
                  oldToken,
                  packageName,
                  packageName2,
                  isPlaying);

          // An earlier session exists, so a task for it is posted before the new item is handled.
          if (oldPackageName != null) {
              this.executor.post(new TaskRunnable4(this, oldSession, 7));
          }

          // A new session that is not playing is not published. With no earlier session, the
          // holder is sent a dispatch task. Either way the tracked session and elapsed time reset,
          // so the next item starts fresh.
          if (!isPlaying) {
              LogUtil.debugFormat(
                      "DataToMediaConverter", "%s", MediaEvent.MEDIA_CONVERTER_SUPPRESS_NEW_PAUSED_ITEM);

              if (oldPackageName == null) {
                  Shim exec = this.executor;
                  MediaItemHolder holder = (MediaItemHolder) this.mediaItemFactory.get();
                  Objects.requireNonNull(holder);
                  exec.post(new DispatchRunnable6(holder, 17));
              }

              this.currentSession = null;
              this.lastElapsedTime = 0L;
              return;
          }
      }

      // Missing text becomes an empty string, so the hashCode calls in the log line and the
      // publish task never see a null artist or title.
      String artistName = Strings.nullToEmpty(dataMap.getString("mediacontrols.artist"));
      String mediaTitle = Strings.nullToEmpty(dataMap.getString("mediacontrols.title"));
      // Absent numeric fields take sentinels: -1 for volume, volume increments, duration and
      // position; 0 for color and update time; and 1.0 for playback speed.
      float maxVolume = dataMap.getFloat("mediacontrols.volume", -1.0f);
      int displayPlayState1 = dataMap.getInt("volume_increments_number", -1);

      LogUtil.debugFormat(
              "DataToMediaConverter",
              "%s - package=%s, artist=%s, song=%s, playing=%b",
              MediaEvent.MEDIA_CONVERTER_LOAD_ITEM,
              packageName,
              MediaItemData.toHexPrefix(artistName.hashCode()),
              MediaItemData.toHexPrefix(mediaTitle.hashCode()),
              isPlaying);

      boolean displayPlaying;
      // The displayed state comes from bool when given, else from the item, and a mismatch is only
      // logged. Example: an item playing true with bool false is published as not playing.
      if (bool == null) {
          displayPlaying = isPlaying;
      } else {
          displayPlaying = bool;
      }

      if (displayPlaying != isPlaying) {
          LogUtil.debugFormat(
                  "DataToMediaConverter",
                  "%s - playing DataItem: %b, display playing: %b",
                  MediaEvent.MEDIA_CONVERTER_DISPLAY_PLAY_STATE_OVERRIDE,
                  isPlaying,
                  displayPlaying);
      }

      MediaSessionId mediaItem = WearUtils2.newMediaItem(packageName, hashImmutableList, packageName2);

      String artwork =
              this.imagesDisabled
                      ? null
                      : ((DefaultMediaStorage) this.imageProvider.get()).storeAssetIcon(
                      dataItem, dataMap.getAssetReference("mediacontrols.artwork"), mediaItem);

      int progress = dataMap.getInt("mediacontrols.dominant_color", 0);
      String appIcon = null;
      // The app icon is stored only while the MediaAppIcon flag is enabled; otherwise it stays null.
      if (MediaAppIcon.INSTANCE.get().enabled()) {
          appIcon =
                  this.imagesDisabled
                          ? null
                          : ((DefaultMediaStorage) this.imageProvider.get()).storeAssetIcon(
                          dataItem, dataMap.getAssetReference("mediacontrols.app_icon"), mediaItem);
      }

      long totalTime = dataMap.getLong("mediacontrols.duration", -1L);
      long currentTime = dataMap.getLong("mediacontrols.position", -1L);
      long lastUpdateTime = dataMap.getLong("mediacontrols.position_update_time", 0L);
      float playBackSpeed = dataMap.getFloat("mediacontrols.playback_speed", 1.0f);

      List customActionsList = dataMap.getDataMapArrayList("mediacontrols.custom_actions");
      // customActions stays null when the key is absent, and becomes an empty list when every
      // entry is dropped.
      ArrayList customActions = null;

      if (customActionsList != null) {
          customActions = new ArrayList(customActionsList.size());
          for (int i = 0; i < customActionsList.size(); i++) {
              SimpleDataMap actionBundle = (SimpleDataMap) customActionsList.get(i);
              String action = actionBundle.getString("mediacontrols.custom_action_action");
              String name = actionBundle.getString("mediacontrols.custom_action_name");

              // With images disabled the icon token is the literal <invalid>. That value is
              // non-null, so the action still passes the check below.
              String iconToken =
                      this.imagesDisabled
                              ? "<invalid>"
                              : ((DefaultMediaStorage) this.imageProvider.get()).storeAssetIcon(
                              dataItem, actionBundle.getAssetReference("mediacontrols.custom_action_icon"), mediaItem);

              // Entries missing the action string, the name or a stored icon token are skipped
              // rather than failing the whole item.
              if (action != null && name != null && iconToken != null) {
                  ActionBuilder actionBuilder = CustomActionData2.builder();
                  actionBuilder.setAction(action);
                  actionBuilder.setName(name);
                  actionBuilder.iconToken = iconToken;
                  CustomActionData2 actionData = actionBuilder.buildAction();

                  customActions.add(actionData);
              }
          }
      }

      int capabilities = dataMap.getInt("mediacontrols.transport_flags");
      String appName = Strings.nullToEmpty(dataMap.getString("mediacontrols.application_label"));
      boolean reservePrevious = dataMap.getBoolean("mediacontrols.reserve_space_for_previous");
      boolean reserveNext = dataMap.getBoolean("mediacontrols.reserve_space_for_next");
      boolean notificationSource = dataMap.getBoolean("mediacontrols.notifications.data.source");
      boolean autoLaunch = dataMap.getBoolean("mediacontrols.watch_app_auto_launch_enabled");
      String autoLaunchIntent = dataMap.getString("mediacontrols.watch_app_auto_launch_extra");
      String pendingIntent = dataMap.getString("mediacontrols.media_uri");

      WearUtils dataMapUtils = (WearUtils) this.dataMapFactory.get();
      SimpleDataMap wearDataMap = dataMap.getDataMap("mediacontrols.wear_media_bundle");
      // The nested map is serialized and parsed again as a DataMap to get an Android Bundle; an
      // absent key gives null.
      Bundle wearMediaBundle =
              wearDataMap == null
                      ? null
                      : DataMap.fromByteArray(WearUtils.serializeBundle(wearDataMap)).toBundle();

      boolean supportsSetVolume = dataMap.getBoolean("supports_absolute_volume");
      // currentSession is updated before posting, so the next handleData call compares against
      // this item.
      this.currentSession = mediaItem;
      this.executor.post(
              new MediaItemPublishTask(
                      this,
                      artistName,
                      mediaTitle,
                      artwork,
                      progress,
                      totalTime,
                      displayPlaying,
                      capabilities,
                      currentTime,
                      lastUpdateTime,
                      playBackSpeed,
                      customActions,
                      mediaItem,
                      appName,
                      reservePrevious,
                      reserveNext,
                      maxVolume,
                      notificationSource,
                      autoLaunch,
                      autoLaunchIntent,
                      pendingIntent,
                      wearMediaBundle,
                      appIcon,
                      supportsSetVolume,
                      displayPlayState1));
  }

  /**
   * Wraps the package name in a NamedCount with presence bit 1 and nests that in an Envelope4 with
   * kind 10. The result goes out on the WCS_MEDIA_SESSION_REMOTE_UPDATE endpoint of the channel
   * from clientProvider. A null package name would throw at the getClass check, but handleData
   * always passes a non-null one.
   */
  public final void sendRemoteUpdate(String packageName) {
    TileWrapper channel = (TileWrapper) clientProvider.get();

    WcsApiEndpoint endpoint = WcsApiEndpoint.WCS_MEDIA_SESSION_REMOTE_UPDATE;
    NamedCount namedCount = NamedCount.defaultInstance;
    NamedCountBuilder namedCountBuilder = new NamedCountBuilder();

    // Copy-on-write happens only when the builder's instance lacks the mutable sign bit.
    if ((namedCountBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
      namedCountBuilder.copyOnWriteInternal();
    }

    NamedCount namedCount1 = (NamedCount) namedCountBuilder.instance;
    packageName.getClass();
    namedCount1.count |= 1;
    namedCount1.name = packageName;

    NamedCount built = (NamedCount) namedCountBuilder.build();
    Envelope4 envelope = Envelope4.defaultInstance;
    Envelope4Builder envelope4Builder = new Envelope4Builder();

    if ((envelope4Builder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
      envelope4Builder.copyOnWrite();
    }

    Envelope4 envelope1 = (Envelope4) envelope4Builder.instance;
    built.getClass();
    envelope1.payload = built;
    envelope1.kind = 10;

    Envelope4 built1 = (Envelope4) envelope4Builder.build();
    channel.addItemWithValue(endpoint, built1);
  }

  public MediaDataConverter(
      Provider2 mediaItemFactory,
      Provider2 imageProvider,
      Shim executor,
      Provider2 dataMapFactory,
      Provider2 clientProvider,
      boolean logSessionChanges,
      boolean imagesDisabled) {
    this.mediaItemFactory = mediaItemFactory;
    this.imageProvider = imageProvider;
    this.executor = executor;
    this.dataMapFactory = dataMapFactory;
    this.clientProvider = clientProvider;
    this.logSessionChanges = logSessionChanges;
    this.imagesDisabled = imagesDisabled;
  }

  /**
   * A missing session yields a null package name, which handleData treats as having no earlier
   * session.
   */
  public static String getPackageName(MediaSessionId item) {
    if (item == null) {
      return null;
    } else {
      return item.packageName;
    }
  }
}
