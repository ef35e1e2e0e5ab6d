/*
 * Gathers details about one installed package from PackageManager into an AppInfo record, and maps
 * encrypted repository rows into parsed results and file records. The companion's buildAppInfo is
 * the entry point for a single PackageInfo. It reads the label, installer sources, normalized
 * permissions, a foreground-service flag, NFC payment default status and launcher-disable state.
 * Each platform call goes through runCatchingCancellable, so one failure gives null or false
 * instead of aborting the record. The instance methods are suspend functions that move repository
 * reads and file scanning onto Dispatchers.IO, then decrypt and map results on the caller's
 * context. decode supplies the text literals the companion combines with, compares against or
 * logs.
 */
package ru.fp.sdk.corext

import S9.r_2
import S9.y_2
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.cardemulation.CardEmulation
import android.os.Build
import android.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import spay.payment.SecurityScanJob
import y1.h_2
import java.io.File
import java.util.concurrent.CancellationException

class AppInfoReader {

    companion object {
        /**
         * sharedInstance and instance are two distinct objects; mapAppInfoList and mapAppGroup
         * always call through sharedInstance, whichever object they are invoked on.
         */
        @JvmField
        val sharedInstance: AppInfoReader = AppInfoReader()

        @JvmField
        val instance: AppInfoReader = AppInfoReader()

        // Like runCatching, but lets coroutine cancellation pass through.
        private inline fun <T> runCatchingCancellable(block: () -> T): Result<T> {
            return try {
                Result.success(block())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }

        // Rebuilds a hidden string: takes one byte, then jumps over the next given number of bytes.
        private fun decode(bytes: ByteArray, skips: List<Int>): String {
            val out = ArrayList<Byte>()
            var index = 0
            var skipIndex = 0
            // Keeps the byte at index, then advances by one plus the next skip value; once skips
            // run out, every remaining byte is kept. Example: bytes [a,b,c,d,e,f] with skips [2]
            // keeps a, jumps to index 3 and keeps d, then keeps e and f, giving four bytes.
            while (index < bytes.size) {
                out.add(bytes[index])
                index++
                if (skipIndex < skips.size) {
                    index += skips[skipIndex]
                    skipIndex++
                }
            }
            // The kept bytes are read as UTF-8, so the skip list must line up with the byte array
            // exactly or a different text results.
            return String(out.toByteArray(), Charsets.UTF_8)
        }

        @JvmStatic
        fun normalizePermission(permission: String): String {
            // The constant is rebuilt on every call; buildFilteredPermission calls this once for
            // each requested, receiver and service permission, and stores the string form of
            // r_2.o1's result.
            val part = decode(
                byteArrayOf(
                    97, -39, 48, -124, 110, -111, 102, 100, 113, 31,
                    -80, 114, -97, -70, 9, 89, 111, 92, -126, 105,
                    -56, -5, -118, 35, 100, 38, -63, -111, 103, 46,
                    113, 4, -77, 124, 112, -111, -35, 101, -77, 14,
                    92, 114, 21, -124, -9, 109, 20, 28, 106, 105,
                    14, -121, 44, 115, -65, 105, 115, 121, 126, 62,
                    105, 17, 55, 106, 111, 59, -59, 110, -108, 42,
                    -102, 46, -56, 47, -98, 77
                ),
                listOf(3, 2, 3, 4, 2, 4, 4, 4, 2, 3, 3, 3, 3, 2, 3, 3, 2, 3, 4)
            )
            return r_2.o1(y_2.y0(permission, part)).toString()
        }

        @JvmStatic
        fun buildAppInfo(
            context: Context,
            packageInfo: PackageInfo,
            pm: PackageManager
        ): AppInfo {
            // applicationInfo can be null; the label then stays null, and sourceDir in the record
            // is null as well.
            val applicationInfo = packageInfo.applicationInfo
            val packageName = packageInfo.packageName

            // If loading the label throws, the failure is logged and appName becomes null, which
            // also makes the Base64 name field null.
            val appNameResult = runCatchingCancellable {
                applicationInfo?.loadLabel(pm)?.toString()
            }
            appNameResult.onFailure {
                Log.logWithThrowable(
                    decode(
                        byteArrayOf(
                            80, -51, 28, -97, -80, 97, 86, 112, 126, -114,
                            99, 17, 8, 107, -77, 107, 2, -38, 113, 97,
                            72, 48, 36, -13, 103, 52, 52, 101, 110, -63,
                            55, 76
                        ),
                        listOf(4, 4, 4, 3, 4, 2, 4)
                    ),
                    decode(
                        byteArrayOf(
                            102, -111, 77, 97, -1, -111, 105, -85, -63, -35,
                            -95, 108, -97, 34, -92, 101, -88, 22, 96, 100,
                            -93, -54, 32, -83, -108, -113, 116, 25, 107, 83,
                            111, -20, -15, 32, -60, 48, 52, -119, 103, 15,
                            5, 101, 80, -16, -84, -103, 116, 121, -106, 35,
                            78, 32, -69, -82, 26, -52, 112, -61, -92, 97,
                            21, -24, 94, 66, 99, -4, -88, 107, 47, 70,
                            -34, 97, -15, 85, 103, 116, -24, 101, -76, 90,
                            32, 77, 118, -104, -75, 108, 101, -59, 32, 97,
                            111, -116, -73, 98, 30, 86, 79, -9, 101, -3,
                            111, 46, -31, 108, -86, 89
                        ),
                        listOf(2, 2, 4, 3, 3, 2, 3, 3, 2, 4, 2, 4, 4, 4, 2, 4, 2, 3, 2, 2, 2, 4, 3, 3, 4, 4, 2)
                    ),
                    it,
                    false
                )
            }
            val appName = appNameResult.getOrNull()

            // A failed installer lookup is logged and yields null; safeAppLabel then returns null
            // for the installer label without querying PackageManager.
            val installerPackageName = runCatchingCancellable {
                pm.getInstallerPackageName(packageName)
            }.onFailure {
                Log.logWithThrowable(
                    decode(
                        byteArrayOf(
                            80, -97, 88, 97, -9, 99, 76, 99, -39, -30,
                            53, 107, -43, -58, -30, 97, 32, -109, -100, 103,
                            67, 114, 99, 21, 101, 48, -12, 25, 121
                        ),
                        listOf(2, 3, 3, 3, 3, 4, 4)
                    ),
                    decode(
                        byteArrayOf(
                            102, -109, 85, 17, 97, 77, -40, -116, -29, 105,
                            -8, -113, 93, 108, -35, -17, -118, 101, -56, -75,
                            100, -115, 117, -26, 32, 92, -119, 27, 89, 116,
                            7, 12, 111, 42, 94, -71, 32, 115, -59, -51,
                            11, 103, 69, 71, -59, 101, -25, -87, -116, 116,
                            -97, -51, 122, 32, -42, 32, 105, 52, -92, -2,
                            51, 110, -23, 116, -61, 115, 34, 8, 116, -60,
                            39, 70, 97, -15, 45, 83, 108, -8, 37, 57,
                            55, 108, -70, -94, 38, 101, -106, -90, -84, 6,
                            114, 56, -23, 32, -64, -54, 112, -116, -117, 97,
                            -25, 81, 99, 44, -79, 29, 107, 12, 80, -113,
                            -121, 97, 55, 21, 103, -81, -79, -97, 101, -117,
                            -98, 32, -128, -35, 110, 105, 96, 97, 109, 101
                        ),
                        listOf(
                            3, 4, 3, 3, 2, 3, 4, 2, 3, 4, 3, 3, 3, 2, 4, 3, 2, 3, 3, 4, 3, 4, 2, 2, 2,
                            2, 3, 4, 2, 3, 2, 2, 2
                        )
                    ),
                    it,
                    false
                )
            }.getOrNull()

            // Computed before the AppInfo call so the permission set is complete when passed in.
            val filteredPermission = buildFilteredPermission(packageInfo)
            // True if any declared service has bit 32 set in foregroundServiceType. Below API Q
            // the condition is false for every service, and a null services array gives null,
            // which the == true comparison turns into false.
            val hasServiceWithForegroundType =
                packageInfo.services?.any { service ->
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                            (service.foregroundServiceType and 32) != 0
                } == true

            // Arguments are positional and must follow AppInfo's constructor order. The app name
            // is stored as Base64 of its UTF-8 bytes with NO_WRAP, so the encoded text contains no
            // line breaks.
            return AppInfo(
                packageName,
                packageInfo.versionName,
                packageInfo.firstInstallTime,
                packageInfo.lastUpdateTime,
                applicationInfo?.sourceDir,
                appName?.let { Base64.encodeToString(it.toByteArray(Charsets.UTF_8), Base64.NO_WRAP) },
                installerPackageName,
                safeAppLabel(pm, installerPackageName),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Queried only on API 30 (R) and above; older devices get null without a call.
                    // Any exception from getInstallSourceInfo is logged, and the field becomes
                    // null.
                    runCatchingCancellable {
                        val info = pm.getInstallSourceInfo(packageName)

                        val installingPkg = info.installingPackageName
                        val initiatingPkg = info.initiatingPackageName
                        val originatingPkg = info.originatingPackageName
                        // packageSource is read only on API 33+ and updateOwnerPackageName only on
                        // API 34+; on lower levels they stay null, so the record shape is the same
                        // on every device.
                        val packageSource =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                                info.packageSource else null
                        val updateOwnerPkg =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                                info.updateOwnerPackageName else null

                        // Each package name is paired with its label via safeAppLabel, which
                        // returns null for a null name, so an absent installer gives a null name
                        // and a null label.
                        InstallerInfo(
                            installingPkg, safeAppLabel(pm, installingPkg),
                            initiatingPkg, safeAppLabel(pm, initiatingPkg),
                            originatingPkg, safeAppLabel(pm, originatingPkg),
                            packageSource, updateOwnerPkg, safeAppLabel(pm, updateOwnerPkg)
                        )
                    }.onFailure {
                        Log.logWithThrowable(
                            decode(
                                byteArrayOf(
                                    80, -59, 9, -112, -18, 97, -70, 86, -127, 99,
                                    -24, -64, -71, -4, 107, -77, -71, 50, 120, 97,
                                    -6, 8, 103, -32, -89, 114, 101, 115, -2
                                ),
                                listOf(4, 3, 4, 4, 2, 3, 2)
                            ),
                            decode(
                                byteArrayOf(
                                    102, -118, -99, 126, 97, 42, 6, -2, 105, -25,
                                    -6, 108, -27, 67, -62, 101, -100, -118, -79, 100,
                                    -6, -78, -90, -35, 32, 5, 126, -12, 116, -11,
                                    105, 85, -11, 111, -27, -47, -128, 74, 32, -25,
                                    -112, 103, 3, 15, -91, -16, 101, 45, -126, 116,
                                    97, -24, 80, -93, 32, 117, 101, 71, 105, 61,
                                    -125, 110, -110, 126, -47, 115, -83, -94, 116, -64,
                                    75, 104, 5, 97, 90, 99, -102, 78, 108, 110,
                                    115, 108, 69, 98, 101, 6, -95, 114, 84, -87,
                                    -22, 32, -106, 36, 112, -75, 86, 97, -120, 66,
                                    -111, 11, 99, 111, 118, 100, 107, -105, 22, 15,
                                    97, 58, 22, -37, 24, 103, 103, 51, 33, 58,
                                    101, -107, -125, 19, 32, 88, -46, 67, 105, -31,
                                    0, -14, -11, 110, -67, -67, 117, 102, -102, 117,
                                    -16, -43, 111, 111, 82, -28
                                ),
                                listOf(
                                    3, 3, 2, 3, 3, 4, 3, 4, 4, 2, 4, 2, 4, 3, 2, 3, 2, 4, 4, 2, 2, 2, 3,
                                    2, 2, 4, 3, 3, 4, 4, 3, 3, 4, 3, 4, 3
                                )
                            ),
                            it,
                            false
                        )
                    }.getOrNull()
                } else null,
                filteredPermission,
                hasServiceWithForegroundType,
                null,
                false,
                false,
                hasNfcPaymentService(context, packageInfo),
                isLauncherComponentDisabled(pm, packageInfo)
            )
        }

        /**
         * Being a set, duplicates after normalization collapse. For example, a permission that is
         * both requested and guarding a service is stored once. Null requested entries and
         * components without a permission are skipped.
         */
        private fun buildFilteredPermission(packageInfo: PackageInfo): Set<String> = buildSet {
            packageInfo.requestedPermissions?.forEach { perm ->
                if (perm != null) {
                    add(normalizePermission(perm))
                }
            }

            packageInfo.receivers?.forEach { receiver ->
                val perm = receiver.permission
                if (perm != null) {
                    add(normalizePermission(perm))
                }
            }

            packageInfo.services?.forEach { service ->
                val perm = service.permission
                if (perm != null) {
                    add(normalizePermission(perm))
                }
            }
        }

        @JvmStatic
        fun safeAppLabel(pm: PackageManager, packageName: String?): String? {
            return try {
                // The elvis return leaves the function with null before getPackageInfo when no
                // name is given. Any exception, such as an unknown package, also gives null, while
                // cancellation is rethrown.
                pm.getPackageInfo(packageName ?: return null, 0)
                    .applicationInfo
                    ?.loadLabel(pm)
                    ?.toString()
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                null
            }
        }

        // True when every launcher activity of a non-system app has been disabled.
        private fun isLauncherComponentDisabled(pm: PackageManager, packageInfo: PackageInfo): Boolean {
            val pkg = packageInfo.packageName

            return runCatchingCancellable {
                // MATCH_DISABLED_COMPONENTS makes the query return disabled activities too, which
                // is exactly what this check looks for. Matches are then limited to this package,
                // and apps flagged as system or updated system are removed.
                val launcherActivities = pm.queryIntentActivities(
                    Intent(Intent.ACTION_MAIN).apply {
                        addCategory(Intent.CATEGORY_LAUNCHER)
                    },
                    PackageManager.MATCH_DISABLED_COMPONENTS
                )
                    .filter { it.activityInfo?.packageName == pkg }
                    .filter {
                        (it.activityInfo.applicationInfo.flags and
                                (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) == 0
                    }

                // This return leaves isLauncherComponentDisabled itself, through the inline
                // helper. A package with no launcher activity, or a system app, is never reported
                // as disabled.
                if (launcherActivities.isEmpty()) return false

                // all needs every remaining activity to be explicitly
                // COMPONENT_ENABLED_STATE_DISABLED. One activity still enabled, or left in its
                // default state, makes the result false.
                launcherActivities.all { resolveInfo ->
                    val componentName = ComponentName(pkg, resolveInfo.activityInfo.name)
                    pm.getComponentEnabledSetting(componentName) ==
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                }
            }.getOrElse { false }
        }

        @JvmStatic
        fun hasNfcPaymentService(context: Context, packageInfo: PackageInfo): Boolean {
            return runCatchingCancellable {
                val pkg = packageInfo.packageName

                // lastOrNull takes the last declared service whose permission equals the decoded
                // string, and its class name becomes the component to test. With no such service,
                // the return exits hasNfcPaymentService with false.
                val permissionForHceService = packageInfo.services
                    ?.lastOrNull { service ->
                        service.permission == decode(
                            byteArrayOf(
                                97, -115, -5, 55, 110, 53, 25, -75, 100, -83,
                                59, 49, 114, 107, 24, -39, -86, 111, -48, 89,
                                -51, 105, -74, -41, 100, -10, -111, 70, 12, 46,
                                -24, 14, -111, 112, 70, -105, -47, 49, 101, -33,
                                -6, -26, 114, -8, 60, 109, 95, 77, 105, 97,
                                19, 115, 72, -38, 12, -108, 115, -121, 109, 6,
                                -126, 105, -40, -126, -10, -36, 111, -65, -101, -50,
                                110, -42, -68, 46, 9, -22, -86, 98, 66, 74,
                                31, -21, 73, -94, 39, 16, 94, 78, -24, -27,
                                98, 68, 56, -64, 95, -56, 47, 78, -121, 119,
                                70, 100, -105, -114, 67, -115, 43, 66, 54, 95,
                                -114, 107, 10, 83, 20, 75, 19, 69, -75, 62,
                                -93, 82, -107, -61, -36, 86, 26, -8, 73, -103,
                                97, 67, 5, 100, 69, -44, -128
                            ),
                            listOf(
                                3, 3, 3, 4, 3, 2, 4, 3, 4, 3, 2, 2, 2, 4, 4, 4, 3, 2, 4, 3, 4, 3, 2, 2, 2,
                                3, 4, 3, 3, 3, 3, 2, 2, 2, 2
                            )
                        )
                    }
                    ?.name ?: return false

                // Devices without an NFC adapter report false.
                val nfcAdapter = NfcAdapter.getDefaultAdapter(context) ?: return false

                // When the check does not report PERMISSION_GRANTED, the function returns false
                // before CardEmulation is used.
                if (h_2.checkSelfPermission(context, NfcPermission.CALL_DELIVER) !=
                    PackageManager.PERMISSION_GRANTED
                ) return false

                // True only when this component is the current default for the payment category. A
                // null CardEmulation gives false, and any exception thrown here becomes false
                // through getOrElse.
                CardEmulation.getInstance(nfcAdapter)?.isDefaultServiceForCategory(
                    ComponentName(pkg, permissionForHceService),
                    CardEmulation.CATEGORY_PAYMENT
                ) ?: false
            }.getOrElse { false }
        }
    }

    suspend fun mapAppInfos(
        repository: AppRepository,
        secureStorage: SecureStorage,
        buffer: List<String>
    ): List<AppInfo> {
        // An empty buffer returns at once, without encrypting anything or touching the repository.
        if (buffer.isEmpty()) return emptyList()

        // Each filter is encrypted first, so the repository receives only encrypted values, in the
        // same order as buffer.
        val encryptedFilters = buffer.map { secureStorage.encryptBase64(it) }

        // Only the repository read is moved to the IO dispatcher; decryption and parsing below run
        // on the caller's context.
        val encryptedApps = withContext(Dispatchers.IO) {
            repository.getFilteredApp(encryptedFilters)
        }

        // A row whose decryption or parsing throws is dropped instead of failing the whole call,
        // and a null parse result is dropped too. Cancellation still propagates.
        return encryptedApps.mapNotNull { app ->
            runCatchingCancellable {
                // filterNameHash and appInfoHash are decrypted with the same secureStorage that
                // encrypted the filters, and both texts go to parseResponse.
                val filterName = secureStorage.decryptToString(app.filterNameHash)
                val infoJson = secureStorage.decryptToString(app.appInfoHash)

                PaymentResponseParser.parseResponse(
                    filterName,
                    infoJson
                )
            }.getOrNull()
        }
    }

    suspend fun mapByteArrays(
        repository: AppRepository,
        secureStorage: SecureStorage
    ): List<String> {
        // Unlike mapAppInfos, there is no per-item catch here. If any row fails to decrypt, the
        // whole call ends with that exception. Output order follows getHashes.
        return withContext(Dispatchers.IO) {
            repository.getHashes()
        }
            .map { encrypted ->
                secureStorage.decryptToString(encrypted)
            }
    }

    suspend fun mapAppInfoList(groups: List<AppGroup>): List<ListPair> {
        // Groups are mapped one after another, in input order, each through sharedInstance rather
        // than this receiver.
        return groups.map { group ->
            sharedInstance.mapAppGroup(group)
        }
    }

    suspend fun mapAppGroup(group: AppGroup): ListPair {
        val header = group.header

        // Apps are handled sequentially, so the group's time is the sum of its file scans; the
        // resulting list keeps the order of group.apps.
        val fileInfoList = group.apps.map { app ->
            sharedInstance.loadFileSize(app)
        }

        return ListPair(
            header,
            fileInfoList
        )
    }

    suspend fun loadFileSize(app: AppInfo): FileInfo {
        // A null sourcePath gives no File, so both size and hashes take their fallback values.
        val file = app.sourcePath?.let { File(it) }
        // A missing path or file gives size 0L rather than an error. For example, an app whose APK
        // was removed reports 0 here.
        val size = if (file != null && file.exists()) file.length() else 0L

        // SecurityScanJob runs only for an existing file and only on the IO dispatcher; otherwise
        // hashes is null. A FileInfo is still returned, so callers must handle a null hashes
        // value.
        val hashes = if (file != null && file.exists()) {
            withContext(Dispatchers.IO) {
                SecurityScanJob(file).run()
            }
        } else null

        // The app is passed along unchanged with the scan result and size, so the output stays
        // linked to its input record.
        return FileInfo(
            app,
            hashes,
            size
        )
    }

}
