package unnamed;

final class TileScreenshotInsertionAdapter
        extends aqt {

    public TileScreenshotInsertionAdapter(arj __db) {
        super(__db);
    }

    @Override
    public final String a() {
        // Placeholder order must match bind indexes 1 to 5 in TileScreenshotStore.save.
        return "INSERT OR REPLACE INTO `tile_screenshot` (`asset_key`,`timestamp`,`locale`,`home_version`,`package_version`) VALUES (?,?,?,?,?)";
    }

}
