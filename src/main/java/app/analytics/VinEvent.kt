/*
 * Declares analytics events for VIN detection, purchase start and opening the widget catalog, each
 * with a constant name and a lazily built parameter map.
 */
package app.analytics

internal class CarVinDetected(carBrand: String?, carModel: String?) : AnalyticsEvent {
    override val name: String
        get() = "CarVinDetected"

    override val parameters: Map<String, Any?> by lazy {
        buildMap {
            // A null or blank brand or model is left out entirely, so the map can be empty.
            if (!carBrand.isNullOrBlank()) put("carBrand", carBrand)
            if (!carModel.isNullOrBlank()) put("carModel", carModel)
        }
    }
}

internal class PurchaseStarted(productId: String) : AnalyticsEvent {
    override val name: String
        get() = "PurchaseStarted"

    override val parameters: Map<String, Any?> by lazy {
        mapOf("ProductId" to productId)
    }
}

internal class WidgetCatalogOpened(widgetCount: Int) : AnalyticsEvent {
    override val name: String
        get() = "widget_catalog_opened"

    override val parameters: Map<String, Any?> by lazy {
        mapOf("widget_count" to widgetCount)
    }
}
