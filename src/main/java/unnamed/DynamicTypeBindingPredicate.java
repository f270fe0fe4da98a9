/*
 * Retries binding a BindingRequest through the pipeline's evaluator and hands the bound result to
 * a PendingBindingGroup, so it can serve as a filter over pending requests.
 */
package unnamed;

import android.util.Log;


import java.util.function.Predicate;

public final class DynamicTypeBindingPredicate implements Predicate {
    public final DataPipeline pipeline;
    public final PendingBindingGroup consumer;

    @Override
    public final boolean test(Object obj) {
        DataPipeline pipeline = this.pipeline;
        PendingBindingGroup consumer = this.consumer;
        boolean success = true;
        BindingRequest event = (BindingRequest) obj;
        try {
            // bindResult is reached only when bind returns normally; a BindingException is logged
            // and turns the result into false, while other exceptions propagate.
            consumer.bindResult(pipeline.evaluator.bind(event));
        } catch (BindingException e) {
            success = false;
            Log.v("DynamicDataPipeline", "Retry to bind dynamicType failed.", e);
        }
        return success;
    }

    public DynamicTypeBindingPredicate(DataPipeline pipeline, PendingBindingGroup consumer) {
        super();
        this.pipeline = pipeline;
        this.consumer = consumer;
    }
}
