package com.google.android.clockwork.home.appoid;

import android.media.session.MediaController;
import android.view.View;

/**
 * Plays the playlist entry that was tapped: the media section's controller skips to that entry's
 * queue item (entries and child views share their positions). Without a section or a controller
 * a tap does nothing.
 */
final class PlaylistEntryClickListener implements View.OnClickListener {
    private final MediaPlaylistView playlistView;

    PlaylistEntryClickListener(MediaPlaylistView playlistView) {
        this.playlistView = playlistView;
    }

    @Override
    public final void onClick(View view) {
        MediaSectionUi$InteractionListener listener = playlistView.listener;
        if (listener == null || listener.section.mediaController == null) {
            return;
        }
        MediaController mediaController = listener.section.mediaController;
        int position = playlistView.indexOfChild(view);
        mediaController.getTransportControls()
                .skipToQueueItem(playlistView.playlist.getEntry(position).queueItem.getQueueId());
    }
}
