package spay.payment

/**
 *  Описание полей класса:
 *  - header - заголовок экрана;
 *  - text - текст экрана;
 *  - declineText - пояснительный текст под текстом экрана;
 *  - buttonConfirm - текст кнопки подтверждения;
 *  - buttonDecline - текст кнопки отказа;
 *  - buttonInform - текст информационной кнопки;
 *  - cybercabinetUrlAndroid, cybercabinetUrlIOS - всегда null, учитываются в toString и hashCode.
 */
internal data class ScreenData(
    val header: String,
    val text: String? = null,
    val declineText: String? = null,
    val buttonConfirm: String? = null,
    val buttonDecline: String,
    val buttonInform: String? = null
) {
    /**
     * Fields are folded in declaration order, with null as 0. equals stays generated over these
     * six fields, so equal objects still hash equally.
     */
    override fun hashCode(): Int {
        var result = header.hashCode()
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (declineText?.hashCode() ?: 0)
        result = 31 * result + (buttonConfirm?.hashCode() ?: 0)
        result = 31 * result + buttonDecline.hashCode()
        result = 31 * result + (buttonInform?.hashCode() ?: 0)
        // the two always-null cybercabinet URLs each add a factor of 31
        return result * 961
    }

    /**
     * The two URL entries are fixed text. Reordering fields here changes every logged string.
     */
    override fun toString(): String {
        return "ScreenData(header=$header, text=$text, declineText=$declineText, buttonConfirm=$buttonConfirm," +
            " buttonDecline=$buttonDecline, buttonInform=$buttonInform" +
            ", cybercabinetUrlAndroid=null, cybercabinetUrlIOS=null)"
    }
}
