package callback

/**
 * The row click that phone/countries/presentation/CountriesUtils.kt's CountriesBottomSheet (:84) takes:
 * CountriesPresentationUtils.kt:208-211 hands it the view model's `(Any) -> Unit` action sink.
 */
typealias ItemClickHandler = (Any) -> Unit
