/*
 * Applies a delivered value to stored state, with kind choosing the action and first and second
 * holding what it works on. Kinds 0 to 7 serve layout inflation: they style text, bind a drawable
 * group, record animated node ids, size spacer views in pixels and set a node's margin. Kind 9
 * turns a bridge-mode data item into an AppBridgeModeConfig and adds it to a collector. A kind
 * with no case, such as 8, does nothing.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;
import javax.inject.Provider;
import android.media.Ringtone;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.Optional;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The DispatchingConsumer kinds that no existing class constructs (0 to 7, 9) and whose types are
 * declared nowhere, with their constructors (split from it). Out of the build.
 */
public final class DispatchingConsumerOrphans implements Consumer {
    /**
     * Fixes which casts accept applies, so it must match the constructor that stored first and
     * second.
     */
    private final int kind;
    public final Object first;
    public final Object second;

    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // For kind 0, obj is the new text, and it is underlined in full when the profile's
                // secondary flag is enabled.
                TextSpec textSpec = (TextSpec) this.first;
                TextView textView = (TextView) this.second;
                String text = (String) obj;
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append((CharSequence) text);
                Profile profile = textSpec.profile;
                // A missing profile or flag falls back to its DEFAULT_INSTANCE, so neither level
                // needs a null check before enabled is read.
                FlagMessage underline = (profile == null ? Profile.DEFAULT_INSTANCE : profile).secondary;
                if ((underline == null ? FlagMessage.DEFAULT_INSTANCE : underline).enabled) {
                    // Flag 17 is SPAN_INCLUSIVE_INCLUSIVE, and the span runs from 0 to the text's
                    // length, covering all of it.
                    spannableStringBuilder.setSpan(new UnderlineSpan(), 0, spannableStringBuilder.length(), 17);
                }
                textView.setText(spannableStringBuilder);
                return;
            case 1:
                PipelineState pipelineState = (PipelineState) this.second;
                Map map = (Map) this.first;
                // For kind 1, only the group's name is used, and the stored map is bound under it.
                String groupName = ((DrawableGroup) obj).name;
                pipelineState.bind(groupName, map);
                return;
            case 2:
                String nodeId = (String) this.first;
                ValidationResult validationResult = (ValidationResult) this.second;
                PipelineState pipeline = (PipelineState) obj;
                LayoutParamsTransform transform = TileLayoutInflater.LAYOUT_PARAMS_TRANSFORM;
                boolean valid = validationResult.valid;
                // For kind 2, the node id is added to both id sets only when animations are
                // enabled; otherwise the pipeline is left as it was.
                if (pipeline.settings.animationsEnabled) {
                    pipeline.boundIds.add(nodeId);
                    pipeline.animatedIds.add(nodeId);
                }
                return;
            case 3:
                View widthView = (View) this.second;
                ViewGroup.LayoutParams widthParams = widthView.getLayoutParams();
                // Kinds 3 and 4 need existing layout params; without them the change is logged and
                // dropped.
                if (widthParams == null) {
                    Log.e("ProtoLayoutInflater", "LayoutParams was null when updating spacer width");
                    return;
                }
                // obj must be a Float. toPixels turns it into an int pixel size, and requestLayout
                // makes the new size take effect.
                widthParams.width = ((TileLayoutInflater) this.first).toPixels(((Float) obj).floatValue());
                widthView.requestLayout();
                return;
            case 4:
                View heightView = (View) this.second;
                ViewGroup.LayoutParams heightParams = heightView.getLayoutParams();
                if (heightParams == null) {
                    Log.e("ProtoLayoutInflater", "LayoutParams was null when updating spacer height");
                    return;
                }
                heightParams.height = ((TileLayoutInflater) this.first).toPixels(((Float) obj).floatValue());
                heightView.requestLayout();
                return;
            // Kinds 5 and 6 set only a minimum size, so they need no layout params.
            case 5:
                ((View) this.second).setMinimumWidth(((TileLayoutInflater) this.first).toPixels(((Float) obj).floatValue()));
                return;
            case 6:
                ((View) this.second).setMinimumHeight(((TileLayoutInflater) this.first).toPixels(((Float) obj).floatValue()));
                return;
            case 7:
                String targetId = (String) this.first;
                Frame frame = (Frame) this.second;
                PipelineState targetPipeline = (PipelineState) obj;
                LayoutParamsTransform layoutTransform = TileLayoutInflater.LAYOUT_PARAMS_TRANSFORM;
                // For kind 7, a frame without a margin uses MarginSpec.DEFAULT_INSTANCE.
                MarginSpec margin = frame.margin;
                if (margin == null) {
                    margin = MarginSpec.DEFAULT_INSTANCE;
                }
                // With animations off, the node is not touched and only a warning is logged.
                if (!targetPipeline.settings.animationsEnabled) {
                    Log.w("DynamicDataPipeline", "Can't use AnimatedVisibility; animations are disabled.");
                    return;
                }
                targetPipeline.node(targetId).margin = margin;
                return;
            case 9:
                BridgeDataItem dataItem = (BridgeDataItem) obj;
                ArrayList excludedTagList = null;
                EventPayload eventPayload = new EventPayload(null, null, null);
                eventPayload.setExcludedTags(EventSamplingImpl.EMPTY);
                // The package name is the part of the item's path after the bridge mode path and
                // one separator character. For a path made of that prefix followed by
                // /com.example.app, the result is com.example.app.
                String packageName = dataItem.uri.getPath().substring(BridgeModePaths.BRIDGE_MODE_PATH.length() + 1);
                if (packageName == null) {
                    throw new NullPointerException("Null packageName");
                }
                eventPayload.label = packageName;
                WearUtils wearUtils = (WearUtils) ((Provider2) ((BridgeModeDataItemWriter) this.second).utilsProvider).get();
                // The bundle's bridge_mode and bridge_mode_dynamic ints are handed to
                // TaggedConsumer tags 19 and 20 on the payload, each only when its key is present.
                SimpleDataMap parameters = WearUtils.parseDataBundle(dataItem.data);
                (parameters.containsKey("bridge_mode") ? Optional.of(Integer.valueOf(parameters.getInt("bridge_mode"))) : Optional.empty()).ifPresent(new TaggedConsumer(eventPayload, 19));
                (parameters.containsKey("bridge_mode_dynamic") ? Optional.of(Integer.valueOf(parameters.getInt("bridge_mode_dynamic"))) : Optional.empty()).ifPresent(new TaggedConsumer(eventPayload, 20));
                ImmutableSet excludedTags;
                // An absent key means no excluded tags, and a present value that is not an
                // ArrayList is reported through typeWarning.
                if (parameters.containsKey("bridge_mode_excluded_tags")) {
                    Object tagsValue = parameters.get("bridge_mode_excluded_tags");
                    if (tagsValue != null) {
                        try {
                            excludedTagList = (ArrayList) tagsValue;
                        } catch (ClassCastException e) {
                            SimpleDataMap.typeWarning("bridge_mode_excluded_tags", tagsValue, "ArrayList<String>", e);
                        }
                    }
                    excludedTags = ImmutableSet.copyOf(excludedTagList);
                } else {
                    excludedTags = EventSamplingImpl.EMPTY;
                }
                eventPayload.setExcludedTags(excludedTags);
                Object label = eventPayload.label;
                // Both required properties are checked together, so the message names each missing
                // one, for example "Missing required properties: packageName".
                if (label == null || eventPayload.excludedTags == null) {
                    StringBuilder sb = new StringBuilder();
                    if (eventPayload.label == null) {
                        sb.append(" packageName");
                    }
                    if (eventPayload.excludedTags == null) {
                        sb.append(" dynamicConfigBridgeModeExcludedTags");
                    }
                    throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
                }
                ((ConfigCollector) this.first).add(new AppBridgeModeConfig((String) label, (Optional) eventPayload.sourceTags, (Optional) eventPayload.bridgeTags, (ImmutableSet) eventPayload.excludedTags));
                return;
        }
    }

    /**
     * For kind 0, these are the text spec and the view that shows the text.
     */
    public DispatchingConsumerOrphans(TextSpec textSpec, TextView textView, int kind) {
        this.kind = kind;
        this.first = textSpec;
        this.second = textView;
    }

    /**
     * For kind 1, the map goes to first and the pipeline state to second, the reverse of the
     * parameter order.
     */
    public DispatchingConsumerOrphans(PipelineState pipelineState, Map map, int kind) {
        this.kind = kind;
        this.second = pipelineState;
        this.first = map;
    }

    /**
     * For kinds 3 to 6, the inflater converts sizes and the view is the one resized.
     */
    public DispatchingConsumerOrphans(TileLayoutInflater inflater, View view, int kind) {
        this.kind = kind;
        this.first = inflater;
        this.second = view;
    }

    /**
     * For kind 7, these are the id of the node whose margin is set and its frame.
     */
    public DispatchingConsumerOrphans(String id, Frame frame, int kind) {
        this.kind = kind;
        this.first = id;
        this.second = frame;
    }

    /**
     * For kind 2, these are the node id to record and a validation result.
     */
    public DispatchingConsumerOrphans(String id, ValidationResult validationResult, int kind) {
        this.kind = kind;
        this.first = id;
        this.second = validationResult;
    }

    /**
     * For kind 9, the collector goes to first and the writer that supplies WearUtils goes to
     * second, the reverse of the parameter order.
     */
    public DispatchingConsumerOrphans(BridgeModeDataItemWriter cardsRpc, ConfigCollector collector, int kind) {
        this.kind = kind;
        this.second = cardsRpc;
        this.first = collector;
    }
}
