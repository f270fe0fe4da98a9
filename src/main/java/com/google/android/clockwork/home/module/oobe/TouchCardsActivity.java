/*
 * An onboarding screen that shows a scrolling page with hint overlays from HintOverlayService.
 * onCreate enables ambient mode, turns on auto-resume when the wearable library supports it, and
 * creates the overlay connection with the current ambient state. Each resume binds the connection
 * if needed and reports the touch cards event to OobeService. Each pause hides any overlay that is
 * showing, and onDestroy unbinds. Ambient changes are passed on to the connection.
 */
package com.google.android.clockwork.home.module.oobe;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ScrollView;

import java.lang.reflect.Method;

import com.google.android.clockwork.home.common.oobe.HintOverlay;
import com.google.android.clockwork.home2.module.oobe.HintOverlayService;
import com.google.android.wearable.compat.WearableActivityController;
import android.support.wearable.activity.WearableActivity;

import unnamed.TouchCardsScrollListener;
import unnamed.OobeBaseActivity;

public class TouchCardsActivity extends OobeBaseActivity {
	
	/**
	 * The recipe's touch cards event, so every instance sends the value the recipe listens for.
	 */
	public static final int eventType = NewUserOobeRecipe.TOUCH_CARDS_EVENT;
	/**
	 * The connection lives for the whole activity: it is bound on resume when not yet bound and
	 * unbound only in onDestroy.
	 */
	public HintOverlayService.HintOverlayConnection serviceConnection;
	public ScrollView scrollView;
	/**
	 * The overlay currently shown, or null, which onPause hides by its id and then clears.
	 */
	public HintOverlay hintOverlay;

	
	@Override
	protected final void onDestroy() {
		if(this.serviceConnection.getIsBound()) {
			this.unbindService(this.serviceConnection);
		}
		super.onDestroy();
	}
	
	@Override
	public final void onEnterAmbient(Bundle ambientCallback) {
		super.onEnterAmbient(ambientCallback);
		this.serviceConnection.enterAmbient();
	}
	
	@Override
	public final void onExitAmbient() {
		super.onExitAmbient();
		this.serviceConnection.exitAmbient();
	}
	
	@Override
	protected final void onPause() {
		if(this.hintOverlay!=null) {
			this.serviceConnection.hide(this, this.hintOverlay.id);
			this.hintOverlay = null;
		}
		super.onPause();
	}
	
	@Override
	protected final void onResume() {
		boolean serviceConnectionAlive;
		super.onResume();
		serviceConnectionAlive = this.serviceConnection.getIsBound();
		// Binding only when unbound keeps repeated resumes from binding the connection twice.
		if(!serviceConnectionAlive) {
			HintOverlayService.bindForClient(this, this.serviceConnection);
		}
		// The event is sent on every resume, not only the first.
		Intent oobeService = new Intent(this, OobeService.class);
		Intent thisIntent = oobeService.putExtra("event_type", eventType);
		this.startService(thisIntent);
	}
	
	@Override
	protected final void onCreate(Bundle save) {
		boolean isAmbient;
		isAmbient = false;
		super.onCreate(save);
		setContentView(2131624253);
		setAmbientEnabled();
		WearableActivity.Delegate helper = this.mDelegate;
		WearableActivity.WearableController controller = helper.mWearableController;
		if(controller!=null) {
			// The method lookup runs once per process, because autoResumeChecked is a static flag
			// shared by all delegates and autoResumeSupported keeps the answer.
			boolean triedFindingMethod = WearableActivity.Delegate.autoResumeChecked;
			if(!triedFindingMethod) {
				WearableActivity.Delegate.autoResumeChecked = true;
				try {
					Class[] p0 = new Class[1];
					Class pBool = Boolean.TYPE;
					p0[0] = pBool;
					Class controllerClass = WearableActivityController.class;
					String methodName = "setAutoResumeEnabled";
					// getDeclaredMethod throws NoSuchMethodException when the method is absent,
					// and the catch records that as unsupported.
					Method setAutoResumeMethod = controllerClass.getDeclaredMethod(methodName, p0);
					String methodString = setAutoResumeMethod.getName();
					String methodString0 = ".";
					methodString = String.valueOf(methodString);
					methodString0 = methodString0.concat(methodString);
					methodName = ".setAutoResumeEnabled";
					// The found name is compared again with a leading dot added, and a mismatch is
					// treated the same as a missing method.
					boolean autoResMethodExists = methodName.equals(methodString0);
					if(!autoResMethodExists) {
						throw new NoSuchMethodException();
					}
					boolean setAutoResMethodExists = true;
					WearableActivity.Delegate.autoResumeSupported = setAutoResMethodExists;
				}
				catch(NoSuchMethodException ex) {
					Log.w("WearableActivity", "Could not find a required method for auto-resume support, likely due to proguard optimization. Please add com.google.android.wearable:wearable jar to the list of library jars for your project");
					WearableActivity.Delegate.autoResumeSupported = false;
				}
			}
			boolean autoResumeSupported = WearableActivity.Delegate.autoResumeSupported;
			if(autoResumeSupported) {
				controller = helper.mWearableController;
				controller.setAutoResumeEnabled(true);
			}
		}
		helper = this.mDelegate;
		controller = helper.mWearableController;
		if(controller!=null) {
			// isAmbient stays false when the delegate has no controller.
			isAmbient = controller.isAmbient();
		}
		HintOverlayService.HintOverlayConnection connection = new HintOverlayService.HintOverlayConnection(isAmbient);
		this.serviceConnection = connection;
		ScrollView scrollView = (ScrollView)findViewById(R.id.scroller);
		this.scrollView = scrollView;
		ScrollView.OnScrollChangeListener listener = new TouchCardsScrollListener(this);
		// Scroll changes go to TouchCardsScrollListener, built with this activity.
		scrollView.setOnScrollChangeListener(listener);
	}
	
}
