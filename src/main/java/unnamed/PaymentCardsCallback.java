/*
 * Picks one card from the loaded card list and starts fetching its card art at a width sized to
 * the screen. A status code of 4, a failed status, a null payload or an empty list ends the
 * handling without loading anything. The manager's state is set to the card count. The first card
 * that matches the selected token, or any card when there is only one, starts the image load into
 * a new CardImageTarget.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.tapandpay.firstparty.CardInfo;
import com.google.android.gms.tapandpay.firstparty.GetAllCardsResponse;

/** Takes the card list loaded for a payment account and starts loading the selected card's art. */
public final class PaymentCardsCallback implements ResultCallback {
    public final PaymentStateManager target;

    public PaymentCardsCallback(PaymentStateManager target) {
        this.target = target;
    }

    @Override
    public final void onResult(Result result) {
        PaymentStateManager paymentManager = this.target;
        ResultHolder cards = (ResultHolder) result;
        // Status code 4 returns before the failure check, so it is not logged.
        if (cards.status.getStatusCode() == 4) {
            return;
        }
        if (!cards.status.isSuccess() || cards.payload == null) {
            LogUtil.warn("PaymentStateMgr", "Failed to retrieve all cards, status " + String.valueOf(cards.status));
            return;
        }
        GetAllCardsResponse response = (GetAllCardsResponse) cards.payload;
        if (response.cardInfos == null || response.cardInfos.length == 0) {
            return;
        }
        // Token priority is the override, then the default, then the first card's token; with
        // both null, the first card's token is selected.
        String defaultToken = response.defaultClientTokenId != null ? response.defaultClientTokenId : response.cardInfos[0].clientTokenId;
        String virtualTokenOverride = response.overrideClientTokenId;
        LogUtil.debugLoggableFormat("PaymentStateMgr", "default token: %s, override: %s", defaultToken, virtualTokenOverride);
        String selectedToken = defaultToken;
        if (virtualTokenOverride != null) {
            selectedToken = virtualTokenOverride;
        }
        CardInfo[] cardInfoArr = ((GetAllCardsResponse) cards.payload).cardInfos;
        int length = cardInfoArr.length;
        // State holds the card count, so with exactly one card the check below matches that card
        // whatever its token. For example, a single card with token "a" and a selected token "b"
        // still loads the art of "a".
        paymentManager.state = length;
        for (int i = 0; i < length; i++) {
            CardInfo card = cardInfoArr[i];
            // Only the first matching card is handled, because every path inside this branch
            // returns. When no card matches, the method ends without loading any art.
            if (card.clientTokenId.equals(selectedToken) || paymentManager.state == 1) {
                LogUtil.debugLoggableFormat("PaymentStateMgr", "Found selected card: %s", card.clientTokenId);
                defaultToken.equals(selectedToken);
                CardImageHolder cardImageHolder = paymentManager.store;
                CardImageTarget target = new CardImageTarget();
                if (card.cardImageUrl != null) {
                    String cardArtUrl = card.cardImageUrl.toString();
                    if (!cardArtUrl.isEmpty()) {
                        ImageRequestBuilder requestBuilder = cardImageHolder.requestBuilder;
                        // The width is computed once and then cached: the smaller of the screen's
                        // width and height, capped by the card width dimension. For example, a
                        // 450x450 screen with a 400 px cap gives 400.
                        if (cardImageHolder.cachedWidth == null) {
                            DisplayMetrics displayMetrics = cardImageHolder.context.getResources().getDisplayMetrics();
                            cardImageHolder.cachedWidth = Integer.valueOf(Math.min(Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels), cardImageHolder.context.getResources().getDimensionPixelSize(R.dimen.clockwork_pay_card_width_class_max_size)));
                        }
                        // For example, an art URL ".../art" with a width of 400 becomes
                        // ".../art=w400".
                        String imageUrl = cardArtUrl + "=w" + cardImageHolder.cachedWidth;
                        // The holder's image key is used as the request signature.
                        requestBuilder.as(Drawable.class).load(imageUrl).signature(ImageKeys.keyFor(cardImageHolder.imageKey)).into(target);
                        return;
                    }
                    return;
                }
                return;
            }
        }
        return;
    }
}
