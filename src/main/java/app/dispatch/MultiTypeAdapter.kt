package app.dispatch

import android.content.Context
import android.os.SystemClock
import android.view.MenuItem
import androidx.appcompat.widget.H0_2
import androidx.appcompat.widget.i0_2
import androidx.appcompat.widget.p_2
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.collections.LongArrayList
import app.components.Component
import app.database.CanTraceState
import app.device.LogEntry
import app.enrollment.TermsRepository
import app.errors.IndexErrors
import app.loading.LoadTracker
import app.loadstate.ConstantState
import app.loadstate.LoadStateCallback
import app.menu.CascadingPopup
import app.menu.MenuCallback
import app.menu.MenuEntry
import app.menu.MenuModel
import app.menu.ShownMenuInfo
import app.network.ApiCall
import app.network.ExecutableCall
import app.network.ResponseAdapter
import app.reflect.PackageFragment
import app.registry.Key
import app.registry.Registry
import app.registry.Resolver
import app.toolbar.ToolbarBar
import bytes.ByteSequence
import bytes.RopeBytes
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.sidesheet.SideSheetBehavior
import java.io.IOException
import java.lang.reflect.Type
import java.math.BigDecimal
import java.util.Arrays
import java.util.Stack
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import ru.evtatia.sdk.auth.analytics.AnalyticsEvent
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentAcceptTermsErrorResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentAcceptTermsSuccessResponse
import ru.evtatia.sdk.auth.api.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.ProcessError
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.events.BusinessLogicEvent
import ru.evtatia.sdk.auth.events.BusinessLogicEventSender
import ru.evtatia.sdk.auth.events.BusinessLogicEventSubscriber

/**
 * Every constructor stores a kind and usually one delegate object, and each method casts delegate
 * to the type it needs, so a method works only on an instance built with a matching delegate; with
 * any other delegate the cast throws ClassCastException.
 */
class MultiTypeAdapter : p_2, OnCompleteListener<Any?>, i0_2, MenuCallback, Component, H0_2, Resolver, ResponseAdapter, BusinessLogicEventSender, AnalyticsLogger {
	/**
	 * The single backing object, whose runtime type is chosen by the constructor; the (kind, flag)
	 * constructor leaves it null.
	 */
	var delegate: Any? = null
	/**
	 * Set once by every constructor; toString reads it to choose its output for kinds 4 and 12.
	 */
	val kind: Int

	constructor(kind: Int, flag: Boolean) {
		this.kind = kind
	}

	constructor(delegate: Any?, kind: Int) {
		this.kind = kind
		this.delegate = delegate
	}

	// Sums the digits recursively so that no single BigDecimal is built from more than maxSplitSize chars
	fun buildDecimal(start: Int, digitCount: Int, exp: Int, maxSplitSize: Int): BigDecimal {
		// Splits the run in half and shifts the more significant half right by the number of
		// digits after it, e.g. "1234" with maxSplitSize 2 becomes 12 moved right 2 (1200) plus
		// 34, giving 1234 when exp is 0.
		if (digitCount > maxSplitSize) {
			val half = digitCount / 2
			return buildDecimal(start, half, exp + (digitCount - half), maxSplitSize)
					.add(buildDecimal(start + half, (digitCount - half), exp, maxSplitSize))
		} else {
			// A zero-length run gives ZERO, so an empty integer or fraction part such as in ".5"
			// or "5." adds nothing; otherwise BigDecimal parses only the slice of delegate chars.
			return if (digitCount == 0) BigDecimal.ZERO
					else BigDecimal(delegate as CharArray, start, digitCount).movePointRight(exp)
		}
	}

