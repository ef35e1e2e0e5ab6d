/*
 * Works out how many bonus points to show for the current payment. The inputs are the selected
 * tool, the bonus precalculation response, whether bonuses are being deducted and the card-list
 * response. invoke copies these four values into a new instance bound to the given continuation
 * and runs invokeSuspend at once; that body never suspends and returns an Integer. The
 * precalculated figure is used when the pay-with-bonuses strategy is active. Otherwise the tool's
 * own bonuses are used when S_BONUSES allows it, and a zero order amount forces 0.
 */
package spay.payment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;
import kotlinx.coroutines.flow.MutableStateFlow;
import spay.sdk.api.SPaymentTool;
import spay.sdk.domain.model.PayStrategy;
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;
import spay.sdk.domain.model.response.spasibo.SpasiboBonusesResponseBody;

/**
 * Arity five covers invoke's four values plus the continuation. cardsState and dataContract are
 * fixed per instance, while the four mutable fields are filled on each call.
 */
public final class BonusCalculator extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public final CardsState cardsState;
    public ListOfCardsResponseBody.PaymentToolInfo.Tool tool;
    public SpasiboBonusesResponseBody bonuses;
    public boolean deducted;
    public final SPayDataContract dataContract;
    public ListOfCardsResponseBody cardsResponse;

    public BonusCalculator(CardsState cardsState, SPayDataContract dataContract, Continuation continuation) {
        super(5, continuation);
        this.cardsState = cardsState;
        this.dataContract = dataContract;
    }

    @Override
    public final Object invoke(Object tool, Object bonuses, Object deducted, Object cardsResponse, Object continuation) {
        // Each call gets a fresh instance; the receiver only supplies cardsState and dataContract.
        // A null deducted value throws a NullPointerException when it is unboxed to boolean.
        BonusCalculator calculator = new BonusCalculator(this.cardsState, this.dataContract, (Continuation) continuation);
        calculator.tool = (ListOfCardsResponseBody.PaymentToolInfo.Tool) tool;
        calculator.bonuses = (SpasiboBonusesResponseBody) bonuses;
        calculator.deducted = (Boolean) deducted;
        calculator.cardsResponse = (ListOfCardsResponseBody) cardsResponse;
        return calculator.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ListOfCardsResponseBody.PaymentToolInfo.Tool tool1 = this.tool;
        SpasiboBonusesResponseBody bonuses1 = this.bonuses;
        boolean bonusDeducted = this.deducted;
        ListOfCardsResponseBody cardsResponseBody = this.cardsResponse;
        // The order amount is read through three optional levels. A missing level at any depth
        // leaves it null, which counts as 0 below.
        Long orderAmount = null;
        if (cardsResponseBody != null) {
            ListOfCardsResponseBody.OrderInfo orderInfo = cardsResponseBody.getOrderInfo();
            if (orderInfo != null) {
                ListOfCardsResponseBody.OrderInfo.OrderAmount orderAmount1 = orderInfo.getOrderAmount();
                if (orderAmount1 != null) {
                    long amount = orderAmount1.getAmount();
                    orderAmount = new Long(amount);
                }
            }
        }
        int bonusDisplay = 0;
        long amount1 = orderAmount != null ? orderAmount.longValue() : 0L;
        // A zero amount, including a missing one, suppresses both bonus sources, so the result is
        // then 0.
        boolean zeroAmount = amount1 == 0;
        // Requires both the ONE_OF feature and a PayWithBonuses strategy in the store held by
        // cardsState. The cast throws ClassCastException if that store is not an SPayDataStore2.
        boolean useBonuses = ButtonStyleBase.hasFeature(this.cardsState.features, FeatureMode.ONE_OF) && ((MutableStateFlow) ((SPayDataStore2) cardsState.store).payStrategy.flow).getValue() instanceof PayStrategy.PayWithBonuses;
        boolean sBonusesEnabled = ButtonStyleBase.isFeatureEnabled(this.cardsState.features, FeatureFlag.S_BONUSES, null);
        // S_BONUSES is turned off when the strategy in dataContract's store uses the
        // PAYMENT_ACCOUNTS tool type, so tool bonuses are not shown for that tool.
        if (sBonusesEnabled && ((PayStrategy) ((MutableStateFlow) ((SPayDataStore2) dataContract).payStrategy.flow).getValue()).getToolType() == SPaymentTool.PAYMENT_ACCOUNTS) sBonusesEnabled = false;

        Integer bonusesValue;
        // Picks the precalculated figure that matches the deduction mode: bonusesIsDeducted when
        // deducting, bonusesWithoutDeduction otherwise. A missing response or precalculation gives
        // null, which becomes 0.
        if (bonusDeducted) {
            if (bonuses1 != null) {
                SpasiboBonusesResponseBody.PrecalculateBonusesInfo preCalculation = bonuses1.getPrecalculateBonusesInfo();
                if (preCalculation != null) {
                    bonusesValue = preCalculation.getBonusesIsDeducted();
                } else {
                    bonusesValue = null;
                }
            } else {
                bonusesValue = null;
            }
        } else {
            if (bonuses1 != null) {
                SpasiboBonusesResponseBody.PrecalculateBonusesInfo preCalculation1 = bonuses1.getPrecalculateBonusesInfo();
                if (preCalculation1 != null) {
                    bonusesValue = preCalculation1.getBonusesWithoutDeduction();
                } else {
                    bonusesValue = null;
                }
            } else {
                bonusesValue = null;
            }
        }

        int bonusesDeducted = bonusesValue != null ? bonusesValue.intValue() : 0;
        Integer usingBonuses = new Integer(bonusesDeducted);
        // Example: amount 1500, deducting, bonusesIsDeducted 120, ONE_OF on and PayWithBonuses
        // active gives 120. The same input under any other strategy falls through to the tool
        // branch.
        if (!useBonuses || zeroAmount) {
            usingBonuses = null;
        }

        if (usingBonuses != null) {
            // Under the bonus strategy this figure is used even when it is 0, and the tool's
            // bonuses are not consulted.
            bonusDisplay = usingBonuses;
        } else {
            // The tool's precalculated bonuses go through toBonusValue. A value such as 30 is
            // shown only when S_BONUSES survived the check above and the amount is non-zero;
            // otherwise the result stays 0.
            int toolBonus = ButtonStyleBase.toBonusValue(tool1 != null ? tool1.getPrecalculateBonuses() : null);
            Integer showToolBonus = new Integer(toolBonus);
            if (!sBonusesEnabled || zeroAmount) {
                showToolBonus = null;
            }
            if (showToolBonus != null) bonusDisplay = showToolBonus;
        }
        return new Integer(bonusDisplay);
    }
}
