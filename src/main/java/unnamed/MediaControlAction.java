/*
 * Eight fixed commands, each forwarding one call to the MediaActionListener2 passed to onResult.
 * The private constructor keeps these the only instances.
 */
package unnamed;

public final class MediaControlAction implements MediaItemCallback {
    public static final MediaControlAction VOLUME_DOWN_ALT = new MediaControlAction(7);
    public static final MediaControlAction SKIP_NEXT = new MediaControlAction(6);
    public static final MediaControlAction VOLUME_DOWN = new MediaControlAction(5);
    public static final MediaControlAction PAUSE = new MediaControlAction(4);
    public static final MediaControlAction VOLUME_UP_ALT = new MediaControlAction(3);
    public static final MediaControlAction PLAY = new MediaControlAction(2);
    public static final MediaControlAction SKIP_PREVIOUS = new MediaControlAction(1);
    public static final MediaControlAction VOLUME_UP = new MediaControlAction(0);
    private final int actionId;

    private MediaControlAction(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final void onResult(Object obj) {
        // Ids 0 and 3 send onSeekTo(1), and ids 5 and 7 send onSeekTo(3);
        // LocalMediaSessionControlListener turns these into adjustVolume(-1) and adjustVolume(+1).
        // Id 6 sends onStop, which there skips to the next item. The argument must be a
        // MediaActionListener2 or the cast throws.
        switch (this.actionId) {
            case 0:
                ((MediaActionListener2) obj).onSeekTo(1);
                return;
            case 1:
                ((MediaActionListener2) obj).onSkipPrevious();
                return;
            case 2:
                ((MediaActionListener2) obj).onPlay();
                return;
            case 3:
                ((MediaActionListener2) obj).onSeekTo(1);
                return;
            case 4:
                ((MediaActionListener2) obj).onPause();
                return;
            case 5:
                ((MediaActionListener2) obj).onSeekTo(3);
                return;
            case 6:
                ((MediaActionListener2) obj).onStop();
                return;
            default:
                ((MediaActionListener2) obj).onSeekTo(3);
                return;
        }
    }
}
