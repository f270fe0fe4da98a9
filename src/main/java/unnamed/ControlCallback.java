/*
 * Turns media control actions into rebuilt items: play, pause and seek each change a field on the
 * shared MediaItemRequest, then call its createMediaItem with the request's own stored fields.
 */
package unnamed;

import android.os.Bundle;

final class ControlCallback implements MediaActionListener2 {
    final MediaItemRequest owner;

    @Override
    public final void onCustomAction(String action, Bundle extras) {
    }

    @Override
    public final void onPause() {
        MediaItemRequest requester = this.owner;
        // createMediaItem passes this flag to setPlayingState as isPlaying, so false here builds a
        // paused item and true in onPlay a playing one.
        requester.paused = false;
        requester.createMediaItem(requester.artist, requester.song, requester.applicationLabel, requester.contentId);
    }

    @Override
    public final void onPlay() {
        MediaItemRequest requester = this.owner;
        requester.paused = true;
        requester.createMediaItem(requester.artist, requester.song, requester.applicationLabel, requester.contentId);
    }

    @Override
    public final void onSeekTo(int position) {
        MediaItemRequest requester = this.owner;
        // Steps volume by 0.1 per position away from 2, clamped to 0..1; from 0.5, position 3
        // gives 0.6 and position 0 gives 0.3.
        requester.volume = Math.min(Math.max(requester.volume + ((float) (position - 2)) * 0.1f, 0.0f), 1.0f);
        MediaItemRequest requester2 = this.owner;
        requester2.createMediaItem(requester2.artist, requester2.song, requester2.applicationLabel, requester2.contentId);
    }

    @Override
    public final void onSkipPrevious() {
    }

    @Override
    public final void onStop() {
    }

    public ControlCallback(MediaItemRequest mediaItemRequest) {
        this.owner = mediaItemRequest;
    }
}
