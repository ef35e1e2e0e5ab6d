/*
 * Reads the system feature list from the Android PackageManager and turns it into a DetailInfo
 * holding a rewritten list of feature names and two hex-encoded message digests.
 * computeFeatureDigest drives the work: it feeds each named feature into both digests, passes each
 * name through applyReplacements with the replacementRules table, and treats a nameless entry as
 * the OpenGL ES record. Each string the method uses, including the digest algorithm names and log
 * texts, is rebuilt at runtime by createSequenceDecoder from a byte array and a list of skip
 * counts. The rule tables are static and are built once when the class is initialised.
 */
package ru.fp.sdk.corext;

import android.content.Context;
import android.content.pm.FeatureInfo;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * Обрабатывает:
 * - доступные функции устройства через PackageManager
 * - хеширование списка функций (primary + secondary с версиями)
 * - преобразование имён (замены строк)
 * - обработку OpenGL ES версии
 * - логирование ошибок
 */
public abstract class DeviceFeatureDigest {

    /**
     * Таблица правил подстановки строк (k → v)
     */
    public static final Object replacementRules =
            o8.B_2.E0(new n8.l_2[]{
                    zb.a_2.l0(
                            createSequenceDecoder(
                                    new byte[]{97, -120, 36, 110, -64, -27, 100, 67, 23, 97, 127, 114, -37, 80, -27, -12, 111, 117, -27, 105, -80,
                                            7, 61, -109, 100, 72, 121, 46, -97, -40, 104, -27, 21, 57, 99, 97, -43, -78, 114, -51, -40, 100, 43,
                                            -125, -60, 119, -75, 57, 97, -40, 121, 114, 76, 34, -30, 101, 89, 36, 79, -102, 46, -104, 80, 30, 99,
                                            -43, 14, 97, 77, -57, 109, 36, 18, 101, -43, 42, 5, 32, 114, 65, -93, 97, -101, -39, 2, -73, 46, -57, 2,
                                            -24, 57, 99, -81, 100, 97, -13, -34, -20, -76, 112, -122, -34, -86, 97, -20, 66, -92, 98, -11, -127,
                                            -42, 105, 101, -122, -34, 108, 40, -45, 105, -109, 108, 116, 62, 64, -125, -46, 121, -31, -112, 61},
                                    2, 2, 4, 4, 2, 4, 2, 2, 4, 2, 2, 3, 2, 2, 3, 4, 3, 2, 2, 2, 4, 2, 4, 4, 2, 4, 3, 3, 3, 3, 2, 2, 4, 3),
                            createSequenceDecoder(
                                    new byte[]{97, 93, -68, 46, 52, 58, 63, 61, 104, 76, -20, 46, 54, -114, 99, 109, -32, -116, 46, -53, 35, 80,
                                            118, 99, 33, 9},
                                    2, 4, 2, 2, 3, 4, 2)),
                    zb.a_2.l0(
                            createSequenceDecoder(
                                    new byte[]{97, 0, -4, 110, 85, -98, -104, 100, -8, 57, 114, 45, -28, 78, 111, -123, -4, 96, 105, 94, -60, 3,
                                            100, -54, 0, 111, 120, 46, 96, -75, -85, 104, -27, -3, 47, 93, 97, -122, -94, -13, -83, 114, -92, 45,
                                            26, -11, 100, -127, -28, 119, 76, 91, -103, 97, -61, -90, 114, 32, -103, 25, 114, 101, -24, -23, 40, 46,
                                            49, -121, 56, 30, 99, -11, 1, 97, 82, 33, -15, 91, 109, -27, -13, -50, -15, 101, 84, 43, 81, -89, 114,
                                            57, 105, -41, 0, 97, 35, -30, 117},
                                    2, 3, 2, 3, 3, 3, 4, 3, 4, 4, 4, 2, 3, 2, 4, 3, 4, 2, 4, 4, 4, 4, 3),
                            createSequenceDecoder(
                                    new byte[]{97, 33, 10, 44, 123, 46, -114, 3, 104, -128, -90, 121, 37, 46, 51, -61, 99, 104, -123, -118, 4},
                                    4, 2, 4, 2, 4)),
                    zb.a_2.l0(
                            createSequenceDecoder(
                                    new byte[]{97, 16, -68, 37, 110, -92, -72, 124, 100, -65, -91, 114, -6, -8, 111, -59, -91, -55, -61, 105,
                                            -61, 59, -11, -100, 100, -127, 29, 60, 54, 46, -60, 1, 98, 104, -13, -46, -93, 97, -37, -107, 114, -108,
                                            77, 87, 111, 100, 117, -84, 84, 8, 119, 107, -103, 97, -55, -90, 17, 114, -29, -68, -7, 101, -45, 86,
                                            124, -99, 46, -125, -123, -42, -64, 108, 43, -59, 49, 111, -30, -48, 99, -119, -37, 97, -77, -82, -70,
                                            39, 116, -123, -96, 127, -99, 105, -12, 22, 111, -121, -126, 110, 41, -73, 115, 75},
                                    3, 3, 2, 2, 4, 4, 4, 3, 3, 2, 4, 4, 2, 3, 3, 4, 4, 3, 2, 2, 4, 4, 2, 2, 4),
                            createSequenceDecoder(
                                    new byte[]{97, 66, 53, 43, 46, 56, -100, 104, -96, 96, -32, 46, 105, -40, -1, 108, 53, 45},
                                    3, 2, 3, 3, 2)),
                    zb.a_2.l0(
                            createSequenceDecoder(
                                    new byte[]{97, -33, -32, 60, 110, -112, -58, 85, 97, 100, -107, -86, -96, 45, 114, -18, -45, 111, -91, 122,
                                            91, 105, 74, -126, 100, -51, 98, 46, -117, 49, -87, 104, -7, -97, 97, -75, 46, 114, -22, 110, 105, 27,
                                            100, 67, 127, 119, -99, 73, 97, -21, 6, 114, -13, -82, 101, -18, 69, 46, -24, -90, -28, -119, 115, 87,
                                            12, 101, -107, -3, -97, 110, 75, 63, 75, 43, 115, -54, 63, 111, -4, 91, -82, -25, 114, -2, -33, -46,
                                            -96},
                                    3, 4, 4, 2, 3, 2, 2, 3, 2, 2, 4, 2, 2, 2, 2, 2, 4, 2, 3, 4, 2, 4, 4),
                            createSequenceDecoder(
                                    new byte[]{97, -20, 11, 46, 73, 103, 56, 51, 104, -25, -53, 46, -22, -104, 43, -10, 115, 81, 25, -13, -66},
                                    2, 4, 2, 4, 4)),
                    zb.a_2.l0(
                            createSequenceDecoder(
                                    new byte[]{97, -68, -21, -96, 110, -16, -17, 100, -81, 62, -105, 99, 114, -26, 72, 111, 88, -23, -60, 57,
                                            105, 125, -25, 100, -30, -89, 46, -44, 103, 104, -84, -79, -97, 97, -48, -90, 114, 48, -89, 40, -26,
                                            100, -13, -45, 99, -9, 119, 4, 64, 44, -78, 97, -89, 51, 114, 12, 123, 101, -124, 62, 18, 46, 97, 85,
                                            -97, 65, 116, 120, -119, 98, 72, 111, -17, -110, 117, -46, -50, -71, -20, 99, -126, 65, 104, 106, 41,
                                            29, 8, 115, -50, -29, -90, 99, -100, -21, -70, -79, 114, -112, -96, 101, 101, 110},
                                    3, 2, 4, 2, 4, 2, 2, 2, 3, 2, 4, 4, 4, 2, 2, 3, 4, 4, 2, 4, 2, 4, 3, 4, 2),
                            createSequenceDecoder(
                                    new byte[]{97, -68, 68, 80, 46, 44, -127, -60, 126, 104, -12, -54, 46, 7, 106, 116, 98, 21, 107, 88},
                                    3, 4, 2, 2, 4)),
                    zb.a_2.l0(
                            createSequenceDecoder(
                                    new byte[]{97, -71, 103, -103, 76, 110, 100, -77, 91, 100, 92, 19, 46, 114, -57, 15, 111, -18, -19, 105, 54,
                                            -70, 100, -54, 32, 25, 114, 46, 5, 73, 104, 104, -89, 97, 24, 30, 36, 114, -13, -125, -114, -92, 100,
                                            -91, 15, 119, 80, 106, 97, -65, 124, 27, 114, 113, -30, 101, -79, -32, 79, -97, 46, 116, 11, -24, 118,
                                            81, -86, 117, -109, -88, 108, 15, -88, 107, 24, 108, 7, 97, -5, 23, 75, 110, -33, 81},
                                    4, 3, 3, 2, 2, 2, 4, 2, 2, 3, 4, 2, 2, 3, 2, 4, 3, 2, 2, 2, 3, 3, 2),
                            createSequenceDecoder(
                                    new byte[]{97, -79, -6, 8, 46, 20, 127, -65, -29, 104, 28, 54, 24, 46, -114, 17, -106, 118, -124, 61},
                                    3, 4, 3, 3, 2)),
                    zb.a_2.l0(
                            createSequenceDecoder(
                                    new byte[]{97, -102, -25, 31, 110, 100, -9, 52, 8, 100, 92, 43, 24, 11, 114, -113, 4, 113, 111, 92, 62, 48,
                                            -67, 105, -98, 43, 62, -87, 100, -13, -26, -64, 46, -63, -91, 108, 104, 12, -126, 97, -53, -17, -115,
                                            -115, 114, 119, -127, 100, -17, 17, 118, -108, 119, -50, 32, 97, -31, -10, 115, 40, 114, -111, 41, -11,
                                            -12, 101, -55, 98},
                                    3, 4, 4, 3, 4, 4, 3, 3, 2, 4, 2, 4, 2, 4, 4, 2),
                            createSequenceDecoder(
                                    new byte[]{97, 51, -15, -89, 46, -118, -33, -4, -23, 104, 5, 61, -101, -11},
                                    3, 4, 4)),
                    zb.a_2.l0(
                            createSequenceDecoder(
                                    new byte[]{97, -106, -111, 110, -49, -80, -31, 37, 100, -84, 11, 114, -27, -96, -66, 111, -44, -41, 121,
                                            105, -111, -54, -71, 100, -67, -121, 63, 119, 46, -62, 10, 115, 9, -12, 113, 28, 111, -22, 57, 102, -20,
                                            -1, 73, 116, -19, -43, -120, -69, 119, -66, -122, 44, 97, -89, 2, 72, 114, 42, 55, 55, -4, 101, 65,
                                            -127},
                                    2, 4, 2, 3, 3, 3, 4, 2, 4, 2, 3, 4, 3, 3, 4, 2),
                            createSequenceDecoder(
                                    new byte[]{97, -53, 25, 81, 30, 46, -120, -71, 115, 10, 20, -101},
                                    4, 2, 3)),
                    zb.a_2.l0(
                            createSequenceDecoder(
                                    new byte[]{99, -93, -40, 93, 111, -21, 27, 10, 109, -90, -74, -11, 46, -67, -62, 103, -45, -61, 70, -100,
                                            111, 47, 31, -70, 111, 60, 33, 0, -38, 103, -113, 35, 108, -46, -11, -38, -74, 101, 121, 127, 30, 126,
                                            46, 65, 73, 97, 116, -66, 17, 110, -48, 72, -64, 24, 100, 120, 60, 114, 7, 94, -56, 111, 124, 56, 105,
                                            -9, -24, -26, 100, -23, -13, -58, 46, -76, -49, -108, -125, 102, 31, -6, -8, -77, 101, 117, -13, 105,
                                            97, 89, -101, -22, 111, 116, 106, 58, 59, 117, -4, 67, -19, 7, 114, -106, 69, 101, -19, -54},
                                    3, 3, 3, 2, 4, 3, 4, 2, 4, 4, 2, 3, 4, 2, 3, 2, 3, 3, 4, 4, 3, 4, 3, 4, 2, 2),
                            createSequenceDecoder(
                                    new byte[]{99, 42, 61, 46, 7, 47, 103, 66, -67, -82, 46, -76, -68, 18, 23, 97, 71, 56, 46, 88, 0, 102, -84,
                                            39},
                                    2, 2, 3, 4, 2, 2, 2)),
                    zb.a_2.l0(
                            createSequenceDecoder(
                                    new byte[]{99, 53, -105, 111, 101, 58, 109, 62, -103, 19, 46, 49, -108, -24, 91, 103, -57, 59, -29, 111,
                                            -118, 66, 10, 9, 111, 34, -124, -61, 103, -126, 10, -7, 108, 10, -48, 109, 44, 101, -32, 5, 75, 46, 88,
                                            -71, -9, -40, 97, -46, 14, 110, -101, 127, -106, 100, 78, 80, -22, 114, -12, -122, 54, 60, 111, -35,
                                            -51, -41, -43, 105, -50, 18, 100, 38, 22, -111},
                                    2, 2, 3, 4, 3, 4, 3, 3, 4, 3, 4, 2, 3, 3, 4, 4, 2, 3),
                            createSequenceDecoder(
                                    new byte[]{99, 11, -108, 70, 16, 46, -12, 16, -1, 103, -124, -125, 46, -73, 60, 97, -106, -94},
                                    4, 3, 2, 2, 2))
            });

