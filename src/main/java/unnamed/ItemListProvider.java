package unnamed;

/**
 * With a single method, an implementation can be a lambda.
 */
public interface ItemListProvider {
    jdt getItems();
}
