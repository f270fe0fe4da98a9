package com.google.android.clockwork.home.module.mediacontrol;

import com.google.android.clockwork.home.common.uimode.UiMode;

import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.media.MediaControlManager;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.UiModeChangeEvent;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;

/**
 * Module that tells the {@link MediaControlManager} whether the watch face is showing and dumps the
 * manager's state.
 */
public final class MediaControlModule implements BasicModule, ModuleBus$Registrant {
	private final MediaControlManager mMediaControlManager;
	private ModuleBus mModuleBus;

	public MediaControlModule(MediaControlManager mediaControlManager) {
		mMediaControlManager = mediaControlManager;
	}

	@Override
	public final void initialize(ModuleBus moduleBus) {
		mModuleBus = moduleBus;
		// Registering makes the bus deliver UiModeChangeEvent here. Until then this module never
		// updates isOnWatchFace.
		mModuleBus.register(this);
	}

	@Override
	public final void dumpState(IndentingPrintWriter writer, boolean verbose) {
		MediaControlManager manager = mMediaControlManager;
		// Reads the list sizes and top-ranked id holding the manager, so they are not read
		// while other code holding it changes them.
		synchronized (manager) {
			writer.println("MediaControlManager");
			writer.increaseIndent();
			writer.printPair("mediaItemDataList size", manager.mediaItemDataList.size());
			writer.printPair("playingMediaItems size", manager.playingMediaItems.size());
			writer.printPair("topRankedMediaItem", manager.topRankedMediaItemId);
			writer.print("\n");
			writer.decreaseIndent();
		}
	}

	@Override
	public final void destroy() {
	}

	@Subscribe
	public final void onUiModeChangeEvent(UiModeChangeEvent event) {
		mMediaControlManager.isOnWatchFace = event.uiMode == UiMode.MODE_WATCH_FACE;
	}
}
