/*
 * Builds the account-selection screen in Compose. SelectAccountScreen wraps a Scaffold with a top
 * bar and a snackbar host fed by a notice flow, and places SelectAccountContent inside it.
 * SelectAccountContent turns the accounts into a mixed item list, adding a create-account row for
 * registration and enrollment. It stacks the title, subtitle and list in a weighted column above
 * an optional agreement text. The title, subtitle and agreement choose their text from the process
 * type, product type and remote config, and fall back to empty text when the config is null.
 */
package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import components.InformerItem
import components.TopBar
import effects.CollectEffect
import kotlinx.coroutines.flow.Flow
import notice.Notice
import notice.NoticeSnackbarHost
import notice.rememberNoticeHost
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.ui.compose.AuthTheme
import text.StyledText

@Composable
fun NewAccountTitle() {
    // The navigation bar insets come in pixels, so the density is needed to turn the bottom inset
    // into dp for the padding below.
    val navigationBars = WindowInsets.navigationBars
    val density = LocalDensity.current
    InformerItem(
        modifier = Modifier
            .padding(vertical = AuthTheme.dimens.spaceVertical)
            .padding(horizontal = AuthTheme.dimens.spaceHorizontal)
            // keeps the notice above the navigation bar
            .padding(bottom = with(density) { navigationBars.getBottom(density).toDp() }),
        painter = painterResource(R.drawable.ic_attention_m),
        text = stringResource(R.string.auth_select_account_new_account_title)
    )
}

@Composable
fun SelectAccountList(
    listItems: ArrayList<Any>,
    createAccountEnabled: Boolean,
    onCreateAccount: () -> Unit,
    onSelectAccount: (Account) -> Unit,
) {
    // The LazyListScope lambda is remembered and keyed on all four inputs, so it is rebuilt
    // whenever any of them changes by equality and reused otherwise.
    val content: LazyListScope.() -> Unit =
        remember(listItems, onCreateAccount, onSelectAccount, createAccountEnabled) {
            {
                // Items are typed Any, and the when has no else branch. Only AccountItem and
                // NewAccountItem produce a row, and any other element renders nothing.
                items(listItems) { item ->
                    when (item) {
                        is AccountItem -> AccountRow(item = item, onClick = onSelectAccount)
                        is NewAccountItem -> NewAccountRow(enabled = createAccountEnabled, onClick = onCreateAccount)
                    }
                }
            }
        }
    LazyColumn(content = content)
}

@Composable
fun ColumnScope.SelectAccountContent(
    processType: ProcessType,
    productType: Config.ProductType,
    accounts: List<Account>,
    remoteConfig: RemoteConfig?,
    showServices: Boolean,
    createAccountEnabled: Boolean,
    onCreateAccount: () -> Unit,
    onSelectAccount: (Account) -> Unit,
) {
    // The list is rebuilt on every composition, with accounts first and the new-account marker
    // last. For example, two accounts under REGISTRATION give three items, with the create row at
    // the end. Any other process type gives the accounts alone.
    val listItems = ArrayList<Any>()
    val accountItems = accounts.map { AccountItem(it, showServices) }
    if (accountItems.isNotEmpty()) {
        listItems.addAll(accountItems)
    }
    if (processType == ProcessType.REGISTRATION || processType == ProcessType.ENROLLMENT) {
        listItems.add(NewAccountItem)
    }

    // weight(1f) makes this column take the height left in the parent ColumnScope, which pushes
    // AgreementTitle to the bottom. It also means the function must be called inside a Column.
    Column(modifier = Modifier.weight(1f)) {
        SelectAccountTitle(processType, productType, remoteConfig)
        SelectAccountSubtitle(processType, productType, remoteConfig)
        SelectAccountList(listItems, createAccountEnabled, onCreateAccount, onSelectAccount)
    }
    AgreementTitle(processType, productType, remoteConfig)
}

