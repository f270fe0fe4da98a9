/*
 * Inflates the calendar section layout and exposes its views so CalendarSection can fill them. The
 * constructor looks up the short time and title views plus three rows for time range, location and
 * calendar, each made of a container, a text view and an icon. It then sets vertical padding and
 * the row icons. setCalendarColor tints the background and icons, and
 * setAndShowOrHideTextContainer shows or hides a row according to its text.
 */
package com.google.android.clockwork.home.appoid;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.clockwork.home.common.display.HomeColorPalette;
import com.google.android.clockwork.home.view.ScreenPercentageCalculator;
import com.google.android.wearable.app.R;

/**
 * The view component for a calendar section.
 */
public final class CalendarSectionUi extends SectionUi {
    public final TextView shortTimeTextView;
    public final TextView eventTitleTextView;

    public final TextView longTimeTextView;
    private final ImageView timeIcon;

    public final TextView locationTextView;
    private final ImageView locationIcon;

    public final TextView whichCalendarTextView;
    private final ImageView calendarIcon;

    private final ViewGroup rootView;

    /**
     * The containers are public so a whole row, icon and text together, can be hidden when its
     * text is empty.
     */
    public final ViewGroup mlongTimeGroup;
    public final ViewGroup locationGroup;
    public final ViewGroup calendarGroup;

    /**
     * Constructs a {@link CalendarSectionUi}.
     *
     * @param context the {@link Context} from which this view is inflated.
     * @param container the parent used for the layout parameters of the inflated view.
     */
    public CalendarSectionUi(Context context, ViewGroup container) {
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(
                R.layout.w2_appoid_calendar_section, container, /** attachToRoot= */ false);
        shortTimeTextView = (TextView) rootView.findViewById(R.id.short_time_text);
        eventTitleTextView = (TextView) rootView.findViewById(R.id.event_title_text);

        mlongTimeGroup = (ViewGroup) rootView.findViewById(R.id.long_time_text_container);
        longTimeTextView = (TextView) rootView.findViewById(R.id.long_time_text);
        timeIcon = (ImageView) rootView.findViewById(R.id.long_time_icon);

        locationGroup = (ViewGroup) rootView.findViewById(R.id.location_text_container);
        locationTextView = (TextView) rootView.findViewById(R.id.location_text);
        locationIcon = (ImageView) rootView.findViewById(R.id.location_icon);

        calendarGroup = (ViewGroup) rootView.findViewById(R.id.which_calendar_text_container);
        whichCalendarTextView = (TextView) rootView.findViewById(R.id.which_calendar_text);
        calendarIcon = (ImageView) rootView.findViewById(R.id.which_calendar_icon);

        ScreenPercentageCalculator screenPercentageCalculator = new ScreenPercentageCalculator(
                rootView);
        // With base 100 a plain percent fraction comes back scaled, e.g. 5% yields 5.0, while a
        // parent-relative fraction such as 5%p uses base 1 and yields 0.05.
        float padding = rootView.getResources().getFraction(
                R.fraction.w2_appoid_container_top_bottom_percent, 100,  1);
        // Only the top and bottom padding are set; -1 leaves left and right unchanged.
        screenPercentageCalculator.setPadding(rootView, -1.0F,
                padding, -1.0F, padding);

        // These icons are later tinted by setCalendarColor through a color filter.
        timeIcon.setImageResource(R.drawable.ic_agenda_time);
        locationIcon.setImageResource(R.drawable.ic_agenda_location);
        calendarIcon.setImageResource(R.drawable.quantum_ic_calendar_today_vd_theme_24);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    /**
     * Derives both colors from one calendar color through HomeColorPalette. Only the short time
     * text and the three icons take the text color; the title, long time, location and calendar
     * texts keep their layout color.
     */
    public void setCalendarColor(int calendarColor) {
        int backgroundColor = HomeColorPalette.getDarkUiPaletteColor(calendarColor,
                1);
        int textColor = HomeColorPalette.getDarkUiPaletteTextColor(calendarColor);

        rootView.setBackgroundColor(backgroundColor);

        shortTimeTextView.setTextColor(textColor);
        timeIcon.setColorFilter(textColor);

        locationIcon.setColorFilter(textColor);

        calendarIcon.setColorFilter(textColor);
    }

    /**
     * On empty or null text the container goes GONE and its old text stays in place but unseen.
     * Otherwise the text is set before the container is shown, so a shown row is not displayed
     * with stale content.
     */
    static void setAndShowOrHideTextContainer(TextView textView, ViewGroup container,
                                              CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            container.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            container.setVisibility(View.VISIBLE);
        }
    }
}