	/**
	 * Scans delegate chars once to find the sign, dot and exponent marker and to count fraction
	 * digits, then builds the value from digit runs of at most digitLimit chars each. Other
	 * characters are not checked here and make the BigDecimal constructor in buildDecimal throw
	 * NumberFormatException.
	 */
	fun parseDecimalDigits(digitLimit: Int): BigDecimal {
		val chars = delegate as CharArray
		var dotIdx     = -1
		var expIdx     = -1
		var negative    = false
		var expSign     = false
		var hasSign     = false
		var length  = chars.size
		var pos     = 0
		var scale   = 0

		// scale counts only the characters after the dot and before any exponent marker; marker
		// and sign characters are matched first, so they are never counted.
		for (i in 0 until length) {
			val c = chars[i]
			if (c == 'e' || c == 'E') {
				if (expIdx >= 0) throw NumberFormatException("Multiple exponent markers")
				expIdx = i
			} else if (c == '-') {
				if (expIdx < 0) {
					if (hasSign) throw NumberFormatException("Multiple signs in number")
					hasSign  = true
					pos      = i + 1
					negative = true
				} else {
					if (expSign) throw NumberFormatException("Multiple signs in exponent")
					expSign = true
				}
			} else if (c == '+') {
				if (expIdx < 0) {
					if (hasSign) throw NumberFormatException("Multiple signs in number")
					hasSign  = true
					pos      = i + 1
				} else {
					if (expSign) throw NumberFormatException("Multiple signs in exponent")
					expSign = true
				}
			} else if (c == '.') {
				if (dotIdx >= 0) throw NumberFormatException("Multiple decimal points")
				dotIdx = i
			} else if (dotIdx >= 0 && expIdx == -1) {
				scale++
			}
		}
		var parsedExp = 0
		// The text after the marker may carry its own sign for toInt. scale becomes fraction
		// digits minus exponent, computed in Long because the subtraction can leave the Int range,
		// and length is cut to expIdx so digit runs stop before the marker.
		if (expIdx >= 0) {
			val expStr = String(chars, expIdx + 1, length - expIdx - 1)
			parsedExp   = expStr.toInt()
			val longScale  = scale.toLong() - parsedExp.toLong()
			if (longScale > Int.MAX_VALUE || longScale < Int.MIN_VALUE) {
				throw NumberFormatException("Scale out of range: " + longScale
						+ " while adjusting scale " + scale + " to exponent " + parsedExp)
			}
			scale   = longScale.toInt()
			length  = expIdx
		}

		var result: BigDecimal

		// The integer digits are shifted by the exponent and the fraction digits by the exponent
		// minus their count, e.g. "12.5" gives 12 plus 5 moved right by -1, which is 12.5.
		if (dotIdx >= 0) {
			val intLen  = dotIdx - pos
			result = buildDecimal(pos, intLen, parsedExp, digitLimit)
			val fracLen = length - dotIdx - 1
			result = result.add(buildDecimal(dotIdx + 1, fracLen, parsedExp - fracLen, digitLimit))
		} else {
			result = buildDecimal(pos, length - pos, parsedExp, digitLimit)
		}

		// movePointRight never yields a negative scale, so the scale the text implies is applied
		// here, e.g. "1.25e3" has scale 2 - 3 = -1, and the sum 1250 becomes 1.25E+3.
		if (scale != 0) {
			result = result.setScale(scale)
		}

		// pos skipped the sign character, so the digits were built unsigned and the sign is
		// applied last.
		if (negative) {
			result = result.negate()
		}
		return result
	}

	suspend fun setDisplayName(processId: String, displayName: String): Any {
		val result = (delegate as ru.evtatia.sdk.auth.api.account.i).displayName(processId, displayName)
		// The Result's success value and its failure (cast to Failure) are each mapped into one of
		// two result wrapper types.
		return result.fold(
				onSuccess = { account -> ru.evtatia.sdk.auth.nickname.c_2(account) },
				onFailure = { failure -> ru.evtatia.sdk.auth.nickname.b_2(failure as Failure) }
		)
	}

