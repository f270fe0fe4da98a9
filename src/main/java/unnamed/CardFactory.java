/*
 * Turns a Content's extension values into a Card2 for the kind chosen at construction, with one
 * constructor per source type and load switching on kind. Kind 0 fills the UpcomingEventFinder
 * held in a SwitchableBinder with a date, time of day and events, then reads the title, summary
 * and detail back out of it into a map. Kind 5 builds a date map with optional weather, and the
 * default case builds a forecast map. Kinds 1 to 4 and 6 each pack one message into a bundle
 * naming a presenter class. They hand that bundle, with a card built by the HomeHelper, to
 * SimpleTextCardProvider.createTask.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;


import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import java.util.Date;
import java.util.TimeZone;

// Card工廠
public final class CardFactory implements ContentLoader {

    /**
     * Picks the case in load. source holds whatever the constructor received, and each case casts
     * it. Cases 0 and default need a SwitchableBinder, 1 to 4 and 6 a HomeHelper, and 5 a
     * ContentListener. A mismatch throws ClassCastException.
     */
    private final int kind;
    public final Object source;

    /**
     * None of the constructors compare kind with the source type, so any pairing is accepted here
     * and only the cast in load decides.
     */
    public CardFactory(ContentListener resolver, int kind) {
        this.kind = kind;
        this.source = resolver;
    }

    public CardFactory(SwitchableBinder resolver, int kind) {
        this.kind = kind;
        this.source = resolver;
    }

    public CardFactory(HomeHelper actionHandler, int kind) {
        this.kind = kind;
        this.source = actionHandler;
    }

    // 依類型建立卡片資料
    @Override
    public final Card2 load(Content content, int position) {

        // Every case returns directly, so no case falls through into the next one.
        switch(this.kind) {
            case 0: {
                SwitchableBinder resolver = (SwitchableBinder)this.source;
                ImmutableMap.Builder cardBuilder = ImmutableMap.builder();
                // The finder in resolver.primary keeps its fields between calls; these writes
                // replace its date, period and events before any of them is read below, so title,
                // summary and detail all come from this call's content.
                Date currentTime = (Date)content.extensions.get(JoviFlags.PRIMARY);
                UpcomingEventFinder finder = (UpcomingEventFinder)resolver.primary;
                finder.date = currentTime;
                finder.period = TimeOfDayResolver.resolve(currentTime);
                ((UpcomingEventFinder)resolver.primary).events =
                        (ImmutableList)content.extensions.get(SourceKeys.sourceKey);

                // 組合選取事件的標題
                UpcomingEventFinder titleFinder = (UpcomingEventFinder)resolver.primary;
                String title = "";
                // The title stays empty when there are no events or selectEvent returns null, and
                // it is still put under titleKey.
                if (!titleFinder.events.isEmpty()) {
                    DisplayAgendaItem item = titleFinder.selectEvent();
                    if (item != null) {
                        // The day word is one of two strings, chosen by whether the selected event
                        // falls on the finder's date. It fills the all-day format alone, or the
                        // last slot of the timed format.
                        String day = titleFinder.context.getString(
                                UpcomingEventFinder.isEventOnDate(titleFinder.date, item) ? 2132017529 : 2132017530);
                        if (item.allDay) {
                            title = titleFinder.context.getString(2132017523, day);
                        } else {
                            Context context = titleFinder.context;
                            Object[] args = new Object[3];
                            // The first argument compares by reference with the list's first
                            // event, so only that same object, not an equal copy, picks the first
                            // string.
                            args[0] = context.getString(item == titleFinder.events.get(0) ? 2132017526 : 2132017528);
                            HomeHelper formatter = titleFinder.formatter;
                            // The start time is passed as both ends of formatDateRange, together
                            // with the default time zone's id.
                            long startMillis = CompanionUtil.toDate(item.startTime).getTime();
                            args[1] = formatter.formatDateRange(startMillis, startMillis, TimeZone.getDefault().getID(), 524289);
                            args[2] = day;
                            title = context.getString(2132017525, args);
                        }
                    }
                }
                cardBuilder.put(CardKeys.titleKey, title);

                // 計算符合條件的事件數作為簡介
                UpcomingEventFinder summaryFinder = (UpcomingEventFinder)resolver.primary;
                int count;
                String dayLabel;
                // Outside the evening the count covers events passing both DatePredicate 9 and 10,
                // and the label is the string used above for an event on the finder's date. In the
                // evening only predicate 11 applies and the other day string is used.
                if (summaryFinder.period != TimeOfDay.EVENING) {
                    count = (int)summaryFinder.events.stream()
                            .filter(new DatePredicate(summaryFinder, 9))
                            .filter(new DatePredicate(summaryFinder, 10)).count();
                    dayLabel = summaryFinder.context.getString(2132017529);
                } else {
                    count = (int)summaryFinder.events.stream()
                            .filter(new DatePredicate(summaryFinder, 11)).count();
                    dayLabel = summaryFinder.context.getString(2132017530);
                }
                String summary;
                // With no matching events the summary key is left out of the map entirely instead
                // of holding a zero count.
                if (count == 0) {
                    summary = null;
                } else {
                    // getQuantityString picks the plural form by count and formats it with count
                    // and dayLabel; for 3 matching evening events it is called with 3, the boxed 3
                    // and the second day string.
                    summary = summaryFinder.context.getResources()
                            .getQuantityString(2131886080, count, Integer.valueOf(count), dayLabel);
                }
                if (summary != null) {
                    cardBuilder.put(CardKeys.summaryKey, summary);
                }

                // selectEvent runs again on the same finder state, and detailKey is added only
                // when it returns an event whose eventInstance Optional holds a value.
                DisplayAgendaItem selectedEvent =  ((UpcomingEventFinder)resolver.primary).selectEvent();

                if ((selectedEvent != null) && ((selectedEvent.eventInstance.isPresent()))) {
                    cardBuilder.put(CardKeys.detailKey, selectedEvent.eventInstance.get());
                }

                return Card2.of(13, CompanionUtil.createDataWrapper(cardBuilder));
            }
            case 1: {
                // Cases 1 to 4 and 6 share one pattern: read a message under a case-specific key
                // and bundle it with a presenter class via ProtoDetailType.createProtoBundle. Then
                // pass the matching HomeHelper build method that message plus
                // CardTextUtil.invertChoice(position).
                HomeHelper customActionHandler = (HomeHelper)this.source;
                final Handle handle = (Handle)content.extensions.get(ContextKeys.KEY_FIVE);
                Class<TripDetailPresenter> presenterClass = TripDetailPresenter.class;
                Bundle bundle = ProtoDetailType.createProtoBundle(presenterClass, handle);
                // position reaches the built card only through CardTextUtil.invertChoice.
                int widthResId = CardTextUtil.invertChoice(position);
                return SimpleTextCardProvider.createTask(
                        customActionHandler.buildEventCard(handle, widthResId), bundle);
            }
            case 2: {
                HomeHelper customActionHandler = (HomeHelper)this.source;
                final ItemMessage itemMessage = (ItemMessage)content.extensions.get(ContextKeys.KEY_THREE);
                Class<HotelDetailBinder> presenterClass = HotelDetailBinder.class;
                Bundle bundle = ProtoDetailType.createProtoBundle(presenterClass, itemMessage);
                int widthResId = CardTextUtil.invertChoice(position);
                return SimpleTextCardProvider.createTask(
                        customActionHandler.buildTimeCard(itemMessage, widthResId), bundle);
            }
            case 3: {
                HomeHelper customActionHandler = (HomeHelper)this.source;
                final Bundle2 outerChip = (Bundle2)content.extensions.get(ContextKeys.KEY_SIX);
                Class<RestaurantCard2> presenterClass = RestaurantCard2.class;
                Bundle bundle = ProtoDetailType.createProtoBundle(presenterClass, outerChip);
                int widthResId = CardTextUtil.invertChoice(position);
                return SimpleTextCardProvider.createTask(
                        customActionHandler.buildAlarmCard(outerChip, widthResId), bundle);
            }
            case 4: {
                HomeHelper customActionHandler = (HomeHelper)this.source;
                final Section section = (Section)content.extensions.get(ContextKeys.KEY_NINE);
                Class<SocialEventCard2> presenterClass = SocialEventCard2.class;
                Bundle bundle = ProtoDetailType.createProtoBundle(presenterClass, section);
                int widthResId = CardTextUtil.invertChoice(position);
                return SimpleTextCardProvider.createTask(
                        customActionHandler.buildWeatherCard(section, widthResId), bundle);
            }
            case 5: {
                // Here source must be a ContentListener whose contentResolver field holds a
                // Context and whose cardBuilder field holds a HomeHelper, as both are cast below.
                ContentListener saveCent = (ContentListener)this.source;
                ImmutableMap.Builder builder = ImmutableMap.builder();
                Date date = (Date)content.extensions.get(StatusCardExtensionKeys.flagA);
                // 格式化當前日期
                String timeOfDay = CompanionUtil.getTimeOfDayLabel((Context)saveCent.contentResolver, date);
                builder.put(CardKeys2.title1Key, timeOfDay);
                // One instant fills both ends of formatDateRange, with a different flag value than
                // the timed title in case 0.
                long time = date.getTime();
                String tz = TimeZone.getDefault().getID();
                String dayOnMonth = ((HomeHelper)saveCent.cardBuilder).formatDateRange(time, time, tz, 524306);
                builder.put(CardKeys2.title2Key, dayOnMonth);

                // 獲取天氣預報
                if (content.extensions.has(StatusCardExtensionKeys.flagB)) {
                    ForecastDay forecast = (ForecastDay)content.extensions
                            .get(StatusCardExtensionKeys.flagB);
                    Resources resources = ((Context)saveCent.contentResolver).getResources();
                    // forNumber returns null for a condition number the enum does not define, so
                    // UNRECOGNIZED stands in and iconDataFor never receives null here.
                    ConditionType condition = ConditionType.forNumber(forecast.condition);
                    if (condition == null) { condition = ConditionType.UNRECOGNIZED; }
                    // night is true for EVENING and EARLY_MORNING and false for any other
                    // TimeOfDay the resolver returns; resolve is called on the same date up to
                    // twice.
                    boolean night = TimeOfDayResolver.resolve(date) != TimeOfDay.EVENING ?
                            TimeOfDayResolver.resolve(date) == TimeOfDay.EARLY_MORNING : true;
                    WeatherIconData iconData = WeatherUtils.iconDataFor(resources, condition, night);
                    builder.put(CardKeys2.iconResKey, iconData.iconResId);
                    builder.put(CardKeys2.iconDescriptionKey, iconData.contentDescription);
                    // The temperature string uses the forecast's own celsius flag.
                    String content1 = WeatherUtils.formatTemperature(((Context)saveCent.contentResolver).getResources(), forecast.temperature, forecast.celsius);
                    builder.put(CardKeys2.contentKey, content1);
                }

                return Card2.of(17, CompanionUtil.createDataWrapper(builder));
            }
            case 6: {
                HomeHelper customActionHandler = (HomeHelper)this.source;
                final Document doc = (Document)content.extensions.get(ContextKeys.KEY_TWO);
                int widthResId = CardTextUtil.invertChoice(position);
                return SimpleTextCardProvider.createTask(
                        customActionHandler.buildCalendarCard(doc, widthResId),
                        ProtoDetailType.createProtoBundle(TransportationDetailBinder.class, doc));
            }
            // Any kind other than 0 to 6 lands here. This case needs a SwitchableBinder whose
            // secondary field holds Resources.
            default: {
                SwitchableBinder resolver = (SwitchableBinder)this.source;
                ImmutableMap.Builder cardBuilder = ImmutableMap.builder();
                TimeOfDay timeOfDay1 = (TimeOfDay)content.extensions.get(JoviFlags.SECONDARY);
                // Only EVENING selects the first string; every other value, null included, selects
                // the second.
                String tempStyle = timeOfDay1 == TimeOfDay.EVENING ? ((Resources)resolver.secondary)
                        .getString(2132018238) : ((Resources)resolver.secondary).getString(2132018236);
                String prefix = (String)content.extensions.get(WeatherDimens.ICON_SIZE);
                // The ICON_SIZE value must be a non-null String, since isEmpty is called on it. An
                // empty one stores tempStyle alone; otherwise tempStyle and prefix are formatted
                // into one string.
                if (prefix.isEmpty()) {
                    cardBuilder.put(ForecastStyles.TEMP_STYLE, tempStyle);
                } else {
                    cardBuilder.put(ForecastStyles.TEMP_STYLE, ((Resources)resolver.secondary)
                            .getString(2132018516, new Object[]{tempStyle, prefix}));
                }

                Coordinates temp = (Coordinates)content.extensions.get(WeatherDimens.PADDING);
                // MARGIN must hold a Boolean, since a null there fails on unboxing.
                boolean isCelsius = ((Boolean)content.extensions.get(WeatherDimens.MARGIN)).booleanValue();
                String alerts = (String)content.extensions.get(WeatherDimens.RADIUS);
                // Both x and y of the Coordinates are formatted as temperatures with the same unit
                // flag.
                cardBuilder.put(ForecastStyles.LABEL_STYLE, WeatherUtils.formatTemperature((Resources)resolver.secondary, temp.x, isCelsius));
                cardBuilder.put(ForecastStyles.VALUE_STYLE, WeatherUtils.formatTemperature((Resources)resolver.secondary, temp.y, isCelsius));
                // A null position falls back to the default Footer, whose text and condition
                // number then fill the accent and icon entries.
                Footer forecast = temp.position == null ?
                        Footer.DEFAULT_INSTANCE : temp.position;
                cardBuilder.put(ForecastStyles.ACCENT_STYLE, forecast.text);
                ConditionType value =  ConditionType.forNumber(forecast.conditionType);
                value = (value == null ? ConditionType.UNRECOGNIZED : value);
                // The icon is always requested with night false here, unlike case 5, which derives
                // it from the time of day.
                WeatherIconData iconData = WeatherUtils.iconDataFor((Resources)resolver.secondary, value, false);
                // TIME_STYLE receives the icon resource id and DETAIL_STYLE its content
                // description.
                cardBuilder.put(ForecastStyles.TIME_STYLE, iconData.iconResId);
                cardBuilder.put(ForecastStyles.DETAIL_STYLE, iconData.contentDescription);
                cardBuilder.put(ForecastStyles.WARNING_STYLE, alerts);
                return Card2.of(18, CompanionUtil.createDataWrapper(cardBuilder));
            }
        }
    }

}
