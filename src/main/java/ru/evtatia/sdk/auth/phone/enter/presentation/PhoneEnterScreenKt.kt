/*
 * Composes the phone-entry screen around sink: sink.b becomes the UI state for PhoneEnterScaffold,
 * and sink.c and sink.d go to D8.a_2.G with the effect handler from a_2 and the exception handler
 * from c_2. Overlays follow local MutableStates: ProcessInfoDialog while showInfo is true,
 * CountriesBottomSheet while showCountries is true, and PassportBottomSheet or SuccessBottomSheet
 * while bottomSheetContent or waitConfirmData is non-null. The a_2 handler gets showCountries,
 * selectedCountryCode, showInfo and waitConfirmData plus router, launcher, context and config,
 * while bottomSheetContent reaches only the passport callbacks. Most cached values are rebuilt
 * only when H() returns the empty Z.k_2.a or a key check is true.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import S6.u0_2
import U.u2_2
import V4.V_2
import V9.z_2
import Vf.t_2
import Z.S
import androidx.compose.runtime.MutableState
import Z.n0_2
import Z.x_2
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.fragment.app.d0_2
import n8.D_2
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.OauthResult
import ru.evtatia.sdk.auth.PhoneIdentifier
import ru.evtatia.sdk.auth.PrefilledData
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.BottomSheetContent
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.PassportBottomSheet
import ru.evtatia.sdk.auth.phone.countries.presentation.CountriesBottomSheet
import ru.evtatia.sdk.auth.qrAuth.success.presentation.SuccessBottomSheet
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.ui.compose.ProcessInfoDialog
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmData

/**
 * changed gives each parameter a three-bit slot in declaration order, starting at bit 1 for sink.
 * The checks below read the lower two bits of each slot, such as 0x30 for route and 0xc00 for
 * status, and router also reads its third bit 0x200000.
 */