	// Repeats the request while the server answers that it is still processing, waiting retryAfter in between
	suspend fun acceptTerms(processId: String): Any {
		// At most five requests are made: the fifth result is returned whatever it holds, so the
		// loop never reaches its end.
		var attempt = 1
		while (attempt < 6) {
			val result = (delegate as TermsRepository).acceptTerms(processId)
			// getOrNull gives null for a failed call, so error is null and the failure is returned
			// at once without a retry.
			val errorResponse = result.getOrNull() as? EnrollmentAcceptTermsErrorResponse
			val error: ProcessError? = errorResponse?.error
			if (error !is ErrorProcessingRequest || attempt >= 5) {
				return result.fold(
						onSuccess = { response ->
							when (response) {
								is EnrollmentAcceptTermsSuccessResponse ->
									ru.evtatia.sdk.auth.acceptTerms.b_2(response.process)
								is EnrollmentAcceptTermsErrorResponse ->
									ru.evtatia.sdk.auth.acceptTerms.c_2(response.error.toFailure())
							}
						},
						onFailure = { failure -> ru.evtatia.sdk.auth.acceptTerms.c_2(failure as Failure) }
				)
			}
			val retryAfter = (error as ErrorProcessingRequest).retryAfter
			// A null retryAfter retries at once; delay takes milliseconds and suspends, so
			// cancelling the coroutine ends the loop here.
			delay((retryAfter ?: 0).toLong())
			attempt++
		}
		return ru.evtatia.sdk.auth.acceptTerms.c_2(TechnicalFailure())
	}

	/**
	 * Selection is never handled here, so the menu keeps its own handling.
	 */
	override fun onMenuItemSelected(menu: MenuModel, menuItem: MenuItem): Boolean {
		return false
	}

	override fun onMenuModeChanged(menu: MenuModel) {
		val actionBar = delegate as ToolbarBar
		val overflowShowing = actionBar.decor.toolbar.isOverflowShowing()
		val windowCallback = actionBar.windowCallback
		// When the toolbar's overflow is showing, the window callback hears that the panel closed;
		// otherwise onMenuOpened is sent only when onPreparePanel returns true.
		if (overflowShowing) {
			windowCallback.onPanelClosed(108, menu)
		} else {
			if (windowCallback.onPreparePanel(0, null, menu)) {
				windowCallback.onMenuOpened(108, menu)
			}
		}
	}

	override fun resolve(key: Key): Any? {
		val registry = delegate as Registry
		val entry = registry.table.find(key)
		// An instance is created only for a key found in the table; a missing key returns null.
		return if (entry != null) registry.table.create(key, entry) else entry
	}

	/**
	 * Removes only callbacks posted with this menu as the token, which is the token n uses when it
	 * posts.
	 */
	override fun c(menu: MenuModel, item: MenuEntry) {
		(delegate as CascadingPopup).handler.removeCallbacksAndMessages(menu)
	}

	/**
	 * First clears every pending callback, then finds the menu among the shown menus by identity.
	 * If the menu is not shown, nothing is posted; otherwise a CanTraceState carrying the next
	 * shown menu (null for the last one), the item and the menu is posted 200 ms ahead with the
	 * menu as its token, so c can cancel it.
	 */
	override fun n(menu: MenuModel, item: MenuEntry) {
		val popup = delegate as CascadingPopup
		popup.handler.removeCallbacksAndMessages(null)
		val shownMenus = popup.shownMenus
		val size = shownMenus.size
		var index = 0
		while (true) {
			if (index >= size) {
				index = -1
				break
			} else if (menu === (shownMenus[index] as ShownMenuInfo).menu) {
				break
			} else {
				index++
			}
		}
		if (index == -1) {
			return
		}
		val nextIndex = index + 1
		popup.handler.postAtTime(CanTraceState(this, if (nextIndex < shownMenus.size) shownMenus[nextIndex] as ShownMenuInfo else null, item, menu), menu, SystemClock.uptimeMillis() + 200)
	}

	override fun onComplete(task: Task<Any?>) {
		val error = task.exception
		@Suppress("UNCHECKED_CAST")
		val continuation = delegate as CancellableContinuation<Any?>
		// A task with an exception resumes the continuation with that failure; a cancelled task
		// without one cancels it; any other task resumes it with its result.
		if (error == null) {
			if (task.isCanceled) {
				continuation.cancel(null)
			} else {
				continuation.resumeWith(Result.success(task.result))
			}
		} else {
			continuation.resumeWith(Result.failure(error))
		}
	}

