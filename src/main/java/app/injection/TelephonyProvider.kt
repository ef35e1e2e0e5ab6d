/*
 * Combines several roles in one class: it loads drawables through the stored context, starts an
 * InitializeTask on a private one-thread executor, and builds model loaders selected by type. It
 * also reads device telephony state. getNetworkType reports whether a Wi-Fi or cellular transport
 * is present. getCellInfos first decides which subscriptions are in service, then reads their
 * visible cells, converts each radio technology into a CellRecord, validates it and merges the
 * results without duplicates. Every telephony call is preceded by a permission check or a null
 * check on the system service.
 */
package app.injection

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Build
import android.os.SystemClock
import android.telephony.CellIdentityGsm
import android.telephony.CellIdentityNr
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoTdscdma
import android.telephony.CellInfoWcdma
import android.telephony.ServiceState
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.appcompat.widget.l0_2
import app.composables.ComposeUtilsKt
import app.device.CellInfoCollector
import app.device.CellRecord
import app.device.FuelConsumptionViewModel
import app.device.LocationUtils
import app.device.PermissionType
import app.device.PhoneStateReader
import app.device.SimSlot
import app.device.SubscriptionSlot
import app.task.SlotHelper
import app.ui.loadDrawableCompat
import background.InitializeTask
import java.util.Objects
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import session2.SessionToken
import startup.Initializer
import startup.NamedThreadFactory

