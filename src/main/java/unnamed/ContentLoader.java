package unnamed;

/**
 * Turns the content of one assistant stream entry into the card shown for it. ContentListener
 * calls load once per content, with the content's index in its group.
 */
public interface ContentLoader {
    Card2 load(Content content, int position);
}
