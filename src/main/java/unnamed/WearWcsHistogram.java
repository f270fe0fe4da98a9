/*
 * Two histogram events in the WEAR_WCS group; HistogramLogEventAdapter casts to this type and
 * reads qualifiedName directly as its label.
 */
package unnamed;

import static unnamed.WcsGroup.WEAR_WCS;

public enum WearWcsHistogram implements TileInfo {
    WEAR_TIME_DRIFT(
            WEAR_WCS,
            "wear-time-drift-histogram"),
    PHENOTYPE_FLAGS_PROPAGATION_TIME_SECONDS(
            WEAR_WCS,
            "phenotype-flags-propagation-time-seconds-histogram");
    /**
     * Private here, unlike the other event enums, so only getPriority exposes the group's
     * priority.
     */
    private final WcsGroup category;
    public final String qualifiedName;

    private WearWcsHistogram(WcsGroup category, String name) {
        this.category = category;
        this.qualifiedName = String.format("%s:%s", category.name, name);
    }

    @Override
    public final String getTitle() {
        return qualifiedName;
    }

    @Override
    public final int getPriority() {
        return this.category.priority;
    }
}
