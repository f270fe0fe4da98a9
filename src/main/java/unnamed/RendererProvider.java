package unnamed;

/** Gives access to the controller that holds the current card adapter. */
public final class RendererProvider implements RenderProvider {

  /**
   * SurfaceRenderer casts this controller's currentTask to CardAdapter.
   */
  public final MediaInteractionController provider;

  public RendererProvider(MediaInteractionController provider) {
    this.provider = provider;
  }
}
