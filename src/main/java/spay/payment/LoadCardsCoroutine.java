/*
 * Picks the payment tool to use and refreshes the set of cards offered for selection.
 * invokeSuspend reads the owner CardsState and chooses a tool, either from the card list held in
 * flow or from the tool already stored in the payment source. It writes that tool back into the
 * payment source's mutableHolder, then rebuilds selectedCard from listProvider. The chosen tool,
 * or null, is the result, and the body never suspends.
 */
package spay.payment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;

public final class LoadCardsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final CardsState owner;

    public LoadCardsCoroutine(CardsState owner, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new LoadCardsCoroutine(owner, completion);
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        return ((LoadCardsCoroutine) create(param1, (kotlin.coroutines.Continuation) param2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object param1) {
        ListOfCardsResponseBody.PaymentToolInfo.Tool stateToReturn;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(param1);
        CardsState viewModel = owner;

        boolean loadFromMerchant = viewModel.hasPaymentTool;
        PaymentSource paymentSource = viewModel.source;
        kotlinx.coroutines.flow.StateFlow stateMerchant = viewModel.flow;

        // When hasPaymentTool is set, only the first tool of the list counts. A null response,
        // missing tool info, null list or empty list all give null.
        if (loadFromMerchant) {
            ListOfCardsResponseBody paramMerchant = (ListOfCardsResponseBody)
                    stateMerchant.getValue();
            ListOfCardsResponseBody.PaymentToolInfo toolInfo;
            List<ListOfCardsResponseBody.PaymentToolInfo.Tool> tools;
            if (paramMerchant != null && (toolInfo = paramMerchant.getPaymentToolInfo()) != null
                    && (tools = toolInfo.getToolList()) != null && !tools.isEmpty()) {
                stateToReturn = tools.get(0);
            } else {
                stateToReturn = null;
            }
        } else {
            // paymentSource must be a PaymentSourceImpl whose holder contains a non-null
            // ResponseWrapper. A tool already stored there wins over anything in the card list.
            ResponseWrapper paramSpp = (ResponseWrapper)
                    ((PaymentSourceImpl) paymentSource).holder.getValue();
            stateToReturn = paramSpp.tool;
            if (stateToReturn == null) {
                // Prefer the card marked as priority
                ListOfCardsResponseBody paramMerchant = (ListOfCardsResponseBody)
                        stateMerchant.getValue();
                ListOfCardsResponseBody.PaymentToolInfo toolInfo;
                Iterable tools;
                if (paramMerchant != null && (toolInfo = paramMerchant.getPaymentToolInfo()) != null
                        && (tools = toolInfo.getToolList()) != null) {
                    // Walks the list until the first tool whose getPriorityCard is true, and item
                    // ends as null if none is found. Example: with [A, B(priority), C] the choice
                    // is B. With no priority card, the next step falls back to A.
                    Iterator iterator = tools.iterator();
                    Object item;
                    do {
                        if (!iterator.hasNext()) {
                            item = null;
                            break;
                        }
                        item = iterator.next();
                    } while (!((ListOfCardsResponseBody.PaymentToolInfo.Tool) item).getPriorityCard());
                    stateToReturn = (ListOfCardsResponseBody.PaymentToolInfo.Tool) item;
                } else {
                    stateToReturn = null;
                }
                if (stateToReturn == null) {
                    // Fall back to the first card
                    ListOfCardsResponseBody paramMerchant2 = (ListOfCardsResponseBody)
                            stateMerchant.getValue();
                    ListOfCardsResponseBody.PaymentToolInfo toolInfo2;
                    List<ListOfCardsResponseBody.PaymentToolInfo.Tool> tools2;
                    if (paramMerchant2 != null && (toolInfo2 = paramMerchant2.getPaymentToolInfo()) != null
                            && (tools2 = toolInfo2.getToolList()) != null && !tools2.isEmpty()) {
                        stateToReturn = tools2.get(0);
                    } else {
                        stateToReturn = null;
                    }
                }
            }
        }

        // A tool is written only when one was chosen, so a null choice leaves the stored wrapper
        // untouched. copy receives the current wrapper, null, the tool, false and 5.
        if (stateToReturn != null) {
            PaymentSourceImpl paymentSourceObj = (PaymentSourceImpl) paymentSource;
            kotlinx.coroutines.flow.MutableStateFlow stateFlow = paymentSourceObj.mutableHolder;
            stateFlow.setValue(
                    ResponseWrapper.copy((ResponseWrapper) stateFlow.getValue(),
                            null, stateToReturn, false, 5));
        }

        // Each CardEntry becomes a State of its id and name. The list is presized to the source's
        // size, or 10 when that size is not known. toSet then drops equal States, keeping the
        // first one seen.
        Iterable ls = owner.listProvider.get();
        ArrayList mutator = new ArrayList<>(
                kotlin.collections.CollectionsKt.collectionSizeOrDefault(ls, 10));
        for (CardEntry entry : (Iterable<CardEntry>) ls) {
            State item = new State(entry.cardId, entry.cardName);
            mutator.add(item);
        }

        Set props2 = kotlin.collections.CollectionsKt.toSet(mutator);

        kotlinx.coroutines.flow.MutableStateFlow selectedCard = owner.selectedCard;
        selectedCard.setValue(props2);

        return stateToReturn;
    }
}
