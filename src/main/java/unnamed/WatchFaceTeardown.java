/*
 * Tears down a quick actions presenter in a fixed order: detach it, bind null into every button
 * its factory holds, and only then clear the presenter's state.
 */
package unnamed;

import java.util.List;

public final class WatchFaceTeardown implements TeardownBase {
  public WatchFaceTeardown(QuickActionsPresenter delegate) {
    this.delegate = delegate;
  }

  public final QuickActionsPresenter delegate;

  @Override
  public final void destroy() {
    QuickActionsPresenter quickActionsPresenter = delegate;
    quickActionsPresenter.detach();
    // Unbind every button before the presenter state is cleared.
    QuickSettingsButtonFactory buttonFactory = (QuickSettingsButtonFactory)
        quickActionsPresenter.buttonFactory;
    List buttons = buttonFactory.buttons;
    int size = buttons.size();
    for (int i = 0; i < size; i++) {
      QuickSettingsButtonView quickSettingsButtonView = (QuickSettingsButtonView) buttons.get(i);
      quickSettingsButtonView.bind(null);
    }
    quickActionsPresenter.clearState();
  }
}
