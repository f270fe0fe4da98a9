/*
 * Mutable holder for one world-clock configuration entry: its index, its container, the selected
 * provider, the current and pending controllers, and the group list taken from TimeZoneGroups.
 */
package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

import java.util.List;

@Deprecated
public final class WorldClockConfigState {

    public SortableProviderInfo selected;

    public final int index;
    public WorldClockFragmentHolder controller;
    public MultiTargetHolder pendingController;
    public final ContainerHelper container;
    public final List groups;

    public WorldClockConfigState(int index, TimeZoneGroups groups, ContainerHelper container) {
        this.index = index;
        this.container = container;
        // Keeps the TimeZoneGroups.groups list itself, not its wrapper.
        this.groups = groups.groups;
    }
}
