package unnamed;

public final class ProfileNicknameRequestBuilder extends kby implements kdk {
    public ProfileNicknameRequestBuilder() {
        super(ProfileNicknameRequest.defaultInstance);
    }
}
