/*
 * Packs up to four untyped arguments and an integer selector into a no-argument function, so that
 * one class can stand for several deferred actions. When called, invoke casts each argument to the
 * type the chosen branch needs and runs that branch. A wrong argument type fails with
 * ClassCastException only at call time, not at construction. Selectors 0 to 7 each have their own
 * branch, and any other value takes the SMS confirmation branch.
 */
package pelrozo

import actions.ActionSink
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.work.impl.foreground.SystemForegroundService
import compat.PermissionChecker
import app.concurrency.ContextHolder
import app.concurrency.CoroutineUtils
import credentials.CredentialsResolver
import credentials.ResolveCredentialsTask
import dialogs.DialogActionLambda
import foreground.ForegroundIntents
import functional.BiTransformer
import app.ui.UiHelpers
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.passport.presentation.h_2
import ru.evtatia.sdk.auth.qrAuth.navigation.i
import ru.evtatia.sdk.auth.router.AuthRoute.PassportProfile
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.model.ConfirmationType
import ru.evtatia.sdk.kassa.payments.model.LinkedCard
import ru.evtatia.sdk.kassa.payments.model.P_2
import ru.evtatia.sdk.kassa.payments.model.X_2
import ru.evtatia.sdk.kassa.payments.paymentOptionList.e0_2
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.EntryPointActivity
import sequences.SequenceUtils
import state.MutableState
import strings.Repeater
import strings.StringUtils
import theme.MessageKeyMap
import work.ForegroundInfo
import work.Logger
import workmodel.StoreFactory
import workprocessing.Processor
import workstate.WorkStates
import workutils.ForegroundUpdater
import workutils.WakeLocks
import java.util.UUID

/**
 * The arguments are positional: each branch gives first through fourth its own meaning, so callers
 * must pass them in the order that branch casts them.
 */
class ActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val selector: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (selector) {
            // second is cast to ViewModelDeps once for each of its eight properties passed. third
            // and fourth are both ExtractUidUseCase, so swapping them would compile and run but
            // fill the last two constructor slots the wrong way round.
            0 -> PelroZoStore(
                first as EmailEnterEffectHandler,
                (second as ViewModelDeps).dispatchers,
                (second as ViewModelDeps).repository,
                (second as ViewModelDeps).preferences,
                (second as ViewModelDeps).paymentsFlowFacade,
                (second as ViewModelDeps).mockServer,
                (second as ViewModelDeps).evveRioMetricsProvider,
                (second as ViewModelDeps).screenSwitcher,
                (second as ViewModelDeps).metricsCatalogRepository,
                third as ExtractUidUseCase,
                fourth as ExtractUidUseCase,
            )

            1 -> {
                // The resolve task gets second, third and fourth plus a null last argument.
                // Whatever launch returns is discarded, and the branch yields Unit.
                CoroutineUtils.launch(
                    first as ContextHolder,
                    null,
                    null,
                    ResolveCredentialsTask(
                        second as CredentialsResolver,
                        third as BiTransformer,
                        fourth as MutableState,
                        null,
                    ),
                    3,
                )
                Unit
            }

