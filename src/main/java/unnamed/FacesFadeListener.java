package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.clockwork.sysui.mainui.module.watchfacepicker.AllFacesView;

public final class FacesFadeListener extends AnimatorListenerAdapter {
    final AllFacesView facesView;

    public FacesFadeListener(AllFacesView allFacesView) {
        this.facesView = allFacesView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        View view = this.facesView.fadingView;
        if (view != null) {
            view.setVisibility(8);
        }
    }
}