	/**
	 * Kind 12 makes toString list the fragment's classMap keys.
	 */
	constructor(packageFragment: PackageFragment) {
		kind = 12
		delegate = packageFragment
	}

	@Throws(IOException::class)
	override fun adapt(call: ApiCall): Any? {
		// Runs the call synchronously on the calling thread; an IOException from execute reaches
		// the caller.
		return (call as ExecutableCall).execute()
	}

	constructor(context: Context, listProperty: Int) {
		kind = listProperty
		// Kind 28 holds a SharedPreferences file; every other kind holds the PackageManager.
		when (listProperty) {
			28 -> delegate = context.getSharedPreferences(
					"ru.evtatia.sdk.yoopinning.PREFERENCE_FILE_KEY", 0)
			else -> delegate = context.packageManager
		}
	}

	// AnalyticsLogger implementation
	override fun onNewEvent(event: AnalyticsEvent) {
		// Only the event's toString text is passed on, never the event object itself.
		val reporter = (delegate as ru.evtatia.sdk.kassa.payments.userAuth.f_2).b
		reporter.a(event.toString(), null)
	}

	constructor(listProperty: Int) {
		kind = listProperty
		// Kind 18 provides the Stack that balanceRope uses; kinds other than 11 and 18 get the
		// bounded queue used by addLogEntry and shown by toString for kind 4.
		when (listProperty) {
			11 -> delegate = LinkedHashMap<Any?, Any?>()
			18 -> delegate = Stack<Any?>()
			else -> delegate = LinkedBlockingQueue<Any?>(512)
		}
	}

	fun getAvailableWidth(): Int {
		val behavior = delegate as SideSheetBehavior<*>
		// Clamped so the result never goes below zero, e.g. 100 - 80 - 30 gives 0, not -10.
		return Math.max(0, behavior.m - behavior.l - behavior.n)
	}

	fun requestPermission(): State<Boolean> {
		val loadTracker = LoadTracker.getInstance()
		// If the tracker already reports state 1, a fixed true state is returned; otherwise a
		// false state is returned, and the registered callback holds it so it can be updated
		// later.
		if (loadTracker.getLoadState() == 1) {
			return ConstantState(true)
		}
		val loaded = mutableStateOf(false)
		loadTracker.registerCallback(LoadStateCallback(loaded, this))
		return loaded
	}

	fun addLogEntry(tag: Int, priority: Int, message: String?) {
		val logEntry = LogEntry(tag, priority, System.currentTimeMillis(), message)
		@Suppress("UNCHECKED_CAST")
		val logEntries = delegate as LinkedBlockingQueue<LogEntry>
		// One entry is evicted before adding, so while entries arrive only through this method the
		// queue stays at 496 or fewer, below its 512 capacity, and add never throws for a full
		// queue.
		if (logEntries.size >= 496) {
			logEntries.remove()
		}
		logEntries.add(logEntry)
	}

