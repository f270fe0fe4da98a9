package unnamed;

/** Injects the fields of a NoticeReceiver. AppComponent implements it. */
public interface NoticeReceiverInjector {
    void injectNoticeReceiver(NoticeReceiver receiver);
}
