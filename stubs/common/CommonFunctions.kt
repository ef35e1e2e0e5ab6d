// Stand-in for common.CommonFunctions, an R8-merged static holder of app/util/ComposeUtils.kt, only the members it
// calls, each handing on: PrimaryButton(text, onClick, modifier, enabled) to the built buttons.PrimaryButton
// (buttons/Buttons.kt:19); approximateCapturedTypes to kotlin-reflect's
// kotlin.reflect.jvm.internal.impl.types.typesApproximation.CapturedTypeApproximationKt.approximateCapturedTypes;
// serializerByJavaType(module, type, failOnMissing) to kotlinx-serialization's SerializersKt.serializer(module, type)
// / serializerOrNull(module, type). rawClass(type) is kotlinx-serialization's private prettyClass (SerializersJvm.kt),
// reachable from no package, so it is written in its plainest form: the erased class of a Java type.
package common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.typesApproximation.ApproximationBounds
import kotlin.reflect.jvm.internal.impl.types.typesApproximation.CapturedTypeApproximationKt
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull
import kotlinx.serialization.KSerializer

object CommonFunctions {
    @Composable
    @JvmStatic
    fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean) {
        buttons.PrimaryButton(text = text, modifier = modifier, enabled = enabled, onClick = onClick)
    }

    @JvmStatic
    fun approximateCapturedTypes(type: KotlinType): ApproximationBounds<KotlinType> =
        CapturedTypeApproximationKt.approximateCapturedTypes(type)

    @JvmStatic
    fun serializerByJavaType(module: SerializersModule, type: Type, failOnMissing: Boolean): KSerializer<Any?>? =
        (if (failOnMissing) module.serializer(type) else module.serializerOrNull(type)) as KSerializer<Any?>?

    @JvmStatic
    fun rawClass(type: Type): Class<*> = when (type) {
        is Class<*> -> type
        is ParameterizedType -> rawClass(type.rawType)
        is WildcardType -> rawClass(type.upperBounds.first())
        is GenericArrayType -> java.lang.reflect.Array.newInstance(rawClass(type.genericComponentType), 0).javaClass
        is TypeVariable<*> -> rawClass(type.bounds.first())
        else -> throw IllegalArgumentException("type should be an instance of Class<?>, GenericArrayType, ParametrizedType or WildcardType, but actual argument $type has type ${type.javaClass}")
    }
}
