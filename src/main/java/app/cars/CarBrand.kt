package app.cars

/**
 * The car makes the launcher knows. The car-info screen stores the chosen make by its ordinal
 * ("prefs_car_brand") and lists the makes by name, and the style screen maps each car style to one
 * of them (a style with no make of its own counts as the first), so the order is part of the
 * stored settings.
 */
enum class CarBrand {
    VOLKSWAGEN,
    SKODA,
    AUDI,
}
