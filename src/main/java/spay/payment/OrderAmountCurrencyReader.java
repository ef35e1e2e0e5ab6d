package spay.payment;

import spay.sdk.domain.model.response.OrderScreenDataResponse;
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;

public final class OrderAmountCurrencyReader extends t8.i implements B8.m_2 {
    public Object value;

    public OrderAmountCurrencyReader(int i, r8.d_2 completion) {
        super(i, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OrderAmountCurrencyReader orderAmountCurrencyReader = new OrderAmountCurrencyReader(2, (r8.d_2) obj2);
        orderAmountCurrencyReader.value = obj;
        return orderAmountCurrencyReader.invokeSuspend(n8.D_2.a);
    }

    @Override
    public final r8.d_2 create(Object obj, r8.d_2 completion) {
        OrderAmountCurrencyReader orderAmountCurrencyReader = new OrderAmountCurrencyReader(2, completion);
        orderAmountCurrencyReader.value = obj;
        return orderAmountCurrencyReader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s8.a_2 suspended = s8.a_2.COROUTINE_SUSPENDED;
        z5.a_2.W(obj);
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
        return null;
    }
}
