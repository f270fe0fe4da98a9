package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

/**
 * A card that shows either the next calendar event or an empty state.
 */
public interface CalendarNextEventCardView {
    void showEmptyState(boolean useAlternateText);

    void showEvents(DayEventGroups dayEventGroups, boolean useAlternateText);

    void onEnterAmbient(MultiTargetHolder ambientController);

    /** Refreshes the shown events; a time outside the loaded range throws, and the caller reloads. */
    void onExitAmbient() throws EventRangeException;

    void onUpdateAmbient();
}
