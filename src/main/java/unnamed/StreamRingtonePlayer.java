/*
 * Plays a ringtone for a stream alert off the calling thread, and dumps its last tone time and
 * current ringtone. playRingtone only submits a named SwitchRunnable, built from this player and
 * the alert, to the user executor. The clock, config, pattern loader, ringtone provider and
 * vibration player are held in public fields.
 */
package unnamed;

public final class StreamRingtonePlayer implements StateDumpable {
    public final ElapsedTimes clock;
    public final Provider3 config;
    private final ExecutorProvider executors;
    public final HomeHelper patternLoader;
    public final Provider2 ringtone;
    public final VibrationPlayer vibrationPlayer;
    /**
     * Starts at -1, and dumpState prints the raw value.
     */
    public long lastToneElapsedRealtimeMs = -1;

    public StreamRingtonePlayer(ElapsedTimes elapsedTimes, Provider3 provider3, HomeHelper homeHelper, Provider2 provider2, VibrationPlayer vibrationPlayer, ExecutorProvider executorProvider) {
        this.clock = elapsedTimes;
        this.ringtone = provider2;
        this.config = provider3;
        this.patternLoader = homeHelper;
        this.vibrationPlayer = vibrationPlayer;
        this.executors = executorProvider;
    }

    public final void playRingtone(StreamAlertInfo streamAlertInfo) {
        this.executors.getUserExecutor().submit(new NamedRunnable("StreamRingtonePlayer#playRingtone", new SwitchRunnable(this, streamAlertInfo, 3)));
    }

    @Override
    public final void dumpState(IndentingPrinter indentingPrinter, boolean verbose) {
        indentingPrinter.println("StreamRingtonePlayer");
        indentingPrinter.increaseIndent();
        indentingPrinter.printKeyValue("mLastToneElapsedRealtimeMs", this.lastToneElapsedRealtimeMs);
        // Calls the provider on every dump, so the printed ringtone is whatever it supplies at
        // that moment.
        indentingPrinter.printKeyValue("mRingtone", this.ringtone.get());
        indentingPrinter.newline();
        indentingPrinter.decreaseIndent();
    }
}
