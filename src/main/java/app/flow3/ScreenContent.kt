/*
 * Supplies composable content for three screens through one four-argument lambda whose behaviour
 * depends on which constructor built it. Each constructor stores its arguments in the same seven
 * untyped fields and sets variant, and invoke casts the fields back to the types that variant
 * expects, so a field's name does not tell what it holds. Every branch caches its callbacks in the
 * composer inside replace groups. A callback is rebuilt only when a tracked input changed or its
 * slot is still empty. The branch then calls one screen composable with those callbacks.
 */
package app.flow3

import androidx.compose.runtime.Composer
import androidx.fragment.app.G0_2
import androidx.lifecycle.A0_2
import ru.evtatia.sdk.auth.AccountActivity
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.router.AuthRoute.PassportProfile
import ru.evtatia.sdk.yooprofiler.YooProfiler

// Composable content shared by several screens; variant selects the block picker step (0),
// the passport profile destination (1) or the two-factor entry point destination (2).
class ScreenContent : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Fixed at construction to 0, 1 or 2 depending on the constructor; invoke treats any value
     * other than 0 and 1 like 2.
     */
    private val variant: Int
    private val config: Any?
    private val remoteConfig: Any?
    private val onClose: Any?
    private val dialogFactory: Any?
    private val onBack: Any?
    private val viewModelHolder: Any?
    private val resultData: Any?

    constructor(
        dialogFactory: Function1<*, *>,
        remoteConfig: Function2<Any?, Any?, Any?>,
        config: V9.z_2,
        viewModelHolder: androidx.compose.runtime.MutableState<Any?>,
        resultData: androidx.compose.runtime.MutableState<Any?>,
        onClose: () -> Unit,
        onBack: () -> Unit,
    ) {
        // Block-picker variant: invoke reads viewModelHolder as a state holding the block list and
        // resultData as a state passed into the select, dismiss and open callbacks.
        variant = 0
        this.config = config
        this.remoteConfig = remoteConfig
        this.onClose = onClose
        this.dialogFactory = dialogFactory
        this.onBack = onBack
        this.viewModelHolder = viewModelHolder
        this.resultData = resultData
    }

    constructor(
        config: ru.evtatia.sdk.two_fa.Config,
        remoteConfig: ru.evtatia.sdk.two_fa.entryPoint.impl.h_2,
        dialogFactory: X3.a_2,
        viewModelHolder: List<*>,
        resultData: p2.y_2,
        onClose: () -> Unit,
        onBack: () -> Unit,
    ) {
        // Two-factor variant: the else branch of invoke reads viewModelHolder as a route list and
        // resultData as the navigation object.
        variant = 2
        this.config = config
        this.remoteConfig = remoteConfig
        this.dialogFactory = dialogFactory
        this.viewModelHolder = viewModelHolder
        this.resultData = resultData
        this.onClose = onClose
        this.onBack = onBack
    }

    constructor(
        config: Config,
        remoteConfig: RemoteConfig,
        onClose: ResultData,
        onBack: ru.evtatia.sdk.auth.utils.i,
        dialogFactory: ru.evtatia.sdk.auth.router.account.b_2,
        viewModelHolder: p2.y_2,
        resultData: C9.j_2,
    ) {
        // Passport variant: resultData is the component whose fields supply the interactor's
        // dependencies, and viewModelHolder is the navigation object.
        variant = 1
        this.config = config
        this.remoteConfig = remoteConfig
        this.onClose = onClose
        this.onBack = onBack
        this.dialogFactory = dialogFactory
        this.viewModelHolder = viewModelHolder
        this.resultData = resultData
    }

    /**
     * contentAlign is never read; capturedStep is the current step in variant 0 and the back-stack
     * entry in variant 1, and is unused otherwise; changedArg is read only in variant 0.
     */
    override fun invoke(contentAlign: Any?, capturedStep: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val step = capturedStep as BlockPickerStep
                val composer = composerArg as Composer
                val _composeVecInvokeIdx = (changedArg as Number).toInt()
                // Equality with the BlockListStep object picks the list branch; other steps are
                // told apart by type, with the nested picker checked before details.
                val isListStep = step == BlockListStep
                val empty = Composer.Empty
                val resultData = this.resultData as androidx.compose.runtime.MutableState<Any?>
                val config = this.config as V9.z_2
                val remoteConfig = this.remoteConfig as Function2<Any?, Any?, Any?>
                if (isListStep) {
                    composer.startReplaceGroup(239712955)
                    val blocks = (viewModelHolder as androidx.compose.runtime.MutableState<Any?>).getValue() as List<*>
                    composer.startReplaceGroup(-962094180)
                    // The non-short-circuit or runs both change checks every time; the select
                    // callback is rebuilt from config, remoteConfig and resultData when either
                    // input changed or on first composition.
                    val inv = composer.changedInstance(config) or composer.changed(remoteConfig)
                    var onSelect = composer.rememberedValue()
                    if (inv || onSelect === empty) {
                        onSelect = A3.d_2(config, remoteConfig, resultData, 2)
                        composer.updateRememberedValue(onSelect)
                    }
                    composer.endReplaceGroup()
                    a.a_2.j(blocks, onSelect as Function1<*, *>, composer, 0)
                    composer.endReplaceGroup()
                } else if (step is NestedPickerStep) {
                    composer.startReplaceGroup(240202724)
                    composer.startReplaceGroup(-962072721)
                    // Bits 0x70 describe the step argument. With flags 0 the xor gives 48, which
                    // is above 32, so changedInstance(step) decides. With 0x20 the xor gives 16,
                    // but flags and 0x30 equals 32, so the step counts as changed. With 0x10
                    // neither test holds and the step counts as unchanged.
                    val inv = composer.changed(remoteConfig) or
                        (((_composeVecInvokeIdx and 0x70 xor 0x30) > 32 && composer.changedInstance(step)) ||
                            (_composeVecInvokeIdx and 0x30) == 32)
                    var onSelect = composer.rememberedValue()
                    if (inv || onSelect === empty) {
                        onSelect = Ff.i(8, remoteConfig, step)
                        composer.updateRememberedValue(onSelect)
                    }
                    // The returned value is handled like a remembered slot with no inputs: the
                    // dismiss callback over resultData is created only when this comes back as
                    // Composer.Empty, and is kept after that.
                    var dismiss: Any? = T0.t_2.h(-962069422, composer as Z.o, false)
                    if (dismiss === empty) {
                        dismiss = Cd.o(resultData, 5)
                        composer.updateRememberedValue(dismiss)
                    }
                    composer.endReplaceGroup()
                    step.picker.Content(null, onSelect as Function1<*, *>, dismiss as () -> Unit, composer, 390)
                    composer.endReplaceGroup()
                } else {
                    // Any step that is not a list, nested picker or details step ends composition
                    // by throwing the value built by G0_2.d.
                    if (step !is BlockDetailsStep) {
                        throw G0_2.d(-962099484, composer as Z.o, false)
                    }
                    composer.startReplaceGroup(240780006)
                    composer.startReplaceGroup(-962059750)
                    // Rebuilds the open callback when config, the step (by the same flag test as
                    // the nested branch) or remoteConfig changed.
                    val inv = composer.changedInstance(config) or
                        (((_composeVecInvokeIdx and 0x70 xor 0x30) > 32 && composer.changedInstance(step)) ||
                            (_composeVecInvokeIdx and 0x30) == 32) or
                        composer.changed(remoteConfig)
                    var onOpen = composer.rememberedValue()
                    if (inv || onOpen === empty) {
                        onOpen = Jd.p_2(config, step, remoteConfig, resultData, 1)
                        composer.updateRememberedValue(onOpen)
                    }
                    composer.endReplaceGroup()
                    // The details screen gets the step's block plus four callbacks; three of them
                    // come straight from the fields without caching.
                    a.a_2.a(
                        step.block,
                        onOpen as () -> Unit,
                        onClose as () -> Unit,
                        dialogFactory as Function1<*, *>,
                        onBack as () -> Unit,
                        composer,
                        0
                    )
                    composer.endReplaceGroup()
                }
                return Unit
            }
            1 -> {
                // capturedStep is the back-stack entry here; changedArg is not consulted, so this
                // branch relies only on its remembered slots.
                val backStackEntry = capturedStep as p2.i
                val composer = composerArg as Composer
                composer.startReplaceGroup(2014993936)
                var rememberedProfile = composer.rememberedValue()
                val empty = Composer.Empty
                // The profile is derived from the entry only while the slot is empty, so later
                // passes reuse the first profile even if a different entry arrives.
                if (rememberedProfile === empty) {
                    rememberedProfile = ru.evtatia.sdk.kassa.payments.api.a_2.Q(
                        backStackEntry,
                        PassportProfile::class
                    ) as PassportProfile
                    composer.updateRememberedValue(rememberedProfile)
                }
                val profile = rememberedProfile as PassportProfile
                // Composition fails with IllegalStateException when no view-model store owner is
                // available.
                val viewModelStoreOwner = n0.a_2.g(composer as Z.o, false, 1313786874, composer)
                    ?: throw IllegalStateException("CompositionLocal LocalViewModelStoreOwner not present")
                val viewModelStore = viewModelStoreOwner.viewModelStore
                // In this variant resultData holds the component; each dependency below is read
                // from one of its fields and cast, so a field of another type throws
                // ClassCastException.
                val component = resultData as C9.j_2
                val accountRepository = component.p as ru.evtatia.sdk.auth.api.account.a_2
                val profiler = component.k as YooProfiler
                val accountInteractor = ru.evtatia.sdk.auth.api.account.i(accountRepository, profiler)
                val repository = component.a()
                val coreProvider = component.e()
                val coreStorage = component.b()
                val socialAccountRepository =
                    component.q as ru.evtatia.sdk.auth.api.account.socialAccount.a_2
                // The client id from field b feeds only the social account interactor.
                val clientId = component.b as String
                val socialAccountInteractor = f3.s_2(socialAccountRepository, clientId)
                val serverTimeRepository = component.f as A2.j_2
                // Reading value initializes the lazy config if that has not happened yet, and the
                // result must be a Config.
                val lazyConfig = component.l as Lazy<*>
                val apiHandler = component.e as ru.evtatia.sdk.auth.api.d_2
                val accountActivity = component.r as AccountActivity
                val componentResultData = component.s as ResultData
                val passportInteractor = ru.evtatia.sdk.auth.passport.impl.s_2(
                    accountInteractor,
                    repository,
                    coreProvider,
                    coreStorage,
                    socialAccountInteractor,
                    serverTimeRepository,
                    lazyConfig.value as Config,
                    profiler,
                    apiHandler,
                    ru.evtatia.sdk.auth.qrAuth.navigation.f_2.b(accountActivity),
                    componentResultData
                )
                val analyticsLogger = component.h as AnalyticsLogger?
                val analytics = if (analyticsLogger != null) f3.c_2(analyticsLogger, componentResultData) else null
                val account: UserAccount = profile.account
                val successMessage = profile.successMessage
                val processTypeCode = profile.processTypeCode
                // Negative codes mean no process type was passed
                val type: ProcessType? = if (processTypeCode >= 0) ProcessType.entries[processTypeCode] else null
                val factory = ru.evtatia.sdk.auth.passport.impl.u_2(
                    onClose as ResultData,
                    passportInteractor,
                    analytics,
                    account,
                    successMessage,
                    type
                )
                // The view model is requested from the owner's store under the fixed key
                // PassportProfile with the factory built above; none of the objects above is
                // remembered, so all are constructed anew on each pass of this group.
                val viewModel = A0_2(viewModelStore, factory, 0).get("PassportProfile", Vf.t_2::class.java)
                composer.endReplaceGroup()
                val passportViewModel = viewModel as Vf.t_2
                composer.startReplaceGroup(2015031237)
                val navController = viewModelHolder as p2.y_2
                // The navigate callback closes over the navigation object and the profile, so it
                // is rebuilt when either instance changes.
                val inv = composer.changedInstance(navController) or composer.changedInstance(profile)
                var onNavigate = composer.rememberedValue()
                if (inv || onNavigate === empty) {
                    onNavigate = ru.evtatia.sdk.auth.password.enter.presentation.b_2(5, navController, profile)
                    composer.updateRememberedValue(onNavigate)
                }
                composer.endReplaceGroup()
                // onClose, onBack and dialogFactory are cast to the passport types here, so this
                // screen receives the third constructor's arguments unchanged.
                ru.evtatia.sdk.auth.passport.presentation.h_2.a(
                    passportViewModel,
                    profile,
                    config as Config,
                    remoteConfig as RemoteConfig,
                    onClose as ResultData,
                    onBack as ru.evtatia.sdk.auth.utils.i,
                    dialogFactory as ru.evtatia.sdk.auth.router.account.b_2,
                    onNavigate as Function1<*, *>,
                    composer,
                    0
                )
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                composer.startReplaceGroup(1312589251)
                // In this variant viewModelHolder holds the route list and resultData the
                // navigation object.
                val routes = viewModelHolder as List<*>
                val routesChanged = composer.changedInstance(routes)
                val navController = resultData as p2.y_2
                val inv = routesChanged or composer.changedInstance(navController)
                val onFinish = onClose as () -> Unit
                // The navigate callback is rebuilt if the routes, the navigation object or the
                // finish callback changed; all three checks run because or does not short-circuit.
                val invalid = inv or composer.changed(onFinish)
                var onNavigate = composer.rememberedValue()
                val empty = Composer.Empty
                if (invalid || onNavigate === empty) {
                    onNavigate = A3.d_2(routes, navController, onFinish, 17)
                    composer.updateRememberedValue(onNavigate)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1312586790)
                val back = onBack as () -> Unit
                val backChanged = composer.changed(back)
                var onBackPressed = composer.rememberedValue()
                // The back handler is wrapped once and rebuilt only when the back callback
                // changes.
                if (backChanged || onBackPressed === empty) {
                    onBackPressed = Cf.f_2(15, back)
                    composer.updateRememberedValue(onBackPressed)
                }
                composer.endReplaceGroup()
                val entryPointHandler = remoteConfig as ru.evtatia.sdk.two_fa.entryPoint.impl.h_2
                // config, remoteConfig and dialogFactory are passed straight from the fields
                // without caching.
                ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.b_2.a(
                    config as ru.evtatia.sdk.two_fa.Config,
                    entryPointHandler,
                    dialogFactory as X3.a_2,
                    onNavigate as Function1<*, *>,
                    onBackPressed as () -> Unit,
                    composer,
                    8
                )
                return Unit
            }
        }
    }
}
