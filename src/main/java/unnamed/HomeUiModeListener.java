/*
 * Bus subscriber that is handed the mode requester, the UI mode controller and the home root view,
 * and is told of configuration changes and transitions.
 */
package unnamed;

import com.google.android.clockwork.sysui.mainui.rootview.HomeRootView;

public interface HomeUiModeListener extends ModuleBusSubscriber {
    void attachModeRequester(ModeRequester modeRequester, HomeRootView homeRootView);

    void attachUiModeController(UiModeController uiModeController, HomeRootView homeRootView);

    void onConfigChanged(RecognizerRegistrar recognizerRegistrar);

    void onTransition(WearableHelper wearableHelper, WearableHelper wearableHelper2);
}
