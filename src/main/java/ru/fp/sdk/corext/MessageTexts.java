/*
 * Produces text from encoded byte tables: a static initializer fills seven label strings, and
 * appendTexts writes a longer composed text into a caller's StringBuilder, pairing each label with
 * its own fragment. Every string is made by a copy of one loop: a cursor walks a byte array,
 * ByteDecoder.decodeByte gets the byte at the cursor, the output list, the cursor and 1, and its
 * return value becomes the new cursor. While step values remain, the next one is added to the
 * cursor. The collected bytes are turned into a String with the charset S9.a_2.a.
 */
package ru.fp.sdk.corext;

import codec.ByteDecoder;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class MessageTexts {

    /**
     * Set once by the static initializer and read by appendTexts, which pairs it with the first
     * fragment after the header. The other six labels follow the same pattern in order.
     */
    public static final String labelFirst;

    public static final String labelSecond;

    public static final String labelThird;

    public static final String labelFourth;

    public static final String labelFifth;

    public static final String labelSixth;

    public static final String labelSeventh;

    // Labels are decoded from obfuscated byte arrays when the class is loaded.
    static {
        // Three encoded bytes. The list returned below supplies the step values added to the
        // cursor after each decode.
        byte[] bytes1 = {97, -80, 45};
        List list1 = S6.u0_2.t0(2);
        ArrayList localLabel1 = new ArrayList<>();
        int i1 = 0;
        int i2 = 0;
        // The loop compares the cursor against the array length, so a cursor moved to or past the
        // end by decodeByte or a step ends the loop instead of indexing out of range.
        while (i1 < 3) {
            i1 = ByteDecoder.decodeByte(bytes1[i1], localLabel1, i1, 1);
            // Steps are used one per pass in list order. Once i2 reaches the list size, later
            // passes move the cursor by the decodeByte result alone.
            if (i2 < list1.size()) {
                i1 += ((Number) list1.get(i2)).intValue();
                i2++;
            }
        }
        // This runs during class initialization, so an exception anywhere in the block fails
        // initialization and leaves MessageTexts unusable for the rest of the run.
        labelFirst = new String(CollectionsKt.toByteArray(localLabel1), S9.a_2.a);
        // Same loop with five bytes and four step values. Only the array, the step count and the
        // target field change for each later label.
        byte[] bytes2 = {98, -126, 96, 56, -18};
        List list2 = S6.u0_2.t0(4);
        ArrayList localLabel2 = new ArrayList<>();
        int i3 = 0;
        int i4 = 0;
        while (i3 < 5) {
            i3 = ByteDecoder.decodeByte(bytes2[i3], localLabel2, i3, 1);
            if (i4 < list2.size()) {
                i3 += ((Number) list2.get(i4)).intValue();
                i4++;
            }
        }
        labelSecond = new String(CollectionsKt.toByteArray(localLabel2), S9.a_2.a);
        byte[] bytes3 = {99, 98, -22};
        List list3 = S6.u0_2.t0(2);
        ArrayList localLabel3 = new ArrayList<>();
        int i5 = 0;
        int i6 = 0;
        while (i5 < 3) {
            i5 = ByteDecoder.decodeByte(bytes3[i5], localLabel3, i5, 1);
            if (i6 < list3.size()) {
                i5 += ((Number) list3.get(i6)).intValue();
                i6++;
            }
        }
        labelThird = new String(CollectionsKt.toByteArray(localLabel3), S9.a_2.a);
        byte[] bytes4 = {100, -35, -111, -21};
        List list4 = S6.u0_2.t0(3);
        ArrayList localLabel4 = new ArrayList<>();
        int i7 = 0;
        int i8 = 0;
        while (i7 < 4) {
            i7 = ByteDecoder.decodeByte(bytes4[i7], localLabel4, i7, 1);
            if (i8 < list4.size()) {
                i7 += ((Number) list4.get(i8)).intValue();
                i8++;
            }
        }
        labelFourth = new String(CollectionsKt.toByteArray(localLabel4), S9.a_2.a);
        byte[] bytes5 = {101, -88, 65};
        List list5 = S6.u0_2.t0(2);
        ArrayList localLabel5 = new ArrayList<>();
        int i9 = 0;
        int i10 = 0;
        while (i9 < 3) {
            i9 = ByteDecoder.decodeByte(bytes5[i9], localLabel5, i9, 1);
            if (i10 < list5.size()) {
                i9 += ((Number) list5.get(i10)).intValue();
                i10++;
            }
        }
        labelFifth = new String(CollectionsKt.toByteArray(localLabel5), S9.a_2.a);
        byte[] bytes6 = {102, 43, -72};
        List list6 = S6.u0_2.t0(2);
        ArrayList localLabel6 = new ArrayList<>();
        int i11 = 0;
        int i12 = 0;
        while (i11 < 3) {
            i11 = ByteDecoder.decodeByte(bytes6[i11], localLabel6, i11, 1);
            if (i12 < list6.size()) {
                i11 += ((Number) list6.get(i12)).intValue();
                i12++;
            }
        }
        labelSixth = new String(CollectionsKt.toByteArray(localLabel6), S9.a_2.a);
        // The last label uses five bytes and four steps, like labelSecond.
        byte[] bytes7 = {103, -57, 55, 11, 3};
        List list7 = S6.u0_2.t0(4);
        ArrayList localLabel7 = new ArrayList<>();
        int i13 = 0;
        int i14 = 0;
        while (i13 < 5) {
            i13 = ByteDecoder.decodeByte(bytes7[i13], localLabel7, i13, 1);
            if (i14 < list7.size()) {
                i13 += ((Number) list7.get(i14)).intValue();
                i14++;
            }
        }
        labelSeventh = new String(CollectionsKt.toByteArray(localLabel7), S9.a_2.a);
    }

    /**
     * Writes the composed text into sb in a fixed order: a header made of two fragments around
     * SdkStrings.separator, then seven label and fragment pairs from labelFirst to labelSeventh,
     * then a closing fragment. Calling this static method initializes the class first, so all
     * seven labels are already set. Each fragment is decoded again on every call, and none is
     * cached between calls.
     */
    public static void appendTexts(StringBuilder sb) {
        byte[] bytes1 = {67, 41, 107, -109, 82, -9, 56, 80, 69, -116, 86, 65, 32, -110, 44, 84, 4, -98, 18, 69, -84, -21, -99, 32, 117, -38, 84, -81, 7, 57, 103, 65, -19, 89, -97, 15, 66, -3, -33, 49, 76, 124, -47, 33, -68, 69, 33, -58, -76, 32, 50, 99};
        // Here the step values are listed inline and passed to E0, and its returned list drives
        // the cursor the same way as in the static block.
        List list1 = o8.p_2.E0(new Integer[]{3, 3, 2, 3, 3, 3, 2, 4, 4, 3, 4, 3, 2});
        ArrayList localLabel1 = new ArrayList<>();
        int i = 0;
        int i2 = 0;
        // 52 is the length of bytes1. The loop reads bytes1 at the cursor, so this bound has to
        // match the array.
        while (i < 52) {
            i = ByteDecoder.decodeByte(bytes1[i], localLabel1, i, 1);
            if (i2 < list1.size()) {
                i += ((Number) list1.get(i2)).intValue();
                i2++;
            }
        }
        String str3 = new String(CollectionsKt.toByteArray(localLabel1), S9.a_2.a);
        byte[] bytes2 = {32, -103, -68, 40, -25, 80, -114};
        List list2 = o8.p_2.E0(new Integer[]{2, 3});
        ArrayList localLabel2 = new ArrayList<>();
        int i4 = 0;
        int i5 = 0;
        while (i4 < 7) {
            i4 = ByteDecoder.decodeByte(bytes2[i4], localLabel2, i4, 1);
            if (i5 < list2.size()) {
                i4 += ((Number) list2.get(i5)).intValue();
                i5++;
            }
        }
        String str4 = new String(CollectionsKt.toByteArray(localLabel2), S9.a_2.a);
        // The header has three parts, first fragment, shared separator and second fragment, handed
        // to k0 together with sb.
        String[] strArr = new String[3];
        strArr[0] = str3;
        strArr[1] = SdkStrings.separator;
        strArr[2] = str4;
        S9.w_2.k0(sb, strArr);
        byte[] bytes3 = {32, -31, -66, 84, 95, 117, 118, 69, -106, 50, -78, -122, 88, -47, 51, -26, 84, 125, -13, -56, -109, 32, -80, 94, 80, -111, 102, 36, -12, 82, -3, -72, 18, 73, 58, -80, 9, 77, -93, -7, -86, 65, -116, 75, -109, 82, -2, 43, 89, 52, 114, 32, -47, -24, 75, 65, 30, 69, 48, -85, -39, 89, 46, 63, -51, 32, 44, -124, -98};
        List list3 = o8.p_2.E0(new Integer[]{2, 3, 4, 3, 4, 2, 4, 3, 3, 3, 3, 2, 2, 2, 2, 3, 4, 2});
        ArrayList localLabel3 = new ArrayList<>();
        int i7 = 0;
        int i8 = 0;
        while (i7 < 69) {
            i7 = ByteDecoder.decodeByte(bytes3[i7], localLabel3, i7, 1);
            if (i8 < list3.size()) {
                i7 += ((Number) list3.get(i8)).intValue();
                i8++;
            }
        }
        String str6 = new String(CollectionsKt.toByteArray(localLabel3), S9.a_2.a);
        // From here on, each array puts the label first and its decoded fragment second, and is
        // handed to k0 with sb.
        String[] strArr1 = new String[2];
        strArr1[0] = labelFirst;
        strArr1[1] = str6;
        S9.w_2.k0(sb, strArr1);
        // Fragment for labelSecond, decoded from 25 bytes with six step values.
        byte[] bytes4 = {32, -117, 30, 66, -64, -84, -8, -77, 76, 58, -46, 19, 79, 71, -85, -25, 88, 66, -13, -57, 44, -103, -78, -57, -11};
        List list4 = o8.p_2.E0(new Integer[]{2, 4, 3, 4, 2, 4});
        ArrayList localLabel4 = new ArrayList<>();
        int i10 = 0;
        int i11 = 0;
        while (i10 < 25) {
            i10 = ByteDecoder.decodeByte(bytes4[i10], localLabel4, i10, 1);
            if (i11 < list4.size()) {
                i10 += ((Number) list4.get(i11)).intValue();
                i11++;
            }
        }
        String str8 = new String(CollectionsKt.toByteArray(localLabel4), S9.a_2.a);
        String[] strArr2 = new String[2];
        strArr2[0] = labelSecond;
        strArr2[1] = str8;
        S9.w_2.k0(sb, strArr2);
        // Fragment for labelThird, also 25 bytes and six steps but with a different step order.
        byte[] bytes5 = {32, 39, 17, -38, -82, 66, -43, 80, 76, -28, -45, -21, 79, 71, 102, -82, 66, -28, 39, -42, -111, 44, 10, -123, -20};
        List list5 = o8.p_2.E0(new Integer[]{4, 2, 3, 3, 4, 3});
        ArrayList localLabel5 = new ArrayList<>();
        int i13 = 0;
        int i14 = 0;
        while (i13 < 25) {
            i13 = ByteDecoder.decodeByte(bytes5[i13], localLabel5, i13, 1);
            if (i14 < list5.size()) {
                i13 += ((Number) list5.get(i14)).intValue();
                i14++;
            }
        }
        String str10 = new String(CollectionsKt.toByteArray(localLabel5), S9.a_2.a);
        String[] strArr3 = new String[2];
        strArr3[0] = labelThird;
        strArr3[1] = str10;
        S9.w_2.k0(sb, strArr3);
        // Fragment for labelFourth, from 22 bytes and six steps.
        byte[] bytes6 = {32, 47, -58, 66, -109, 112, 76, -52, 52, 96, 79, -19, -110, 66, -70, -38, -82, 44, -10, 86, 43, -20};
        List list6 = o8.p_2.E0(new Integer[]{2, 2, 3, 2, 3, 4});
        ArrayList localLabel6 = new ArrayList<>();
        int i16 = 0;
        int i17 = 0;
        while (i16 < 22) {
            i16 = ByteDecoder.decodeByte(bytes6[i16], localLabel6, i16, 1);
            if (i17 < list6.size()) {
                i16 += ((Number) list6.get(i17)).intValue();
                i17++;
            }
        }
        String str12 = new String(CollectionsKt.toByteArray(localLabel6), S9.a_2.a);
        String[] strArr4 = new String[2];
        strArr4[0] = labelFourth;
        strArr4[1] = str12;
        S9.w_2.k0(sb, strArr4);
        byte[] bytes7 = {32, 9, -50, -61, 86, 66, -68, -119, 76, -61, 11, 79, 55, -60, -100, 66, 120, -49, 44, -124, -83, 85};
        List list7 = o8.p_2.E0(new Integer[]{4, 2, 2, 3, 2, 3});
        ArrayList localLabel7 = new ArrayList<>();
        int i19 = 0;
        int i20 = 0;
        while (i19 < 22) {
            i19 = ByteDecoder.decodeByte(bytes7[i19], localLabel7, i19, 1);
            if (i20 < list7.size()) {
                i19 += ((Number) list7.get(i20)).intValue();
                i20++;
            }
        }
        String str13 = new String(CollectionsKt.toByteArray(localLabel7), S9.a_2.a);
        String[] strArr5 = new String[2];
        strArr5[0] = labelFifth;
        strArr5[1] = str13;
        S9.w_2.k0(sb, strArr5);
        // Fragment for labelSixth, the longest of the pair fragments after the one for labelFirst.
        byte[] bytes8 = {32, 61, 94, -102, 73, 14, 125, -76, 78, 21, 21, -6, -87, 84, 124, -41, -9, 29, 69, -63, -82, 85, 118, 71, 110, -53, 66, 69, 115, -64, -86, -46, 82, -83, 29, -104, 44, -109, -17, 12, -103};
        List list8 = o8.p_2.E0(new Integer[]{3, 3, 4, 4, 4, 3, 4, 3, 4});
        ArrayList localLabel8 = new ArrayList<>();
        int i22 = 0;
        int i23 = 0;
        while (i22 < 41) {
            i22 = ByteDecoder.decodeByte(bytes8[i22], localLabel8, i22, 1);
            if (i23 < list8.size()) {
                i22 += ((Number) list8.get(i23)).intValue();
                i23++;
            }
        }
        String str14 = new String(CollectionsKt.toByteArray(localLabel8), S9.a_2.a);
        String[] strArr6 = new String[2];
        strArr6[0] = labelSixth;
        strArr6[1] = str14;
        S9.w_2.k0(sb, strArr6);
        // Fragment for labelSeventh, from 31 bytes and eight steps.
        byte[] bytes9 = {32, -113, 47, 73, -69, 72, 78, 22, 81, -43, 84, 117, 84, 121, 69, -93, 78, 9, 71, 45, 94, -24, -126, 69, -40, -116, -101, 96, 82, 22, 38};
        List list9 = o8.p_2.E0(new Integer[]{2, 2, 3, 3, 3, 4, 4, 2});
        ArrayList localLabel9 = new ArrayList<>();
        int i25 = 0;
        int i26 = 0;
        while (i25 < 31) {
            i25 = ByteDecoder.decodeByte(bytes9[i25], localLabel9, i25, 1);
            if (i26 < list9.size()) {
                i25 += ((Number) list9.get(i26)).intValue();
                i26++;
            }
        }
        String str16 = new String(CollectionsKt.toByteArray(localLabel9), S9.a_2.a);
        String[] strArr7 = new String[2];
        strArr7[0] = labelSeventh;
        strArr7[1] = str16;
        S9.w_2.k0(sb, strArr7);
        // Ten bytes and two steps form the closing fragment.
        byte[] bytes10 = {41, -46, 59, 125, 104, 59, -44, 20, 93, 46};
        List list10 = o8.p_2.E0(new Integer[]{4, 4});
        ArrayList localLabel10 = new ArrayList<>();
        int i28 = 0;
        int i29 = 0;
        while (i28 < 10) {
            i28 = ByteDecoder.decodeByte(bytes10[i28], localLabel10, i28, 1);
            if (i29 < list10.size()) {
                i28 += ((Number) list10.get(i29)).intValue();
                i29++;
            }
        }
        // The closing fragment goes straight to sb.append instead of through k0, so no label is
        // placed in front of it.
        sb.append(new String(CollectionsKt.toByteArray(localLabel10), S9.a_2.a));
    }
}
