/*
 * Collects static helpers in one companion object, spanning several unrelated areas: Compose
 * screens and form pieces, conversion of Compose text styling into Android spans, accessibility
 * collection-item data, serializer lookup, Kotlin descriptor and metadata queries, Java and Kotlin
 * class mapping, and a vector icon. Several helpers are built from others. ChangePasswordContent
 * draws its three inputs through PasswordField, and NicknameScreen wraps NicknameInputContent.
 * setCollectionItemInfo asks hasNonZeroHorizontalSpace for the layout direction, and the
 * serializer functions fall back from one lookup to the next. jvmMethodNameIfSpecial and
 * overriddenSpecialBuiltin both start from overriddenBuiltinWithDifferentJvmName. The only shared
 * mutable state is two nullable static ImageVector fields; localGasStationIcon fills one of them
 * on first use.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import app.auth.ChangePasswordEvent as ChangePasswordContentLambda
import app.auth.ChangePasswordScreenState
import listitems.ImageBadge
import listitems.DefaultListItem as ListItemTitle
import listitems.TagBadge
import app.composables.TopBar
import app.listitems.ListItemVariant
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass as BinaryClass
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import buttons.AuthButtons
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder as ClassFinder
import common.CommonFunctions
import components.FormComponents
import com.google.common.util.concurrent.ListenableFuture
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer.Class as ClassContainer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer.Package as PackageContainer
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyAccessorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import descriptorutil.DescriptorLookups
import dialogs.ConfirmDialogContent
import effects.SharedComposables
import errors.ErrorHelpers
import notice.Notices as NoticeFlow
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import androidx.concurrent.futures.DirectExecutor
import androidx.concurrent.futures.FutureValues
import gradients.GradientFactory
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.concurrent.ExecutionException
import javabuiltins.BuiltinMethodsWithSpecialGenericSignature
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinOverridePredicates
import javabuiltins.BuiltinSpecialProperties
import javabuiltins.SpecialGenericSignatures
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinarySourceElement as BinarySourceElement
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmPackagePartSource
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.suspendCancellableCoroutine
import layout.LayoutElements
import lookup.BinaryClassLookup
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion as JvmMetadataVersion
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import androidx.compose.ui.graphics.vector.PathBuilder as PathDataBuilder
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Class.Kind as ClassKind
import protobuflite.ExtendableMessage
import protobuflite.GeneratedExtension
import reflection.JvmDescriptors
import reflectutil.DescriptorTransforms
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import results.SavedResult
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.model.ChangeEmailProcess
import ru.evtatia.sdk.auth.api.account.model.ChangePasswordProcess
import ru.evtatia.sdk.auth.api.account.model.ChangePhoneProcess
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcess
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType
import androidx.compose.ui.semantics.CollectionInfo
import semantics.SemanticsEntry
import semantics.SemanticsKeys
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import serialization.TripleSerializer
import serializerlookup.TypeSerializers
import serializers.BuiltinSerializers
import serializers.CollectionSerializer
import serializers.KeyValueSerializer
import serializers.MapSerializer
import serializers.ReferenceArraySerializer
import serializers.SerializerPlatform
import signatures.JvmSignatures
import support.DialogHosts
import androidx.concurrent.futures.FutureContinuationListener
import theme.ThemeLocals
import typechecker.SubtypePathNode
import typechecker.TypeCheckerUtils
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.Variance
import window.DialogOptions

/**
 * Subclasses must provide isActive and setActive to read and write an active flag. onActiveChanged
 * is an optional hook with an empty default, and nothing in this class calls it.
 */
abstract class ComposeUtils {

    open fun onActiveChanged(active: Boolean) {}

    abstract fun isActive(): Boolean

    abstract fun setActive(active: Boolean)

