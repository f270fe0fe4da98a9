package unnamed;

import com.google.android.apps.xcn.libraries.clearcut.persistence.LogCommitService;

/** Injects the clearcut log commit job service's provider and executor. */
public interface LogCommitServiceInjector {
    void inject(LogCommitService service);
}
