package home

/** The home pager's adapter is the indicators fragment's pager adapter, the first commit's MetricsCatalogState. */
typealias HomePagesAdapter = app.indicators.MetricsCatalogState
