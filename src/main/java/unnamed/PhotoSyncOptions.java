package unnamed;

public final class PhotoSyncOptions extends kcd implements kdk {
    public static final PhotoSyncOptions defaultInstance;
    private static volatile kdq parser;
    public int height;
    public int width;
    private int bitField;

    // Generated-message operations, selected by method id.
    @Override
    public final Object bT(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new kdu(defaultInstance, "", new Object[]{"", "", ""});
            case 3:
                return new PhotoSyncOptions();
            case 4:
                return new PhotoSyncOptionsBuilder();
            case 5:
                return defaultInstance;
            case 6:
                kdq kdqVar = parser;
                if (kdqVar == null) {
                    synchronized (PhotoSyncOptions.class) {
                        kdqVar = parser;
                        if (kdqVar == null) {
                            kdqVar = new kbz(defaultInstance);
                            parser = kdqVar;
                        }
                    }
                }
                return kdqVar;
            default:
                return null;
        }
    }

    static {
        PhotoSyncOptions photoSyncOptions = new PhotoSyncOptions();
        defaultInstance = photoSyncOptions;
        photoSyncOptions.I &= Integer.MAX_VALUE;
        kcd.H.put(PhotoSyncOptions.class, photoSyncOptions);
    }

    private PhotoSyncOptions() {
    }
}
