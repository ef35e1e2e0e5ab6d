package ru.evtatia.sdk.auth.qrAuth.navigation

import android.net.Uri
import android.os.Bundle
import ka.d_2
import json.model.b_2
import p2.G_2
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountResult
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.api.model.ApplicationInfo
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.ProcessError
import ru.evtatia.sdk.auth.router.account.decodeWrapped
import ru.evtatia.sdk.kassa.payments.api.ApiSerializers

/**
 * Navigation argument type that passes values as JSON strings; [kind] selects the serialized type.
 */
internal class SerializableNavArgType : G_2 {
    /**
     * Picks the serialized type in all four conversions. Kinds 0 to 27 each have their own branch.
     * Any other value, including a negative one, falls to the ApplicationInfo branch and does not
     * fail.
     */
    @JvmField
    val kind: Int

    /**
     * Used to write in f and e and to read in a and d, so one instance handles both directions of
     * a value.
     */
    @JvmField
    val codec: b_2

    /**
     * Passes true to the base type, while the three-argument overload passes false. That boolean
     * is the only difference between the two constructors.
     */
    constructor(codec: b_2, kind: Int) : super(true) {
        this.kind = kind
        this.codec = codec
    }

    // The flag only selects this overload; null values are then not allowed.
    constructor(codec: b_2, kind: Int, nonNullable: Boolean) : super(false) {
        this.kind = kind
        this.codec = codec
    }

    /**
     * Turns a value into text for a navigation route. The JSON from the codec is run through
     * Uri.encode so that its quotes, braces and colons do not break the route. For example,
     * {"a":1} becomes %7B%22a%22%3A1%7D.
     */
    override fun f(value: Any?): String {
        // A given kind must pick its type the same way here and in a, d and e, or a value written
        // by one cannot be read back by another. A new kind needs a branch in all four methods.
        // Without one, it falls to the ApplicationInfo branch in each of them.
        return when (kind) {
            // The value is passed as Any? and is not checked against the chosen serializer. A
            // value of the wrong type for this kind only surfaces when the codec writes it.
            0 -> Uri.encode(codec.b(ApiSerializers.wrap(Failure.serializer()), value))
            1 -> Uri.encode(codec.b(ApiSerializers.wrap(WrappedOffsetDateTime.serializer()), value))
            2 -> Uri.encode(codec.b(ApiSerializers.wrap(Account.serializer()), value))
            3 -> Uri.encode(codec.b(WrappedOffsetDateTime.serializer(), value))
            4 -> Uri.encode(codec.b(WrappedOffsetDateTime.serializer(), value))
            5 -> Uri.encode(codec.b(WrappedOffsetDateTime.serializer(), value))
            6 ->
                Uri.encode(codec.b(d_2(Account.serializer(), 0), value))

            7 -> Uri.encode(codec.b(ApiSerializers.wrap(WrappedOffsetDateTime.serializer()), value))
            8 -> Uri.encode(codec.b(ProcessError.serializer(), value))
            9 -> Uri.encode(codec.b(ApiSerializers.wrap(UserAccount.serializer()), value))
            10 ->
                Uri.encode(codec.b(d_2(CountryCallingCode.serializer(), 0), value))
            11 ->
                Uri.encode(codec.b(ApiSerializers.wrap(CountryCallingCode.serializer()), value))
            12 -> Uri.encode(codec.b(ApiSerializers.wrap(WrappedOffsetDateTime.serializer()), value))
            13 -> Uri.encode(codec.b(ApiSerializers.wrap(WrappedOffsetDateTime.serializer()), value))
            14 -> Uri.encode(codec.b(WrappedOffsetDateTime.serializer(), value))
            15 ->
                Uri.encode(codec.b(d_2(CountryCallingCode.serializer(), 0), value))
            16 ->
                Uri.encode(codec.b(ApiSerializers.wrap(CountryCallingCode.serializer()), value))
            17 -> Uri.encode(codec.b(ApiSerializers.wrap(WrappedOffsetDateTime.serializer()), value))
            18 -> Uri.encode(codec.b(ApiSerializers.wrap(WrappedOffsetDateTime.serializer()), value))
            19 -> Uri.encode(codec.b(WrappedOffsetDateTime.serializer(), value))
            20 -> Uri.encode(codec.b(ApiSerializers.wrap(WrappedOffsetDateTime.serializer()), value))
            21 -> Uri.encode(codec.b(ApiSerializers.wrap(Account.serializer()), value))
            22 -> Uri.encode(codec.b(WrappedOffsetDateTime.serializer(), value))
            23 -> Uri.encode(codec.b(WrappedOffsetDateTime.serializer(), value))
            24 -> Uri.encode(codec.b(WrappedOffsetDateTime.serializer(), value))
            25 ->
                Uri.encode(codec.b(d_2(Account.serializer(), 0), value))

            26 -> Uri.encode(codec.b(ApiSerializers.wrap(WrappedOffsetDateTime.serializer()), value))
            27 ->
                Uri.encode(codec.b(ApiSerializers.wrap(BindSocialAccountResult.serializer()), value))

            else ->
                Uri.encode(codec.b(ApiSerializers.wrap(ApplicationInfo.serializer()), value))
        }
    }

