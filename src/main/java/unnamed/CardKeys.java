package unnamed;

// 存放文本的Key
final class CardKeys {

    // Card標題
    static final CompanionUtil titleKey = CompanionUtil.newInstance();

    // Card簡介
    static final CompanionUtil summaryKey = CompanionUtil.newInstance();

    // Card詳細資料
    static final CompanionUtil detailKey = CompanionUtil.newInstance();
}
