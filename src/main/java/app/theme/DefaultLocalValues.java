/*
 * Static defaults for composition locals. The static block calls a_2.I with InstallerInfo.INITIAL
 * first, then creates a static composition local whose default is InstallerInfo.DEFAULT.
 */
package app.theme;

public abstract class DefaultLocalValues {

	public static final J0.o defaultDensityLocal = new J0.o(DensityDefaults.INSTANCE);
	public static final J0.l0_2 defaultColorsLocal = new J0.l0_2(DeviceSerializer.DEFAULT);
	public static final androidx.compose.runtime.ProvidableCompositionLocal defaultTextStyleLocal;

	static {
		ru.evtatia.sdk.kassa.payments.api.a_2.I(InstallerInfo.INITIAL);
		InstallerInfo typographyProvider = InstallerInfo.DEFAULT;
		defaultTextStyleLocal = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(typographyProvider);
	}
}
