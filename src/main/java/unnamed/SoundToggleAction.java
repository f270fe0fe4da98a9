/*
 * Turns a sound toggle into a mute state, so enabled true means muted false. It first tells the
 * owner's mute listener, then saves the value under quickactions_muted, and reports SOUND_ON or
 * SOUND_OFF.
 */
package unnamed;

final class SoundToggleAction extends QuickAction {
    final SoundButton owner;

    @Override
    protected final void onToggled(boolean enabled) {
        boolean isMuted = !enabled;
        this.owner.muteListener.setMuted(isMuted);
        this.owner.preferences.edit().putBoolean("quickactions_muted", isMuted).apply();
    }

    public SoundToggleAction(SoundButton soundButton) {
        this.owner = soundButton;
    }

    @Override
    protected final WearEvent getMetricForState(boolean enabled) {
        return enabled ? WearEvent.QUICK_SETTINGS_SOUND_ON : WearEvent.QUICK_SETTINGS_SOUND_OFF;
    }
}