    companion object {

        @JvmField
        var iconCache: ImageVector? = null

        // Stays null until the first call to localGasStationIcon. After that it holds the built
        // icon, so later calls return that same instance.
        @JvmField
        var localGasStationCache: ImageVector? = null

        // Assembles a list row from a title/text-type pair, an optional image badge and an
        // optional tag badge, then hands them to ListItemTheme. A null painter or a null subtitle
        // becomes a null argument, so that part is left out rather than drawn empty. The painter's
        // badge uses iconShape, which defaults to a rectangle.
        @Composable
        @JvmStatic
        fun ListItemWithIcon(
            title: String,
            modifier: Modifier = Modifier,
            textType: TextType = TextType.PRIMARY,
            subtitle: String? = null,
            enabled: Boolean = true,
            painter: Painter? = null,
            selected: Boolean = true,
            badge: ListItemVariant = ListItemVariant.NORMAL,
            iconShape: IconShapeType = IconShapeType.RECTANGLE,
            onClick: () -> Unit
        ) {
            // The arguments are positional: title, then modifier, then the image badge, then the
            // tag badge, then the click handler. The current composer and a 0 are passed
            // explicitly at the end, so the order must match ListItemTheme's parameter list
            // exactly.
            com.bumptech.glide.d_2.ListItemTheme(
                ListItemTitle(title, textType),
                modifier,
                painter?.let { ImageBadge(it, iconShape) },
                subtitle?.let { TagBadge(it) },
                onClick, currentComposer, 0
            )
        }

        /**
         * Form content for changing the password: current, new and repeated password fields.
         *
         * @param state The current state of the screen.
         * @param onIntent A function to dispatch user actions (intents).
         * @param modifier The modifier to be applied to the root column.
         */
        @Composable
        @JvmStatic
        fun ChangePasswordContent(
            state: ChangePasswordScreenState,
            onIntent: (ChangePasswordContentLambda) -> Unit,
            modifier: Modifier = Modifier
        ) {
            Column(
                modifier = modifier.then(androidx.compose.foundation.layout.d_2.c)
            ) {
                // A system back press is turned into a BackClicked intent, so the screen's owner
                // decides what going back means.
                FormComponents.BackPressHandler { onIntent(ChangePasswordContentLambda.BackClicked) }

                // The inner column scrolls using a remembered scroll state and has 16dp horizontal
                // padding. Children are separated by 12dp and centered horizontally, which keeps
                // the form usable when the keyboard takes up most of the screen.
                Column(
                    modifier = ru.evtatia.sdk.auth.router.account.p_2.x(
                        androidx.compose.foundation.layout.d_2.c.padding(horizontal = 16.dp),
                        androidx.compose.foundation.rememberScrollState()
                    ),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    LayoutElements.Spacer(androidx.compose.foundation.layout.d_2.d(Modifier, 16f))

                    Text(
                        text = androidx.compose.ui.res.stringResource(R.string.feature_profile_ui_change_password_title),
                        color = Color.DarkGray,
                        style = MaterialTheme.typography.headlineMedium
                    )

                    // The current and new password fields use ImeAction.Next, so the keyboard
                    // action moves focus down the form; only the last field uses Done. Every field
                    // is disabled while isLoading is true, so the values cannot change while a
                    // submit is running.
                    PasswordField(
                        value = state.currentPassword,
                        enabled = !state.isLoading,
                        errorMessage = state.currentPasswordFieldError,
                        labelRes = R.string.feature_profile_ui_change_password_current,
                        imeAction = ImeAction.Next
                    ) { newPassword -> onIntent(ChangePasswordContentLambda.CurrentPasswordChanged(newPassword)) }

                    PasswordField(
                        value = state.newPassword,
                        enabled = !state.isLoading,
                        errorMessage = state.newPasswordFieldError,
                        labelRes = R.string.feature_profile_ui_change_password_new,
                        imeAction = ImeAction.Next
                    ) { newPassword -> onIntent(ChangePasswordContentLambda.NewPasswordChanged(newPassword)) }

                    // The repeat field reports through RepeatPasswordChanged and shows
                    // repeatPasswordFieldError. Like the others, a non-blank error replaces this
                    // field's label text inside PasswordField.
                    PasswordField(
                        value = state.repeatNewPassword,
                        enabled = !state.isLoading,
                        errorMessage = state.repeatPasswordFieldError,
                        labelRes = R.string.feature_profile_ui_change_password_repeat,
                        imeAction = ImeAction.Done
                    ) { repeatPassword -> onIntent(ChangePasswordContentLambda.RepeatPasswordChanged(repeatPassword)) }

                    // The spinner is part of the column's flow, so showing it pushes the error
                    // text and the button down by the spinner's height plus the 12dp spacing.
                    if (state.isLoading) {
                        CircularProgressIndicator()
                    }

                    // The property is copied into a local so the null check on the next line can
                    // smart-cast it to String. Null, empty and whitespace-only messages are all
                    // hidden.
                    val errorMessage = state.errorMessage
                    if (!errorMessage.isNullOrBlank()) {
                        Text(
                            text = errorMessage,
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }

                    // The submit button is disabled while loading, which stops a second
                    // SubmitClicked from being sent while the first request is still running.
                    CommonFunctions.PrimaryButton(
                        androidx.compose.ui.res.stringResource(R.string.feature_profile_ui_change_password_submit),
                        { onIntent(ChangePasswordContentLambda.SubmitClicked) },
                        androidx.compose.foundation.layout.d_2.c(Modifier, 1.0f),
                        !state.isLoading
                    )

                    LayoutElements.Spacer(androidx.compose.foundation.layout.d_2.d(Modifier, 16f))
                }
            }
        }

        // The rounded 6dp background is painted first with a gradient of three close gray tones,
        // and the 2dp light border is drawn over it. Modifiers apply in chain order, so swapping
        // background and border would paint the fill over the border. The border builds its own
        // RoundedCornerShape with the same radius rather than reusing shape.
        @JvmStatic
        fun applyCardStyle(modifier: Modifier): Modifier {
            val shape = RoundedCornerShape(6.dp)
            val brushColors = listOf(Color(0xFFB1B1B1), Color(0xFFC0C0C0), Color(0xFFB2B2B2))
            val brush = GradientFactory.create(brushColors)
            return modifier
                .background(brush = brush, shape = shape)
                .border(2.dp, SolidColor(Color(0xFFDADADA)), RoundedCornerShape(6.dp))
        }

        // Places x in the upper 32 bits and y in the lower 32. The mask on y matters because a
        // negative Int widens to a Long with all upper bits set. For example, x=1, y=-1 gives
        // 0x00000001_FFFFFFFF; without the mask, the OR would produce -1 and lose x.
        @JvmStatic
        fun packIntPair(x: Int, y: Int): Long {
            val hi = x.toLong() shl 32
            val lo = y.toLong() and 0xFFFF_FFFFL
            return hi or lo
        }

        // On API 34 and above it uses the typed getParcelable overload. Older releases only have
        // the untyped, deprecated call, so the value is fetched as a Parcelable and kept only if
        // it is a SavedResult. In both branches a missing key, or a value of another type, yields
        // null.
        @Suppress("DEPRECATION")
        @JvmStatic
        fun getParcelable(bundle: Bundle, key: String): Any? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                bundle.getParcelable(key, SavedResult::class.java)
            } else {
                val parcelable = bundle.getParcelable<Parcelable>(key)
                if (SavedResult::class.java.isInstance(parcelable)) parcelable else null
            }

        // When errorMessage is non-blank, the field is marked as an error and the label shows the
        // error text in place of the labelRes string. Input is masked with
        // PasswordVisualTransformation, the keyboard is a password keyboard with no
        // auto-capitalization, and the IME action comes from the caller.
        @Composable
        @JvmStatic
        fun PasswordField(
            value: String,
            enabled: Boolean,
            errorMessage: String?,
            @StringRes labelRes: Int,
            imeAction: ImeAction,
            onChange: (String) -> Unit
        ) {
            val isError = !errorMessage.isNullOrBlank()

            FormComponents.InputField(
                value = value,
                enabled = enabled,
                isError = isError,
                onValueChange = onChange,
                label = {
                    Text(
                        if (!errorMessage.isNullOrBlank()) errorMessage
                        else androidx.compose.ui.res.stringResource(labelRes)
                    )
                },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    keyboardType = KeyboardType.Password,
                    imeAction = imeAction
                )
            )
        }

        @Composable
        @JvmStatic
        fun NicknameScreen(
            state: ru.evtatia.sdk.auth.nickname.presentation.NicknameViewState,
            notices: NoticeFlow,
            title: String,
            onNicknameChanged: ((String) -> Unit),
            onActionClick: (() -> Unit),
            onBack: (() -> Unit)
        ) {
            // The SnackbarHostState is remembered so it survives recomposition; a fresh one on
            // each pass would drop a snackbar that is showing. It is shared by the notice host,
            // which shows the messages, and by the Scaffold's SnackbarHost, which draws them.
            val snackbarHostState = remember { SnackbarHostState() }
            val noticeHost = notice.rememberNoticeHost(snackbarHostState)
            // Each item collected from the notices flow is shown through the notice host.
            // Collection is driven by CollectEffects, so it is tied to this composable rather than
            // to each recomposition.
            SharedComposables.CollectEffects(notices) { notice -> noticeHost.show(notice) }
            // The scaffold supplies the back-only top bar, the snackbar slot and a background
            // color read from the theme's composition locals. The body is NicknameInputContent,
            // which receives the same state and callbacks.
            Scaffold(
                modifier = LayoutElements.insetsPadding(Modifier),
                topBar = { TopBar(onBackClick = onBack) },
                snackbarHost = { SnackbarHost(snackbarHostState) },
                backgroundColor = ThemeLocals.LocalColors.current.background.primary
            ) {
                NicknameInputContent(
                    state = state,
                    title = title,
                    onNicknameChanged = onNicknameChanged,
                    onActionClick = onActionClick
                )
            }
        }

