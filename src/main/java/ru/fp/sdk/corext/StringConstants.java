/*
 * Computes five public string constants once, when the class is initialized, each from its own
 * embedded byte array and list of step sizes. All five use one loop shape: read the byte at the
 * current offset, pass it with an accumulator list to u.K_2.a, take the returned value as the new
 * offset, then add the next step while steps remain. The accumulator is then handed to o8.o.K1 and
 * the result decoded into a String with the charset S9.a_2.a.
 */
package ru.fp.sdk.corext;

import java.util.ArrayList;
import java.util.List;

public abstract class StringConstants {

    public static final String firstString;

    public static final String secondString;

    public static final String thirdString;

    public static final String fourthString;

    public static final String fifthString;

    // Each value is rebuilt from its byte array, stepping past the listed count of bytes after each one read.
    static {
        // This step list has 25 entries summing to 80, against a 105-byte array.
        List<Integer> list1 = o8.p_2.E0(new Integer[]{4, 3, 3, 3, 3, 4, 4, 4, 3, 4, 2, 4, 2, 3, 4, 4, 3, 3, 3, 3, 3, 3, 2, 3, 3});
        byte[] bytes1 = {114, -96, -32, 61, 64, 117, 103, 80, 82, 46, -56, -2, 40, 102, -35, -122, 41, 112, 127, 68, -74, 46, -73, -13, -34, -89, 115, 79, 75, 78, 107, 100, -20, -96, -87, -111, 107, 88, 102, 20, 46, 121, -34, -116, -71, 99, 7, -96, 97, 110, -93, 33, 22, 108, -87, 15, 108, 2, 42, 126, 120, -111, -17, 17, -117, 116, 15, -15, 28, 125, 46, 53, -78, -101, 98, -70, -123, 13, 114, -1, -103, 84, 105, 52, -97, -31, 100, -29, 119, -9, 103, 15, -44, -52, 101, -96, 57, 46, -95, 74, -62, 67, -24, 16, 76};
        ArrayList cl1 = new ArrayList();
        int offset1 = 0;
        // The bound check runs before each read, so a step that lands at or beyond the array
        // length ends the loop without an out-of-range access; once every step is used, only the
        // offset returned by u.K_2.a moves the loop forward.
        for (int length1 = 105, index1 = 0; offset1 < length1; ) {
            offset1 = u.K_2.a(bytes1[offset1], cl1, offset1, 1);
            if (index1 < list1.size()) {
                offset1 += list1.get(index1);
                index1++;
            }
        }
        firstString = new String(o8.o.K1(cl1), S9.a_2.a);
        // Second step list: 26 entries summing to 67, for a 93-byte array.
        List<Integer> list2 = o8.p_2.E0(new Integer[]{2, 3, 2, 2, 3, 3, 2, 2, 3, 2, 3, 2, 4, 2, 2, 3, 3, 2, 4, 2, 4, 3, 2, 2, 2, 3});
        byte[] bytes2 = {114, 68, -84, 117, -86, -48, 123, 46, 27, 68, 102, -114, -119, 112, -50, -30, 17, 46, -37, 64, -121, 115, -22, -12, 100, 102, 0, 107, 56, 97, -117, 46, 48, -91, 100, 35, 52, -43, 101, -20, 45, 98, -34, -4, -121, 38, 117, 0, 82, 103, -71, 42, 120, 39, -22, -74, 116, -82, 35, -32, 46, 66, -10, 98, -87, -79, -96, -53, 114, -39, 49, 105, 66, 83, -86, -21, 100, -119, 8, 41, 103, -10, -58, 101, -97, 101, 46, 16, -48, 68, -6, 38, 10};
        ArrayList cl2 = new ArrayList();
        int offset2 = 0;
        for (int length2 = 93, index2 = 0; offset2 < length2; ) {
            offset2 = u.K_2.a(bytes2[offset2], cl2, offset2, 1);
            if (index2 < list2.size()) {
                offset2 += list2.get(index2);
                index2++;
            }
        }
        secondString = new String(o8.o.K1(cl2), S9.a_2.a);
        // The last three strings take their step lists from S6.u0_2.t0 instead of literal arrays,
        // here with argument 2 for a 3-byte array.
        List<Integer> list3 = S6.u0_2.t0(2);
        byte[] bytes3 = {97, -125, -49};
        ArrayList cl3 = new ArrayList();
        int offset3 = 0;
        for (int length3 = 3, index3 = 0; offset3 < length3; ) {
            offset3 = u.K_2.a(bytes3[offset3], cl3, offset3, 1);
            if (index3 < list3.size()) {
                offset3 += list3.get(index3);
                index3++;
            }
        }
        thirdString = new String(o8.o.K1(cl3), S9.a_2.a);
        List<Integer> list4 = S6.u0_2.t0(4);
        byte[] bytes4 = {97, 86, -126, 79, 80};
        ArrayList cl4 = new ArrayList();
        int offset4 = 0;
        for (int length4 = 5, index4 = 0; offset4 < length4; ) {
            offset4 = u.K_2.a(bytes4[offset4], cl4, offset4, 1);
            if (index4 < list4.size()) {
                offset4 += list4.get(index4);
                index4++;
            }
        }
        fourthString = new String(o8.o.K1(cl4), S9.a_2.a);
        // Same argument and array length as the fourth string; only the bytes differ.
        List<Integer> list5 = S6.u0_2.t0(4);
        byte[] bytes5 = {98, -17, -94, 38, 9};
        ArrayList cl5 = new ArrayList();
        int offset5 = 0;
        for (int length5 = 5, index5 = 0; offset5 < length5; ) {
            offset5 = u.K_2.a(bytes5[offset5], cl5, offset5, 1);
            if (index5 < list5.size()) {
                offset5 += list5.get(index5);
                index5++;
            }
        }
        fifthString = new String(o8.o.K1(cl5), S9.a_2.a);
    }

}
