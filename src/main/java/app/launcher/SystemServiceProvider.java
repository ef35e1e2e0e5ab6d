/*
 * Function0 whose result depends on kind: 0 yields the ComponentName of
 * NotificationListenerServiceImpl in the checker's context, and any other value yields the
 * NotificationManager system service. The result is typed Object, so callers must cast it to the
 * type that matches the kind they passed.
 */
package app.launcher;

import android.app.NotificationManager;
import android.content.ComponentName;
import kotlin.jvm.functions.Function0;
import ru.cyleno.vaglauncher.service.NotificationListenerServiceImpl;

public final class SystemServiceProvider implements Function0 {
    public final PermissionChecker context;
    public final int kind;

    public SystemServiceProvider(PermissionChecker permissionChecker, int i) {
        this.kind = i;
        this.context = permissionChecker;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ComponentName(this.context.context, (Class<?>) NotificationListenerServiceImpl.class);
            default:
                return (NotificationManager) this.context.context.getSystemService(NotificationManager.class);
        }
    }
}
