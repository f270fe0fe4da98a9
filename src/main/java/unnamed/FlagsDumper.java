/*
 * Holds a static lookup that matches a top-level stream item against the model's high-priority and
 * unseen items. It is also a state dumper whose mode picks its output. Mode 0 delegates to the
 * HomeHelper's primary object as an AlertingRegulator. Any other mode prints FlagProvider flags:
 * every togglable flag, with overrides marked, when sensitive data may be shown; otherwise only
 * the overridden ones.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;

import com.google.common.base.Preconditions;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class FlagsDumper implements StateDumpable {
    private final int mode;
    public final Object target;
    /**
     * ImmutableSet keeps insertion order and drops duplicates, so high-priority items are checked
     * before unseen ones. For each item, the parent id is tested before the child id, and the
     * first match wins. For example, if item A matches the child and a later item B matches the
     * parent, the child is returned. Returns null when nothing matches.
     */
    public static StreamItem findMatchingItem(TopLevelStreamItem topLevelStreamItem, StreamModel streamModel) {

        ImmutableSet.Builder itemsBuilder = ImmutableSet.builder();
        itemsBuilder.addAll(streamModel.getHighPriorityItems(false));
        itemsBuilder.addAll(streamModel.getUnseenItems(false));
        Set itemsSet = itemsBuilder.build();
        StreamItemIdAndRevision childItemIdAndRev = topLevelStreamItem.getItem().getId();
        StreamItem parentItem = topLevelStreamItem.getParentAtChildPostTime();
        for (StreamItem evalItem : (Set<StreamItem>) itemsSet) {
            StreamItemIdAndRevision evalIdAndRev = evalItem.getId();
            // parentItem is null when the item had no parent at post time; then only the child id
            // is compared.
            if(parentItem != null && parentItem.getId().equals(evalIdAndRev))
                return parentItem;
            else if (childItemIdAndRev.equals(evalIdAndRev))
                return topLevelStreamItem.getItem();
        }
        return null;
    }

    @Override
    public void dumpState(IndentingPrinter indentingPrinter, boolean includeSensitiveData) {
        switch (this.mode) {
            case 0:
                // Mode 0 casts target to HomeHelper, so it must come from the HomeHelper
                // constructor; a FlagProvider target would throw ClassCastException.
                Object model = ((HomeHelper)this.target).primary;
                if (model != null)
                    ((AlertingRegulator)model).dumpState(indentingPrinter, includeSensitiveData);
                return;

            default:
                Object FlagProviderComp = this.target;
                // Nothing is printed unless isLoading() returns true.
                if (!((FlagProvider) FlagProviderComp).isLoading()) {
                    return;
                }
                if (includeSensitiveData) {

                    indentingPrinter.println("Togglable flags:");
                    indentingPrinter.increaseIndent();
                    FlagRepository flagSet = ((FlagProvider) this.target).getFlagStore();
                    for (TogglableFlag flag: (List<TogglableFlag>) flagSet.getFlags()) {
                        boolean enabled = flagSet.isEnabled(flag);
                        boolean overwritten = flagSet.isOverridden(flag);
                        // Prints lines such as "some_flag : true (Overridden)", with the suffix
                        // only for overridden flags.
                        indentingPrinter.println(String.format(Locale.US, "%s : %s%s", new Object[]{flag.key, Boolean.valueOf(enabled), (true != overwritten) ? "" : " (Overridden)"}));
                    }
                    indentingPrinter.decreaseIndent();
                    return;
                }

                // Without sensitive data, only overridden flags are listed, and only when the
                // provider reports isAvailable().
                if (((FlagProvider) FlagProviderComp).isAvailable()) {
                    indentingPrinter.println("Overridden flags:");
                    indentingPrinter.increaseIndent();
                    FlagRepository flagSet = ((FlagProvider) this.target).getFlagStore();
                    for (TogglableFlag flag: (List<TogglableFlag>) flagSet.getFlags()) {

                        if (flagSet.isOverridden(flag)) {
                            boolean enabled = flagSet.isEnabled(flag);
                            indentingPrinter.println(String.format(Locale.US, "%s : %s", new Object[]{flag.key, Boolean.valueOf(enabled)}));
                        }
                    }
                    indentingPrinter.decreaseIndent();
                    return;
                }
                indentingPrinter.println("Overridden flags: NONE");
                return;

        }
    }
    public FlagsDumper(FlagProvider provider, int i) {
        this.mode = i;
        // Only the FlagProvider constructor rejects a null target; the HomeHelper one accepts
        // null.
        Preconditions.checkNotNull(provider);
        this.target = provider;
    }

    public FlagsDumper(HomeHelper comp, int i) {
        this.mode = i;
        this.target = comp;
    }
}
