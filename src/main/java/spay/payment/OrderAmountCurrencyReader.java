/*
 * Suspend lambda that takes an OrderScreenDataResponse and returns the currency of its order
 * amount. It reads the response, then its list-of-cards body, then the order info, then the
 * amount. A null at any step yields null instead of throwing. Both invoke and create copy the
 * argument into value on a new instance, so invokeSuspend reads its input only from that field and
 * never suspends.
 */
package spay.payment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import spay.sdk.domain.model.response.OrderScreenDataResponse;
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;

public final class OrderAmountCurrencyReader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public OrderAmountCurrencyReader(int i, Continuation completion) {
        super(i, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arity 2 is the input value plus the continuation that receives the result.
        OrderAmountCurrencyReader orderAmountCurrencyReader = new OrderAmountCurrencyReader(2, (Continuation) obj2);
        orderAmountCurrencyReader.value = obj;
        return orderAmountCurrencyReader.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        OrderAmountCurrencyReader orderAmountCurrencyReader = new OrderAmountCurrencyReader(2, completion);
        orderAmountCurrencyReader.value = obj;
        return orderAmountCurrencyReader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the response is read.
        ResultKt.throwOnFailure(obj);
        // A non-null argument of another type throws ClassCastException here; a null argument
        // passes the cast and leads to a null result.
        OrderScreenDataResponse orderScreenDataResponse = (OrderScreenDataResponse) this.value;
        if (orderScreenDataResponse != null) {
            ListOfCardsResponseBody listOfCardsResponseBody = orderScreenDataResponse.getListOfCardsResponseBody();
            if (listOfCardsResponseBody != null) {
                ListOfCardsResponseBody.OrderInfo orderInfo = listOfCardsResponseBody.getOrderInfo();
                if (orderInfo != null) {
                    ListOfCardsResponseBody.OrderInfo.OrderAmount orderAmount = orderInfo.getOrderAmount();
                    if (orderAmount != null) {
                        return orderAmount.getCurrency();
                    }
                }
            }
        }
        // Reached when any link is missing, for example a response whose list-of-cards body is
        // null.
        return null;
    }
}
