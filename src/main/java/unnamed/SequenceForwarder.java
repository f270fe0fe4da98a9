/*
 * Passes voice results to the owner's current runner; results that arrive with no runner set are
 * dropped, and cancellation does nothing.
 */
package unnamed;

final class SequenceForwarder implements VoiceResultCallback {
    final IntentLauncherImpl owner;

    public SequenceForwarder(IntentLauncherImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancelled() {
    }

    @Override
    public final void onResult(CharSequence sequence) {
        if (this.owner.callback == null) {
            return;
        }
        this.owner.callback.addValue(sequence);
    }
}