            // Promotes a worker to the foreground, then asks SystemForegroundService to show its
            // notification, and returns null rather than Unit.
            2 -> {
                val uuid = second as UUID
                val foregroundInfo = third as ForegroundInfo
                val context = fourth as Context
                val workSpec = (first as ForegroundUpdater).workSpecDao.getWorkSpec(uuid.toString())
                // Checked before anything else, so that no wake lock is taken and no service is
                // started for a spec that is missing or already finished.
                if (workSpec == null || WorkStates.isFinished(workSpec.state)) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                val foreground = (first as ForegroundUpdater).processor
                // Holding the processor lock makes the move from pendingWorkers to
                // foregroundWorkers atomic for every thread that uses the same lock.
                synchronized(foreground.lock) {
                    Logger.get().info(Processor.TAG, "Moving WorkSpec (" + uuid + ") to the foreground")
                    // remove yields null when the worker is not pending under this id. In that
                    // case the maps and the wake lock stay untouched, but the notify intent below
                    // is still sent.
                    val remove = foreground.pendingWorkers.remove(uuid.toString())
                    if (remove != null) {
                        // A single wake lock is created on the first promotion and reused while it
                        // stays non-null.
                        if (foreground.foregroundWakeLock == null) {
                            val newWakeLock = WakeLocks.newWakeLock(
                                foreground.appContext,
                                "ProcessorForegroundLck",
                            )
                            foreground.foregroundWakeLock = newWakeLock
                            newWakeLock.acquire()
                        }
                        foreground.foregroundWorkers[uuid.toString()] = remove
                        PermissionChecker.startForegroundService(
                            foreground.appContext,
                            ForegroundIntents.createStartForegroundIntent(
                                foreground.appContext,
                                StoreFactory.generationalId(remove.workSpec),
                                foregroundInfo,
                            ),
                        )
                    }
                }
                // The notify intent uses the spec read before the lock, not the spec of the
                // removed worker.
                val generationalId = StoreFactory.generationalId(workSpec)
                val intent = Intent(context, SystemForegroundService::class.java)
                intent.action = "ACTION_NOTIFY"
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId)
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.foregroundServiceType)
                intent.putExtra("KEY_NOTIFICATION", foregroundInfo.notification)
                // The id and the generation travel together, so the service can tell apart
                // successive generations of the same work spec.
                intent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId)
                intent.putExtra("KEY_GENERATION", generationalId.generation)
                context.startService(intent)
                null
            }

            3 -> {
                h_2.b(
                    first as Activity,
                    second as ResultData,
                    third as PassportProfile,
                    fourth as ActionSink,
                )
                Unit
            }

            4 -> {
                // third and fourth are not passed directly. They are wrapped in a
                // DialogActionLambda built with the constant 25.
                i.g(
                    first as MessageKeyMap,
                    second as ContextHolder,
                    DialogActionLambda(
                        25,
                        third as ActionSink,
                        fourth as MutableState,
                    ),
                )
                Unit
            }

            // Removes the "cipherIv" entry and deletes the "cipherKey" entry before calling
            // ex.a(). It then gives both holders a new d, each built from the holder itself and
            // the constant 4.
            5 -> {
                val lockTime = first as ru.evtatia.sdk.kassa.payments.secure.f_2
                lockTime.a.edit().remove("cipherIv").apply()
                val ex = second as ru.evtatia.sdk.kassa.payments.secure.a_2
                ex.c.deleteEntry("cipherKey")
                ex.a()
                val keyHolder = third as ru.evtatia.sdk.kassa.payments.secure.e_2
                keyHolder.d = ru.evtatia.sdk.kassa.payments.api.a_2.I(ru.evtatia.sdk.auth.router.account.d_2(keyHolder, 4))
                val otherKeyHolder = fourth as ru.evtatia.sdk.kassa.payments.secure.d_2
                otherKeyHolder.d = ru.evtatia.sdk.kassa.payments.api.a_2.I(ru.evtatia.sdk.auth.router.account.d_2(otherKeyHolder, 4))
                Unit
            }

            6 -> {
                val baseAttempts = second as e0_2
                // cid joins the first 16 generated elements with no separator.
                val cid = SequenceUtils.joinToString(
                    SequenceUtils.take(
                        SequenceUtils.generate(ru.evtatia.sdk.auth.router.account.d_2(baseAttempts, 3)),
                        16,
                    ),
                    "",
                )
                // Each call consumes one element of the iterator as the card id, so repeated calls
                // give successive ids. Iterator.next throws NoSuchElementException once the
                // iterator is exhausted.
                val next = ((first as Iterator<*>).next() as Number).toInt()
                val sex = P_2.values()
                val random = baseAttempts.d
                // nextInt(size) returns 0 to size-1, so any P_2 value can be picked.
                val insuranceCost = sex[random.nextInt(P_2.values().size)]
                // Positions 4 up to 12 are replaced by eight asterisks. For a 16-digit cid such as
                // 1234567890123456, this gives 1234********3456.
                val issuerId = StringUtils.replaceRange(cid, 4, 12, Repeater.repeat(8, "*")).toString()
                var str: String? = null
                // nextInt(10) returns 0 to 9, and only 0 to 4 pass, so the name is set on about
                // half of the calls and is otherwise null.
                if (baseAttempts.d.nextInt(10) < 5) {
                    str = "testCardName"
                }
                LinkedCard(
                    next,
                    third as Amount,
                    fourth as X_2,
                    null,
                    null,
                    cid,
                    insuranceCost,
                    issuerId,
                    str,
                    true,
                    true,
                    UiHelpers.singletonListOf(ConfirmationType.REDIRECT),
                    false,
                )
            }

            7 -> {
                // activity is cast first but passed as the last constructor argument.
                val activity = first as EntryPointActivity
                ru.evtatia.sdk.two_fa.emailConfirm.impl.d_2(
                    second as Config,
                    third as ru.evtatia.sdk.two_fa.emailConfirm.impl.C_2,
                    fourth as ru.evtatia.sdk.two_fa.emailConfirm.impl.e_2,
                    activity,
                )
            }

            else -> {
                // Every selector outside 0 to 7, negative values included, ends up here.
                val activity = first as EntryPointActivity
                ru.evtatia.sdk.two_fa.smsConfirm.impl.e_2(
                    second as Config,
                    third as ru.evtatia.sdk.two_fa.smsConfirm.impl.a_2,
                    fourth as ru.evtatia.sdk.two_fa.smsConfirm.impl.f_2,
                    activity,
                )
            }
        }
}
