/*
 * Immutable group of four color values with value equality. equals compares each field with
 * t0.q_2.c in order and stops at the first mismatch. hashCode folds the same four fields, starting
 * from Long.hashCode of primary times 31 and adding quaternary last without a multiply.
 */
package app.theme;

public final class QuadColor {

	public final long primary;
	public final long secondary;
	public final long tertiary;
	public final long quaternary;

	public QuadColor(long primary, long secondary, long tertiary, long quaternary) {
		this.primary = primary;
		this.secondary = secondary;
		this.tertiary = tertiary;
		this.quaternary = quaternary;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if (other == null || !(other instanceof QuadColor)) {
			return false;
		}

		QuadColor that = (QuadColor) other;
		if (!t0.q_2.c(this.primary, that.primary)) {
			return false;
		}
		if (!t0.q_2.c(this.secondary, that.secondary)) {
			return false;
		}
		if (!t0.q_2.c(this.tertiary, that.tertiary)) {
			return false;
		}

		return t0.q_2.c(this.quaternary, that.quaternary);
	}

	@Override
	public final int hashCode() {
		int seed = t0.q_2.h;
		int result = Long.hashCode(primary) * 31;
		result = u.K_2.e(secondary, result, 31);
		result = u.K_2.e(tertiary, result, 31);
		return Long.hashCode(quaternary) + result;
	}
}
