/*
 * Bundles what calendar stream cards need (a Context, the event id generator and an image loader)
 * and exposes one shared factory through PROVIDER.
 */
package unnamed;

import android.content.Context;

import com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader;

public final class CalendarCardFactory {
    public static final SingletonProvider PROVIDER = new SingletonProvider(SingletonFactories.CALENDAR_CARD_FACTORY, "CalendarCardFactory");
    public final Context context;
    public final CalendarEventIdGenerator idGenerator;
    public final StreamItemImageLoader imageLoader;

    public CalendarCardFactory(Context context, CalendarEventIdGenerator idGenerator) {
        this.context = context;
        this.idGenerator = idGenerator;
        // The loader is built once here from the calendar icon drawable and reused by every card
        // this factory makes.
        this.imageLoader = CompanionUtil.createImageLoader(context, R.drawable.quantum_ic_calendar_grey600_24, true);
    }
}
