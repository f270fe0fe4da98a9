// Stand-in for the image library's ImageContainer: one stored form of an image inside an MlImage,
// described by its properties and closed with it.
package com.google.android.odml.image;

interface ImageContainer {
    ImageProperties getImageProperties();

    void close();
}