    /**
     * Дополнительная таблица пар строк (k → v)
     */
    public static final Object secondaryRules =
            o8.B_2.E0(new n8.l_2[]{
                    zb.a_2.l0(
                            createSequenceDecoder(
                                    new byte[]{99, 23, 117, 42, -80, 111, 125, 78, 13, -54, 109, -3, -2, -125, -52, 46, 105, -67, 106, -115, 97,
                                            -15, 111, -4, -57, 110, 115, 83, 66, 124, 100, 78, -22, 119, -121, 114, 59, 96, 111, -47, -31, 85, -2,
                                            105, 32, -119, 100, -49, -105, -68},
                                    4, 4, 4, 4, 4, 4, 4, 2, 4, 2, 3),
                            createSequenceDecoder(
                                    new byte[]{99, -49, -73, 46, -107, -119, -104, 77, 97, -48, 2},
                                    2, 4, 2)),
                    zb.a_2.l0(
                            createSequenceDecoder(
                                    new byte[]{99, -6, -73, -87, 22, 111, -127, 15, 109, 92, 64, 46, -117, -24, -29, 13, 103, 15, -11, 111,
                                            -100, 44, 111, 63, 33, 83, 103, -83, -101, -97, 108, 90, 54, -72, -103, 101, -46, -102},
                                    4, 2, 2, 4, 2, 2, 3, 3, 4, 2),
                            createSequenceDecoder(
                                    new byte[]{99, 28, 83, 46, -109, -64, 64, 103, -126, 40, 77, -22},
                                    2, 3, 4)),
                    zb.a_2.l0(
                            createSequenceDecoder(
                                    new byte[]{99, 1, 45, 91, -75, 111, -54, 120, 90, 98, 109, -41, 87, -15, -119},
                                    4, 4, 4),
                            createSequenceDecoder(
                                    new byte[]{99, -14, 62, 124},
                                    3)),
                    zb.a_2.l0(
                            createSequenceDecoder(
                                    new byte[]{97, 7, -35, 43, -25, 110, -5, -28, 28, 100, -44, -35, -6, 114, -49, -110, -46, 111, -37, -95,
                                            105, 117, 119, 100, -39, -1, 105, 46, -53, -74, 7, -63, 116, 90, 73, 101, -28, -103, 115, -105, 103, 57,
                                            100, 116, 9, -36},
                                    4, 3, 3, 3, 2, 2, 3, 4, 2, 2, 4, 2),
                            createSequenceDecoder(
                                    new byte[]{97, 14, 8, -35, 46, -115, -128, 116, -111, -66},
                                    3, 2, 2)),
                    zb.a_2.l0(
                            createSequenceDecoder(
                                    new byte[]{97, 92, -15, 110, -31, 58, 100, -36, -29, 14, 114, -55, 86, 111, -46, -110, 105, 52, 59, 100, 98,
                                            -53, -97, -45},
                                    2, 2, 3, 2, 2, 2, 4),
                            createSequenceDecoder(
                                    new byte[]{97, 122, 33, -40},
                                    3)),
                    zb.a_2.l0(
                            createSequenceDecoder(
                                    new byte[]{111, 49, -97, 24, 114, -21, -83, 31, 103, 90, -46, 97},
                                    3, 3, 3),
                            createSequenceDecoder(
                                    new byte[]{111, -46, 88, -54},
                                    3))
            });

