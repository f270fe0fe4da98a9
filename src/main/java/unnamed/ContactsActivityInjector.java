package unnamed;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.activity.ComponentActivity;

import android.content.Context;

import com.google.android.clockwork.sysui.experiences.contacts.ContactsActivity;

/**
 * The injection hook of the sysui contacts host: mode 17 of SysUiActivityInjector, moved here so
 * that the contacts activity does not pull in the other sysui hosts. It reads the launcher's
 * bindings for the contacts screen: the trace nodes as metrics, the event logger over the
 * process's SyncManager, the contact complications' state store.
 */
public final class ContactsActivityInjector implements OnContextAvailableListener {
    private final int mode;
    public final ComponentActivity host;

    public ContactsActivityInjector(ContactsActivity3 contactsActivity3, int mode) {
        this.mode = mode;
        this.host = contactsActivity3;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (mode) {
            case 17: {
                ComponentActivity streamActivity = this.host;
                ContactsActivity3 contactsActivity3 = (ContactsActivity3) streamActivity;
                if (!contactsActivity3.injected) {
                    contactsActivity3.injected = true;
                    // This host type exposes its component through getComponent().
                    Object component = contactsActivity3.generatedComponent();
                    ContactsActivity contactsActivity = (ContactsActivity) streamActivity;
                    AmbientComponent ambientComponent6 = (AmbientComponent) component;
                    AppComponent appComponent6 = ambientComponent6.appComponent;
                    contactsActivity.appComponent = (Shim) appComponent6.metricsProvider.get();
                    AppComponent appComponent7 = ambientComponent6.appComponent;
                    // The contact complication tap's event logger (ContactActionListener's too).
                    contactsActivity.featureFlags = (Shim) appComponent7.lazyDependencyProvider.get();
                    // The contact repository comes from the ambient component; the other fields
                    // come from the app component.
                    contactsActivity.contactsRepository = (ContactRepository) ambientComponent6.contactRepositoryProvider.get();
                    AppComponent appComponent8 = ambientComponent6.appComponent;
                    contactsActivity.contextHelper = (TileWrapper) appComponent8.complicationStoreProvider.get();
                    // The rotary scroll helper, feature flag and call state values this mode also
                    // read went to no field of the host; they are not read here.
                    return;
                }
                return;
            }
            default:
                return;
        }
    }
}
