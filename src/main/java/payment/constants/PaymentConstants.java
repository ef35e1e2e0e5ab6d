/*
 * Builds long constants once, at class initialization, by calling a_2.b with a list of indices and
 * HashCombiner.combine with groups of five ints. Only some a_2.b results are kept, in codeN fields
 * where N is the index passed. All other results are discarded, so those calls matter only for
 * what running them does. areEqual compares two longs.
 */
package payment.constants;

import app.listener.HashCombiner;

import ru.evtatia.sdk.kassa.payments.api.a_2;

public abstract class PaymentConstants {
	/**
	 * It is assigned in the static block, so it is not a compile-time constant. Reading it from
	 * another class therefore loads this class and runs the whole block.
	 */
	public static final int zero;
	/**
	 * Each codeN field holds the result of a_2.b(N); for example, code4 is a_2.b(4). The fields
	 * are fixed once the static block finishes.
	 */
	public static final long code4;
	public static final long code19;
	public static final long code20;
	public static final long code21;
	public static final long code22;
	public static final long code23;
	public static final long code61;
	public static final long code62;
	public static final long code66;
	public static final long code111;
	public static final long code92;
	public static final long code93;
	public static final long code160;

	static {
		zero = 0;
		// Bare calls keep no result. The calls run in the written order, which includes 112 before
		// 111 further down.
		a_2.b(0);
		a_2.b(1);
		a_2.b(2);
		a_2.b(3);
		code4 = a_2.b(4);
		// Every combine result is discarded, and each call passes exactly five ints.
		HashCombiner.combine(259, 260, 261, 262, 263);
		HashCombiner.combine(280, 281, 282, 283, 5);
		a_2.b(6);
		code19 = a_2.b(19);
		code20 = a_2.b(20);
		code21 = a_2.b(21);
		code22 = a_2.b(22);
		code23 = a_2.b(23);
		HashCombiner.combine(268, 269, 270, 271, 24);
		HashCombiner.combine(25, 26, 27, 28, 7);
		HashCombiner.combine(8, 9, 10, 11, 12);
		HashCombiner.combine(13, 14, 15, 16, 81);
		HashCombiner.combine(69, 17, 70, 18, 29);
		HashCombiner.combine(30, 31, 32, 33, 34);
		HashCombiner.combine(35, 36, 37, 38, 39);
		HashCombiner.combine(40, 41, 42, 43, 44);
		HashCombiner.combine(45, 46, 47, 48, 49);
		HashCombiner.combine(50, 51, 52, 53, 54);
		HashCombiner.combine(55, 56, 57, 58, 59);
		a_2.b(60);
		code61 = a_2.b(61);
		code62 = a_2.b(62);
		a_2.b(63);
		a_2.b(64);
		a_2.b(65);
		code66 = a_2.b(66);
		a_2.b(67);
		a_2.b(112);
		code111 = a_2.b(111);
		HashCombiner.combine(113, 114, 115, 116, 117);
		HashCombiner.combine(118, 119, 120, 121, 122);
		HashCombiner.combine(123, 124, 277, 278, 279);
		HashCombiner.combine(68, 71, 72, 76, 73);
		HashCombiner.combine(74, 75, 77, 78, 79);
		a_2.b(80);
		a_2.b(82);
		a_2.b(83);
		a_2.b(84);
		code92 = a_2.b(92);
		code93 = a_2.b(93);
		HashCombiner.combine(94, 95, 96, 97, 98);
		HashCombiner.combine(99, 100, 101, 102, 103);
		HashCombiner.combine(104, 105, 106, 107, 108);
		HashCombiner.combine(109, 110, 188, 189, 190);
		HashCombiner.combine(191, 192, 193, 194, 195);
		HashCombiner.combine(196, 197, 198, 199, 200);
		HashCombiner.combine(201, 202, 203, 125, 131);
		HashCombiner.combine(132, 133, 134, 135, 136);
		HashCombiner.combine(137, 138, 139, 140, 141);
		HashCombiner.combine(142, 143, 144, 145, 146);
		HashCombiner.combine(147, 148, 149, 150, 151);
		HashCombiner.combine(152, 153, 154, 155, 156);
		a_2.b(157);
		a_2.b(158);
		a_2.b(159);
		code160 = a_2.b(160);
		HashCombiner.combine(161, 162, 163, 126, 127);
		HashCombiner.combine(85, 86, 130, 87, 88);
		HashCombiner.combine(89, 90, 128, 222, 129);
		HashCombiner.combine(226, 272, 273, 274, 275);
		HashCombiner.combine(91, 164, 165, 166, 167);
		HashCombiner.combine(168, 169, 170, 171, 172);
		HashCombiner.combine(173, 174, 175, 176, 177);
		HashCombiner.combine(178, 179, 180, 181, 182);
		HashCombiner.combine(183, 184, 185, 186, 187);
		HashCombiner.combine(204, 205, 206, 207, 208);
		HashCombiner.combine(209, 210, 211, 212, 213);
		HashCombiner.combine(214, 215, 216, 217, 218);
		HashCombiner.combine(219, 220, 221, 223, 224);
		HashCombiner.combine(276, 225, 229, 230, 231);
		HashCombiner.combine(232, 233, 234, 235, 236);
		HashCombiner.combine(237, 238, 239, 240, 241);
		HashCombiner.combine(242, 243, 244, 245, 246);
		HashCombiner.combine(247, 248, 249, 250, 251);
		HashCombiner.combine(252, 253, 254, 255, 256);
		HashCombiner.combine(257, 258, 264, 265, 266);
		HashCombiner.combine(267, 284, 285, 286, 287);
		// This is the last call. Once it returns, only zero and the codeN fields carry values out
		// of the block.
		a_2.b(288);
	}

	/**
	 * Plain == on two longs, so the values are equal only when all 64 bits match; for example,
	 * areEqual(code4, code4) is true.
	 */
	public static final boolean areEqual(long j, long j2) {
		return j == j2;
	}
}
