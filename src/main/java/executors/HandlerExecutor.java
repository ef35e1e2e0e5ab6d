package executors;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * An executor over a Handler, declared in no first-commit file (an R8-merged class; its kind 1 is the one
 * AudioModeListener and PhoneStateReader build): written from their uses as androidx.core's
 * ExecutorCompat.create(Handler) does it, posting each task to the handler's looper.
 */
public final class HandlerExecutor implements Executor {
    private final Handler handler;
    private final int kind;

    public HandlerExecutor(Handler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        if (!handler.post(command))
            throw new RejectedExecutionException(handler + " is shutting down");
    }
}
