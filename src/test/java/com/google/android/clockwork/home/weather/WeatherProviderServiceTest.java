package com.google.android.clockwork.home.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import androidx.wear.complications.ComplicationRequest;
import androidx.wear.complications.data.ComplicationData;
import androidx.wear.complications.data.ComplicationType;
import androidx.wear.complications.data.ShortTextComplicationData;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.protobuf.GeneratedMessageLite;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import unnamed.ClockworkWeather;
import unnamed.ComplicationStyle;
import unnamed.ElapsedTimes;
import unnamed.ForecastHour;
import unnamed.WatchFaceSupport;
import unnamed.WeatherInfo;

/**
 * A weather answer of 22 degrees for a place is stored through the weather store's bytes; the
 * weather complication reads it back and shows its temperature; its tap opens the weather screen,
 * whose card shows the temperature on the round screen.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the test starts the launcher's long-lived process (see LauncherTestSupport).
@Config(sdk = 35, qualifiers = "w227dp-h227dp-round-watch-xhdpi",
    instrumentedPackages = "com.google.android.clockwork.home.starttest.weatherproviderservice")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class WeatherProviderServiceTest {
  @Test
  public void storedWeatherShowsInTheComplication() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);
    shadowOf(application).grantPermissions("android.permission.ACCESS_COARSE_LOCATION");
    GeneratedMessageLite.Builder place = new GeneratedMessageLite.Builder(ComplicationStyle.DEFAULT_INSTANCE);
    place.copyOnWrite();
    ((ComplicationStyle) place.instance).bitField0 = 3;
    ((ComplicationStyle) place.instance).latitude = 47.4f;
    assertTrue(saveLatestWeather(application, 22, (ComplicationStyle) place.build()));

    WeatherProviderService service = Robolectric.setupService(WeatherProviderService.class);
    List<ComplicationData> sent = new ArrayList<>();
    service.onComplicationRequest(new ComplicationRequest(1, ComplicationType.SHORT_TEXT), sent::add);
    shadowOf(Looper.getMainLooper()).idle();

    CharSequence text = ((ShortTextComplicationData) sent.get(0)).getText().getTextAt(application, 0L);
    assertEquals("22°F", text.toString());

    // Its tap opens the weather screen, whose card shows the same weather.
    Intent tap = shadowOf(sent.get(0).getTapAction()).getSavedIntent();
    WeatherActivity screen = Robolectric.buildActivity(WeatherActivity.class, tap).setup().get();
    assertEquals("22°", screen.cardTitle.getText().toString());
    // Laid out on the round screen, the temperature has a height and lies within the screen.
    shadowOf(Looper.getMainLooper()).idle();
    View temperature = screen.cardTitle;
    int[] at = new int[2];
    temperature.getLocationOnScreen(at);
    DisplayMetrics screenSize = screen.getResources().getDisplayMetrics();
    assertTrue(temperature.getHeight() > 0);
    assertTrue(at[0] >= 0 && at[0] + temperature.getWidth() <= screenSize.widthPixels);
    assertTrue(at[1] >= 0 && at[1] + temperature.getHeight() <= screenSize.heightPixels);
  }

  /** Stores the weather the phone sent, with the current hour's value, at the place. */
  static boolean saveLatestWeather(Application application, int hourValue, ComplicationStyle place) {
    ElapsedTimes clock = (ElapsedTimes) DefaultClock.INSTANCE.get(application);
    GeneratedMessageLite.Builder hour = new GeneratedMessageLite.Builder(ForecastHour.DEFAULT_INSTANCE);
    hour.copyOnWrite();
    ((ForecastHour) hour.instance).temperature = hourValue;
    GeneratedMessageLite.Builder weather = new GeneratedMessageLite.Builder(WeatherInfo.DEFAULT_INSTANCE);
    weather.copyOnWrite();
    ((WeatherInfo) weather.instance).presentFlags = 1;
    ((WeatherInfo) weather.instance).currentHour = (ForecastHour) hour.build();
    return new WatchFaceSupport(application, clock).saveLatestWeather(new ClockworkWeather(
        (WeatherInfo) weather.build(), place, "", clock.getCreatedAt()));
  }
}
