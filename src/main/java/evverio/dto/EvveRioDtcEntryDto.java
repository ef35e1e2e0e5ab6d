/*
 * Holds one code and status pair read by EvveRioDtcEntryDtoSerializer. Equality, hashing and text
 * output all use both fields.
 */
package evverio.dto;

import kotlinx.serialization.Serializable;

@Serializable(with = EvveRioDtcEntryDtoSerializer.class)
public final class EvveRioDtcEntryDto {
   public static final EvveRioDtcEntryDtoCompanion Companion = new EvveRioDtcEntryDtoCompanion();
   public final long code;
   public final int status;

   // Bits of seen0 tell which fields were present; absent ones fall back to 0.
   public EvveRioDtcEntryDto(long code, int seen0, int status) {
      // For example, seen0 = 2 leaves code at 0 and keeps status, and seen0 = 3 keeps both. Bits
      // above the lowest two are not checked.
      if ((seen0 & 1) == 0) {
         this.code = 0L;
      } else {
         this.code = code;
      }

      if ((seen0 & 2) == 0) {
         this.status = 0;
         return;
      }
      this.status = status;
   }

   @Override
   public final String toString() {
      return "EvveRioDtcEntryDto(code=" + this.code + ", status=" + this.status + ")";
   }

   @Override
   public final int hashCode() {
      // Uses the usual multiply-by-31 combination: code 1 and status 2 give 1 * 31 + 2 = 33.
      int result = Long.hashCode(this.code);
      result = result * 31 + Integer.hashCode(this.status);
      return result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EvveRioDtcEntryDto)) {
         return false;
      } else {
         EvveRioDtcEntryDto that = (EvveRioDtcEntryDto)other;
         if (this.code != that.code) {
            return false;
         } else {
            return this.status == that.status;
         }
      }
   }
}
