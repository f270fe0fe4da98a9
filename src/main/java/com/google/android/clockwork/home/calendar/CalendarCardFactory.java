/*
 * Builds the stream card for one calendar event instance and returns it as an unfinished builder.
 * createCard takes package and tag from the same id that createId returns, so a posted card and
 * the key it is posted under agree. The card gets a colour, the category "event", a one-shot
 * dismiss broadcast that carries the event, and a main page with title, description, begin time, a
 * details intent and a shared icon loader. Alerting is switched on only when the caller passes
 * isInterruptive.
 */
package com.google.android.clockwork.home.calendar;

import com.google.common.base.Preconditions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Objects;

import com.google.android.clockwork.calendar.EventInstance;
import com.google.android.clockwork.common.stream.StreamItemData;
import com.google.android.clockwork.common.stream.StreamItemDataImpl$Builder;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamItemImageLoader;
import com.google.android.clockwork.common.stream.imageproviders.ImageProviders;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.wearable.app.R;

public final class CalendarCardFactory {
    private final CalendarEventIdGenerator eventIdGenerator;
    private final Context context;
    private final StreamItemImageLoader eventImageLoader;

    /**
     * Builds the factory from a Context when first asked for, taking the id generator from that
     * generator's own supplier so both use the same package name.
     */
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(
            new LazyContextSupplier$InstanceCreator() {
                @Override
                public final Object createNewInstance(Context context) {
                    return new CalendarCardFactory(context,
                            (CalendarEventIdGenerator) CalendarEventIdGenerator.INSTANCE.get(context));
                }
            }, "CalendarCardFactory");

    public CalendarCardFactory(Context context, CalendarEventIdGenerator eventIdGenerator) {
        this.context = Preconditions.checkNotNull(context);
        this.eventIdGenerator = Preconditions.checkNotNull(eventIdGenerator);
        // One icon loader, made here, is handed to every card's main page.
        this.eventImageLoader = ImageProviders
                .newResourceBasedProvider(
                        this.context, 0, R.drawable.ic_event_vector);
    }

    /**
     * CalendarEventService calls this to key its session maps and to post, so it must stay in step
     * with the package and tag copied in createCard.
     */
    public final StreamItemIdAndRevision createId(EventInstance event) {
        return eventIdGenerator.getId(event);
    }

    public final StreamItemDataImpl$Builder createCard(
            EventInstance event, boolean isInterruptive) {
        StreamItemIdAndRevision id = createId(event);
        StreamItemDataImpl$Builder cardBuilder = new StreamItemDataImpl$Builder();
        // Copying package and tag from the id ties the card's identity to the id it is posted
        // under.
        cardBuilder.localPackageName = id.packageName;
        cardBuilder.tag = id.tag;

        int eventColor = event.eventColor;
        // An event colour of 0 falls back to the calendar's colour; for example eventColor 0 and
        // calColor 0xFF3366CC give a card colour of 0xFF3366CC.
        if (eventColor == 0) {
            eventColor = event.calColor;
        }

        cardBuilder.color = eventColor;
        cardBuilder.localOnly = true;

        StreamItemDataImpl$Builder builtCard = cardBuilder.setOnlyAlertOnce$51D2IJ33DTMIUPRFDTJMOP9FC5N68SJFD5I2UORCDTHMMTRFE9LIUORFDLMMURHFEDQ74PB1DKNL6T3ICLGMQIBKCLMK8OBKC54MQS3C4H17AQBCCHIN4EO_0()
                    .setCategory("event");


        Context context = this.context;
        Intent intent = new Intent("com.google.android.clockwork.calendar.rpc.DISMISS_EVENT");
        // The event travels as a bundle under EXTRA_EVENT, so the broadcast identifies the
        // instance without further lookup.
        intent.putExtra("EXTRA_EVENT", event.toBundle());
        // The request code comes from the event id and the instance's begin time, so dismiss
        // intents of different events or instances do not collapse into one PendingIntent.
        // The intent can fire only once.
        int dismissRequestCode = Objects.hash(event.eventId, event.begin);
        builtCard.deleteIntent = PendingIntent.getBroadcast(context, dismissRequestCode, intent, PendingIntent.FLAG_ONE_SHOT);
        builtCard.appName = this.context.getString(R.string.agenda_app_name);

        // Everything set below on mainPage describes the card's main page, not the card as a
        // whole.
        ImageProviders mainPage = builtCard.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0;


        // Custom display data carrying the event
        Bundle eventBundle = event.toBundle();
        Bundle customDisplayBundle = new Bundle();
        customDisplayBundle.putInt("DISPLAY_TYPE", 1);
        // The event bundle is nested under DISPLAY_BUNDLE, next to a DISPLAY_TYPE value.
        customDisplayBundle.putBundle("DISPLAY_BUNDLE", eventBundle);

        Intent detailIntent =
                com.google.android.clockwork.home.application.RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider
                        .createEventDetailsIntent(event);
        // A matching existing PendingIntent keeps its identity
        // but takes this intent's extras.
        mainPage.contentIntent = PendingIntent.getActivity(this.context, 0, detailIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mainPage.streamItemImageLoader = eventImageLoader;
        mainPage.title = event.title;
        mainPage.notificationContentText = event.description;
        // The page time is the instance's begin time, and showWhen makes it visible.
        mainPage.when = event.begin;
        mainPage.showWhen = true;
        mainPage.customDisplayBundle = customDisplayBundle;

        // When isInterruptive is false, interruptive and vibration keep the builder's defaults.
        if (isInterruptive) {
            builtCard.interruptive = true;
            builtCard.vibrationPattern = StreamItemData.DEFAULT_VIBRATION_PATTERN;
        }

        // The caller still has to build this, as CalendarEventService does with
        // buildWithChangeLog.
        return builtCard;
    }
}
