/*
 * Two constants, ASSISTANT and DETAIL_VIEW, with no behavior attached here.
 */
package unnamed;

public enum CardSurface {
  ASSISTANT,
  DETAIL_VIEW
}
