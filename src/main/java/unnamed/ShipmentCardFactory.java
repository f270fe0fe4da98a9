/*
 * Loads a Card2 for a shipment. It takes ShipmentData from the content's extensions and stores it
 * in a Bundle, created for ShipmentCardBinder, under "parcelable-detail-data". It then builds
 * CardData with a title, days until delivery, the first item, a more-items label and suggestion
 * chips. The int argument decides which WatchFaceSupport supplies the Resources, HomeHelper and
 * CardSelector, and which CardTextUtil.invertChoice value is passed to takeFirst.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Bundle;

import com.google.android.clockwork.home.jovi.pips.data.ShipmentData;

import java.util.TimeZone;

public final class ShipmentCardFactory implements ContentLoader
{
    /**
     * In both fields, primaryDependency is used as Resources, secondaryDependency as HomeHelper
     * and tertiaryDependency as CardSelector.
     */
    public final WatchFaceSupport primaryResources;
    public final WatchFaceSupport secondaryResources;

    public ShipmentCardFactory(final WatchFaceSupport primaryResources, final WatchFaceSupport secondaryResources) {
        this.primaryResources = primaryResources;
        this.secondaryResources = secondaryResources;
    }

    @Override
    public final Card2 load(final Content content, final int n) {
        final WatchFaceSupport primaryResources = this.primaryResources;
        final WatchFaceSupport secondaryResources = this.secondaryResources;
        // The content must carry ShipmentData under KEY_FOUR, because getRequired is used here.
        final ShipmentData shipmentData = (ShipmentData)content.extensions.getRequired(ContextKeys.KEY_FOUR);
        final Bundle bundle = DetailTypeBase.createBundle(ShipmentCardBinder.class);
        bundle.putParcelable("parcelable-detail-data", shipmentData);
        // n == 2 selects primaryResources and invertChoice(2). Every other n, including 0 and 1,
        // uses secondaryResources and invertChoice(1). Both branches share the same bundle.
        switch (n - 1) {
            default: {
                final CardDataBuilder cardData = CardData.newBuilder();
                cardData.setTitle1(ShipmentTexts.getShipmentTitle((Resources)secondaryResources.primaryDependency, shipmentData));
                cardData.setContent1(ShipmentTexts.getDaysUntilDelivery(shipmentData, (HomeHelper)secondaryResources.secondaryDependency, TimeZone.getDefault().getID()));
                cardData.setContent2(ShipmentTexts.getFirstItemText(shipmentData));
                cardData.setContent3(ShipmentTexts.getMoreItemsLabel((Resources)secondaryResources.primaryDependency, shipmentData));
                cardData.setSuggestionChips(((CardSelector)secondaryResources.tertiaryDependency).takeFirst(ShipmentRows.buildRows(shipmentData), CardTextUtil.invertChoice(1)));
                return SimpleTextCardProvider.createTask(cardData.build(), bundle);
            }
            case 1: {
                final CardDataBuilder cardData2 = CardData.newBuilder();
                cardData2.setTitle1(ShipmentTexts.getShipmentTitle((Resources)primaryResources.primaryDependency, shipmentData));
                cardData2.setContent1(ShipmentTexts.getDaysUntilDelivery(shipmentData, (HomeHelper)primaryResources.secondaryDependency, TimeZone.getDefault().getID()));
                cardData2.setContent2(ShipmentTexts.getFirstItemText(shipmentData));
                cardData2.setContent3(ShipmentTexts.getMoreItemsLabel((Resources)primaryResources.primaryDependency, shipmentData));
                cardData2.setSuggestionChips(((CardSelector)primaryResources.tertiaryDependency).takeFirst(ShipmentRows.buildRows(shipmentData), CardTextUtil.invertChoice(2)));
                return SimpleTextCardProvider.createTask(cardData2.build(), bundle);
            }
        }
    }
}
