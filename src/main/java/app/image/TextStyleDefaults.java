/*
 * Three static ComposableLambda instances, each built once at class load. Each uses a fixed
 * integer key, tracked set to false, and one of PlaceholderComposable's empty bodies, so callers
 * share the same three objects.
 */
package app.image;

public abstract class TextStyleDefaults {

	public static final androidx.compose.runtime.internal.ComposableLambda primaryStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-191519951, false, PlaceholderComposable.Companion.getEMPTY());
	public static final androidx.compose.runtime.internal.ComposableLambda secondaryStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1641861364, false, PlaceholderComposable.Companion.getEMPTY_SECONDARY());
	public static final androidx.compose.runtime.internal.ComposableLambda tertiaryStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2073365880, false, PlaceholderComposable.Companion.getEMPTY_TERTIARY());
}