    /**
     * Reads the value back from a bundle that e wrote. Every branch first gets the stored string
     * through fromBundle, using the same key for both of its first two arguments.
     */
    override fun a(bundle: Bundle, key: String): Any? {
        return when (kind) {
            // The ?.let means that when fromBundle yields null, no decoder runs and null is
            // returned. A missing string therefore never reaches the codec.
            0 ->
                fromBundle(key, key, bundle)
                    ?.let { codec.a(ApiSerializers.wrap(Failure.serializer()), it) }

            // Dates go through WrappedOffsetDateTime.decodeWrapped with the codec, not through
            // codec.a, in every branch of this method that reads a WrappedOffsetDateTime.
            1 ->
                fromBundle(key, key, bundle)?.let { WrappedOffsetDateTime.decodeWrapped(codec, it) }

            2 ->
                fromBundle(key, key, bundle)?.let { codec.a(ApiSerializers.wrap(Account.serializer()), it) }

            3 ->
                fromBundle(key, key, bundle)?.let { WrappedOffsetDateTime.decodeWrapped(codec, it) }

            4 ->
                fromBundle(key, key, bundle)?.let { WrappedOffsetDateTime.decodeWrapped(codec, it) }

            5 ->
                fromBundle(key, key, bundle)?.let { WrappedOffsetDateTime.decodeWrapped(codec, it) }

            6 ->
                fromBundle(key, key, bundle)
                    ?.let { codec.a(ApiSerializers.wrap(d_2(Account.serializer(), 0)), it) }

            7 ->
                fromBundle(key, key, bundle)?.let { WrappedOffsetDateTime.decodeWrapped(codec, it) }

            8 ->
                fromBundle(key, key, bundle)?.let { codec.a(ApiSerializers.wrap(ProcessError.serializer()), it) }

            9 ->
                fromBundle(key, key, bundle)?.let { codec.a(ApiSerializers.wrap(UserAccount.serializer()), it) }

            10 ->
                fromBundle(key, key, bundle)
                    ?.let { codec.a(ApiSerializers.wrap(d_2(CountryCallingCode.serializer(), 0)), it) }

            11 ->
                fromBundle(key, key, bundle)
                    ?.let { codec.a(ApiSerializers.wrap(CountryCallingCode.serializer()), it) }

            12 ->
                fromBundle(key, key, bundle)?.let { WrappedOffsetDateTime.decodeWrapped(codec, it) }

            13 ->
                fromBundle(key, key, bundle)?.let { WrappedOffsetDateTime.decodeWrapped(codec, it) }

            14 ->
                fromBundle(key, key, bundle)?.let { WrappedOffsetDateTime.decodeWrapped(codec, it) }

            15 ->
                fromBundle(key, key, bundle)
                    ?.let { codec.a(ApiSerializers.wrap(d_2(CountryCallingCode.serializer(), 0)), it) }

            16 ->
                fromBundle(key, key, bundle)
                    ?.let { codec.a(ApiSerializers.wrap(CountryCallingCode.serializer()), it) }

            17 ->
                fromBundle(key, key, bundle)?.let { WrappedOffsetDateTime.decodeWrapped(codec, it) }

            18 ->
                fromBundle(key, key, bundle)?.let { WrappedOffsetDateTime.decodeWrapped(codec, it) }

            19 ->
                fromBundle(key, key, bundle)?.let { WrappedOffsetDateTime.decodeWrapped(codec, it) }

            20 ->
                fromBundle(key, key, bundle)?.let { WrappedOffsetDateTime.decodeWrapped(codec, it) }

            21 ->
                fromBundle(key, key, bundle)?.let { codec.a(ApiSerializers.wrap(Account.serializer()), it) }

            22 ->
                fromBundle(key, key, bundle)?.let { WrappedOffsetDateTime.decodeWrapped(codec, it) }

            23 ->
                fromBundle(key, key, bundle)?.let { WrappedOffsetDateTime.decodeWrapped(codec, it) }

            24 ->
                fromBundle(key, key, bundle)?.let { WrappedOffsetDateTime.decodeWrapped(codec, it) }

            25 ->
                fromBundle(key, key, bundle)
                    ?.let { codec.a(ApiSerializers.wrap(d_2(Account.serializer(), 0)), it) }

            26 ->
                fromBundle(key, key, bundle)?.let { WrappedOffsetDateTime.decodeWrapped(codec, it) }

            27 ->
                fromBundle(key, key, bundle)
                    ?.let { codec.a(ApiSerializers.wrap(BindSocialAccountResult.serializer()), it) }

            else -> fromBundle(key, key, bundle)?.let { codec.a(ApiSerializers.wrap(ApplicationInfo.serializer()), it) }
        }
    }

