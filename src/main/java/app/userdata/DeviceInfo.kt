package app.userdata

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import billing.model.AuthResult
import billing.model.Tokens
import billing.model.User
import java.security.MessageDigest
import profile.dto.response.AuthResponse

/** The head unit as the backend knows it: a stable [id] and a readable [info] (maker and model). */
data class DeviceInfo(val id: String, val info: String)

/**
 * The device is identified to the server by the SHA-256 of its Android id, not by the raw
 * hardware id, so the same unit keeps its id across sign-ins and reinstalls.
 */
@SuppressLint("HardwareIds")
fun Context.getDeviceInfo(): DeviceInfo {
    val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: Build.MODEL
    val digest = MessageDigest.getInstance("SHA-256").digest(androidId.toByteArray())
    return DeviceInfo(
        id = digest.joinToString("") { "%02x".format(it) },
        info = "${Build.MANUFACTURER} ${Build.MODEL}",
    )
}

/**
 * Sign-in, registration and restore all answer with a user and tokens; a reply missing a field
 * the app relies on fails the mapping instead of storing a half session.
 */
fun AuthResponse.toAuthResult(): AuthResult {
    val user = checkNotNull(user) { "user is missing in auth response" }
    val tokens = checkNotNull(tokens) { "tokens are missing in auth response" }
    return AuthResult(
        user = User(
            id = checkNotNull(user.id) { "User id is required but was null" },
            email = checkNotNull(user.email) { "User email is required but was null" },
            displayName = user.displayName,
            maxDevices = user.maxDevices ?: 0,
            createdAt = user.createdAt,
            updatedAt = user.updatedAt,
            emailVerified = user.emailVerified ?: false,
            locale = user.locale,
        ),
        tokens = Tokens(
            accessToken = checkNotNull(tokens.accessToken) { "Access token is required but was null" },
            refreshToken = checkNotNull(tokens.refreshToken) { "Refresh token is required but was null" },
            tokenType = tokens.tokenType ?: "bearer",
            expiresIn = checkNotNull(tokens.expiresIn) { "Expires in is required but was null" },
        ),
    )
}
