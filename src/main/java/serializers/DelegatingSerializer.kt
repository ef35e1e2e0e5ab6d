/*
 * Writes a bean through Jackson in one of three ways, fixed by which constructor ran and recorded
 * in kind: passing a stored string to c0, writing an enum constant, or serializing the value a
 * static Method returns. serialize branches on kind and casts target to the type that constructor
 * stored.
 */
package serializers

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.SerializableString
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.databind.SerializerProvider
import d5.k_2
import e5.h_2
import w5.N_2
import java.lang.reflect.Method

internal class DelegatingSerializer
	: N_2
{
	private val target: Any
	private val kind: Int

	constructor(dflt: h_2?, override: String) : super(Any::class.java) {
		kind = 0
		target = override
	}

	constructor(type: Class<*>, target: Method) : super(type) {
		kind = 0x0002
		this.target = target
	}

	constructor(type: Class<*>, target: k_2) : super(0, type) {
		kind = 0x0001
		this.target = target
	}

	override fun serialize(bean: Any, generator: JsonGenerator, serializers: SerializerProvider) {
		when (kind) {
			0x0000 -> {
				serializers.c0(target as String)
				throw NullPointerException()
			}

			0x0001 -> {
				if (serializers.e.q(SerializationFeature.WRITE_ENUMS_USING_TO_STRING)) {
					generator.s(bean.toString())
					return
				}

				val raw = bean as Enum<*>
				// The features are checked in order, toString first and then ordinal, so an enum
				// constant with ordinal 2 is written as "2" or, with neither feature set, as
				// serializedValues[2].
				if (serializers.e.q(SerializationFeature.WRITE_ENUM_KEYS_USING_INDEX)) {
					generator.s(raw.ordinal.toString())
					return
				}

				val serializedValues = (target as k_2).b as Array<SerializableString>
				generator.r(serializedValues[raw.ordinal])
				return
			}

			0x0002 -> {
				// The null receiver means the Method must be static and take the bean as its only
				// argument.
				val computed = (target as Method).invoke(null, bean)
				if (computed == null) {
					serializers.j.javaClass
					generator.t()
					return
				}

				val serializer = serializers.x0(computed.javaClass)
				serializer.serialize(computed, generator, serializers)
				return
			}
		}
	}
}
