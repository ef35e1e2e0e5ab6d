/*
 * Reports two device traits as an IntPair: the UI mode type from UiModeManager, and an integer
 * status. The status is 1 when the automotive hardware feature is present; otherwise it comes from
 * querying a content provider. The provider's column names and authority are built from byte
 * tables once, in the static initializer. The provider Uri is held in providerUri and is used for
 * both the resolve check and the query. Errors other than CancellationException are turned into 0
 * or null; CancellationException is rethrown each time so coroutine cancellation still propagates.
 */
package ru.fp.sdk.corext;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

public abstract class DeviceProviderUtils {
    /**
     * First column requested from the provider and the first one looked up when the status row is
     * read.
     */
    public static final String valueColumn;
    /**
     * Second-choice column, read only when the cursor has no valueColumn.
     */
    public static final String keyColumn;
    public static final String authorityName;
    /**
     * Holds the provider Uri; getValue() is called once for the authority check and again for the
     * query.
     */
    public static final n8.q_2 providerUri;

    static {
        // Each string is built from the kept bytes, skipping the listed number of padding bytes after each one.
        byte[] valueBytes = {67, 12, -39, 97, 37, -19, -105, -7, 114, 74, -62, 108, 103, 67, 17, -123, 111, -20, -68,
                112, 39, 110, 18, -39, -121, 110, 60, 70, -39, 101, -57, 88, 20, -117, 99, 35, -121, 10, 74, 116, 127,
                93, 105, -80, -56, -108, -58, 111, 24, -46, 110, -125, 117, -38, 83, 28, -73, 116, 31, -24, 4, 97, -114,
                -74, 116, 8, -91, 101, -62, 106, 49};
        // Skip counts are used one per kept byte; once the list runs out, only the index returned
        // by the helper moves the loop on.
        List valueSkips = o8.p_2.E0(new Integer[]{2, 4, 4, 2, 4, 3, 3, 4, 4, 2, 4, 2, 3, 2, 3, 2, 2, 3});
        ArrayList valueDecoded = new ArrayList<>();
        int valueIndex = 0;
        int valueSkipIndex = 0;
        // Any index below 71 that the loop reaches is read from the table, so the table must hold
        // at least that many bytes.
        while (valueIndex < 71) {
            valueIndex = u.K_2.a(valueBytes[valueIndex], valueDecoded, valueIndex, 1);
            if (valueSkipIndex < valueSkips.size()) {
                valueIndex += ((Number) valueSkips.get(valueSkipIndex)).intValue();
                valueSkipIndex++;
            }
        }
        // The kept bytes become a byte array and then a String in the charset held by S9.a_2.a;
        // the two strings below are built the same way.
        valueColumn = new String(o8.o.K1(valueDecoded), S9.a_2.a);
        byte[] keyBytes = {97, 7, 60, 18, 57, 110, -82, 39, 63, 100, -11, 116, 114, -119, -106, 111, 113, -124, 73,
                105, -10, 95, 32, 14, 100, -125, -80, -24, 94, 120, -115, 20, 46, 110, 54, -120, -33, 99, -71, 55, -34,
                97, -118, 10, -37, 114, -8, 124, 46, -115, 74, 97, 112, -93, 56, 112, 83, -26, -85, -116, 112, 8, -96,
                -106, 46, -46, -88, -27, 16, 99, 12, 70, 111, -55, 126, 110, -18, -100, -13, -2, 110, -117, 19, 101,
                -55, -66, 95, 99, 60, 10, 116, 8, 86, 105, 127, -96, -68, 111, 42, 56, 108, 110, 101, -56, 46, -69, 97,
                67, 46, 57, 17, -27, 65, -19, -47, 34, -28, 82, -17, 42, -11, -14, 95, -121, -40, 96, 79, 67, 32, -126,
                58, 112, 79, 78, 78, 69, 67, 84, 73, 79, 78, 95, 83, 84, 65, 84, 69};
        List keySkips = o8.p_2.E0(new Integer[]{4, 3, 2, 2, 3, 4, 4, 2, 4, 3, 3, 2, 2, 3, 4, 3, 4, 2, 2, 4, 2, 3, 2,
                2, 3, 3, 2, 2, 4, 4, 4, 4, 4});
        ArrayList keyDecoded = new ArrayList<>();
        int keyIndex = 0;
        int keySkipIndex = 0;
        while (keyIndex < 147) {
            keyIndex = u.K_2.a(keyBytes[keyIndex], keyDecoded, keyIndex, 1);
            if (keySkipIndex < keySkips.size()) {
                keyIndex += ((Number) keySkips.get(keySkipIndex)).intValue();
                keySkipIndex++;
            }
        }
        keyColumn = new String(o8.o.K1(keyDecoded), S9.a_2.a);
        byte[] authorityBytes = {97, 89, -33, 110, -104, -59, 100, 40, 22, 114, -87, 80, 122, 111, 68, 36, 80, 112,
                105, 58, 6, -18, -83, 100, -87, -123, 120, 51, 58, 46, 15, 94, 79, -120, 99, -46, -89, 40, 0, 97, 93,
                -38, 114, 111, 103, 55, -87, 46, -97, -20, 21, 97, -112, 25, 114, 112, -97, 115, 112, 102, -89, 46, -55,
                -19, 99, -79, -110, -123, 111, -76, 106, -114, -127, 110, -43, -63, -64, 110, -59, 56, 101, -92, -65,
                -28, 28, 99, 89, 75, 49, 116, 17, -26, 36, 105, -30, -61, 111, -9, -127, 123, 110, 115, -113, -29, 46,
                14, -38, -11, 97, -72, 25, -102, 99, 111, 19, 116, 37, 38, 2, -108, 105, 73, 48, 68, 111, -4, -106, 50,
                -17, 110, -128, -105, -18, 46, -21, -68, 35, -103, 67, 18, 124, -41, 65, -89, -127, -95, 82, -96, -59,
                95, -79, -55, 3, 21, 67, 61, -36, 79, 123, 55, 1, 95, 78, -121, 53, 78, -81, 27, 85, 69, 77, 78, 67,
                -77, -47, -33, 0, 84, -91, 57, 91, 73, -79, 124, 108, 79, 78, 95, 85, 80, 68, 65, 84, 69, 68};
        List authoritySkips = o8.p_2.E0(new Integer[]{2, 2, 2, 3, 4, 4, 2, 2, 4, 4, 2, 4, 3, 3, 2, 2, 2, 3, 4, 3, 2,
                4, 3, 3, 2, 3, 3, 3, 3, 2, 4, 3, 4, 3, 4, 3, 3, 2, 4, 2, 4, 2, 3, 2, 4, 3, 3});
        ArrayList authorityDecoded = new ArrayList<>();
        int authorityIndex = 0;
        int authoritySkipIndex = 0;
        while (authorityIndex < 195) {
            authorityIndex = u.K_2.a(authorityBytes[authorityIndex], authorityDecoded, authorityIndex, 1);
            if (authoritySkipIndex < authoritySkips.size()) {
                authorityIndex += ((Number) authoritySkips.get(authoritySkipIndex)).intValue();
                authoritySkipIndex++;
            }
        }
        authorityName = new String(o8.o.K1(authorityDecoded), S9.a_2.a);
        // Assigned last, after the three strings exist.
        providerUri = ru.evtatia.sdk.kassa.payments.api.a_2.I(EmailEnterContent.providerUriInitializer);
    }

