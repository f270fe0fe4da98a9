/*
 * Declares the calls that drive the heads-up overlay: show, hide, destroy, ambient and home
 * changes, showing an item, and an accessibility override. HeadsUpNotificationHandler forwards
 * these calls to the main thread.
 */
package com.google.android.clockwork.home.hun;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;

public interface HeadsUpNotificationStarter {
    void destroy();
    
    void hide();
    
    void show();
    
    void onActivityLaunched(StreamItemIdAndRevision streamItemIdAndRevision);
    
    void onEnterAmbient();
    
    void onExitAmbient();
    
    void onReturnHome();
    
    void showItem(StreamItem streamItem);
    
    void setA11yModeOverride(Boolean val);
}
