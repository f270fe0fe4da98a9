package unnamed;

import java.util.List;

/**
 * The cards an adapter shows, as one flat list of IndexedCard in adapter order. The renderer
 * replaces the whole list on each new model.
 */
public final class CardStore {
    /** The IndexedCard list, or null before the first model arrives. */
    public Object cards;

    /** The card at the given adapter position. */
    public final IndexedCard getIndexedCard(int position) {
        return (IndexedCard) ((List) cards).get(position);
    }
}
