/*
 * Fixed set of card categories used as the type of Content.
 */
package unnamed;

public enum CardType {
  ACCOUNT,
  FLIGHT,
  TRANSPORTATION,
  HOTEL,
  ORDER,
  CAR,
  RESTAURANT,
  COMMUTE,
  QUOTE,
  DEMO,
  SUGGESTION,
  DAILY_BRIEF,
  SOCIAL_EVENT,
  STATUS,
  WEATHER;
}
