package evverio.dto;

import ga.b_2;

public final class EvveRioMetricDtoCompanion {
   /**
    * Returns the shared serializer singleton; no new serializer per call.
    */
   public final b_2 serializer() {
      return EvveRioMetricDtoSerializer.INSTANCE;
   }
}
