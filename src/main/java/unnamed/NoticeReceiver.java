package unnamed;

import dagger.Lazy;

/** A receiver whose shared dependency AppComponent injects lazily (injectNoticeReceiver). */
public class NoticeReceiver {
    public Lazy lazySharedDependency;
}