        @Composable
        @JvmStatic
        fun NicknameInputContent(
            state: ru.evtatia.sdk.auth.nickname.presentation.NicknameViewState,
            title: String,
            onNicknameChanged: ((String) -> Unit),
            onActionClick: (() -> Unit)
        ) {
            // The text is held locally and seeded from state.nickname only on the first
            // composition, because remember has no key. Later changes to state.nickname from
            // outside do not reset what the user has typed.
            val name = remember { mutableStateOf(state.nickname) }
            Column(modifier = androidx.compose.foundation.layout.d_2.c) {
                // Modifier.weight(1.0f) lets the scrolling part take all height the button does
                // not need, which keeps the button pinned at the bottom of the outer column.
                Column(
                    modifier = ru.evtatia.sdk.auth.router.account.p_2.x(
                        Modifier.weight(1.0f),
                        androidx.compose.foundation.rememberScrollState()
                    )
                ) {
                    androidx.compose.material.Text(
                        text = title,
                        modifier = Modifier
                            .padding(horizontal = ru.evtatia.sdk.auth.ui.compose.e_2.p().e.dp)
                            .testTag("NicknameScreenTestTags.titleText"),
                        style = ru.evtatia.sdk.auth.ui.compose.e_2.q().f
                    )

                    val topPadding = ru.evtatia.sdk.auth.ui.compose.e_2.p().h.dp
                    // Each edit updates the local text first and then reports it through
                    // onNicknameChanged. The input is single-line and is disabled while
                    // state.isProgress is true.
                    SharedComposables.TextInput(
                        value = name.value,
                        onValueChange = {
                            name.value = it
                            onNicknameChanged.invoke(it)
                        },
                        modifier = Modifier
                            .padding(
                                start = ru.evtatia.sdk.auth.ui.compose.e_2.p().e.dp,
                                top = topPadding,
                                end = ru.evtatia.sdk.auth.ui.compose.e_2.p().e.dp
                            )
                            .testTag("NicknameScreenTestTags.nicknameInput"),
                        label = androidx.compose.ui.res.stringResource(R.string.auth_nickname_input_label),
                        enabled = !state.isProgress,
                        singleLine = true
                    )
                }

                val buttonTop = ru.evtatia.sdk.auth.ui.compose.e_2.p().f.dp
                val buttonBottom = ru.evtatia.sdk.auth.ui.compose.e_2.p().e.dp
                // The button is enabled from state.nickname, not from the local name. It only
                // turns on once the host has fed the typed text back into state through
                // onNicknameChanged. The test tag is applied after the other modifiers so tests
                // can find the button.
                AuthButtons.ProgressButton(
                    androidx.compose.ui.res.stringResource(R.string.auth_nickname_action_text),
                    androidx.compose.foundation.layout.d_2.c(
                        Modifier.padding(
                            start = ru.evtatia.sdk.auth.ui.compose.e_2.p().e.dp,
                            top = buttonTop,
                            end = ru.evtatia.sdk.auth.ui.compose.e_2.p().e.dp,
                            bottom = buttonBottom
                        ),
                        1.0f
                    ).testTag("NicknameScreenTestTags.submitButton"),
                    state.isProgress,
                    state.nickname.length > 0,
                    onActionClick
                )
            }
        }

        // Builds a string shaped as name, then each parameter type passed through CLASS_DESCRIPTOR
        // and joined with no separator inside parentheses, then the return type's descriptor. A
        // method with no parameters therefore contributes "()" between its name and the return
        // part.
        @JvmStatic
        fun getMethodSignature(method: Method): String {
            return "${method.name}${method.parameterTypes.joinToString(separator = "", prefix = "(", postfix = ")", transform = DescriptorTransforms.CLASS_DESCRIPTOR)}${JvmDescriptors.descriptorOf(method.returnType)}"
        }

        // Returns or throws at once if the future has already finished. Otherwise it suspends
        // until the future completes. An ExecutionException is unwrapped so the caller sees the
        // underlying cause rather than the wrapper.
        @JvmStatic
        suspend fun awaitFuture(future: ListenableFuture<Any?>): Any? {
            try {
                if (future.isDone) {
                    return FutureValues.getUninterruptibly(future)
                }
            } catch (e: ExecutionException) {
                throw e.cause!!
            }

            // The listener runs on DirectExecutor, so the continuation is resumed on whichever
            // thread completes the future. If the coroutine is cancelled, the future is cancelled
            // with mayInterruptIfRunning set to false, so a running task is not interrupted. A
            // future that finishes between the isDone check and addListener still runs the
            // listener, as ListenableFuture requires for listeners added late.
            return suspendCancellableCoroutine { cont ->
                future.addListener(FutureContinuationListener(future, cont, 1), DirectExecutor.INSTANCE)
                cont.invokeOnCancellation { future.cancel(false) }
            }
        }

        // True when the items are spread further apart horizontally than vertically.
        @JvmStatic
        fun hasNonZeroHorizontalSpace(items: ArrayList<SemanticsEntry>): Boolean {
            // With zero or one item there is no distance to compare, and the function reports
            // true.
            if (items.size < 2) return true

            val distances: List<Offset> = if (items.size <= 1) {
                emptyList()
            } else {
                // Distances are taken between consecutive items in list order, as absolute
                // center-to-center gaps on each axis. For centers (0,0), (10,2) and (20,1), the
                // gaps are (10,2) and (10,1).
                val out = ArrayList<Offset>()
                var prev = items[0]
                for (index in 1..items.lastIndex) {
                    val curr = items[index]
                    val dx = abs(prev.boundsInRoot().center.x - curr.boundsInRoot().center.x)
                    val dy = abs(prev.boundsInRoot().center.y - curr.boundsInRoot().center.y)
                    out.add(Offset(dx, dy))
                    prev = curr
                }
                out
            }
            // The gaps are summed per axis. For the example above the total is (20,3), and because
            // 3 < 20 the result is true. The comparison is strict, so equal totals report false.
            val total: Offset = if (distances.size == 1) {
                distances.first()
            } else {
                if (distances.isEmpty()) {
                    ErrorHelpers.fail("Empty collection can't be reduced.")
                }
                var acc = distances.first()
                for (index in 1..distances.lastIndex) {
                    acc += distances[index]
                }
                acc
            }
            return total.y < total.x
        }

        @Composable
        @JvmStatic
        fun LinkText(
            text: String,
            url: String,
            enabled: Boolean,
            onLinkHandle: () -> Unit,
        ) {
            // An enabled link is drawn as a flat button and a disabled one as an outline button.
            // The url is used only as the test tag, and the same handler is passed in both cases.
            if (enabled) {
                AuthButtons.FlatButton(Modifier.testTag(url), text, onLinkHandle)
            } else {
                AuthButtons.OutlineButton(Modifier.testTag(url), text, onLinkHandle, true)
            }
        }

