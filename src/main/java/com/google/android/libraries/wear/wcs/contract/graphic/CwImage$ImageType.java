/*
 * Declares an empty annotation type with package-only visibility and no members.
 */
package com.google.android.libraries.wear.wcs.contract.graphic;

@interface ImageType {}