    /**
     * Returns IntPair(uiMode, automotiveState), and either value may be null.
     */
    public static IntPair readDeviceInfo(Context context) {
        Integer uiMode = null;
        Integer automotiveState;
        Object providerState;
        try {
            boolean hasSystemFeature;
            try {
                hasSystemFeature = context.getPackageManager()
                        .hasSystemFeature("android.hardware.type.automotive");
            } catch (CancellationException e) {
                throw e;
            } catch (Throwable e) {
                z5.a_2.t(e);
                // A failed feature check counts as no feature, so the provider is still queried.
                hasSystemFeature = false;
            }
            if (hasSystemFeature) {
                // The automotive feature alone gives status 1 and skips the provider lookup.
                providerState = 1;
            } else {
                providerState = queryProviderStatus(context);
            }
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable e) {
            providerState = z5.a_2.t(e);
        }
        // A failure value of type n8.n_2 becomes null; otherwise the Integer is kept as is (1, the
        // provider status, or null from the query).
        automotiveState = (Integer) (providerState instanceof n8.n_2 ? null : providerState);
        try {
            // Any failure here, including a missing service, leaves uiMode null without affecting
            // automotiveState.
            uiMode = ((UiModeManager) context.getSystemService("uimode")).getCurrentModeType();
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable e) {
            z5.a_2.t(e);
        }
        return new IntPair(uiMode, automotiveState);
    }

