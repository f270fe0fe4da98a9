/*
 * Preview rule of level 1, stricter than level 2: both checks need an alerting row that was not
 * pushed down, each adding one more condition.
 */
package unnamed;

public final class ShowPreviewMediumInfoLogic extends RecordRule {
    public static final RecordRule INSTANCE = new ShowPreviewMediumInfoLogic();

    @Override
    public final boolean matchesAlerting(ChildRow childRow) {
        // Also needs mayPeek but ignores previewed; e.g. alerting true, mayPeek true,
        // wasPushedDown false gives true.
        return (childRow.wasPushedDown || !childRow.alerting || !childRow.mayPeek) ? false : true;
    }

    @Override
    public final boolean matchesSilent(ChildRow metadata) {
        // Also needs previewed to be false, so a card already previewed no longer matches.
        boolean z = metadata.alerting && !metadata.wasPushedDown && !metadata.previewed;
        LogUtil.debugLoggableFormat("StreamPreviewLogic", "should preview (medium info): %s isAlerting=%b wasPushedDown=%b hasPreviewed=%b, shouldPreview=%b", metadata, Boolean.valueOf(metadata.alerting), Boolean.valueOf(metadata.wasPushedDown), Boolean.valueOf(metadata.previewed), Boolean.valueOf(z));
        return z;
    }

    public ShowPreviewMediumInfoLogic() {
        super(1);
    }
}
