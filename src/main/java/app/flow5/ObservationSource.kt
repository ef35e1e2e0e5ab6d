package app.flow5

/** What IndicatorRepository.observe watches; its caller (app/ui3/PaymentStatusRefresher) only hands it on. */
interface ObservationSource
