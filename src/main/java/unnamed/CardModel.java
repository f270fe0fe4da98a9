package unnamed;

import com.google.common.collect.ImmutableList;

/**
 * What a surface shows: the right-now card groups and the keep-track card groups, with the cards
 * of each flattened. SurfaceViewModel is its value implementation.
 */
public abstract class CardModel {
    public abstract ImmutableList rightNowCardGroups();

    public abstract ImmutableList keepTrackCardGroups();

    public abstract ImmutableList rightNowCards();

    public abstract ImmutableList keepTrackCards();

    public static CardModel create(ImmutableList rightNowCardGroups, ImmutableList keepTrackCardGroups) {
        return new SurfaceViewModel(rightNowCardGroups, keepTrackCardGroups);
    }
}
