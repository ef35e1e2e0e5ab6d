package app.launcher2

import kotlin.coroutines.Continuation

/**
 * The step MediaSessionSetup.setUp runs on each change of the send-track-info setting,
 * SendTrackInfoSettingAction(dataSource, null) in the observer's onEach (MediaSessionSetup.kt:16): the
 * compiler's class of a suspend lambda over the source. A gap, declared in no file of the first commit;
 * written as the first commit's source did on the same trigger (FileWriter2.kt:213-215, the collect that
 * re-read the setting): it re-reads the setting.
 */
class SendTrackInfoSettingAction(
    private val dataSource: MediaSessionDataSource,
    completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        dataSource.sendTrackInfoToDashboard()
    }
}
