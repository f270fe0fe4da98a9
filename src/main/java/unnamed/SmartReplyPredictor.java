package unnamed;

import com.google.android.clockwork.home.smartreply.Predictor;
import com.google.android.clockwork.home.smartreply.SmartReply;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * The smart reply service's predictor: asks the launcher's reply model (a {@link Predictor}) for
 * the replies to one message. Callers run getPredictions on {@code executor}, because it waits for
 * the model's answer.
 */
public final class SmartReplyPredictor {
    public final ListeningExecutorService executor;
    private final Predictor predictor;

    public SmartReplyPredictor(Predictor predictor, ListeningExecutorService executor) {
        this.predictor = predictor;
        this.executor = executor;
    }

    /**
     * The model's replies to the text as SmartReply items, best first (the model gives their texts
     * alone: no score or offsets); empty when it has none.
     */
    public List getPredictions(CharSequence text) throws ExecutionException, InterruptedException {
        List<SmartReply> replies = new ArrayList<>();
        for (String reply : predictor.getPredictions(new CharSequence[] {text}).get()) {
            replies.add(new SmartReply(reply, 0f, 0, 0, 0));
        }
        return replies;
    }

    /** Releases the model; the next prediction loads it again. */
    public void close() {
        predictor.close();
    }
}
