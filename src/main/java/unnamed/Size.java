/*
 * Immutable width and height pair; the main constructor rejects any side that is zero or negative.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class Size {
  public final int width;
  public final int height;

  public Size(int width, int height) {
    Preconditions.checkArgument(width > 0);
    Preconditions.checkArgument(height > 0);
    this.width = width;
    this.height = height;
  }

  // Skips the positivity checks.
  public Size(int width, int height, byte[] unused) {
    this.width = width;
    this.height = height;
  }
}
