/*
 * Stand-in for the sign-in SDK's auth center (the server that ru/evtatia/sdk/auth/api/login/LoginApi
 * and api/account/AccountApi call), which cannot be had here. A small HTTP server on 127.0.0.1 that
 * keeps users and login processes in memory and walks a login the way the SDK's screens expect:
 * POST login starts a process at EnterIdentifier; enter-identifier answers ConfirmPhone (an SMS
 * code is "sent": [lastSmsCode] reads it) for a known phone, EnterPassword for a known e-mail with
 * a password, ConfirmEmail (the code by e-mail: [lastEmailCode]) for one without, ChooseAccount
 * when several accounts share the phone or e-mail, or the AccountNotFound error; confirm-phone and enter-password answer AcquireAuthorization or the
 * InvalidCode / InvalidPassword error with the attempts left; resend answers TooFrequentlyResend
 * before the next allowed time; acquire-authorization hands out an access token that GET account
 * accepts. Step answers are the process object ({"type": step, ...}) or {"error": {"type": ...}};
 * an unknown process answers 404. The SDK reaches it through Config.apiHost = [baseUrl].
 * A password recovery (api/passwordRecovery) starts from a login process that found the account:
 * the code goes to its e-mail (or phone), the right code opens RecoverySetPassword, and
 * set-password (at least 8 characters, else PasswordRequirementsViolated) changes the password;
 * while [processingAnswers] is above 0, set-password answers ProcessingRequest (still working on
 * it) instead, one fewer each time.
 * A registration (api/registrationV2/api/RegistrationApi) asks for the e-mail, confirms it with a
 * two-factor process of its own (Require2faEmail; check answers SetPassword once that process
 * took its code), takes the password and on finish creates the account and answers its token;
 * a taken e-mail answers the RegistrationEmailAlreadyTaken failure. With [registrationByPhone] set the
 * registration asks for the phone instead (SetPhone with the calling codes it takes; set-phone confirms
 * the number with a two-factor SMS process, Require2faPhone) and the account it creates has that phone.
 * The two-factor side (two_fa/api/TwoFaApi) works on processes a test opens with [startTwoFa]:
 * auth-context lists the channels, session sends a code ([lastSmsCode] / [lastEmailCode] read it),
 * check-code answers a token for the right code, 400 {"rule":"WRONG_CODE","attemptsLeft":n} for
 * a wrong one, and refuses every code once no attempts are left.
 * A sign-in shown as a QR code on another device (api/signIn/SignInApi) is one a test opens with
 * [startQrSignIn]; the signed-in user ([issueToken]) reads its info, then accepts or declines it
 * ([qrSignInState] tells which); a sign-in that is over, or unknown, answers 404, and a call
 * without a known token 401. With [oauthService] set a login starts at EnterOauthCode for that
 * social service (its code is entered at the service, which cannot be had here).
 */
