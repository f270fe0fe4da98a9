/*
 * An onboarding screen that shows tips through a WhatsNewView, started in onCreate and stopped in
 * onDestroy. On local edition devices the next button is hidden and a different illustration is
 * shown. The next button's click listener is set in both cases.
 */
package com.google.android.clockwork.home.module.oobe;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import unnamed.WhatsNewView;
import unnamed.WhatsNewDoneListener;
import unnamed.WhatsNewNextListener;
import com.google.android.clockwork.settings.utils.FeatureManager;
import unnamed.OobeBaseActivity;

public class WhatsNewActivity extends OobeBaseActivity {
	
	public WhatsNewView tipController;

	
	@Override
	protected final void onDestroy() {
		// Stops the view started in onCreate, so the two calls pair up over the activity's life.
		tipController.stop();
		super.onDestroy();
	}
	
	@Override
	protected final void onCreate(Bundle save) {
		boolean useButtonsFeature;
		super.onCreate(save);
		setContentView(2131624255);
		FeatureManager flags = (FeatureManager) FeatureManager.INSTANCE.get(this);
		useButtonsFeature = flags.isLocalEditionDevice();
		WhatsNewView view = new WhatsNewView(this, false);
		tipController = view;
		view.start();
		View v = findViewById(2131428156);
		View.OnClickListener listener = new WhatsNewDoneListener(this);
		v.setOnClickListener(listener);
		v = findViewById(R.id.next);
		ImageView illustration = (ImageView)findViewById(R.id.illustration);
		int visibility = View.GONE;
		// GONE hides the next button and leaves no space for it, and the illustration is swapped
		// in the same branch.
		if(useButtonsFeature) {
			v.setVisibility(visibility);
			illustration.setImageResource(2131231063);
		}
		listener = new WhatsNewNextListener(this);
		v.setOnClickListener(listener);
	}
}
