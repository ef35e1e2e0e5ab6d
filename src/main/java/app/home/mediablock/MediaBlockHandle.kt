package app.home.mediablock

import app.launcher2.MediaSessionDataSource

/**
 * What the media block's set-up (app/indicator/ParkingImageLambda, kind 2) hands back: the media
 * source and whether that set-up started observing it.
 */
class MediaBlockHandle(val flag: Boolean, val source: MediaSessionDataSource)
