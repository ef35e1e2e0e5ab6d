/*
 * Packs many unrelated one-argument callbacks into a single function object: the integer kind
 * picks a branch, first and second hold the objects captured for that branch, and value is the
 * argument passed at call time. The branches cover focus and link handling in Compose, filling
 * lazy lists, binding adapter-delegate view holders, loading images, navigation options, and
 * mapping email-confirmation and passport states to screen models. Each branch casts first, second
 * and value to the types it expects, so a kind paired with the wrong captured objects fails with
 * ClassCastException on the first call. Most branches return Unit, while kinds 2, 20, 25, 26, 27
 * and the fallback branch return the object they build, and every kind outside 0 to 28 falls to
 * the passport branch.
 */
package app.auth.compose

import android.app.AlertDialog
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import carimage.CarImageContent
import app.carselection.CarSelectionHandler
import app.cleanup.ComposableNavigator
import app.cleanup.NavigationResult
import app.compose.lists.IndexedKeyFunction
import app.compose.support.AppComposeUtils
import app.contacts.ContactsLambda
import app.custompage2.AddCustomPageCoroutine
import app.custompage2.SettingsSelectScreensFragment
import app.databinding.ActionItemBinding
import app.databinding.RootUserNotAuthBinding
import app.details.ImageState
import app.events.EventClickHandler
import app.flow3.PanelConfig
import app.flow3.PanelSourceImpl
import app.crashreport.SwitchFunction
import app.image.FlipTransformation
import scope.ImageLoader
import scope.ImageRequest
import app.image.ImageRequestBuilder
import app.image.ImageTransformation
import app.key.MultiCaseFunction
import app.layout.BlockType
import app.layout.Panel
import app.lists.IndexKeyLambda
import app.mainhandler.MainHandler
import app.model2.AndroidWidget
import app.model2.CarFeature
import app.profile.ListIndexLambda
import app.profile.LogoutIntent
import app.profile.ProfileItemsContent
import app.profile.UserProfileFragment
import app.profile.VerificationState
import registration.FailureHandler
import settings.carinfo.BooleanCallback
import settings.contacts.ContactsScreenState
import settings.items.CarImageUiItem
import settings.items.LogFileUiItem
import app.settings.wallpaper.DefaultWallpaperUiItem
import app.settings.wallpaper.WallpaperUiItem
import app.settings2.SettingsIconBinder
import app.settings3.SettingsClickHandler
import app.tasks.DelayedRunnable
import app.ui.actions.ClickListener
import app.ui.actions.ScreenActionHandler
import ui.binding.SettingsTitleListItemBinding
import app.ui.compose.ComposeCallback
import app.ui.options.OptionsMapper
import app.viewmodel.EmailConfirmViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.email.confirm.CodeChanged
import ru.evtatia.sdk.auth.email.confirm.CodeResult
import ru.evtatia.sdk.auth.email.confirm.CodeResultInvalid
import ru.evtatia.sdk.auth.email.confirm.CodeResultProgress
import ru.evtatia.sdk.auth.email.confirm.CodeResultValid
import ru.evtatia.sdk.auth.email.confirm.presentation.EmailConfirmContent2
import ru.evtatia.sdk.auth.passport.BindingProcess
import ru.evtatia.sdk.auth.passport.Content
import ru.evtatia.sdk.auth.passport.Loading
import ru.evtatia.sdk.auth.passport.PassportError
import ru.evtatia.sdk.auth.passport.PassportEvent
import ru.evtatia.sdk.auth.passport.Processing
import ru.evtatia.sdk.auth.passport.presentation.ErrorState
import ru.evtatia.sdk.auth.passport.presentation.PassportContent
import ru.evtatia.sdk.auth.passport.presentation.PassportProgress
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver

/**
 * Single-argument function whose behaviour is selected by [kind]; [first] and [second]
 * are the values captured for that kind.
 */
class DispatchLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    /**
     * No state is kept between calls, and each invocation reads first and second afresh, so one
     * instance can be called repeatedly.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            // Kind 0 handles focus changes, and losing focus does nothing.
            val focusState = value as FocusState
            if (focusState.isFocused) {
                val scope = first as CoroutineScope
                val requester = second as BringIntoViewRequester
                scope.launch {
                    // The wait runs inside the launched coroutine, so the focus callback returns
                    // at once; if the scope is cancelled during the 300 ms, the scroll request
                    // never happens.
                    delay(300)
                    // A null rectangle asks for the whole bounds of the element attached to the
                    // requester.
                    requester.bringIntoView(null)
                }
            }
            Unit
        }
        1 -> {
            // Kind 1 takes a character offset into the annotated text; passing that offset as both
            // start and end finds URL-tagged spans covering it.
            val position = value as Int
            val annotation = (first as AnnotatedString)
                .getStringAnnotations(tag = "URL", start = position, end = position)
                .firstOrNull()
            // An offset outside every URL span opens nothing, and when spans overlap only the
            // first one returned is opened.
            if (annotation != null) {
                (second as UriHandler).openUri(annotation.item)
            }
            Unit
        }
        2 -> {
            // Kind 2 builds and returns a new CarImageContent rather than changing the old one,
            // keeping the description.
            val content = first as CarImageContent
            val selectedItem = second as CarImageUiItem
            // Toggles the flip transformation of the matching car image.
            val items = content.uiItems.map { item ->
                if (item is CarImageUiItem && item.carImageId == selectedItem.carImageId) {
                    // The builder starts from the item's existing request, so every other
                    // transformation survives and only the flip is added or removed.
                    val builder = ImageRequestBuilder(item.imageRequest)
                    if (item.flipped) {
                        builder.transformations.remove(FlipTransformation)
                    } else {
                        builder.transformations.addAll(arrayOf<ImageTransformation>(FlipTransformation))
                    }
                    // All fields are copied except flipped, which is inverted, so calling again
                    // with the same image id flips it back.
                    CarImageUiItem(
                        item.carImageId,
                        ImageRequest(builder),
                        item.selected,
                        item.canFlipImage,
                        !item.flipped
                    )
                } else {
                    // Items of other types or ids pass through unchanged; if no id matches, the
                    // new content holds the same items.
                    item
                }
            }
            CarImageContent(items, content.description)
        }
        3 -> {
            // The boolean state is cleared before the logout intent is dispatched with the checked
            // value.
            val isChecked = value as Boolean
            (second as MutableState<Boolean>).value = false
            (first as UserProfileFragment).component.store.dispatch(LogoutIntent(isChecked))
            Unit
        }
        4 -> {
            // Kinds 4, 7 and 19 share one pattern: key, content-type and item-content functions
            // are built over one list and registered as items.size entries; they differ in source
            // list, key mapper and the mode number given to ProfileItemsContent.
            val scope = value as LazyListScope
            val items = (first as VerificationState).items
            val keyLambda = SwitchFunction(26)
            val key = IndexKeyLambda(15, keyLambda, items)
            val contentType = ListIndexLambda(0, items)
            val itemContent = ProfileItemsContent(items, second as (Any?) -> Any?, 0)
            // Each entry renders by calling itemContent with the lazy item scope, its index and
            // the current composer.
            scope.items(items.size, key, contentType) { index ->
                itemContent(this, index, currentComposer, 0)
            }
            Unit
        }
        5 -> {
            // Kind 5 binds the holder with the two boolean callbacks captured for this branch.
            val holder = value as AdapterDelegateViewBindingViewHolder<*, *>
            holder.bind(SettingsIconBinder(holder, first as BooleanCallback, second as BooleanCallback))
            Unit
        }
        6 -> {
            val holder = first as AdapterDelegateViewBindingViewHolder<*, *>
            // Kind 6 requires a settings-title binding and a log-file item; any other item type
            // throws here.
            val views = holder.binding as SettingsTitleListItemBinding
            views.title.text = (holder.item as LogFileUiItem).title
            views.icon.setImageResource(R.drawable.ic_log_file_44dp)
            // setOnClickListener replaces any earlier listener, so rebinding a recycled holder
            // leaves a single listener.
            views.root.setOnClickListener(ClickListener(3, second as ScreenActionHandler, holder))
            Unit
        }
        7 -> {
            val scope = value as LazyListScope
            val keyLambda = OptionsMapper(5)
            val items = first as List<*>
            val key = IndexKeyLambda(25, keyLambda, items)
            val contentType = ListIndexLambda(1, items)
            val itemContent = ProfileItemsContent(items, second as (Any?) -> Any?, 1)
            scope.items(items.size, key, contentType) { index ->
                itemContent(this, index, currentComposer, 0)
            }
            Unit
        }
        8 -> {
            // Kind 8 reads the current block type from the panel source at call time and passes it
            // to the callback before the feature.
            val config = value as CarFeature
            val blockType = BlockType((second as PanelSourceImpl).holder.current())
            (first as (Any?, Any?) -> Any?).invoke(blockType, config)
            Unit
        }
        9 -> {
            val config = value as CarFeature
            // Kind 9 tags the feature with the panel's index before handing it on.
            val panelConfig = PanelConfig((second as Panel).index, config)
            (first as (Any?) -> Any?).invoke(panelConfig)
            Unit
        }
        10 -> {
            // Kind 10 ignores value and only installs the button's click listener.
            val holder = first as AdapterDelegateViewBindingViewHolder<*, *>
            (holder.binding as RootUserNotAuthBinding).button.setOnClickListener(
                ClickListener(4, second as SettingsClickHandler, holder)
            )
            Unit
        }
        11 -> {
            val holder = value as AdapterDelegateViewBindingViewHolder<*, *>
            // Kinds 11 and 13 both bind through MultiCaseFunction, differing in the captured
            // objects and the mode number, 3 here and 5 there.
            holder.bind(MultiCaseFunction(holder, first as (Any?) -> Any?, second as (Any?) -> Any?, 3))
            Unit
        }
        12 -> {
            // Kind 12 takes the chosen list position; the dialog closes first, then the page is
            // added in viewModelScope, so the work is cancelled if the view model is cleared, and
            // failures go to the handler with its message.
            val position = value as Int
            (first as AlertDialog).dismiss()
            val viewModel = (second as SettingsSelectScreensFragment).viewModel
            viewModel.viewModelScope.launch(
                FailureHandler("Failed to create custom page"),
                block = AddCustomPageCoroutine(viewModel, position, null)
            )
            Unit
        }
        13 -> {
            val holder = value as AdapterDelegateViewBindingViewHolder<*, *>
            holder.bind(MultiCaseFunction(holder, first as ImageLoader, second as CarSelectionHandler, 5))
            Unit
        }
        // Kind 14 removes pending posts of that runnable from the handler; if none are queued, the
        // call changes nothing.
        14 -> {
            (first as MainHandler).handler.removeCallbacks(second as DelayedRunnable)
            Unit
        }
        15 -> {
            // Kind 15 shows a fixed drawable for the default wallpaper, hides the title, and shows
            // the divider only when the item is selected.
            val holder = first as AdapterDelegateViewBindingViewHolder<*, *>
            (holder.binding as ActionItemBinding).icon.setImageResource(R.drawable.core_ui_bg_audi)
            val views = holder.binding as ActionItemBinding
            views.title.visibility = View.GONE
            views.divider.visibility = View.GONE
            views.divider.visibility =
                if ((holder.item as DefaultWallpaperUiItem).isSelected) View.VISIBLE else View.GONE
            views.root.setOnClickListener(ClickListener(8, second as EventClickHandler, holder))
            Unit
        }
        16 -> {
            val holder = first as AdapterDelegateViewBindingViewHolder<*, *>
            // Kind 16 loads the wallpaper image with a cross-fade and corners rounded by 4 dp
            // converted to pixels; the title shows only for paid items and the divider marks
            // selection.
            val request = Glide.with(holder.context)
                .load((holder.item as WallpaperUiItem).image)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(RoundedCorners(AppComposeUtils.dpToPx(4)))
            val views = holder.binding as ActionItemBinding
            request.into(views.icon)
            views.title.visibility = if ((holder.item as WallpaperUiItem).isPaid) View.VISIBLE else View.GONE
            views.divider.visibility = View.GONE
            views.divider.visibility = if ((holder.item as WallpaperUiItem).isSelected) View.VISIBLE else View.GONE
            views.root.setOnClickListener(ClickListener(9, second as EventClickHandler, holder))
            Unit
        }
        17 -> {
            // Kind 17 maps each incoming value through the captured function and posts the result
            // to the mediator; setting LiveData.value must happen on the main thread.
            val mapped = (second as (Any?) -> Any?).invoke(value)
            (first as MediatorLiveData<Any?>).value = mapped
            Unit
        }
        18 -> {
            // Kind 18 reads the state when called, so each load uses the latest uri and fallback
            // resource.
            val view = value as ImageView
            val state = second as State<ImageState>
            val imageUri = state.value.imageUri
            val imageRes = state.value.imageRes
            (first as ImageLoader).loadUri(view, imageUri, imageRes)
            Unit
        }
        19 -> {
            val scope = value as LazyListScope
            val items = (first as ContactsScreenState).items
            val keyLambda = ContactsLambda(20)
            val key = IndexedKeyFunction(20, keyLambda, items)
            val contentType = ListIndexLambda(7, items)
            val itemContent = ProfileItemsContent(items, second as (Any?) -> Any?, 2)
            scope.items(items.size, key, contentType) { index ->
                itemContent(this, index, currentComposer, 0)
            }
            Unit
        }
        20 -> {
            // Kind 20 appends key=value, writing "null" for a missing key, adds no separator, and
            // returns the builder from append.
            val key = value as String
            val entry = "$key=${(first as Map<*, *>)[key]}"
            (second as StringBuilder).append(entry)
        }
        21 -> {
            val view = value as ImageView
            // Kind 21 turns a null or blank string, such as "  ", into a null Uri, and passes 0 as
            // the resource.
            val uri = (first as String?)?.takeUnless { it.isBlank() }?.let { Uri.parse(it) }
            (second as ImageLoader).loadUri(view, uri, 0)
            Unit
        }
        // Kind 22 releases the mutex; unlocking a mutex that is not locked throws
        // IllegalStateException.
        22 -> {
            (first as Mutex).unlock(null)
            Unit
        }
        23 -> {
            // Kind 23 builds a new widget with the same provider and id but the new enabled flag
            // and passes it to the callback.
            val enabled = value as Boolean
            val widget = second as AndroidWidget
            val updated = AndroidWidget(widget.provider, widget.appWidgetId, enabled)
            (first as (Any?) -> Any?).invoke(updated)
            Unit
        }
        24 -> {
            val options = value as NavOptionsBuilder
            // Kind 24 sets the enter and exit animations of this navigation to 0.
            options.anim {
                enter = 0
                exit = 0
            }
            val destination = first as NavDestination
            // Only graph destinations get a popUpTo; other destinations keep just the animation
            // change.
            if (destination is NavGraph) {
                val navController = second as NavController
                // Pop to the start destination unless the target graph contains the current one.
                val isCurrentGraph = navController.currentDestination?.hierarchy?.any { it == destination } == true
                // If the current destination already lies inside the target graph, nothing is
                // popped; otherwise the stack pops to the start destination and saves the state of
                // popped entries.
                if (!isCurrentGraph) {
                    options.popUpTo(navController.graph.findStartDestination().id) {
                        saveState = true
                    }
                }
            }
            Unit
        }
        // Kind 25 ignores value and returns a new ComposeCallback built from the state and
        // navigator.
        25 -> ComposeCallback(8, first as State<*>, second as ComposableNavigator)
        26 -> {
            val navController = first as NavController
            val owner = second as LifecycleOwner
            // Kind 26 attaches the lifecycle owner to the controller and returns a new
            // NavigationResult.
            navController.setLifecycleOwner(owner)
            NavigationResult()
        }
        27 -> {
            // Kind 27 maps a code result to a screen model, reading the resend time when called;
            // valid sets the first flag, progress sets the second and drops any error.
            val result = value as CodeResult
            val route = second as AuthRoute.EmailConfirm
            val email = route.email
            val nextAvailableFrom = route.nextResendFrom.value
            val resolver = first as ErrorMessageResolver
            // A CodeResult subtype outside these three throws NoWhenBranchMatchedException.
            when (result) {
                is CodeResultValid -> EmailConfirmContent2(
                    result.code,
                    email,
                    nextAvailableFrom,
                    true,
                    false,
                    result.canResend,
                    result.error?.let { resolver.resolve(it.toFailure()) }
                )
                is CodeResultInvalid -> EmailConfirmContent2(
                    result.code,
                    email,
                    nextAvailableFrom,
                    false,
                    false,
                    result.canResend,
                    result.error?.let { resolver.resolve(it.toFailure()) }
                )
                is CodeResultProgress -> EmailConfirmContent2(
                    result.code,
                    email,
                    nextAvailableFrom,
                    false,
                    true,
                    result.canResend,
                    null
                )
                else -> throw NoWhenBranchMatchedException()
            }
        }
        28 -> {
            // Kind 28 forwards the edited code together with the secret length taken from the
            // route.
            val code = value as String
            val secretLength = (second as AuthRoute.EmailConfirm).secretLength
            (first as EmailConfirmViewModel).handleAction(CodeChanged(code, secretLength))
            Unit
        }
        else -> {
            // Every kind not matched above lands here and expects a passport event.
            val state = value as PassportEvent
            val resolver = first as ErrorMessageResolver
            val resultData = second as ResultData
            when (state) {
                is Content -> {
                    val account = state.account
                    // As a side effect, resultData records whether the account's email has a
                    // title, before the content model is returned.
                    resultData.userHasEmail = account.email.title != null
                    PassportContent(account)
                }
                is PassportError -> ErrorState(resolver.resolve(state.failure))
                is Processing, is Loading, is BindingProcess -> PassportProgress.INSTANCE
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
