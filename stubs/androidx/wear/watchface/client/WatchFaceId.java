// Stand-in for the androidx wear watchface client library's WatchFaceId (not served by any registry).
package androidx.wear.watchface.client;

/** The id of a watch face instance; the no-argument form names the default (unnamed) instance. */
public final class WatchFaceId {
  private final String id;

  public WatchFaceId() {
    this("");
  }

  public WatchFaceId(String id) {
    this.id = id;
  }

  public String getId() {
    return id;
  }
}
