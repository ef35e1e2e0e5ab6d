/*
 * Implements many small, unrelated callbacks as one function class: invoke branches on the integer
 * kind, and each branch casts the single parameter and the three captured arguments to the types
 * it needs. Some branches bind RecyclerView adapter-delegate rows, some fill lazy lists, some map
 * a state or result to a new value, and some react to activity results or auth and payment flows.
 * A caller must pair each kind with arguments of the matching types, or the casts throw
 * ClassCastException. The class holds no mutable state of its own. Every change goes through
 * captured objects such as MutableState, lists, action sinks or view holders.
 */
package app.key

import actions.ActionHandlerHolder
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.painter.Painter
import androidx.core.content.ContextCompat
import carimage.CarImageCallback
import app.ui.actions.ClickListener
import app.ui.actions.ScreenActionHandler
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import comparators.Comparator2
import composables.ComposableItemLambda
import app.ui.bindings.DelegateLambda
import app.ui.bindings.SettingsViewDispatcher
import app.cleanup.DialogNavigator
import disposables.DialogNavigatorHolder
import product.ProductUiItem
import donations.DonationsListScreenState
import donations.DonationsListViewModel
import donationsbinding.ProductItemBinding
import effectholders.EffectHolder
import scope.ImageLoader
import app.launcher.ImageLoaderImpl
import imagerequest.FallbackError
import imagerequest.LoaderParams
import itemlisteners.ItemClickListener
import itemlisteners.ItemKeyLambda
import itemlisteners.ItemTouchListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lazykeys.IndexKeyLambda
import lazylist.LazyItemsScope
import app.profile.ListIndexLambda
import mappers.ResourceMapper
import mvi.ActionSink
import mvi.RuntimeViewModelScope
import mvi.StateBox
import mvieffects.Effects
import ru.evtatia.sdk.auth.qrAuth.navigation.NavigationActionHandler
import navigation.NavigationEntry
import image.painter.PainterProvider
import painter.PainterProviderLoaded
import painter.PainterProviderLoading
import payments.PaymentFailure
import app.refuel.list.ListItemContent
import app.refuel.list.RefuelListState
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.EvtaTiaAuth
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.model.LinkedCard
import ru.evtatia.sdk.two_fa.Route
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint
import app.flow3.DependencyHolder
import screenlambdas.FetchLambda
import app.descriptors.ScreenContract
import app.custompage2.SettingsActionHandler
import settingsbinding.CheckableListItemBinding
import settingsbinding.StyleItemBinding
import app.carselection.SettingsItemHandler
import snapshots.EntryList
import app.compose.support.AppComposeUtils
import settings.items.CheckableUiItem
import uimodels.ListItem
import app.ui.util.ComposeHelpers
import java.util.TreeSet

/**
 * Function object whose body is chosen by [kind]; every kind is a separate lambda
 * working on the captured [arg1], [arg2] and [arg3].
 */
