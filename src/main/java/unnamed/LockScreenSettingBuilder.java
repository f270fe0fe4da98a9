package unnamed;

public final class LockScreenSettingBuilder extends kby implements kdk {
    public LockScreenSettingBuilder() {
        super(LockScreenSetting.DEFAULT_INSTANCE);
    }
}
