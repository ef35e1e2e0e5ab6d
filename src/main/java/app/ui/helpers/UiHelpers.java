package app.ui.helpers;

import android.database.Cursor;

import androidx.activity.compose.ReportDrawnKt;
import androidx.compose.runtime.Composer;
import androidx.room.util.CursorUtil;

import java.util.Collections;
import java.util.List;

import kotlin.ResultKt;

/**
 * The shrinker folded small library helpers into one class under this name; the decompiled
 * coroutine frames (mostly Java), DAO implementations and screens call them through it. Each
 * member hands on to the library function it stands for.
 */
public final class UiHelpers {
    private UiHelpers() {
    }

    /** kotlin.ResultKt.throwOnFailure: a coroutine frame resumed with a failure rethrows it. */
    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** kotlin.ResultKt.createFailure: the boxed failure a Result holds. */
    public static Object wrapFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** kotlin.ResultKt.createFailure, under the name the first commit's frames call it by. */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /**
     * kotlin.Result.exceptionOrNull of a boxed result (Result.exceptionOrNull-impl, which Java can't
     * name): the failure's exception, else null.
     */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }

    /** Room's CursorUtil.getColumnIndexOrThrow: a missing column fails at once, by its name. */
    public static int requireColumnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static <T> List<T> singletonListOf(T element) {
        return Collections.singletonList(element);
    }

    /**
     * activity-compose's ReportDrawn() in its lowered form (composer, $changed): the one static
     * (Composer, int) void composable on the class path (javap over the Compose AARs), whose restart lambda
     * app/ui/bindings/SettingsViewDispatcher kind 27 is (ReportDrawnKt$ReportDrawn$2 re-calls it with
     * updateChangedFlags($$changed | 1)).
     */
    public static void drawProgressPlaceholder(Composer composer, int changed) {
        ReportDrawnKt.ReportDrawn(composer, changed);
    }
}
