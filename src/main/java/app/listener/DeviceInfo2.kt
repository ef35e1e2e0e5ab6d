package app.listener

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

import androidx.versionedparcelable.ParcelImpl

import animation.AnimationSavedState
import mask.InputMask
import mask.SlotList
import pair.LongPair
import params.NamedStringMap
import parcelutil.ParcelReaders
import range.ValueRange
import result.ResultPayload
import result.SenderRequest
import savedstate.IntValueSavedState
import selection.IntPair
import selection.RangeHolder
import selection.SelectionData
import slot.Slot

import ru.evtatia.sdk.auth.OauthOrigin
import ru.evtatia.sdk.auth.OauthParams
import ru.evtatia.sdk.auth.PhoneIdentifier
import ru.evtatia.sdk.auth.PrefilledData
import ru.evtatia.sdk.auth.QrAuthConfig

/**
 * Shared parcel creator; [kind] selects which parcelable type is read or allocated.
 */
class DeviceInfo2(val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Fields are read in the exact order the matching writer wrote them, so any reordering here
     * must be mirrored on the writing side or every later field shifts.
     */
    public override fun createFromParcel(
        parcel: Parcel,
    ): Any {
        // Any kind outside 0..28, including negatives, falls through to the QrAuthConfig branch.
        when(kind){
            0 -> {
                val savedState = LinearSavedState()
                savedState.anchorPosition = parcel.readInt()
                savedState.anchorOffset = parcel.readInt()
                // Booleans travel as ints; only 1 reads as true, and any other value, including 2,
                // reads as false.
                savedState.anchorLayoutFromEnd = parcel.readInt() == 1
                return savedState
            }
            1 -> {
                val spanGapItem = SpanGapItem()
                spanGapItem.position = parcel.readInt()
                spanGapItem.gapDir = parcel.readInt()
                spanGapItem.hasUnwantedGapAfter = parcel.readInt() == 1
                // Length prefix for gapPerSpan. When it is zero or negative, no array follows and
                // gapPerSpan keeps its default.
                val int = parcel.readInt()
                if (int > 0) {
                    // readIntArray fills an array already sized to the stored length, so the array
                    // is created first.
                    val array = IntArray(int)
                    spanGapItem.gapPerSpan = array
                    parcel.readIntArray(array)
                }
                return spanGapItem
            }
            2 -> {
                val savedState = StaggeredSavedState()
                savedState.anchorPosition = parcel.readInt()
                savedState.visibleAnchorPosition = parcel.readInt()
                // The size is stored even when it is not positive, but the array after it is read
                // only when it is positive.
                savedState.spanOffsetsSize = parcel.readInt()
                if (savedState.spanOffsetsSize > 0) {
                    val array = IntArray(savedState.spanOffsetsSize)
                    savedState.spanOffsets = array
                    parcel.readIntArray(array)
                }
                savedState.spanLookupSize = parcel.readInt()
                if (savedState.spanLookupSize > 0) {
                    val array = IntArray(savedState.spanLookupSize)
                    savedState.spanLookup = array
                    parcel.readIntArray(array)
                }
                savedState.reverseLayout = parcel.readInt() == 1
                savedState.anchorLayoutFromEnd = parcel.readInt() == 1
                savedState.lastLayoutRtl = parcel.readInt() == 1
                // SpanGapItem's class loader is passed so the list entries can be rebuilt through
                // this creator's kind 1.
                savedState.fullSpanItems = parcel.readArrayList(SpanGapItem::class.java.classLoader)
                return savedState
            }
            3 -> {
                return LongPair(
                    parcel.readLong(),
                    parcel.readLong()
                )
            }
            4 -> {
                val flag: Boolean = parcel.readInt() != 0
                // A leading 0 marks an absent RangeHolder. Otherwise the holder's fields follow
                // inline.
                val rangeHolder: RangeHolder? = if (parcel.readInt() == 0) null else RangeHolder.CREATOR.createFromParcel(parcel)
                val size: Int
                val arrayList: ArrayList<IntPair?>?
                if (parcel.readInt() != 0) {
                    size = parcel.readInt()
                    arrayList = ArrayList<IntPair?>(size)

                    for(index in 0 until size){
                        arrayList.add(IntPair.CREATOR.createFromParcel(parcel))
                    }
                } else {
                    arrayList = null
                }
                return SelectionData(flag, rangeHolder, arrayList)
            }
            5 -> {
                return IntPair(
                    parcel.readInt(),
                    parcel.readInt()
                )
            }
            6 -> {
                // The two bounds are read in order, so the first one written becomes the first
                // argument of ValueRange.
                return RangeHolder(
                    ValueRange(
                        ParcelReaders.readBound(parcel),
                        ParcelReaders.readBound(parcel)
                    )
                )
            }
            7 -> {
                return ParcelImpl(parcel)
            }
            8 -> {
                val savedState = AnimationSavedState(parcel)
                savedState.name = parcel.readString()
                savedState.progress = parcel.readFloat()
                savedState.active = parcel.readInt() == 1
                savedState.assetsFolder = parcel.readString()
                savedState.repeatMode = parcel.readInt()
                savedState.repeatCount = parcel.readInt()
                return savedState
            }
            9 -> {
                val o_2 = androidx.appcompat.widget.O_2(parcel)
                // This flag is stored as a single byte, not an int. Any nonzero byte is true.
                o_2.a = parcel.readByte() != 0.toByte()
                return o_2
            }
            10 -> {
                val m_2 = androidx.core.widget.m_2(parcel)
                m_2.a = parcel.readInt()
                return m_2
            }
            11 -> {
                return androidx.fragment.app.b_2(parcel)
            }
            12 -> {
                return androidx.fragment.app.c_2(parcel)
            }
            13 -> {
                val f0_2 = androidx.fragment.app.f0_2()
                f0_2.a = parcel.readString()
                f0_2.b = parcel.readInt()
                return f0_2
            }
            14 -> {
                val l0_2 = androidx.fragment.app.l0_2()
                l0_2.e = null
                l0_2.f = ArrayList()
                l0_2.g = ArrayList()
                // The eight fields are read in the order a through h. The defaults set above are
                // always replaced.
                l0_2.a = parcel.createStringArrayList()
                l0_2.b = parcel.createStringArrayList()
                l0_2.c = parcel.createTypedArray(androidx.fragment.app.b_2.CREATOR)
                l0_2.d = parcel.readInt()
                l0_2.e = parcel.readString()
                l0_2.f = parcel.createStringArrayList()
                l0_2.g = parcel.createTypedArrayList(androidx.fragment.app.c_2.CREATOR)
                l0_2.h = parcel.createTypedArrayList(androidx.fragment.app.f0_2.CREATOR)
                return l0_2
            }
            15 -> {
                return androidx.fragment.app.p0_2(parcel)
            }
            16 -> {
                val savedState = IntValueSavedState(parcel)
                // readValue can return null, so value stays a nullable Int.
                savedState.value = parcel.readValue(IntValueSavedState::class.java.classLoader) as Int?
                return savedState
            }
            17 -> {
                val first = parcel.readParcelable<com.google.android.material.datepicker.m_2>(
                    com.google.android.material.datepicker.m_2::class.java.classLoader
                )
                val second = parcel.readParcelable<com.google.android.material.datepicker.m_2>(
                    com.google.android.material.datepicker.m_2::class.java.classLoader
                )
                val third = parcel.readParcelable<com.google.android.material.datepicker.m_2>(
                    com.google.android.material.datepicker.m_2::class.java.classLoader
                )
                val fourth = parcel.readParcelable<com.google.android.material.datepicker.d_2>(
                    com.google.android.material.datepicker.d_2::class.java.classLoader
                )
                // The read order and the argument order differ here. The d_2 read fourth goes in
                // the third slot, and the m_2 read third goes fourth.
                return com.google.android.material.datepicker.b_2(
                    first,
                    second,
                    fourth,
                    third,
                    parcel.readInt()
                )
            }
            18 -> {
                return com.google.android.material.datepicker.d_2(
                    parcel.readLong()
                )
            }
            19 -> {
                return com.google.android.material.datepicker.m_2.a(
                    parcel.readInt(), parcel.readInt()
                )
            }
            20 -> {
                val int = parcel.readInt()
                // The result code comes first, then a presence marker. 0 means no Intent follows.
                val intent2: Intent? =
                    if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel)

                return ResultPayload(int, intent2)
            }
            21 -> {
                // A missing IntentSender throws NullPointerException here. The Intent after it may
                // be null.
                val intentSender: IntentSender = parcel.readParcelable(IntentSender::class.java.classLoader)!!
                val intent2: Intent? = parcel.readParcelable(Intent::class.java.classLoader)
                val int = parcel.readInt()
                val int2 = parcel.readInt()

                return SenderRequest(intentSender, intent2, int, int2)
            }
            22 -> {
                val inputMask = InputMask()
                // Both flags set here are overwritten by parcel values below, so every field of
                // the result comes from the parcel.
                inputMask.terminated = true
                inputMask.showHardcodedTail = true
                inputMask.terminated = parcel.readByte() != 0.toByte()
                // The placeholder travels as a Serializable and may be null.
                inputMask.placeholder = parcel.readSerializable() as Char?
                inputMask.showEmptySlots = parcel.readByte() != 0.toByte()
                inputMask.forbidInputWhenFilled = parcel.readByte() != 0.toByte()
                inputMask.hideHardcodedHead = parcel.readByte() != 0.toByte()
                inputMask.showHardcodedTail = parcel.readByte() != 0.toByte()
                // The nested SlotList is rebuilt through this creator's kind 23.
                inputMask.slots = parcel.readParcelable(SlotList::class.java.classLoader)
                return inputMask
            }

            23 -> {
                val slotList = SlotList()
                // size takes the stored count even when it is zero or negative. Slots are read and
                // linked only for a positive count.
                slotList.size = 0
                val readInt = parcel.readInt()
                slotList.size = readInt
                if (readInt > 0) {
                    // readTypedArray fills the pre-sized array in place. linkSlots then attaches
                    // the filled slots to slotList.
                    val slots = arrayOfNulls<Slot>(readInt)
                    parcel.readTypedArray<Slot>(slots, Slot.CREATOR)
                    SlotList.linkSlots(slots, slotList)
                }
                return slotList
            }

            24 -> {
                return Slot(parcel)
            }
            25 -> {
                // A null string at any of the !! reads in this branch throws NullPointerException.
                val readString = parcel.readString()!!
                val readInt2 = parcel.readInt()
                // A negative count makes the LinkedHashMap constructor throw
                // IllegalArgumentException. With a duplicate key, the later value replaces the
                // earlier one, and insertion order follows the parcel.
                val hashMap = LinkedHashMap<String, String>(readInt2)
                for (i in 0 until readInt2) {
                    val readString2 = parcel.readString()!!
                    val readString3 = parcel.readString()!!
                    hashMap[readString2] = readString3
                }
                return NamedStringMap(readString, hashMap)
            }
            26 -> {
                return OauthParams(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else OauthOrigin.valueOf(parcel.readString()!!)
                )
            }
            27 -> {
                return PhoneIdentifier(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }
            28 -> {
                return PrefilledData(
                    if (parcel.readInt() == 0) null else PhoneIdentifier.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!
                )
            }
            else -> {
                return QrAuthConfig(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }
        }
    }

    /**
     * The element type for each kind must match the type createFromParcel returns for the same
     * kind. The array stays typed at runtime, so storing another type throws ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun newArray(
        size: Int,
    ): Array<Any?> {
        // Keep these branches in step with the ones in createFromParcel, including the
        // QrAuthConfig fallback.
        when(kind){
            0 -> {
                return arrayOfNulls<LinearSavedState>(size) as Array<Any?>
            }
            1 -> {
                return arrayOfNulls<SpanGapItem>(size) as Array<Any?>
            }
            2 -> {
                return arrayOfNulls<StaggeredSavedState>(size) as Array<Any?>
            }
            3 -> {
                return arrayOfNulls<LongPair>(size) as Array<Any?>
            }
            4 -> {
                return arrayOfNulls<SelectionData>(size) as Array<Any?>
            }
            5 -> {
                return arrayOfNulls<IntPair>(size) as Array<Any?>
            }
            6 -> {
                return arrayOfNulls<RangeHolder>(size) as Array<Any?>
            }
            7 -> {
                return arrayOfNulls<ParcelImpl>(size) as Array<Any?>
            }
            8 -> {
                return arrayOfNulls<AnimationSavedState>(size) as Array<Any?>
            }
            9 -> {
                return arrayOfNulls<androidx.appcompat.widget.O_2>(size) as Array<Any?>
            }
            10 -> {
                return arrayOfNulls<androidx.core.widget.m_2>(size) as Array<Any?>
            }
            11 -> {
                return arrayOfNulls<androidx.fragment.app.b_2>(size) as Array<Any?>
            }
            12 -> {
                return arrayOfNulls<androidx.fragment.app.c_2>(size) as Array<Any?>
            }
            13 -> {
                return arrayOfNulls<androidx.fragment.app.f0_2>(size) as Array<Any?>
            }
            14 -> {
                return arrayOfNulls<androidx.fragment.app.l0_2>(size) as Array<Any?>
            }
            15 -> {
                return arrayOfNulls<androidx.fragment.app.p0_2>(size) as Array<Any?>
            }
            16 -> {
                return arrayOfNulls<IntValueSavedState>(size) as Array<Any?>
            }
            17 -> {
                return arrayOfNulls<com.google.android.material.datepicker.b_2>(size) as Array<Any?>
            }
            18 -> {
                return arrayOfNulls<com.google.android.material.datepicker.d_2>(size) as Array<Any?>
            }
            19 -> {
                return arrayOfNulls<com.google.android.material.datepicker.m_2>(size) as Array<Any?>
            }
            20 -> {
                return arrayOfNulls<ResultPayload>(size) as Array<Any?>
            }
            21 -> {
                return arrayOfNulls<SenderRequest>(size) as Array<Any?>
            }
            22 -> {
                return arrayOfNulls<InputMask>(size) as Array<Any?>
            }
            23 -> {
                return arrayOfNulls<SlotList>(size) as Array<Any?>
            }
            24 -> {
                return arrayOfNulls<Slot>(size) as Array<Any?>
            }
            25 -> {
                return arrayOfNulls<NamedStringMap>(size) as Array<Any?>
            }
            26 -> {
                return arrayOfNulls<OauthParams>(size) as Array<Any?>
            }
            27 -> {
                return arrayOfNulls<PhoneIdentifier>(size) as Array<Any?>
            }
            28 -> {
                return arrayOfNulls<PrefilledData>(size) as Array<Any?>
            }
            else -> {
                return arrayOfNulls<QrAuthConfig>(size) as Array<Any?>
            }
        }
    }
}
