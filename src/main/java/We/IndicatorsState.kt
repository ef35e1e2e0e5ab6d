/*
 * Immutable screen state for the indicators list: a loading flag plus the list rows, with value
 * equality so the state flow can compare snapshots.
 */
package We

public class IndicatorsState(
    public val isLoading: Boolean,
    public val uiItems: List<*>,
) {

    /**
     * Keeps the same uiItems list reference and changes only the flag.
     */
    fun copyWithLoading(newLoading: Boolean): IndicatorsState = IndicatorsState(
        isLoading = newLoading,
        uiItems = uiItems,
    )

    public override fun equals(other: Any?): Boolean {
		var result = false

		if (this === other) {
			result = true
		} else if (other is IndicatorsState) {
			result = (
				(this.isLoading == other.isLoading)
                     && (this.uiItems == other.uiItems)
			)
		}

		return result
	}
	public override fun hashCode(): Int {
		// A constant false is mixed into the hash, so equal states still hash equally.
		var result = (isLoading.hashCode() * 31 + false.hashCode()) * 31
		result = uiItems.hashCode() + result
		return result
	}
    /**
     * The text always reports isError=false, since the class has no such field.
     */
    public override fun toString(): String {
		val sb = StringBuilder()
		sb.append("SettingsIndicatorsState(isLoading=")
                .append(this.isLoading).append(", isError=")
                .append(false).append(", uiItems=")
                .append(this.uiItems).append(')')
		return sb.toString()
	}
}
