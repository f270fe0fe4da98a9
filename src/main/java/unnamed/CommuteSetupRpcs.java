package unnamed;

import com.google.android.clockwork.common.api.AutoValue_RpcSpec$Builder;
import com.google.android.clockwork.common.api.RpcSpec;
import com.google.android.clockwork.common.api.RpcSpec$Builder;
import com.google.android.clockwork.common.api.RpcSpec$NoPayload;

/** The commute tile's setup request to the phone (sent without payload): set up home and work. */
public final class CommuteSetupRpcs {
    public static final RpcSpec SETUP_REQUEST;

    static {
        RpcSpec$Builder rpcBuilder = RpcSpec.builder(RpcSpec$NoPayload.class);
        ((AutoValue_RpcSpec$Builder) rpcBuilder).path = "/commute/rpc/setup_request";
        SETUP_REQUEST = rpcBuilder.build();
    }

    private CommuteSetupRpcs() {
    }
}
