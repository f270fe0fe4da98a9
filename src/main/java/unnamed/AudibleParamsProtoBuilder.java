// Stand-in for the builder of the tiles library's audible-parameters proto message.
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AudibleParamsProtoBuilder extends GeneratedMessageLite.Builder {
    public AudibleParamsProtoBuilder() {
        super(AudibleParamsProto.DEFAULT_INSTANCE);
    }

    /** Gives the builder its own copy of the message before a write that follows a build. */
    public void makeMutable() {
        copyOnWriteInternal();
    }
}
