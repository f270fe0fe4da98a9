package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.contacts.db.DefaultContactsResolver;
import com.google.android.clockwork.home.contacts.db.TelephoneContactMethod;
import com.google.android.clockwork.sysui.experiences.contacts.state.AutoValue_ComplicationState;
import com.google.android.clockwork.sysui.experiences.contacts.state.ComplicationState;
import com.google.common.util.concurrent.Uninterruptibles;

import java.util.concurrent.ExecutionException;

/**
 * What a tap on a contact complication works with (split from the TilesBackendDataController
 * placeholder, where it was one of its meanings): the complication state store, the contact
 * repository, the tap actions and the holder of the tap service.
 */
public final class ContactTapHandler {
    public final Object context;
    public final Object store;
    public final Object requester;
    public final Object provider;

    public ContactTapHandler(TileWrapper stateStore, ContactRepository repository, ContactTapActions tapActions, MultiTargetHolder serviceHolder) {
        this.context = stateStore;
        this.store = repository;
        this.requester = tapActions;
        this.provider = serviceHolder;
    }

    /**
     * Blocks until the repository executor has read the complication's stored contact method (the
     * Data row of its data id); a missing row throws ContactMethodLoadException.
     */
    public final TelephoneContactMethod loadContactMethod(ComplicationState complicationState)
            throws ContactMethodLoadException, ExecutionException {
        final long dataId = ((AutoValue_ComplicationState) complicationState).dataId;
        final ContactRepository repository = (ContactRepository) store;
        TelephoneContactMethod contactMethod = (TelephoneContactMethod) Uninterruptibles.getUninterruptibly(
                repository.executor.submit(new NamedCallable<TelephoneContactMethod>("loadContactMethodById") {
                    @Override
                    public TelephoneContactMethod call() {
                        return new DefaultContactsResolver(repository.dataSource.contentResolver)
                                ._lambda$loadContactMethodById$0$DefaultContactsResolver(dataId);
                    }
                }));
        if (contactMethod == null) {
            throw new ContactMethodLoadException();
        }
        return contactMethod;
    }
}
