/*
 * Holds one id, value, unit and code record built by the deserializer, with equals, hashCode and
 * toString over all four fields.
 */
package evverio.dto;

import ga.h_2;

import ka.d0_2;

import u.K_2;

@h_2
public final class EvveRioMetricDto {
   public static final EvveRioMetricDtoCompanion Companion = new EvveRioMetricDtoCompanion();
   public final int id;
   public final double value;
   public final int unit;
   public final int code;

   // All four fields are required; a missing one makes the deserializer throw.
   public EvveRioMetricDto(int seen0, int id, double value, int unit, int code) {
      // 15 is binary 1111, with one bit for each field. For example, seen0 = 7 has no bit for
      // code, so (7 & 15) is 7 rather than 15, and d0_2.k gets seen0, 15 and the descriptor.
      if (15 != (seen0 & 15)) {
         d0_2.k(seen0, 15, EvveRioMetricDtoSerializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.id = id;
      this.value = value;
      this.unit = unit;
      this.code = code;
   }

   @Override
   public final String toString() {
      return "EvveRioMetricDto(id=" + this.id + ", value=" + this.value + ", unit=" + this.unit + ", code=" + this.code + ")";
   }

   @Override
   public final int hashCode() {
      int result = Integer.hashCode(this.id) * 31;
      // Double.hashCode works on the bit pattern, so 0.0 and -0.0 hash differently. That agrees
      // with equals, which treats them as unequal through Double.compare.
      result = (Double.hashCode(this.value) + result) * 31;
      result = K_2.b(this.unit, result, 31);
      return Integer.hashCode(this.code) + result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EvveRioMetricDto)) {
         return false;
      } else {
         EvveRioMetricDto that = (EvveRioMetricDto)other;
         if (this.id != that.id) {
            return false;
         } else if (Double.compare(this.value, that.value) != 0) {
            return false;
         } else if (this.unit != that.unit) {
            return false;
         } else {
            return this.code == that.code;
         }
      }
   }
}
