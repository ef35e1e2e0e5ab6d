package ru.evtatia.sdk.auth.api.passwordRecovery.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryChooseAccountErrorResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryChooseAccountResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryChooseAccountSuccessResponse

/**
 * Deserializer function for [PasswordRecoveryChooseAccountResponse] and its subtypes.
 * If object contains 'error' object corresponding entity's type  models accepted object model.
 *
 * @see JsonDeserializer subclass of which is ChooseAccountDeserializer
 */
class ChooseAccountDeserializer : JsonDeserializer<PasswordRecoveryChooseAccountResponse> {

    /**
     * Deserialize method. Check if there is an 'error' key in json object and use corresponding entity's model.
     *
     * @param json [JsonElement] of [PasswordRecoveryChooseAccountResponse].
     * @param type [Type] of [PasswordRecoveryChooseAccountResponse] entity.
     * @param context [JsonDeserializationContext] which is a context of deserialization; allows to deserialize objects of other types.
     *
     * @return [PasswordRecoveryChooseAccountResponse].
     */
    override fun deserialize(json: JsonElement,
                             type: Type,
                             context: JsonDeserializationContext
    ): PasswordRecoveryChooseAccountResponse {
        // Only the presence of the "error" key decides; its value is not inspected. Any other
        // object, including an empty one, is read as the success model.
        return if (json.asJsonObject.has("error"))
            // A concrete subclass is passed instead of type, because handing the base type back to
            // context would re-enter this deserializer.
            context.deserialize<PasswordRecoveryChooseAccountErrorResponse>(json, PasswordRecoveryChooseAccountErrorResponse::class.java)
        else
            context.deserialize<PasswordRecoveryChooseAccountSuccessResponse>(json, PasswordRecoveryChooseAccountSuccessResponse::class.java)
    }
}
