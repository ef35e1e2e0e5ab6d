package spay.payment

/**
 * Класс состояния, необходимо показать Loading
 * @property loadingStatus статус загрузки
 */
data class ShowLoading(val loadingStatus: CallConnectAction) : CardInfo()
