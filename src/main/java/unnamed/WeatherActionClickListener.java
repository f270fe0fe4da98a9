/*
 * Handles the weather screen's action button. Depending on the controller's isShown flag, it shows
 * either the loading view or a fixed message, then always opens the configuration.
 */
package unnamed;

import android.view.View;


import com.google.android.clockwork.home.weather.WeatherActivity;

/**
 * The weather screen's action button (split from ButtonClickListener, where it was kind 3).
 */
public final class WeatherActionClickListener implements View.OnClickListener {
  public final Object target;

  @Override
  public final void onClick(View view) {
        // The controller is reached through the activity's actionBar holder, whose a field holds a
        // WeatherAcController.
        WeatherControllerHolder controller = ((WeatherActivity) this.target).actionBar;
        WeatherAcController weatherController = (WeatherAcController) controller.a;
        // When isShown is false, G() hides the weather and message views and shows the loading
        // views.
        if (!weatherController.isShown) {
          weatherController.presenter.G();
        } else {
          // When isShown is true, the content is swapped for a fixed message and the scroll view
          // returns to the top before configuration opens.
          WeatherScreen activityController = weatherController.presenter;
          ((WeatherActivity) activityController.a).contentView.setVisibility(View.GONE);
          ((WeatherActivity) activityController.a).messageContainer.setVisibility(View.VISIBLE);
          ((WeatherActivity) activityController.a).messageText.setText(2132017469);
          ((WeatherActivity) activityController.a).scrollContainer.smoothScrollTo(0, 0);
        }
        ((WeatherAcController) controller.a).openConfiguration();
  }

  public WeatherActionClickListener(WeatherActivity target) {
    this.target = target;
  }
}
