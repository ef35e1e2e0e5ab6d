package app.evverio.switcher

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withTimeoutOrNull
import ru.cyleno.vaglauncher.core.logger.Logger
import app.canbus.diagnostics.DataSource
import app.canbus.diagnostics.Labeled
import app.canbus.diagnostics.ScreenState as EvveRioScreenState

/**
 * Переключает экран evveRio: отправляет [command] по [address] и ждёт снимок источника [source],
 * для которого [isExpected] вернёт true.
 *
 * Возвращает один из четырёх исходов ([ActiveState]): [Confirmed] с ожидаемым снимком, [Failed] при
 * ошибке отправки, [Mismatch] с последним снимком, если ожидаемый не пришёл за 6000 мс, и [Timeout],
 * если за это время не пришло ни одного снимка.
 */
internal suspend fun switchEvveRioScreen(
    dependencies: EvveRioDependencies,
    address: String,
    command: Labeled,
    source: DataSource,
    isExpected: (EvveRioScreenState) -> Boolean,
): ActiveState {
    // A send failure returns at once, without the pause or the wait.
    val error = dependencies.repository.sendCommand(address, command).exceptionOrNull()
    if (error != null) return Failed(error = error)
    // The 6000 ms window starts only after this pause, so the total wait after a successful send
    // is at most 250 + 6000 ms.
    delay(timeMillis = 250)

    var lastState: EvveRioScreenState? = null
    // Snapshots lacking this source are skipped. Each one that passes overwrites lastState, so
    // Mismatch carries the newest snapshot seen.
    val confirmed = withTimeoutOrNull(6000) {
        dependencies.metricsProvider.state
            .mapNotNull { it[source] }
            .onEach { lastState = it }
            .first(isExpected)
    }
    if (confirmed != null) return Confirmed(state = confirmed)

    // Подтверждения за время ожидания нет, но последний полученный снимок известен.
    val settled = lastState
    if (settled != null) {
        Logger.w(
            "EvveRioScreenSwitcher",
            "evveRio: команда \"${command.label}\" источника $source применилась не так, как ожидалось — итоговое состояние $settled"
        )
        return Mismatch(state = settled)
    }

    Logger.w("EvveRioScreenSwitcher", "evveRio: нет подтверждения команды \"${command.label}\" источника $source за 6000мс")
    // Reached only when no snapshot for this source arrived in the window.
    return Timeout
}
