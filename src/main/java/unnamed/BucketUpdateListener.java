package unnamed;

/**
 * Listener notified after the package ranking used for the buckets has been updated.
 */
public interface BucketUpdateListener {
  /** Buckets have been updated. */
  void onBucketsUpdated();
}
