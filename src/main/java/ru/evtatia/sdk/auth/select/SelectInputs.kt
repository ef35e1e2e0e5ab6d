package ru.evtatia.sdk.auth.select

import ru.evtatia.sdk.auth.api.AuthProcess
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.registrationV2.domain.SetEmail
import org.threeten.bp.OffsetDateTime

// Gaps: the choose-account step's actions, declared in no file, under the names select/impl/SelectActionHandler.kt
// gives them (imports :8-21, read :49-128), with the first commit's shrunk names app/flow3/ActionReducer.kt kind 5
// (:1088-1178) gives them: SelectActionHandler case 0 reads a_2 (:1130), 1 g_2 (:1140), 2 h_2, 3 e_2, 4 j_2,
// 5 d_2, 6 b_2 (:1150-1170); the process types a_2, g_2 and i carry are what kind 5 logs (:1098-1116).
// c_2, f_2 and i (SelectionEffect's done and cancel, the step shown) carry nothing else that any file reads.
internal sealed class SelectInput

internal class ProcessSelection(
    val id: String,
    val addToBackStack: Boolean,
    val prefilledEmail: String?,
    val processType: ProcessType,
) : SelectInput()

internal class ExpiringSelection(
    val token: String,
    val processType: ProcessType,
    val identifier: String,
    val expiresAt: OffsetDateTime?,
) : SelectInput()

internal class AccountSelection(val accounts: List<Account>) : SelectInput()

internal class ShowRegistrationResult(val registrationProcess: SetEmail) : SelectInput()

internal class ShowSelectionStep(val failure: Failure) : SelectInput()

internal class ShowServicesResult(val services: List<String>) : SelectInput()

internal class ShowAccountResult(val account: AuthProcess) : SelectInput()

/** What SelectActionHandler case 1 answers for a process whose expiry has passed (:79). */
internal data object ShowLoadingStep : SelectInput()

internal class c_2 : SelectInput()

internal class f_2 : SelectInput()

internal class i(val processType: ProcessType) : SelectInput()

/**
 * Gap: the choose-account store's state, declared in no file; kind 5 hands it back unchanged (:1126-1177) and no
 * file reads a member of it, so it is the step's one state.
 */
internal data object t_2

internal typealias k_2 = SelectInput
internal typealias a_2 = ProcessSelection
internal typealias b_2 = ShowAccountResult
internal typealias d_2 = ShowServicesResult
internal typealias e_2 = ShowRegistrationResult
internal typealias g_2 = ExpiringSelection
internal typealias h_2 = AccountSelection
internal typealias j_2 = ShowSelectionStep
