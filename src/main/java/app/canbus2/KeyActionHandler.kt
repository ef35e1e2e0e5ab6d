package app.canbus2

import android.view.KeyEvent
import app.input.MediaPlaybackCommand
import vehicle.display.CarEvent
import vehicle.display.MediaButton
import vehicle.display.WheelKeys

internal class KeyActionHandler(
    private val service: CanBusServiceSession
) {
    fun handleEvent(event: CarEvent) {
        // The unchecked cast throws ClassCastException for any event that is not WheelKeys.
        val key = (event as WheelKeys).pressedKey
        val audioUtil = service.audioUtil.get()
        val isReleased = audioUtil.isReleased
        val isAttached = audioUtil.isAttached
        val mediaSessionDataSource = audioUtil.mediaSessionDataSource

        // Volume up, down and mute act only while isReleased (the volume-buttons switch) is set;
        // previous and next need isAttached (the media-buttons switch); other keys are ignored.
        when (key) {
            MediaButton.VOLUME_UP -> {
                if (isReleased.get()) {
                    audioUtil.setVolume(KeyEvent.KEYCODE_VOLUME_UP)
                }
            }
            MediaButton.VOLUME_DOWN -> {
                if (isReleased.get()) {
                    audioUtil.setVolume(KeyEvent.KEYCODE_VOLUME_DOWN)
                }
            }
            MediaButton.MUTE -> {
                if (isReleased.get()) {
                    audioUtil.setVolume(KeyEvent.KEYCODE_VOLUME_MUTE)
                }
            }
            MediaButton.PREV_TRACK -> {
                if (isAttached.get()) {
                    mediaSessionDataSource.get().sendPlaybackCommand(MediaPlaybackCommand.PreviousTrack)
                }
            }
            MediaButton.NEXT_TRACK -> {
                // The media-buttons switch, as for the previous track.
                if (isAttached.get()) {
                    mediaSessionDataSource.get().sendPlaybackCommand(MediaPlaybackCommand.NextTrack)
                }
            }
            else -> Unit
        }
    }
}