    /**
     * Parses a value taken from a route, which f produced. Every branch passes the string through
     * unwrap with the same codec before decoding. Any failure to parse comes from the codec and is
     * not caught here.
     */
    override fun d(value: String): Any? {
        return when (kind) {
            0 -> codec.a(ApiSerializers.wrap(Failure.serializer()), value.unwrap(codec))
            // Kinds 1, 7, 12, 13, 17, 18, 20 and 26 decode through decodeWrapped. Kinds 3, 4, 5,
            // 14, 19, 22, 23 and 24 read the same type with the plain serializer.
            1 -> WrappedOffsetDateTime.decodeWrapped(codec, value.unwrap(codec))
            2 -> codec.a(ApiSerializers.wrap(Account.serializer()), value.unwrap(codec))
            3 -> codec.a(WrappedOffsetDateTime.serializer(), value.unwrap(codec))
            4 -> codec.a(WrappedOffsetDateTime.serializer(), value.unwrap(codec))
            5 -> codec.a(WrappedOffsetDateTime.serializer(), value.unwrap(codec))
            6 -> codec.a(d_2(Account.serializer(), 0), value.unwrap(codec))
            7 -> WrappedOffsetDateTime.decodeWrapped(codec, value.unwrap(codec))
            8 -> codec.a(ProcessError.serializer(), value.unwrap(codec))
            9 -> codec.a(ApiSerializers.wrap(UserAccount.serializer()), value.unwrap(codec))
            10 ->
                codec.a(d_2(CountryCallingCode.serializer(), 0), value.unwrap(codec))

            11 -> codec.a(ApiSerializers.wrap(CountryCallingCode.serializer()), value.unwrap(codec))
            12 -> WrappedOffsetDateTime.decodeWrapped(codec, value.unwrap(codec))
            13 -> WrappedOffsetDateTime.decodeWrapped(codec, value.unwrap(codec))
            14 ->
                codec.a(WrappedOffsetDateTime.serializer(), value.unwrap(codec))

            15 ->
                codec.a(d_2(CountryCallingCode.serializer(), 0), value.unwrap(codec))

            16 -> codec.a(ApiSerializers.wrap(CountryCallingCode.serializer()), value.unwrap(codec))
            17 -> WrappedOffsetDateTime.decodeWrapped(codec, value.unwrap(codec))
            18 -> WrappedOffsetDateTime.decodeWrapped(codec, value.unwrap(codec))
            19 -> codec.a(WrappedOffsetDateTime.serializer(), value.unwrap(codec))

            20 -> WrappedOffsetDateTime.decodeWrapped(codec, value.unwrap(codec))

            21 -> codec.a(ApiSerializers.wrap(Account.serializer()), value.unwrap(codec))
            22 -> codec.a(WrappedOffsetDateTime.serializer(), value.unwrap(codec))
            23 -> codec.a(WrappedOffsetDateTime.serializer(), value.unwrap(codec))
            24 -> codec.a(WrappedOffsetDateTime.serializer(), value.unwrap(codec))
            25 ->
                codec.a(d_2(Account.serializer(), 0), value.unwrap(codec))

            26 -> WrappedOffsetDateTime.decodeWrapped(codec, value.unwrap(codec))

            27 ->
                codec.a(ApiSerializers.wrap(BindSocialAccountResult.serializer()), value.unwrap(codec))

            else -> codec.a(ApiSerializers.wrap(ApplicationInfo.serializer()), value.unwrap(codec))
        }
    }