fun PhoneEnterScreen(
    sink: t_2,
    route: AuthRoute.PhoneEnter,
    config: Config,
    status: OauthResult.OauthLinkStatus?,
    errorMessageResolver: ErrorMessageResolver,
    resultData: ResultData,
    router: AuthRouter,
    showIdentificationInfo: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as Z.o
    composerImpl.V(-1663913755)
    // Bit flags telling which parameters changed since the previous composition
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.i(sink)) 4 else 2) or changed
    } else {
        changed
    }
    // A slot the caller left at 0 gets its upper bit when the check returns true and its lower bit
    // otherwise. For example, changed 0 with i(route) true adds 32, and with i(route) false adds
    // 16.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(route)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(config)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.g(status)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.i(errorMessageResolver)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(resultData)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        // Router alone picks its check by bit 21: g(router) while 0x200000 is clear in changed,
        // i(router) when it is set. The result is stored as 1048576 or 524288.
        val routerChangedFlag = if ((changed and 0x200000) == 0) composerImpl.g(router) else composerImpl.i(router)
        dirty = dirty or (if (routerChangedFlag) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(showIdentificationInfo)) 8388608 else 4194304)
    }
    // 0x492493 is bit 0 plus the lower bit of every slot, and 0x492492 equals 4793490. The body is
    // therefore skipped only when all eight lower bits are set, as each false check leaves them
    // (2, 16, 128 and so on), bit 0 is clear and x() returns true.
    if ((0x492493 and dirty) == 4793490 && composerImpl.x()) {
        composerImpl.N()
    } else {
        // context is a key of the effect handler, the exception handler and the passport-sheet
        // callback, so a true i(context) rebuilds all three.
        val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
        composerImpl.T(855508492)
        // There is no key check, so effects from V_2.u(0, 7, null) is built only when H() returns
        // the empty value. That same object then goes to the scaffold, both handlers and
        // PassportBottomSheet.
        var effectsValue = composerImpl.H()
        val empty: S = Z.k_2.a
        if (effectsValue === empty) {
            effectsValue = V_2.u(0, 7, null)
            composerImpl.e0(effectsValue)
        }
        val effects = effectsValue as X9.n_2
        composerImpl.p(false)
        // The stored value is the x_2 wrapper around Z.b_2.m's result. Its a serves as
        // coroutineScope for the country-select callback and for all three sheet-dismiss
        // callbacks.
        var scopeValue = composerImpl.H()
        if (scopeValue === empty) {
            val createdScope = Z.b_2.m(composerImpl)
            val canceller = x_2(createdScope)
            composerImpl.e0(canceller)
            scopeValue = canceller
        }
        val coroutineScope: z_2 = (scopeValue as x_2).a
        val prefilledData: PrefilledData? = config.prefilledData
        val phone: PhoneIdentifier?
        if (prefilledData != null) {
            phone = prefilledData.phone
        } else {
            phone = null
        }
        // This is null when config.prefilledData or its phone is null. It is used only as a key
        // and argument of the start effect b_2.
        val prefilledCountryCode: String? = if (phone != null) phone.countryCode else null
        composerImpl.T(855515990)
        // The initializer from Cd.p_2(23, route, phone) is replaced when i(route) or g(phone) is
        // true. lazyValue, made from it, is used only by the start effect.
        val phoneKeysChanged = composerImpl.i(route) or composerImpl.g(phone)
        var lazyInitializerValue = composerImpl.H()
        if (phoneKeysChanged || lazyInitializerValue === empty) {
            lazyInitializerValue = Cd.p_2(23, route, phone)
            composerImpl.e0(lazyInitializerValue)
        }
        val lazyInitializer = lazyInitializerValue as Function0<*>
        composerImpl.p(false)
        val lazyValue = ru.evtatia.sdk.kassa.payments.api.a_2.I(lazyInitializer)
        // The input array passed to f5.n_2.G is empty, so nothing from this function goes in as a
        // key beside the showInfo factory built once from a_2(23).
        val saveableInputs = arrayOf<Any>()
        composerImpl.T(855519751)
        var showInfoFactoryValue = composerImpl.H()
        if (showInfoFactoryValue === empty) {
            showInfoFactoryValue = ru.evtatia.sdk.auth.api.model.a_2(23)
            composerImpl.e0(showInfoFactoryValue)
        }
        val showInfoFactory = showInfoFactoryValue as Function0<*>
        composerImpl.p(false)
        val showInfo = f5.n_2.G(saveableInputs, null, showInfoFactory, composerImpl, 3072, 6) as MutableState<Any?>
        composerImpl.T(855521904)
        var showCountriesValue = composerImpl.H()
        // showCountries starts false and has no key check, like bottomSheetContent,
        // waitConfirmData and selectedCountryCode below, so only the empty value creates it.
        if (showCountriesValue === empty) {
            showCountriesValue = Z.b_2.s(false)
            composerImpl.e0(showCountriesValue)
        }
        val showCountries = showCountriesValue as MutableState<Any?>
        var bottomSheetValue = T0.t_2.h(855525819, composerImpl, false)
        if (bottomSheetValue === empty) {
            bottomSheetValue = Z.b_2.s(null)
            composerImpl.e0(bottomSheetValue)
        }
        val bottomSheetContent = bottomSheetValue as MutableState<Any?>
        var waitConfirmValue = T0.t_2.h(855529755, composerImpl, false)
        if (waitConfirmValue === empty) {
            waitConfirmValue = Z.b_2.s(null)
            composerImpl.e0(waitConfirmValue)
        }
        val waitConfirmData = waitConfirmValue as MutableState<Any?>
        // The first selection is o8.o.i1 of route.countryCallingCodes. route is not checked here,
        // so a later route does not replace the stored selection.
        var selectedCodeValue = T0.t_2.h(855532818, composerImpl, false)
        if (selectedCodeValue === empty) {
            selectedCodeValue = Z.b_2.s(o8.o.i1(route.countryCallingCodes))
            composerImpl.e0(selectedCodeValue)
        }
        val selectedCountryCode = selectedCodeValue as MutableState<Any?>
        composerImpl.p(false)
        val countriesSheetState = u2_2.g(0, composerImpl, 3)
        val passportSheetState = u2_2.g(0, composerImpl, 3)
        val waitConfirmSheetState = u2_2.g(0, composerImpl, 3)
        val contract = d0_2(2)
        composerImpl.T(855545883)
        // launcherChanged is true for a true i(sink) or i(route), for router dirty bits of exactly
        // 1048576, or for bit 21 set with a true i(router). For example, router bits 524288 with
        // bit 21 clear leave router out.
        val launcherKeysChanged = composerImpl.i(sink) or composerImpl.i(route)
        val routerDirty = dirty and 0x380000
        val launcherChanged = launcherKeysChanged or
            (routerDirty == 1048576 || (dirty and 0x200000) != 0 && composerImpl.i(router))
        var resultCallbackValue = composerImpl.H()
        if (launcherChanged || resultCallbackValue === empty) {
            resultCallbackValue = A3.d_2(sink, route, router, 12)
            composerImpl.e0(resultCallbackValue)
        }
        val onActivityResult = resultCallbackValue as Function1<Any?, Any?>
        composerImpl.p(false)
        val launcher = f3.f_2.K(contract, onActivityResult, composerImpl)
        // navigation is built anew on each pass through the body without caching, and
        // g(navigation) is one of the effect-handler keys.
        val navigation = e_2(sink, route)
        val effectsFlow = sink.c
        composerImpl.T(855623787)
        // The last term reads showIdentificationInfo's slot from dirty: bits 22 to 24 equal to
        // 8388608 means only the upper bit is set, as a true i(showIdentificationInfo) produced
        // above.
        val effectHandlerChanged = composerImpl.g(showInfo) or composerImpl.i(effects) or
            composerImpl.i(errorMessageResolver) or composerImpl.i(resultData) or
            (routerDirty == 1048576 || (dirty and 0x200000) != 0 && composerImpl.i(router)) or
            composerImpl.i(route) or composerImpl.g(navigation) or composerImpl.i(launcher) or
            composerImpl.i(context) or composerImpl.i(config) or ((dirty and 0x1c00000) == 8388608)
        var effectHandlerValue = composerImpl.H()
        if (effectHandlerChanged || effectHandlerValue === empty) {
            // showCountries, selectedCountryCode and waitConfirmData are passed in but are not
            // keys, because their objects come only from the empty-value branches above.
            effectHandlerValue = a_2(
                effects, errorMessageResolver, router, showIdentificationInfo, showCountries,
                selectedCountryCode, showInfo, waitConfirmData, resultData, route, navigation, launcher,
                context, config, null
            )
            composerImpl.e0(effectHandlerValue)
        }
        val effectHandler = effectHandlerValue as Function2<Any?, Any?, Any?>
        composerImpl.p(false)
        D8.a_2.G(effectsFlow, effectHandler, composerImpl, 0)
        val exceptionsFlow = sink.d
        composerImpl.T(855671528)
        // c_2 gets only effects and context, so only a true i(effects) or i(context) rebuilds the
        // exception handler that sink.d is paired with.
        val exceptionHandlerChanged = composerImpl.i(effects) or composerImpl.i(context)
        var exceptionHandlerValue = composerImpl.H()
        if (exceptionHandlerChanged || exceptionHandlerValue === empty) {
            exceptionHandlerValue = c_2(effects, context, null)
            composerImpl.e0(exceptionHandlerValue)
        }
        val exceptionHandler = exceptionHandlerValue as Function2<Any?, Any?, Any?>
        composerImpl.p(false)
        D8.a_2.G(exceptionsFlow, exceptionHandler, composerImpl, 0)
        val statesFlow = sink.b
        val initialState = PhoneEnterLoading
        composerImpl.T(855677719)
        var stateMapperValue = composerImpl.H()
        if (stateMapperValue === empty) {
            stateMapperValue = ru.evtatia.sdk.auth.password.create.presentation.e_2(8)
            composerImpl.e0(stateMapperValue)
        }
        val stateMapper = stateMapperValue as Function1<Any?, Any?>
        composerImpl.p(false)
        // PhoneEnterLoading is the initial value, and the result's value is cast to
        // PhoneEnterUiState, so any other type throws ClassCastException. The mapper from e_2(8)
        // is built only for the empty value.
        val state = D8.a_2.H(statesFlow, initialState, stateMapper, composerImpl, 432).value as PhoneEnterUiState
        val hasCountryCallingCodes = !route.countryCallingCodes.isEmpty()
        val processType: ProcessType = route.processType
        composerImpl.T(855686501)
        // This is the same router test as in launcherChanged, written negated: true when
        // routerDirty is 1048576, or when bit 21 is set and i(router) is true.
        val routerChanged = !(routerDirty != 1048576 && ((dirty and 0x200000) == 0 || !composerImpl.i(router)))
        var backValue = composerImpl.H()
        if (routerChanged || backValue === empty) {
            // The object built from router, AuthRouter and the name "back" is cast to I8.g_2 and
            // then to Function0, and reaches the scaffold as onBack.
            backValue = d_2(0, 0, AuthRouter::class.java, router, "back", "back()V")
            composerImpl.e0(backValue)
        }
        val backReference = backValue as I8.g_2
        composerImpl.p(false)
        val onBack = backReference as Function0<*>
        composerImpl.T(855688157)
        val sinkChanged = composerImpl.i(sink)
        var topBarActionValue = composerImpl.H()
        if (sinkChanged || topBarActionValue === empty) {
            topBarActionValue = ru.evtatia.sdk.auth.email.confirm.presentation.e_2(sink, 26)
            composerImpl.e0(topBarActionValue)
        }
        val onTopBarAction = topBarActionValue as Function0<*>
        val submitChanged = u0_2.N(composerImpl, 855691755, sink) or composerImpl.i(route)
        var submitValue = composerImpl.H()
        if (submitChanged || submitValue === empty) {
            submitValue = ru.evtatia.sdk.auth.password.enter.presentation.b_2(4, sink, route)
            composerImpl.e0(submitValue)
        }
        val onPhoneSubmit = submitValue as Function1<Any?, Any?>
        composerImpl.p(false)
        composerImpl.T(855702850)
        val contextChanged = composerImpl.i(context)
        var passportSheetValue = composerImpl.H()
        if (contextChanged || passportSheetValue === empty) {
            // The passport-sheet opener gets both context and bottomSheetContent, but only context
            // is a key, since bottomSheetContent is created once above.
            passportSheetValue = Cd.p_2(24, context, bottomSheetContent)
            composerImpl.e0(passportSheetValue)
        }
        val onShowPassportSheet = passportSheetValue as Function0<*>
        val sinkActionChanged = u0_2.N(composerImpl, 855710246, sink)
        var sinkActionValue = composerImpl.H()
        if (sinkActionChanged || sinkActionValue === empty) {
            sinkActionValue = ru.evtatia.sdk.auth.email.confirm.presentation.h_2(sink, 12)
            composerImpl.e0(sinkActionValue)
        }
        val onSinkAction = sinkActionValue as Function1<Any?, Any?>
        composerImpl.p(false)
        // Only two slots are forwarded. config's bits 7 to 9 stay in place for its third position,
        // and status's bits 10 to 12 shift left by 3 into bits 13 to 15 for its fifth; for
        // example, status flag 2048 becomes 16384.
        PhoneEnterScaffold(
            state, effects, config, processType, status, hasCountryCallingCodes, onBack, onTopBarAction,
            onPhoneSubmit, onShowPassportSheet, onSinkAction, composerImpl,
            (dirty and 0x380) or ((dirty shl 3) and 0xe000), 0
        )
        composerImpl.T(855714237)
        // The countries sheet is composed only while showCountries holds true. Its select and
        // dismiss callbacks both receive showCountries and share the keys countriesSheetState,
        // coroutineScope and sink.
        if (showCountries.value as Boolean) {
            val countriesSearch = gd.e_2(route.countryCallingCodes)
            val countryCallingCodes: List<CountryCallingCode> = route.countryCallingCodes
            // requireNotNull throws IllegalArgumentException if selectedCountryCode holds null
            // while this sheet is composed.
            val selectedCode = requireNotNull(selectedCountryCode.value as CountryCallingCode?)
            composerImpl.T(855723593)
            val selectChanged = composerImpl.g(countriesSheetState) or composerImpl.i(coroutineScope) or
                composerImpl.i(sink)
            var selectValue = composerImpl.H()
            if (selectChanged || selectValue === empty) {
                selectValue = Ke.a_2(countriesSheetState, coroutineScope, sink, showCountries, 5)
                composerImpl.e0(selectValue)
            }
            val onCountrySelected = selectValue as Function1<Any?, Any?>
            composerImpl.p(false)
            composerImpl.T(855734061)
            val countriesDismissChanged = composerImpl.g(countriesSheetState) or composerImpl.i(coroutineScope) or
                composerImpl.i(sink)
            var countriesDismissValue = composerImpl.H()
            if (countriesDismissChanged || countriesDismissValue === empty) {
                val dismiss = Jd.p_2(countriesSheetState, coroutineScope, sink, showCountries, 4)
                composerImpl.e0(dismiss)
                countriesDismissValue = dismiss
            }
            val onCountriesDismiss = countriesDismissValue as Function0<*>
            composerImpl.p(false)
            CountriesBottomSheet(
                countriesSearch, countryCallingCodes, selectedCode, onCountrySelected, countriesSheetState,
                onCountriesDismiss, composerImpl, 0
            )
        }
        composerImpl.p(false)
        val passportSheet = bottomSheetContent.value as BottomSheetContent?
        composerImpl.T(855743279)
        // The inner T(-228736939) group is opened only in this branch and closed inside it. The
        // outer group from T(855743279) is closed after the branch either way.
        if (passportSheet != null) {
            composerImpl.T(-228736939)
            val passportDismissChanged = composerImpl.g(passportSheetState) or composerImpl.i(coroutineScope)
            var passportDismissValue = composerImpl.H()
            if (passportDismissChanged || passportDismissValue === empty) {
                passportDismissValue = ru.evtatia.sdk.auth.email.confirm.presentation.g_2(
                    passportSheetState, coroutineScope, bottomSheetContent, 9
                )
                composerImpl.e0(passportDismissValue)
            }
            val onPassportDismiss = passportDismissValue as Function0<*>
            composerImpl.p(false)
            PassportBottomSheet(passportSheet, passportSheetState, effects, onPassportDismiss, composerImpl, 0)
        }
        composerImpl.p(false)
        composerImpl.T(855755765)
        // The dialog is composed only while showInfo holds true. Its dismiss callback from g_2
        // receives showInfo and is keyed on g(showInfo).
        if (showInfo.value as Boolean) {
            val infoProcessType = route.processType
            composerImpl.T(855760806)
            val infoSinkChanged = composerImpl.i(sink)
            var infoActionValue = composerImpl.H()
            if (infoSinkChanged || infoActionValue === empty) {
                infoActionValue = ru.evtatia.sdk.auth.email.confirm.presentation.e_2(sink, 25)
                composerImpl.e0(infoActionValue)
            }
            val onInfoAction = infoActionValue as Function0<*>
            composerImpl.p(false)
            composerImpl.T(855764646)
            val showInfoChanged = composerImpl.g(showInfo)
            var infoDismissValue = composerImpl.H()
            if (showInfoChanged || infoDismissValue === empty) {
                infoDismissValue = ru.evtatia.sdk.auth.passport.presentation.g_2(showInfo, 12)
                composerImpl.e0(infoDismissValue)
            }
            val onInfoDismiss = infoDismissValue as Function0<*>
            composerImpl.p(false)
            // (dirty shr 12) and 0xe moves errorMessageResolver's bits 13 to 15 down to bits 1 to
            // 3, its first position here; for example, 16384 becomes 4.
            ProcessInfoDialog(
                errorMessageResolver, infoProcessType, onInfoAction, onInfoDismiss, composerImpl,
                (dirty shr 12) and 0xe
            )
        }
        composerImpl.p(false)
        val waitConfirm = waitConfirmData.value as WaitConfirmData?
        composerImpl.T(855768475)
        // SuccessBottomSheet is composed only while waitConfirmData holds a WaitConfirmData. Its
        // dismiss callback gets waitConfirmSheetState, coroutineScope and waitConfirmData, the
        // same shape as the passport dismiss but with selector 10 instead of 9.
        if (waitConfirm != null) {
            composerImpl.T(-228713013)
            val waitConfirmDismissChanged = composerImpl.g(waitConfirmSheetState) or composerImpl.i(coroutineScope)
            var waitConfirmDismissValue = composerImpl.H()
            if (waitConfirmDismissChanged || waitConfirmDismissValue === empty) {
                waitConfirmDismissValue = ru.evtatia.sdk.auth.email.confirm.presentation.g_2(
                    waitConfirmSheetState, coroutineScope, waitConfirmData, 10
                )
                composerImpl.e0(waitConfirmDismissValue)
            }
            val onWaitConfirmDismiss = waitConfirmDismissValue as Function0<*>
            composerImpl.p(false)
            SuccessBottomSheet(waitConfirm, waitConfirmSheetState, onWaitConfirmDismiss, composerImpl, 0)
        }
        composerImpl.p(false)
        // The key is the fixed object D_2.a that the lambdas here return. The b_2 lambda itself is
        // rebuilt on a true check for route, prefilledCountryCode, sink, lazyValue or resultData.
        val effectKey = D_2.a
        composerImpl.T(855780237)
        val initEffectChanged = composerImpl.i(route) or composerImpl.g(prefilledCountryCode) or
            composerImpl.i(sink) or composerImpl.i(lazyValue) or composerImpl.i(resultData)
        var initEffectValue = composerImpl.H()
        if (initEffectChanged || initEffectValue === empty) {
            val initEffect = b_2(route, sink, resultData, prefilledCountryCode, lazyValue, null)
            composerImpl.e0(initEffect)
            initEffectValue = initEffect
        }
        val onStart = initEffectValue as Function2<Any?, Any?, Any?>
        composerImpl.p(false)
        Z.b_2.f(onStart, composerImpl, effectKey)
    }
    // This runs whether or not the body was skipped. A non-null scope from r() gets in d a Vd.j_2
    // holding all eight arguments and the original changed, not dirty.
    val restartScope: n0_2? = composerImpl.r()
    if (restartScope != null) {
        restartScope.d = Vd.j_2(
            sink, route, config, status, errorMessageResolver, resultData, router, showIdentificationInfo,
            changed, 4
        )
    }
}
