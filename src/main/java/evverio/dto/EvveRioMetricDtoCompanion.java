/*
 * Returns EvveRioMetricDtoSerializer.INSTANCE, and the DTO exposes it through its static
 * Companion.
 */
package evverio.dto;

import kotlinx.serialization.KSerializer;

public final class EvveRioMetricDtoCompanion {
   public final KSerializer<EvveRioMetricDto> serializer() {
      return EvveRioMetricDtoSerializer.INSTANCE;
   }
}
