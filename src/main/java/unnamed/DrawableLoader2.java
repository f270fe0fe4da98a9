package unnamed;

import android.view.textclassifier.ConversationActions;
import java.util.concurrent.Callable;

/**
 * One Callable type that callers submit to an executor. kind picks the work in call() and fixes
 * which target and argument types it casts to. Kinds written so far: 1 asks the text classifier
 * predictor for reply suggestions; 9 reads the calendar's event instances in a time window.
 */
public final class DrawableLoader2 implements Callable {

    private final int kind;
    public final Object target;
    public final Object argument;

    public DrawableLoader2(TextClassifierPredictor target, ConversationActions.Request request, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = request;
    }

    public DrawableLoader2(TimeWindow window, Shim eventRepository, int kind) {
        this.kind = kind;
        this.target = window;
        this.argument = eventRepository;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 1:
                return ((TextClassifierPredictor) this.target).suggestReplies((ConversationActions.Request) this.argument);
            case 9:
                return ((Shim) this.argument).queryEventInstances((TimeWindow) this.target, false);
            default:
                throw new IllegalStateException("Unknown DrawableLoader2 kind " + this.kind);
        }
    }
}
