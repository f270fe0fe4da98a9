package unnamed;

import com.google.android.libraries.phenotype.client.PhenotypeFlag;

/**
 * Whether the assistant surface shows only cards built on the watch. Then no card needs the
 * device location, so LocationOracleImpl never starts continuous updates. Off unless the
 * "local_only_cards" flag is overridden.
 */
public final class LocalOnlyCards {
    private static final PhenotypeFlag ENABLED = PhenotypeFlag.value(new PhenotypeFlag.Factory("com.google.android.wearable.app.PhenotypeSharedPref").withGservicePrefix("cw:home:ph:"), "local_only_cards", false);

    private LocalOnlyCards() {
    }

    public static boolean isEnabled() {
        return (Boolean) ENABLED.get();
    }
}
