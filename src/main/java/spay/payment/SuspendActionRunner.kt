// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package spay.payment

import app.bridge.handlers.HandlerAdapter
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import ru.evtatia.sdk.auth.api.registrationV2.domain.Identifier
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.registrationV2.api.model.ApiOrigin
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationRequestBase
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationRequestIdentifier
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationRequestLoginOauth
import ru.evtatia.sdk.auth.api.sessionTicket.SessionTicketRepository
import ru.evtatia.sdk.auth.api.sessionTicket.method.SessionTicketResponse
import ru.evtatia.sdk.auth.api.sessionTicket.method.SessionTicketVerifyResponse
import ru.evtatia.sdk.kassa.payments.model.BankCardPaymentOption
import ru.evtatia.sdk.two_fa.api.Class2faApi
import app.classfile.ServiceAdapter

/**
 * One suspend-lambda class carries eight unrelated bodies. switchIndex picks which body runs, and
 * source and argument hold whatever objects that body casts them to, so a mismatched pair throws
 * ClassCastException only when the body runs. It extends SuspendLambda with arity 1 and also
 * implements the one-argument function type.
 */
class SuspendActionRunner(
    val source: Any?,
    val argument: Any?,
    completion: Continuation<*>?,
    val switchIndex: Int
) : SuspendLambda(1, completion as Continuation<Any?>?), (Continuation<Any?>) -> Any? {

    /**
     * Builds the index-4 variant. The bridge is stored as source and the string as argument, the
     * reverse of this parameter order, so branch 4 of create, invoke and invokeSuspend must cast
     * them back the same way.
     */
    constructor(
        argument: String,
        completion: Continuation<*>?,
        transferDataRepository: ru.evtatia.sdk.auth.transferData.b_2
    ) : this(transferDataRepository, argument, completion, 4)

    /**
     * Makes a fresh instance bound to a new completion. Each branch copies source and argument
     * unchanged, and any index outside 0 to 6 becomes 7, which invokeSuspend also handles in its
     * else branch.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> = when (switchIndex) {
        0 -> SuspendActionRunner(
            source,
            argument,
            completion,
            0
        )
        1 -> SuspendActionRunner(
            source,
            argument,
            completion,
            1
        )
        2 -> SuspendActionRunner(
            source,
            argument,
            completion,
            2
        )
        3 -> SuspendActionRunner(
            source,
            argument,
            completion,
            3
        )
        4 -> SuspendActionRunner(
            argument as String,
            completion,
            source as ru.evtatia.sdk.auth.transferData.b_2
        )
        5 -> SuspendActionRunner(
            source,
            argument,
            completion,
            5
        )
        6 -> SuspendActionRunner(
            source,
            argument,
            completion,
            6
        )
        else -> SuspendActionRunner(
            source,
            argument,
            completion,
            7
        )
    }

    /**
     * Starts a new instance bound to the caller's continuation and runs its body at once with a
     * successful Unit result. Whatever invokeSuspend returns goes straight back to the caller.
     */
    override fun invoke(value: Continuation<Any?>): Any? = when (switchIndex) {
        0 -> {
            SuspendActionRunner(
                source,
                argument,
                value,
                0
            ).invokeSuspend(Result.success(Unit))
            // Index 0 discards the body's return value and reports Unit.
            Unit
        }
        1 -> SuspendActionRunner(
            source,
            argument,
            value,
            1
        ).invokeSuspend(Result.success(Unit))
        2 -> SuspendActionRunner(
            source,
            argument,
            value,
            2
        ).invokeSuspend(Result.success(Unit))
        3 -> SuspendActionRunner(
            source,
            argument,
            value,
            3
        ).invokeSuspend(Result.success(Unit))
        4 -> SuspendActionRunner(
            argument as String,
            value,
            source as ru.evtatia.sdk.auth.transferData.b_2
        ).invokeSuspend(Result.success(Unit))
        5 -> SuspendActionRunner(
            source,
            argument,
            value,
            5
        ).invokeSuspend(Result.success(Unit))
        6 -> SuspendActionRunner(
            source,
            argument,
            value,
            6
        ).invokeSuspend(Result.success(Unit))
        else -> SuspendActionRunner(
            source,
            argument,
            value,
            7
        ).invokeSuspend(Result.success(Unit))
    }

    /**
     * Every branch first calls getOrThrow on the incoming result, so a failed resume rethrows its
     * exception before any cast or call is made.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (switchIndex) {
            0 -> {
                result.getOrThrow()
                // Sends the string as a TextEvent through the holder's dispatcher; both casts must
                // hold or this throws.
                val holder: TransferDataHolder = source as TransferDataHolder
                val text: String = argument as String
                (holder.dispatcher as ActionDispatcher).dispatch(TextEvent(text))
                return Unit
            }
            1 -> {
                result.getOrThrow()
                val bridge: ru.fp.sdk.corext.P6_2 = source as ru.fp.sdk.corext.P6_2
                // source supplies the api through c and a device id string through b; the id is
                // sent alongside the request.
                val api: ru.evtatia.sdk.auth.api.registrationV2.api.a_2 =
                    bridge.c as ru.evtatia.sdk.auth.api.registrationV2.api.a_2
                val deviceId: String = bridge.b as String
                val identifier: Identifier = argument as Identifier
                val requestType: ru.evtatia.sdk.auth.api.registrationV2.domain.f_2 =
                    identifier.requestType as ru.evtatia.sdk.auth.api.registrationV2.domain.f_2
                val request: RegistrationRequestBase
                if (identifier is ru.evtatia.sdk.auth.api.registrationV2.domain.d_2) {
                    // The ordinal of requestType picks the request type: 0 gives IDENTIFIER, 1
                    // gives LOGIN_OAUTH, and any other ordinal throws
                    // NoWhenBranchMatchedException.
                    val orderType: RegistrationRequestBase.Type = when (requestType.ordinal) {
                        0 -> RegistrationRequestBase.Type.IDENTIFIER
                        1 -> RegistrationRequestBase.Type.LOGIN_OAUTH
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The switch map turns the ordinal of identifier.c into a case number: case 1
                    // gives WALLET, 2 gives CHECKOUT and 3 gives CORPORATE_BANKING, and any other
                    // case throws.
                    val apiOrigin: ApiOrigin = when (ru.evtatia.sdk.auth.api.registrationV2.domain.a_2.`$SwitchMap$ru$evtatia$sdk$auth$api$e_2`[identifier.c.ordinal]) {
                        1 -> ApiOrigin.WALLET
                        2 -> ApiOrigin.CHECKOUT
                        3 -> ApiOrigin.CORPORATE_BANKING
                        else -> throw NoWhenBranchMatchedException()
                    }
                    request = RegistrationRequestIdentifier(orderType, apiOrigin)
                } else if (identifier is ru.evtatia.sdk.auth.api.registrationV2.domain.e_2) {
                    val orderType: RegistrationRequestBase.Type = when (requestType.ordinal) {
                        0 -> RegistrationRequestBase.Type.IDENTIFIER
                        1 -> RegistrationRequestBase.Type.LOGIN_OAUTH
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // For an e_2 identifier the field c is a String that goes into the request as
                    // loginOauth, so no origin is looked up.
                    val loginOauth: String = identifier.c
                    request = RegistrationRequestLoginOauth(orderType, loginOauth)
                } else {
                    throw NoWhenBranchMatchedException()
                }
                // The api result is folded with three handler objects, and the folded value
                // becomes this coroutine's result.
                return api.e(request, deviceId).fold(
                    r8.b_2(5),
                    ru.evtatia.sdk.auth.api.registrationV2.e_2(1),
                    ru.evtatia.sdk.auth.api.registrationV2.e_2(2)
                )
            }
            2 -> {
                result.getOrThrow()
                val bridge: ru.evtatia.sdk.auth.passport.impl.i = source as ru.evtatia.sdk.auth.passport.impl.i
                val mapper: ru.evtatia.sdk.auth.passport.impl.s_2 = bridge.e as ru.evtatia.sdk.auth.passport.impl.s_2
                val action: ru.evtatia.sdk.auth.passport.C_2 =
                    (argument as ru.evtatia.sdk.auth.passport.l_2) as ru.evtatia.sdk.auth.passport.C_2
                val status: Boolean
                // status is true only when the configured email-filling reason is UPGRADE_STATUS
                // and the action's process type is CHANGE_EMAIL. CHANGE_EMAIL with any other
                // reason gives false.
                status = mapper.g.getEmailFillingReason(
                ) == Config.EmailFillingReason.UPGRADE_STATUS && action.b == ProcessType.CHANGE_EMAIL
                // When status holds, the static a0_2.a is returned; otherwise a new c0_2 carries
                // the action's a and b fields onward.
                return if (status) {
                    ru.evtatia.sdk.auth.passport.a0_2.a
                } else {
                    ru.evtatia.sdk.auth.passport.c0_2(action.a, action.b)
                }
            }
            3 -> {
                result.getOrThrow()
                val passwordState: ru.evtatia.sdk.auth.password.create.r_2 =
                    argument as ru.evtatia.sdk.auth.password.create.r_2
                val password: String = (passwordState as ru.evtatia.sdk.auth.password.create.d_2).a
                val isStrongPassword: Boolean = ru.evtatia.sdk.auth.email.confirm.impl.v_2.l(password)
                // Length is judged after trimming, inclusive at both ends. "  abc1234 " trims to 7
                // characters and fails, a 30-character password passes, and a 31-character one
                // fails.
                val trimmedLength: Int = password.trim().length
                val isLengthValid: Boolean = trimmedLength in 8..30
                val passwordLength: Int = password.length
                // Scans the untrimmed password from the start and stops at the first digit.
                // Reaching the end without one sets hasDigit to false, so an empty string gives
                // false here and also fails the length check.
                var index: Int = 0
                while (true) {
                    val hasDigit: Boolean
                    if (index < passwordLength) {
                        if (!Character.isDigit(password[index])) {
                            ++index
                            continue
                        }
                        hasDigit = true
                    } else {
                        hasDigit = false
                    }
                    return ru.evtatia.sdk.auth.password.create.o(isStrongPassword, isLengthValid, hasDigit)
                }
            }
            4 -> {
                result.getOrThrow()
                val bridge: ru.evtatia.sdk.auth.transferData.b_2 = source as ru.evtatia.sdk.auth.transferData.b_2
                val repository: SessionTicketRepository = bridge.a
                // Wraps the repository's sessionTicket member together with its class, name and
                // JVM signature; this object is passed to u9_2, and the result is cast to a
                // suspend block.
                val ticketRequest = HandlerAdapter(
                    1,
                    repository,
                    SessionTicketRepository::class.java,
                    "sessionTicket",
                    "sessionTicket-IoAF18A(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                    0,
                    11
                )
                val context = EmptyCoroutineContext
                // runBlocking with EmptyCoroutineContext blocks the calling thread until the call
                // completes. The verify call below waits the same way, so the two calls run
                // strictly one after the other.
                val ticketResult: Result<SessionTicketResponse> = runBlocking(
                    context,
                    ru.fp.sdk.corext.u9_2(ticketRequest, null) as suspend CoroutineScope.() -> Result<SessionTicketResponse>
                )
                val ticketFailure: Throwable? = ticketResult.exceptionOrNull()
                // Verification runs only after a ticket is obtained. A failure at either step is
                // cast to Failure and returned as Result.failure, so the caller sees the first
                // error and any later step is skipped.
                val transferResult: Result<Any?> = if (ticketFailure == null) {
                    val sessionTicket: String = ticketResult.getOrThrow().sessionTicket
                    val verifyRequest = ru.evtatia.sdk.auth.api.account.socialAccount.c_2(
                        sessionTicket,
                        null,
                        bridge
                    )
                    val verifyResult: Result<SessionTicketVerifyResponse> = runBlocking(
                        context,
                        ru.fp.sdk.corext.u9_2(verifyRequest, null) as suspend CoroutineScope.() -> Result<SessionTicketVerifyResponse>
                    )
                    val verifyFailure: Throwable? = verifyResult.exceptionOrNull()
                    if (verifyFailure == null) {
                        val secret: String = verifyResult.getOrThrow().secret
                        // On success, the argument string, the ticket and the verified secret go
                        // to prepareData, and its return value becomes this branch's result.
                        bridge.prepareData(argument as String, sessionTicket, secret)
                    } else {
                        Result.failure(verifyFailure as Failure)
                    }
                } else {
                    Result.failure(ticketFailure as Failure)
                }
                return transferResult
            }
            5 -> {
                result.getOrThrow()
                // Reads the id from the bank-card option and the option count from the list. For
                // example, a list of three options passes 3 to e_2.d, and the resulting b_2
                // carries that value with the id and a null middle field.
                val id: Int = (source as BankCardPaymentOption).id
                val optionList: ru.evtatia.sdk.kassa.payments.paymentOptionList.m0_2 =
                    argument as ru.evtatia.sdk.kassa.payments.paymentOptionList.m0_2
                val options: List<*> = optionList.a.b()
                return ru.evtatia.sdk.kassa.payments.paymentOptionList.b_2(
                    id,
                    null,
                    ru.evtatia.sdk.auth.ui.compose.e_2.d(options.size)
                )
            }
            6 -> {
                result.getOrThrow()
                // This branch matches index 5 except that source is a k_2; only its id is read.
                val id: Int = (source as ru.evtatia.sdk.kassa.payments.model.k_2).id
                val optionList: ru.evtatia.sdk.kassa.payments.paymentOptionList.m0_2 =
                    argument as ru.evtatia.sdk.kassa.payments.paymentOptionList.m0_2
                val options: List<*> = optionList.a.b()
                return ru.evtatia.sdk.kassa.payments.paymentOptionList.b_2(
                    id,
                    null,
                    ru.evtatia.sdk.auth.ui.compose.e_2.d(options.size)
                )
            }
            else -> {
                // Covers index 7 and every other unmatched index. The argument string is sent as
                // the auth process id through the bridge's Class2faApi, and the call's result is
                // folded with three handler objects into the returned value.
                result.getOrThrow()
                val bridge: ServiceAdapter = source as ServiceAdapter
                val authProcessId: String = argument as String
                return (bridge.api as Class2faApi).authContextAuthProcessIdGet(authProcessId).fold(
                    r8.b_2(12),
                    ru.evtatia.sdk.two_fa.repository.b_2(bridge, 1),
                    ru.evtatia.sdk.kassa.payments.confirmation.sberpay.p_2(25)
                )
            }
        }
    }
}