@Composable
fun AgreementTitle(
    processType: ProcessType,
    productType: Config.ProductType,
    remoteConfig: RemoteConfig?,
) {
    // The agreement appears only for registration or enrollment with the WEBBANKIR product. A null
    // remote config then yields empty styled text.
    if (listOf(ProcessType.REGISTRATION, ProcessType.ENROLLMENT).contains(processType) &&
        productType == Config.ProductType.WEBBANKIR
    ) {
        StyledText(
            modifier = Modifier
                .padding(horizontal = AuthTheme.dimens.spaceHorizontal)
                .padding(bottom = AuthTheme.dimens.spaceHorizontal),
            text = remoteConfig?.selectAccountEnrollmentScreenAgreementTitle ?: "",
            style = AuthTheme.typography.caption.copy(color = AuthTheme.colors.text.secondary)
        )
    }
}

@Composable
fun SelectAccountScreen(
    state: SelectAccountState,
    notices: Flow<Notice>,
    processType: ProcessType,
    productType: Config.ProductType,
    remoteConfig: RemoteConfig?,
    accounts: List<Account>,
    showServices: Boolean,
    createAccountEnabled: Boolean,
    onBack: () -> Unit,
    onCreateAccount: () -> Unit,
    onSelectAccount: (Account) -> Unit,
) {
    // The snackbar state survives recomposition, and the notice host is built on top of it, so
    // both share one queue of shown messages.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeHost = rememberNoticeHost(snackbarHostState)
    // The handler is keyed on noticeHost, so CollectEffect receives the same lambda until the host
    // changes. Each notice it gets is forwarded to noticeHost.show.
    val onNotice: suspend (Notice) -> Unit = remember(noticeHost) {
        { notice -> noticeHost.show(notice) }
    }
    CollectEffect(notices, onNotice)

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { TopBar(onBack = onBack) },
        snackbarHost = { NoticeSnackbarHost(snackbarHostState, noticeHost) },
        backgroundColor = AuthTheme.colors.background.screen,
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            // The Column supplies the ColumnScope that SelectAccountContent needs, and it is
            // padded by the Scaffold's inner values so the content clears the top bar.
            SelectAccountContent(
                processType,
                productType,
                accounts,
                remoteConfig,
                showServices,
                createAccountEnabled,
                onCreateAccount,
                onSelectAccount
            )
        }
    }
}

@Composable
fun SelectAccountSubtitle(
    processType: ProcessType,
    productType: Config.ProductType,
    remoteConfig: RemoteConfig?,
) {
    val modifier = Modifier.padding(
        horizontal = AuthTheme.dimens.spaceHorizontal,
        vertical = AuthTheme.dimens.spaceVertical
    )
    // Outside registration or enrollment with WEBBANKIR, the subtitle is an empty string. The Text
    // is still composed with its vertical padding, so it keeps taking space.
    val subtitle =
        if (listOf(ProcessType.REGISTRATION, ProcessType.ENROLLMENT).contains(processType) &&
            productType == Config.ProductType.WEBBANKIR
        ) {
            remoteConfig?.selectAccountEnrollmentScreenSubtitle ?: ""
        } else {
            ""
        }
    Text(
        text = subtitle,
        modifier = modifier,
        color = AuthTheme.colors.text.secondary,
        style = AuthTheme.typography.body
    )
}

@Composable
fun SelectAccountTitle(
    processType: ProcessType,
    productType: Config.ProductType,
    remoteConfig: RemoteConfig?,
) {
    val modifier = Modifier.padding(horizontal = AuthTheme.dimens.spaceHorizontal)
    // Registration or enrollment with WEBBANKIR takes the remote title, or empty text when the
    // config is null. Registration or enrollment with any other product uses the enrollment string
    // resource. Every other process type shows the login title.
    val title = if (listOf(ProcessType.REGISTRATION, ProcessType.ENROLLMENT).contains(processType)) {
        if (productType == Config.ProductType.WEBBANKIR) {
            remoteConfig?.selectAccountEnrollmentScreenTitle ?: ""
        } else {
            stringResource(R.string.auth_select_account_enrollment_screen_title)
        }
    } else {
        stringResource(R.string.auth_select_account_login_screen_title)
    }
    Text(
        text = title,
        modifier = modifier,
        style = AuthTheme.typography.title
    )
}
