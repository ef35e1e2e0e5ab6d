/*
 * Builds the widget catalog state from the installed widget providers. load() runs a fixed chain
 * of feature check, AppWidgetManager lookup and provider query, and a false answer or a throw at
 * any step ends in CatalogState.Unsupported. Each provider is then turned into a
 * WidgetCatalogEntry on its own, with pixel sizes converted through the display density, and a
 * provider that throws is dropped. The remaining entries are filtered on pre-O devices, sorted and
 * wrapped in a LoadedCatalog, or mapped to one of two empty states.
 */
package app.widget4

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.catalog.CatalogSnapshot
import app.widget2.WidgetCatalogEntry
import ru.cyleno.vaglauncher.core.logger.Logger
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.math.roundToInt

class CatalogLoader(private val context: Context) {

    suspend fun load(): CatalogState {
        val pm = context.packageManager

        // ШАГ 1 — поддерживает ли устройство виджеты (PackageManager, не AppWidgetManager).
        val hasAppWidgets = runSafely("hasSystemFeature(app_widgets) упал") {
            pm.hasSystemFeature(PackageManager.FEATURE_APP_WIDGETS)
        } ?: false

        if (!hasAppWidgets) {
            Logger.i(TAG, "Устройство не поддерживает виджеты: hasSystemFeature(app_widgets) == false")
            return CatalogState.Unsupported
        }

        // ШАГ 2 — AppWidgetManager.getInstance.
        val am: AppWidgetManager? = runSafely("AppWidgetManager.getInstance() упал") {
            AppWidgetManager.getInstance(context)
        }
        // A throw inside getInstance is logged by runSafely and becomes null here, so it ends in
        // Unsupported just like a missing feature.
        if (am == null) return CatalogState.Unsupported

        // ШАГ 3 — installedProviders.
        val providers = runSafely("getInstalledProviders() упал — цепочка привязки не завелась") {
            am.installedProviders
        }
        if (providers == null) return CatalogState.Unsupported

        val total = providers.size
        Logger.i(TAG, "Открытие каталога виджетов: providers=$total")
        // Zero providers returns before the loop, so the count is a literal 0 here; later empty
        // states report the real total instead.
        if (total == 0) return CatalogState.EmptyNoProviders(providersCount = 0)

        // Filled for every parsed entry before the legacy filter, so on API < 26 it also holds
        // providers whose entries are filtered out. If two providers report the same component,
        // the map keeps the later info while entries holds both.
        val byId = LinkedHashMap<ComponentName, AppWidgetProviderInfo>()
        val entries = ArrayList<WidgetCatalogEntry>()
        // На API < 26 в каталог попадают только виджеты без настройки.
        val legacyCap = Build.VERSION.SDK_INT < Build.VERSION_CODES.O

        for (provider in providers) {
            val entry = runCatching {
                val component = provider.provider
                // A blank label falls back to the provider class name.
                val label = provider.loadLabel(pm).ifBlank { component.className }
                // If the package lookup throws, for example because the package is not found, the
                // package name is used as the app label.
                val appLabel = runCatching {
                    pm.getApplicationLabel(pm.getApplicationInfo(component.packageName, 0)).toString()
                }.getOrDefault(component.packageName)
                val requiresConfig = provider.configure != null
                val (w, h) = cellSize(provider)
                Logger.d(
                    TAG,
                    "Провайдер каталога: ${component.flattenToShortString()} " +
                        "configure=$requiresConfig previewImage=${provider.previewImage != 0} " +
                        "size=${w}x$h",
                )
                WidgetCatalogEntry(
                    provider = component,
                    label = label,
                    appLabel = appLabel,
                    appPackage = component.packageName,
                    requiresConfiguration = requiresConfig,
                    declaredCellWidth = w,
                    declaredCellHeight = h,
                    minHeightDp = pxToDp(provider.minHeight),
                )
            }.onFailure {
                // The throw is logged and getOrNull turns it into null, which the next line skips.
                Logger.w(TAG, "Не удалось разобрать AppWidgetProviderInfo, запись пропущена", it)
            }.getOrNull()
            if (entry == null) continue          // один битый пакет не рушит весь список
            byId[entry.provider] = provider
            entries += entry
        }

        val readable = if (legacyCap) entries.filter { !it.requiresConfiguration } else entries
        if (readable.isEmpty()) {
            // выбираем пустое состояние по причине
            return if (legacyCap && entries.isNotEmpty()) {
                Logger.i(
                    TAG,
                    "API ${Build.VERSION.SDK_INT}: все ${entries.size} виджета(ов) требуют настройки — каталог пуст",
                )
                CatalogState.EmptyLegacyAllRequireConfig(providersCount = total)
            } else {
                Logger.i(TAG, "Ни одного читаемого провайдера из $total — каталог пуст")
                CatalogState.EmptyNoProviders(providersCount = total)
            }
        }
        return LoadedCatalog(
            CatalogSnapshot(
                entries = readable.sortedWith(compareBy({ it.label }, { it.appPackage })),
                providerById = byId,
            ),
            providersCount = total,
        )
    }

    /**
     * Запуск рискованного шага с перехватом любого Throwable. Ошибка шага не валит каталог:
     * пишем [message] в журнал и подставляем null.
     */
    private inline fun <T : Any> runSafely(message: String, block: () -> T?): T? = try {
        block()
    } catch (t: Throwable) {
        Logger.e(TAG, message, t)
        null
    }

    /** Размер в ячейках по минимальным размерам провайдера: (min + 30) / 70, не меньше 1×1. */
    private fun cellSize(provider: AppWidgetProviderInfo): Pair<Int, Int> {
        // Integer division rounds down after the +30, so 100dp gives 130 / 70 = 1 cell and 110dp
        // gives 140 / 70 = 2 cells. A zero or negative minimum skips the formula and gives 1.
        val w = if (provider.minWidth > 0) maxOf(1, (pxToDp(provider.minWidth) + CELL_ROUND_EPS) / CELL_SIZE_DP) else 1
        val h = if (provider.minHeight > 0) maxOf(1, (pxToDp(provider.minHeight) + CELL_ROUND_EPS) / CELL_SIZE_DP) else 1
        return w to h
    }

    /**
     * Example: 275px at density 2.75 gives 100dp, and fractional results are rounded to the
     * nearest dp.
     */
    private fun pxToDp(px: Int): Int = (px / context.resources.displayMetrics.density).roundToInt()

    private companion object {
        const val TAG = "WidgetCatalog"
        const val CELL_ROUND_EPS = 30
        const val CELL_SIZE_DP = 70
    }
}