	// Pushes balanced pieces onto the stack, merging smaller ones on top so the rope stays balanced
	fun balanceRope(bytes: ByteSequence) {
		if (bytes.isBalanced()) {
			val size = bytes.size()
			val minLengths = RopeBytes.minLengths
			var binarySearch = Arrays.binarySearch(minLengths, size)
			// A miss is turned into the index of the largest entry not above size, e.g. with a
			// table starting 1, 2, 3, 5, 8 and size 4, binarySearch returns -4, giving index 2 (3)
			// and nextLength 5.
			if (binarySearch < 0) {
				binarySearch = (-(binarySearch + 1)) - 1
			}
			val nextLength = minLengths[binarySearch + 1]
			@Suppress("UNCHECKED_CAST")
			val stack = delegate as Stack<ByteSequence>
			if (stack.isEmpty() || stack.peek().size() >= nextLength) {
				stack.push(bytes)
				return
			}
			val minLength = minLengths[binarySearch]
			// Older, deeper entries are popped onto the left so the bytes keep their order while
			// short entries are merged.
			var left: ByteSequence = stack.pop()
			while (!stack.isEmpty() && stack.peek().size() < minLength) {
				left = RopeBytes(stack.pop(), left)
			}
			var rope = RopeBytes(left, bytes)
			// The merged rope keeps absorbing the top entry until that entry is at least the next
			// threshold above the rope's own length.
			while (!stack.isEmpty()) {
				val ropeLengths = RopeBytes.minLengths
				var ropeSearch = Arrays.binarySearch(ropeLengths, rope.totalSize)
				if (ropeSearch < 0) {
					ropeSearch = (-(ropeSearch + 1)) - 1
				}
				if (stack.peek().size() >= ropeLengths[ropeSearch + 1]) {
					break
				}
				rope = RopeBytes(stack.pop(), rope)
			}
			stack.push(rope)
		} else if (bytes is RopeBytes) {
			// An unbalanced rope is split and its left side handled before its right, so stack
			// order still follows byte order.
			balanceRope(bytes.left)
			balanceRope(bytes.right)
		} else {
			val className = bytes.javaClass.toString()
			throw IllegalArgumentException("Has a new type of ByteString been created? Found " + className)
		}
	}

	constructor(analyticsLogger: AnalyticsLogger) {
		kind = 25
		delegate = analyticsLogger
	}

	override fun responseType(): Type {
		return delegate as Class<*>
	}

	override fun send(event: BusinessLogicEvent) {
		// Subscribers are notified one at a time on the calling thread; an exception from one
		// stops delivery to the rest.
		val iterator = (delegate as BusinessLogicEventSubscriber).subscribers.iterator()
		while (iterator.hasNext()) {
			iterator.next().onNewEvent(event)
		}
	}

	override fun toString(): String {
		when (kind) {
			4 -> return "Events: " + (delegate as LinkedBlockingQueue<*>)
			12 -> {
				val packageFragment = delegate as PackageFragment
				return "$packageFragment: ${packageFragment.classMap.keys}"
			}
			else -> return super.toString()
		}
	}

	/**
	 * The input is copied, so later changes to the caller's array don't reach the list; a null
	 * array gives a list constructed with 16 and no values.
	 */
	constructor(values: LongArray?) {
		kind = 13
		val list: LongArrayList
		if (values != null) {
			val copy = values.copyOf()
			list = LongArrayList(copy.size)
			val index = list.count
			if (index < 0) {
				IndexErrors.throwIndexOutOfBounds("")
			}
			if (copy.size != 0) {
				val required = copy.size + index
				val content = list.content
				if (content.size < required) {
					// Storage grows to the larger of the required size and 1.5 times the current
					// size, e.g. 4 slots needing 5 become 6.
					list.content = content.copyOf(Math.max(required, content.size * 3 / 2))
				}
				val grown = list.content
				val count = list.count
				// Elements from the insertion point onward are moved past the new values before
				// the copy is written in.
				if (index != count) {
					grown.copyInto(grown, copy.size + index, index, count)
				}
				copy.copyInto(grown, index, 0, copy.size)
				list.count += copy.size
			}
		} else {
			list = LongArrayList(16)
		}
		delegate = list
	}

	companion object {
		@JvmStatic
		fun parseBigDecimal(chars: CharArray): BigDecimal {
			val len = chars.size
			try {
				if (len < 500) {
					return BigDecimal(chars)
				}
				return MultiTypeAdapter(chars, 0).parseDecimalDigits(len / 10)
			} catch (e: NumberFormatException) {
				var msg = e.message
				if (msg == null) {
					msg = "Not a valid number representation"
				}
				val valueToReport: String
				if (chars.size <= 1000) {
					valueToReport = String(chars)
				} else {
					valueToReport = String(chars.copyOfRange(0, 1000)) +
							"(truncated, full length is " + chars.size + " chars)"
				}
				throw NumberFormatException("Value \"" + valueToReport +
						"\" can not be represented as `java.math.BigDecimal`, reason: " + msg)
			}
		}
	}
}
