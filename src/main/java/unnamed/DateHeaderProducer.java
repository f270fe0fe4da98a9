/*
 * Inflates a date header and wires its clicks through ActionClickListener, using this producer's
 * router. The title always opens the calendar app, if one resolves. When the config carries a
 * forecast with a condition at the given date, a day or night weather icon is shown. Only when a
 * temperature is also found are the icon and detail views made clickable to open weather.
 */
package unnamed;

import com.google.common.base.Optional;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.clockwork.home.jovi.assistantstream.CardDateHeaderLayout;

import java.util.Date;
import java.util.TimeZone;

public final class DateHeaderProducer {
    /**
     * Generic calendar-app launcher, used by kind 2 of ActionClickListener, which starts it only
     * after canHandle succeeds.
     */
    public static final Intent calendarAppIntent = new Intent("android.intent.action.MAIN")
            .addCategory("android.intent.category.APP_CALENDAR");
    public final ElapsedTimes clock;
    public final JoviIntentLauncher router;
    private final HomeHelper formatter;

    public DateHeaderProducer(HomeHelper formatter, JoviIntentLauncher router, ElapsedTimes clock) {
        this.formatter = formatter;
        this.router = router;
        this.clock = clock;
    }

    public final View createDateHeader(LayoutInflater inflater, Context context,
            LinearLayout parent, ConfigMessage state, boolean leadingFlag, boolean showTimeOfDay, Date date,
            boolean trailingFlag) {
        CardDateHeaderLayout layout = (CardDateHeaderLayout) inflater.inflate(2131623982, parent, false);
        // The time-of-day label is computed only on request. Otherwise the header gets an empty
        // string.
        String timeOfDay = showTimeOfDay ? CompanionUtil.getTimeOfDayLabel(context, date) : "";
        // The same instant is passed as start and end, so a single date is formatted, in the
        // default time zone.
        String dateString = this.formatter.formatDateRange(date.getTime(), date.getTime(),
                TimeZone.getDefault().getID(), 524306);
        layout.titleView.setOnClickListener(
                new ActionClickListener(this, 2));
        // Defaults for when the config, the forecast or the condition is missing: no icon resource
        // and empty text.
        int iconResId = 0;
        String contentDescription = "";
        String tempStr = "";
        if (state != null) {
            ForecastDay forecast = state.settings;
            if (forecast != null) {
                Optional conditionOpt = CompanionUtil.getConditionAt(forecast, date.getTime());
                if (conditionOpt.isPresent()) {
                    ConditionType condition = (ConditionType) conditionOpt.get();
                    // Night is resolved for the header's date rather than for the current time, so
                    // headers for other times can show night icons.
                    boolean isDay = !TimeOfDayResolver.isNight(TimeOfDayResolver.resolve(date));
                    WeatherIconData iconData = WeatherUtils.iconDataFor(context.getResources(), condition, isDay);
                    iconResId = iconData.iconResId;
                    contentDescription = iconData.contentDescription;
                    Optional tempOpt = CompanionUtil.getTemperatureAt(forecast, date.getTime());
                    if (tempOpt.isPresent()) {
                        Double temp = (Double) tempOpt.get();
                        tempStr = WeatherUtils.formatTemperature(context.getResources(), temp, forecast.celsius);
                        // One listener serves both views. It is attached only when a temperature
                        // exists, so an icon shown without a temperature gets no weather click
                        // from here.
                        ActionClickListener listener = new ActionClickListener(this, 3);
                        layout.iconView.setOnClickListener(listener);
                        layout.detailView.setOnClickListener(listener);
                    }
                }
            }
        }
        // Every header is bound the same way, whether or not weather data was found, using the
        // defaults when it was not.
        layout.bindHeader(leadingFlag, timeOfDay, dateString, iconResId, contentDescription, tempStr, trailingFlag);
        return layout;
    }
}
