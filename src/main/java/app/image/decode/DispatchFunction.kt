/*
 * Maps an integer kind to one of many unrelated small computations over a single untyped input,
 * casting the input to whatever type that branch needs, so a wrong kind and input pairing fails
 * with ClassCastException. Kind 0 is the bitmap decode run for SuspendDecoder. A bounds-only pass
 * reads size and MIME type, and optional EXIF reading gives flip and rotation. Request extras then
 * choose config, color space and sampling, a second pass decodes, and the bitmap is redrawn to
 * undo the EXIF orientation. The other kinds dispatch store events, read string resources, build
 * USB probers or data sources, and run work-scheduling database steps.
 */
package app.image.decode

import app.auth.AuthBridge
import app.auth.AuthBridgeEvent
import app.account.delete.DeleteAccountEvent
import account.delete.ScopeObserver
import app.lifecycle.LifecycleBridge
import app.lifecycle.ScopeLifecycleObserver
import app.forgotpassword.ForgotPasswordEvent
import forgotpassword.ForgotPasswordFragment
import app.forgotpassword.ForgotPasswordHolder
import app.injection.InjectionHost
import app.overlay.tint.OverlayInitializer
import app.consent.ConsentFragment
import app.image.ImageUtils
import app.image.LazyHolder
import app.image.request.DecodeKeys
import app.image.request.SizeKeys
import app.image.size.Precision
import app.image.size.Size
import app.image.util.DecodeUtils
import app.exif.ExifReader
import app.settings.MapSource
import app.settings.ProviderFactory
import app.checkout2.StateFactory
import app.payment.EvtaTiaData
import app.composables.ViewModelFactoryArgs
import registration.RegisterViewModelAdapter
import registration.RegistrationViewModel
import app.canbus.settings.VehicleSettingsFragment
import pelrozo.LifecycleBinder
import app.pelrozo.LifecycleBinderEvent
import app.profile.ProfileDependencies2
import app.profile.UserAction
import app.payments.service.LazyDelegatingService
import app.usb.connection.UsbConnectionConfig
import app.concurrency.CoroutineUtils
import app.io.IoDispatcher
import app.brirara.BriraraSerialDataSource
import app.mockdata.MockDataSource
import app.usb2.ExhaustControlDataSource
import app.settings3.SettingsFragment
import app.custompage2.SettingsSelectScreensViewModel
import app.carselection.SettingsFragment2
import We.SettingsIndicatorsFragment
import We.SettingsIndicatorsViewModel
import app.compose.text.CryptogramAuthDeps
import app.core.ListEncoder
import app.work.WorkCancelHost
import app.work.WorkContinuationNode
import app.work.WorkScheduler
import app.work.impl.workers.WorkSpecUpdater
import app.work.impl.workers.WorkTagChecker
import app.work.jobs.JobSchedulerHelper
import app.work.jobs.WorkJobScheduler
import settings.ui.SettingsFragment3
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.db.LauncherDatabase

import android.app.job.JobScheduler
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.hardware.usb.UsbManager
import android.os.Build
import android.view.LayoutInflater
import com.bumptech.glide.e_2
import com.hoho.android.usbserial.driver.ProbeTable
import com.hoho.android.usbserial.driver.UsbSerialProber
import kotlinx.coroutines.CoroutineScope
import okio.buffer
import java.util.HashSet
import java.util.TreeSet
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

