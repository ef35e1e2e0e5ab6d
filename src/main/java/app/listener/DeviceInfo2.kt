/*
 * Rebuilds parcelable objects from a `Parcel` and allocates arrays for them, with `kind` choosing
 * one of 30 types for each instance. For a given kind, `createFromParcel` and `newArray` must
 * describe the same type, because Android calls one to read single values and the other to size
 * typed arrays. Some kinds hand the parcel straight to an AndroidX or Material creator. The others
 * read fields one by one, so the order of reads in each branch must match exactly the order in
 * which the matching writer wrote them. Any kind above 28, or a negative one, falls to the last
 * branch.
 */
package app.listener

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.widget.AppCompatSavedStates
import androidx.core.widget.CoreSavedStates
import androidx.fragment.app.FragmentSavedStates
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerSavedStates
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.versionedparcelable.ParcelImpl
import com.google.android.material.checkbox.CheckBoxSavedStates
import com.google.android.material.datepicker.DatePickerSavedStates

import animation.AnimationSavedState
import mask.InputMask
import mask.SlotList
import pair.LongPair
import params.NamedStringMap
import parcelutil.ParcelReaders
import range.ValueRange
import selection.IntPair
import selection.RangeHolder
import selection.SelectionData
import slot.Slot

import ru.evtatia.sdk.auth.api.AuthOrigin as OauthOrigin
import ru.evtatia.sdk.auth.OauthParams
import ru.evtatia.sdk.auth.PhoneIdentifier
import ru.evtatia.sdk.auth.PrefilledData
import ru.evtatia.sdk.auth.QrAuthConfig

/**
 * Shared parcel creator; [kind] selects which parcelable type is read or allocated.
 */
