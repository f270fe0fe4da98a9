package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.GoogleApi$zza;
import com.google.android.gms.wearable.Wearable;

/**
 * The factories behind the SingletonProvider instances of package unnamed, one constant per
 * shared class. Each builds its instance from the Context that getInstance receives.
 */
public final class SingletonFactories {
    /** The package name of the context becomes the package of calendar card ids. */
    public static final InstanceFactory CALENDAR_EVENT_ID_GENERATOR =
            context -> new CalendarEventIdGenerator(context.getPackageName());

    /** Shares the one CalendarEventIdGenerator of the same context. */
    public static final InstanceFactory CALENDAR_CARD_FACTORY =
            context -> new CalendarCardFactory(context,
                    (CalendarEventIdGenerator) CalendarEventIdGenerator.INSTANCE.getInstance(context));

    /** The consent fetcher asks the wearable API's client of the context. */
    public static final InstanceFactory CONSENT_FETCHER =
            context -> new ConsentFetcher(new GoogleApi(context, Wearable.API,
                    Api.ApiOptions.NO_OPTIONS, GoogleApi$zza.zzaNy));

    private SingletonFactories() {
    }
}