class MultiCaseFunction(public val arg1: Any?, public val arg2: Any?, public val arg3: Any?, public val kind: Int) : (Any?) -> Any? {
    /**
     * Side-effect branches return Unit, while kinds 0, 8, 9, 14 and 16 return a computed value.
     * Any kind not listed, including negative numbers, falls into the final product-row branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            // Swaps the painter inside a painter state. Loaded states take arg1, and loading
            // states take arg2 or arg3 depending on the load cause. A null replacement keeps the
            // incoming state, and any other state subtype is returned unchanged.
            0 -> {
                var state: PainterProvider = p1 as PainterProvider
                // Example: Loaded(p) with arg1 = q gives Loaded(q). With arg1 null, the same
                // Loaded(p) instance is returned.
                if (state is PainterProviderLoaded) {
                    val placeholder: Painter? = this.arg1 as Painter?
                    if (placeholder != null) state = PainterProviderLoaded(placeholder)
                } else if (state is PainterProviderLoading) {
                    val loading: PainterProviderLoading = state
                    state = loading
                    val params: LoaderParams = loading.params
                    // The third painter is used unless the load failed with a fallback error
                    if (params.cause is FallbackError) {
                        val fallback: Painter? = this.arg2 as Painter?
                        if (fallback != null) state = PainterProviderLoading(fallback, params)
                    } else {
                        val error: Painter? = this.arg3 as Painter?
                        if (error != null) state = PainterProviderLoading(error, params)
                    }
                }
                return state
            }
            // Does not draw anything itself. It registers a bind block through holder.bind, and
            // the adapter-delegates library runs that block on every bind of the row. The block
            // gets the image loader and both car-image callbacks, with selector 0.
            1 -> {
                val holder: AdapterDelegateViewBindingViewHolder<*, *> = p1 as AdapterDelegateViewBindingViewHolder<*, *>
                val imageLoader: ImageLoader = this.arg1 as ImageLoader
                val firstCallback: CarImageCallback = this.arg2 as CarImageCallback
                val secondCallback: CarImageCallback = this.arg3 as CarImageCallback
                holder.bind(DelegateLambda(holder, imageLoader, firstCallback, secondCallback, 0))
                return Unit
            }
            // Starts the fetch in the scope held by arg1 and returns at once, without waiting for
            // the result. FetchLambda gets the descriptor, the two-argument transform and the
            // state to write into. Cancelling that scope cancels the running fetch.
            2 -> {
                val descriptor: ScreenContract = p1 as ScreenContract
                val transform = this.arg2 as (Any?, Any?) -> Any?
                val state: MutableState<*> = this.arg3 as MutableState<*>
                val fetch: FetchLambda = FetchLambda(descriptor, transform, state, null)
                (this.arg1 as CoroutineScope).launch(block = fetch)
                return Unit
            }
            // Binds a checkable settings row. The holder comes from arg1, and p1 is ignored.
            // Because view holders are recycled, each property below is set on both paths (visible
            // or gone, listener or null), so a reused view never keeps a value from the item it
            // showed before.
            3 -> {
                val holder: AdapterDelegateViewBindingViewHolder<*, *> = this.arg1 as AdapterDelegateViewBindingViewHolder<*, *>
                val binding: CheckableListItemBinding = holder.binding as CheckableListItemBinding
                // Paid items get the paid-option colour, and every other item is black. The colour
                // is resolved through the holder's context, so it follows the current theme's
                // resources.
                val colorRes: Int = if ((holder.item as CheckableUiItem).isPaid) R.color.core_ui_paid_option else R.color.black
                binding.titleText.setTextColor(ContextCompat.getColor(holder.context, colorRes))
                val title: String? = (holder.item as CheckableUiItem).title
                val titleText: TextView = binding.titleText
                titleText.setText(title)
                // All padding goes through dpToPx, so pixel values depend on screen density. With
                // a description, the title has 16dp on top and 4dp below, and the description adds
                // 16dp at the bottom, so the pair reads as one block. Without one, the title alone
                // gets 16dp above and below.
                val horizontalPadding: Int = AppComposeUtils.dpToPx(12)
                val description: String? = (holder.item as CheckableUiItem).description
                val descriptionText: TextView = binding.descriptionText
                // A blank description, such as spaces only, is treated like null: the view is
                // hidden and the title takes the taller padding.
                if (description != null && !description.isBlank()) {
                    descriptionText.setText((holder.item as CheckableUiItem).description)
                    descriptionText.setVisibility(View.VISIBLE)
                    titleText.setPadding(horizontalPadding, AppComposeUtils.dpToPx(16), horizontalPadding, AppComposeUtils.dpToPx(4))
                    descriptionText.setPadding(horizontalPadding, 0, horizontalPadding, AppComposeUtils.dpToPx(16))
                } else {
                    descriptionText.setVisibility(View.GONE)
                    titleText.setPadding(horizontalPadding, AppComposeUtils.dpToPx(16), horizontalPadding, AppComposeUtils.dpToPx(16))
                }
                val checkboxRes: Int = if ((holder.item as CheckableUiItem).isChecked) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked
                binding.checkboxImage.setImageResource(checkboxRes)
                val iconId: Int = (holder.item as CheckableUiItem).iconId
                val iconImage: ImageView = binding.iconImage
                // An icon id of 0 means no icon, since Android never assigns 0 as a resource id.
                // The drawable is also cleared, so a recycled view does not show the previous
                // row's icon.
                if (iconId == 0) {
                    iconImage.setImageDrawable(null)
                    iconImage.setVisibility(View.GONE)
                } else {
                    iconImage.setImageResource((holder.item as CheckableUiItem).iconId)
                    iconImage.setVisibility(View.VISIBLE)
                }
                val isClickable: Boolean = (holder.item as CheckableUiItem).isClickable
                val container: View = binding.container
                // A clickable row wraps the arg2 callback together with the holder. A
                // non-clickable row sets a null listener, which removes a listener left from an
                // earlier binding.
                if (isClickable) {
                    val onClick = this.arg2 as (Any?) -> Any?
                    container.setOnClickListener(ItemClickListener(1, onClick, holder))
                } else {
                    container.setOnClickListener(null)
                }
                val isDraggable: Boolean = (holder.item as CheckableUiItem).isDraggable
                val dragHandle: View = binding.dragHandle
                // A draggable row routes touches on the handle to the arg3 callback. Otherwise the
                // handle is hidden and its touch listener removed, so a recycled handle cannot
                // start a drag.
                if (isDraggable) {
                    val onDrag = this.arg3 as (Any?) -> Any?
                    dragHandle.setOnTouchListener(ItemTouchListener(0, onDrag, holder))
                    dragHandle.setVisibility(View.VISIBLE)
                } else {
                    dragHandle.setVisibility(View.GONE)
                    dragHandle.setOnTouchListener(null)
                }
                return Unit
            }
            // Same pattern as kind 1: it registers a bind block with the three settings action
            // handlers and selector 2, to run on each bind.
            4 -> {
                val holder: AdapterDelegateViewBindingViewHolder<*, *> = p1 as AdapterDelegateViewBindingViewHolder<*, *>
                val firstHandler: SettingsActionHandler = this.arg1 as SettingsActionHandler
                val secondHandler: SettingsActionHandler = this.arg2 as SettingsActionHandler
                val thirdHandler: SettingsActionHandler = this.arg3 as SettingsActionHandler
                holder.bind(DelegateLambda(holder, firstHandler, secondHandler, thirdHandler, 2))
                return Unit
            }
            // Binds a style row from the arg1 holder. The icon is loaded through arg2 and the
            // click is handled by arg3. The item's single colour tints all three colour swatches,
            // and the badge follows the item's visible flag.
            5 -> {
                val holder: AdapterDelegateViewBindingViewHolder<*, *> = this.arg1 as AdapterDelegateViewBindingViewHolder<*, *>
                val binding: StyleItemBinding = holder.binding as StyleItemBinding
                binding.titleText.setText((holder.item as ListItem).title)
                val iconImage: ImageView = binding.iconImage
                val iconId: Int = (holder.item as ListItem).iconId
                ((this.arg2 as ImageLoader) as ImageLoaderImpl).load(iconImage, null, iconId)
                // ColorStateList.valueOf gives the same colour for every view state, such as
                // pressed or disabled.
                val list: ColorStateList = ColorStateList.valueOf((holder.item as ListItem).color)
                binding.colorViewFirst.setBackgroundTintList(list)
                binding.colorViewSecond.setBackgroundTintList(list)
                binding.colorViewThird.setBackgroundTintList(list)
                ComposeHelpers.setViewVisible(binding.badge, (holder.item as ListItem).visible)
                val itemHandler: SettingsItemHandler = this.arg3 as SettingsItemHandler
                val clickListener: ClickListener = ClickListener(7, itemHandler, holder)
                binding.container.setOnClickListener(clickListener)
                return Unit
            }
            // Adds the refuel list's items to a lazy list scope. Keys come from an index-to-key
            // lambda over the items, and content types from an index lambda over the same list.
            // Each row's content gets the click and action callbacks from arg2 and arg3.
            6 -> {
                val scope: LazyItemsScope = p1 as LazyItemsScope
                val items = (this.arg1 as RefuelListState).items
                val keySelector: ItemKeyLambda = ItemKeyLambda(14)
                // The size and the list are read from arg1 once, when the scope is filled. The
                // key, content-type and content lambdas all index into that same list, so their
                // indices stay in line.
                val size: Int = items.size
                val keyLambda: IndexKeyLambda = IndexKeyLambda(8, keySelector, items)
                val contentTypeLambda: ListIndexLambda = ListIndexLambda(4, items)
                val onItemClick = this.arg2 as (Any?) -> Any?
                val onItemAction = this.arg3 as (Any?) -> Any?
                val content: ListItemContent = ListItemContent(items, onItemClick, onItemAction, 0)
                scope.items(size, keyLambda, contentTypeLambda, ComposableItemLambda(content, -632812321, true))
                return Unit
            }
            // Sorts the items before listing them. A TreeSet drops elements its comparator ranks
            // as equal. Example: [a, b, a2], where a and a2 compare equal, gives a two-row list.
            7 -> {
                val scope: LazyItemsScope = p1 as LazyItemsScope
                val comparatorSource: SettingsViewDispatcher = SettingsViewDispatcher(0.toByte(), 24)
                val comparator: Comparator2 = Comparator2(comparatorSource, 1)
                val items: List<Any?> = this.arg1 as List<Any?>
                val sortedSet: TreeSet<Any?> = TreeSet(comparator)
                items.toCollection(sortedSet)
                // The snapshot taken by toList is the one list that the key, content-type and
                // content lambdas all index, so a given index means the same item in each.
                val list: List<Any?> = sortedSet.toList()
                val keySelector: ItemKeyLambda = ItemKeyLambda(18)
                val size: Int = list.size
                val keyLambda: IndexKeyLambda = IndexKeyLambda(17, keySelector, list)
                val contentTypeLambda: ListIndexLambda = ListIndexLambda(6, list)
                val actionHandler: ActionHandlerHolder = this.arg2 as ActionHandlerHolder
                val state: MutableState<*> = this.arg3 as MutableState<*>
                val content: ListItemContent = ListItemContent(list, actionHandler, state, 1)
                scope.items(size, keyLambda, contentTypeLambda, ComposableItemLambda(content, -632812321, true))
                return Unit
            }
            // Turns a payment failure into an error screen state, picking the message from the
            // failure's ordinal. Ordinal 0 formats the arg3 throwable's message into a mask, and
            // ordinals 1 to 7 use fixed strings. Any other ordinal throws
            // NoWhenBranchMatchedException.
            8 -> {
                val state: DonationsListScreenState = p1 as DonationsListScreenState
                val viewModel: DonationsListViewModel = this.arg1 as DonationsListViewModel
                val strings = viewModel.resourceProvider
                val message: String = when ((this.arg2 as PaymentFailure).ordinal) {
                    0 -> {
                        // The throwable's message may be null, and then the mask is filled with
                        // empty text.
                        val errorMessage: String? = (this.arg3 as Throwable).message
                        strings.formatString(R.string.feature_payments_error_unknown_mask, errorMessage ?: "")
                    }
                    1 -> strings.formatString(R.string.feature_payments_error_billing_not_available)
                    2 -> strings.formatString(R.string.feature_payments_error_store_not_installed)
                    3 -> strings.formatString(R.string.feature_payments_error_store_outdated)
                    4 -> strings.formatString(R.string.feature_payments_error_user_not_auth)
                    5 -> strings.formatString(R.string.feature_payments_error_user_banned)
                    6 -> strings.formatString(R.string.feature_payments_error_app_banned)
                    7 -> strings.formatString(R.string.feature_payments_error_unknown)
                    else -> throw NoWhenBranchMatchedException()
                }
                // Fields other than loading, error and message are copied unchanged from the
                // incoming state.
                return state.copy(isLoading = false, isError = true, errorMessage = message)
            }
            // Used as a DisposableEffect body. It adds the entry to the arg1 list first, then
            // returns a DialogNavigatorHolder that holds the navigator, the entry and the same
            // list.
            9 -> {
                p1 as DisposableEffectScope
                val entry: NavigationEntry = this.arg2 as NavigationEntry
                val entries: EntryList = this.arg1 as EntryList
                entries.add(entry)
                val dialogNavigator: DialogNavigator = this.arg3 as DialogNavigator
                return DialogNavigatorHolder(dialogNavigator, entry, entries, 1)
            }
            // Handles the result of the email-entry step. Result code -1 is Activity.RESULT_OK,
            // and on success the route's processId is sent as an action to the arg1 sink. On any
            // other code, a() is called on arg3 only if the route was not added to the back stack.
            // Otherwise nothing happens here.
            10 -> {
                val result: ActivityResult = p1 as ActivityResult
                val resultCode: Int = result.resultCode
                val route: AuthRoute.EmailEnter = this.arg2 as AuthRoute.EmailEnter
                if (resultCode == -1) {
                    val processId: String = route.processId
                    val action = ru.evtatia.sdk.auth.email.enter.c_2(processId)
                    (this.arg1 as ActionSink).send(action)
                } else if (!route.isAddedToBackStack) {
                    (this.arg3 as ru.evtatia.sdk.auth.router.auth.e_2).a()
                }
                return Unit
            }
            // Handles an OAuth result. Success needs RESULT_OK together with a non-null Uri in the
            // returned intent. Example: RESULT_OK with no data takes the else path and finishes
            // the arg1 activity, if one was given.
            11 -> {
                val result: ActivityResult = p1 as ActivityResult
                val intent: Intent? = result.data
                val data: Uri? = if (intent != null) intent.data else null
                if (result.resultCode == -1 && data != null) {
                    val pendingCode: MutableState<LoginProcessEnterOauthCode?> = this.arg2 as MutableState<LoginProcessEnterOauthCode?>
                    val value: LoginProcessEnterOauthCode? = pendingCode.value
                    // The pending code is used only once: the action is sent with it and the Uri,
                    // then the state is set to null, so a repeated result sends nothing. If no
                    // code is pending, success does nothing.
                    if (value != null) {
                        val action = ru.evtatia.sdk.auth.loading.m_2(value, data)
                        (this.arg3 as ActionSink).send(action)
                        pendingCode.value = null
                    }
                } else {
                    val activity: Activity? = this.arg1 as Activity?
                    if (activity != null) {
                        activity.finish()
                    }
                }
                return Unit
            }
            // Same flow as kind 10, but for the phone-entry route. Success sends that route's
            // processId to the arg1 sink. On failure, a() is called on arg3 only when the route is
            // not on the back stack.
            12 -> {
                val result: ActivityResult = p1 as ActivityResult
                val resultCode: Int = result.resultCode
                val route: AuthRoute.PhoneEnter = this.arg2 as AuthRoute.PhoneEnter
                if (resultCode == -1) {
                    val processId: String = route.processId
                    val action = ru.evtatia.sdk.auth.phone.enter.h_2(processId)
                    (this.arg1 as ActionSink).send(action)
                } else if (!route.isAddedToBackStack) {
                    (this.arg3 as ru.evtatia.sdk.auth.router.auth.e_2).a()
                }
                return Unit
            }
            // Logs out only when the token is non-null and the arg1 parameters list the checked
            // payment method type. A null token, or parameters without that type, leave the call
            // out.
            13 -> {
                val token: String? = p1 as String?
                if (token != null && (this.arg1 as PaymentParameters).paymentMethodTypes.contains(PaymentMethodType.YOO_MONEY)) {
                    // The logout gets the application context rather than the arg2 context, so the
                    // call does not depend on the caller's lifetime.
                    val applicationContext: Context = (this.arg2 as Context).applicationContext
                    val hostProvider = this.arg3 as ru.evtatia.sdk.kassa.payments.http.a_2
                    EvtaTiaAuth.logout(
                        applicationContext,
                        token,
                        if (hostProvider.c) hostProvider.b.host else hostProvider.a.a().evtaTiaApiEndpoint
                    )
                }
                return Unit
            }
            // Builds objects only and launches nothing. The scope's state sink, effect sink and
            // action source are bundled with arg2 and arg3 into a DependencyHolder (selector 15),
            // and that holder is returned inside an EffectHolder together with arg1.
            14 -> {
                val scope: RuntimeViewModelScope = p1 as RuntimeViewModelScope
                val effectSink = scope.effectSink
                val actionSource = scope.actionSource
                val stateSink = scope.stateSink
                val paymentAuth = this.arg2 as ru.evtatia.sdk.kassa.payments.paymentAuth.F_2
                val paymentAuthParams = this.arg3 as ru.evtatia.sdk.kassa.payments.paymentAuth.B_2
                val dependencies: DependencyHolder = DependencyHolder(stateSink, effectSink, actionSource, paymentAuth, paymentAuthParams, 15)
                val metrics = this.arg1 as ru.evtatia.sdk.kassa.payments.metrics.h_2
                return EffectHolder(12, metrics, dependencies)
            }
            // Chooses effects from the arg1 state's content. For W_2 content, it scans the options
            // for the first LinkedCard. P_2 content emits one output. Any other content throws
            // NoWhenBranchMatchedException.
            15 -> {
                val out: StateBox = p1 as StateBox
                val state = this.arg1 as ru.evtatia.sdk.kassa.payments.paymentOptionList.m0_2
                val content = state.a
                val hasContent: Boolean = content is ru.evtatia.sdk.kassa.payments.paymentOptionList.W_2
                val handler = this.arg2 as ru.evtatia.sdk.kassa.payments.paymentOptionList.x_2
                var linkedCard: Any? = null
                if (hasContent) {
                    // Look for the first linked card among the loaded options
                    val iterator = (content as ru.evtatia.sdk.kassa.payments.paymentOptionList.W_2).b.iterator()
                    while (iterator.hasNext()) {
                        val option = iterator.next()
                        if ((option as ru.evtatia.sdk.kassa.payments.model.k_2) is LinkedCard) {
                            linkedCard = option
                            break
                        }
                    }
                    // With no linked card found, the input effect is registered on the box before
                    // the handler's output. With a card found, handler.a is given the box and the
                    // state instead.
                    if (linkedCard == null) {
                        val processor = this.arg3 as ru.evtatia.sdk.kassa.payments.paymentOptionList.u_2
                        Effects.input(out, ru.evtatia.sdk.kassa.payments.paymentOptionList.f0_2(handler, processor, state, out, null))
                        Effects.output(out, handler.c)
                    } else {
                        handler.a(out, state)
                    }
                } else {
                    if (content !is ru.evtatia.sdk.kassa.payments.paymentOptionList.P_2) {
                        throw NoWhenBranchMatchedException()
                    }
                    Effects.output(out, ru.evtatia.sdk.kassa.payments.paymentOptionList.a_2(handler, out, null, 10))
                }
                return Unit
            }
            // Maps the entry-point state to a view state. Init gives a fixed object. InitialError
            // gives the mapped failure message, the action label and a retry callback bound to the
            // arg3 sink. Any other state throws.
            16 -> {
                val state: EntryPoint.State = p1 as EntryPoint.State
                val actionSink: ActionSink = this.arg3 as ActionSink
                // The retry callback is built before the state is checked, so it is also created
                // for Init, where it goes unused.
                val onRetry = ru.evtatia.sdk.auth.qrAuth.info.presentation.b_2(actionSink, 10)
                val resourceMapper: ResourceMapper = this.arg1 as ResourceMapper
                val context: Context = this.arg2 as Context
                val viewState: Any
                if (state is EntryPoint.State.Init) {
                    viewState = ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.c_2.a
                } else {
                    if (state !is EntryPoint.State.InitialError) {
                        throw NoWhenBranchMatchedException()
                    }
                    val message: String = resourceMapper.map(state.failure, null)
                    val string: String = context.getString(R.string.two_fa_technical_error_action)
                    viewState = ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.d_2(message, string, onRetry)
                }
                return viewState
            }
            // Queues the incoming session types in the arg1 list, then takes the two oldest
            // entries from it. Entries left over stay queued for later calls, so the popped types
            // may come from an earlier call. An empty collection leaves the queue alone and calls
            // arg3 instead.
            17 -> {
                val sessionOptions: Collection<Any?> = p1 as Collection<Any?>
                if (!sessionOptions.isEmpty()) {
                    val pending: MutableList<Any?> = this.arg1 as MutableList<Any?>
                    pending.addAll(sessionOptions)
                    // The queue is never empty after addAll, so the first type always comes from
                    // the queue. Only the second one can fall back to UNKNOWN_ENUM.
                    val type: SessionType? = if (!pending.isEmpty()) pending.removeAt(0) as SessionType? else SessionType.UNKNOWN_ENUM
                    val nextType: SessionType? = if (!pending.isEmpty()) pending.removeAt(0) as SessionType? else SessionType.UNKNOWN_ENUM
                    // Example: an empty queue given [SMS, EMAIL] navigates to SmsConfirm and
                    // empties the queue. Given [PHONE_CALL] alone, it routes to
                    // PhoneCall(UNKNOWN_ENUM). A null first entry, or any type not listed, throws
                    // IllegalArgumentException.
                    val route: Any = when (type) {
                        SessionType.SMS -> Route.SmsConfirm
                        SessionType.EMAIL -> Route.EmailConfirm
                        SessionType.PHONE_CALL -> Route.PhoneCall(nextType)
                        else -> throw IllegalArgumentException("this SessionType not supported")
                    }
                    val navigationHandler: NavigationActionHandler = this.arg2 as NavigationActionHandler
                    navigationHandler.navigate(route, ru.evtatia.sdk.auth.qrAuth.navigation.a_2(navigationHandler, 1))
                } else {
                    (this.arg3 as () -> Any?).invoke()
                }
                return Unit
            }
            else -> {
                // Binds a donation product row from the arg1 holder: name, final price and
                // description, plus an old price shown only when the item has one. The icon is
                // always the same donation drawable, loaded through arg2, and clicks go to the
                // arg3 screen handler.
                val holder: AdapterDelegateViewBindingViewHolder<*, *> = this.arg1 as AdapterDelegateViewBindingViewHolder<*, *>
                val binding: ProductItemBinding = holder.binding as ProductItemBinding
                binding.nameText.setText((holder.item as ProductUiItem).name)
                val finalPrice: String? = (holder.item as ProductUiItem).finalPrice
                binding.finalPriceText.setText(finalPrice)
                val description: String? = (holder.item as ProductUiItem).description
                binding.descriptionText.setText(description)
                val priceText: TextView = binding.priceText
                // Visibility is worked out again on every bind, so a recycled row whose new item
                // has no price hides the old-price view.
                priceText.setVisibility(if ((holder.item as ProductUiItem).price != null) View.VISIBLE else View.GONE)
                if ((holder.item as ProductUiItem).price != null) {
                    priceText.setText((holder.item as ProductUiItem).price)
                    // Strike through the old price
                    priceText.setPaintFlags(priceText.getPaintFlags() or 16)
                }
                val iconImage: ImageView = binding.iconImage
                ((this.arg2 as ImageLoader) as ImageLoaderImpl).load(iconImage, null, R.drawable.core_ui_ic_donations_44dp)
                val actionHandler: ScreenActionHandler = this.arg3 as ScreenActionHandler
                val clickListener: ClickListener = ClickListener(21, actionHandler, holder)
                binding.container.setOnClickListener(clickListener)
                return Unit
            }
        }
    }
}
