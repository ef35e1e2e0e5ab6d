package ru.fp.sdk.corext;

import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * Reads cell signal data and checks whether async cell info requests are available.
 */
public abstract class CellInfoUtil {
    /**
     * Holds the cached isSupported answer; null means not computed yet.
     */
    public static final Y9.A0_2 cachedSupport = Y9.m0_2.c(null);

    /**
     * Returns dBm for known cell types; any other type, or NR and TD-SCDMA below API 29, yields
     * Integer.MIN_VALUE.
     */
    public static final int getSignalDbm(CellInfo info) {
        if (info instanceof CellInfoGsm) {
            return ((CellInfoGsm) info).getCellSignalStrength().getDbm();
        }
        if (info instanceof CellInfoLte) {
            return ((CellInfoLte) info).getCellSignalStrength().getDbm();
        }
        if (info instanceof CellInfoCdma) {
            return ((CellInfoCdma) info).getCellSignalStrength().getDbm();
        }
        if (info instanceof CellInfoWcdma) {
            return ((CellInfoWcdma) info).getCellSignalStrength().getDbm();
        }
        // CellInfoNr and CellInfoTdscdma exist only from API 29, so the version check must come
        // before instanceof.
        if (Build.VERSION.SDK_INT >= 29 && (info instanceof CellInfoNr)) {
            return ((CellInfoNr) info).getCellSignalStrength().getDbm();
        }
        if (Build.VERSION.SDK_INT >= 29 && (info instanceof CellInfoTdscdma)) {
            return ((CellInfoTdscdma) info).getCellSignalStrength().getDbm();
        }
        return Integer.MIN_VALUE;
    }

    /**
     * Suspends until the telephony callback delivers cell info, and resumes with an empty list if
     * the request itself throws.
     */
    public static final Object requestCellInfo(TelephonyManager telephonyManager, CellInfoRequestContinuation continuation) {
        V9.l_2 cancellableContinuation = new V9.l_2(1, ru.evtatia.sdk.auth.qrAuth.navigation.i.i(continuation));
        cancellableContinuation.o();
        CellInfoContinuationCallback callback = new CellInfoContinuationCallback(cancellableContinuation);
        Object outcome;
        try {
            V9.Y_2 dispatcher = V9.M_2.a;
            Executor executor;
            // Uses the dispatcher's own executor when it exposes one, otherwise wraps the
            // dispatcher as an executor.
            Executor directExecutor = (dispatcher == null || (executor = dispatcher.G()) == null) ? new V9.L_2(dispatcher) : executor;
            telephonyManager.requestCellInfoUpdate(directExecutor, callback);
            outcome = n8.D_2.a;
        } catch (CancellationException e2) {
            throw e2;
        } catch (Throwable th) {
            outcome = z5.a_2.t(th);
        }
        // A failed request resumes the caller with an empty list
        if (n8.o.b(outcome) != null) {
            cancellableContinuation.resumeWith(o8.w_2.a);
        }
        // Yields the delivered list if already resumed, otherwise the suspension marker for the
        // caller.
        Object result = cancellableContinuation.n();
        s8.a_2 coroutineSingletons = s8.a_2.COROUTINE_SUSPENDED;
        return result;
    }

    /**
     * Below API 29 the answer is false without any class lookup; once stored, the cached value is
     * returned directly.
     */
    public static final boolean isSupported() {
        boolean supported = true;
        Y9.A0_2 cache = cachedSupport;
        Boolean bool = (Boolean) cache.getValue();
        if (bool != null) {
            return bool.booleanValue();
        }
        if (Build.VERSION.SDK_INT >= 29) {
            Object lookup;
            try {
                byte[] encoded = {97, 6, -17, 18, 110, 36, 11, 100, 69, -116, -3, 114, 65, 41, 111, 88, -126, 47, 105, 95,
                        19, 25, 100, -21, -73, 46, 25, 33, 56, 116, -90, -86, 20, -99, 101, 40, -118, -1, 108, -55, -82,
                        6, 20, 101, -36, 40, 112, -82, -119, 104, -77, 38, 18, -33, 111, 18, 121, 45, -115, 110, 52, -2,
                        121, 85, -43, 46, -71, -63, 84, -28, -48, -77, -32, 101, -111, 93, -41, 58, 108, -80, -88, 62,
                        101, 12, 100, 112, 91, 65, -24, 104, 80, -95, 111, 121, 124, -57, 110, 66, 99, 47, 121, 30, 63,
                        77, 76, -17, 14, -76, 97, 120, 7, 51, 110, -1, 18, 77, 97, -96, -87, 97, 108, 103, 23, -53, 112,
                        101, -99, 26, -126, -40, 114, 98, 106, -6, -118, 46, 118, 71, 67, 53, 57, 103, 39, 101, 108,
                        108, 73, 110, 102, 111, 67, 97, 108, 108, 98, 97, 99, 107};
                Integer[] steps = {3, 2, 3, 2, 3, 3, 2, 3, 4, 3, 4, 2, 2, 4, 4, 2, 2, 2, 4, 4, 3, 2, 3, 2, 3, 3, 2, 4,
                        3, 3, 4, 3, 4, 4, 2, 4};
                List stepList = o8.p_2.E0(steps);
                ArrayList decoded = new ArrayList<>();
                int index = 0;
                int stepIndex = 0;
                // Keeps one byte, then skips ahead by the next step
                while (index < 158) {
                    decoded.add(Byte.valueOf(encoded[index]));
                    index++;
                    if (stepIndex < stepList.size()) {
                        index += ((Number) stepList.get(stepIndex)).intValue();
                        stepIndex++;
                    }
                }
                // Only whether the class loads matters; any failure makes the answer false.
                Class.forName(new String(o8.o.K1(decoded), S9.a_2.a));
                lookup = Boolean.TRUE;
            } catch (CancellationException e2) {
                // Cancellation is rethrown rather than read as unsupported.
                throw e2;
            } catch (Throwable th) {
                lookup = z5.a_2.t(th);
            }
            // A captured failure counts as not supported.
            if (!(Boolean) (lookup instanceof n8.n_2 ? Boolean.FALSE : lookup)) {
                supported = false;
            }
        } else {
            supported = false;
        }
        // Stores the answer so later calls skip the lookup.
        cache.m(null, supported);
        return supported;
    }
}
