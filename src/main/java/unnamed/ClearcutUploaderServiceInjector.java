package unnamed;

import com.google.android.apps.xcn.libraries.clearcut.uploader.ClearcutUploaderService;

/** Injects the clearcut upload job service's provider and executor. */
public interface ClearcutUploaderServiceInjector {
    void inject(ClearcutUploaderService service);
}
