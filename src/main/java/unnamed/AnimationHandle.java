package unnamed;

/** An animation that its owner can start and stop, whatever drives it. */
public abstract class AnimationHandle {
  public abstract void start();

  public abstract void stop();
}
