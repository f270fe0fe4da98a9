/*
 * Tracks the first active media session and republishes it on the module bus as a MediaChangeEvent
 * built by produceEvent. initialize listens for session-list changes, feeds in the sessions
 * already active, then registers a broadcast receiver and starts a stream client. An event is
 * emitted each time the tracked controller changes or its metadata changes. A broadcast carrying a
 * session token finds the stream item holding the same token and opens it. destroy undoes the
 * listener, callback, receiver and stream client, so it relies on initialize having run first.
 */
package com.google.android.clockwork.home.module.mediastatus;

import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.home.appoid.AppoidBuilder;
import com.google.android.clockwork.home.events.MediaChangeEvent;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;
import com.google.android.clockwork.common.stream.notificationcollector.ListenableNotificationListenerService;
import com.google.android.clockwork.stream.StreamClient;
import com.google.android.clockwork.stream.StreamClientWrapper;
import com.google.common.base.Objects;

import java.util.List;

import com.google.android.clockwork.stream.StreamClientWrapper$Callback;

/** A module which checks for media playback changes. */
public final class MediaStatusModule implements BasicModule, ModuleBus$Registrant {
	/**
	 * Only intents with this action are handled by the receiver, and they must carry a session
	 * token under EXTRA_MEDIA_SESSION_TOKEN to have any effect.
	 */
	private static final String ACTION_MEDIA_OPEN_CONTROLS =
			"com.google.android.clockwork.home.module.mediastatus.ACTION_MEDIA_OPEN_CONTROLS";
	private static final String EXTRA_MEDIA_SESSION_TOKEN = "media_session_token";

	private final Context context;

	public ModuleBus moduleBus;
	public MediaController mediaController;
	public StreamClientWrapper streamClientWrapper;

	public MediaStatusModule(Context context) {
		this.context = context;
	}

	@Override
	public void initialize(ModuleBus moduleBus) {
		this.moduleBus = moduleBus;

		// The notification listener service's component is passed to both session calls below,
		// since the session manager lists active sessions on behalf of an enabled listener.
		ComponentName cn =
				new ComponentName(context, ListenableNotificationListenerService.class.getName());
		final MediaSessionManager mediaSessionManager =
				(MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE);
		mediaSessionManager.addOnActiveSessionsChangedListener(sessionChangedListener, cn);
		// Seeds mediaController from sessions already active, because the listener only reports
		// later changes; an empty list leaves the field null and emits nothing.
		sessionChangedListener.onActiveSessionsChanged(mediaSessionManager.getActiveSessions(cn));
		context.registerReceiver(
				receiver,
				new IntentFilter(ACTION_MEDIA_OPEN_CONTROLS));

		streamClientWrapper = new StreamClientWrapper(context);
		streamClientWrapper.init();
		// Registered last, after mediaController and streamClientWrapper are set, so handlers
		// reached through the bus see a set-up module.
		moduleBus.register(this);
	}

	@Produce
	public MediaChangeEvent produceEvent() {
		return new MediaChangeEvent(mediaController);
	}

	@Override
	public void destroy() {
		final MediaSessionManager mediaSessionManager =
				(MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE);
		mediaSessionManager.removeOnActiveSessionsChangedListener(sessionChangedListener);
		// The callback is only ever registered on a non-null controller, so there is nothing to
		// unregister otherwise.
		if (mediaController != null) {
			mediaController.unregisterCallback(mediaControllerCallback);
		}

		context.unregisterReceiver(receiver);

		streamClientWrapper.destroy();
	}

	@Override
	public void dumpState(IndentingPrintWriter writer, boolean verbose) {
		writer.increaseIndent();
		if (mediaController != null) {
			MediaMetadata metadata = mediaController.getMetadata();
			if (metadata != null) {
				writer.println(metadata.getDescription());
			} else {
				writer.println(("Error getting media metadata"));
			}
		} else {
			writer.println(("No media controller"));
		}
		writer.decreaseIndent();
	}

	private final MediaSessionManager.OnActiveSessionsChangedListener sessionChangedListener =
			new MediaSessionManager.OnActiveSessionsChangedListener() {
				@Override
				public void onActiveSessionsChanged(List<MediaController> controllers) {
					// Only the first controller in the list is tracked; an empty list means no
					// session and yields null.
					MediaController controller = (controllers.isEmpty()) ? null : controllers.get(0);
					// Objects.equal treats two nulls as equal, so an unchanged controller or a
					// repeated empty list emits nothing; on a change the callback moves from the
					// old controller to the new one before the field is replaced.
					if (!Objects.equal(controller, mediaController)) {
						if (mediaController != null) {
							mediaController.unregisterCallback(mediaControllerCallback);
						}
						if (controller != null) {
							controller.registerCallback(mediaControllerCallback);
						}
						mediaController = controller;
						moduleBus.emit(produceEvent());
					}
				}
			};

	public MediaController.Callback mediaControllerCallback = new MediaController.Callback() {
		@Override
		public void onMetadataChanged(MediaMetadata metadata) {
			moduleBus.emit(produceEvent());
		}
	};

	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, Intent intent) {
			String action = intent.getAction();
			if (ACTION_MEDIA_OPEN_CONTROLS.equals(action)) {
				// A broadcast without a token is ignored.
				final MediaSession.Token token = intent.getParcelableExtra(EXTRA_MEDIA_SESSION_TOKEN);
				if (token != null) {
					// The lookup is deferred until the stream client is connected.
					streamClientWrapper.callWhenReady(new StreamClientWrapper$Callback() {
						@Override
						public void execute(StreamClient client) {
							List<StreamItem> items = client.getItems$51D2IJ3AC5R62BRLEHKMOBQCD5PN8EO_0();
							StreamItem mediaItem = null;
							// Items whose main page has no session token are skipped; the first
							// item whose wrapped framework token equals the broadcast token is
							// chosen, and with no match no activity starts.
							for (StreamItem item : items) {
								MediaSessionCompat.Token compat =
										item.data.getMainPage().mediaSessionToken;
								if (compat != null && token.equals(compat.getToken())) {
									mediaItem = item;
									break;
								}
							}
							if (mediaItem != null) {
								Intent i = AppoidBuilder.newTopLevelAppoidStartIntent(
										context, mediaItem.id);
								context.startActivity(i);
							}
						}
					});
				}
			}
		}
	};
}
