package settings.carinfo

/**
 * A one-off request from the car-info view model to its screen: a dialog to open. The brand choice
 * ([IndexedList]), the model input ([EmptyComponentWrapper]) and the year choice
 * ([IndexedListValue]) each carry what the dialog shows; the screen's choice goes back through the
 * view model's save functions.
 */
interface CarInfoEffect
