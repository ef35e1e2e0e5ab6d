package app.cars

/**
 * The car makes the user can name in the car information (stored as the ordinal under
 * "prefs_car_brand"; the name goes with a sent log file). They are the makes the launcher's car
 * styles cover (app/carselection's car list: Volkswagen, Skoda and Audi models).
 */
enum class CarBrand {
    VOLKSWAGEN,
    SKODA,
    AUDI,
}
