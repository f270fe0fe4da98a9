/*
 * Contract for the content shown inside the tray: attachTo builds it into a parent view under a
 * given lifecycle owner, the setters pass display state, and release tears it down.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import android.app.Activity;
import android.view.ViewGroup;
import com.google.common.collect.ImmutableList;

public interface MinusOneView {
    void setAmbientMode(boolean ambientMode);

    void setScreenMode(int mode);

    void setSwipeEnabled(boolean enabled);

    void setDisplayModel(ImmutableList displayModel);

    void attachTo(LifecycleOwner owner, ViewGroup parentView, Activity activity, boolean showPreview, WearableHelper data);

    void release();
}