class TelephonyProvider(
    val context: Context,
    val type: Int,
) : FileWriter2, DeviceSerializer, Initializer {

    /**
     * Selects type 5 and keeps the passed context as is.
     */
    constructor(context: Context, token: SessionToken) : this(context = context, type = 5)

    /**
     * Stores the application context instead of the passed one and selects type 2, which
     * createLoader sends to its non-zero branch.
     */
    constructor(context: Context) : this(context.applicationContext, type = 2)

    override val resourceClass: Class<out Drawable?>
        get() = Drawable::class.java

    override fun loadDrawable(
        resources: Resources,
        resId: Int,
        theme: Resources.Theme?,
    ): Drawable? {
        // The resources argument is not consulted; the lookup goes through the stored context with
        // the given theme.
        return context.loadDrawableCompat(context, resId, theme)
    }

    override fun initialize(
        callback: ComposeUtilsKt,
    ) {
        // Core size 0, at most one thread and an unbounded deque: tasks queue up and run one at a
        // time on a single worker that is started on demand.
        val tpe = ThreadPoolExecutor(
            0,
            1,
            15L, TimeUnit.SECONDS,
            LinkedBlockingDeque(),
            NamedThreadFactory("EmojiCompatInitializer")
        )
        // Lets the worker end after 15 idle seconds, so the pool holds no thread between runs.
        tpe.allowCoreThreadTimeOut(true)
        // The task receives the executor itself along with this provider and the callback.
        tpe.execute(InitializeTask(this, callback, tpe, 8))
    }

    /**
     * Loaded drawables need no handling here.
     */
    override fun onResourceReady(resource: Drawable?) {}

    /**
     * Returns "WIFI", "CELLULAR" or an empty string, and returns empty at once without
     * ACCESS_NETWORK_STATE.
     */
    fun getNetworkType(): String {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
            return ""
        }
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE; a null service falls
        // through to the empty result.
        val service = context.getSystemService("connectivity") as ConnectivityManager?
        if (service != null) {
            val networks = service.allNetworks
            var network: String? = null
            for (n in networks) {
                val capabilities = service.getNetworkCapabilities(n)
                // Transport 1 is Wi-Fi, transport 0 is cellular
                val transport = when {
                    capabilities == null -> null
                    // Wi-Fi is tested first, so a network that has both transports reports "WIFI".
                    capabilities.hasTransport(1) -> "WIFI"
                    capabilities.hasTransport(0) -> "CELLULAR"
                    else -> null
                }
                if (transport != null) {
                    network = transport
                    // Stops at the first network that carries either transport, so the order of
                    // allNetworks decides the answer when both kinds are present.
                    break
                }
            }
            if (network != null) {
                return network
            }
            // Used only when no network reports either transport; the legacy type codes use the
            // same numbering, 0 for mobile and 1 for Wi-Fi.
            val info = service.activeNetworkInfo
            if (info != null) {
                return when (info.type) {
                    0 -> "CELLULAR"
                    1 -> "WIFI"
                    else -> ""
                }
            }
        }
        return ""
    }

    /**
     * Builds the list of serving cells for every in-service subscription. The records are
     * deduplicated, and cells without a serving or registered status are dropped.
     */
    fun getCellInfos(): ArrayList<CellRecord> {
        val results = ArrayList<CellRecord>()
        // Three stages: list2 holds candidate subscriptions, list the in-service ones, and
        // subscriptionIds their ids in the same order.
        val subscriptionIds = ArrayList<Int>(2)
        val list = ArrayList<SubscriptionSlot>(2)
        val list2 = ArrayList<SubscriptionSlot>()

        // A null subscription service leaves list2 empty, and the method then returns an empty
        // list.
        val subMgr = context.getSystemService("telephony_subscription_service") as SubscriptionManager?
        if (subMgr != null) {
            // Only when every listed permission is granted are the active subscriptions
            // enumerated; otherwise the default subscription and the other slots are probed.
            val permissionsGranted = FuelConsumptionViewModel.permissions.all {
                LocationUtils.hasPermission(context, it.permission)
            }
            if (permissionsGranted) {
                // A null subscription list is treated as empty.
                for (info in subMgr.activeSubscriptionInfoList.orEmpty()) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        l0_2.s(info)
                        l0_2.C(info)
                    } else {
                        info.mcc.toString()
                        info.mnc.toString()
                    }
                    info.simSlotIndex
                    // Only the subscription id is kept from each entry.
                    list2.add(SubscriptionSlot(info.subscriptionId))
                }
            } else {
                val maxSubs = subMgr.activeSubscriptionInfoCountMax
                // This may be -1 when there is no default subscription; the later manager lookup
                // then uses the base TelephonyManager unchanged.
                val defaultSubId = SubscriptionManager.getDefaultSubscriptionId()
                val slotIndex = when {
                    // getSlotIndex exists only from API 29, so older releases assume the default
                    // sits in slot 0.
                    Build.VERSION.SDK_INT >= 29 -> SubscriptionManager.getSlotIndex(defaultSubId)
                    else -> 0
                }

                list2.add(SubscriptionSlot(defaultSubId))
                // For each slot other than the default's, the first id that differs from the
                // default is added. For example, with maxSubs 2 and the default in slot 0, only
                // slot 1 is queried and at most one id is added for it.
                if (Build.VERSION.SDK_INT >= 29 && maxSubs > 1) {
                    for (idx in 0 until maxSubs) {
                        if (idx == slotIndex) continue
                        val subIds = subMgr.getSubscriptionIds(idx)
                        if (subIds != null) {
                            for (id in subIds) {
                                if (id != defaultSubId) {
                                    list2.add(SubscriptionSlot(id))
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }

        for (info in list2) {
            val subId: Int = info.subscriptionId
            // Each subscription gets its own helper: a CellInfoCollector on API 29 and above, a
            // SlotHelper otherwise.
            val family: SlotHelper = when {
                Build.VERSION.SDK_INT >= 29 -> CellInfoCollector(context, subId)
                else -> SlotHelper(subId, 8, context)
            }

            val slotContext = family.context as Context
            val baseManager: TelephonyManager? =
                slotContext.getSystemService("phone") as TelephonyManager?

            val manager = when {
                // A subscription id of -1 keeps the unscoped manager; any other id gets a manager
                // bound to that subscription.
                baseManager != null -> when (family.subscriptionId != -1) {
                    true -> baseManager.createForSubscriptionId(family.subscriptionId)
                    else -> baseManager
                }
                else -> baseManager
            }

            if (manager != null) {
                // A reader is created only when the helper does not already hold one, and it is
                // stored back for the lookup below.
                val reader = family.phoneStateReader as PhoneStateReader?
                if (reader == null) {
                    val r2 = PhoneStateReader(slotContext, manager)
                    family.phoneStateReader = r2
                }
            }

            val stateReader = family.phoneStateReader as PhoneStateReader?

            val serviceState: ServiceState? = when {
                stateReader == null -> null
                // TelephonyManager.serviceState is available only from API 26, so older releases
                // always go through the reader.
                Build.VERSION.SDK_INT < 26 -> stateReader.fetchServiceState()
                else -> {
                    val reqPermResult = (PhoneStateReader.requiredPermissions as Set<PermissionType>).all {
                        LocationUtils.hasPermission(stateReader.context, it.permission)
                    }
                    when {
                        reqPermResult -> {
                            try {
                                // Even with the permissions granted, the platform call can throw
                                // SecurityException, and the reader is then used instead.
                                stateReader.telephonyManager.serviceState
                            } catch (e: SecurityException) {
                                stateReader.fetchServiceState()
                            }
                        }
                        else -> stateReader.fetchServiceState()
                    }
                }
            }

            // A missing state counts as powered off. Only subscriptions whose state is neither
            // powered off nor out of service (in service or emergency only) move on to the cell
            // scan.
            val stateValue = serviceState?.state ?: ServiceState.STATE_POWER_OFF
            when {
                stateValue == ServiceState.STATE_POWER_OFF -> {}
                stateValue == ServiceState.STATE_OUT_OF_SERVICE -> {}
                else -> list.add(info)
            }
        }

        for (item in list) {
            subscriptionIds.add(item.subscriptionId)
        }

        // Second pass: the helper and manager are rebuilt from the id using the same rules as the
        // first pass.
        for (subId in subscriptionIds) {
            val baseHelper: SlotHelper = when {
                Build.VERSION.SDK_INT >= 29 -> CellInfoCollector(context, subId)
                else -> SlotHelper(subId, 8, context)
            }
            // Cells for one subscription gather here and are merged into results only after
            // validation.
            val collectedCellRecordList = ArrayList<CellRecord>()
            val baseManager: TelephonyManager? = (baseHelper.context as Context).getSystemService("phone") as TelephonyManager?

            val manager = when {
                baseManager != null -> when (baseHelper.subscriptionId != -1) {
                    true -> baseManager.createForSubscriptionId(baseHelper.subscriptionId)
                    else -> baseManager
                }
                else -> baseManager
            }

            if (manager != null) {
                // Both clocks are sampled once per subscription, so all of its cells share the
                // same reference point.
                val currentElapsedRealtimeMillis = SystemClock.elapsedRealtime()
                val currentTimestampMillis = System.currentTimeMillis()
                for (cellInfo in baseHelper.readCellInfo(manager) as List<CellInfo>) {
                    // The timeStamp is in nanoseconds since boot, so this value is the cell's age,
                    // and subtracting it from the wall clock dates the measurement. Example:
                    // uptime 100000 ms, timeStamp 95000000000 ns, so the age is 5000 ms; a wall
                    // clock of 50000 gives 45000.
                    val cellTimestampMillis = currentElapsedRealtimeMillis - TimeUnit.NANOSECONDS.toMillis(cellInfo.timeStamp)
                    val finalTimestamp = currentTimestampMillis - cellTimestampMillis
                    // The slot stays None unless the cell is serving or registered; None records
                    // are discarded when the results are merged.
                    var simSlot = SimSlot.None
                    when {
                        Build.VERSION.SDK_INT >= 28 -> {
                            val status = cellInfo.cellConnectionStatus
                            when (status) {
                                CellInfo.CONNECTION_PRIMARY_SERVING -> simSlot = SimSlot.Primary
                                CellInfo.CONNECTION_SECONDARY_SERVING -> simSlot = SimSlot.Secondary
                                else -> if (cellInfo.isRegistered) simSlot = SimSlot.Primary
                            }
                        }
                        else ->
                            when {
                                cellInfo.isRegistered ->
                                    simSlot = SimSlot.Primary
                            }
                    }
                    // Fields reported as Int.MAX_VALUE, the platform's marker for unavailable,
                    // become -1 (or a null string); other values are masked to the width each
                    // technology allows.
                    val cellRecord = when (cellInfo) {
                        is CellInfoGsm -> {
                            val identity = cellInfo.cellIdentity
                            // A null GSM identity throws NullPointerException here, and that
                            // exception leaves getCellInfos.
                            Objects.requireNonNull<CellIdentityGsm?>(identity)
                            val gsmCid = identity.cid
                            val cid = when (gsmCid) {
                                // For example, a cid of 70000 becomes 70000 and 65535 = 4464.
                                Int.MAX_VALUE -> -1
                                else -> (gsmCid and 65535)
                            }
                            val gsmLac = identity.lac
                            val lac = when (gsmLac) {
                                Int.MAX_VALUE -> -1
                                else -> (gsmLac and 65535)
                            }
                            val mcc = when {
                                // mccString exists only from API 28; before that the numeric MCC
                                // is turned into a string, with the unavailable marker becoming
                                // null.
                                Build.VERSION.SDK_INT < 28 -> identity.mcc.takeUnless{ it == Int.MAX_VALUE }?.toString()
                                else -> identity.mccString
                            }
                            val mnc = when {
                                Build.VERSION.SDK_INT < 28 -> identity.mnc.takeUnless{ it == Int.MAX_VALUE }?.toString()
                                else -> identity.mncString
                            }
                            CellRecord(
                                key = "GSM",
                                cid = cid.toLong(),
                                lac = lac,
                                carrier = mcc,
                                mnc = mnc,
                                timeStamp = finalTimestamp,
                                simSlot = simSlot,
                                dbm = cellInfo.cellSignalStrength.level,
                                rssi = CellRecord.clampRssi(cellInfo.cellSignalStrength.dbm),
                            )
                        }
                        is CellInfoLte -> {
                            val identity = cellInfo.cellIdentity
                            val cid = identity.ci.let { if (it == Int.MAX_VALUE) -1 else ((it and 268435455)) }  // 2^28 - 1
                            // The 16-bit TAC is stored in the lac field.
                            val lac = identity.tac.let { if (it == Int.MAX_VALUE) -1 else (it and 65535) }
                            val mcc = when {
                                Build.VERSION.SDK_INT < 28 -> identity.mcc.takeUnless{ it == Int.MAX_VALUE }?.toString()
                                else -> identity.mccString
                            }
                            val mnc = when {
                                Build.VERSION.SDK_INT < 28 -> identity.mnc.takeUnless{ it == Int.MAX_VALUE }?.toString()
                                else -> identity.mncString
                            }
                            CellRecord(
                                key = "LTE",
                                cid = cid.toLong(),
                                lac = lac,
                                carrier = mcc,
                                mnc = mnc,
                                timeStamp = finalTimestamp,
                                simSlot = simSlot,
                                dbm = cellInfo.cellSignalStrength.level,
                                rssi = CellRecord.clampRssi(cellInfo.cellSignalStrength.dbm),
                            )
                        }
                        is CellInfoCdma -> {
                            val logicalCell = cellInfo.cellIdentity
                            val cid = logicalCell.basestationId.let { if (it == Int.MAX_VALUE) -1 else (it and 65535) }
                            val lac = logicalCell.networkId.let { if (it == Int.MAX_VALUE) -1 else (it and 65535) }
                            // CDMA has no MCC/MNC, so the system id is stored as carrier with a
                            // null mnc and is range-checked during validation.
                            val sid = logicalCell.systemId.takeUnless { it == Int.MAX_VALUE }?.toString()
                            CellRecord(
                                key = "CDMA",
                                cid = cid.toLong(),
                                lac = lac,
                                carrier = sid,
                                mnc = null,
                                timeStamp = finalTimestamp,
                                simSlot = simSlot,
                                dbm = cellInfo.cellSignalStrength.level,
                                rssi = CellRecord.clampRssi(cellInfo.cellSignalStrength.dbm),
                            )
                        }
                        is CellInfoWcdma -> {
                            val identity = cellInfo.cellIdentity
                            val cid = identity.cid.let { if (it == Int.MAX_VALUE) -1 else (it and 268435455) }
                            val lac = identity.lac.let { if (it == Int.MAX_VALUE) -1 else (it and 65535) }
                            val mcc = when {
                                Build.VERSION.SDK_INT < 28 -> identity.mcc.takeUnless{ it == Int.MAX_VALUE }?.toString()
                                else -> identity.mccString
                            }
                            val mnc = when {
                                Build.VERSION.SDK_INT < 28 -> identity.mnc.takeUnless{ it == Int.MAX_VALUE }?.toString()
                                else -> identity.mncString
                            }
                            CellRecord(
                                key = "UMTS",
                                cid = cid.toLong(),
                                lac = lac,
                                carrier = mcc,
                                mnc = mnc,
                                timeStamp = finalTimestamp,
                                simSlot = simSlot,
                                dbm = cellInfo.cellSignalStrength.level,
                                rssi = CellRecord.clampRssi(cellInfo.cellSignalStrength.dbm),
                            )
                        }
                        else -> when {
                            // The NR and TD-SCDMA cell classes exist only from API 29, so on older
                            // releases any other cell type is skipped.
                            Build.VERSION.SDK_INT < 29 -> null
                            cellInfo is CellInfoNr -> {
                                val identity = cellInfo.cellIdentity as CellIdentityNr
                                // The NR cell identity is a Long, so its unavailable marker is
                                // Long.MAX_VALUE and becomes -1L; other values are masked.
                                val nci = identity.nci.let {
                                    when (it) {
                                        Long.MAX_VALUE -> -1L
                                        else -> (it and 68719476735)
                                    }
                                }
                                // NR TACs keep their low 24 bits (16777215 = 2^24 - 1), which is
                                // wider than the 16 bits used for the other technologies.
                                val tac = identity.tac.let { if (it == Int.MAX_VALUE) -1 else (it and 16777215) }
                                val mcc = identity.mccString
                                val mnc = identity.mncString
                                CellRecord(
                                    key = "NR",
                                    cid = nci,
                                    lac = tac,
                                    carrier = mcc,
                                    mnc = mnc,
                                    timeStamp = finalTimestamp,
                                    simSlot = simSlot,
                                    dbm = cellInfo.cellSignalStrength.level,
                                    rssi = CellRecord.clampRssi(cellInfo.cellSignalStrength.dbm),
                                )
                            }
                            cellInfo is CellInfoTdscdma -> {
                                val identity = cellInfo.cellIdentity
                                val cid = identity.cid.let { if (it == Int.MAX_VALUE) -1 else (it and 268435455) }
                                val lac = identity.lac.let { if (it == Int.MAX_VALUE) -1 else (it and 65535) }
                                val mcc = identity.mccString
                                val mnc = identity.mncString
                                CellRecord(
                                    key = "TD-SCDMA",
                                    cid = cid.toLong(),
                                    lac = lac,
                                    carrier = mcc,
                                    mnc = mnc,
                                    timeStamp = finalTimestamp,
                                    simSlot = simSlot,
                                    dbm = cellInfo.cellSignalStrength.level,
                                    rssi = CellRecord.clampRssi(cellInfo.cellSignalStrength.dbm),
                                )
                            }
                            else -> null
                        }
                    }
                    if (cellRecord != null) {
                        // For CDMA, a record must pass the looser isValid check and also carry a
                        // system id that parses into 0..32767. A null or empty id, "abc", or
                        // "40000" all fail; other keys use the strict check.
                        val isValid = when (cellRecord.key) {
                            "NR", "GSM", "LTE", "UMTS", "TD-SCDMA" -> LocationUtils.isValid(cellRecord, validateMask = true, checkLocationId = true)
                            "CDMA" -> when {
                                LocationUtils.isValid(cellRecord, validateMask = false, checkLocationId = false) -> {
                                    val sid = cellRecord.carrier
                                    val parsedSid =
                                        when {
                                            sid.isNullOrEmpty() -> -1
                                            else -> try {
                                                sid.toInt()
                                            } catch (e: NumberFormatException) {
                                                -1
                                            }
                                        }
                                    parsedSid in 0..32767
                                }
                                else -> false
                            }
                            else -> false
                        }
                        when {
                            isValid -> collectedCellRecordList.add(cellRecord)
                        }
                    }
                }
            }

            for (collectedRecord in collectedCellRecordList) {
                // contains relies on CellRecord equality, so a cell already added from an earlier
                // subscription is skipped and keeps its first record.
                if (!results.contains(collectedRecord) && collectedRecord.simSlot != SimSlot.None) {
                    results.add(collectedRecord)
                }
            }
        }

        return results
    }

    /**
     * Type 0 makes this provider the model loader. Any other type, including the 2 and 5 set by
     * the secondary constructors, gets one built for Int keys and AssetFileDescriptor data.
     */
    override fun createLoader(
        c: EmailConfirmInteractor,
    ): CanTraceState {
        return when (type) {
            0 -> EmailEnterScreenKt(
                context = context,
                modelLoader = this,
            )
            else -> {
                val modelLoader = c.buildLoader(Int::class.javaObjectType, AssetFileDescriptor::class.java)
                EmailEnterScreenKt(
                    context = context,
                    modelLoader = modelLoader,
                )
            }
        }
    }
}
