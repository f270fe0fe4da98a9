/*
 * Fills the commute tile on focus and update events. showTile walks a fixed order of states:
 * sample data, missing fine location permission, an unsupported companion, commute setup not yet
 * requested, location reporting consent off, location history off on userdebug builds, and a
 * result needing setup. The first state that applies sends its prompt tile and returns. Otherwise
 * the commute result picks a navigation, transit or home tile. Every tile goes out through
 * sendTileViews with a 30-minute expiry, and seen events are logged only when the tile is focused.
 */
package com.google.android.clockwork.home.tiles.providers.commute;

import android.Manifest;
import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.PermissionChecker;
import android.view.View;
import android.widget.RemoteViews;

import com.google.android.wearable.app.R;
import java.util.concurrent.TimeUnit;

import com.google.android.libraries.social.analytics.AnalyticsLogger;
import com.google.android.libraries.clock.Clock;
import com.google.android.clockwork.home.common.prefs.HomePrefs;
import com.google.android.clockwork.tiles.TileData$Builder;
import unnamed.ClockSupplier;
import unnamed.CommuteController;
import unnamed.CommuteDataSource;
import unnamed.CommuteInfo;
import unnamed.CommuteResult;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.common.base.Optional;
import unnamed.IntentFactory;
import unnamed.LocationReportingData;
import unnamed.LocationReportingHelper;
import unnamed.LocationReportingListener;
import unnamed.LocationServicesProvider;
import unnamed.LogUtil;
import unnamed.WearEventCode;
import unnamed.TileProviderService;
import unnamed.TransitStep;

/** TileProviderService to handle showing home-commute tiles */
public class CommuteTileProviderService extends TileProviderService {

  /**
   * 30 minutes is 1,800,000 ms; each sent tile is marked outdated that long after it was built.
   */
  private static final long TILE_EXPIRY_MILLIS = TimeUnit.MINUTES.toMillis(30);

  /**
   * All three are set in onCreate and read on every tile path, so no tile method works before
   * onCreate has run.
   */
  private CommuteController commuteController;
  private AnalyticsLogger analyticsLogger;
  private Clock clock;

  @Override
  public final void onCreate() {
    LogUtil.debug("CommuteTileProvServ", "onTileCreate");
    super.onCreate();
    // One clock instance goes to the data source, the reporting helper and the controller, so
    // their time checks agree with the expiry set in sendTileViews.
    clock = (Clock) ClockSupplier.INSTANCE.get(this);
    analyticsLogger = AnalyticsLogger.get(this);
    commuteController =
        new CommuteController(
            new CommuteDataSource(
                LocationServicesProvider.PROVIDER.get(this),
                this.getAssets(),
                new LocationReportingHelper(this, clock),
                clock),
            HomePrefs.INSTANCE.get(this),
            (FeatureManager) FeatureManager.INSTANCE.get(this),
            clock,
            LocationReportingListener.PROVIDER.get(this));
  }

  /**
   * Focus rebuilds the tile and also counts it as an impression for the seen events.
   */
  @Override
  protected final void onTileFocus(int tileId) {
    LogUtil.debug("CommuteTileProvServ", "onTileFocus");
    showTile(tileId, /*logImpression=*/ true);
  }

  /**
   * Updates rebuild the tile without logging, so background refreshes are not counted as views.
   */
  @Override
  protected final void onTileUpdate(int tileId) {
    LogUtil.debug("CommuteTileProvServ", "onTileUpdate");
    showTile(tileId, /*logImpression=*/ false);
  }

  /**
   * Drops the event unless the tile is focused; only the seen events pass through here.
   */
  final void logTileEvent(WearEventCode event, boolean isTileFocused) {
    if (isTileFocused) {
      analyticsLogger.log(event);
    }
  }

  /** On userdebug builds with Maps installed, the setup prompts are skipped. */
  final boolean isDebugModeEnabled() {
    // Both conditions must hold, so a user build with the maps app, or a userdebug build without
    // it, still sees every prompt.
    return commuteController.isMapsInstalled() && Build.TYPE.equals("userdebug");
  }