class DeviceInfo2(val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Reads one object for `kind`. Every branch consumes values from the parcel's current
     * position, so a mismatched read order shifts all the reads after it.
     */
    public override fun createFromParcel(
        parcel: Parcel,
    ): Any {
        when(kind){
            0 -> {
                // A copy of the library's own creator: handed on to it.
                return LinearLayoutManager.SavedState.CREATOR.createFromParcel(parcel)
            }
            1 -> {
                // A copy of the library's own creator: handed on to it.
                return RecyclerSavedStates.FULL_SPAN_ITEM.createFromParcel(parcel)
            }
            2 -> {
                // A copy of the library's own creator: handed on to it.
                return StaggeredGridLayoutManager.SavedState.CREATOR.createFromParcel(parcel)
            }
            3 -> {
                // Both longs are read in argument order: the first value written becomes the first
                // component.
                return LongPair(
                    parcel.readLong(),
                    parcel.readLong()
                )
            }
            4 -> {
                // Any non-zero int counts as true.
                val flag: Boolean = parcel.readInt() != 0
                // An int marker comes before the nullable holder: 0 means absent, any other value
                // means a `RangeHolder` follows inline.
                val rangeHolder: RangeHolder? = if (parcel.readInt() == 0) null else RangeHolder.CREATOR.createFromParcel(parcel)
                val size: Int
                val arrayList: ArrayList<IntPair?>?
                if (parcel.readInt() != 0) {
                    // The list has its own presence marker, then a count, then that many `IntPair`
                    // records read back to back. For example, the ints 1, 0, 1, 2 followed by four
                    // more ints give a true flag, no holder, and a list of two pairs.
                    size = parcel.readInt()
                    arrayList = ArrayList<IntPair?>(size)

                    for(index in 0 until size){
                        // Each element is read without a per-element null marker, so every entry
                        // is built by `IntPair.CREATOR`, even though the list type allows null.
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
                // Two bounds are read one after the other through `ParcelReaders.readBound`, and
                // they fill the range in the order they are read.
                return RangeHolder(
                    ValueRange(
                        ParcelReaders.readBound(parcel),
                        ParcelReaders.readBound(parcel)
                    )
                )
            }
            7 -> {
                // A copy of the library's own creator: handed on to it.
                return ParcelImpl.CREATOR.createFromParcel(parcel)
            }
            8 -> {
                // The constructor consumes its own part of the parcel first, and the six fields
                // follow in this exact order.
                val savedState = AnimationSavedState(parcel)
                savedState.name = parcel.readString()
                savedState.progress = parcel.readFloat()
                // Unlike the boolean flags in the selection branch, `active` is true only for the
                // exact value 1.
                savedState.active = parcel.readInt() == 1
                savedState.assetsFolder = parcel.readString()
                savedState.repeatMode = parcel.readInt()
                savedState.repeatCount = parcel.readInt()
                return savedState
            }
            9 -> {
                // A copy of the library's own creator: handed on to it.
                return AppCompatSavedStates.SPINNER.createFromParcel(parcel)
            }
            10 -> {
                // A copy of the library's own creator: handed on to it.
                return CoreSavedStates.NESTED_SCROLL_VIEW.createFromParcel(parcel)
            }
            11 -> {
                // A copy of the library's own creator: handed on to it.
                return FragmentSavedStates.BACK_STACK_RECORD_STATE.createFromParcel(parcel)
            }
            12 -> {
                // A copy of the library's own creator: handed on to it.
                return FragmentSavedStates.BACK_STACK_STATE.createFromParcel(parcel)
            }
            13 -> {
                // A copy of the library's own creator: handed on to it.
                return FragmentSavedStates.LAUNCHED_FRAGMENT_INFO.createFromParcel(parcel)
            }
            14 -> {
                // A copy of the library's own creator: handed on to it.
                return FragmentSavedStates.FRAGMENT_MANAGER_STATE.createFromParcel(parcel)
            }
            15 -> {
                // A copy of the library's own creator: handed on to it.
                return FragmentSavedStates.FRAGMENT_STATE.createFromParcel(parcel)
            }
            16 -> {
                // A copy of the library's own creator: handed on to it.
                return CheckBoxSavedStates.CHECK_BOX.createFromParcel(parcel)
            }
            17 -> {
                // A copy of the library's own creator: handed on to it.
                return DatePickerSavedStates.CALENDAR_CONSTRAINTS.createFromParcel(parcel)
            }
            18 -> {
                // A copy of the library's own creator: handed on to it.
                return DatePickerSavedStates.POINT_FORWARD.createFromParcel(parcel)
            }
            19 -> {
                // A copy of the library's own creator: handed on to it.
                return DatePickerSavedStates.MONTH.createFromParcel(parcel)
            }
            20 -> {
                // A copy of the library's own creator: handed on to it.
                return ActivityResult.CREATOR.createFromParcel(parcel)
            }
            21 -> {
                // A copy of the library's own creator: handed on to it.
                return IntentSenderRequest.CREATOR.createFromParcel(parcel)
            }
            22 -> {
                val inputMask = InputMask()
                inputMask.terminated = true
                inputMask.showHardcodedTail = true
                // From here on, the values read from the parcel replace the defaults set just
                // above. The byte flags treat any non-zero byte as true.
                inputMask.terminated = parcel.readByte() != 0.toByte()
                // The placeholder was written as a serializable `Char`, and it may come back null.
                inputMask.placeholder = parcel.readSerializable() as Char?
                inputMask.showEmptySlots = parcel.readByte() != 0.toByte()
                inputMask.forbidInputWhenFilled = parcel.readByte() != 0.toByte()
                inputMask.hideHardcodedHead = parcel.readByte() != 0.toByte()
                inputMask.showHardcodedTail = parcel.readByte() != 0.toByte()
                // The slots are read with `SlotList`'s class loader, so the nested `SlotList`
                // creator can be found.
                inputMask.slots = parcel.readParcelable(SlotList::class.java.classLoader)
                return inputMask
            }

            23 -> {
                val slotList = SlotList()
                slotList.size = 0
                val readInt = parcel.readInt()
                // The count from the parcel is stored as the size before any slots are read. A
                // zero or negative count reads nothing more and leaves the list without linked
                // slots.
                slotList.size = readInt
                if (readInt > 0) {
                    val slots = arrayOfNulls<Slot>(readInt)
                    // `readTypedArray` fills the pre-sized array in place, so its length must
                    // equal the count that was written.
                    parcel.readTypedArray<Slot>(slots, Slot.CREATOR)
                    // After reading, the slots are linked to one another and to this list.
                    SlotList.linkSlots(slots, slotList)
                }
                return slotList
            }

            24 -> {
                return Slot(parcel)
            }
            25 -> {
                // A name comes first, then a pair count, then that many key and value strings. Any
                // null string fails at the `!!`.
                val readString = parcel.readString()!!
                val readInt2 = parcel.readInt()
                // `LinkedHashMap` keeps the parcel's pair order. A repeated key keeps the later
                // value, which leaves the map smaller than the count. A negative count makes the
                // constructor throw `IllegalArgumentException`.
                val hashMap = LinkedHashMap<String, String>(readInt2)
                for (i in 0 until readInt2) {
                    val readString2 = parcel.readString()!!
                    val readString3 = parcel.readString()!!
                    hashMap[readString2] = readString3
                }
                return NamedStringMap(readString, hashMap)
            }
            26 -> {
                // Kotlin evaluates arguments left to right, so the string is read before the
                // presence marker. The origin is restored by enum name, and a name that does not
                // match a constant makes `valueOf` throw `IllegalArgumentException`.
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
                // Here the presence marker and the optional nested `PhoneIdentifier` come before
                // the trailing string, because arguments are read in order.
                return PrefilledData(
                    if (parcel.readInt() == 0) null else PhoneIdentifier.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!
                )
            }
            else -> {
                // One int and then two strings, in that order.
                return QrAuthConfig(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }
        }
    }

    /**
     * Allocates an array of `size` entries for the same type that `createFromParcel` builds for
     * this kind. The cast to `Array<Any?>` is unchecked, so the runtime element type stays that of
     * the created array, and storing an object of another type throws `ArrayStoreException`. A
     * negative size throws `NegativeArraySizeException`.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun newArray(
        size: Int,
    ): Array<Any?> {
        when(kind){
            // For the kinds whose objects come from a library creator, that creator also allocates
            // the array, so both methods keep to one type.
            0 -> {
                return LinearLayoutManager.SavedState.CREATOR.newArray(size) as Array<Any?>
            }
            1 -> {
                return RecyclerSavedStates.FULL_SPAN_ITEM.newArray(size) as Array<Any?>
            }
            2 -> {
                return StaggeredGridLayoutManager.SavedState.CREATOR.newArray(size) as Array<Any?>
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
                return ParcelImpl.CREATOR.newArray(size) as Array<Any?>
            }
            8 -> {
                return arrayOfNulls<AnimationSavedState>(size) as Array<Any?>
            }
            9 -> {
                return AppCompatSavedStates.SPINNER.newArray(size) as Array<Any?>
            }
            10 -> {
                return CoreSavedStates.NESTED_SCROLL_VIEW.newArray(size) as Array<Any?>
            }
            11 -> {
                return FragmentSavedStates.BACK_STACK_RECORD_STATE.newArray(size) as Array<Any?>
            }
            12 -> {
                return FragmentSavedStates.BACK_STACK_STATE.newArray(size) as Array<Any?>
            }
            13 -> {
                return FragmentSavedStates.LAUNCHED_FRAGMENT_INFO.newArray(size) as Array<Any?>
            }
            14 -> {
                return FragmentSavedStates.FRAGMENT_MANAGER_STATE.newArray(size) as Array<Any?>
            }
            15 -> {
                return FragmentSavedStates.FRAGMENT_STATE.newArray(size) as Array<Any?>
            }
            16 -> {
                return CheckBoxSavedStates.CHECK_BOX.newArray(size) as Array<Any?>
            }
            17 -> {
                return DatePickerSavedStates.CALENDAR_CONSTRAINTS.newArray(size) as Array<Any?>
            }
            18 -> {
                return DatePickerSavedStates.POINT_FORWARD.newArray(size) as Array<Any?>
            }
            19 -> {
                return DatePickerSavedStates.MONTH.newArray(size) as Array<Any?>
            }
            20 -> {
                return ActivityResult.CREATOR.newArray(size) as Array<Any?>
            }
            21 -> {
                return IntentSenderRequest.CREATOR.newArray(size) as Array<Any?>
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
                // Any kind not matched above allocates `QrAuthConfig` arrays, matching the
                // fall-through branch of `createFromParcel`.
                return arrayOfNulls<QrAuthConfig>(size) as Array<Any?>
            }
        }
    }
}
