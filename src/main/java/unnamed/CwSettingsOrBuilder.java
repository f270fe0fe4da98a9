package unnamed;

public interface CwSettingsOrBuilder extends MessageOrBuilder {
    boolean hasOptIn();
}