    /**
     * Получает цифровые отпечатки всех функций устройства.
     *
     * @param context Контекст Android
     * @return {@link DetailInfo} или {@code null}
     */
    public static DetailInfo computeFeatureDigest(Context context) {
        // Holds either a DetailInfo or whatever z5.a_2.t returns for a caught Throwable, so the
        // checks after the try block, n8.o.b and n8.o.c, decide what is logged and returned.
        Object result;
        try {
            // Any exception thrown here or later in the block, including one from
            // MessageDigest.getInstance for an unsupported algorithm name, goes to the Throwable
            // handler instead of escaping.
            final FeatureInfo[] featureList = context.getPackageManager().getSystemAvailableFeatures();
            // An empty feature array returns null at once, before any digest is created and
            // without writing the failure log at the end of the method.
            if (featureList.length == 0) return null;

            // Collects the feature names, possibly rewritten, in the order the PackageManager
            // listed them, plus one extra entry when a GL ES record is seen.
            final List<String> names = new ArrayList<>();
            // The primary digest covers feature names only; its algorithm name is rebuilt from
            // bytes, and the platform checks it at this call.
            final MessageDigest primaryDigest = MessageDigest.getInstance(
                    createSequenceDecoder(
                            new byte[]{83, -110, -34, -20, 72, 3, -59, -73, 65, 83, -38, 45, -97, 60, 121, 50, 81,
                                    23, 13, -83, 53, 101, 75, 54, -65, 109, -62, -6},
                            3, 3, 2, 3, 4, 2, 4)
            );
            // The secondary digest covers each name joined with its version and also the GL ES
            // version string, so it changes when a feature's version changes even if the name list
            // stays the same.
            final MessageDigest secondaryDigest = MessageDigest.getInstance(
                    createSequenceDecoder(
                            new byte[]{83, -116, -43, 72, -125, 84, -108, 65, -95, 17, 37, -67, 45, 4, -67, 43, 50,
                                    66, 56, -73, -87, 53, -104, 85, 54, -114, -34, -38},
                            2, 3, 4, 3, 4, 2, 3)
            );

            // Set when any nameless entry is met; several nameless entries still add only one
            // marker to names after the loop.
            boolean hasGlesVersion = false;

            // Both digests take bytes back to back with no separator, so each result depends on
            // the exact concatenation and on the order of the array.
            for (FeatureInfo feature : featureList) {
                final String name = feature.name;
                if (name != null) {
                    // For a named feature the primary digest gets the name bytes and the secondary
                    // digest gets the name followed by the decimal version; a feature named x with
                    // version 2 contributes the bytes of "x" and "x2".
                    if (secondaryDigest != null) {
                        final int version = feature.version;
                        // Text is encoded with the explicit charset field S9.a_2.a rather than the
                        // platform default, and this is the same field createSequenceDecoder uses
                        // when decoding.
                        primaryDigest.update(name.getBytes(S9.a_2.a));
                        secondaryDigest.update((name + version).getBytes(S9.a_2.a));
                    } else {
                        primaryDigest.update(name.getBytes(S9.a_2.a));
                    }
                    // The name is rewritten with the first matching replacementRules entry before
                    // it is stored; the digests above have already taken the unmodified name.
                    names.add(applyReplacements(name, (Map) replacementRules));
                } else {
                    // A feature without a name carries the OpenGL ES version
                    if (secondaryDigest != null) {
                        // Only the secondary digest sees the GL ES version; nameless entries leave
                        // the primary digest unchanged.
                        secondaryDigest.update(feature.getGlEsVersion().getBytes(S9.a_2.a));
                    }
                    hasGlesVersion = true;
                }
            }

            // The marker string is appended once, at the end of the list, after all real names.
            if (hasGlesVersion) {
                names.add(createSequenceDecoder(
                        new byte[]{103, -103, 11, 32, 108, 60, -18, 53, 5, 95, -48, 120, 101, 65, 71,
                                -93, 115, -30, -104, -56, 95, 50, 19, -126, 118, -63, 121, -127, 101,
                                -68, 75, -44, -63, 114, 68, 68, 36, -127, 115, -102, -67, -58, 105, 86,
                                74, 111, 59, 73, 110, 120, 52},
                        3, 4, 2, 3, 3, 3, 3, 4, 4, 3, 2, 2, 2));
            }

            // Tag and message are decoded on every successful pass, and the log call comes before
            // the digests are finished; Log2 is reached only when no earlier step threw.
            final String tag = createSequenceDecoder(
                    new byte[]{83, -47, -116, 56, 121, 52, 45, -30, 115, -95, 4, -56, 41, 116, -49,
                            -33, -11, 101, -83, 56, 120, -6, 109, 50, 118, 80, 70, 42, -98, -17, 114,
                            -33, 9, -51, -46, 111, 69, -122, 118, 79, -119, 74, 105, -37, -51, -105,
                            100, -73, 59, -42, -25, 101, 87, -73, -100, 114, -75, -93, -15},
                    3, 3, 4, 3, 4, 2, 4, 4, 2, 3, 3, 4, 3, 3);

            final String message = createSequenceDecoder(
                    new byte[]{97, 121, -47, -18, -75, 118, -66, 73, 97, -25, -111, 105, 101, 42, 27,
                            -94, 108, -97, 49, 97, -29, 97, -116, 110, 98, 84, -114, -1, 108, 90, 116,
                            -2, -52, 101, 49, -97, 32, 8, -60, -18, 72, 102, 85, 115, -15, 101, 106, 7,
                            -10, 3, 97, -128, -61, -125, 116, 7, -11, -45, 85, 117, -62, 66, 114, -76,
                            -27, 101, -53, 46, 30, 115, 49, -14, -93, 32, -28, -4, 121, 127, 100, 123,
                            -77, 97, 56, 19, 116, 123, -107, 39, 84, 97, 21, 52, 53, -43, 32, -19, 50,
                            104, -96, -110, 12, 7, 97, 49, 66, 60, 97, 115, -25, -41, 32, -72, -66, 106,
                            -124, 99, 7, -75, -64, 104, -31, -56, -105, 87, 97, -72, 36, 51, -76, 110,
                            89, -113, 64, 103, -79, -38, 74, 101, -45, -8, -28, -44, 100, -14, -55, -8,
                            36},
                    4, 2, 2, 4, 2, 4, 3, 4, 2, 4, 3, 4, 3, 4, 2, 2, 3, 3, 4, 2, 2, 4, 4, 2, 4, 4, 2, 4, 3, 4, 4, 3, 3, 4, 4);

            Log2.logMessage(tag, message);

            // digest() finishes and resets each MessageDigest, so each one is read exactly once
            // here; HexEncoder turns the raw bytes into the strings stored in DetailInfo.
            final String primaryHex = HexEncoder.toHex(primaryDigest.digest());
            byte[] secondaryBytes;
            final String secondaryHex;
            // The assignment inside the condition keeps the finished bytes for hex encoding; when
            // this branch is skipped, DetailInfo carries a null secondary hash.
            if (secondaryDigest != null && (secondaryBytes = secondaryDigest.digest()) != null) {
                secondaryHex = HexEncoder.toHex(secondaryBytes);
            } else {
                secondaryHex = null;
            }
            // names keeps its own order, and both hex strings describe the same feature array it
            // was built from.
            result = new DetailInfo(names, primaryHex, secondaryHex);
        } catch (CancellationException ce) {
            // Rethrown so that cancellation reaches the caller instead of being stored in result
            // like other throwables.
            throw ce;
        } catch (Throwable t) {
            // Every other Throwable, Errors included, is passed to z5.a_2.t, and its return value
            // is stored in result in place of a DetailInfo.
            result = z5.a_2.t(t);
        }

        // Decoded on every call that gets past the empty-array check, whether or not the try block
        // succeeded, although it is only used when the check below fires.
        final String failureTag = createSequenceDecoder(
                new byte[]{83, 82, -103, 121, -56, 89, -103, 115, -43, -77, 116, 100, 18, 101, -12, 1, 127, 109, 110, -87,
                        80, 104, -30, 114, 52, -38, 111, -88, 84, 108, 118, -82, 53, 125, -58, 105, 37, -119, -42, 77, 100,
                        95, -124, -67, 101, -34, 62, 114, 111, -125},
                2, 3, 2, 2, 3, 2, 2, 2, 3, 4, 4, 3, 2, 2);
        final String failureMessage = createSequenceDecoder(
                new byte[]{102, -111, 94, 97, 50, -75, 74, 21, 105, -31, -46, 119, 108, 115, 36, -59, 101, -78, 106, 69,
                        100, -36, 41, 31, -60, 32, 46, 60, 116, 18, -124, -110, 111, 6, -58, 84, 32, 45, -35, 111, 52, 103,
                        40, -5, 126, 101, 6, 121, 27, -60, 116, 103, -94, 32, 122, 54, -83, 97, 59, 3, 118, 3, -70, 9, 97,
                        17, 74, -126, 105, 110, -115, -22, -19, 108, -82, -122, 34, -58, 97, 39, -79, -4, 98, -113, 71, 108,
                        -120, -68, 29, 101, 48, 24, 114, -5, 32, -34, -42, 92, 14, 102, 1, 99, -24, 101, -44, 83, -11, 97,
                        91, -17, 116, 29, 39, -53, 117, 108, -117, -88, 114, 123, 90, 110, 123, 101, 61, 68, 83, 115, 33,
                        -57, 32, 100, 97, 116, 97},
                2, 4, 3, 3, 3, 4, 2, 3, 3, 4, 3, 4, 2, 3, 2, 3, 3, 4, 4, 3, 2, 3, 4, 4, 3, 3, 2, 3, 3, 4, 3, 2);

        // Logs the failure texts with a null throwable and a false flag, so the caught Throwable
        // itself is not passed to Log2.
        if (n8.o.b(result) != null) {
            Log2.logWithThrowable(failureTag, failureMessage, null, false);
        }

        // Returns result cast to DetailInfo unless n8.o.c gives true for it, in which case null is
        // returned; the early empty-array exit is the other path that returns null.
        return (DetailInfo) (!n8.o.c(result) ? result : null);
    }