        @Composable
        @JvmStatic
        fun ConfirmDialog(
            modifier: Modifier = Modifier,
            title: String? = null,
            message: String,
            confirmText: String,
            dismissText: String? = null,
            dismissable: Boolean = false,
            confirmEnabled: Boolean = false,
            onConfirm: () -> Unit,
            onDismiss: () -> Unit = {},
            onDismissRequest: () -> Unit,
        ) {
            // Screen widths from 360 to 600 dp inclusive use the theme's fixed small dialog width.
            // Any other width is scaled: with a scale of 0.8, a 700dp screen would give a 560dp
            // dialog and a 320dp screen a 256dp one.
            val screenWidth = LocalConfiguration.current.screenWidthDp
            val dialogWidth = if (screenWidth in 360..600)
                ThemeLocals.LocalDimens.current.dialogWidthSmall
            else
                (ThemeLocals.LocalDimens.current.dialogWidthScale * screenWidth).dp

            // Closing the dialog from outside calls onDismissRequest. The content arguments are
            // positional, so their order must match ConfirmDialogContent's parameter list; note
            // that confirmText appears late, after onDismissRequest.
            DialogHosts.ShowDialog(onDismissRequest, DialogOptions(5)) {
                ConfirmDialogContent(
                    dialogWidth,
                    title,
                    message,
                    dismissText,
                    confirmEnabled,
                    onDismiss,
                    onDismissRequest,
                    confirmText,
                    dismissable,
                    onConfirm
                )
            }
        }

        // Maps each supported process class to its ProcessType; the first matching is-check wins.
        // Any other AuthProcess throws IllegalArgumentException, and the message includes the
        // process's string form.
        @JvmStatic
        fun getProcessType(process: ru.evtatia.sdk.auth.api.AuthProcess): ProcessType {
            return when (process) {
                is EnrollmentProcess -> ProcessType.ENROLLMENT
                is LoginProcess -> ProcessType.LOGIN
                is ChangeEmailProcess -> ProcessType.CHANGE_EMAIL
                is ChangePhoneProcess -> ProcessType.CHANGE_PHONE
                is ChangePasswordProcess -> ProcessType.CHANGE_PASSWORD
                is PasswordRecoveryProcess -> ProcessType.PASSWORD_RECOVERY
                else -> throw IllegalArgumentException("no type for process $process")
            }
        }

        // Picks the compiled class that actually holds a member when it differs from the obvious
        // container, falling back to the package part's class. For properties, isConst must be
        // known, or an IllegalStateException is thrown. A property in an interface resolves to the
        // interface's nested DefaultImpls class and returns right away, even when that lookup
        // finds nothing.
        @JvmStatic
        fun specialCaseContainerClass(
            container: ProtoContainer,
            property: Boolean,
            field: Boolean,
            isConst: Boolean?,
            isMovedFromInterfaceCompanion: Boolean,
            kotlinClassFinder: ClassFinder,
            jvmMetadataVersion: JvmMetadataVersion
        ): BinaryClass? {
            val source = container.source
            if (property) {
                if (isConst == null) {
                    throw IllegalStateException("isConst should not be null for property (container=$container)")
                }
                if (container is ClassContainer && container.kind == ClassKind.INTERFACE) {
                    return BinaryClassLookup.findKotlinClass(
                        kotlinClassFinder,
                        container.classId.createNestedClassId(Name.identifier("DefaultImpls")),
                        jvmMetadataVersion
                    )
                }
                // A const property at package level lives in the facade class when the source has
                // one. The internal name has its slashes turned into dots and is split into
                // package and short name; for example, a/b/UtilsKt becomes package a.b and class
                // UtilsKt. Without a facade, control falls through to the checks below.
                if (isConst && container is PackageContainer) {
                    val facadeClassName = (source as? JvmPackagePartSource)?.facadeClassName
                    if (facadeClassName != null) {
                        val fqName = FqName(facadeClassName.internalName.replace('/', '.'))
                        return BinaryClassLookup.findKotlinClass(
                            kotlinClassFinder,
                            ClassId(fqName.parent(), fqName.shortName()),
                            jvmMetadataVersion
                        )
                    }
                }
            }
            // A field declared in a companion object is stored in the outer class when that class
            // is a plain class or an enum. For an interface or annotation class, this applies only
            // when isMovedFromInterfaceCompanion is set. The result is null if the outer class's
            // source is not a binary source element.
            if (field && container is ClassContainer && container.kind == ClassKind.COMPANION_OBJECT) {
                val outerClass = container.outerClass
                if (outerClass != null) {
                    val kind = outerClass.kind
                    if (kind == ClassKind.CLASS || kind == ClassKind.ENUM_CLASS ||
                        isMovedFromInterfaceCompanion && (kind == ClassKind.INTERFACE || kind == ClassKind.ANNOTATION_CLASS)
                    ) {
                        return (outerClass.source as? BinarySourceElement)?.binaryClass
                    }
                }
            }
            // For package members, the binary class already known to the source is preferred;
            // otherwise it is looked up by the source's classId. Any other container gets null.
            if (container is PackageContainer && source is JvmPackagePartSource) {
                return source.knownJvmBinaryClass
                    ?: BinaryClassLookup.findKotlinClass(kotlinClassFinder, source.classId, jvmMetadataVersion)
            }
            return null
        }

        // Relies on the Annotations implementation's own findAnnotation, not on the linear-scan
        // findAnnotation helper defined further down.
        @JvmStatic
        fun hasAnnotation(annotations: Annotations, fqName: FqName): Boolean =
            annotations.findAnnotation(fqName) != null

