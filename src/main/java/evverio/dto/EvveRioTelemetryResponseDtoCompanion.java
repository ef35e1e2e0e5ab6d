/*
 * Returns EvveRioTelemetryResponseDtoSerializer.INSTANCE, typed as a KSerializer for
 * EvveRioTelemetryResponseDto.
 */
package evverio.dto;

import kotlinx.serialization.KSerializer;

public final class EvveRioTelemetryResponseDtoCompanion {
   public final KSerializer<EvveRioTelemetryResponseDto> serializer() {
      return EvveRioTelemetryResponseDtoSerializer.INSTANCE;
   }
}
