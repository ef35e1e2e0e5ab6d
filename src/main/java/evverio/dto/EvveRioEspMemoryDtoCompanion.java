/*
 * Returns the static EvveRioEspMemoryDtoSerializer.instance as the DTO's serializer.
 */
package evverio.dto;

import ga.b_2;

public final class EvveRioEspMemoryDtoCompanion {
   public final b_2 serializer() {
      return EvveRioEspMemoryDtoSerializer.instance;
   }
}
