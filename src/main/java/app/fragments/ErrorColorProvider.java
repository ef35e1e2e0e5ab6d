/*
 * Supplies a color as a boxed int, resolved from the view model's resource context on each call.
 * Kind 0 gives the error red color, and any other kind gives green.
 */
package app.fragments;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;

import ru.cyleno.vaglauncher.R;

public final class ErrorColorProvider implements Function0 {
    public final int kind;
    public final SettingsAppWarningsViewModel holder;

    public ErrorColorProvider(SettingsAppWarningsViewModel viewModel, int kind) {
        this.kind = kind;
        this.holder = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The resource context must be available when this runs, because the color is
                // resolved on each call and is never cached.
                return Integer.valueOf(ContextCompat.getColor(holder.resourceProvider.getContext(), R.color.core_ui_error_red));
            default:
                return Integer.valueOf(ContextCompat.getColor(holder.resourceProvider.getContext(), R.color.green));
        }
    }
}
