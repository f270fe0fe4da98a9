/*
 * Fills fields of two Android classes, chosen by kind. Kind 0 treats the object as a
 * JoviTileProviderService and sets its component and clock. Any other kind treats it as an
 * AssistantAccountBroadcastReceiver and sets its oracle from ambientControllerProvider.
 */
package unnamed;

import dagger.android.AndroidInjector;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.jovi.auth.AssistantAccountBroadcastReceiver;
import com.google.android.clockwork.home.jovi.tile.JoviTileProviderService;

final class ServiceMembersInjector implements AndroidInjector
{
    private final int kind;
    private final JoviComponent owner;
    
    public ServiceMembersInjector(final JoviComponent owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final void inject(final Object o) {
        // If the kind and the runtime type of o disagree, the cast throws ClassCastException.
        switch (this.kind) {
            case 0: {
                final JoviTileProviderService joviTileProviderService = (JoviTileProviderService)o;
                final JoviComponent owner = this.owner;
                // Method references to get() are passed in, so none of the three providers is
                // called here; WatchFaceSupport decides when to call them.
                joviTileProviderService.component = new WatchFaceSupport((Provider3) owner.watchFaceSupportProvider::get, (Provider3) owner.storageProvider::get, (Provider3) owner.settingsProvider::get, (char[])null);
                joviTileProviderService.clock = (ElapsedTimes)this.owner.schedulerProvider.get();
                break;
            }
            // Every kind other than 0 lands here, not just one specific value.
            default: {
                ((AssistantAccountBroadcastReceiver)o).oracle = (MultiTargetHolder)this.owner.ambientControllerProvider.get();
                break;
            }
        }
    }
}
