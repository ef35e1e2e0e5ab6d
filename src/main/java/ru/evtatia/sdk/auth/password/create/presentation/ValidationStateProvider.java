/*
 * Initialiser lambda that returns a new Compose mutable state seeded from the content. Id 0 seeds
 * it with the first password and any other id with the second. The structural equality policy
 * means that setting a value equal to the current one is not treated as a change.
 */
package ru.evtatia.sdk.auth.password.create.presentation;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class ValidationStateProvider implements Function0 {
    public final int $r8$classId;
    public final Content content;

    public ValidationStateProvider(Content passwordCreateContent, int classId) {
        this.$r8$classId = classId;
        this.content = passwordCreateContent;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // Each call creates a separate state object, so callers must keep the returned
                // state rather than calling this again.
                return SnapshotStateKt.mutableStateOf(this.content.getFirstPassword(), SnapshotStateKt.structuralEqualityPolicy());
            default:
                return SnapshotStateKt.mutableStateOf(this.content.getSecondPassword(), SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