        // Walks up the superclass chain of classDescriptor, skipping Java classes. It stops at the
        // first Kotlin superclass that has the special member's containing builtin class among its
        // supertypes, and answers true only if that superclass is not itself a builtin. If the
        // first such superclass is a builtin, the answer is false and no higher superclass is
        // checked.
        @JvmStatic
        fun hasRealKotlinSuperClassWithOverrideOf(
            classDescriptor: ClassDescriptor,
            specialCallableDescriptor: CallableMemberDescriptor
        ): Boolean {
            val builtinContainerDefaultType =
                (specialCallableDescriptor.containingDeclaration as ClassDescriptor).defaultType
            var superClassDescriptor = DescriptorUtils.getSuperClassDescriptor(classDescriptor)
            while (superClassDescriptor != null) {
                if (superClassDescriptor !is JavaClassDescriptor) {
                    // Breadth-first search for the supertype whose constructor matches the builtin container.
                    val queue = ArrayDeque<SubtypePathNode>()
                    var correspondingSupertype: UnwrappedType? = null
                    queue.add(SubtypePathNode(superClassDescriptor.defaultType, null))
                    val supertypeConstructor = builtinContainerDefaultType.constructor
                    while (!queue.isEmpty()) {
                        // poll takes from the head of the queue, so shorter supertype paths are
                        // examined before longer ones. Each node keeps a link to the node it came
                        // from, which lets the path be replayed below.
                        val lastPathNode = queue.poll()
                        var substituted: KotlinType = lastPathNode.type
                        val constructor = substituted.constructor
                        // When a type does not match, each of its direct supertypes is queued with
                        // a back-link to this node, and the loop moves on.
                        if (constructor != supertypeConstructor) {
                            for (immediateSupertype in constructor.supertypes) {
                                queue.add(SubtypePathNode(immediateSupertype, lastPathNode))
                            }
                            continue
                        }
                        // The matched type is mapped back down the path toward the starting class
                        // by substituting each node's type arguments in turn. If a node has any
                        // non-invariant projection, captured types are approximated and the upper
                        // bound is kept. Nullability accumulates: if any type on the path is
                        // marked nullable, the result is nullable.
                        var isAnyMarkedNullable = substituted.isMarkedNullable
                        var currentPathNode = lastPathNode.previous
                        while (currentPathNode != null) {
                            val currentType = currentPathNode.type
                            substituted = if (currentType.arguments.any { it.projectionKind != Variance.INVARIANT }) {
                                val substitution = ru.evtatia.sdk.auth.qrAuth.success.presentation.b_2.h(
                                    TypeConstructorSubstitution.create(currentType.constructor, currentType.arguments)
                                )
                                CommonFunctions.approximateCapturedTypes(
                                    TypeSubstitutor.create(substitution).safeSubstitute(substituted, Variance.INVARIANT)
                                ).upper
                            } else {
                                val substitution =
                                    TypeConstructorSubstitution.create(currentType.constructor, currentType.arguments)
                                TypeSubstitutor.create(substitution).safeSubstitute(substituted, Variance.INVARIANT)
                            }
                            isAnyMarkedNullable = isAnyMarkedNullable || currentType.isMarkedNullable
                            currentPathNode = currentPathNode.previous
                        }
                        val substitutedConstructor = substituted.constructor
                        // Substitution only replaces arguments, so the constructor has to come out
                        // unchanged. A mismatch is treated as an internal error, and the message
                        // dumps both constructors.
                        if (substitutedConstructor != supertypeConstructor) {
                            throw AssertionError(
                                "Type constructors should be equals!\nsubstitutedSuperType: " +
                                    TypeCheckerUtils.debugInfo(substitutedConstructor) +
                                    ", \n\nsupertype: " + TypeCheckerUtils.debugInfo(supertypeConstructor) +
                                    " \n" + (substitutedConstructor == supertypeConstructor)
                            )
                        }
                        // Only the fact that a matching supertype was found is used afterwards;
                        // the computed type itself decides nothing.
                        correspondingSupertype = TypeUtils.makeNullableAsSpecified(substituted, isAnyMarkedNullable).unwrap()
                        break
                    }
                    if (correspondingSupertype != null) {
                        return !KotlinBuiltIns.isBuiltIn(superClassDescriptor)
                    }
                }
                superClassDescriptor = DescriptorUtils.getSuperClassDescriptor(superClassDescriptor)
            }
            return false
        }

        // Extracts a 5-bit slice of index starting at bit shift, so the result is always 0..31.
        // For index 100, shift 0 gives 100 & 31 = 4, and shift 5 gives 100 >> 5 = 3.
        @JvmStatic
        fun indexSegment(index: Int, shift: Int): Int = (index shr shift) and 0x1f

        @JvmStatic
        fun builtinParametrizedSerializer(
            kClass: KClass<*>,
            serializers: ArrayList<KSerializer<Any?>>,
            elementClassifierIfArray: () -> Any?
        ): KSerializer<Any?>? {
            // Chooses a serializer for well-known generic classes. Element, key and value
            // serializers are taken by position from serializers, so the caller must supply as
            // many as the class has type parameters, for example three for Triple. The integer
            // argument selects among variants of the same serializer, such as the list, HashSet
            // and other Set cases.
            val serializer: KSerializer<Any?>? = when (kClass) {
                Collection::class, List::class, MutableList::class, ArrayList::class ->
                    CollectionSerializer(serializers[0], 0)
                HashSet::class -> CollectionSerializer(serializers[0], 1)
                Set::class, MutableSet::class, LinkedHashSet::class -> CollectionSerializer(serializers[0], 2)
                HashMap::class -> MapSerializer(serializers[0], serializers[1], 0)
                Map::class, MutableMap::class, LinkedHashMap::class -> MapSerializer(serializers[0], serializers[1], 1)
                Map.Entry::class -> KeyValueSerializer(serializers[0], serializers[1], 0)
                Pair::class -> KeyValueSerializer(serializers[0], serializers[1], 1)
                Triple::class -> TripleSerializer(serializers[0], serializers[1], serializers[2])
                else -> if (javaClassOf(kClass).isArray) {
                    @Suppress("UNCHECKED_CAST")
                    ReferenceArraySerializer(elementClassifierIfArray() as KClass<Any>, serializers[0])
                } else {
                    null
                }
            }
            // Unknown classes fall back to a serializer built from the class and all the given
            // argument serializers, which may also be null.
            if (serializer == null) {
                val args = serializers.toTypedArray()
                return SerializerPlatform.constructSerializerForGivenTypeArgs(javaClassOf(kClass), *args)
            }
            return serializer
        }

        @JvmStatic
        fun resolveTextUnitInPx(textUnit: TextUnit, contextFontSize: Float, density: Density): Float {
            // Unspecified is checked first because its type is neither Sp nor Em; in that case the
            // surrounding font size is used as-is.
            if (textUnit == TextUnit.Unspecified) {
                return contextFontSize
            }
            val type = textUnit.type
            if (type == TextUnitType.Sp) {
                return with(density) { textUnit.toPx() }
            }
            // Em is relative to the context size. For example, 1.5em with a 16px context gives
            // 24px. Any other unit type returns NaN.
            if (type == TextUnitType.Em) {
                return textUnit.value * contextFontSize
            }
            return Float.NaN
        }

        @JvmStatic
        fun resolveLineHeightInPx(lineHeight: TextUnit, contextFontSize: Float, density: Density): Float {
            val type = lineHeight.type
            val ratio: Float
            // Sp line heights convert directly to pixels when fontScale is at most 1.05. At larger
            // scales, the line height is instead kept as a ratio of the context font size
            // expressed in sp. A 24sp line height over text that is 16sp gives a ratio of 1.5, and
            // the result is 1.5 times contextFontSize, so spacing follows the scaled text size.
            if (type == TextUnitType.Sp) {
                if (!(density.fontScale > 1.05)) {
                    return with(density) { lineHeight.toPx() }
                }
                val fontSize = with(density) { contextFontSize.toSp() }
                ratio = lineHeight.value / fontSize.value
            } else {
                // Em line heights are used directly as the ratio. Every other type, including
                // Unspecified, returns NaN; unlike resolveTextUnitInPx, there is no fallback here.
                if (type != TextUnitType.Em) {
                    return Float.NaN
                }
                ratio = lineHeight.value
            }
            return ratio * contextFontSize
        }

        // Same lookup as serializerOrNull, but a missing serializer throws a
        // SerializationException naming the class instead of returning null.
        @JvmStatic
        fun serializer(kClass: KClass<*>): KSerializer<Any?> =
            serializerOrNull(kClass)
                ?: throw SerializationException(SerializerPlatform.notRegisteredMessage(kClass))

