package unnamed;

import com.google.android.clockwork.home.smartreply.PredictorModel;

/** Unpacks a smart reply model by initializing it, unless it already is. */
public final class ModelUnpackerJobWorker implements JobWorker {
    private final PredictorModel model;

    public ModelUnpackerJobWorker(PredictorModel model) {
        this.model = model;
    }

    @Override
    public final void doWork() {
        if (!model.isInitialized()) {
            model.initialize();
        }
    }
}
