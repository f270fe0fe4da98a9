/*
 * Android service that owns the current OobeEngine and feeds it events. onCreate builds an
 * exploratory engine from the subclass's recipe, and bound clients receive the shared binder.
 * Started intents are mapped to event numbers: the skip and test-mode actions both map to 12, the
 * voice assist action to 13, and other actions to their event_type extra. Event -2 swaps in an
 * engine for another tutorial type and carries its listeners over. Every other event is enqueued
 * on the current engine with an optional stream item.
 */
package com.google.android.clockwork.home.module.oobe;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.home.common.oobe.OobeListener;
import com.google.android.clockwork.stream.StreamClientWrapper;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.List;
import java.util.Objects;

/** The base class for the OOBE tutorial service. */
public abstract class OobeServiceBase extends Service {
  public Context context;
  public OobeEngine engine;
  /**
   * Created once per service instance and returned from every onBind, so all clients share it and
   * reach whichever engine the field holds at call time.
   */
  private final IBinder oobeBinder = new OobeServiceBase$OobeBinder(this);
  private StreamClientWrapper streamClientWrapper = new StreamClientWrapper(this);
  private OobeServiceBase$OobeEngineCreator oobeEngineCreator;

  @Override
  public void onCreate() {
    super.onCreate();

    // The application context is kept here, though createEngine passes the service itself as the
    // engine's context.
    this.context = getApplicationContext();
    streamClientWrapper.init();

    if (oobeEngineCreator == null) {
      oobeEngineCreator = new OobeServiceBase$OobeEngineCreator();
    }
    engine = createEngine(OobeEngine.TutorialType.EXPLORATORY);
  }

  private OobeEngine createEngine(OobeEngine.TutorialType tutorialType) {
    OobeRecipe recipe = createOobeRecipe(tutorialType);
    OobeLogger logger = (OobeLogger) OobeLogger.INSTANCE.get(this);

      return new OobeEngine(
              this /* context */,
              recipe,
              logger);
  }

  @Override
  public IBinder onBind(Intent intent) {
    return oobeBinder;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null) {
      int eventType;

      final String action = intent.getAction();
      boolean isTestMode = Objects.equals(action, "com.google.android.clockwork.action.TEST_MODE");
      boolean isForceSkip =
              Objects.equals(action, "com.google.android.clockwork.action.TUTORIAL_SKIP");
      boolean isNotifyLaunchVoiceAssist =
              Objects.equals(action, "com.google.android.clockwork.action.NOTIFY_LAUNCH_VOICE_ASSIST");

      // Test mode sends the same event as a skip.
      if (isForceSkip) {
        eventType = 12;
      } else if (isTestMode) {
        eventType = 12;
      } else if (isNotifyLaunchVoiceAssist) {
        eventType = 13;
      } else {
        // A missing event_type extra yields 0.
        eventType = intent.getIntExtra("event_type", 0);
      }

      // Event -2 replaces the engine with one for the given tutorial type.
      if (eventType == -2) {
        final OobeEngine.TutorialType tutorialType =
            (OobeEngine.TutorialType) intent.getSerializableExtra("tutorial_type");
        OobeEngine oldEngine = engine;
        engine = createEngine(tutorialType);
        OobeEngine newEngine = engine;
        // Listeners move from the old engine to the new one, and each is told the new status right
        // away; the old engine is left with no listeners.
        newEngine.listeners.addAll(oldEngine.listeners);
        oldEngine.listeners.clear();
        for (OobeListener listener : (List<OobeListener>) newEngine.listeners) {
          listener.onStatus(newEngine.getOobeStatus());
        }
      } else {
        StreamItemIdAndRevision streamItemIdAndRevision =
            intent.getParcelableExtra("stream_entry_id");
        StreamItemId itemId =
            streamItemIdAndRevision == null ? null : streamItemIdAndRevision.toStreamItemId();
        engine.enqueueEvent(eventType, itemId);
      }
    }

    // START_NOT_STICKY means the system does not restart the service with a null intent after
    // killing it; the null check above still handles one.
    return START_NOT_STICKY;
  }

  @Override
  protected void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
    CalendarFilter.dumpDumpable(writer, args, "OobeEngine", engine);
  }

  protected static boolean bindForClient(Context context, ServiceConnection connection, Class serviceClass) {
    return context.bindService(new Intent(context, serviceClass), connection, Context.BIND_AUTO_CREATE);
  }

  protected abstract OobeRecipe createOobeRecipe(OobeEngine.TutorialType tutorialType);
}
