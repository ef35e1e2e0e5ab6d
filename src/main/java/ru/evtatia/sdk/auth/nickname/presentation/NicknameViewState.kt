package ru.evtatia.sdk.auth.nickname.presentation

/**
 * @param isProgress - Состояние процесса загрузки
 * @param nickname - Новое значение ника у пользователя
 */
data class NicknameViewState(

    val isProgress: Boolean,
    val nickname: String,

    ) {
    /**
     * Renders with the "Content" prefix rather than the class name NicknameViewState.
     */
    override fun toString(): String = "Content(isProgress=$isProgress, nickname=$nickname)"
}