        // Resolves from a Java reflection Type; the final true argument is passed to
        // serializerByJavaType. On failure, the error message names the type's raw class,
        // converted to a KClass.
        @JvmStatic
        fun serializerForType(module: kotlinx.serialization.modules.SerializersModule, type: Type): KSerializer<Any?> =
            CommonFunctions.serializerByJavaType(module, type, true)
                ?: throw SerializationException(
                    SerializerPlatform.notRegisteredMessage(kotlinClassOf(CommonFunctions.rawClass(type)))
                )

        // First tries to build a serializer from the Java class with no type arguments, and only
        // then consults the builtin serializer map.
        @JvmStatic
        fun serializerOrNull(kClass: KClass<*>): KSerializer<Any?>? =
            SerializerPlatform.constructSerializerForGivenTypeArgs(javaClassOf(kClass))
                ?: BuiltinSerializers.BUILTIN_SERIALIZERS[kClass]

        @JvmStatic
        fun serializerOrNullForType(module: kotlinx.serialization.modules.SerializersModule, type: KType): KSerializer<Any?>? =
            TypeSerializers.serializerByType(module, type, false)

        // The result list keeps the order of typeArguments, so index i pairs with type argument i,
        // as builtinParametrizedSerializer expects. In strict mode, the first type without a
        // serializer throws and names its classifier.
        @JvmStatic
        fun serializersForParameters(
            module: kotlinx.serialization.modules.SerializersModule,
            typeArguments: List<KType>,
            failOnMissingTypeArgSerializer: Boolean
        ): ArrayList<KSerializer<Any?>>? {
            if (failOnMissingTypeArgSerializer) {
                val serializers = ArrayList<KSerializer<Any?>>(typeArguments.size)
                for (type in typeArguments) {
                    val serializer = TypeSerializers.serializerByType(module, type, true)
                        ?: throw SerializationException(
                            SerializerPlatform.notRegisteredMessage(SerializerPlatform.classifierClass(type))
                        )
                    serializers.add(serializer)
                }
                return serializers
            }
            // In lenient mode the result is all or nothing: one missing serializer returns null
            // for the whole list.
            val serializers = ArrayList<KSerializer<Any?>>(typeArguments.size)
            for (type in typeArguments) {
                val serializer = serializerOrNullForType(module, type) ?: return null
                serializers.add(serializer)
            }
            return serializers
        }

        @JvmStatic
        fun setCollectionItemInfo(node: SemanticsEntry, info: AccessibilityNodeInfoCompat) {
            // Explicit item info entries cannot be converted and fail like an invalid cast.
            if (node.config().props[SemanticsKeys.COLLECTION_ITEM_INFO] != null) {
                throw ClassCastException()
            }
            // The early returns cover four cases: the node has no parent; the parent is not a
            // selectable group; the parent declares collection info with a negative row or column
            // count; or the node itself has no SELECTED property. In each case info is left
            // untouched.
            val parent = node.parent() ?: return
            if (parent.config().props[SemanticsKeys.SELECTABLE_GROUP] == null) return
            // A CollectionInfo that is absent does not stop the process; only one present with
            // negative counts does.
            val collectionInfo = parent.config().props[SemanticsKeys.COLLECTION_INFO] as CollectionInfo?
            if (collectionInfo != null && (collectionInfo.rowCount < 0 || collectionInfo.columnCount < 0)) return
            if (!node.config().props.contains(SemanticsKeys.SELECTED)) return

            // Only siblings carrying SELECTED count as items, and the node itself is among them.
            // The node's index is the number of such siblings whose placeOrder is lower than its
            // own.
            val selectableItems = ArrayList<SemanticsEntry>()
            val siblings = SemanticsEntry.childrenOf(4, parent)
            var index = 0
            for (i in 0 until siblings.size) {
                val sibling = siblings[i]
                if (sibling.config().props.contains(SemanticsKeys.SELECTED)) {
                    selectableItems.add(sibling)
                    if (sibling.layoutNode.placeOrder() < node.layoutNode.placeOrder()) {
                        index++
                    }
                }
            }
            if (selectableItems.isEmpty()) return

            // Horizontal groups put every item in row 0, with the column taken from the index;
            // vertical groups do the reverse. Three tabs side by side, with this node placed
            // third, give row 0, column 2, each spanning one cell.
            val isHorizontal = hasNonZeroHorizontalSpace(selectableItems)
            val rowIndex = if (isHorizontal) 0 else index
            val columnIndex = if (isHorizontal) index else 0
            // A missing SELECTED value is read as false before the cast to Boolean.
            val selected = (node.config().props[SemanticsKeys.SELECTED] ?: false) as Boolean
            info.setCollectionItemInfo(
                AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(rowIndex, 1, columnIndex, 1, selected)
            )
        }

        // Color.Unspecified adds no span, so the text keeps whatever color it already has. Every
        // span helper here uses the same flags value, 33.
        @JvmStatic
        fun setColor(spannable: Spannable, color: Color, start: Int, end: Int) {
            if (color != Color.Unspecified) {
                spannable.setSpan(ForegroundColorSpan(color.toArgb()), start, end, 33)
            }
        }

        // Sp sizes become an absolute pixel span, rounded to an Int, with dip set to false so the
        // value is read as pixels. For example, 14sp at density 2 and font scale 1 gives 28px. Em
        // sizes become a relative multiplier span, and other types add no span.
        @JvmStatic
        fun setFontSize(spannable: Spannable, fontSize: TextUnit, density: Density, start: Int, end: Int) {
            val type = fontSize.type
            if (type == TextUnitType.Sp) {
                spannable.setSpan(
                    AbsoluteSizeSpan(with(density) { fontSize.toPx() }.roundToInt(), false),
                    start,
                    end,
                    33
                )
                return
            }
            if (type == TextUnitType.Em) {
                spannable.setSpan(RelativeSizeSpan(fontSize.value), start, end, 33)
            }
        }

        // Each Compose locale is converted to its java.util.Locale in order, so locale priority is
        // kept in the platform LocaleList. A null list adds no span.
        @JvmStatic
        fun setLocaleList(spannable: Spannable, localeList: LocaleList?, start: Int, end: Int) {
            if (localeList != null) {
                val locales = ArrayList<java.util.Locale>(localeList.size)
                for (locale in localeList.localeList) {
                    locales.add(locale.platformLocale)
                }
                val platformLocales = android.os.LocaleList(*locales.toTypedArray())
                spannable.setSpan(LocaleSpan(platformLocales), start, end, 33)
            }
        }

        @JvmStatic
        fun setSpan(spannable: Spannable, span: Any, start: Int, end: Int) {
            spannable.setSpan(span, start, end, 33)
        }

