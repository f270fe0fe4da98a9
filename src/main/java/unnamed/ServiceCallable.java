package unnamed;

import com.google.android.clockwork.api.common.deeplink.DeeplinkApi;
import com.google.android.clockwork.common.api.manager.CapabilityManager$ConnectionStateFilter;
import com.google.android.clockwork.home.companion.remoteaction.OpenDeepLinkService;

import com.google.common.base.Optional;
import java.util.concurrent.Callable;

/**
 * The deep link service's phone lookup: the id of a connected phone that supports the deep link
 * feature, absent when none is connected. It blocks, so the service runs it on an executor.
 */
public final class ServiceCallable implements Callable<Optional<String>> {
    private final OpenDeepLinkService service;

    public ServiceCallable(OpenDeepLinkService service) {
        this.service = service;
    }

    @Override
    public final Optional<String> call() {
        return this.service.phoneStatus.getSupportedPhoneNode(
                CapabilityManager$ConnectionStateFilter.ONLY_CONNECTED, DeeplinkApi.FEATURE_SPEC);
    }
}
