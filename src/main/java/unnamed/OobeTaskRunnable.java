package unnamed;

import android.app.NotificationManager;
import android.content.Intent;

import com.google.android.clockwork.home.oobe.OobeModule;

import java.util.List;

/**
 * The OOBE flow's tasks (split from DispatchRunnable3, kinds 16 to 20): 16 resets the engine's
 * mode, 17 opens the partner tutorial, 18 cancels the tutorial notifications, 19 tells the
 * engine's observers the mode, any other kind removes the OOBE module's splash view. The kind must
 * match the constructor's target type.
 */
public final class OobeTaskRunnable implements Runnable {
	private final int kind;
	public final Object target;

	public OobeTaskRunnable(OobeModule target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	public OobeTaskRunnable(OobeFlowBuilder target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	public OobeTaskRunnable(HomeTutorialRecipe target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	public OobeTaskRunnable(OobeEngine target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 16:
				DisplayMode mode = DisplayMode.MODE_NONE;
				((OobeEngine)target).processEvent(12, null, mode, null);
				break;
			case 17:
				Intent launchIntent = (new Intent("com.google.android.clockwork.ACTION_PARTNER_TUTORIAL_ACTIVITY")).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				((OobeFlowBuilder)target).context.startActivity(launchIntent);
				break;
			case 18:
				NotificationManager notificationManager = (NotificationManager)((HomeTutorialRecipe)target).context.getSystemService(NotificationManager.class);
				// Each notification is cancelled by the same tag and id pair it was posted with.
				notificationManager.cancel(((HomeTutorialRecipe)target).introNotification.revisionId.tag, ((HomeTutorialRecipe)target).introNotification.revisionId.id);
				notificationManager.cancel(((HomeTutorialRecipe)target).secondNotification.revisionId.tag, ((HomeTutorialRecipe)target).secondNotification.revisionId.id);
				notificationManager.cancel(((HomeTutorialRecipe)target).thirdNotification.revisionId.tag, ((HomeTutorialRecipe)target).thirdNotification.revisionId.id);
				notificationManager.cancel(((HomeTutorialRecipe)target).finalNotification.revisionId.tag, ((HomeTutorialRecipe)target).finalNotification.revisionId.id);
				break;
			case 19:
				OobeEngine engine = (OobeEngine)target;
				
				for (OobeModeObserver obs : (List<OobeModeObserver>) engine.observers) {
					obs.x(engine.currentMode());
					// While the tutorial state is not terminal, every observer is marked active and
					// sent a fresh tutorial event.
					boolean showSeconds = !engine.currentState.terminal;
					OobeModule module = (OobeModule)obs.a;
					module.tutorialActive = showSeconds;
					module.uiEngine.postEvent(module.produceTutorialEvent());
				}
				
				break;
			default:
				// Any kind not listed removes the splash view.
				OobeModule oobeModule = (OobeModule)target;
				oobeModule.rootView.removeView(oobeModule.splashView);
		}
	}
}
