package app.trace

import app.testing.canEvents
import app.testing.backgroundDispatchers
import android.content.Context
import android.content.ContextWrapper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.core.Clock
import app.settings5.SettingsStore
import app.testing.adapterFrame
import dagger.Lazy
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import standin.usb.RobotellTraceDriver

@RunWith(AndroidJUnit4::class)
class CanTraceRecorderTest {

    private val app: Context = ApplicationProvider.getApplicationContext()
    private val bytes = MutableSharedFlow<ByteArray>(extraBufferCapacity = 64)
    private val dispatchers = backgroundDispatchers
    private val startMillis = 1_700_000_000_000L

    private val events = canEvents(bytes)

    private fun recorder(context: Context) = CanTraceRecorder(
        Lazy { events },
        Lazy { dispatchers },
        Lazy { TraceFileCreator(Lazy { context }) },
        Lazy { Clock { startMillis } },
    )

    @Test
    fun recordingWritesFramesAndFinalizesTheFile() = runBlocking {
        val recorder = recorder(app)
        withTimeout(5_000) { bytes.subscriptionCount.first { it > 0 } }

        recorder.enqueueCommand(CanTraceCommand.SettingChanged(true))
        withTimeout(5_000) { recorder.canTraceFlow.first { it is Running } }
        // the session's reader subscribes to the parsed frames right after Running is published
        withTimeout(5_000) { events.parsedMessages.subscriptionCount.first { it > 0 } }
        bytes.emit(adapterFrame(0x470, 0, 0x01, 0, 0, 0, 0, 0, 0) + adapterFrame(0x1A, 0x12, 0xAA))
        withTimeout(5_000) { recorder.canTraceFlow.first { it is Running && it.writtenFrames == 2L } }

        recorder.enqueueCommand(CanTraceCommand.SettingChanged(false))
        withTimeout(5_000) { recorder.canTraceFlow.first { it == Uninitialized } }

        val lines = File(app.externalCacheDir, "can_data_trace_$startMillis.txt").readLines()
        // the frame count is patched into the header's placeholder when the file is finalized
        assertTrue(lines[0], lines[0].startsWith("@ TEXT @ 3 @ 64 @ 1 @            2 @"))
        val door = lines[2].split("\t")
        assertEquals(listOf("1", "00000004", "#470", "8", "00 01 00 00 00 00 00 00"), door.subList(1, 6).map { it.trim() })
        assertEquals(listOf("#01a", "2", "12 AA"), lines[3].split("\t").subList(3, 6).map { it.trim() })
        assertEquals(
            "# VAGLauncher trace_footer written_frames=2 dropped_frames=0 stop_reason=user_disabled",
            lines.last(),
        )
        // The stand-in adapter plays the file back as the very frames that were recorded.
        assertEquals(
            listOf(adapterFrame(0x470, 0, 0x01, 0, 0, 0, 0, 0, 0), adapterFrame(0x1A, 0x12, 0xAA)).map { it.toList() },
            RobotellTraceDriver.loadTrace(File(app.externalCacheDir, "can_data_trace_$startMillis.txt")).map { it.toList() },
        )
    }

    @Test
    fun theWriteCanDataSettingStartsAndStopsRecording() = runBlocking {
        val recorder = recorder(app)
        val settings = SettingsStore(app, dispatchers)
        val controller = CanTraceController(Lazy { settings }, Lazy { recorder }, Lazy { dispatchers })

        controller.applyWriteSetting(true)
        withTimeout(5_000) { recorder.canTraceFlow.first { it is Running } }
        assertTrue(settings.readBoolean("prefs.write_can_bus_data", false))

        controller.applyWriteSetting(false)
        withTimeout(5_000) { recorder.canTraceFlow.first { it == Uninitialized } }
        assertTrue(File(app.externalCacheDir, "can_data_trace_$startMillis.txt").readLines().last().endsWith("stop_reason=user_disabled"))
    }

    @Test
    fun aFailedReadStaysVisibleWhenTheRecordingIsStopped() = runBlocking {
        // The clock gives the session's start, then fails when the first frame is read.
        val calls = AtomicInteger()
        val recorder = CanTraceRecorder(
            Lazy { events },
            Lazy { dispatchers },
            Lazy { TraceFileCreator(Lazy { app }) },
            Lazy { Clock { if (calls.getAndIncrement() == 0) startMillis else error("Clock is unavailable") } },
        )
        withTimeout(5_000) { bytes.subscriptionCount.first { it > 0 } }

        recorder.enqueueCommand(CanTraceCommand.SettingChanged(true))
        withTimeout(5_000) { recorder.canTraceFlow.first { it is Running } }
        withTimeout(5_000) { events.parsedMessages.subscriptionCount.first { it > 0 } }
        bytes.emit(adapterFrame(0x470, 0, 0x01, 0, 0, 0, 0, 0, 0))
        withTimeout(5_000) { recorder.canTraceFlow.first { it is Failed } }

        recorder.stopRecording(DisableReason.USER_DISABLED)
        assertEquals(Failed(TraceFailure("Clock is unavailable")), recorder.canTraceFlow.value)
    }

    @Test
    fun aTraceFileThatCannotBeCreatedFailsTheRecording() = runBlocking {
        val noExternalStorage = object : ContextWrapper(app) {
            override fun getExternalCacheDir(): File? = null
        }
        val recorder = recorder(noExternalStorage)

        recorder.enqueueCommand(CanTraceCommand.SettingChanged(true))
        val failed = withTimeout(5_000) { recorder.canTraceFlow.first { it is Failed } } as Failed

        assertEquals("External cache directory is unavailable", failed.failure.message)
        // stopping afterwards keeps the failure visible
        recorder.stopRecording(DisableReason.USER_DISABLED)
        assertTrue(recorder.canTraceFlow.value is Failed)
    }
}
