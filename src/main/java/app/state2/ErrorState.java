/*
 * Value holder for a time in milliseconds and a count that starts at 0. equals and hashCode both
 * use the two fields.
 */
package app.state2;

public final class ErrorState {
   public final long lastLoggedAtMillis;
   /**
    * Mutable and part of equals and hashCode, so changing it changes the hash; don't change it
    * while the object is a key in a hash-based map or set.
    */
   public long suppressedCount;

   public ErrorState(long lastLoggedAtMillis) {
      this.lastLoggedAtMillis = lastLoggedAtMillis;
      this.suppressedCount = 0L;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         boolean equal;
         if (other instanceof ErrorState) {
            ErrorState state = (ErrorState)other;
            if (this.lastLoggedAtMillis == state.lastLoggedAtMillis && this.suppressedCount == state.suppressedCount) {
               equal = true;
               return equal;
            }
         }

         equal = false;
         return equal;
      }
   }

   @Override
   public int hashCode() {
      // Combines the two field hashes as h(lastLoggedAtMillis) * 31 + h(suppressedCount). Example:
      // for small non-negative values 2 and 3 this gives 2 * 31 + 3 = 65.
      return Long.hashCode(this.lastLoggedAtMillis) * 31 + Long.hashCode(this.suppressedCount);
   }

   @Override
   public String toString() {
      return "ErrorState(lastLoggedAtMillis=" + this.lastLoggedAtMillis + ", suppressedCount=" + this.suppressedCount + ")";
   }
}
