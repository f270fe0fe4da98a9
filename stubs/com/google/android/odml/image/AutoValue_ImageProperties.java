// Stand-in for the generated value class of the image library's ImageProperties: storage type and
// image format, equal when both are equal (MlImage keys its containers by it).
package com.google.android.odml.image;

final class AutoValue_ImageProperties extends ImageProperties {
    private final int storageType;
    private final int imageFormat;

    private AutoValue_ImageProperties(int storageType, int imageFormat) {
        this.storageType = storageType;
        this.imageFormat = imageFormat;
    }

    @Override
    public int getStorageType() {
        return storageType;
    }

    @Override
    public int getImageFormat() {
        return imageFormat;
    }

    @Override
    public String toString() {
        return "ImageProperties{storageType=" + storageType + ", imageFormat=" + imageFormat + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ImageProperties)) {
            return false;
        }
        ImageProperties that = (ImageProperties) o;
        return storageType == that.getStorageType() && imageFormat == that.getImageFormat();
    }

    @Override
    public int hashCode() {
        return (storageType ^ 1000003) * 1000003 ^ imageFormat;
    }

    static final class Builder extends ImageProperties.Builder {
        private Integer storageType;
        private Integer imageFormat;

        @Override
        ImageProperties.Builder setImageFormat(int value) {
            this.imageFormat = value;
            return this;
        }

        @Override
        ImageProperties.Builder setStorageType(int value) {
            this.storageType = value;
            return this;
        }

        @Override
        ImageProperties build() {
            if (storageType == null || imageFormat == null) {
                throw new IllegalStateException("Missing required properties:"
                        + (storageType == null ? " storageType" : "") + (imageFormat == null ? " imageFormat" : ""));
            }
            return new AutoValue_ImageProperties(storageType, imageFormat);
        }
    }
}
