package unnamed;

import com.google.common.collect.ImmutableSet;

import java.util.Locale;

/**
 * Country and event logger of the app-info lookup that resolves a phone app's bundle id to its
 * icon. The country goes into the lookup URL when it is one of SUPPORTED_COUNTRIES; otherwise the
 * lookup falls back to no country.
 */
public final class AppLookupConfig {
    /** ISO 3166 country codes, lower case, that the lookup accepts. */
    public static final ImmutableSet<String> SUPPORTED_COUNTRIES;

    public final String country;
    public final TileWrapper eventLogger;

    public AppLookupConfig(String country, TileWrapper eventLogger) {
        this.country = country;
        this.eventLogger = eventLogger;
    }

    static {
        ImmutableSet.Builder<String> countries = ImmutableSet.builder();
        for (String code : Locale.getISOCountries()) {
            countries.add(code.toLowerCase(Locale.ROOT));
        }
        SUPPORTED_COUNTRIES = countries.build();
    }
}