    /**
     * Returns 0 when the provider can't be resolved, can't be queried or yields no row. Returns
     * the int from the row when a usable column exists. Returns null when no column fits or
     * reading the row throws.
     */
    public static Integer queryProviderStatus(Context context) {
        try {
            Object resolvedProvider;
            try {
                PackageManager packageManager = context.getPackageManager();
                // A null authority is passed as an empty string rather than as null.
                String authority = ((Uri) providerUri.getValue()).getAuthority();
                resolvedProvider = packageManager.resolveContentProvider(authority == null ? "" : authority, 0) != null;
            } catch (CancellationException e) {
                throw e;
            } catch (Throwable e) {
                resolvedProvider = z5.a_2.t(e);
            }
            // A resolve failure counts as false, so the method returns 0 without querying.
            if (!(Boolean) (resolvedProvider instanceof n8.n_2 ? Boolean.FALSE : resolvedProvider)) {
                return 0;
            }
            Object queryResult;
            try {
                // Only the two known columns are requested, with no selection, arguments or sort
                // order.
                queryResult = context.getContentResolver()
                        .query((Uri) providerUri.getValue(), new String[]{valueColumn, keyColumn}, null, null, null);
            } catch (CancellationException e) {
                throw e;
            } catch (Throwable e) {
                queryResult = z5.a_2.t(e);
            }
            if (queryResult instanceof n8.n_2) {
                return 0;
            }
            z5.a_2.W(queryResult);
            Cursor cursor = (Cursor) queryResult;
            // A null cursor also means no data and gives 0.
            if (cursor == null) {
                return 0;
            }
            Integer status;
            try {
                // Only the first row is read; a cursor with no columns or no rows gives 0.
                if (cursor.getColumnCount() <= 0 || !cursor.moveToNext()) {
                    status = 0;
                } else {
                    // Columns are tried in this order: valueColumn, then keyColumn, then a
                    // case-insensitive name match, then the only column if there is exactly one.
                    int valueIndex = cursor.getColumnIndex(valueColumn);
                    if (valueIndex >= 0) {
                        status = cursor.getInt(valueIndex);
                    } else {
                        int keyIndex = cursor.getColumnIndex(keyColumn);
                        if (keyIndex >= 0) {
                            status = cursor.getInt(keyIndex);
                        } else {
                            // Falls back to a column whose name matches the encoded one, ignoring case.
                            String matchedColumn = null;
                            for (String columnName : cursor.getColumnNames()) {
                                // The name to match is rebuilt from this table on each pass
                                // through the column loop.
                                byte[] nameBytes = {67, -13, -30, -76, 90, 65, 118, 103, 98, 119, 82, -15, -60, 71,
                                        -58, 95, 126, 4, 67, 13, 91, -87, 79, 50, 61, 78, 54, -122, 78, 65, -14, 69,
                                        127, 83, -6, 84, 67, 71, -76, 84, 51, -94, 73, -49, -49, -19, 79, 38, 94, 78,
                                        37, -68, -91, 95, -100, 30, 124, 26, 83, 105, -97, 84, 29, 21, 59, 43, 65, 113,
                                        86, -111, 95, 84, 82, -61, -99, -2, 69, -124, -3, 106};
                                List nameSkips = o8.p_2.E0(new Integer[]{4, 4, 4, 2, 3, 2, 2, 2, 4, 2, 2, 3, 2, 3, 4,
                                        2, 4, 4, 4, 3});
                                ArrayList nameDecoded = new ArrayList<>();
                                int nameIndex = 0;
                                int nameSkipIndex = 0;
                                while (nameIndex < 80) {
                                    nameDecoded.add(Byte.valueOf(nameBytes[nameIndex]));
                                    // The kept-byte step is written out here: one byte is kept,
                                    // and the index moves on by one and then by the next skip. So
                                    // a skip of 3 after a read at index i puts the next read at i
                                    // + 4.
                                    nameIndex++;
                                    if (nameSkipIndex < nameSkips.size()) {
                                        nameIndex += ((Number) nameSkips.get(nameSkipIndex)).intValue();
                                        nameSkipIndex++;
                                    }
                                }
                                if (S9.r_2.D0(columnName, new String(o8.o.K1(nameDecoded), S9.a_2.a), true)) {
                                    matchedColumn = columnName;
                                    break;
                                }
                            }
                            if (matchedColumn != null) {
                                status = cursor.getInt(cursor.getColumnIndex(matchedColumn));
                            } else if (cursor.getColumnCount() == 1) {
                                status = cursor.getInt(0);
                            } else {
                                // Several columns with none recognized gives null, not 0.
                                status = null;
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                // A read error is passed with the cursor to b_2.e and rethrown, so the outer catch
                // turns it into null.
                ru.evtatia.sdk.auth.qrAuth.failure.presentation.b_2.e(cursor, e);
                throw e;
            }
            // Every path that reaches here has a cursor; the earlier returns happen before one
            // exists or when it is null.
            cursor.close();
            return status;
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable e) {
            z5.a_2.t(e);
            // Any other failure in the lookup ends as null.
            return null;
        }
    }
}
