/*
 * Collects three flag values in doInBackground, then in onPostExecute passes them to a
 * PackageRankComparator constructor and calls onBucketsUpdated on each listener in array order.
 */
package unnamed;

public final class BucketUpdateTask extends AsyncTaskBase {

    public BucketUpdateTask(final BucketUpdateListener[] listeners) {
        super("StreamRankerBucketUpdate");
        this.buckets = listeners;
    }

    @Override
    protected final Object doInBackground(final Object[] params) {
        // The order matters: onPostExecute reads index 0 as the unknown-package name, 1 as the
        // separator and 2 as the ranking list, matching the constructor's parameters.
        return new String[]{(String) WearFlags.packageRankingUnknownPackage.get(),
                (String) WearFlags.packageRankingSeparator.get(),
                (String) WearFlags.packageRanking.get()};
    }

    @Override
    protected final void onPostExecute(final Object result) {
        final String[] temp = ((String[]) result);
        new PackageRankComparator(temp[0], temp[1], temp[2]);
        for(BucketUpdateListener buckets: this.buckets) {
            buckets.onBucketsUpdated();
        }
    }

    final BucketUpdateListener[] buckets;
}
