/*
 * Static Companion gives access to EvveRioDtcEntryDtoSerializer.INSTANCE.
 */
package evverio.dto;

import kotlinx.serialization.KSerializer;

public final class EvveRioDtcEntryDtoCompanion {
   public final KSerializer<EvveRioDtcEntryDto> serializer() {
      return EvveRioDtcEntryDtoSerializer.INSTANCE;
   }
}