// Each kind selects one of several small functions evaluated over input.
class DispatchFunction(
    val input: Any?,
    val kind: Int,
) : () -> Any? {
    /**
     * Each call evaluates the chosen branch again, and nothing is cached between calls; the result
     * type depends on kind, so callers cast it (SuspendDecoder casts kind 0 to DecodeResult).
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val options = BitmapFactory.Options()
                // Kind 0 expects a SuspendDecoder, whose source, request and policy drive the
                // whole decode.
                val decoder = input as SuspendDecoder
                val source = decoder.source.source()
                // All reads go through this wrapper, whose recorded exception is checked and
                // rethrown after each pass that reads the stream.
                val exceptionSource = ExceptionCatchingSource(source, 0)
                val bufferedSource = exceptionSource.buffer()
                // The first pass only fills outWidth, outHeight, outMimeType (and outConfig on API
                // 26+) without allocating pixels.
                options.inJustDecodeBounds = true
                // peek() reads ahead without consuming the buffer, so the same bytes remain for
                // the EXIF read and the full decode.
                BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
                (exceptionSource.exception as Exception?)?.let { throw it }
                // Reset so the later decodeStream call allocates a bitmap; the same options object
                // is reused, so the bounds results stay readable below.
                options.inJustDecodeBounds = false
                val mimeType = options.outMimeType
                // With policy mode 0, EXIF is read only for JPEG, WebP, HEIC and HEIF, and a null
                // MIME type skips it; any other mode always reads it.
                val supportsExif = when (decoder.policy.mode) {
                    0 -> mimeType != null && (mimeType == "image/jpeg" ||
                        mimeType == "image/webp" || mimeType == "image/heic" ||
                        mimeType == "image/heif")
                    else -> true
                }
                val exifData = if (supportsExif) {
                    // Another peek, so EXIF parsing also leaves the buffered bytes in place for
                    // the decode.
                    val exif = ExifReader(ExifSourceStream(bufferedSource.peek().inputStream(), 0))
                    val orientation = exif.orientation()
                    // EXIF orientation values 2, 4, 5 and 7 include a mirror; combined with the
                    // rotation below, 7 gives a flip plus 90 degrees and 4 a flip plus 180.
                    val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    // Value 1 and any unknown value map to 0 degrees, so such images pass through
                    // untransformed unless flipped.
                    val rotation = when (exif.orientation()) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    ExifData(isFlipped, rotation)
                } else {
                    // Under mode 0, formats outside the list are treated as neither flipped nor
                    // rotated.
                    ExifData.NONE
                }
                (exceptionSource.exception as Exception?)?.let { throw it }
                // The decoded bitmap is immutable; the orientation step draws into a new bitmap
                // instead of editing it.
                options.inMutable = false
                val sdk = Build.VERSION.SDK_INT
                val request = decoder.request
                // The color space extra is applied only from API 26 and only when set; otherwise
                // BitmapFactory keeps its default.
                if (sdk >= 26) {
                    val colorSpaceKey = DecodeKeys.COLOR_SPACE
                    if (ImageUtils.getExtra(request, colorSpaceKey) as ColorSpace? != null) {
                        DecodeCompat.setPreferredColorSpace(
                            options,
                            ImageUtils.getExtra(request, colorSpaceKey) as ColorSpace,
                        )
                    }
                }
                // The premultiplied and allow-RGB565 extras are cast to non-null Boolean, so they
                // must resolve for every request; the config extra may be null.
                options.inPremultiplied = ImageUtils.getExtra(request, DecodeKeys.PREMULTIPLIED_ALPHA) as Boolean
                var config = ImageUtils.getExtra(request, DecodeKeys.BITMAP_CONFIG) as Bitmap.Config?
                val rotation = exifData.rotationDegrees
                val isFlipped = exifData.isFlipped
                // When a flip or rotation will be applied and config is null or passes e_2.K,
                // ARGB_8888 is used, since the result is redrawn onto a new bitmap later.
                if ((isFlipped || rotation > 0) && (config == null || e_2.K(config))) {
                    config = Bitmap.Config.ARGB_8888
                }
                // RGB_565 replaces ARGB_8888 only for JPEG, which has no alpha channel, and only
                // when the request allows it; a rotated JPEG forced to ARGB_8888 above can still
                // drop to RGB_565 here.
                if (ImageUtils.getExtra(request, DecodeKeys.ALLOW_RGB565) as Boolean &&
                    config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg"
                ) {
                    config = Bitmap.Config.RGB_565
                }
                // outConfig comes from the bounds pass: a 16-bit float source keeps RGBA_F16
                // unless HARDWARE was requested; otherwise the chosen config is used, and a null
                // one lets BitmapFactory pick.
                options.inPreferredConfig = if (sdk >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 &&
                    config != Bitmap.Config.HARDWARE
                ) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }
                val outWidth = options.outWidth
                // Sampling needs both bounds positive; a bounds pass that could not read the
                // header leaves them non-positive.
                if (outWidth > 0 && options.outHeight > 0) {
                    val outHeight = options.outHeight
                    // For 90 or 270 degree rotations the sides are swapped so the target is
                    // compared with the image as displayed, e.g. a stored 3000x4000 image rotated
                    // 90 is treated as 4000x3000.
                    val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                    val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
                    val maxSize = ImageUtils.getExtra(request, SizeKeys.MAX_BITMAP_SIZE) as Size
                    val scaleMode = request.scale
                    // Returns the target size packed into one Long, bounded by the request size,
                    // scale mode and maximum bitmap size.
                    val dstSize = DecodeUtils.computeDstSize(srcWidth, srcHeight, request.size, scaleMode, maxSize)
                    // The high 32 bits hold the width, the low 32 bits the height.
                    val dstWidth = (dstSize shr 32).toInt()
                    val dstHeight = (dstSize and 0xffffffffL).toInt()
                    // highestOneBit rounds each integer ratio down to a power of two; e.g. source
                    // 4000x3000 with target 1500x400 gives ratios 2 and 7, so samples 2 and 4.
                    val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                    // Ordinal 0 takes the smaller sample, so neither side drops below the target
                    // (2 in the example); ordinal 1 takes the larger (4).
                    var sampleSize = when (scaleMode.ordinal) {
                        0 -> min(widthSample, heightSample)
                        1 -> max(widthSample, heightSample)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // A source smaller than the target gives a ratio of 0, and highestOneBit(0) is
                    // 0 (e.g. 500 over 1000); clamping to 1 means no subsampling.
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize
                    val sample = sampleSize.toDouble()
                    // This is the scale still needed after subsampling: with sample 2 the example
                    // gives 1500/2000 = 0.75 and 400/1500 ≈ 0.27.
                    val widthScale = dstWidth / (srcWidth / sample)
                    val heightScale = dstHeight / (srcHeight / sample)
                    // Ordinal 0 takes the larger factor (0.75 here) and ordinal 1 the smaller,
                    // mirroring the sample choice above.
                    var scale = when (scaleMode.ordinal) {
                        0 -> max(widthScale, heightScale)
                        1 -> min(widthScale, heightScale)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // INEXACT precision never upscales; a factor above 1 is clamped, so the bitmap
                    // stays at its sampled size.
                    if (request.precision == Precision.INEXACT && scale > 1.0) {
                        scale = 1.0
                    }
                    val isUnscaled = scale == 1.0
                    // Density scaling is turned on only for a factor other than exactly 1.
                    options.inScaled = !isUnscaled
                    if (!isUnscaled) {
                        // BitmapFactory scales by inTargetDensity / inDensity, and pinning one
                        // side at Int.MAX_VALUE keeps the ratio precise: for 0.75 the target is
                        // 1610612735 against Int.MAX_VALUE, and for 2.0 inDensity is 1073741824.
                        if (scale > 1.0) {
                            options.inDensity = (Int.MAX_VALUE / scale).roundToInt()
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = (Int.MAX_VALUE * scale).roundToInt()
                        }
                    }
                } else {
                    // With unknown dimensions the image is decoded at full size without scaling.
                    options.inSampleSize = 1
                    options.inScaled = false
                }
                // use closes the buffered source, and through it the wrapped source, once the full
                // decode returns or throws.
                val decoded = bufferedSource.use {
                    BitmapFactory.decodeStream(it.inputStream(), null, options)
                }
                (exceptionSource.exception as Exception?)?.let { throw it }
                // A null result with no recorded source exception means the bytes could not be
                // decoded as an image.
                var bitmap: Bitmap = decoded
                    ?: throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                val context = request.context
                // Replaces the density left by the scaled decode, which can be the
                // Int.MAX_VALUE-based target, with the display density, so the BitmapDrawable
                // below sizes against the screen.
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (isFlipped || rotation > 0) {
                    // The flip is applied first and then the rotation, both about the bitmap
                    // centre.
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (isFlipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }
                    // mapRect gives the bounds of the transformed image; e.g. 200x100 rotated 90
                    // about (100,50) maps to left 50 and top -50, so translating by (-50, 50)
                    // moves it onto the 100x200 output.
                    val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(rect)
                    if (rect.left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-rect.left, -rect.top)
                    }
                    // The output swaps width and height for quarter turns; a null config falls
                    // back to ARGB_8888.
                    val outBitmap = if (rotation != 90 && rotation != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(outBitmap).drawBitmap(bitmap, matrix, BitmapPaints.paint)
                    // The intermediate bitmap is recycled right after drawing, so only the
                    // transformed one is returned.
                    bitmap.recycle()
                    bitmap = outBitmap
                }
                val resources = context.resources
                val image = ImageUtils.asImage(BitmapDrawable(resources, bitmap))
                // isSampled is true when inSampleSize is above 1 or any density scaling was
                // applied.
                DecodeResult(image, options.inSampleSize > 1 || options.inScaled)
            }
            1 -> {
                (input as AuthBridge).store.dispatch(AuthBridgeEvent.Open)
                Unit
            }
            2 -> {
                (input as ScopeObserver).store.dispatch(DeleteAccountEvent.Confirm)
                Unit
            }
            3 -> {
                val host = input as LifecycleBridge
                // The observer is built from the same host it watches; each call adds a new
                // observer instance.
                host.lifecycle.addObserver(ScopeLifecycleObserver(host))
                Unit
            }
            4 -> {
                (input as ForgotPasswordHolder).store.dispatch(ForgotPasswordEvent.Back)
                Unit
            }
            5 -> {
                val root = input as ForgotPasswordFragment
                // Navigates up one destination through the fragment's router.
                root.router.navigateUp()
                Unit
            }
            6 -> {
                val root = input as InjectionHost
                // Kinds 6 and 7 return an inflater for the host's context.
                LayoutInflater.from(root.context)
            }

            7 -> {
                val root = input as OverlayInitializer
                LayoutInflater.from(root.context)
            }
            8 -> {
                val root = input as ConsentFragment
                // Wraps the fragment's registration store factory; each call makes a new adapter.
                RegisterViewModelAdapter(root.registrationStoreFactory)
            }
            9 -> {
                val root = input as LazyHolder
                // Reading value initializes the lazy cache on first access and returns the same
                // instance afterwards.
                root.config.cacheLazy.value
            }
            10 -> {
                val module = input as ProviderFactory
                (module.get() as MapSource).asMap()
            }
            11 -> {
                val root = input as ViewModelFactoryArgs
                // Only casts; the view model is not created here.
                root.value as RegistrationViewModel
            }
            12 -> {
                val root = input as VehicleSettingsFragment
                // Kinds 12, 19, 22, 24 and 26 return a settings title string from the given
                // fragment's resources.
                root.getString(R.string.settings_can_bus)
            }
            13 -> {
                val host = input as LifecycleBinder
                host.store.dispatch(LifecycleBinderEvent.Restore)
                Unit
            }
            14 -> {
                val root = input as ProfileDependencies2
                root.store.dispatch(UserAction.Close)
                Unit
            }
            15 -> {
                val factory = input as LazyDelegatingService
                val args = factory.dependencies
                // Kind 15 picks the data source by the service's kind ordinal. Each branch reads
                // only the Lazy dependencies it needs, so unused ones are never initialized.
                // Ordinal 1 builds the serial source without the CoroutineUtils argument, ordinal
                // 3 needs none, and any other ordinal throws.
                when (factory.kind.ordinal) {
                    0 -> {
                        BriraraSerialDataSource(
                            (args.a as Lazy<*>).value as UsbManager,
                            (args.e as Lazy<*>).value as UsbConnectionConfig,
                            (args.f as Lazy<*>).value as CoroutineUtils,
                            (args.g as Lazy<*>).value as IoDispatcher,
                        )
                    }
                    1 -> {
                        BriraraSerialDataSource(
                            (args.a as Lazy<*>).value as UsbManager,
                            (args.e as Lazy<*>).value as UsbConnectionConfig,
                            (args.g as Lazy<*>).value as IoDispatcher,
                        )
                    }
                    2 -> {
                        MockDataSource(
                            (args.b as Lazy<*>).value as Context,
                            (args.c as Lazy<*>).value as CoroutineScope,
                            (args.d as Lazy<*>).value as String,
                        )
                    }
                    3 -> ListEncoder()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            16, 17 -> {
                val factory = input as BriraraSerialDataSource
                val comWrappers = factory.supportedProducts()
                val table = ProbeTable()
                // Each supported product is registered by vendor and product id with its driver
                // class, so the prober matches only those devices; kind 23 repeats this for the
                // exhaust control source.
                for (product in comWrappers) {
                    table.addProduct(product.vendorId, product.productId, product.driverClass)
                }
                UsbSerialProber(table)
            }
            18 -> {
                val host = input as CryptogramAuthDeps
                (
                    when ((host.config as UsbConnectionConfig).ordinal) {
                        0 -> "S3\r"
                        1 -> "S6\r"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    ).toByteArray()
            }
            19 -> {
                val root = input as SettingsFragment
                root.getString(R.string.settings_title)
            }
            20 -> {
                // Identity: returns the input unchanged.
                input
            }
            21 -> {
                val host = input as SettingsSelectScreensViewModel
                (host.databaseProvider.get() as LauncherDatabase).screenDao()
            }
            22 -> {
                (input as SettingsFragment2).getString(R.string.settings_style)
            }
            23 -> {
                val factory = input as ExhaustControlDataSource
                val comWrappers = factory.supportedProducts()
                val table = ProbeTable()
                for (product in comWrappers) {
                    table.addProduct(product.vendorId, product.productId, product.driverClass)
                }
                UsbSerialProber(table)
            }
            24 -> {
                val root = input as SettingsFragment3
                root.getString(R.string.settings_ui)
            }
            25 -> {
                val host = input as SettingsIndicatorsViewModel
                (host.stateFactoryProvider.get() as StateFactory).invoke() as EvtaTiaData
            }
            26 -> {
                val root = input as SettingsIndicatorsFragment
                root.getString(R.string.settings_indicators)
            }
            27 -> {
                val startNode = input as WorkContinuationNode
                // A continuation graph with cycles is refused; check throws IllegalStateException
                // naming the start node.
                check(!WorkContinuationNode.hasCycles(startNode, HashSet())) {
                    "WorkContinuation has cycles ($startNode)"
                }
                val workManagerImpl = startNode.workManager
                val workDatabase = workManagerImpl.workDatabase
                val configuration = workManagerImpl.configuration
                // The updater and tag checker run after workDatabase.c(), o() runs only when both
                // succeed, and j() runs in finally even if either throws.
                workDatabase.c()
                val enqueueNext = try {
                    WorkSpecUpdater.update(workDatabase, configuration, startNode)
                    val res = WorkTagChecker.process(startNode)
                    workDatabase.o()
                    res
                } finally {
                    workDatabase.j()
                }
                // Schedulers run only when processing reports work to enqueue.
                if (enqueueNext) {
                    WorkScheduler.schedule(configuration, workManagerImpl.workDatabase, workManagerImpl.schedulers)
                }
                Unit
            }
            28 -> {
                val workManager = input as WorkCancelHost
                val sdk = Build.VERSION.SDK_INT
                val context = workManager.context
                // From API 34 all jobs of the WorkJobScheduler for this context are cancelled
                // first; on every API level each pending job found is then cancelled by its id.
                if (sdk >= 34) {
                    WorkJobScheduler.of(context).cancelAll()
                }
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
                val pendingJobs = JobSchedulerHelper.getPendingJobs(context, jobScheduler)
                // A null or empty job list skips cancellation.
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    for (info in pendingJobs) {
                        JobSchedulerHelper.cancelJob(jobScheduler, info.id)
                    }
                }
                val workDatabase = workManager.workDatabase
                val workSpecDao = workDatabase.v()
                val database = workSpecDao.database
                // The statement acquired from the DAO is released in the outer finally even if the
                // update throws.
                database.assertNotSuspendingTransaction()
                val statement = workSpecDao.statement
                val compiled = statement.acquire()
                try {
                    // The update is committed only if executeUpdateDelete returns; otherwise
                    // endTransaction rolls it back.
                    database.beginTransaction()
                    try {
                        compiled.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    statement.release(compiled)
                }
                // Schedulers run again after the database update, with the same configuration.
                WorkScheduler.schedule(workManager.configuration, workDatabase, workManager.schedulers)
                Unit
            }
            else -> {
                val nodes = input as HashSet<*>
                // TreeSet sorts the elements, so they must be mutually comparable; e.g. {3, 1, 2}
                // becomes "1, 2, 3" under the key "Pages", and an empty set gives an empty string.
                val unprocessedIds = nodes.toCollection(TreeSet<Any?>())
                mapOf(Pair("Pages", unprocessedIds.joinToString(separator = ", ")))
            }
        }
    }
}
