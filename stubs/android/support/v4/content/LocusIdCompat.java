// Stand-in for the support library's LocusIdCompat, absent from the served support-v4 28.0.0.
package android.support.v4.content;

import android.content.LocusId;

/** An identifier that ties a notification, shortcut or activity to one conversation. */
public final class LocusIdCompat {
  private final String id;

  public LocusIdCompat(String id) {
    if (id == null || id.isEmpty()) {
      throw new IllegalArgumentException("id cannot be empty");
    }
    this.id = id;
  }

  public String getId() {
    return id;
  }

  public LocusId toLocusId() {
    return new LocusId(id);
  }

  public static LocusIdCompat toLocusIdCompat(LocusId locusId) {
    return new LocusIdCompat(locusId.getId());
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof LocusIdCompat && id.equals(((LocusIdCompat) o).id);
  }

  @Override
  public int hashCode() {
    return id.hashCode();
  }

  @Override
  public String toString() {
    return "LocusIdCompat[" + id.length() + "_chars]";
  }
}
