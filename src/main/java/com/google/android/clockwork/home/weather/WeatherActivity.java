/*
 * Full-screen weather activity. onCreate inflates the layout, binds its views into public fields
 * and builds a WeatherAcController from a weather client, a WatchFaceSupport, a refresh config and
 * a WeatherScreen made with this activity. Start-up and onNewIntent follow the same decision.
 * Without location permission, E() is called on the screen. With it, the controller refreshes and,
 * if it has no fresh weather, shows the no-weather state and requests new data. The permission
 * callback for request code 1 either resumes that request or finishes the activity. SyncManager
 * logs an event on create and on start.
 */
package com.google.android.clockwork.home.weather;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.wear.ambient.AmbientModeSupport;

import java.util.Locale;

import unnamed.WeatherActionClickListener;
import unnamed.WeatherControllerHolder;
import unnamed.WeatherClientImpl;
import com.google.android.clockwork.common.time.DefaultClock;
import unnamed.ElapsedTimes;
import unnamed.ExecutorManager;
import unnamed.ExecutorProvider;
import unnamed.HomeHelper;
import unnamed.HomeUpdateNotifController;
import unnamed.SyncManager;
import com.google.common.util.concurrent.ListeningExecutorService;
import unnamed.TileWrapper;
import unnamed.WatchFaceSupport;
import unnamed.WeatherAcController;
import unnamed.WeatherConfig;
import unnamed.WeatherRefreshConfig;
import unnamed.WeatherScreen;
import unnamed.WearEventCode;

