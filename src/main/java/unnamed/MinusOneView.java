package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

public interface MinusOneView {
    void setAmbientMode(boolean ambientMode);

    void setScreenMode(int mode);

    void setSwipeEnabled(boolean enabled);

    void setDisplayModel(jdt displayModel);

    void attachTo(ana owner, ViewGroup parentView, Activity activity, boolean showPreview, WearableHelper data);

    void release();
}
