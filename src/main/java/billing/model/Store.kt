package billing.model

/**
 * Where a purchase was made; [id] is the value the backend sends in `store` and expects in
 * `/products?store=` and claims.
 */
enum class Store(val id: String) {
    GOOGLE_PLAY("google_play"),
    RUSTORE("rustore"),
    EVTATIA("evtatia"),
}
