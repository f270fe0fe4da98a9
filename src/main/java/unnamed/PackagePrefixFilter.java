package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class PackagePrefixFilter implements FilenameFilter {
    public final PackageBitmapDeletingTask task;

    public PackagePrefixFilter(PackageBitmapDeletingTask packageBitmapDeletingTask) {
        this.task = packageBitmapDeletingTask;
    }

    @Override
    public final boolean accept(File file, String str) {
        return str.startsWith(String.valueOf(this.task.packageName).concat("-"));
    }
}
