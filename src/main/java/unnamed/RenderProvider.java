package unnamed;

/**
 * Marks an object that holds what a card surface is rendered from.
 */
public interface RenderProvider {
}
