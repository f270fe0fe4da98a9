/*
 * Builds a restaurant bundle with protobuf-lite builders and wraps it with
 * RestaurantCardController.argumentsFor as the detail intent's extra. It then drives
 * DetailActivity through its full lifecycle and checks that the activity stays open and fills its
 * name and price views.
 */
package com.google.android.clockwork.home.jovi.detail.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.wearable.app.R;
import com.google.protobuf.GeneratedMessageLite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.Bundle2;
import unnamed.RestaurantCardController;
import unnamed.ShipmentInfo;

/**
 * Detail: a restaurant card's bundle (its name and a count of 4) travels as bytes to the
 * detail screen, which shows the restaurant's details.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.detailactivity")
public final class DetailActivityTest {
  @Test
  public void restaurantBundleShowsItsDetails() {
    Application application = RuntimeEnvironment.getApplication();
    // Runs before any activity is built, so the launcher's process-wide start has already happened
    // when DetailActivity is created.
    LauncherTestSupport.startLongLivedProcess(application);
    GeneratedMessageLite.Builder shipment = new GeneratedMessageLite.Builder(ShipmentInfo.defaultInstance);
    // The builder starts out wrapping the shared default instance; copyOnWrite gives it its own
    // copy, so the direct field write below leaves ShipmentInfo.defaultInstance untouched.
    shipment.copyOnWrite();
    ((ShipmentInfo) shipment.instance).title = "Luigi's";
    GeneratedMessageLite.Builder restaurant = new GeneratedMessageLite.Builder(Bundle2.DEFAULT_INSTANCE);
    restaurant.copyOnWrite();
    ((Bundle2) restaurant.instance).shipment = (ShipmentInfo) shipment.build();
    ((Bundle2) restaurant.instance).count = 4;
    Intent intent = new Intent(application, DetailActivity.class).putExtra("extra-detail-bundle",
        RestaurantCardController.argumentsFor((Bundle2) restaurant.build()));

    // setup() takes the activity through create, start, resume and visible, so its views are
    // filled before the checks.
    DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();

    assertFalse(activity.isFinishing());
    assertEquals("Luigi's", ((TextView) activity.findViewById(R.id.restaurant_name)).getText().toString());
    // Only a non-empty price is required; the exact text is left to the activity.
    assertFalse(((TextView) activity.findViewById(R.id.restaurant_price)).getText().toString().isEmpty());
  }
}
