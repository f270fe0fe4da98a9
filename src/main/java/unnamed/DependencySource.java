/*
 * Looks up the process-wide predictor factory for the stored context on every call and returns its
 * predictor; this class caches nothing itself.
 */
package unnamed;

import android.content.Context;

import com.google.android.clockwork.home.smartreply.Predictor;
import com.google.android.clockwork.home.smartreply.PredictorFactory;

/** Gives the remote mode its smart-reply predictor. */
public final class DependencySource {
    private final Context context;

    public DependencySource(Context context) {
        this.context = context;
    }

    public final Predictor getPredictor() {
        return PredictorFactory.INSTANCE.get(context).getPredictor();
    }
}