package stubs.evtatia

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class AuthCenterStandIn(
    /** How long a process lives. */
    var processTtlSeconds: Long = 600,
    /** How long after a code is sent another may be asked for. */
    var resendDelaySeconds: Long = 60,
    /** Wrong codes or passwords a process takes before it refuses every further attempt. */
    val attempts: Int = 3,
) : AutoCloseable {

    class User(val uid: String, val phone: String?, val email: String?, var password: String?)

    private class Process(
        val id: String,
        val expireAt: OffsetDateTime,
        var user: User? = null,
        var code: String? = null,
        var nextResendFrom: OffsetDateTime? = null,
        var attemptsLeft: Int = 0,
        var confirmed: Boolean = false,
        var token: String? = null,
        var candidates: List<User> = emptyList(),
        var byEmail: Boolean = false,
    )

    private val lock = Any()
    private val users = mutableListOf<User>()
    private val processes = mutableMapOf<String, Process>()
    private val tokens = mutableMapOf<String, User>()
    private val smsCodes = mutableMapOf<String, String>()
    private val emailCodes = mutableMapOf<String, String>()
    private val twoFa = mutableMapOf<String, TwoFaProcess>()

    private class TwoFaProcess(
        val id: String,
        val phone: String?,
        val email: String?,
        val options: List<String>,
        var code: String? = null,
        var attemptsLeft: Int = 0,
        var confirmed: Boolean = false,
    )
    private val random = SecureRandom()
    private val json = Json { ignoreUnknownKeys = true }
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Every request the server saw, as "METHOD path". */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> handle(exchange) }
        server.start()
    }

    override fun close() = server.stop(0)

    fun addUser(phone: String? = null, email: String? = null, password: String? = null): User =
        synchronized(lock) { User(UUID.randomUUID().toString(), phone, email, password).also { users += it } }

    /**
     * Opens a two-factor process for a user reachable at [phone] and/or [email]; the channels
     * offered are those given, SMS and e-mail by default. Answers the process id.
     */
    fun startTwoFa(phone: String?, email: String? = null, options: List<String> = listOfNotNull(phone?.let { "SMS" }, email?.let { "EMAIL" })): String =
        synchronized(lock) { TwoFaProcess(UUID.randomUUID().toString(), phone, email, options).also { twoFa[it.id] = it }.id }

    private class QrSignIn(val id: String, val info: String, var state: String = "PENDING", var approvedBy: User? = null)

    private val qrSignIns = mutableMapOf<String, QrSignIn>()

    /** Opens a sign-in waiting for approval, described to the approving user as [info]; answers its process id. */
    fun startQrSignIn(info: String): String =
        synchronized(lock) { QrSignIn(UUID.randomUUID().toString(), info).also { qrSignIns[it.id] = it }.id }

    /** PENDING, ACCEPTED or DECLINED; null for an unknown process. */
    fun qrSignInState(processId: String): String? = synchronized(lock) { qrSignIns[processId]?.state }

    /** An access token of a user already signed in on this device, as a finished login hands out. */
    fun issueToken(user: User): String = synchronized(lock) { UUID.randomUUID().toString().also { tokens[it] = user } }

    fun lastEmailCode(email: String): String? = synchronized(lock) { emailCodes[email] }

    /** The last SMS code sent to [phone], as the user would read it. */
    fun lastSmsCode(phone: String): String? = synchronized(lock) { smsCodes[phone] }

    /** Whether the two-factor process [processId] took its right code. */
    fun twoFaConfirmed(processId: String): Boolean = synchronized(lock) { twoFa[processId]?.confirmed == true }

    private class Reply(val code: Int, val body: JsonElement?)

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path
        requests += "$method $path"
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val body = if (text.isBlank()) JsonObject(emptyMap()) else json.parseToJsonElement(text).jsonObject
        val reply = synchronized(lock) { route(method, path.trim('/').split('/'), exchange.requestHeaders.getFirst("Authorization"), body) }
        val bytes = reply.body?.toString()?.toByteArray() ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(reply.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) } else exchange.close()
    }

    private fun route(method: String, path: List<String>, auth: String?, body: JsonObject): Reply {
        if (method == "GET" && path == listOf("account")) {
            val user = tokens[auth?.removePrefix("Bearer ")] ?: return Reply(401, buildJsonObject { put("description", "unauthorized") })
            return Reply(200, buildJsonObject {
                put("uid", user.uid); put("phone", user.phone); put("email", user.email)
            })
        }
        if (method == "POST" && path.size == 3 && path[0] == "two-fa") {
            val process = twoFa[path[1]] ?: return Reply(404, null)
            return twoFaStep(process, path[2], body)
        }
        if (method == "POST" && path.size == 3 && path[0] == "sign-in") return qrSignIn(path[1], path[2], auth)
        if (method == "POST" && path.firstOrNull() == "password-recovery") return recovery(path.drop(1), body)
        if (method == "POST" && path.firstOrNull() == "registration") return registration(path.drop(1), body)
        if (method != "POST" || path.firstOrNull() != "login") return Reply(404, null)
        if (path.size == 1) {
            val process = Process(UUID.randomUUID().toString(), now().plusSeconds(processTtlSeconds))
            processes[process.id] = process
            oauthService?.let { service ->
                return ok(buildJsonObject {
                    put("type", "EnterOauthCode"); put("processId", process.id); put("oauthService", service)
                    put("oauthCodeParameters", buildJsonObject { put("type", service.lowercase().replaceFirstChar(Char::uppercase) + "OauthCodeParameters") })
                })
            }
            return ok(step("EnterIdentifier", process))
        }
        val process = processes[path[1]] ?: return Reply(404, null)
        if (now().isAfter(process.expireAt)) return error("ProcessExpired")
        return when (path.drop(2).joinToString("/")) {
            "enter-identifier" -> enterIdentifier(process, body.text("value").orEmpty())
            "confirm-phone" -> confirmPhone(process, body.text("code").orEmpty())
            "confirm-phone/resend" -> resend(process)
            "confirm-email" -> confirmPhone(process, body.text("code").orEmpty())
            "confirm-email/resend" -> resend(process)
            "choose-account" -> chooseAccount(process, body.text("uid").orEmpty())
            "enter-password" -> enterPassword(process, body.text("password").orEmpty())
            "acquire-authorization" -> acquire(process)
            else -> Reply(404, null)
        }
    }

    private fun qrSignIn(processId: String, step: String, auth: String?): Reply {
        val user = tokens[auth?.removePrefix("Bearer ")] ?: return Reply(401, buildJsonObject { put("description", "unauthorized") })
        val signIn = qrSignIns[processId]?.takeIf { it.state == "PENDING" } ?: return Reply(404, null)
        return when (step) {
            "info" -> ok(buildJsonObject { put("info", signIn.info) })
            "accept" -> { signIn.state = "ACCEPTED"; signIn.approvedBy = user; ok(JsonObject(emptyMap())) }
            "decline" -> { signIn.state = "DECLINED"; ok(JsonObject(emptyMap())) }
            else -> Reply(404, null)
        }
    }

    private class Registration(val id: String, var email: String? = null, var twoFa: TwoFaProcess? = null, var password: String? = null, var phone: String? = null)

    /** Whether a registration asks for the phone (SetPhone) rather than the e-mail. */
    @Volatile var registrationByPhone: Boolean = false

    /** A login started while this names a social service (SBER, VK, ESIA) goes on there: EnterOauthCode. */
    @Volatile var oauthService: String? = null

    private val registrations = mutableMapOf<String, Registration>()

    private fun registration(path: List<String>, body: JsonObject): Reply {
        fun step(type: String, id: String, extra: kotlinx.serialization.json.JsonObjectBuilder.() -> Unit = {}) =
            ok(buildJsonObject { put("type", type); put("id", id); extra() })
        fun failure(id: String, error: String) =
            ok(buildJsonObject { put("type", "Failure"); put("id", id); put("error", buildJsonObject { put("type", error) }) })
        if (path.isEmpty()) {
            val registration = Registration(UUID.randomUUID().toString())
            registrations[registration.id] = registration
            if (registrationByPhone) return step("SetPhone", registration.id) {
                put("countryCallingCodes", kotlinx.serialization.json.JsonArray(listOf(JsonPrimitive(7))))
            }
            return step("SetEmail", registration.id)
        }
        val registration = registrations[path[0]] ?: return Reply(404, null)
        val id = registration.id
        return when (path.getOrNull(1)) {
            "set-email" -> {
                val email = body.text("email").orEmpty()
                if (users.any { it.email.equals(email, ignoreCase = true) }) return failure(id, "RegistrationEmailAlreadyTaken")
                registration.email = email
                val twoFaId = startTwoFa(phone = null, email = email)
                registration.twoFa = twoFa[twoFaId]
                step("Require2faEmail", id) { put("authProcessId", twoFaId) }
            }
            "set-phone" -> {
                val phone = "+" + body.text("countryCode").orEmpty() + body.text("phone").orEmpty()
                registration.phone = phone
                val twoFaId = startTwoFa(phone = phone)
                registration.twoFa = twoFa[twoFaId]
                step("Require2faPhone", id) { put("authProcessId", twoFaId) }
            }
            "check" -> if (registration.twoFa?.confirmed == true) step("SetPassword", id) else failure(id, "RegistrationFatalError")
            "set-password" -> {
                val password = body.text("password").orEmpty()
                if (password.length < 8) return ok(buildJsonObject {
                    put("type", "Failure"); put("id", id)
                    put("error", buildJsonObject { put("type", "PasswordRequirementsViolated"); put("title", "At least 8 characters") })
                })
                registration.password = password
                step("AcquireAuthorization", id)
            }
            "finish" -> {
                val password = registration.password ?: return failure(id, "RegistrationFatalError")
                val user = User(UUID.randomUUID().toString(), registration.phone, registration.email, password).also { users += it }
                registrations.remove(id)
                val token = UUID.randomUUID().toString().also { tokens[it] = user }
                step("Success", id) { put("accessToken", token) }
            }
            else -> Reply(404, null)
        }
    }

    private val recoveries = mutableMapOf<String, Process>()

    @Volatile var processingAnswers: Int = 0

    private fun recovery(path: List<String>, body: JsonObject): Reply {
        if (path.isEmpty()) {
            val login = processes[body.text("loginProcessId")] ?: return Reply(404, null)
            val user = login.user ?: return error("AccountForRecoveryNotFound")
            val process = Process(UUID.randomUUID().toString(), now().plusSeconds(processTtlSeconds), user = user, byEmail = user.email != null)
            recoveries[process.id] = process
            sendCode(process, user)
            return ok(recoveryCodeStep(process, user))
        }
        val process = recoveries[path[0]] ?: return Reply(404, null)
        val user = process.user!!
        return when (path.drop(1).joinToString("/")) {
            "confirm-email", "confirm-phone" -> {
                val reply = confirmPhone(process, body.text("code").orEmpty())
                if (process.confirmed) ok(buildJsonObject {
                    put("type", "RecoverySetPassword"); put("processId", process.id); put("expireAt", format(process.expireAt))
                }) else reply
            }
            "resend" -> {
                val next = process.nextResendFrom
                if (next != null && now().isBefore(next)) error("TooFrequentlyResend", "nextResendFrom" to format(next))
                else { sendCode(process, user); ok(recoveryCodeStep(process, user)) }
            }
            "set-password" -> {
                val password = body.text("password").orEmpty()
                when {
                    processingAnswers > 0 -> { processingAnswers--; error("ProcessingRequest", "retryAfter" to 10) }
                    !process.confirmed -> error("ContactTechnicalSupport")
                    password.length < 8 -> error("PasswordRequirementsViolated", "title" to "At least 8 characters")
                    else -> {
                        user.password = password
                        recoveries.remove(process.id)
                        ok(buildJsonObject { put("type", "RecoverySuccess"); put("processId", process.id) })
                    }
                }
            }
            else -> Reply(404, null)
        }
    }

    private fun recoveryCodeStep(process: Process, user: User) =
        (if (process.byEmail) confirmEmailStep(process, user) else confirmPhoneStep(process, user)).let { step ->
            JsonObject(step + ("type" to JsonPrimitive(if (process.byEmail) "RecoveryConfirmEmail" else "RecoveryConfirmPhone")))
        }

    private fun twoFaStep(process: TwoFaProcess, step: String, body: JsonObject): Reply = when (step) {
        "auth-context" -> ok(buildJsonObject {
            put("availableSessionOptions", kotlinx.serialization.json.JsonArray(process.options.map { JsonPrimitive(it) }))
        })
        "session" -> {
            val type = body.text("type").orEmpty()
            if (type !in process.options) {
                Reply(400, buildJsonObject { put("rule", "SESSION_TYPE_NOT_AVAILABLE") })
            } else {
                val code = (0 until 6).joinToString("") { random.nextInt(10).toString() }
                process.code = code
                process.attemptsLeft = attempts
                if (type == "EMAIL") emailCodes[process.email!!] = code else smsCodes[process.phone!!] = code
                val now = java.time.LocalDateTime.now(ZoneOffset.UTC)
                ok(buildJsonObject {
                    put("type", type); put("codeLength", 6); put("attemptsLeft", process.attemptsLeft)
                    put("validUntil", now.plusSeconds(processTtlSeconds).toString())
                    put("nextAvailableFrom", now.plusSeconds(resendDelaySeconds).toString())
                    if (type == "EMAIL") put("email", process.email) else put("phone", process.phone)
                })
            }
        }
        "check-code" -> when {
            process.code == null -> Reply(400, buildJsonObject { put("rule", "SESSION_NOT_STARTED") })
            process.attemptsLeft <= 0 -> Reply(400, buildJsonObject { put("rule", "WRONG_CODE"); put("attemptsLeft", 0) })
            body.text("code") != process.code -> {
                process.attemptsLeft--
                Reply(400, buildJsonObject { put("rule", "WRONG_CODE"); put("attemptsLeft", process.attemptsLeft) })
            }
            else -> {
                process.confirmed = true
                ok(buildJsonObject { put("token", UUID.randomUUID().toString()) })
            }
        }
        else -> Reply(404, null)
    }

    private fun enterIdentifier(process: Process, value: String): Reply {
        val phone = value.filter(Char::isDigit)
        val byEmail = users.filter { it.email != null && it.email.equals(value, ignoreCase = true) }
        val matches = byEmail.ifEmpty { users.filter { it.phone != null && phone.isNotEmpty() && it.phone.filter(Char::isDigit) == phone } }
        if (matches.isEmpty()) return error("AccountNotFound")
        if (matches.size > 1) {
            process.candidates = matches
            return ok(buildJsonObject {
                put("type", "ChooseAccount"); put("processId", process.id); put("expireAt", format(process.expireAt))
                put("accounts", kotlinx.serialization.json.JsonArray(matches.map { user ->
                    buildJsonObject { put("uid", user.uid); put("title", user.email ?: user.phone) }
                }))
            })
        }
        return continueWith(process, matches.single(), byEmail.isNotEmpty())
    }

    private fun chooseAccount(process: Process, uid: String): Reply {
        val user = process.candidates.firstOrNull { it.uid == uid } ?: return error("AccountNotFound")
        return continueWith(process, user, byEmail = user.phone == null)
    }

    /** An e-mail with a password asks for it; an e-mail without one gets a code; a phone gets an SMS. */
    private fun continueWith(process: Process, user: User, byEmail: Boolean): Reply {
        process.user = user
        process.attemptsLeft = attempts
        process.byEmail = byEmail
        return when {
            byEmail && user.password != null -> ok(step("EnterPassword", process))
            byEmail -> {
                sendCode(process, user)
                ok(confirmEmailStep(process, user))
            }
            else -> {
                sendCode(process, user)
                ok(confirmPhoneStep(process, user))
            }
        }
    }

    private fun confirmPhone(process: Process, code: String): Reply {
        val expected = process.code ?: return error("CodeExpired")
        if (process.attemptsLeft <= 0) return error("InvalidCode", "attemptsLeft" to 0)
        if (code != expected) {
            process.attemptsLeft--
            return error("InvalidCode", "attemptsLeft" to process.attemptsLeft)
        }
        process.confirmed = true
        return ok(step("AcquireAuthorization", process))
    }

    private fun resend(process: Process): Reply {
        val user = process.user ?: return error("CodeExpired")
        val next = process.nextResendFrom
        if (next != null && now().isBefore(next)) return error("TooFrequentlyResend", "nextResendFrom" to format(next))
        sendCode(process, user)
        return ok(if (process.byEmail) confirmEmailStep(process, user) else confirmPhoneStep(process, user))
    }

    private fun enterPassword(process: Process, password: String): Reply {
        val user = process.user ?: return Reply(404, null)
        if (process.attemptsLeft <= 0) return error("MaxWrongPasswordAttemptsReached")
        if (password != user.password) {
            process.attemptsLeft--
            return error("InvalidPassword", "attemptsLeft" to process.attemptsLeft)
        }
        process.confirmed = true
        return ok(step("AcquireAuthorization", process))
    }

    private fun acquire(process: Process): Reply {
        val user = process.user
        if (!process.confirmed || user == null) return error("ContactTechnicalSupport")
        val token = process.token ?: UUID.randomUUID().toString().also { process.token = it; tokens[it] = user }
        return ok(buildJsonObject { put("accessToken", token) })
    }

    private fun sendCode(process: Process, user: User) {
        val code = (0 until 6).joinToString("") { random.nextInt(10).toString() }
        process.code = code
        process.nextResendFrom = now().plusSeconds(resendDelaySeconds)
        process.attemptsLeft = attempts
        if (process.byEmail) emailCodes[user.email!!] = code else smsCodes[user.phone!!] = code
    }

    private fun confirmEmailStep(process: Process, user: User) = buildJsonObject {
        put("type", "ConfirmEmail"); put("processId", process.id); put("email", user.email)
        put("expireAt", format(process.expireAt)); put("nextResendFrom", format(process.nextResendFrom!!))
        put("secretLength", 6)
    }

    private fun confirmPhoneStep(process: Process, user: User) = buildJsonObject {
        put("type", "ConfirmPhone"); put("processId", process.id); put("phone", user.phone)
        put("expireAt", format(process.expireAt)); put("nextResendFrom", format(process.nextResendFrom!!))
        put("secretLength", 6)
    }

    private fun step(type: String, process: Process) = buildJsonObject {
        put("type", type); put("processId", process.id)
        if (type != "AcquireAuthorization") put("expireAt", format(process.expireAt))
    }

    private fun ok(body: JsonObject) = Reply(200, body)

    private fun error(type: String, vararg fields: Pair<String, Any>) = Reply(200, buildJsonObject {
        put("error", buildJsonObject {
            put("type", type)
            fields.forEach { (key, value) -> if (value is Int) put(key, value) else put(key, value.toString()) }
        })
    })

    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.content

    private fun now(): OffsetDateTime = OffsetDateTime.now(ZoneOffset.UTC)

    private fun format(time: OffsetDateTime): String = time.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}
