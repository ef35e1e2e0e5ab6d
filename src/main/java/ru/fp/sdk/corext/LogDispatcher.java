/*
 * Sends every log call to two places. Each method except warn first launches an emitter coroutine
 * on the LoggerCore scope. It then repeats the call on the current RemoteSession's logger, but
 * only if both the SdkSettings loggingEnabled flag and a second switch held in a Lazy are true and
 * the session and its sink are non-null. The settings flag is read again on every call. warn skips
 * the local step and uses only the remote path.
 */
package ru.fp.sdk.corext;

public final class LogDispatcher implements AppLogger {
    /**
     * Supplies the SdkSettings whose loggingEnabled flag is the first gate for remote forwarding.
     */
    public final ClientConfig config;
    public final T4.AppSettings context;
    public final n8.Lazy loggerProvider;
    public final n8.Lazy remoteLoggingEnabled;
    public final n8.Lazy sessionProvider;

    public LogDispatcher(ClientConfig cardsRepository, n8.Lazy sessionProvider, n8.Lazy loggerProvider, T4.AppSettings context) {
        this.config = cardsRepository;
        this.context = context;
        this.sessionProvider = sessionProvider;
        this.loggerProvider = loggerProvider;
        // The second remote gate comes from a lambda built with this dispatcher and kept behind a
        // Lazy, so it is evaluated only when first read.
        this.remoteLoggingEnabled = ru.evtatia.sdk.kassa.payments.api.a_2.I(new app.dispatch2.LambdaDispatcher(this, 27));
    }

    /**
     * Reads the current settings value on each call, so a change to loggingEnabled applies from
     * the next log call onward.
     */
    public final boolean isRemoteLoggingEnabled() {
        return ((SdkSettings) this.config.settings.getValue()).loggingEnabled;
    }

    @Override // ru.fp.sdk.corext.AppLogger
    public final void info(String tag, String message) {
        LoggerCore loggerCore = (LoggerCore) this.loggerProvider.getValue();
        // The local emit is launched and not awaited, so it runs whatever the remote gates say and
        // may finish after info returns. Here the emitter's two flags are true and false, while
        // debugWithFlag passes false and its shouldReport.
        loggerCore.scope.launch(new VerboseLogEmitter(loggerCore, true, false, message, tag, null));
        // The settings check comes first, so the Lazy switch is not evaluated while remote logging
        // is off in settings.
        if (!isRemoteLoggingEnabled() || !(Boolean) this.remoteLoggingEnabled.getValue()) {
            return;
        }
        // If no session is held, or the session has no sink, the remote copy is dropped without
        // error.
        RemoteSession sessionHolder = (RemoteSession) ((ru.fp.sdk.corext.StateHolder2) this.sessionProvider.getValue()).state.getValue();
        if (sessionHolder == null || sessionHolder.sink == null) {
            return;
        }
        sessionHolder.sink.logger.info(tag, message);
    }

    @Override // ru.fp.sdk.corext.AppLogger
    public final void debug(String tag, String msg) {
        LoggerCore loggerCore = (LoggerCore) this.loggerProvider.getValue();
        // debug emits locally through InfoLogEmitter but forwards remotely as debug with its flag
        // fixed to false.
        loggerCore.scope.launch(new InfoLogEmitter(loggerCore, msg, tag, null));
        if (!isRemoteLoggingEnabled() || !(Boolean) this.remoteLoggingEnabled.getValue()) {
            return;
        }
        RemoteSession sessionHolder = (RemoteSession) ((ru.fp.sdk.corext.StateHolder2) this.sessionProvider.getValue()).state.getValue();
        if (sessionHolder == null || sessionHolder.sink == null) {
            return;
        }
        sessionHolder.sink.logger.debug(tag, msg, false);
    }

    @Override // ru.fp.sdk.corext.AppLogger
    public final void debugWithFlag(String tag, String message, boolean shouldReport) {
        LoggerCore loggerCore = (LoggerCore) this.loggerProvider.getValue();
        // shouldReport is passed both to the local emitter and to the remote call below.
        loggerCore.scope.launch(new VerboseLogEmitter(loggerCore, false, shouldReport, message, tag, null));
        if (!isRemoteLoggingEnabled() || !(Boolean) this.remoteLoggingEnabled.getValue()) {
            return;
        }
        RemoteSession sessionHolder = (RemoteSession) ((ru.fp.sdk.corext.StateHolder2) this.sessionProvider.getValue()).state.getValue();
        if (sessionHolder == null || sessionHolder.sink == null) {
            return;
        }
        sessionHolder.sink.logger.debugWithFlag(tag, message, shouldReport);
    }

    @Override // ru.fp.sdk.corext.AppLogger
    public final void error(String tag, String message, boolean isError) {
        LoggerCore loggerCore = (LoggerCore) this.loggerProvider.getValue();
        // isError goes unchanged to both the local emitter and the remote error call.
        loggerCore.scope.launch(new LogEventEmitter(loggerCore, isError, message, tag, null));
        if (!isRemoteLoggingEnabled() || !(Boolean) this.remoteLoggingEnabled.getValue()) {
            return;
        }
        RemoteSession sessionHolder = (RemoteSession) ((ru.fp.sdk.corext.StateHolder2) this.sessionProvider.getValue()).state.getValue();
        if (sessionHolder == null || sessionHolder.sink == null) {
            return;
        }
        sessionHolder.sink.logger.error(tag, message, isError);
    }

    @Override // ru.fp.sdk.corext.AppLogger
    public final void infoWithError(String tag, String message, Throwable throwable, boolean shouldReport) {
        LoggerCore loggerCore = (LoggerCore) this.loggerProvider.getValue();
        // The throwable and shouldReport reach both the local ErrorLogEmitter and the remote
        // infoWithError.
        loggerCore.scope.launch(new ErrorLogEmitter(loggerCore, shouldReport, message, tag, throwable, null));
        if (!isRemoteLoggingEnabled() || !(Boolean) this.remoteLoggingEnabled.getValue()) {
            return;
        }
        RemoteSession sessionHolder = (RemoteSession) ((ru.fp.sdk.corext.StateHolder2) this.sessionProvider.getValue()).state.getValue();
        if (sessionHolder == null || sessionHolder.sink == null) {
            return;
        }
        sessionHolder.sink.logger.infoWithError(tag, message, throwable, shouldReport);
    }

    @Override // ru.fp.sdk.corext.AppLogger
    public final void warn(String tag, String message, Throwable throwable, boolean shouldReport) {
        // warn has no local emitter, so with remote logging off, or with no session sink, a
        // warning is not recorded anywhere by this class.
        if (!isRemoteLoggingEnabled() || !(Boolean) this.remoteLoggingEnabled.getValue()) {
            return;
        }
        RemoteSession sessionHolder = (RemoteSession) ((ru.fp.sdk.corext.StateHolder2) this.sessionProvider.getValue()).state.getValue();
        if (sessionHolder == null || sessionHolder.sink == null) {
            return;
        }
        sessionHolder.sink.logger.warn(tag, message, throwable, shouldReport);
    }
}
