package unnamed;

/**
 * What the UV tile shows for one hour: the UV index capped at 11, its text ("11+" at the cap) and
 * the level's label (the UV index meaning of the TaggedLogger2 hub, which held no such fields).
 */
public final class UvIndexData {
    public final int index;
    public final String indexText;
    public final String label;

    public UvIndexData(int index, String indexText, String label) {
        this.index = index;
        this.indexText = indexText;
        this.label = label;
    }
}