  /**
   * Each call sends exactly one tile update: every branch below either sends and returns or falls
   * through to the next check, and the final checks always send.
   */
  private void showTile(int tileId, boolean isTileFocused) {
    // Sample data skips all permission and setup prompts and asks for a result with includeTransit
    // set. Any travel mode other than 4 or 5 then gets showCommuteTile's default icon, not the
    // transit layout.
    if (isDummyDataEnabled(tileId)) {
      LogUtil.debug("CommuteTileProvServ", "Showing: Dummy commute data");
      CommuteResult commuteResult = commuteController.getCommuteResult(true);
      if (commuteResult.hasRoute() && commuteResult.getCommuteInfo().isPresent()) {
        showCommuteTile(tileId, commuteResult.getTravelMode(), commuteResult.getCommuteInfo().get());
      } else {
        showHomeCommuteTile(tileId);
      }
      return;
    }

    // Requests precise location access if it is not already.
    if (PermissionChecker.checkSelfPermission(
            getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
        != PackageManager.PERMISSION_GRANTED) {
      LogUtil.debug("CommuteTileProvServ", "Showing: Fine location permission request");
      // Reuses the layout from createTileViews but sets only the caption, image and description;
      // the primary text view keeps whatever the layout holds.
      RemoteViews remoteViews =
          new RemoteViews(this.getPackageName(), 2131624031);
      remoteViews.setTextViewText(2131427641, getString(R.string.commute_tile_provider_service_application_context));
      remoteViews.setImageViewResource(2131427639, 2131231541);
      remoteViews.setContentDescription(2131427639, getString(R.string.commute_tile_provider_service_application_context_2));

      // Tapping the image opens RequestFineLocationActivity, which asks for the permission.
      remoteViews.setOnClickPendingIntent(
          2131427639,
          PendingIntent.getActivity(
              getApplicationContext(),
              /* requestCode= */ 0,
              new Intent(getApplicationContext(), RequestFineLocationActivity.class),
              /* flags= */ 0));
      sendTileViews(tileId, remoteViews);
      return;
    }

    // Requests companion app upgrade, if it is needed and not being in debug mode.
    if (!isDebugModeEnabled() && !commuteController.reportingListener.companionSupported) {
      LogUtil.debug("CommuteTileProvServ", "Showing: Companion update request");
      RemoteViews upgradeRemoteViews =
          createTileViews(
              R.string.commute_tile_provider_service_tile_views,
              R.string.commute_tile_provider_service_tile_views_2,
              2131231553,
              R.string.commute_tile_provider_service_tile_views_3);

      // iosMode selects the iOS store listing over the Play Store listing for the companion app.
      PendingIntent upgradeIntent =
          PendingIntent.getActivity(
              getApplicationContext(),
              REQUEST_CODE_UPGRADE,
              commuteController.featureFlags.iosMode
                  ? IntentFactory.create(
                      Uri.parse("https://itunes.apple.com/app/wear-os-by-google-smartwatch/id986496028"))
                  : IntentFactory.create(
                      Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.wearable.app")),
              /* flags= */ 0);
      upgradeRemoteViews.setOnClickPendingIntent(2131427639, upgradeIntent);
      sendTileViews(tileId, upgradeRemoteViews);
      return;
    }

    // Requests commute data setup, if it is needed and not being in debug mode.
    if (!isDebugModeEnabled()
        && !commuteController.preferences.getBoolean("commute_data_setup_requested", false)) {
      LogUtil.debug("CommuteTileProvServ", "Showing: Commute data setup request");
      RemoteViews setupRemoteViews =
          createTileViews(
              R.string.commute_tile_provider_service_tile_views_4,
              R.string.commute_tile_provider_service_tile_views_5,
              2131231553,
              R.string.commute_tile_provider_service_tile_views_3);

      // Request code 2 differs from the 1 used for the other SendMessageService intent. Extras do
      // not count when PendingIntents are matched, so equal codes would hand back the first intent
      // with its request type.
      setupRemoteViews.setOnClickPendingIntent(
          2131427639,
          PendingIntent.getService(
              getApplicationContext(),
              2,
              new Intent(getApplicationContext(), SendMessageService.class)
                  .putExtra("extra_rpc_request_type", 2),
              /* flags= */ 0));
      sendTileViews(tileId, setupRemoteViews);
      return;
    }

    // Requests location reporting consent activation, if it is needed and not being in debug mode.
    if (!isDebugModeEnabled()) {
      LocationReportingListener reportingListener = commuteController.reportingListener;
      // Takes an account of type "com.google"; the data items are keyed by that account's name.
      Optional<Account> account = reportingListener.accountProvider.getAccount("com.google");
      if (!account.isPresent()) {
        LogUtil.debug("LocReportingListener", "No account is available.");
      } else {
        LocationReportingData reportingData = reportingListener.dataItems.get(account.get().name);
        if (reportingData == null) {
          LogUtil.debug("LocReportingListener", "Data item not available for given account.");
        } else if (reportingListener.clock.currentTimeMillis() - reportingData.updateTimeMillis
            > LocationReportingListener.MAX_DATA_AGE_MILLIS) {
          LogUtil.debug("LocReportingListener", "Data item is stale.");
        } else if (!reportingData.reportingConsented || !reportingData.reportingEnabled) {
          LogUtil.debug("LocReportingListener", "Reporting consent disabled.");
          LogUtil.debug("CommuteTileProvServ", "Showing: Location reporting request");
          RemoteViews remoteViews =
              createTileViews(
                  R.string.commute_tile_provider_service_tile_views_6,
                  R.string.commute_tile_provider_service_tile_views_7,
                  2131231553,
                  R.string.commute_tile_provider_service_tile_views_3);

          PendingIntent activityPendingIntent;
          // If the maps app is installed, the tap opens it through its URL scheme; otherwise the
          // request goes to SendMessageService with request type 1.
          if (commuteController.isMapsInstalled()) {
            activityPendingIntent =
                PendingIntent.getActivity(
                    getApplicationContext(),
                    REQUEST_CODE_MAPS_DEEP_LINK,
                    IntentFactory.create(Uri.parse("comgooglemaps://")),
                    /* flags= */ 0);
          } else {
            activityPendingIntent =
                PendingIntent.getService(
                    getApplicationContext(),
                    1,
                    new Intent(getApplicationContext(), SendMessageService.class)
                        .putExtra("extra_rpc_request_type", 1),
                    /* flags= */ 0);
          }
          remoteViews.setOnClickPendingIntent(2131427639, activityPendingIntent);
          sendTileViews(tileId, remoteViews);
          return;
        } else {
          LogUtil.debug("LocReportingListener", "Reporting consent enabled.");
        }
      }
    }

    // The location history notice is only shown on userdebug builds.
    if (Build.TYPE.equals("userdebug")
        && !commuteController.dataSource.reportingHelper.isLocationHistoryEnabled()) {
      LogUtil.debug("CommuteTileProvServ", "Showing: Location history notice");
      RemoteViews remoteViews =
          createTileViews(
              R.string.commute_tile_provider_service_tile_views_8,
              R.string.commute_tile_provider_service_tile_views_9,
              2131231491,
              R.string.commute_tile_provider_service_tile_views_10);

      PendingIntent activityPendingIntent =
          PendingIntent.getActivity(
              getApplicationContext(),
              REQUEST_CODE_LOCATION_HISTORY,
              new Intent(getApplicationContext(), LocationNoticeDialogActivity.class),
              /* flags= */ 0);
      remoteViews.setOnClickPendingIntent(2131427639, activityPendingIntent);
      sendTileViews(tileId, remoteViews);
      return;
    }
    // Transit is excluded here, unlike on the sample-data path above.
    CommuteResult commuteResult = commuteController.getCommuteResult(/*includeTransit*/ false);
    // A result needing setup takes priority over any route it may also hold.
    if (commuteResult.requiresSetup()) {
      RemoteViews remoteViews =
          createTileViews(
              R.string.commute_tile_provider_service_tile_views_11,
              R.string.commute_tile_provider_service_tile_views_12,
              2131231568,
              R.string.commute_tile_provider_service_tile_views_13);
      remoteViews.setOnClickFillInIntent(2131427639, new Intent());
      sendTileViews(tileId, remoteViews);
      return;
    }
    if (commuteResult.hasRoute() && commuteResult.getCommuteInfo().isPresent()) {
      // Modes 3, 4 and 5 share the navigation tile, 7 gets the transit layout, and any other mode
      // falls back to the home tile.
      switch (commuteResult.getTravelMode()) {
        case 3:
        case 4:
        case 5:
          LogUtil.debug("CommuteTileProvServ", "Showing: Navigation tile");
          showCommuteTile(tileId, commuteResult.getTravelMode(), commuteResult.getCommuteInfo().get());
          logTileEvent(WearEventCode.WEAR_HOME_COMMUTE_TILE_NAVIGATION_SEEN, isTileFocused);
          return;
        case 7:
          LogUtil.debug("CommuteTileProvServ", "Showing: Transit tile");
          CommuteInfo transitInfo = commuteResult.getCommuteInfo().get();
          RemoteViews transitRemoteViews =
              new RemoteViews(
                  this.getPackageName(), 2131623996);
          transitRemoteViews.setTextViewText(2131428267, transitInfo.getTitle());
          // Without a transit step, the line name and departure views keep the layout's own text.
          if (transitInfo.getTransitStep().isPresent()) {
            TransitStep transitStep = transitInfo.getTransitStep().get();
            transitRemoteViews.setTextViewText(
                2131428262, transitStep.getLineName());

            getStatusColor(transitInfo.getTravelMode());
            transitRemoteViews.setTextColor(
                2131428262, getStatusColor(transitInfo.getTravelMode()));
            transitRemoteViews.setTextViewText(
                2131428256, transitStep.getDepartureText());
          }
          // Without a duration, the departure text may wrap onto two lines instead.
          if (transitInfo.getDuration().isPresent()) {
            transitRemoteViews.setTextViewText(
                2131428268,
                getString(R.string.commute_tile_provider_service_tile_views_14, transitInfo.getDuration().get()));
          } else {
            // Set text max line if no data to show on the second line.
            transitRemoteViews.setInt(2131428256, "setMaxLines", 2);
          }
          // A missing arrival time is formatted as "", so the label still appears.
          transitRemoteViews.setTextViewText(
              2131428253,
              getString(R.string.commute_tile_provider_service_tile_views_15, transitInfo.getArrivalTime().or("")));
          transitRemoteViews.setTextViewText(
              2131428252, transitInfo.getDistance());

          // Tapping opens the info's navigation URI through an intent that IntentFactory builds
          // with the transit tapped event.
          transitRemoteViews.setOnClickPendingIntent(
              2131428300,
              PendingIntent.getActivity(
                  getApplicationContext(),
                  REQUEST_CODE_NAVIGATION,
                  IntentFactory.createWithEvent(
                      transitInfo.getNavigationUri(),
                      WearEventCode.WEAR_HOME_COMMUTE_TILE_TRANSIT_TAPPED),
                  /* flags= */ 0));
          sendTileViews(tileId, transitRemoteViews);
          logTileEvent(WearEventCode.WEAR_HOME_COMMUTE_TILE_TRANSIT_SEEN, isTileFocused);
          return;
        // Unsupported modes log the same default seen event as the no-data case below, so both
        // count alike.
        default:
          LogUtil.debug(
              "CommuteTileProvServ", "Showing: Home navigation tile (travel mode not supported)");
          showHomeCommuteTile(tileId);
          logTileEvent(WearEventCode.WEAR_HOME_COMMUTE_TILE_DEFAULT_SEEN, isTileFocused);
      }
    } else {
      LogUtil.debug("CommuteTileProvServ", "Showing: Home navigation tile (no data available)");
      showHomeCommuteTile(tileId);
      logTileEvent(WearEventCode.WEAR_HOME_COMMUTE_TILE_DEFAULT_SEEN, isTileFocused);
    }
  }

  /**
   * Builds the shared prompt layout. All four arguments are resource ids: caption, primary text,
   * image, and the image's content description. The image is forced visible, and each caller then
   * puts its click action on it.
   */
  private final RemoteViews createTileViews(
      int captionResId, int primaryTextResId, int drawableResId, int descriptionResId) {
    RemoteViews remoteViews =
        new RemoteViews(this.getPackageName(), 2131624031);
    remoteViews.setTextViewText(2131427641, getString(captionResId));
    remoteViews.setTextViewText(2131427640, getString(primaryTextResId));
    remoteViews.setViewVisibility(2131427639, View.VISIBLE);
    remoteViews.setContentDescription(2131427639, getString(descriptionResId));
    remoteViews.setImageViewResource(2131427639, drawableResId);
    return remoteViews;
  }

  /** Sends the views as the tile's content, expiring after {@link #TILE_EXPIRY_MILLIS}. */
  private final void sendTileViews(int tileId, RemoteViews remoteViews) {
    TileData$Builder updateBuilder = new TileData$Builder();
    // Example: at clock time 1,000,000 ms, the tile becomes outdated at 2,800,000 ms.
    updateBuilder.setOutdatedTimeMs(clock.currentTimeMillis() + TILE_EXPIRY_MILLIS);
    updateBuilder.setRemoteViews(remoteViews);
    sendTileUpdate(tileId, updateBuilder.build());
  }

  /**
   * Home tile with two actions: a directions URL whose destination is Home, and a directions URL
   * with no destination. Each action's intent is built with its own tapped event.
   */
  private final void showHomeCommuteTile(int tileId) {
    RemoteViews remoteViews =
        new RemoteViews(this.getPackageName(), 2131624055);

    PendingIntent takeMeHomeIntent =
        PendingIntent.getActivity(
            getApplicationContext(),
            REQUEST_CODE_TAKE_ME_HOME,
            IntentFactory.createWithEvent(
                Uri.parse("https://www.google.com/maps/dir//Home"),
                WearEventCode.WEAR_HOME_COMMUTE_TILE_TAKE_ME_HOME_TAPPED),
            /* flags= */ 0);
    remoteViews.setOnClickPendingIntent(2131427568, takeMeHomeIntent);

    // Request codes 2000 and 2001 keep the two PendingIntents separate even if their intents would
    // otherwise match.
    PendingIntent goingOutIntent =
        PendingIntent.getActivity(
            getApplicationContext(),
            REQUEST_CODE_GOING_OUT,
            IntentFactory.createWithEvent(
                Uri.parse("https://www.google.com/maps/dir/?api=1"),
                WearEventCode.WEAR_HOME_COMMUTE_TILE_GOING_OUT_TAPPED),
            /* flags= */ 0);
    remoteViews.setOnClickPendingIntent(2131427567, goingOutIntent);

    sendTileViews(tileId, remoteViews);
  }

  /**
   * The icon follows the travelMode argument (mode 4, mode 5, or anything else including 3), while
   * the title color follows commuteInfo's own travel mode.
   */
  private final void showCommuteTile(int tileId, int travelMode, CommuteInfo commuteInfo) {
    RemoteViews remoteViews =
        new RemoteViews(this.getPackageName(), 2131623995);

    switch (travelMode) {
      case 4:
        setIconAndDescription(remoteViews, 2131231512, R.string.commute_tile_provider_service_show_commute_tile);
        break;
      case 5:
        setIconAndDescription(remoteViews, 2131231518, R.string.commute_tile_provider_service_show_commute_tile_2);
        break;
      default:
        setIconAndDescription(remoteViews, 2131231514, R.string.commute_tile_provider_service_show_commute_tile_3);
        break;
    }

    remoteViews.setTextViewText(2131428257, commuteInfo.getTitle());
    remoteViews.setTextColor(
        2131428257, getStatusColor(commuteInfo.getTravelMode()));
    // The two lines depend on what is present. Details and arrival show both detail texts. Details
    // and duration join the details as "primary, secondary" on line one, with the duration on line
    // two. Arrival alone shows the summary over two lines and hides line two. Otherwise the
    // summary and the duration, if any, are shown.
    if (commuteInfo.getTripDetails().isPresent() && commuteInfo.getArrivalTime().isPresent()) {
      remoteViews.setTextViewText(
          2131428265,
          commuteInfo.getTripDetails().get().getPrimaryText());
      remoteViews.setTextViewText(
          2131428266, commuteInfo.getTripDetails().get().getSecondaryText());
    } else if (commuteInfo.getTripDetails().isPresent() && commuteInfo.getDuration().isPresent()) {
      String primaryText = commuteInfo.getTripDetails().get().getPrimaryText();
      String secondaryText = commuteInfo.getTripDetails().get().getSecondaryText();
      StringBuilder labelText = new StringBuilder();
      labelText.append(primaryText).append(", ").append(secondaryText);
      remoteViews.setTextViewText(2131428265, labelText.toString());
      String label = getString(R.string.commute_tile_provider_service_tile_views_14, commuteInfo.getDuration().get());
      remoteViews.setTextViewText(
          2131428266, label);
    } else if (commuteInfo.getArrivalTime().isPresent()) {
      remoteViews.setTextViewText(
          2131428265, commuteInfo.getSummary());
      // Set text max line if no data to show on the second line.
      remoteViews.setInt(2131428265, "setMaxLines", 2);
      remoteViews.setViewVisibility(2131428266, View.GONE);
    } else {
      remoteViews.setTextViewText(
          2131428265, commuteInfo.getSummary());
      if (commuteInfo.getDuration().isPresent()) {
        remoteViews.setTextViewText(
            2131428266,
            getString(R.string.commute_tile_provider_service_tile_views_14, commuteInfo.getDuration().get()));
      } else {
        // Set text max line if no data to show on the second line.
        remoteViews.setInt(2131428265, "setMaxLines", 2);
        remoteViews.setViewVisibility(2131428266, View.GONE);
      }
    }

    // Set after every branch above, with an empty string in place of a missing arrival time.
    remoteViews.setTextViewText(
        2131428253,
        getString(R.string.commute_tile_provider_service_tile_views_15, commuteInfo.getArrivalTime().or("")));
    remoteViews.setTextViewText(2131428252, commuteInfo.getDistance());

    // Tapping opens the info's navigation URI through an intent built with the navigation tapped
    // event.
    remoteViews.setOnClickPendingIntent(
        2131427569,
        PendingIntent.getActivity(
            getApplicationContext(),
            REQUEST_CODE_NAVIGATION,
            IntentFactory.createWithEvent(
                commuteInfo.getNavigationUri(), WearEventCode.WEAR_HOME_COMMUTE_TILE_NAVIGATION_TAPPED),
            /* flags= */ 0));

    sendTileViews(tileId, remoteViews);
  }

  /**
   * Sets the icon by having setInt call setImageResource on the view, then sets its content
   * description from the string resource.
   */
  private final void setIconAndDescription(
      RemoteViews remoteViews, int iconResId, int stringResId) {
    remoteViews.setInt(
        2131427570, "setImageResource", iconResId);
    remoteViews.setContentDescription(2131427570, getString(stringResId));
  }

  /** Returns the text color for the given commute status. */
  private final int getStatusColor(int travelMode) {
    // Modes 3, 4 and 5 read colors from resources with a null theme; any other mode, 7 included,
    // gets white.
    switch (travelMode) {
      case 3:
        return getResources().getColor(2131100701, /* theme= */ null);
      case 4:
        return getResources().getColor(2131100703, /* theme= */ null);
      case 5:
        return getResources().getColor(2131100702, /* theme= */ null);
      default:
        return Color.WHITE;
    }
  }

  /**
   * Each tap action has its own request code, so its PendingIntent is never matched with another
   * action's. The history notice's 0 does not clash with the permission tile's 0, because their
   * target activities differ.
   */
  private static final int REQUEST_CODE_NAVIGATION = 2002;
  private static final int REQUEST_CODE_TAKE_ME_HOME = 2000;
  private static final int REQUEST_CODE_GOING_OUT = 2001;
  private static final int REQUEST_CODE_MAPS_DEEP_LINK = 2003;
  private static final int REQUEST_CODE_UPGRADE = 2004;
  private static final int REQUEST_CODE_LOCATION_HISTORY = 0;
}
