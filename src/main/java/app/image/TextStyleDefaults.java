package app.image;

public abstract class TextStyleDefaults {

	/**
	 * Three fixed styles, one per PlaceholderComposable entry, built once at class load.
	 */
	public static final h0.b_2 primaryStyle = new h0.b_2(PlaceholderComposable.PRIMARY, -191519951, false);
	public static final h0.b_2 secondaryStyle = new h0.b_2(PlaceholderComposable.SECONDARY, 1641861364, false);
	public static final h0.b_2 tertiaryStyle = new h0.b_2(PlaceholderComposable.TERTIARY, 2073365880, false);
}
