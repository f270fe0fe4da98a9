package unnamed;

import androidx.wear.ambient.AmbientModeSupport;

/**
 * A card that shows either the next calendar event or an empty state.
 */
public interface CalendarNextEventCardView {
    void showEmptyState(boolean useAlternateText);

    void showEvents(DayEventGroups dayEventGroups, boolean useAlternateText);

    void onEnterAmbient(AmbientModeSupport.AmbientController ambientController);

    void onExitAmbient();

    void onUpdateAmbient() throws EventRangeException;
}
