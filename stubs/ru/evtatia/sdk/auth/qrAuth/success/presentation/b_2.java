// Stand-in for the R8-merged ru.evtatia.sdk.auth.qrAuth.success.presentation.b_2 (declared in no file), only the
// member app/util/ComposeUtils.kt calls: h(substitution) (:693), the capturing wrap of kotlin-reflect's supertype walk,
// which hands on to kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorKt
// .wrapWithCapturingSubstitution(substitution, needApproximation = true, its default).
package ru.evtatia.sdk.auth.qrAuth.success.presentation;

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorKt;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution;

public final class b_2 {
    private b_2() {
    }

    public static TypeSubstitution h(TypeSubstitution substitution) {
        return CapturedTypeConstructorKt.wrapWithCapturingSubstitution(substitution, true);
    }
}
