/*
 * Copies values from a Card2's extensions map into one of four card views, picking the branch by
 * the kind given at construction: 0 fills a status card, 1 a quote card, 2 the chips of a
 * ScheduleCardFactory, and any other value a weather card. Instances are passed to
 * CompanionUtil.registerCallback, as CalendarCard does with kind 0, so accept runs for each card
 * delivered to that view. Text goes through CardTextUtil.setTextOrHide, so an empty string hides
 * its view.
 */
package unnamed;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.google.android.clockwork.home.jovi.ui.quote.QuoteCardLayout;
import com.google.android.clockwork.home.jovi.ui.status.StatusCardLayout;
import com.google.android.clockwork.home.jovi.ui.weather.WeatherCardLayout;
import com.google.common.collect.ImmutableList;

public final class CardBinder2 implements CardConsumer {
  /**
   * Must agree with the view type passed in, because accept casts view by kind and a mismatch
   * throws ClassCastException.
   */
  private final int kind;
  public final Object view;

  @Override
  public final void accept(Card2 card) {
    switch (kind) {
      // Reached for every kind other than 0, 1 and 2, even though it is written first.
      default:
        WeatherCardLayout view = (WeatherCardLayout) this.view;
        String forecastTemperatureText = (String) card.extensions.get(
            ForecastStyles.TEMP_STYLE);
        // Unboxed straight from the map, so a missing entry throws NullPointerException; a value
        // of 0 means no icon.
        int weatherConditionIconRes = (Integer) card.extensions.get(ForecastStyles.TIME_STYLE);
        String weatherConditionText = (String) card.extensions.get(
            ForecastStyles.DETAIL_STYLE);
        String weatherForecast = (String) card.extensions.get(ForecastStyles.LABEL_STYLE);
        String highTemperature = (String) card.extensions.get(ForecastStyles.VALUE_STYLE);
        String lowTemperature = (String) card.extensions.get(ForecastStyles.ACCENT_STYLE);
        String locationText = (String) card.extensions.get(ForecastStyles.WARNING_STYLE);
        CardTextUtil.setTextOrHide(view.temperatureView, forecastTemperatureText);
        if (weatherConditionIconRes == 0) {
          view.iconView.setVisibility(View.GONE);
          view.spacer.setVisibility(View.GONE);
        } else {
          view.iconView.setImageResource(weatherConditionIconRes);
          view.iconView.setContentDescription(weatherConditionText);
          view.iconView.setVisibility(View.VISIBLE);
          view.spacer.setVisibility(View.VISIBLE);
        }
        // Shown only when both strings are non-empty: "Rain" and "12" give "Rain / 12", with a
        // span on the first part. If either string is empty, the description view is hidden.
        if (!weatherForecast.isEmpty() && !highTemperature.isEmpty()) {
          SpannableStringBuilder sb = new SpannableStringBuilder();
          sb.append(weatherForecast, new StyleSpan(1), 33);
          sb.append(" / ");
          sb.append(highTemperature);
          view.descriptionView.setText(sb, TextView.BufferType.SPANNABLE);
          view.descriptionView.setVisibility(View.VISIBLE);
        } else {
          view.descriptionView.setVisibility(View.GONE);
        }
        CardTextUtil.setTextOrHide(view.highTemperatureView, lowTemperature);
        CardTextUtil.setTextOrHide(view.lowTemperatureView, locationText);
        return;
      case 1:
        QuoteCardLayout view2 = (QuoteCardLayout) this.view;
        Item2 item2 = (Item2) card.extensions.get(ContextKeys.KEY_EIGHT);
        String quoteText = item2.label;
        String quoteAuthor = item2.value;
        CardTextUtil.setTextOrHide(view2.quoteText, quoteText);
        CardTextUtil.setTextOrHide(view2.authorText, quoteAuthor);
        return;
      case 0:
        StatusCardLayout view3 = (StatusCardLayout) this.view;
        Intent calendarIntent = CalendarCard.calendarIntent;
        // Read with get, unlike the three values below, so these two entries must be present:
        // setTextOrHide reads the text's length.
        String dayText = (String) card.extensions.get(CardKeys2.title1Key);
        String contentDescription = (String) card.extensions.get(CardKeys2.title2Key);
        // Missing icon and status entries fall back to 0 and empty strings, which hide the icon
        // and status views.
        int drawableId = (Integer) card.extensions.getOrDefault(CardKeys2.iconResKey, 0);
        String data = (String) card.extensions.getOrDefault(CardKeys2.iconDescriptionKey, "");
        String dateText = (String) card.extensions.getOrDefault(CardKeys2.contentKey, "");
        CardTextUtil.setTextOrHide(view3.titleView, dayText);
        CardTextUtil.setTextOrHide(view3.subtitleView, contentDescription);
        if (drawableId == 0) {
          view3.iconView.setVisibility(View.GONE);
        } else {
          view3.iconView.setImageResource(drawableId);
          view3.iconView.setContentDescription(data);
          view3.iconView.setVisibility(View.VISIBLE);
        }
        CardTextUtil.setTextOrHide(view3.statusView, dateText);
        // The container is hidden only when both children are hidden, for example drawableId 0
        // with an empty dateText; one visible child keeps it shown.
        if (view3.iconView.getVisibility() != View.VISIBLE && view3.statusView.getVisibility() != View.VISIBLE) {
          view3.iconContainer.setVisibility(View.GONE);
          return;
        }
        view3.iconContainer.setVisibility(View.VISIBLE);
        return;
      case 2:
        ScheduleCardFactory factory = (ScheduleCardFactory) this.view;
        ImmutableList suggestions = (ImmutableList) card.extensions.get(Helpers.HELPER);
        factory.binder.setChips(suggestions);
        // The shown event is logged only for a non-empty chip list; an empty list is still passed
        // to setChips.
        if (!suggestions.isEmpty()) {
          factory.cardData.logEvent(WearEventCode.WEAR_JOVI_SUGGESTION_CHIPS_SHOWN);
        }
        return;
    }
  }

  public CardBinder2(StatusCardLayout view, int kind) {
    this.kind = kind;
    this.view = view;
  }

  public CardBinder2(QuoteCardLayout view, int kind) {
    this.kind = kind;
    this.view = view;
  }

  public CardBinder2(ScheduleCardFactory view, int kind) {
    this.kind = kind;
    this.view = view;
  }

  public CardBinder2(WeatherCardLayout view, int kind) {
    this.kind = kind;
    this.view = view;
  }
}
