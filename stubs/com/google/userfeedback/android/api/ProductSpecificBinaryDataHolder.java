// Stand-in for the vendor feedback library's ProductSpecificBinaryDataHolder: one attachment of
// product data in a feedback report. Nothing is ever sent from this build.
package com.google.userfeedback.android.api;

public class ProductSpecificBinaryDataHolder {
    public ProductSpecificBinaryDataHolder() {
    }
}
