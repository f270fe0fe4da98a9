package unnamed;

import android.app.Activity;

/**
 * The cards RPC the watch face UI controller (AmbientController) builds once from the activity,
 * the two providers, the context provider and its content description label generator. The
 * controller keeps it; nothing calls into it.
 */
public final class WatchFaceCardsRpc {
    public final Activity activity;
    public final Provider2 provider;
    public final Provider2 store;
    public final Provider3 context;
    public final LabelAutoGenerator labelGenerator;

    public WatchFaceCardsRpc(Activity activity, Provider2 provider, Provider2 store, Provider3 context, LabelAutoGenerator labelGenerator) {
        this.activity = activity;
        this.provider = provider;
        this.store = store;
        this.context = context;
        this.labelGenerator = labelGenerator;
    }
}
