/*
 * Coroutine exception handler shared by several scopes, where caseIndex is fixed at construction
 * and picks how a failure is logged. Indices 0 to 6, 8, 9 and 13 send a fixed tag, a message and
 * the throwable to Logger.e. Indices 10 to 12 instead write a message ending in the exception's
 * string form to AppLogger.log. Index 7 and any unlisted index log nothing.
 */
package carimage;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import spay.payment.AppLogger;
import ru.cyleno.vaglauncher.core.logger.Logger;

public final class FailureLogger extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Selects the branch in handleException; values outside 0 to 13 behave like 7 and drop the
     * failure without logging.
     */
    public final int caseIndex;

    public FailureLogger(CoroutineContext.Key<?> contextKey, int caseIndex) {
        super(contextKey);
        this.caseIndex = caseIndex;
    }

    private final void discardFailure(Throwable e) {
    }

    private final void ignoreFailure(Throwable e) {
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable e) {
        switch (this.caseIndex) {
            case 0:
                Logger.INSTANCE.e("SelectCarImageViewModel", "Failed update app settings", e);
                return;
            case 1:
                Logger.INSTANCE.e("MockDataSource", "Failed start emit data", e);
                return;
            case 2:
                Logger.INSTANCE.e("MainActivityViewModel", "Failed to initialize payments module", e);
                return;
            case 3:
                Logger.INSTANCE.e("MainActivityViewModel", "Failed to load snowfall settings", e);
                return;
            case 4:
                Logger.INSTANCE.e("MainActivityViewModel", "Failed refresh token or user", e);
                return;
            case 5:
                Logger.INSTANCE.e("MainActivityViewModel", "Failed ot check app signature", e);
                return;
            case 6:
                Logger.INSTANCE.e("SettingsIndicatorsViewModel", "Failed to change indicators state", e);
                return;
            // Leaves the switch without logging, which gives the same outcome as the default
            // branch.
            case 7:
                break;
            case 8:
                Logger.INSTANCE.e("CarImageView", "Failed load VIN code", e);
                break;
            case 9:
                Logger.INSTANCE.e("MediaSessionDataSource", "Failed to send info to dashboard.", e);
                return;
            // Only the throwable's string form is concatenated into the text, and null goes in its
            // place, so no throwable object reaches AppLogger.
            case 10: {
                AppLogger appLogger = AppLogger.INSTANCE;
                appLogger.log("Logout clear datastore error " + e, null, 3);
                return;
            }
            case 11: {
                AppLogger appLogger = AppLogger.INSTANCE;
                appLogger.log("Catch error inside encryptedDataStoreScope " + e, null, 3);
                return;
            }
            case 12: {
                AppLogger appLogger = AppLogger.INSTANCE;
                appLogger.log("Catch error inside dataStore " + e, null, 3);
                return;
            }
            case 13:
                Logger.INSTANCE.e("IndicatorsViewModel", "Failed load app settings", e);
                return;
            default:
                return;
        }
    }
}
