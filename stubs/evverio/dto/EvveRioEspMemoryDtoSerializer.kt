// Stand-in for EvveRioEspMemoryDtoSerializer, the first commit's name for the serializer that the
// kotlinx-serialization plugin generates for the built evverio/dto/EvveRioEspMemoryDto.kt (its
// $serializer): instance hands on to EvveRioEspMemoryDto.serializer().
package evverio.dto

import kotlinx.serialization.KSerializer

object EvveRioEspMemoryDtoSerializer {
    @JvmField
    val instance: KSerializer<EvveRioEspMemoryDto> = EvveRioEspMemoryDto.serializer()
}
