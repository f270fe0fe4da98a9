/*
 * Builds the Dagger AndroidInjector for one Android component type, chosen by the kind fixed at
 * construction. create casts the incoming object to the type expected for that kind, which makes a
 * wrong pairing fail with ClassCastException, and then returns a new injector bound to the parent
 * JoviComponent. The cast value itself is not passed on.
 */
package unnamed;

import dagger.android.AndroidInjector;

import com.google.android.clockwork.home.jovi.assistantstream.ShowAssistantStreamActivity;
import com.google.android.clockwork.home.jovi.assistanttile.AssistantTileProviderService;
import com.google.android.clockwork.home.jovi.auth.AssistantAccountBroadcastReceiver;
import com.google.android.clockwork.home.jovi.detail.impl.DetailActivity;
import com.google.android.clockwork.home.jovi.tile.JoviTileProviderService;

final class DispatchFactory implements AndroidInjector.Factory {

    public DispatchFactory(JoviComponent parent, int kind) {
        this.kind = kind;
        this.parent = parent;
    }

    @Override
    public final AndroidInjector create(Object object) {
        // Kind 0 and 2 give ServiceInjector with variant 1 and 0, kind 1 and 3 give
        // ServiceMembersInjector with variant 1 and 0, and any other kind gives
        // ActivityMembersInjector.
        switch (kind) {
            case 0:
                AssistantTileProviderService service = (AssistantTileProviderService)object;
                return new ServiceInjector(parent, 1, null);
            case 1:
                AssistantAccountBroadcastReceiver broadcastReceiver = (AssistantAccountBroadcastReceiver)object;
                return new ServiceMembersInjector(parent, 1);
            case 2:
                DetailActivity detailActivity = (DetailActivity)object;
                return new ServiceInjector(parent, 0);
            case 3:
                JoviTileProviderService tileProviderService = (JoviTileProviderService)object;
                return new ServiceMembersInjector(parent, 0);
            default:
                // Every kind above 3 lands here, so only a ShowAssistantStreamActivity is accepted
                // for those kinds.
                ShowAssistantStreamActivity streamActivity = (ShowAssistantStreamActivity)object;
                return new ActivityMembersInjector(parent);
        }
    }

    private final int kind;
    private final JoviComponent parent;
}
