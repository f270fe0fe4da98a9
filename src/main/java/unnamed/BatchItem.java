package unnamed;

/**
 * An item of an ItemBatch. The batch's consumers run only on the items that are BatchAnimations.
 */
public interface BatchItem {
}