    /**
     * Применяет первую подходящую замену из карты к входной строке.
     */
    public static String applyReplacements(String input, Map replacements) {
        // Entries are tried in the map's iteration order, and the first key for which S9.y_2.A0
        // returns true with false as its third argument wins; the method returns at once, so when
        // keys overlap, that order decides which entry applies.
        for (Map.Entry entry : (Set<Map.Entry>) replacements.entrySet()) {
            String key = (String) entry.getKey();
            if (S9.y_2.A0(input, key, false)) {
                // The result comes from S9.y_2.x0 given the input, the matching key and its mapped
                // value; only one entry is applied per call.
                return S9.y_2.x0(input, key, (String) entry.getValue());
            }
        }
        // With no matching key, or with an empty map, the input is returned unchanged.
        return input;
    }

    /**
     * Собирает строку из байтов массива: после каждого взятого байта
     * пропускается очередное число позиций из {@code skips}.
     */
    private static String createSequenceDecoder(byte[] data, Integer... skips) {
        // skips becomes a list; each value is used once, in order, after one byte has been taken.
        List skipList = o8.p_2.E0(skips);
        ArrayList collected = new ArrayList<>();
        // index points at the next byte to take; skipIndex counts how many skip values have been
        // used so far.
        int index = 0;
        int skipIndex = 0;
        while (index < data.length) {
            // appendAndAdvance receives the current byte, the output list and the index, and its
            // return value becomes the new index before any skip is added.
            index = ByteAppender.appendAndAdvance(data[index], collected, index);
            // Once every skip value is used, only appendAndAdvance moves index forward; the loop
            // ends as soon as index reaches or passes data.length, so a skip that overshoots the
            // array simply ends decoding.
            if (skipIndex < skipList.size()) {
                // Example: with index 0 and a first skip of 3, the byte at position 0 is taken,
                // and index becomes the value returned by appendAndAdvance plus 3.
                index += ((Number) skipList.get(skipIndex)).intValue();
                skipIndex++;
            }
        }
        // o8.o.K1 has to yield a byte[] for this String constructor; the bytes are decoded with
        // S9.a_2.a, the same field used when hashing feature names.
        return new String(o8.o.K1(collected), S9.a_2.a);
    }
}
