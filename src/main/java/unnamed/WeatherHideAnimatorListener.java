/*
 * Sets the activity's sunrise view to INVISIBLE once an animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.wear.ambient.AmbientModeSupport;

import androidx.wear.ambient.MultiTargetHolder;
import com.google.android.clockwork.home.weather.WeatherActivity;

/**
 * AnimatorListener that hides the sunrise view after the animation ends.
 */
public final class WeatherHideAnimatorListener extends AnimatorListenerAdapter {
    public WeatherHideAnimatorListener(MultiTargetHolder controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        ((WeatherActivity) this.controller.a).sunriseView.setVisibility(View.INVISIBLE);
    }
    final MultiTargetHolder controller;
}
