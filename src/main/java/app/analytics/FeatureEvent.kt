/*
 * Declares more analytics events in the same shape: a constant name and a lazily built map from
 * keys to the constructor values, with nulls kept as values.
 */
package app.analytics

internal class PurchaseCompleted(productId: String?) : AnalyticsEvent {
    override val name: String
        get() = "PurchaseCompleted"

    override val parameters: Map<String, Any?> by lazy {
        mapOf("ProductId" to productId)
    }
}

internal class WidgetBindFailed(stage: String?) : AnalyticsEvent {
    override val name: String
        get() = "widget_bind_failed"

    override val parameters: Map<String, Any?> by lazy {
        mapOf("stage" to stage)
    }
}

internal class CanBusFeatureChanged(feature: String?, configFeature: Boolean) : AnalyticsEvent {
    override val name: String
        get() = "CanBusFeatureChanged"

    override val parameters: Map<String, Any?> by lazy {
        mapOf(
            "feature" to feature,
            "configFeature" to configFeature,
        )
    }
}

internal class IndicatorPagesChanged(pages: HashSet<String>?) : AnalyticsEvent {
    override val name: String
        get() = "IndicatorPagesChanged"

    override val parameters: Map<String, Any?> by lazy {
        // Sorting turns the set into a list in natural string order, so the same pages always give
        // the same list whatever order the HashSet iterates in. A null set stays a null value.
        mapOf("pages" to pages?.sorted())
    }
}

internal class CanBusIndicatorSelected(type: String?) : AnalyticsEvent {
    override val name: String
        get() = "CanBusIndicatorSelected"

    override val parameters: Map<String, Any?> by lazy {
        mapOf("Type" to type)
    }
}
