/*
 * Five key objects, each from CompanionUtil.newInstance, that CardBinder2 uses to read status-card
 * values from a card's extensions map.
 */
package unnamed;

public interface CardKeys2 {
  CompanionUtil title2Key =
      CompanionUtil.newInstance();
  CompanionUtil title1Key =
      CompanionUtil.newInstance();
  CompanionUtil contentKey =
      CompanionUtil.newInstance();
  CompanionUtil iconDescriptionKey =
      CompanionUtil.newInstance();
  CompanionUtil iconResKey =
      CompanionUtil.newInstance();
}
