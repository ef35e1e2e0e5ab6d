package com.bumptech.glide;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Stand-in for a shrunk compose-ui class that R8 moved under glide's package name (it is no glide
 * class). O(composer, id) is the lowered form of androidx.compose.ui.res.stringResource(id):
 * StringResources_androidKt.stringResource(int, Composer, int), which it hands on to; N(id, formatArgs, composer)
 * is stringResource(id, vararg formatArgs), StringResources_androidKt.stringResource(int, Object[], Composer, int).
 * j(title, ..., onBack,
 * ..., composer, changed, defaults) is the lowered call of the sign-in SDK's top bar that R8 moved into
 * this package, com.bumptech.glide.j (AuthTopBars.kt; the first commit's EmailConfirmScreenKt2 calls it
 * as j(title, onNavigationClick, actions)): it hands the title and the navigation click on to it (the
 * other arguments the slot lambdas pass are null or zero, the bar's defaults). d(title, null, 0, composer,
 * changed) is the lowered call of the SDK's title-only bar (the countries picker's, ConfirmationHelpContent
 * kind 6), AuthTopBars.kt's d: it hands the title on (the null and zero are the bar's defaults).
 * k(title, navigationIcon, onNavigationClick, modifier, actions, color, contentColor, scrolled, composer, changed,
 * defaults) is the lowered call of the SDK's title-less bar (the SMS-code step's, ConfirmScreenContent, which
 * passes only the navigation click, the actions and the scrolled flag, the rest null or zero, the bar's
 * defaults; the help sheet's CloseIconContent passes the close painter as the navigation icon and no actions):
 * it hands those on to com.bumptech.glide.k(onNavigationClick, actions, isScrolled, navigationIcon)
 * (AuthTopBars.kt).
 * I(path) is the user's own car picture as the car view loads it (d_2.resolveCarLightImages): a blank or
 * missing path is Uri.EMPTY (the style's picture stays), a path is its file Uri (android.net.Uri.fromFile).
 * p(state, messages, onBack, onHelp, onClose, composer, changed) is the sign-in SDK's finishing-failure content
 * that glide/d_2.kt's FailureScreen draws (declared in no file): a gap, FailureScreenGaps.kt's failureContent.
 * m(item, modifier, composer, changed) is the list item's text that d_2.kt's ListItem draws beside the trailing badge
 * (declared in no file): a gap, ListItemGaps.kt's m.
 * c(onClick, onLongClick, modifier, composer, changed) and l(onClick, modifier, composer, changed) are the custom
 * page's empty panel and its panel whose block cannot be shown, as app/flow3/ActionReducer.kt kind 0 draws them
 * (declared in no file): gaps, app/flow3/PanelGaps.kt's emptyPanel and unavailablePanel.
 */
public final class e_2 {
    private e_2() {
    }

    public static String O(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String N(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }

    public static void j(String title, Object modifier, Object navigationIcon, kotlin.jvm.functions.Function0<kotlin.Unit> onNavigationClick,
            Object style, long color, long contentColor, Composer composer, int changed, int defaults) {
        // Bit 4 of the lowered defaults: the third parameter (actions) takes its default, no actions.
        AuthTopBarsKt.j(title, onNavigationClick, null, composer, 0, 4);
    }

    @SuppressWarnings("unchecked")
    public static void k(Object title, Object navigationIcon, kotlin.jvm.functions.Function0<?> onNavigationClick,
            Object modifier, Object actions, long color, long contentColor, boolean scrolled, Composer composer, int changed,
            int defaults) {
        AuthTopBarsKt.k((kotlin.jvm.functions.Function0<kotlin.Unit>) onNavigationClick,
                (kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.RowScope, Composer, Integer, kotlin.Unit>) actions,
                scrolled,
                navigationIcon instanceof androidx.compose.ui.graphics.painter.Painter
                        ? (androidx.compose.ui.graphics.painter.Painter) navigationIcon : null,
                composer, 0);
    }

    public static void d(String title, Object navigationIcon, int flags, Composer composer, int changed) {
        AuthTopBarsKt.d(title, composer, 0);
    }

    public static android.net.Uri I(String path) {
        if (path == null || path.trim().isEmpty()) {
            return android.net.Uri.EMPTY;
        }
        return android.net.Uri.fromFile(new java.io.File(path));
    }

    public static void p(Object state, Object messages, kotlin.jvm.functions.Function0<?> onBack,
            kotlin.jvm.functions.Function0<?> onHelp, kotlin.jvm.functions.Function0<?> onClose, Composer composer, int changed) {
        FailureScreenGaps.p(state, messages, onBack, onHelp, onClose, composer, changed);
    }

    public static void m(Object item, androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        ListItemGaps.m(item, modifier, composer, changed);
    }

    public static void c(kotlin.jvm.functions.Function0<?> onClick, kotlin.jvm.functions.Function0<?> onLongClick,
            androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        app.flow3.PanelGaps.emptyPanel(onClick, onLongClick, modifier, composer);
    }

    public static void l(kotlin.jvm.functions.Function0<?> onClick, androidx.compose.ui.Modifier modifier, Composer composer,
            int changed) {
        app.flow3.PanelGaps.unavailablePanel(onClick, modifier, composer);
    }
}
