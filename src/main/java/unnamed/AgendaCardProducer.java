/*
 * Builds the agenda's card list and renders it into a LinearLayout. refresh adopts cached config
 * data, requests a fresh fetch when that data is 30 minutes old or older, and creates calendar,
 * car, flight, hotel, restaurant, social event and transportation cards. Each card is kept only
 * while its relevant time is still ahead of now. The combined list is sorted with the comparator
 * held by the sorter shim and then split into three day buckets. inflateCards takes any such list
 * and wraps each card's view in a decorated container. The card lists are public and are rebuilt
 * in place on every refresh.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import com.google.common.util.concurrent.ListenableFuture;

import com.google.protobuf.Timestamp;

import android.content.Context;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class AgendaCardProducer {
    public static final Intent SETTINGS_INTENT = new Intent().setClassName(
            "com.google.android.googlequicksearchbox",
            "com.google.android.apps.gsa.binaries.clockwork.settings.SettingsActivity");
    /**
     * Replaced only when the cache has content, so a refresh with an empty cache reuses the data
     * from the last successful read.
     */
    public ConfigMessage agendaData;
    /**
     * Every card kept by the last refresh, in sorted order. It is cleared and refilled in place,
     * so holders of this reference see the new contents.
     */
    public final List cards = new ArrayList();
    public final ElapsedTimes clock;
    public final JoviIntentLauncher dayStyle;
    public final DateHeaderProducer headerProducer;
    private final Shim sorter;
    /**
     * Filled by refresh with cards timed at or after the next midnight but before the midnight
     * after that.
     */
    public final List todayCards = new ArrayList();
    /**
     * Filled by refresh with cards timed at or after the midnight two days ahead.
     */
    public final List futureCards = new ArrayList();
    /**
     * Filled by refresh with every card timed before the next midnight, which includes cards later
     * today.
     */
    public final List pastCards = new ArrayList();
    private final HomeUpdateNotifController preferences;
    private final OAuthTokenProvider sessionStore;
    private final ImageResourceLoader dataProviders;

    public AgendaCardProducer(ElapsedTimes clock, HomeUpdateNotifController preferences,
            ImageResourceLoader dataProviders, Shim sorter, DateHeaderProducer headerProducer,
            JoviIntentLauncher dayStyle, OAuthTokenProvider sessionStore) {
        this.clock = clock;
        this.preferences = preferences;
        this.dataProviders = dataProviders;
        this.sorter = sorter;
        this.headerProducer = headerProducer;
        this.dayStyle = dayStyle;
        this.sessionStore = sessionStore;
    }

    /**
     * Local midnight at the start of the next day in the default time zone. Called at 15:20, it
     * returns the following day's 00:00:00.000.
     */
    public static long startOfTomorrow() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Each card gets its own container, inflated without a parent. A card whose createView returns
     * null is skipped, and its container is discarded. Containers are added in list order.
     */
    public final void inflateCards(List cards, LinearLayout list,
            LayoutInflater inflater, Context context) {
        Iterator it = cards.iterator();
        while (it.hasNext()) {
            Card card = (Card) it.next();
            LinearLayout container = (LinearLayout) inflater.inflate(2131623984, null);
            View view = card.createView(inflater, container);
            if (view != null) {
                card.getStyling();
                HeaderStyling style = card.getStyling();
                View findViewById = container.findViewById(2131427888);
                // strokeColor is a colour resource id. It is resolved once per use and applied to
                // two divider views and to the gradient's stroke.
                int color = style.strokeColor;
                findViewById.setBackgroundColor(ContextCompat.getColor(context, color));
                container.findViewById(2131427889).setBackgroundColor(ContextCompat.getColor(context, color));
                LayerDrawable drawable = (LayerDrawable) ((ImageView) container.findViewById(2131427887)).getBackground();
                // The background comes from a shared layout resource. mutate gives this container
                // its own drawable state, so the stroke and icon changes below do not leak into
                // other cards.
                drawable.mutate();
                
                GradientDrawable gradient = (GradientDrawable) drawable.findDrawableByLayerId(2131427605);
                // The stroke width comes from a dimension resource, converted to pixels for the
                // current screen.
                gradient.setStroke(
                        context.getResources().getDimensionPixelSize(2131165413),
                        ContextCompat.getColor(context, color));
                
                int iconResId = style.icon;
                Drawable icon = ContextCompat.getDrawable(context, iconResId);
                // Swaps the icon layer for the card's icon while keeping the rest of the layered
                // background.
                drawable.setDrawableByLayerId(2131427606, icon);
                
                container.addView(view);
                list.addView(container);
            }
        }
    }

    /**
     * Rebuilds cards and the three buckets from the cached config and from the agenda repository.
     * It may block while it waits for the repository's stale data.
     */
    public final void refresh() {
        CacheResult cacheResult = this.preferences.getPreviousCards();
        if (cacheResult.hasContent) {
            long currentTime = this.clock.getCreatedAt();
            long thirtyMinutesInMillis = TimeUnit.MINUTES.toMillis(30L);
            long elapsed = currentTime - cacheResult.getTimestamp();
            // With a 30-minute limit, content cached at 10:00 counts as outdated from 10:30
            // onward: 1,800,000 ms elapsed is not below the limit. The fresh request's future is
            // not awaited, so this pass still uses the cached content.
            boolean isOutdated = elapsed >= thirtyMinutesInMillis;
            if (isOutdated || JoviFlags.useDefaultCards()) {
                this.sessionStore.getFreshFuture();
            }
            // Adopted even when outdated. The fresh fetch only affects later refreshes.
            this.agendaData = (ConfigMessage) cacheResult.getContent();
        }
        // Cleared before rebuilding. Without this, repeated refreshes would duplicate cards.
        this.cards.clear();
        List destination = this.cards;
        ImageResourceLoader loader = this.dataProviders;
        ConfigMessage data = this.agendaData;
        List generatedCards = new ArrayList();
        // Without config data, not even calendar cards are built, and every list ends up empty.
        if (data != null) {
            WatchFaceSupport supportData = (WatchFaceSupport) loader.context;
            List calendarCards = new ArrayList();
            
            CacheResult agendaCache = CacheResult.EMPTY;
            try {
                AgendaRepository repository = (AgendaRepository) supportData.secondaryDependency;
                // A fresh fetch is started, but the stale future is awaited instead. get blocks
                // the calling thread until the cached result is available.
                repository.getFreshFuture();
                ListenableFuture staleFuture = repository.getStaleFuture();
                agendaCache = (CacheResult) staleFuture.get();
            } catch (Exception ex) {
                LogUtil.warnWithThrowable("AgendaCardProd", ex,
                        "Exception while trying to obtain agenda events from AgendaDataProvider.");
            }
            
            if (agendaCache.hasContent) {
                DisplayAgendaData agendaData = (DisplayAgendaData) agendaCache.getContent();
                List items = agendaData.agendaItems;
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    DisplayAgendaItem item = (DisplayAgendaItem) items.get(i);
                    ElapsedTimes times = (ElapsedTimes) supportData.primaryDependency;
                    long currentTime = times.getCreatedAt();
                    long itemTimestamp = CompanionUtil.getCreatedMillis(item);
                    // Strictly later than now: an item created exactly at the current millisecond
                    // is dropped.
                    boolean isFuture = currentTime < itemTimestamp;
                    if (isFuture) {
                        AgendaCard newCard = new AgendaCard(item,
                                (WatchFaceSupport) supportData.tertiaryDependency);
                        calendarCards.add(newCard);
                    }
                }
            }
            
            generatedCards.addAll(calendarCards);
            // Each category below follows the same pattern. It skips an absent list and skips
            // entries missing a required field. It derives a cutoff time, substituting default
            // instances for missing nested messages, and keeps the entry only while now is before
            // the cutoff.
            EmptyMessage5 carRequests = data.network;
            if (carRequests != null) {
                Object controller = loader.enabled;
                List carCards = new ArrayList();
                Iterator iterator = ((Iterable) carRequests.unknownFields).iterator();
                while (iterator.hasNext()) {
                    Handle carRequest = (Handle) iterator.next();
                    Object payload = carRequest.payload;
                    // Car requests without a payload never produce a card.
                    if (payload != null) {
                        HomeHelper helper = (HomeHelper) controller;
                        ElapsedTimes times = (ElapsedTimes) helper.secondary;
                        long currentTime = times.getCreatedAt();
                        Envelope5 envelope = carRequest.envelope;
                        // Missing nested messages are replaced by their default instances, so
                        // CompanionUtil.toMillis always gets a non-null Timestamp.
                        if (envelope == null) {
                            envelope = Envelope5.DEFAULT_INSTANCE;
                        }
                        Item item = envelope.item;
                        if (item == null) {
                            item = Item.DEFAULT_INSTANCE;
                        }
                        Timestamp detail = item.detail;
                        if (detail == null) {
                            detail = Timestamp.DEFAULT_INSTANCE;
                        }
                        // The car card stays visible until this end time. A default Timestamp
                        // gives CompanionUtil its default value rather than a null.
                        long endTime = CompanionUtil.toMillis(detail);
                        if (currentTime < endTime) {
                            CarCard card = new CarCard(carRequest, (CarCardController) helper.primary);
                            carCards.add(card);
                        }
                    }
                }
                generatedCards.addAll(carCards);
            }
            Flag3 smartCard = data.layout;
            if (smartCard != null) {
                Object controller = loader.receiver;
                List flightCards = new ArrayList();
                Iterator iterator = ((Iterable) smartCard.unknownFields).iterator();
                while (iterator.hasNext()) {
                    FlightReservation flightReservation = (FlightReservation) iterator.next();
                    if (flightReservation.settings != null) {
                        HomeHelper helper = (HomeHelper) controller;
                        ElapsedTimes times = (ElapsedTimes) helper.primary;
                        long currentTime = times.getCreatedAt();
                        FlightStatus reservation = flightReservation.geometry;
                        if (reservation == null) {
                            reservation = FlightStatus.DEFAULT_INSTANCE;
                        }
                        long departureTime;
                        // The departure time prefers the geometry's extras timestamp. When that is
                        // absent it falls back to the settings' secondary timestamp, which is why
                        // a reservation with only settings still gets a time.
                        if ((reservation.extras != null)) {
                            FlightStatus reservation2 = flightReservation.geometry;
                            if (reservation2 == null) {
                                reservation2 = FlightStatus.DEFAULT_INSTANCE;
                            }
                            Timestamp detail = reservation2.extras;
                            if (detail == null) {
                                detail = Timestamp.DEFAULT_INSTANCE;
                            }
                            departureTime = CompanionUtil.toMillis(detail);
                        } else {
                            Settings3 itinerary = flightReservation.settings;
                            if (itinerary == null) {
                                itinerary = Settings3.DEFAULT_INSTANCE;
                            }
                            Timestamp detail = itinerary.secondary;
                            if (detail == null) {
                                detail = Timestamp.DEFAULT_INSTANCE;
                            }
                            departureTime = CompanionUtil.toMillis(detail);
                        }
                        
                        // A flight disappears once now reaches the chosen departure time.
                        boolean shouldDisplay = currentTime < departureTime;
                        if (shouldDisplay) {
                            FlightCard box = new FlightCard(flightReservation, (FlightCardController) helper.secondary);
                            flightCards.add(box);
                        }
                    }
                }
                generatedCards.addAll(flightCards);
            }
            ItemListMessage3 hotelLookup = data.options;
            if (hotelLookup != null) {
                Object hotel = loader.alarmManager;
                List hotelCards = new ArrayList();
                Iterator iterator = ((Iterable) hotelLookup.entries).iterator();
                while (iterator.hasNext()) {
                    ItemMessage hotelBooking = (ItemMessage) iterator.next();
                    // A hotel booking needs a primary part to be shown. Its cutoff is the detail
                    // timestamp of its secondary item.
                    if (hotelBooking.primary != null) {
                        HomeHelper helper = (HomeHelper) hotel;
                        ElapsedTimes times = (ElapsedTimes) helper.primary;
                        long currentTime = times.getCreatedAt();
                        Item booking = hotelBooking.secondary;
                        if (booking == null) {
                            booking = Item.DEFAULT_INSTANCE;
                        }
                        Timestamp detail = booking.detail;
                        if (detail == null) {
                            detail = Timestamp.DEFAULT_INSTANCE;
                        }
                        long checkInTime = CompanionUtil.toMillis(detail);
                        boolean shouldDisplay = currentTime < checkInTime;
                        if (shouldDisplay) {
                            HotelCard result = new HotelCard(hotelBooking, (HotelCardController) helper.secondary);
                            hotelCards.add(result);
                        }
                    }
                }
                generatedCards.addAll(hotelCards);
            }
            BundleList restaurantReservation = data.theme;
            if (restaurantReservation != null) {
                Object restaurant = loader.bundle;
                List restaurantCards = new ArrayList();
                Iterator iterator = ((Iterable) restaurantReservation.bundles).iterator();
                while (iterator.hasNext()) {
                    Bundle2 reservationDetail = (Bundle2) iterator.next();
                    if (reservationDetail.item != null) {
                        HomeHelper helper = (HomeHelper) restaurant;
                        ElapsedTimes times = (ElapsedTimes) helper.secondary;
                        long currentTime = times.getCreatedAt();
                        long checkInTime = CompanionUtil.getTimestampMillis(reservationDetail);
                        TimeUnit minutes = TimeUnit.MINUTES;
                        long thirtyMinutes = 30;
                        long estimatedDuration = minutes.toMillis(thirtyMinutes);
                        // Restaurants stay 30 minutes past their reservation time. A 19:00 booking
                        // is still shown at 19:29:59.999 and dropped at 19:30.
                        long endTime = checkInTime + estimatedDuration;
                        boolean shouldDisplay = currentTime < endTime;
                        if (shouldDisplay) {
                            RestaurantCard card = new RestaurantCard(reservationDetail, (RestaurantCardController) helper.primary);
                            restaurantCards.add(card);
                        }
                    }
                }
                generatedCards.addAll(restaurantCards);
            }
            SectionList eventSections = data.display;
            if (eventSections != null) {
                Object socialEvent = loader.counter;
                List eventCards = new ArrayList();
                Iterator iterator = ((Iterable) eventSections.sections).iterator();
                while (iterator.hasNext()) {
                    Section sectionData = (Section) iterator.next();
                    // A social event is kept while its item's detail time is still ahead.
                    if (sectionData.item != null) {
                        HomeHelper helper = (HomeHelper) socialEvent;
                        ElapsedTimes times = (ElapsedTimes) helper.secondary;
                        long currentTime = times.getCreatedAt();
                        Item eventInfo = sectionData.item;
                        if (eventInfo == null) {
                            eventInfo = Item.DEFAULT_INSTANCE;
                        }
                        Timestamp detail = eventInfo.detail;
                        if (detail == null) {
                            detail = Timestamp.DEFAULT_INSTANCE;
                        }
                        long eventTime = CompanionUtil.toMillis(detail);
                        boolean shouldDisplay = currentTime < eventTime;
                        if (shouldDisplay) {
                            SocialEventCard searchCard = new SocialEventCard(sectionData, (SocialEventCardController) helper.primary);
                            eventCards.add(searchCard);
                        }
                    }
                }
                generatedCards.addAll(eventCards);
            }
            PageList passengerInfo = data.telemetry;
            if (passengerInfo != null) {
                Object transportation = loader.cache;
                List transportationCards = new ArrayList();
                Iterator iterator = ((Iterable) passengerInfo.pages).iterator();
                while (iterator.hasNext()) {
                    Document passenger = (Document) iterator.next();
                    // A transportation entry needs an owner. Its cutoff is the editor timestamp.
                    if (passenger.owner != null) {
                        HomeHelper helper = (HomeHelper) transportation;
                        ElapsedTimes times = (ElapsedTimes) helper.primary;
                        long currentTime = times.getCreatedAt();
                        Timestamp passengerDetail = passenger.editor;
                        if (passengerDetail == null) {
                            passengerDetail = Timestamp.DEFAULT_INSTANCE;
                        }
                        long departureTime = CompanionUtil.toMillis(passengerDetail);
                        boolean shouldDisplay = currentTime < departureTime;
                        if (shouldDisplay) {
                            TransportationCard dispatcher = new TransportationCard(passenger, (TransportationCardController) helper.secondary);
                            transportationCards.add(dispatcher);
                        }
                    }
                }
                generatedCards.addAll(transportationCards);
            }
        }
        // Cards are collected in category order: calendar, car, flight, hotel, restaurant, social
        // event, transportation.
        destination.addAll(generatedCards);
        List cards = this.cards;
        
        Shim sorterShim = this.sorter;
        Comparator sorterComparator = (Comparator) sorterShim.delegate;
        // Collections.sort is stable, so cards that the comparator ranks equal keep the category
        // order above.
        Collections.sort(cards, sorterComparator);
        this.pastCards.clear();
        this.todayCards.clear();
        this.futureCards.clear();
        long startOfTomorrow = startOfTomorrow();
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 2);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Midnight two days ahead, built the same way as startOfTomorrow but with a two-day
        // offset.
        long startOfNextDay = calendar.getTimeInMillis();
        // Split the sorted cards into buckets: before tomorrow, before the day after, and later.
        Iterator iterator = this.cards.iterator();
        while (iterator.hasNext()) {
            Card card = (Card) iterator.next();
            long cardTime = card.getTimestamp();
            // Bucket boundaries, for a refresh during day D: a card at D 20:00 goes to pastCards,
            // a card at D+1 09:00 goes to todayCards, and a card at D+2 00:00 goes to futureCards.
            if (cardTime < startOfTomorrow) {
                this.pastCards.add(card);
                continue;
            }
            if (card.getTimestamp() < startOfNextDay) {
                this.todayCards.add(card);
            } else {
                this.futureCards.add(card);
            }
        }
    }
}
