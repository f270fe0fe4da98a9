package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.clockwork.home.weather.WeatherActivity;

/**
 * Opens a weather alert's link from the weather screen (DispatchingClickListener kind 19, moved
 * here from DispatchingClickListenerOrphans once the weather screen constructs it).
 */
public final class WeatherAlertLinkListener implements View.OnClickListener {
    public final Object target;
    public final Object source;

    @Override
    public final void onClick(View view) {
                    Object source = this.source;
                    Object target = this.target;
                    // Same as kind 18, using the alert's url and the Context passed as source.
                    Intent intent = new Intent("android.intent.action.VIEW")
                            .addCategory("android.intent.category.BROWSABLE").setData(Uri.parse(((WeatherAlert) target).url));
                    ActivityStarter.start((Context) source, intent);
    }

    public WeatherAlertLinkListener(WeatherActivity source, WeatherAlert target) {
        this.source = source;
        this.target = target;
    }
}