        @JvmStatic
        fun setVisible(view: View, visible: Boolean) {
            // Hiding uses GONE rather than INVISIBLE, so a hidden view also gives up its space in
            // the layout.
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun show(view: View) {
            setVisible(view, true)
        }

        // Removes a leading prefix from a qualified name. For example, a.b.c minus a.b gives c,
        // and a name equal to a non-root prefix gives the root name. A root prefix leaves the name
        // unchanged.
        @JvmStatic
        fun tail(fqName: FqName, prefix: FqName): FqName {
            var result = fqName
            val isEqual = fqName == prefix
            val name = fqName.toUnsafe()
            val prefixName = prefix.toUnsafe()
            if (!isEqual && !prefixName.isRoot()) {
                val nameString = name.asString()
                val prefixString = prefixName.asString()
                // The prefix must be followed by a dot, so a.bc is not treated as starting with
                // a.b and comes back unchanged. startsWith is checked first, so the character
                // lookup never runs past the end of a shorter name.
                if (!nameString.startsWith(prefixString) || nameString[prefixString.length] != '.') {
                    return fqName
                }
            }
            if (!prefixName.isRoot()) {
                if (fqName == prefix) {
                    return FqName.ROOT
                }
                result = FqName(name.asString().substring(prefixName.asString().length + 1))
            }
            return result
        }

        // A BitmapDrawable's own bitmap is returned as-is, with no new bitmap created. Null and
        // any type other than BitmapDrawable or VectorDrawable throw IllegalArgumentException.
        @JvmStatic
        fun toBitmap(drawable: Drawable?): Bitmap {
            if (drawable is BitmapDrawable) {
                return drawable.bitmap
            }
            if (drawable !is VectorDrawable) {
                throw IllegalArgumentException("Unsupported drawable type")
            }
            // A vector drawable is rendered at its intrinsic size into a new ARGB_8888 bitmap.
            // setBounds changes the drawable's own bounds as a side effect.
            val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }

        // Converts a packed pair of ints into a packed pair of floats.
        @JvmStatic
        fun toFloatPair(packed: Long): Long {
            // Each half is converted as a number, not reinterpreted, and its float bits are
            // stored. The low half is masked so a set sign bit does not spread into the high half.
            // For example, the packed pair (3, -2) becomes 0x40400000_C0000000. Ints beyond 2^24
            // in size may lose precision as floats.
            val high = (packed shr 32).toInt().toFloat().toRawBits().toLong()
            val low = (packed and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL
            return low or (high shl 32)
        }

        // All four edges count as inside. A point exactly on right or bottom returns true, unlike
        // Rect.contains, which leaves those two edges out.
        @JvmStatic
        fun containsPoint(rect: Rect, x: Float, y: Float): Boolean {
            val left = rect.left
            return x <= rect.right && left <= x && y <= rect.bottom && rect.top <= y
        }

        // DataStore's updateData runs this as one read-modify-write step. transform edits a
        // mutable copy, and the returned Preferences is the stored result. If transform throws,
        // nothing is written.
        @JvmStatic
        suspend fun edit(
            dataStore: DataStore<Preferences>,
            transform: suspend (MutablePreferences) -> Unit
        ): Preferences = dataStore.updateData { preferences ->
            preferences.toMutablePreferences().apply { transform(this) }
        }

        // Scans in iteration order and returns the first annotation whose fqName is equal, or null
        // when none matches.
        @JvmStatic
        fun findAnnotation(annotations: Annotations, fqName: FqName): AnnotationDescriptor? {
            for (annotation in annotations) {
                if (annotation.fqName == fqName) {
                    return annotation
                }
            }
            return null
        }

        @JvmStatic
        fun annotationClassOf(annotation: java.lang.annotation.Annotation): KClass<*> =
            kotlinClassOf(annotation.annotationType())

        // Returns null for an extension that is not set, instead of the extension's default value.
        @JvmStatic
        fun getExtensionOrNull(message: ExtendableMessage, extension: GeneratedExtension): Any? {
            if (message.hasExtension(extension)) {
                return message.getExtension(extension)
            }
            return null
        }

        // Checks that the extension belongs to this message type and is repeated. An index at or
        // past the stored count returns null, and an unset field counts as zero elements. The
        // stored element is converted with singularFromFieldSetType before it is returned.
        @JvmStatic
        fun getRepeatedExtensionOrNull(message: ExtendableMessage, extension: GeneratedExtension, index: Int): Any? {
            message.verifyExtensionContainingType(extension)
            val fieldSet = message.extensions
            val descriptor = extension.descriptor
            if (!descriptor.isRepeated) {
                throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
            }
            val fields = fieldSet.fields
            val value = fields[descriptor]
            if (index < (if (value == null) 0 else (value as List<*>).size)) {
                message.verifyExtensionContainingType(extension)
                if (!descriptor.isRepeated) {
                    throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
                }
                val elements = fields[descriptor] ?: throw IndexOutOfBoundsException()
                return extension.singularFromFieldSetType((elements as List<*>)[index])
            }
            return null
        }

        // Works only for KClass objects backed by ClassBasedDeclarationContainer; any other KClass
        // fails the cast with ClassCastException. For Int::class, this gives the primitive int
        // class.
        @JvmStatic
        fun javaClassOf(kClass: KClass<*>): Class<*> =
            (kClass as ClassBasedDeclarationContainer).jClass

        // Maps primitive classes to their boxed classes by JVM name, so Int::class gives
        // java.lang.Integer. Non-primitive classes are returned unchanged.
        @JvmStatic
        fun javaObjectTypeOf(kClass: KClass<*>): Class<*> {
            val jClass = (kClass as ClassBasedDeclarationContainer).jClass
            if (!jClass.isPrimitive) {
                return jClass
            }
            return when (jClass.name) {
                "double" -> java.lang.Double::class.java
                "int" -> java.lang.Integer::class.java
                "byte" -> java.lang.Byte::class.java
                "char" -> java.lang.Character::class.java
                "long" -> java.lang.Long::class.java
                "void" -> java.lang.Void::class.java
                "boolean" -> java.lang.Boolean::class.java
                "float" -> java.lang.Float::class.java
                "short" -> java.lang.Short::class.java
                else -> jClass
            }
        }

        // The reverse mapping: boxed class names map to their primitive class, and primitives are
        // returned unchanged. Any other class, such as String, gives null.
        @JvmStatic
        fun javaPrimitiveTypeOf(kClass: KClass<*>): Class<*>? {
            val jClass = (kClass as ClassBasedDeclarationContainer).jClass
            if (jClass.isPrimitive) {
                return jClass
            }
            return when (jClass.name) {
                "java.lang.Integer" -> java.lang.Integer.TYPE
                "java.lang.Float" -> java.lang.Float.TYPE
                "java.lang.Short" -> java.lang.Short.TYPE
                "java.lang.Character" -> java.lang.Character.TYPE
                "java.lang.Boolean" -> java.lang.Boolean.TYPE
                "java.lang.Byte" -> java.lang.Byte.TYPE
                "java.lang.Long" -> java.lang.Long.TYPE
                "java.lang.Void" -> java.lang.Void.TYPE
                "java.lang.Double" -> java.lang.Double.TYPE
                else -> null
            }
        }

        // Only builtin functions are examined. If one overrides a special builtin, its JVM name
        // comes from one of two tables. Properties use the getter-name map keyed by the special
        // overridden property's fq name; simple functions use the map keyed by the computed JVM
        // signature. Any miss returns null.
        @JvmStatic
        fun jvmMethodNameIfSpecial(descriptor: FunctionDescriptor): String? {
            val overridden =
                if (KotlinBuiltIns.isBuiltIn(descriptor)) overriddenBuiltinWithDifferentJvmName(descriptor) else null
            if (overridden != null) {
                val property = DescriptorLookups.propertyIfAccessor(overridden)
                if (property is PropertyDescriptor) {
                    KotlinBuiltIns.isBuiltIn(property)
                    val special = DescriptorLookups.firstOverridden(
                        DescriptorLookups.propertyIfAccessor(property),
                        BuiltinOverridePredicates.HAS_SPECIAL_PROPERTY_FQ_NAME
                    )
                    if (special != null) {
                        val name = BuiltinSpecialProperties.PROPERTY_FQ_NAME_TO_JVM_GETTER_NAME_MAP[
                            DescriptorLookups.fqNameSafe(special)
                        ]
                        if (name != null) {
                            return name.asString()
                        }
                    }
                } else if (property is SimpleFunctionDescriptor) {
                    val signature = JvmSignatures.computeJvmSignature(property)
                    val name = if (signature == null) {
                        null
                    } else {
                        SpecialGenericSignatures.SIGNATURE_TO_JVM_REPRESENTATION_NAME[signature]
                    }
                    if (name != null) {
                        return name.asString()
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun kotlinClassOf(jClass: Class<*>): KClass<*> = Reflection.getOrCreateKotlinClass(jClass)

        @JvmStatic
        fun localGasStationIcon(): ImageVector {
            // After the first build, the cached instance is returned, so every caller shares one
            // ImageVector.
            val cached = localGasStationCache
            if (cached != null) {
                return cached
            }
            // The icon is 24 by 24 dp over a 24-unit viewport, so path coordinates map one-to-one
            // onto dp. With autoMirror off, it is not flipped in right-to-left layouts.
            val builder = ImageVector.Builder("Filled.LocalGasStation", 24.dp, 24.dp, 24f, 24f, autoMirror = false)
            val fill = SolidColor(Color.Black)
            val path = PathDataBuilder()
            path.moveTo(19.77f, 7.23f)
            path.lineToRelative(0.01f, -0.01f)
            path.lineToRelative(-3.72f, -3.72f)
            path.lineTo(15.0f, 4.56f)
            path.lineToRelative(2.11f, 2.11f)
            path.curveToRelative(-0.94f, 0.36f, -1.61f, 1.26f, -1.61f, 2.33f)
            path.curveToRelative(0.0f, 1.38f, 1.12f, 2.5f, 2.5f, 2.5f)
            path.curveToRelative(0.36f, 0.0f, 0.69f, -0.08f, 1.0f, -0.21f)
            path.verticalLineToRelative(7.21f)
            path.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
            path.reflectiveCurveToRelative(-1.0f, -0.45f, -1.0f, -1.0f)
            path.lineTo(17.0f, 14.0f)
            path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            path.horizontalLineToRelative(-1.0f)
            path.lineTo(14.0f, 5.0f)
            path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            path.lineTo(6.0f, 3.0f)
            path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.verticalLineToRelative(16.0f)
            path.horizontalLineToRelative(10.0f)
            path.verticalLineToRelative(-7.5f)
            path.horizontalLineToRelative(1.5f)
            path.verticalLineToRelative(5.0f)
            path.curveToRelative(0.0f, 1.38f, 1.12f, 2.5f, 2.5f, 2.5f)
            path.reflectiveCurveToRelative(2.5f, -1.12f, 2.5f, -2.5f)
            path.lineTo(20.5f, 9.0f)
            path.curveToRelative(0.0f, -0.69f, -0.28f, -1.32f, -0.73f, -1.77f)
            path.close()
            // Second subpath: the closed rectangle from (6,5) to (12,10). With the default nonzero
            // fill rule, whether it shows as a hole depends on its winding relative to the
            // outline.
            path.moveTo(12.0f, 10.0f)
            path.lineTo(6.0f, 10.0f)
            path.lineTo(6.0f, 5.0f)
            path.horizontalLineToRelative(6.0f)
            path.verticalLineToRelative(5.0f)
            path.close()
            // Third subpath: a small round shape of radius 1 centered at (18,9), built from one
            // cubic curve and three reflected curves.
            path.moveTo(18.0f, 10.0f)
            path.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
            path.reflectiveCurveToRelative(0.45f, -1.0f, 1.0f, -1.0f)
            path.reflectiveCurveToRelative(1.0f, 0.45f, 1.0f, 1.0f)
            path.reflectiveCurveToRelative(-0.45f, 1.0f, -1.0f, 1.0f)
            path.close()
            builder.addPath(pathData = path.nodes, fill = fill)
            val icon = builder.build()
            // The icon is stored only after it has been fully built, so the cache never holds a
            // partial one.
            localGasStationCache = icon
            return icon
        }

        // A cheap name check comes first: the descriptor's name, or its property's name for
        // accessors, must be in one of the special name sets. Properties and accessors are then
        // matched against special properties, simple functions against functions with a different
        // JVM name, and any other kind gives null.
        @JvmStatic
        fun overriddenBuiltinWithDifferentJvmName(descriptor: CallableMemberDescriptor): CallableMemberDescriptor? {
            if (SpecialGenericSignatures.ORIGINAL_SHORT_NAMES.contains(descriptor.name) ||
                BuiltinSpecialProperties.SPECIAL_SHORT_NAMES.contains(DescriptorLookups.propertyIfAccessor(descriptor).name)
            ) {
                if (descriptor is PropertyDescriptor || descriptor is PropertyAccessorDescriptor) {
                    return DescriptorLookups.firstOverridden(descriptor, BuiltinOverridePredicates.IS_SPECIAL_PROPERTY)
                }
                if (descriptor is SimpleFunctionDescriptor) {
                    return DescriptorLookups.firstOverridden(
                        descriptor,
                        BuiltinOverridePredicates.IS_FUNCTION_WITH_DIFFERENT_JVM_NAME
                    )
                }
            }
            return null
        }

        // Prefers an overridden builtin with a different JVM name. Failing that, and only for
        // names flagged as builtin methods with erased value parameters, it looks for an
        // overridden builtin with erased parameters. Otherwise it returns null.
        @JvmStatic
        fun overriddenSpecialBuiltin(descriptor: CallableMemberDescriptor): CallableMemberDescriptor? {
            val overridden = overriddenBuiltinWithDifferentJvmName(descriptor)
            if (overridden != null) {
                return overridden
            }
            val name = descriptor.name
            if (!BuiltinMethodsWithSpecialGenericSignature.sameAsBuiltinMethodWithErasedValueParameters(name)) {
                return null
            }
            return DescriptorLookups.firstOverridden(descriptor, BuiltinOverridePredicates.HAS_ERASED_PARAMETERS)
        }
    }
}
