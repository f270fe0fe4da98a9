package unnamed;

// 存放議程項目清單的Key
public final class SourceKeys {

    // 議程項目清單的Key
    public static final CompanionUtil sourceKey = CompanionUtil.newInstance();
}
