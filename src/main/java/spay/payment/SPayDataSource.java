/*
 * Declares the suspending calls used by the payment flow. Each takes a request model from the
 * SDK's request package or an id string, plus a Continuation, and returns Object. In Kotlin's JVM
 * form such a method returns either its result or the suspended marker, so callers must treat the
 * return value as untyped until the call resumes. Several calls share a request type, so the
 * method chosen, not the argument, decides which operation runs.
 */
package spay.payment;

import kotlin.coroutines.Continuation;
import spay.sdk.domain.model.request.BindingSessionIdRequestBody;
import spay.sdk.domain.model.request.BindingV3SessionIdRequestBody;
import spay.sdk.domain.model.request.ConfirmBindingOtpRequestBody;
import spay.sdk.domain.model.request.ConfirmOtpRequestBody;
import spay.sdk.domain.model.request.CreateBindingOtpRequestBody;
import spay.sdk.domain.model.request.CreateOtpSdkRequestBody;
import spay.sdk.domain.model.request.ListOfCardsRequestBody;
import spay.sdk.domain.model.request.PayBindingRequestBody;
import spay.sdk.domain.model.request.PayOnlineRequestBody;
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody;
import spay.sdk.domain.model.request.PaymentOrderRequestBody;
import spay.sdk.domain.model.request.PaymentTokenRequestBody;
import spay.sdk.domain.model.request.SdkAuthRequestBody;
import spay.sdk.domain.model.request.SessionIdRequestBody;
import spay.sdk.domain.model.request.SpasiboBonusesRequestBody;

public interface SPayDataSource {
    /**
     * getOrder and authenticate are the only calls that take a bare String, here on its own and
     * there next to a body.
     */
    Object getOrder(String str, Continuation continuation);

    /**
     * The only call with no request argument at all.
     */
    Object getSession(Continuation continuation);

    Object createBindingV3Session(BindingV3SessionIdRequestBody bindingV3SessionIdRequestBody, Continuation continuation);

    Object confirmOtp(ConfirmOtpRequestBody confirmOtpRequestBody, Continuation continuation);

    Object createSession(SessionIdRequestBody sessionIdRequestBody, Continuation continuation);

    /**
     * payBinding and payBindingSecure both accept a PayBindingRequestBody.
     */
    Object payBinding(PayBindingRequestBody payBindingRequestBody, Continuation continuation);

    Object createBindingOtp(CreateBindingOtpRequestBody createBindingOtpRequestBody, Continuation continuation);

    Object payBindingSecure(PayBindingRequestBody payBindingRequestBody, Continuation continuation);

    /**
     * paymentToken and tokenize both take a PaymentTokenRequestBody.
     */
    Object paymentToken(PaymentTokenRequestBody paymentTokenRequestBody, Continuation continuation);

    Object createOtpSdk(CreateOtpSdkRequestBody createOtpSdkRequestBody, Continuation continuation);

    Object paymentOrder(PaymentOrderRequestBody paymentOrderRequestBody, Continuation continuation);

    Object authenticate(String str, SdkAuthRequestBody sdkAuthRequestBody, Continuation continuation);

    Object bindingSession(BindingSessionIdRequestBody bindingSessionIdRequestBody, Continuation continuation);

    Object payOnline(PayOnlineRequestBody payOnlineRequestBody, Continuation continuation);

    /**
     * listOfCards and cardsList both take a ListOfCardsRequestBody.
     */
    Object listOfCards(ListOfCardsRequestBody listOfCardsRequestBody, Continuation continuation);

    Object confirmBindingOtp(ConfirmBindingOtpRequestBody confirmBindingOtpRequestBody, Continuation continuation);

    /**
     * bnplPlan and bnplPlanV2 both take a PaymentBnplPlanRequestBody.
     */
    Object bnplPlan(PaymentBnplPlanRequestBody paymentBnplPlanRequestBody, Continuation continuation);

    Object cardsList(ListOfCardsRequestBody listOfCardsRequestBody, Continuation continuation);

    Object bnplPlanV2(PaymentBnplPlanRequestBody paymentBnplPlanRequestBody, Continuation continuation);

    Object tokenize(PaymentTokenRequestBody paymentTokenRequestBody, Continuation continuation);

    Object spasiboBonuses(SpasiboBonusesRequestBody spasiboBonusesRequestBody, Continuation continuation);
}
