package unnamed;

public final class ProfileNicknameResponseBuilder extends kby implements kdk {
    public ProfileNicknameResponseBuilder() {
        super(ProfileNicknameResponse.DEFAULT_INSTANCE);
    }
}
