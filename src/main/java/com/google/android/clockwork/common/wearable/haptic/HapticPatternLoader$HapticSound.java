/*
 * Haptic activity that plays one sound already loaded into the loader's shared SoundPool,
 * identified by the id that SoundPool returned.
 */
package com.google.android.clockwork.common.wearable.haptic;

public final class HapticPatternLoader$HapticSound implements HapticPatternPlayer$HapticActivity {
    final HapticPatternLoader patternLoader;
    private final int id;

    public HapticPatternLoader$HapticSound(HapticPatternLoader loader, int id) {
        patternLoader = loader;
        this.id = id;
    }

    @Override
    public final void play() {
        HapticPatternLoader$SoundPoolHelper soundPoolHelper = patternLoader.soundPool;
        int i = id;
        // Plays at full volume on both channels, with priority 0, no loop and normal rate.
        soundPoolHelper.soundPool.play(i, 1.0f, 1.0f, 0, 0, 1.0f);
    }

    @Override
    public final void close() {
        HapticPatternLoader$SoundPoolHelper soundPoolHelper = patternLoader.soundPool;
        int i = id;
        // Unloads the sound from the shared pool, so this id must not be played after close.
        soundPoolHelper.soundPool.unload(i);
    }
}
