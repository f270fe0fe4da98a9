package unnamed;

import com.google.common.collect.ImmutableList;

/**
 * The surface's content: the "right now" and "keep track" groups, and the content groups keyed by
 * card type that are built from them. Two models are equal when both groups are equal.
 */
public abstract class SurfaceContentModelBase {
  public abstract ImmutableList rightNow();

  public abstract ImmutableList keepTrack();

  public abstract Object contentGroupsByType();
}
