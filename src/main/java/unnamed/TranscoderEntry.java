package unnamed;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/** A transcoder registered for one pair of classes: from fromClass to toClass. */
public final class TranscoderEntry {
    public final Class fromClass;
    public final Class toClass;
    public final ResourceTranscoder transcoder;

    public TranscoderEntry(Class fromClass, Class toClass, ResourceTranscoder transcoder) {
        this.fromClass = fromClass;
        this.toClass = toClass;
        this.transcoder = transcoder;
    }

    /** True when this entry reads a subclass of fromClass and gives a superclass of toClass. */
    public final boolean handles(Class fromClass, Class toClass) {
        return this.fromClass.isAssignableFrom(fromClass) && toClass.isAssignableFrom(this.toClass);
    }
}
