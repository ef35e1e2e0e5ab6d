/*
 * Does all its work in a static initializer that builds a synthetic stack frame and resolves two
 * coroutine class names, each with a hardcoded fallback string. DEFAULT_FLAG is the only value
 * kept after initialization.
 */
package app.coroutine2;

import app.compose.support.AppComposeUtils;
import app.results.ResultUtils;
import app.ui.helpers.UiHelpers;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class CoroutineDebugUtils {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        Exception trace = new Exception();
        // Element 0 is the frame of this initializer, so the synthetic frame copies its file name
        // and line. It gets the method name "_" and a class name made of the "_COROUTINE." prefix
        // plus the simple name of AppComposeUtils.
        StackTraceElement element = trace.getStackTrace()[0];
        StackTraceElement artificialFrame = new StackTraceElement("_COROUTINE." + AppComposeUtils.class.getSimpleName(), "_", element.getFileName(), element.getLineNumber());

        Object closeReason;
        String continuationUtils = "kotlin.coroutines.jvm.internal.BaseContinuationImpl";

        // A Throwable from the name lookup becomes a failure value through UiHelpers.wrapFailure
        // instead of escaping class initialization.
        try {
            closeReason = BaseContinuationImpl.class.getCanonicalName();
        } catch (Throwable error) {
            closeReason = UiHelpers.wrapFailure(error);
        }

        if (ResultUtils.getOrNull(closeReason) != null) {
            closeReason = continuationUtils;
        }

        String baseContinuationImplClassName = (String) closeReason;
        Object recoveryClassName;
        String name = "kotlinx.coroutines.internal.StackTraceRecoveryKt";
        try {
            recoveryClassName = CoroutineDebugUtils.class.getCanonicalName();
        } catch (Throwable error) {
            recoveryClassName = UiHelpers.wrapFailure(error);
        }

        String stackTraceRecoveryClassName = ResultUtils.getOrNull(recoveryClassName) != null ? name : (String) recoveryClassName;
    }
}