    /**
     * Stores the value in a bundle as a JSON string under key. Unlike f, it applies no Uri.encode,
     * because a bundle string is not part of a route and needs no escaping.
     */
    override fun e(bundle: Bundle, key: String, value: Any?) {
        when (kind) {
            // Each branch replaces any earlier string stored under key. A null value is handed to
            // the codec as it is, not skipped.
            0 -> bundle.putString(
                key, codec.b(
                    ApiSerializers.wrap(Failure.serializer()), value
                )
            )

            1 -> bundle.putString(key, codec.b(ApiSerializers.wrap(WrappedOffsetDateTime.serializer()), value))
            2 -> bundle.putString(key, codec.b(ApiSerializers.wrap(Account.serializer()), value))
            3 -> bundle.putString(key, codec.b(WrappedOffsetDateTime.serializer(), value))
            4 -> bundle.putString(key, codec.b(WrappedOffsetDateTime.serializer(), value))
            5 -> bundle.putString(key, codec.b(WrappedOffsetDateTime.serializer(), value))
            6 ->
                bundle.putString(
                    key, codec.b(
                        d_2(Account.serializer(), 0), value
                    )
                )

            7 -> bundle.putString(key, codec.b(ApiSerializers.wrap(WrappedOffsetDateTime.serializer()), value))
            8 -> bundle.putString(key, codec.b(ProcessError.serializer(), value))
            9 -> bundle.putString(
                key, codec.b(
                    ApiSerializers.wrap(UserAccount.serializer()), value
                )
            )

            10 ->
                bundle.putString(
                    key, codec.b(
                        d_2(CountryCallingCode.serializer(), 0), value
                    )
                )

            11 ->
                bundle.putString(
                    key, codec.b(
                        ApiSerializers.wrap(CountryCallingCode.serializer()), value
                    )
                )

            12 -> bundle.putString(key, codec.b(ApiSerializers.wrap(WrappedOffsetDateTime.serializer()), value))
            13 -> bundle.putString(key, codec.b(ApiSerializers.wrap(WrappedOffsetDateTime.serializer()), value))
            14 -> bundle.putString(key, codec.b(WrappedOffsetDateTime.serializer(), value))
            15 ->
                bundle.putString(
                    key, codec.b(
                        d_2(CountryCallingCode.serializer(), 0), value
                    )
                )

            16 ->
                bundle.putString(
                    key, codec.b(
                        ApiSerializers.wrap(CountryCallingCode.serializer()), value
                    )
                )

            17 -> bundle.putString(key, codec.b(ApiSerializers.wrap(WrappedOffsetDateTime.serializer()), value))
            18 -> bundle.putString(key, codec.b(ApiSerializers.wrap(WrappedOffsetDateTime.serializer()), value))
            19 -> bundle.putString(key, codec.b(WrappedOffsetDateTime.serializer(), value))
            20 -> bundle.putString(key, codec.b(ApiSerializers.wrap(WrappedOffsetDateTime.serializer()), value))
            21 -> bundle.putString(key, codec.b(ApiSerializers.wrap(Account.serializer()), value))
            22 -> bundle.putString(key, codec.b(WrappedOffsetDateTime.serializer(), value))
            23 -> bundle.putString(key, codec.b(WrappedOffsetDateTime.serializer(), value))
            24 -> bundle.putString(key, codec.b(WrappedOffsetDateTime.serializer(), value))
            25 ->
                bundle.putString(
                    key, codec.b(
                        d_2(Account.serializer(), 0), value
                    )
                )

            26 ->
                bundle.putString(key, codec.b(ApiSerializers.wrap(WrappedOffsetDateTime.serializer()), value))

            27 -> bundle.putString(
                key, codec.b(
                    ApiSerializers.wrap(BindSocialAccountResult.serializer()), value
                )
            )

            else ->
                bundle.putString(
                    key, codec.b(
                        ApiSerializers.wrap(ApplicationInfo.serializer()), value
                    )
                )
        }
    }
}
