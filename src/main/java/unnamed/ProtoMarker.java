/*
 * Provides fourteen fixed marker objects that hold no fields and add no behavior, for use wherever
 * a ProtoTag or DataSpec$FromBytesConverter is needed; they can be told apart only by reference.
 */
package unnamed;

import com.google.android.clockwork.common.api.DataSpec$FromBytesConverter;

public final class ProtoMarker implements ProtoTag, DataSpec$FromBytesConverter {

    /**
     * Each constant is a separate instance and equals is not overridden, so comparing markers only
     * works by identity.
     */
    public static final ProtoMarker MARKER_13 = new ProtoMarker();

    public static final ProtoMarker MARKER_12 = new ProtoMarker();

    public static final ProtoMarker MARKER_11 = new ProtoMarker();

    public static final ProtoMarker MARKER_10 = new ProtoMarker();

    public static final ProtoMarker MARKER_9 = new ProtoMarker();

    public static final ProtoMarker MARKER_8 = new ProtoMarker();

    public static final ProtoMarker MARKER_7 = new ProtoMarker();

    public static final ProtoMarker MARKER_6 = new ProtoMarker();

    public static final ProtoMarker MARKER_5 = new ProtoMarker();

    public static final ProtoMarker MARKER_4 = new ProtoMarker();

    public static final ProtoMarker MARKER_3 = new ProtoMarker();

    public static final ProtoMarker MARKER_2 = new ProtoMarker();

    public static final ProtoMarker MARKER_1 = new ProtoMarker();

    public static final ProtoMarker MARKER_0 = new ProtoMarker();

    /**
     * Private with no arguments, so the constants above are the only instances and no others can
     * be made outside this class.
     */
    private ProtoMarker() {
    }
}
