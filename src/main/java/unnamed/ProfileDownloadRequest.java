package unnamed;

public final class ProfileDownloadRequest extends kcd implements kdk {
    public String iccid;
    public String matchingId;
    public boolean retry;
    private static volatile kdq parser;
    public boolean confirmed;
    public String smdpAddress;
    public int sequence;
    public String imei;
    public static final ProfileDownloadRequest defaultInstance;
    
    static {
        defaultInstance = new ProfileDownloadRequest();
        ProfileDownloadRequest.defaultInstance.I &= Integer.MAX_VALUE;
        kcd.H.put(ProfileDownloadRequest.class, ProfileDownloadRequest.defaultInstance);
    }
    
    private ProfileDownloadRequest() {
        this.iccid = "";
        this.smdpAddress = "";
        this.matchingId = "";
        this.imei = "";
    }
    
    @Override
    public final Object bT(final int method, final Object arg) {
        switch (method - 1) {
            case 2: {
                final Object[] objects = { "", "", "", "", "", "", "" };
                return new kdu(ProfileDownloadRequest.defaultInstance, "", objects);
            }
            case 3: {
                return new ProfileDownloadRequest();
            }
            case 4: {
                return new ProfileDownloadRequestBuilder();
            }
            case 5: {
                return ProfileDownloadRequest.defaultInstance;
            }
            case 6: {
                kdq parser = ProfileDownloadRequest.parser;
                if (parser == null) {
                    synchronized (ProfileDownloadRequest.class) {
                        parser = ProfileDownloadRequest.parser;
                        if (parser == null) {
                            parser = new kbz(ProfileDownloadRequest.defaultInstance);
                            ProfileDownloadRequest.parser = parser;
                        }
                    }
                }
                return parser;
            }
            case 0: {
                return (byte) 1;
            }
            default: {
                return null;
            }
        }
    }
}
