/*
 * Adapts one flow's emitted values for a downstream collector, choosing the transformation by the
 * integer mode fixed at construction. Each emit call casts the incoming value to the type its mode
 * expects, then filters it, maps it to a new value, or aggregates a list before passing the result
 * to upstream. Some modes forward the value untouched only when a type check or condition holds,
 * so they can emit nothing for an input. The instance keeps no state besides upstream and mode,
 * and it suspends only inside upstream.emit. Any mode outside 0 to 28 takes the card-list branch.
 */
package app.dashboard

import app.data.FuelPriceHistoryEntity
import app.flow4.FuelDaoHolder
import app.flow5.ExhaustState2
import can.CanMessage
import exhaust.ExhaustState
import fuel.FuelPriceRecord
import fuel.FuelSummary
import fuel.RefuelRecord
import kotlinx.coroutines.flow.FlowCollector
import spay.payment.If_2
import spay.payment.N7_2
import spay.payment.d4_2
import spay.payment.eh
import spay.payment.h8_2
import spay.payment.ic_2
import spay.payment.qd_2
import app.coroutine.Preference
import app.refuel2.Fuel
import app.refuel2.Speed
import settings.contacts.SettingsEntry
import spay.sdk.domain.model.response.OrderScreenDataResponse
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody
import vehicle.display.DisplayFormattable
import vehicle.display.DistanceValue
import vehicle.display.FuelRemaining
import kotlin.math.roundToInt

/**
 * A value whose runtime type does not match the mode's cast throws ClassCastException from emit
 * instead of being skipped.
 */
