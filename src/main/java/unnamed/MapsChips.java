package unnamed;

import android.content.Intent;

// Suggestion chip definitions, including chips that open Google Maps.
public final class MapsChips {

    /**
     * Launches the Maps app and needs a paired Android phone and connectivity. Unlike
     * buildMapsChip, it does not require remote intent data.
     */
    public static final SuggestionData defaultMapsChip;

    static {
        SuggestionDataBuilder data = SuggestionData.builder();
        data.setLabel(2132018226);
        data.setIconResource(2131231823);
        data.executionInfo = ExecutionInfo.ofIntents(new Intent("android.intent.action.MAIN")
                .addCategory("android.intent.category.LAUNCHER").setPackage("com.google.android.apps.maps").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        RequirementsBuilder builder = Requirements.builder();
        builder.setRequiresAndroidPaired(true);
        builder.setRequiresConnectivity(true);
        data.requirements = builder.build();
        defaultMapsChip = data.build();
    }

    /** 返回開啟Google Maps的建議，以輸入的標籤資源ID顯示。 */
    public static SuggestionData buildMapsChip(int label) {
        // Builds a new chip on each call; only the label differs between callers.
        SuggestionDataBuilder data = SuggestionData.builder();
        data.setLabel(label);
        data.setIconResource(2131231704);
        RequirementsBuilder builder = Requirements.builder();

        // 需要連接網路
        builder.setRequiresConnectivity(true);
        // 是否連接Android
        builder.setRequiresAndroidPaired(true);
        // 是否需要支援執行遠程意圖
        builder.setRequiresRemoteIntentData(true);
        data.requirements = builder.build();

        // setPackage limits resolution of this VIEW intent to the Maps package, so no other app
        // handles it.
        Intent intent = new Intent("android.intent.action.VIEW").setPackage("com.google.android.apps.maps")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        data.executionInfo = new ParameterizedIntentExecutionInfo(new NavigationIntentFactory(intent));
        return data.build();
    }
}
