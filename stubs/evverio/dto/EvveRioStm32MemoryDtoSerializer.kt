// Stand-in for EvveRioStm32MemoryDtoSerializer, the first commit's name for the serializer that the
// kotlinx-serialization plugin generates for the built evverio/dto/EvveRioStm32MemoryDto.kt (its
// $serializer): instance hands on to EvveRioStm32MemoryDto.serializer().
package evverio.dto

import kotlinx.serialization.KSerializer

object EvveRioStm32MemoryDtoSerializer {
    @JvmField
    val instance: KSerializer<EvveRioStm32MemoryDto> = EvveRioStm32MemoryDto.serializer()
}