class DashboardFragment(val upstream: FlowCollector<Any?>,
                        val mode: Int
) : FlowCollector<Any?> {

    // The holder is not needed for mapping; it only selects the price history mode.
    constructor(upstream: FlowCollector<Any?>, fuelDao: FuelDaoHolder) : this(upstream, 3)

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val message = value as CanMessage
                val id = message.id
                val sender = message.sender
                // Forwards the original message only when both the id matches and sender is false;
                // every other message is dropped.
                if (id == 0x67C && !sender) {
                    upstream.emit(value)
                }
            }
            1 -> {
                val speed = (value as DistanceValue).value
                upstream.emit(Speed(speed))
            }
            2 -> {
                val fuel = (value as FuelRemaining).litres
                upstream.emit(Fuel(fuel))
            }
            3 -> {
                // The cast checks only that value is a List, so a list holding another element
                // type fails when the loop reads a record.
                val records = value as List<FuelPriceHistoryEntity>
                // Presized to the input size because each entity yields exactly one record, in the
                // same order.
                val mapped: MutableList<FuelPriceRecord> = ArrayList(records.size)
                for (record in records) {
                    val recordId = record.id
                    val fuelId = record.fuelId
                    val price = record.price
                    val date = record.recordedAt
                    mapped += FuelPriceRecord(recordId, fuelId, price, date)
                }
                // An empty input list still emits an empty list.
                upstream.emit(mapped)
            }
            4 -> {
                val records = value as List<RefuelRecord>
                // Litres are summed over every record, including those whose refuelCost is null.
                var litresSum = 0
                for (record in records) {
                    litresSum += record.litres
                }

                // Null costs are skipped, so the cost sum covers only priced refuels. The last
                // FuelSummary field, records.size, still counts every record.
                val errors = mutableListOf<Float>()
                for (record in records) {
                    val cost = record.refuelCost
                    if (cost != null) {
                        errors.add(cost)
                    }
                }
                var costSum = 0f
                for (value in errors) {
                    costSum += value
                }
                // Guards the division: with zero litres, including an empty list, the average is
                // 0f. For example, costs 50.0 and 30.0 over 20 and 20 litres give costSum 80.0,
                // litresSum 40 and avgPrice 2.0.
                val avgPrice = if (litresSum > 0) costSum / litresSum else 0f
                val summary = FuelSummary(costSum, avgPrice, litresSum, records.size)

                upstream.emit(summary)
            }
            5 -> {
                @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") val result = value as androidx.datastore.core.State<*>
                // A ReadException state rethrows its stored exception into the collector. Only a
                // Data state yields a value to forward.
                @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") val data = when (result) {
                    is androidx.datastore.core.ReadException<*> -> throw result.readException
                    is androidx.datastore.core.Data<*> -> result.value
                    is androidx.datastore.core.UnInitialized, is androidx.datastore.core.Final<*> -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
                upstream.emit(data)
            }
            6 -> {
                val key = (value as SettingsEntry).key
                upstream.emit(key)
            }
            7 -> {
                val fontScaleSetting = value as Pair<String?, String?>
                val key = fontScaleSetting.first
                // A null or different key drops the pair. A match forwards the whole pair, not
                // just its second element.
                if (key == "font_scale") {
                    upstream.emit(value)
                }
            }
            8 -> {
                // Acts as a type filter: any non-Float value is dropped without a cast error.
                if (value is Float) {
                    upstream.emit(value)
                }
            }
            9 -> {
                val keys = value as SettingsEntry
                // Forwards only the entry's level, so downstream never sees the rest of the entry.
                val key = keys.level
                upstream.emit(key)
            }
            10 -> {
                val fontScaleSetting = value as Pair<String, Float>
                val fontScale = fontScaleSetting.second
                upstream.emit(fontScale)
            }
            11 -> {
                // Drops nulls, so upstream only ever receives non-null values in this mode.
                if (value != null) {
                    upstream.emit(value)
                }
            }
            12 -> {
                val lightSensor = (value as DistanceValue).value

                // For example, 16 gives true, while 15 or -1 give false.
                val hasLight = lightSensor != -1 && lightSensor > 15
                upstream.emit(hasLight)
            }
            13 -> {
                val font = (value as Preference).getValue() as String?
                val notBlankFont = if (font != null) {

                    // A whitespace-only name such as "  " is turned into null, so downstream
                    // handles blank and missing the same way.
                    if (font.isBlank()) null else font
                } else null
                upstream.emit(notBlankFont)
            }
            14 -> {
                val lightImages = com.bumptech.glide.d_2.resolveCarLightImages(value as app.model.LoadedSettings)
                upstream.emit(lightImages)
            }
            15 -> {
                if (value is DisplayFormattable) {
                    upstream.emit(value)
                }
            }
            16 -> {
                val state = ExhaustState2(value as ExhaustState)
                upstream.emit(state)
            }
            17 -> {
                // Only values of type b3.b_2 pass through; anything else is dropped.
                if (value is b3.b_2) {
                    upstream.emit(value)
                }
            }
            18 -> {
                val packedSize = value as androidx.compose.ui.geometry.Size
                // Size.Unspecified is the packed unspecified size 9205357640488583168 (both dimensions NaN)
                val size = if (packedSize == androidx.compose.ui.geometry.Size.Unspecified) {
                    coil3.size.Size.ORIGINAL
                } else if (packedSize.width >= 0.5 && packedSize.height >= 0.5) {
                    val width = packedSize.width
                    // An infinite or NaN dimension maps to Dimension.Undefined instead of a number. A finite
                    // one is rounded, so 99.6 becomes 100.
                    val widthDimension = if (!width.isInfinite() && !width.isNaN()) {
                        coil3.size.Dimension(width.roundToInt())
                    } else {
                        coil3.size.Dimension.Undefined
                    }
                    val height = packedSize.height
                    val heightDimension = if (!height.isInfinite() && !height.isNaN()) {
                        coil3.size.Dimension(height.roundToInt())
                    } else {
                        coil3.size.Dimension.Undefined
                    }
                    coil3.size.Size(widthDimension, heightDimension)
                } else {
                    null
                }
                if (size != null) {
                    upstream.emit(size)
                }
            }
            19 -> {
                val constraints = value as androidx.compose.ui.unit.Constraints
                // When isZero holds, size is null and nothing is emitted. Otherwise each dimension uses its
                // maxWidth/maxHeight only where hasBoundedWidth/Height allows it, and Dimension.Undefined where not.
                val size = if (constraints.isZero) {
                    null
                } else {
                    val widthDimension = if (constraints.hasBoundedWidth) {
                        coil3.size.Dimension(constraints.maxWidth)
                    } else {
                        coil3.size.Dimension.Undefined
                    }
                    val heightDimension = if (constraints.hasBoundedHeight) {
                        coil3.size.Dimension(constraints.maxHeight)
                    } else {
                        coil3.size.Dimension.Undefined
                    }
                    coil3.size.Size(widthDimension, heightDimension)
                }
                if (size != null) {
                    upstream.emit(size)
                }
            }
            20 -> {
                val useGradients = (value as SettingsEntry).useGradients
                upstream.emit(useGradients)
            }
            21 -> {
                // Forwards only field a of the incoming object, discarding the wrapper.
                val transactionResult = (value as h8_2).a
                upstream.emit(transactionResult)
            }
            22 -> {
                // Acts as a type filter: only ic_2 instances reach upstream.
                if (value is ic_2) {
                    upstream.emit(value)
                }
            }
            23 -> {
                val response = value as OrderScreenDataResponse?
                val cardCount = if (response != null && response.moreThanOneCard) {
                    If_2.SEVERAL_CARDS
                } else {
                    If_2.ONE_CARD
                }
                upstream.emit(cardCount)
            }
            24 -> {
                val name = (value as qd_2).a
                upstream.emit(name)
            }
            25 -> {
                val merchantData = (value as h8_2).a
                upstream.emit(merchantData)
            }
            26 -> {
                val isEmpty = (value as List<*>).isEmpty()
                // Empty lists are dropped, and a non-empty list is forwarded unchanged.
                if (!isEmpty) {
                    upstream.emit(value)
                }
            }
            27 -> {
                if (value is qd_2) {
                    upstream.emit(value)
                }
            }
            28 -> {
                // The cast to eh throws if field a holds another type, unlike the filtering
                // branches that drop mismatches.
                val result = (value as h8_2).a as eh
                upstream.emit(result)
            }
            else -> {
                val response = value as ListOfCardsResponseBody

                val merchantInfo: ListOfCardsResponseBody.MerchantInfo? = response.merchantInfo
                val merchantName: String? = merchantInfo?.merchantName
                // A missing merchantInfo or merchantName becomes the empty string, so d4_2 always
                // receives a non-null name.
                val merchantName2 = merchantName ?: ""
                val nameText = d4_2(merchantName2)

                val merchantInfo2: ListOfCardsResponseBody.MerchantInfo? = response.merchantInfo
                // The logo URL stays nullable and is passed as null when merchantInfo is absent.
                val merchantLogoUrl: String? = merchantInfo2?.merchantLogoUrl

                val merchantData = N7_2(nameText, merchantLogoUrl)
                upstream.emit(merchantData)
            }
        }
    }
}
