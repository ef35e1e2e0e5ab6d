/*
 * Returns the static EvveRioEcuDtoSerializer.instance as the DTO's serializer.
 */
package evverio.dto;

import ga.b_2;

public final class EvveRioEcuDtoCompanion {
   public final b_2 serializer() {
      return EvveRioEcuDtoSerializer.instance;
   }
}
