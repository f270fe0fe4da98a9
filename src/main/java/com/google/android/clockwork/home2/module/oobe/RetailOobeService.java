/*
 * Runs the shared tutorial service with the retail demo recipe.
 */
package com.google.android.clockwork.home2.module.oobe;

public class RetailOobeService extends OobeServiceBase {

  @Override
  protected final OobeRecipe createOobeRecipe() {
    return new RetailOobeRecipe(this);
  }

}
