/*
 * Produces the list of card bids for a surface and returns it in a future whose value is already
 * computed. It first pushes each observer's creation time into that observer's LiveData, then
 * branches on the surface's toggle. When the toggle is active, it parses a bundled protobuf sample
 * and rewrites its status, weather, commute, flight, restaurant and order sections so that dates,
 * times, labels and the temperature unit match the current clock and locale, then turns each
 * section into a card bid. When the toggle is inactive, it gathers bids from the injected bid
 * sources. All work runs synchronously on the calling thread.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Timestamp;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableMap;

import android.os.Trace;

import com.google.android.clockwork.home.jovi.pips.data.ShipmentData;


import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Collects the surface's bids. In retail mode the cards are built from a bundled sample response.
 */
public final class RetailBidCollector implements BidCallable {
    /**
     * Shared model read by collectBids; its observers, toggle, timing parameters and bid sources
     * drive the whole result, and the collector keeps no other state.
     */
    public final SurfaceModel surfaceModel;

    /**
     * The bids are built before the future is created, so the caller gets a finished value. A
     * failure to read the sample asset yields EmptyBidList.INSTANCE rather than an error;
     * exceptions other than IOException propagate to the caller.
     */
    @Override
  public final ResultFuture collectBids() {
    SurfaceModel surfaceModel = this.surfaceModel;
    // Each observer is a HomeHelper that pairs an elapsed-time source (primary) with a
    // MutableLiveData (secondary). Every observer is updated before any bid is built, in either
    // branch.
    Iterator iterator =
        ((ObserverCollection) surfaceModel.observers).iterator();
    // MutableLiveData.setValue must run on the main thread, so collectBids has to be called there.
    while (iterator.hasNext()) {
      HomeHelper homeHelper = (HomeHelper)
          iterator.next();
      ((MutableLiveData) homeHelper.secondary)
          .setValue(new Date(((ElapsedTimes) homeHelper.primary).getCreatedAt()));
    }
    ItemList items;
    // The toggle picks where the bids come from: active builds the fixed sample set below,
    // inactive asks the real bid sources in the else branch.
    if (surfaceModel.config.active) {
      CardTiming timingParameters = surfaceModel.params;
      // The clock is read once and this value anchors every derived time below (today, tomorrow,
      // yesterday, the flight and restaurant times), so all cards agree even if time passes during
      // the build.
      long nowMillis = (Long) RetailTimeConstants.logger.getCurrentMillis(timingParameters.context);
      try {
        Date date = new Date(nowMillis);
        // The whole asset is read into memory, and an IOException from opening or reading it lands
        // in the catch below. The parse uses an empty extension registry.
        byte[] data = IoUtils.readAll(timingParameters.context.getAssets().open("retail_get_cards_response"));
        GeneratedMessageLite.Builder configBuilder = new ConfigMessageBuilder();
        configBuilder.mergeFromBytes(data, data.length, ExtensionRegistries.EMPTY);
        // A calendar in the default time zone, set to now, supplies today's year, month and day
        // for the forecast.
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(nowMillis);

        // Status and weather: sample footer, today's date and the temperature unit.
        ForecastDay settings = ((ConfigMessage) configBuilder.instance).settings;
        // The settings must hold at least one coordinates entry, because get(0) is called on it; a
        // missing settings message falls back to the default instance.
        Coordinates coordinates = (Coordinates) (settings == null ? ForecastDay.DEFAULT_INSTANCE : settings).entries.get(0);
        GeneratedMessageLite.Builder coordinatesBuilder = new CoordinatesBuilder();
        // The first entry is copied into a builder, so the parsed message stays untouched until
        // the edited copy replaces index 0.
        coordinatesBuilder.mergeFrom(coordinates);
        GeneratedMessageLite.Builder footerBuilder = new FooterBuilder();
        String footerText = timingParameters.context.getString(R.string.bid_jovi_sample_copy);
        // A builder copies its message before the first write once that message is no longer mutable.
        if ((footerBuilder.instance.memoizedState & 0x80000000) == 0) {
          footerBuilder.copyOnWrite();
        }
        Footer footerMessage = (Footer) footerBuilder.instance;
        // getClass() only serves as a null check: it throws NullPointerException if the string is
        // null, before the field is written. The later bare getClass() calls do the same for each
        // built message.
        footerText.getClass();
        footerMessage.text = footerText;
        Footer footer = (Footer) footerBuilder.build();
        if ((coordinatesBuilder.instance.memoizedState & 0x80000000) == 0) {
          coordinatesBuilder.copyOnWrite();
        }
        Coordinates coordinatesMessage = (Coordinates) coordinatesBuilder.instance;
        footer.getClass();
        Footer position = coordinatesMessage.position;
        // If the entry already has a non-default position, the footer is merged on top of it, so
        // only the fields the footer sets override and the rest survive; otherwise the footer
        // replaces it outright. The same merge-or-replace pattern recurs for the flight settings,
        // flight geometry and shipment detail below.
        if (position != null && position != Footer.DEFAULT_INSTANCE) {
          GeneratedMessageLite.Builder mergedFooterBuilder = new FooterBuilder();
          mergedFooterBuilder.mergeFrom(position);
          mergedFooterBuilder.mergeFrom(footer);
          coordinatesMessage.position = (Footer) mergedFooterBuilder.buildPartial();
        } else {
          coordinatesMessage.position = footer;
        }
        Coordinates builtCoordinates = (Coordinates) coordinatesBuilder.build();
        ForecastDay currentSettings = ((ConfigMessage) configBuilder.instance).settings;
        // The settings are read again from the builder's current instance; the remaining entries
        // and fields carry over from the sample, and only the edited entry is swapped in.
        ForecastDay forecastDay = currentSettings == null ? ForecastDay.DEFAULT_INSTANCE : currentSettings;
        GeneratedMessageLite.Builder forecastBuilder = new ForecastDayBuilder();
        forecastBuilder.mergeFrom(forecastDay);
        if ((forecastBuilder.instance.memoizedState & 0x80000000) == 0) {
          forecastBuilder.copyOnWrite();
        }
        ForecastDay forecastMessage = (ForecastDay) forecastBuilder.instance;
        builtCoordinates.getClass();
        Internal.ProtobufList entries = forecastMessage.entries;
        // Repeated fields from a parsed message can be immutable, so before a write the list is
        // replaced by a mutable copy whose capacity is double its size, or 10 when it is empty
        // (size 3 gives capacity 6). Every list edit below follows this pattern.
        if (!entries.isModifiable()) {
          int size = entries.size();
          forecastMessage.entries = entries.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        // Only index 0 is rewritten. In the evening the weather card reads index 1, which keeps
        // the sample's unedited entry.
        forecastMessage.entries.set(0, builtCoordinates);
        GeneratedMessageLite.Builder todayBuilder = new ComplicationSizeBuilder();
        // Calendar field 1 is YEAR, 2 is the zero-based MONTH (hence the +1 below) and 5 is
        // DAY_OF_MONTH; they are stored in width, height and margin.
        int year = instance.get(1);
        if ((todayBuilder.instance.memoizedState & 0x80000000) == 0) {
          todayBuilder.copyOnWrite();
        }
        ((ComplicationSize) todayBuilder.instance).width = year;
        // A zero-based month of 2 is stored as 3.
        int month = instance.get(2) + 1;
        if ((todayBuilder.instance.memoizedState & 0x80000000) == 0) {
          todayBuilder.copyOnWrite();
        }
        ((ComplicationSize) todayBuilder.instance).height = month;
        int day = instance.get(5);
        if ((todayBuilder.instance.memoizedState & 0x80000000) == 0) {
          todayBuilder.copyOnWrite();
        }
        ((ComplicationSize) todayBuilder.instance).margin = day;
        if ((forecastBuilder.instance.memoizedState & 0x80000000) == 0) {
          forecastBuilder.copyOnWrite();
        }
        ForecastDay forecastMessage2 = (ForecastDay) forecastBuilder.instance;
        ComplicationSize today = (ComplicationSize) todayBuilder.build();
        today.getClass();
        forecastMessage2.complicationSize = today;
        // Only the first locale in the configuration decides the unit.
        String country = timingParameters.context.getResources().getConfiguration().getLocales().get(0).getCountry();
        // Fahrenheit is used in the US, Liberia and Myanmar.
        char c = 65535;
        // The switch on hashCode only narrows the candidate, and the equals check rejects a
        // different code that shares the same hash. c starts at 65535, which matches no case, so
        // any other country falls to the default.
        switch (country.hashCode()) {
          case 2438:
            if (country.equals("LR")) {
              c = 1;
              break;
            }
            break;
          case 2464:
            if (country.equals("MM")) {
              c = 2;
              break;
            }
            break;
          case 2718:
            if (country.equals("US")) {
              c = 0;
              break;
            }
            break;
        }
        boolean useCelsius;
        // The three listed codes give false, and every other country gives true.
        switch (c) {
          case 0:
          case 1:
          case 2:
            useCelsius = false;
            break;
          default:
            useCelsius = true;
            break;
        }
        if ((forecastBuilder.instance.memoizedState & 0x80000000) == 0) {
          forecastBuilder.copyOnWrite();
        }
        ((ForecastDay) forecastBuilder.instance).useCelsius = useCelsius;
        if ((configBuilder.instance.memoizedState & 0x80000000) == 0) {
          configBuilder.copyOnWrite();
        }
        ConfigMessage configMessage = (ConfigMessage) configBuilder.instance;
        ForecastDay builtSettings = (ForecastDay) forecastBuilder.build();
        builtSettings.getClass();
        // Writing the rebuilt settings back onto the config builder means the status and weather
        // cards read the edited forecast.
        configMessage.settings = builtSettings;

        // Commute: button label of the first request.
        Option advanced = ((ConfigMessage) configBuilder.instance).advanced;
        // The advanced section needs at least one choice, and that choice at least one request.
        // Only the header of the first request is replaced with the label string; the other
        // requests in that choice remain.
        Choice3 choice = (Choice3) (advanced == null ? Option.DEFAULT_INSTANCE : advanced).unknownFields.get(0);
        GeneratedMessageLite.Builder choiceBuilder = new ChoiceBuilder3();
        choiceBuilder.mergeFrom(choice);
        Request request = (Request) ((Choice3) choiceBuilder.instance).unknownFields.get(0);
        GeneratedMessageLite.Builder requestBuilder = new RequestBuilder();
        requestBuilder.mergeFrom(request);
        Code code = Code.defaultInstance;
        GeneratedMessageLite.Builder codeBuilder = new CodeBuilder();
        String string = timingParameters.context.getString(R.string.jovi_button_view);
        if ((codeBuilder.instance.memoizedState & 0x80000000) == 0) {
          codeBuilder.copyOnWrite();
        }
        Code codeMessage = (Code) codeBuilder.instance;
        string.getClass();
        codeMessage.code = string;
        if ((requestBuilder.instance.memoizedState & 0x80000000) == 0) {
          requestBuilder.copyOnWrite();
        }
        Request requestMessage = (Request) requestBuilder.instance;
        Code builtCode = (Code) codeBuilder.build();
        Request request3 = Request.DEFAULT_INSTANCE;
        builtCode.getClass();
        requestMessage.header = builtCode;
        if ((choiceBuilder.instance.memoizedState & 0x80000000) == 0) {
          choiceBuilder.copyOnWrite();
        }
        Choice3 choiceMessage = (Choice3) choiceBuilder.instance;
        Request builtRequest = (Request) requestBuilder.build();
        builtRequest.getClass();
        Internal.ProtobufList requests = choiceMessage.unknownFields;
        if (!requests.isModifiable()) {
          int size2 = requests.size();
          choiceMessage.unknownFields = requests.mutableCopyWithCapacity(size2 == 0 ? 10 : size2 + size2);
        }
        choiceMessage.unknownFields.set(0, builtRequest);
        // A fresh Option builder receives only the edited choice, so any further choices or other
        // fields of the sample's advanced section are not carried into the result. The flight,
        // restaurant and order containers are rebuilt the same way below.
        GeneratedMessageLite.Builder optionBuilder = new OptionBuilder();
        if ((optionBuilder.instance.memoizedState & 0x80000000) == 0) {
          optionBuilder.copyOnWrite();
        }
        Option optionMessage = (Option) optionBuilder.instance;
        Choice3 builtChoice = (Choice3) choiceBuilder.build();
        builtChoice.getClass();
        Internal.ProtobufList choices = optionMessage.unknownFields;
        if (!choices.isModifiable()) {
          int size3 = choices.size();
          optionMessage.unknownFields = choices.mutableCopyWithCapacity(size3 == 0 ? 10 : size3 + size3);
        }
        optionMessage.unknownFields.add(builtChoice);
        if ((configBuilder.instance.memoizedState & 0x80000000) == 0) {
          configBuilder.copyOnWrite();
        }
        ConfigMessage configMessage2 = (ConfigMessage) configBuilder.instance;
        Option builtOption = (Option) optionBuilder.build();
        builtOption.getClass();
        configMessage2.advanced = builtOption;

        // Flight: times relative to now with the offsets of both time zones.
        long j = CardTiming.EXPIRY_WARM_MS + nowMillis;
        // Departure is EXPIRY_WARM_MS after now, and arrival is a further EXPIRY_COLD_MS after
        // departure.
        long j2 = j + CardTiming.EXPIRY_COLD_MS;
        // Each offset is taken at its own instant and converted from milliseconds to whole
        // minutes; for example, 3,600,000 ms becomes 60.
        int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(CardTiming.LONDON_ZONE.getOffset(j));
        int minutes2 = (int) TimeUnit.MILLISECONDS.toMinutes(CardTiming.NEW_YORK_ZONE.getOffset(j2));
        Flag3 layout = ((ConfigMessage) configBuilder.instance).layout;
        // The first flight reservation of the layout is used, so the sample must contain one.
        FlightReservation profile = (FlightReservation) (layout == null ? Flag3.DEFAULT_INSTANCE : layout).unknownFields.get(0);
        GeneratedMessageLite.Builder profileBuilder = new FlightReservationBuilder();
        profileBuilder.mergeFrom(profile);
        Settings3 settings3 = Settings3.DEFAULT_INSTANCE;
        GeneratedMessageLite.Builder settingsBuilder = new SettingsBuilder();
        // Scheduled times: primary holds departure with the first zone's minutes in mode, and
        // secondary holds arrival with the second zone's minutes in level.
        Timestamp primary = InstantUtil.fromMillis(j);
        if ((settingsBuilder.instance.memoizedState & 0x80000000) == 0) {
          settingsBuilder.copyOnWrite();
        }
        Settings3 settingsMessage = (Settings3) settingsBuilder.instance;
        primary.getClass();
        settingsMessage.primary = primary;
        if ((settingsBuilder.instance.memoizedState & 0x80000000) == 0) {
          settingsBuilder.copyOnWrite();
        }
        ((Settings3) settingsBuilder.instance).mode = minutes;
        Timestamp secondary = InstantUtil.fromMillis(j2);
        if ((settingsBuilder.instance.memoizedState & 0x80000000) == 0) {
          settingsBuilder.copyOnWrite();
        }
        Settings3 settingsMessage2 = (Settings3) settingsBuilder.instance;
        secondary.getClass();
        settingsMessage2.secondary = secondary;
        if ((settingsBuilder.instance.memoizedState & 0x80000000) == 0) {
          settingsBuilder.copyOnWrite();
        }
        ((Settings3) settingsBuilder.instance).level = minutes2;
        Settings3 builtSettings3 = (Settings3) settingsBuilder.build();
        if ((profileBuilder.instance.memoizedState & 0x80000000) == 0) {
          profileBuilder.copyOnWrite();
        }
        FlightReservation profileMessage = (FlightReservation) profileBuilder.instance;
        FlightReservation profile2 = FlightReservation.DEFAULT_INSTANCE;
        builtSettings3.getClass();
        Settings3 profileSettings = profileMessage.settings;
        if (profileSettings != null && profileSettings != Settings3.DEFAULT_INSTANCE) {
          GeneratedMessageLite.Builder mergedSettingsBuilder = new SettingsBuilder();
          mergedSettingsBuilder.mergeFrom(profileSettings);
          mergedSettingsBuilder.mergeFrom(builtSettings3);
          profileMessage.settings = (Settings3) mergedSettingsBuilder.buildPartial();
        } else {
          profileMessage.settings = builtSettings3;
        }
        GeneratedMessageLite.Builder geometryBuilder = new GeometryBuilder();
        // The status times are the scheduled times plus REFRESH_INTERVAL_MS, paired with the same
        // zone minutes. With a 30-minute interval, for example, a 10:00 departure would show as
        // 10:30.
        Timestamp items1 = InstantUtil.fromMillis(j + CardTiming.REFRESH_INTERVAL_MS);
        if ((geometryBuilder.instance.memoizedState & 0x80000000) == 0) {
          geometryBuilder.copyOnWrite();
        }
        FlightStatus geometryMessage = (FlightStatus) geometryBuilder.instance;
        items1.getClass();
        geometryMessage.items = items1;
        if ((geometryBuilder.instance.memoizedState & 0x80000000) == 0) {
          geometryBuilder.copyOnWrite();
        }
        ((FlightStatus) geometryBuilder.instance).flags = minutes;
        Timestamp extras = InstantUtil.fromMillis(j2 + CardTiming.REFRESH_INTERVAL_MS);
        if ((geometryBuilder.instance.memoizedState & 0x80000000) == 0) {
          geometryBuilder.copyOnWrite();
        }
        FlightStatus geometryMessage2 = (FlightStatus) geometryBuilder.instance;
        extras.getClass();
        geometryMessage2.extras = extras;
        if ((geometryBuilder.instance.memoizedState & 0x80000000) == 0) {
          geometryBuilder.copyOnWrite();
        }
        ((FlightStatus) geometryBuilder.instance).kind = minutes2;
        FlightStatus builtGeometry = (FlightStatus) geometryBuilder.build();
        if ((profileBuilder.instance.memoizedState & 0x80000000) == 0) {
          profileBuilder.copyOnWrite();
        }
        FlightReservation profileMessage2 = (FlightReservation) profileBuilder.instance;
        builtGeometry.getClass();
        FlightStatus profileGeometry = profileMessage2.geometry;
        if (profileGeometry != null && profileGeometry != FlightStatus.DEFAULT_INSTANCE) {
          GeneratedMessageLite.Builder mergedGeometryBuilder = new GeometryBuilder();
          mergedGeometryBuilder.mergeFrom(profileGeometry);
          mergedGeometryBuilder.mergeFrom(builtGeometry);
          profileMessage2.geometry = (FlightStatus) mergedGeometryBuilder.buildPartial();
        } else {
          profileMessage2.geometry = builtGeometry;
        }
        // The layout is rebuilt from scratch and holds only the edited reservation.
        GeneratedMessageLite.Builder layoutBuilder = new Flag3Builder();
        if ((layoutBuilder.instance.memoizedState & 0x80000000) == 0) {
          layoutBuilder.copyOnWrite();
        }
        Flag3 layoutMessage = (Flag3) layoutBuilder.instance;
        FlightReservation builtProfile = (FlightReservation) profileBuilder.build();
        builtProfile.getClass();
        Internal.ProtobufList profiles = layoutMessage.unknownFields;
        if (!profiles.isModifiable()) {
          int size4 = profiles.size();
          layoutMessage.unknownFields = profiles.mutableCopyWithCapacity(size4 == 0 ? 10 : size4 + size4);
        }
        layoutMessage.unknownFields.add(builtProfile);
        if ((configBuilder.instance.memoizedState & 0x80000000) == 0) {
          configBuilder.copyOnWrite();
        }
        ConfigMessage configMessage3 = (ConfigMessage) configBuilder.instance;
        Flag3 builtLayout = (Flag3) layoutBuilder.build();
        builtLayout.getClass();
        configMessage3.layout = builtLayout;

        // Restaurant: time and place from the first agenda item, if any.
        BundleList theme = ((ConfigMessage) configBuilder.instance).theme;
        // The first bundle, its item and its shipment info are copied into builders; a missing
        // item or shipment info starts from its default instance.
        Bundle2 bundle = (Bundle2) (theme == null ? BundleList.defaultInstance : theme).bundles.get(0);
        GeneratedMessageLite.Builder bundleBuilder = new Bundle2Builder();
        bundleBuilder.mergeFrom(bundle);
        Item item = ((Bundle2) bundleBuilder.instance).item;
        Item currentItem = item == null ? Item.DEFAULT_INSTANCE : item;
        GeneratedMessageLite.Builder itemBuilder = new ItemBuilder();
        itemBuilder.mergeFrom(currentItem);
        ShipmentInfo shipmentInfo = ((Bundle2) bundleBuilder.instance).shipmentInfo;
        ShipmentInfo currentShipmentInfo = shipmentInfo == null ? ShipmentInfo.DEFAULT_INSTANCE : shipmentInfo;
        GeneratedMessageLite.Builder shipmentInfoBuilder = new ShipmentInfoBuilder();
        shipmentInfoBuilder.mergeFrom(currentShipmentInfo);
        // The agenda is the provider's current value and may be null.
        DisplayAgendaData displayAgendaData = (DisplayAgendaData) timingParameters.sessionProvider.getValue();
        // With a non-empty agenda, the first item's start time is used, along with its location
        // when present. Otherwise the time becomes now plus RETRY_INTERVAL_MS. The jovi_art string
        // fills the place whenever no location is available.
        if (displayAgendaData != null && !displayAgendaData.agendaItems.isEmpty()) {
          Timestamp startTime = ((AgendaItem) displayAgendaData.agendaItems.get(0)).startTime;
          if ((itemBuilder.instance.memoizedState & 0x80000000) == 0) {
            itemBuilder.copyOnWrite();
          }
          Item item2 = (Item) itemBuilder.instance;
          startTime.getClass();
          item2.detail = startTime;
          Optional location = ((AgendaItem) displayAgendaData.agendaItems.get(0)).location;
          if (location.isPresent()) {
            Object str = location.get();
            if ((shipmentInfoBuilder.instance.memoizedState & 0x80000000) == 0) {
              shipmentInfoBuilder.copyOnWrite();
            }
            ((ShipmentInfo) shipmentInfoBuilder.instance).description = (String) str;
          } else {
            String string2 = timingParameters.context.getString(R.string.jovi_art);
            if ((shipmentInfoBuilder.instance.memoizedState & 0x80000000) == 0) {
              shipmentInfoBuilder.copyOnWrite();
            }
            ShipmentInfo shipmentInfoMessage = (ShipmentInfo) shipmentInfoBuilder.instance;
            string2.getClass();
            shipmentInfoMessage.description = string2;
          }
        } else {
          Timestamp millis2 = InstantUtil.fromMillis(CardTiming.RETRY_INTERVAL_MS + nowMillis);
          if ((itemBuilder.instance.memoizedState & 0x80000000) == 0) {
            itemBuilder.copyOnWrite();
          }
          Item item3 = (Item) itemBuilder.instance;
          millis2.getClass();
          item3.detail = millis2;
          String string3 = timingParameters.context.getString(R.string.jovi_art);
          if ((shipmentInfoBuilder.instance.memoizedState & 0x80000000) == 0) {
            shipmentInfoBuilder.copyOnWrite();
          }
          ShipmentInfo shipmentInfoMessage = (ShipmentInfo) shipmentInfoBuilder.instance;
          string3.getClass();
          shipmentInfoMessage.description = string3;
        }
        if ((bundleBuilder.instance.memoizedState & 0x80000000) == 0) {
          bundleBuilder.copyOnWrite();
        }
        Bundle2 bundle23 = (Bundle2) bundleBuilder.instance;
        Item build9 = (Item) itemBuilder.build();
        build9.getClass();
        bundle23.item = build9;
        if ((bundleBuilder.instance.memoizedState & 0x80000000) == 0) {
          bundleBuilder.copyOnWrite();
        }
        Bundle2 bundle24 = (Bundle2) bundleBuilder.instance;
        ShipmentInfo build10 = (ShipmentInfo) shipmentInfoBuilder.build();
        build10.getClass();
        bundle24.shipmentInfo = build10;
        // The theme is rebuilt with this single bundle, so other bundles from the sample are
        // dropped.
        GeneratedMessageLite.Builder bundleListBuilder = new BundleListBuilder();
        if ((bundleListBuilder.instance.memoizedState & 0x80000000) == 0) {
          bundleListBuilder.copyOnWrite();
        }
        BundleList bundleListMessage = (BundleList) bundleListBuilder.instance;
        Bundle2 build11 = (Bundle2) bundleBuilder.build();
        build11.getClass();
        Internal.ProtobufList bundles = bundleListMessage.bundles;
        if (!bundles.isModifiable()) {
          int size5 = bundles.size();
          bundleListMessage.bundles = bundles.mutableCopyWithCapacity(size5 == 0 ? 10 : size5 + size5);
        }
        bundleListMessage.bundles.add(build11);
        if ((configBuilder.instance.memoizedState & 0x80000000) == 0) {
          configBuilder.copyOnWrite();
        }
        ConfigMessage config2 = (ConfigMessage) configBuilder.instance;
        BundleList build12 = (BundleList) bundleListBuilder.build();
        build12.getClass();
        config2.theme = build12;

        // Order: delivered tomorrow, ordered yesterday.
        Calendar instance2 = Calendar.getInstance();
        // add rolls over the month and year, so adding one day to the last day of a month gives
        // the first day of the next.
        instance2.setTimeInMillis(nowMillis);
        instance2.add(5, 1);
        GeneratedMessageLite.Builder tomorrowBuilder = new ComplicationSizeBuilder();
        int i4 = instance2.get(1);
        if ((tomorrowBuilder.instance.memoizedState & 0x80000000) == 0) {
          tomorrowBuilder.copyOnWrite();
        }
        ((ComplicationSize) tomorrowBuilder.instance).width = i4;
        int i5 = instance2.get(2) + 1;
        if ((tomorrowBuilder.instance.memoizedState & 0x80000000) == 0) {
          tomorrowBuilder.copyOnWrite();
        }
        ((ComplicationSize) tomorrowBuilder.instance).height = i5;
        int i6 = instance2.get(5);
        if ((tomorrowBuilder.instance.memoizedState & 0x80000000) == 0) {
          tomorrowBuilder.copyOnWrite();
        }
        ((ComplicationSize) tomorrowBuilder.instance).margin = i6;
        ComplicationSize build13 = (ComplicationSize) tomorrowBuilder.build();
        Calendar instance3 = Calendar.getInstance();
        instance3.setTimeInMillis(nowMillis);
        instance3.add(5, -1);
        OrderList orderList = ((ConfigMessage) configBuilder.instance).storage;
        Order order = (Order) (orderList == null ? OrderList.DEFAULT_INSTANCE : orderList).orders.get(0);
        GeneratedMessageLite.Builder orderBuilder = new OrderBuilder();
        orderBuilder.mergeFrom(order);
        Shipment shipment = (Shipment) ((Order) orderBuilder.instance).shipments.get(0);
        GeneratedMessageLite.Builder shipmentBuilder = new ShipmentBuilder();
        shipmentBuilder.mergeFrom(shipment);
        ShipmentDetail shipmentDetail = ShipmentDetail.DEFAULT_INSTANCE;
        GeneratedMessageLite.Builder shipmentDetailBuilder = new ShipmentDetailBuilder();
        RangePair rangePair = RangePair.DEFAULT_INSTANCE;
        // Delivery range: start and end both point at tomorrow, which makes it a single-day
        // window.
        GeneratedMessageLite.Builder rangeBuilder = new RangePairBuilder();
        if ((rangeBuilder.instance.memoizedState & 0x80000000) == 0) {
          rangeBuilder.copyOnWrite();
        }
        RangePair rangeMessage = (RangePair) rangeBuilder.instance;
        build13.getClass();
        rangeMessage.start = build13;
        if ((rangeBuilder.instance.memoizedState & 0x80000000) == 0) {
          rangeBuilder.copyOnWrite();
        }
        RangePair rangeMessage2 = (RangePair) rangeBuilder.instance;
        build13.getClass();
        rangeMessage2.end = build13;
        if ((shipmentDetailBuilder.instance.memoizedState & 0x80000000) == 0) {
          shipmentDetailBuilder.copyOnWrite();
        }
        ShipmentDetail detailMessage = (ShipmentDetail) shipmentDetailBuilder.instance;
        RangePair builtRange = (RangePair) rangeBuilder.build();
        builtRange.getClass();
        detailMessage.range = builtRange;
        ShipmentDetail build14 = (ShipmentDetail) shipmentDetailBuilder.build();
        if ((shipmentBuilder.instance.memoizedState & 0x80000000) == 0) {
          shipmentBuilder.copyOnWrite();
        }
        Shipment shipmentMessage = (Shipment) shipmentBuilder.instance;
        Shipment shipment6 = Shipment.DEFAULT_INSTANCE;
        build14.getClass();
        ShipmentDetail currentDetail = shipmentMessage.detail;
        if (currentDetail != null && currentDetail != ShipmentDetail.DEFAULT_INSTANCE) {
          GeneratedMessageLite.Builder mergedDetailBuilder = new ShipmentDetailBuilder();
          mergedDetailBuilder.mergeFrom(currentDetail);
          mergedDetailBuilder.mergeFrom(build14);
          shipmentMessage.detail = (ShipmentDetail) mergedDetailBuilder.buildPartial();
        } else {
          shipmentMessage.detail = build14;
        }
        if ((orderBuilder.instance.memoizedState & 0x80000000) == 0) {
          orderBuilder.copyOnWrite();
        }
        Order orderMessage = (Order) orderBuilder.instance;
        Shipment builtShipment = (Shipment) shipmentBuilder.build();
        builtShipment.getClass();
        Internal.ProtobufList shipments = orderMessage.shipments;
        if (!shipments.isModifiable()) {
          int size7 = shipments.size();
          orderMessage.shipments = shipments.mutableCopyWithCapacity(size7 == 0 ? 10 : size7 + size7);
        }
        // The edited shipment replaces index 0 of the order's shipments, and later shipments from
        // the sample stay as they were.
        orderMessage.shipments.set(0, builtShipment);
        // The order time is yesterday at the same clock time as now.
        Timestamp millis3 = InstantUtil.fromMillis(instance3.getTimeInMillis());
        if ((orderBuilder.instance.memoizedState & 0x80000000) == 0) {
          orderBuilder.copyOnWrite();
        }
        Order orderMessage2 = (Order) orderBuilder.instance;
        millis3.getClass();
        orderMessage2.orderTime = millis3;
        // Storage is rebuilt with only the edited order.
        GeneratedMessageLite.Builder orderListBuilder = new OrderListBuilder();
        if ((orderListBuilder.instance.memoizedState & 0x80000000) == 0) {
          orderListBuilder.copyOnWrite();
        }
        OrderList orderListMessage = (OrderList) orderListBuilder.instance;
        Order build15 = (Order) orderBuilder.build();
        build15.getClass();
        Internal.ProtobufList orders = orderListMessage.orders;
        if (!orders.isModifiable()) {
          int size6 = orders.size();
          orderListMessage.orders = orders.mutableCopyWithCapacity(size6 == 0 ? 10 : size6 + size6);
        }
        orderListMessage.orders.add(build15);
        if ((configBuilder.instance.memoizedState & 0x80000000) == 0) {
          configBuilder.copyOnWrite();
        }
        ConfigMessage configMessage10 = (ConfigMessage) configBuilder.instance;
        OrderList builtOrderList = (OrderList) orderListBuilder.build();
        builtOrderList.getClass();
        configMessage10.storage = builtOrderList;
        // The finished config is the only source for the cards below.
        ConfigMessage building = (ConfigMessage) configBuilder.build();

        // The time of day is resolved from the same instant as every other card.
        TimeOfDay timeOfDay = TimeOfDayResolver.resolve(date);
        BidListBuilder bidsBuilder = BidList.builder();
        // Six fixed bids in a set order: status, weather, restaurant, commute, flight, order.
        // Flight and order pass 2 as the last argument to buildCard, and the others pass 1.
        Bid[] bidArr = new Bid[6];
        CardType cardType = CardType.STATUS;
        ImmutableMap.Builder statusData = ImmutableMap.builder();
        statusData.put(StatusCardExtensionKeys.flagA, date);
        // Null submessages of the built config fall back to default instances here too, just as
        // they do in the edits above.
        statusData.put(StatusCardExtensionKeys.flagB, building.settings == null ? ForecastDay.DEFAULT_INSTANCE : building.settings);
        bidArr[0] = CardTiming.buildCard(cardType, CompanionUtil.createDataWrapper(statusData), 1);
        CardType cardType2 = CardType.WEATHER;
        ImmutableMap.Builder weatherData = ImmutableMap.builder();
        weatherData.put(JoviFlags.TILE_FLAG, timeOfDay);
        weatherData.put(WeatherDimens.ICON_SIZE, (building.settings == null ? ForecastDay.DEFAULT_INSTANCE : building.settings).icon);
        // In the evening index 1 is read, so the sample needs two entries; at other times index 0
        // is read, which holds the edited footer.
        weatherData.put(WeatherDimens.PADDING, (Coordinates) (building.settings == null ? ForecastDay.DEFAULT_INSTANCE : building.settings).entries.get(timeOfDay == TimeOfDay.EVENING ? 1 : 0));
        weatherData.put(WeatherDimens.MARGIN, (building.settings == null ? ForecastDay.DEFAULT_INSTANCE : building.settings).useCelsius);
        weatherData.put(WeatherDimens.RADIUS, (building.settings == null ? ForecastDay.DEFAULT_INSTANCE : building.settings).description);
        bidArr[1] = CardTiming.buildCard(cardType2, CompanionUtil.createDataWrapper(weatherData), 1);
        CardType cardType3 = CardType.RESTAURANT;
        ImmutableMap.Builder restaurantData = ImmutableMap.builder();
        restaurantData.put(ContextKeys.KEY_SIX, (Bundle2) (building.theme == null ? BundleList.defaultInstance : building.theme).bundles.get(0));
        bidArr[2] = CardTiming.buildCard(cardType3, CompanionUtil.createDataWrapper(restaurantData), 1);
        CardType cardType4 = CardType.COMMUTE;
        ImmutableMap.Builder commuteData = ImmutableMap.builder();
        commuteData.put(ContextKeys.KEY_SEVEN, (Choice3) (building.advanced == null ? Option.DEFAULT_INSTANCE : building.advanced).unknownFields.get(0));
        bidArr[3] = CardTiming.buildCard(cardType4, CompanionUtil.createDataWrapper(commuteData), 1);
        CardType cardType5 = CardType.FLIGHT;
        ImmutableMap.Builder flightData = ImmutableMap.builder();
        flightData.put(ContextKeys.KEY_ONE, (FlightReservation) (building.layout == null ? Flag3.DEFAULT_INSTANCE : building.layout).unknownFields.get(0));
        bidArr[4] = CardTiming.buildCard(cardType5, CompanionUtil.createDataWrapper(flightData), 2);
        CardType cardType6 = CardType.ORDER;
        ImmutableMap.Builder orderData = ImmutableMap.builder();
        orderData.put(ContextKeys.KEY_FOUR, ShipmentData.create((Order) (building.storage == null ? OrderList.DEFAULT_INSTANCE : building.storage).orders.get(0), 0));
        bidArr[5] = CardTiming.buildCard(cardType6, CompanionUtil.createDataWrapper(orderData), 2);
        bidsBuilder.addAll(bidArr);
        // The agenda is read again, so it can differ from the value used for the restaurant time.
        // The daily brief is added whenever the value is non-null, even if its list is empty.
        DisplayAgendaData displayAgendaData2 = (DisplayAgendaData) timingParameters.sessionProvider.getValue();
        if (displayAgendaData2 != null) {
          CardType cardType7 = CardType.DAILY_BRIEF;
          ImmutableMap.Builder dailyBriefData = ImmutableMap.builder();
          dailyBriefData.put(JoviFlags.SUGGESTIONS_FLAG, date);
          dailyBriefData.put(SourceKeys.sourceKey, displayAgendaData2.agendaItems);
          bidsBuilder.add(CardTiming.buildCard(cardType7, CompanionUtil.createDataWrapper(dailyBriefData), 1));
        }
        // The bids keep insertion order: the six fixed bids, then the daily brief if there is one.
        items = bidsBuilder.build();
      } catch (IOException e) {
        // The failure is logged and swallowed. The observers were already updated before the try,
        // and the caller receives an empty list, not an error.
        LogUtil.errorWithThrowable("RetailBidFactory", e, "Failed to create bids.");
        items = EmptyBidList.INSTANCE;
      }
    } else {
      // Outside retail mode, each bid source is mapped and flattened into one collection. The
      // trace section brackets only this gathering and must end on the same thread that began it.
      Set set = surfaceModel.bidSources;
      Trace.beginSection("SurfaceModel.collectBids");
      items = (ItemList) set.stream().map(MappingFunction.MAP_TOPIC_4).flatMap(MappingFunction.MAP_TOPIC_5).collect(SetCollectors.newCollector());
      Trace.endSection();
    }
    // Every path assigns items before this point, so both branches return through this one call.
    return CommonUtils.immediateFuture(items);
  }

    /**
     * Keeps the given model for later calls; no work happens until collectBids runs.
     */
    public RetailBidCollector(SurfaceModel surfaceModel) {
        this.surfaceModel = surfaceModel;
    }
}