public class WeatherActivity extends Activity {
  /**
   * These view fields are public so that objects built with this activity can reach them. For
   * example, onNewIntent scrolls scrollContainer through the controller's screen.
   */
  public TextView alertTitle;
  public TextView alertDescription;
  public TextView alertTime;
  public TextView alertSource;
  public View alertDivider;
  public TextView cardTitle;
  public TextView cardSubtitle;
  public ImageView cardIcon;
  public LinearLayout cardDetails;
  public TextView cardPrimaryText;
  public TextView cardSecondaryText;
  public LinearLayout cardRow;
  public TextView uvDescription;
  public LinearLayout currentList;
  /**
   * Set during onCreate, and onNewIntent and onRequestPermissionsResult reach the controller only
   * through it, so both depend on onCreate having run.
   */
  public WeatherControllerHolder actionBar;
  private WeatherAcController presenter;
  private WeatherScreen viewController;
  public ScrollView scrollContainer;
  public View contentView;
  public View emptyView;
  public View actionButton;
  public TextView actionButtonText;
  public TextView messageText;
  public LinearLayout messageContainer;
  public TextView messageTitle;
  public View messageHeader;
  public View messageFooter;
  public LayoutInflater inflater;
  public Transition transition;
  public View currentHeader;
  public View currentFooter;
  public View uvView;
  public ImageView uvIcon;
  public TextView uvIndexText;
  public TextView currentTitle;
  public TextView currentSubtitle;
  public TextView summaryText;
  public TextView detailText;
  public TextView uvLabel;
  public TextView uvTitle;
  public TextView forecastTitle;
  public LinearLayout forecastList;
  public LinearLayout alertContainer;
  private final SyncManager eventLogger = SyncManager.getInstance(this);

  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(2131624284);
    scrollContainer = (ScrollView) findViewById(2131428206);
    currentHeader = findViewById(2131428049);
    currentFooter = findViewById(2131428051);
    uvView = findViewById(2131428484);
    uvIcon = (ImageView) findViewById(2131428482);
    uvIndexText = (TextView) findViewById(2131428483);
    currentTitle = (TextView) findViewById(2131428047);
    currentSubtitle = (TextView) findViewById(2131428050);
    summaryText = (TextView) findViewById(2131427896);
    detailText = (TextView) findViewById(2131427997);
    uvTitle = (TextView) findViewById(2131428491);
    uvLabel = (TextView) findViewById(2131428493);
    forecastList = (LinearLayout) findViewById(2131427696);
    forecastTitle = (TextView) findViewById(2131427695);
    alertContainer = (LinearLayout) findViewById(2131427441);
    alertTitle = (TextView) findViewById(2131427448);
    alertDescription = (TextView) findViewById(2131427446);
    alertTime = (TextView) findViewById(2131427447);
    alertSource = (TextView) findViewById(2131427445);
    alertDivider = findViewById(2131427443);
    // The card's child views are looked up inside this container rather than in the whole view
    // tree.
    LinearLayout layout = (LinearLayout) findViewById(2131427684);
    cardTitle = (TextView) layout.findViewById(2131427917);
    cardSubtitle = (TextView) layout.findViewById(2131427911);
    cardIcon = (ImageView) layout.findViewById(2131427912);
    cardDetails = (LinearLayout) layout.findViewById(2131427916);
    cardPrimaryText = (TextView) layout.findViewById(2131427914);
    cardSecondaryText = (TextView) layout.findViewById(2131427915);
    currentList = (LinearLayout) findViewById(2131428046);
    cardRow = (LinearLayout) findViewById(2131427913);
    uvDescription = (TextView) findViewById(2131428485);
    contentView = findViewById(2131427989);
    emptyView = findViewById(2131427991);
    messageText = (TextView) findViewById(2131427779);
    actionButton = findViewById(2131428197);
    actionButton.setOnClickListener(new WeatherActionClickListener(this));
    actionButtonText = (TextView) findViewById(2131428198);
    actionButton.setBackgroundColor(getColor(2131099836));
    actionButtonText.setTextColor(getColor(2131101829));
    messageContainer = (LinearLayout) findViewById(2131427775);
    messageTitle = (TextView) findViewById(2131427777);
    messageHeader = findViewById(2131427776);
    messageFooter = findViewById(2131427778);
    transition = new AutoTransition();
    inflater = LayoutInflater.from(this);
    // Uses the same id that was used for currentList, so that list's children are kept out of the
    // automatic transition.
    transition.excludeChildren(2131428046, true);
    viewController = new WeatherScreen(this);
    Context applicationContext = getApplicationContext();
    // Makes a second WeatherScreen that goes into the controller's constructor; viewController is
    // assigned to the controller's presenter field afterwards, and the steps below use that field.
    WeatherScreen ambientController = new WeatherScreen(this);
    ListeningExecutorService taskExecutor =
      ((ExecutorProvider) ExecutorManager.flags.get(applicationContext))
      .getBackgroundExecutor();
    ElapsedTimes nowProvider = (ElapsedTimes) DefaultClock.INSTANCE.get(applicationContext);
    // The data and helper objects get the application context, not the activity.
    WeatherClientImpl weatherController = new WeatherClientImpl(
        new WeatherConfig(nowProvider, taskExecutor),
        nowProvider, applicationContext, taskExecutor);
    WatchFaceSupport tileUpdater =
      new WatchFaceSupport(
          applicationContext, nowProvider);
    WeatherAcController weatherAcController = new WeatherAcController(
        weatherController, tileUpdater,
        new WeatherRefreshConfig(
          new HomeUpdateNotifController(
            applicationContext, Locale.getDefault(),
            tileUpdater, nowProvider),
          new HomeHelper(
            applicationContext,
            new Geocoder(applicationContext,
              Locale.getDefault())),
          new TileWrapper((byte[]) null, (byte[]) null, (byte[]) null)),
        new HomeHelper(applicationContext),
        ambientController, nowProvider,
        DateFormat.is24HourFormat(applicationContext));
    presenter = weatherAcController;
    weatherAcController.presenter = viewController;
    WeatherScreen view = weatherAcController.presenter;
    WeatherControllerHolder presenterController = new WeatherControllerHolder(weatherAcController);
    ((WeatherActivity) view.a).actionBar = presenterController;
    // Permission is checked before any refresh, so no weather request is made without location
    // access.
    if (!weatherAcController.permissionHelper.hasPermission()) {
      weatherAcController.presenter.E();
    } else {
      weatherAcController.refresh();
      if (!weatherAcController.hasFreshWeather()) {
        weatherAcController.showNoWeatherState();
        weatherAcController.requestWeather();
      }
    }
    eventLogger.logEvent(WearEventCode.WEAR_HOME_WEATHER_ACTIVITY_CREATED);
  }

  protected final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    WeatherControllerHolder controller = actionBar;
    if (!((WeatherAcController) controller.a).permissionHelper.hasPermission()) {
      ((WeatherAcController) controller.a).presenter.E();
      return;
    }
    ((WeatherActivity) ((WeatherAcController) controller.a).presenter.a).scrollContainer.smoothScrollTo(0, 0);
    ((WeatherAcController) controller.a).refresh();
    if (((WeatherAcController) controller.a).hasFreshWeather()) {
      return;
    }
    ((WeatherAcController) controller.a).showNoWeatherState();
    ((WeatherAcController) controller.a).requestWeather();
  }

  public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
    if (i == 1) {
      WeatherControllerHolder actionBar = this.actionBar;
      // Counts as granted only when the first permission is coarse location and its result is 0
      // (PERMISSION_GRANTED). An empty array takes the denial path and finishes the activity, and
      // other request codes are ignored.
      if ((strArr.length <= 0 || !"android.permission.ACCESS_COARSE_LOCATION".equals(strArr[0]) || iArr[0] != 0 ? 0 : 1) == 1) {
        ((WeatherAcController) actionBar.a).presenter.G();
        ((WeatherAcController) actionBar.a).requestWeather();
      } else {
        ((WeatherActivity) ((WeatherAcController) actionBar.a).presenter.a).finish();
      }
    }
  }

  protected final void onStart() {
    super.onStart();
    eventLogger.logEvent(WearEventCode.WEAR_HOME_WEATHER_ACTIVITY_STARTED);
  }
}
