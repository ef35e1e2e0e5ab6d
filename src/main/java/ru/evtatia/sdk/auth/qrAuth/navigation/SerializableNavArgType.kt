/*
 * Turns typed payloads into JSON strings for navigation arguments and back, through a NavType
 * whose integer kind, fixed at construction, picks the serializer in each of its four overrides.
 * In a route, serializeAsValue writes JSON and escapes it with Uri.encode, and parseValue
 * unescapes it through decodeArgument before decoding. In a bundle, put stores the unescaped JSON
 * under the key, and get reads it back through getBundleString. Encoding goes through the private
 * Json.b extension, and decoding uses either Json.a or WrappedOffsetDateTime.decodeWrapped,
 * depending on the kind. Any kind outside 0 to 27 is handled as ApplicationInfo.
 */
package ru.evtatia.sdk.auth.qrAuth.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountResult
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.api.model.ApplicationInfo
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.ProcessError
import ru.evtatia.sdk.auth.router.account.decodeWrapped

/**
 * Navigation argument type that passes values as JSON strings; [kind] selects the serialized type.
 */
internal class SerializableNavArgType : NavType<Any?> {
    /**
     * Set once in a constructor and never reassigned, so one instance takes the same branch in all
     * four overrides. Kinds 0 to 27 have their own branches, and any other number, negative ones
     * included, reaches else.
     */
    @JvmField
    val kind: Int

    /**
     * Used to write in serializeAsValue and put and to read in get and parseValue, so one instance handles both directions of
     * a value.
     */
    @JvmField
    val codec: Json

    /**
     * Passes true to NavType, so null is an allowed value for this type. The three-argument
     * constructor is the one that passes false.
     */
    constructor(codec: Json, kind: Int) : super(true) {
        this.kind = kind
        this.codec = codec
    }

    // The flag only selects this overload; null values are then not allowed.
    constructor(codec: Json, kind: Int, nonNullable: Boolean) : super(false) {
        // Both constructors set the same two fields in the same way, so they differ only in the
        // nullability given to NavType.
        this.kind = kind
        this.codec = codec
    }

    /**
     * Builds the route form of the value: JSON text from the codec, then percent-escaped by
     * Uri.encode so that characters of the JSON such as slashes or question marks are not read as
     * route syntax. Example: kind 2 with a null value writes the JSON literal null through the
     * nullable Account serializer, and Uri.encode leaves those letters as they are.
     */
    override fun serializeAsValue(value: Any?): String {
        // A given kind must pick its type the same way here and in get, parseValue and put, or a value written
        // by one cannot be read back by another. A new kind needs a branch in all four methods.
        // Without one, it falls to the ApplicationInfo branch in each of them.
        return when (kind) {
            // With .nullable, a null value is written as JSON null instead of reaching the Failure
            // serializer itself. Branches without it, such as kind 3, pass the value straight to
            // the element serializer.
            0 -> Uri.encode(codec.b(Failure.serializer().nullable, value))
            1 -> Uri.encode(codec.b(WrappedOffsetDateTime.serializer().nullable, value))
            2 -> Uri.encode(codec.b(Account.serializer().nullable, value))
            // Kinds 3, 4 and 5 are written the same way, with no .nullable wrapper, so for these
            // kinds the value is cast to a WrappedOffsetDateTime serializer's type as is.
            3 -> Uri.encode(codec.b(WrappedOffsetDateTime.serializer(), value))
            4 -> Uri.encode(codec.b(WrappedOffsetDateTime.serializer(), value))
            5 -> Uri.encode(codec.b(WrappedOffsetDateTime.serializer(), value))
            // ListSerializer writes a JSON array with one element per Account, in list order. An
            // empty list becomes [] before Uri.encode escapes it.
            6 ->
                Uri.encode(codec.b(ListSerializer(Account.serializer()), value))

            7 -> Uri.encode(codec.b(WrappedOffsetDateTime.serializer().nullable, value))
            8 -> Uri.encode(codec.b(ProcessError.serializer(), value))
            9 -> Uri.encode(codec.b(UserAccount.serializer().nullable, value))
            10 ->
                Uri.encode(codec.b(ListSerializer(CountryCallingCode.serializer()), value))
            // Kinds 11 and 16 are written alike, as are the list kinds 10 and 15, so each pair
            // produces identical text for equal values.
            11 ->
                Uri.encode(codec.b(CountryCallingCode.serializer().nullable, value))
            12 -> Uri.encode(codec.b(WrappedOffsetDateTime.serializer().nullable, value))
            13 -> Uri.encode(codec.b(WrappedOffsetDateTime.serializer().nullable, value))
            14 -> Uri.encode(codec.b(WrappedOffsetDateTime.serializer(), value))
            15 ->
                Uri.encode(codec.b(ListSerializer(CountryCallingCode.serializer()), value))
            16 ->
                Uri.encode(codec.b(CountryCallingCode.serializer().nullable, value))
            17 -> Uri.encode(codec.b(WrappedOffsetDateTime.serializer().nullable, value))
            18 -> Uri.encode(codec.b(WrappedOffsetDateTime.serializer().nullable, value))
            19 -> Uri.encode(codec.b(WrappedOffsetDateTime.serializer(), value))
            20 -> Uri.encode(codec.b(WrappedOffsetDateTime.serializer().nullable, value))
            21 -> Uri.encode(codec.b(Account.serializer().nullable, value))
            22 -> Uri.encode(codec.b(WrappedOffsetDateTime.serializer(), value))
            23 -> Uri.encode(codec.b(WrappedOffsetDateTime.serializer(), value))
            24 -> Uri.encode(codec.b(WrappedOffsetDateTime.serializer(), value))
            25 ->
                Uri.encode(codec.b(ListSerializer(Account.serializer()), value))

            26 -> Uri.encode(codec.b(WrappedOffsetDateTime.serializer().nullable, value))
            // Branches are tried in order and the first match wins, so a second branch for a
            // number already listed above would never run. A new kind needs an unused number.
            27 ->
                Uri.encode(codec.b(BindSocialAccountResult.serializer().nullable, value))

            else ->
                Uri.encode(codec.b(ApplicationInfo.serializer().nullable, value))
        }
    }

    /**
     * Reads the value back from a bundle that put wrote. Every branch first gets the stored string
     * through getBundleString, using the same key for both of its first two arguments.
     */
    override fun get(bundle: Bundle, key: String): Any? {
        // Each branch reads the string that the same-numbered branch of put wrote. It then decodes
        // it either through codec.a with a serializer or by handing the codec and the string to
        // WrappedOffsetDateTime.decodeWrapped.
        return when (kind) {
            // The ?.let means that when getBundleString yields null, no decoder runs and null is
            // returned. A missing string therefore never reaches the codec.
            0 ->
                getBundleString(key, key, bundle)
                    ?.let { codec.a(Failure.serializer().nullable, it) }

            // For kind 1 the decoding is left to decodeWrapped rather than to a serializer chosen
            // here, and whatever it returns is the result of get.
            1 ->
                getBundleString(key, key, bundle)?.let { WrappedOffsetDateTime.decodeWrapped(codec, it) }

            2 ->
                getBundleString(key, key, bundle)?.let { codec.a(Account.serializer().nullable, it) }

            3 ->
                getBundleString(key, key, bundle)?.let { WrappedOffsetDateTime.decodeWrapped(codec, it) }

            4 ->
                getBundleString(key, key, bundle)?.let { WrappedOffsetDateTime.decodeWrapped(codec, it) }

            5 ->
                getBundleString(key, key, bundle)?.let { WrappedOffsetDateTime.decodeWrapped(codec, it) }

            // The list serializer is wrapped in .nullable, so a stored JSON null comes back as
            // null and a stored array as a list of Account, with [] giving an empty list.
            6 ->
                getBundleString(key, key, bundle)
                    ?.let { codec.a(ListSerializer(Account.serializer()).nullable, it) }

            7 ->
                getBundleString(key, key, bundle)?.let { WrappedOffsetDateTime.decodeWrapped(codec, it) }

            // The nullable ProcessError serializer accepts both the JSON literal null and a
            // ProcessError object.
            8 ->
                getBundleString(key, key, bundle)?.let { codec.a(ProcessError.serializer().nullable, it) }

            9 ->
                getBundleString(key, key, bundle)?.let { codec.a(UserAccount.serializer().nullable, it) }

            // Reads the same way as kind 15: an array of CountryCallingCode elements, or null when
            // the stored text is the JSON null.
            10 ->
                getBundleString(key, key, bundle)
                    ?.let { codec.a(ListSerializer(CountryCallingCode.serializer()).nullable, it) }

            11 ->
                getBundleString(key, key, bundle)
                    ?.let { codec.a(CountryCallingCode.serializer().nullable, it) }

            // Kinds 12 and 13 are read identically, both through decodeWrapped.
            12 ->
                getBundleString(key, key, bundle)?.let { WrappedOffsetDateTime.decodeWrapped(codec, it) }

            13 ->
                getBundleString(key, key, bundle)?.let { WrappedOffsetDateTime.decodeWrapped(codec, it) }

            14 ->
                getBundleString(key, key, bundle)?.let { WrappedOffsetDateTime.decodeWrapped(codec, it) }

            15 ->
                getBundleString(key, key, bundle)
                    ?.let { codec.a(ListSerializer(CountryCallingCode.serializer()).nullable, it) }

            16 ->
                getBundleString(key, key, bundle)
                    ?.let { codec.a(CountryCallingCode.serializer().nullable, it) }

            17 ->
                getBundleString(key, key, bundle)?.let { WrappedOffsetDateTime.decodeWrapped(codec, it) }

            18 ->
                getBundleString(key, key, bundle)?.let { WrappedOffsetDateTime.decodeWrapped(codec, it) }

            19 ->
                getBundleString(key, key, bundle)?.let { WrappedOffsetDateTime.decodeWrapped(codec, it) }

            20 ->
                getBundleString(key, key, bundle)?.let { WrappedOffsetDateTime.decodeWrapped(codec, it) }

            // Kinds 2 and 21 are read alike, with the nullable Account serializer.
            21 ->
                getBundleString(key, key, bundle)?.let { codec.a(Account.serializer().nullable, it) }

            22 ->
                getBundleString(key, key, bundle)?.let { WrappedOffsetDateTime.decodeWrapped(codec, it) }

            23 ->
                getBundleString(key, key, bundle)?.let { WrappedOffsetDateTime.decodeWrapped(codec, it) }

            24 ->
                getBundleString(key, key, bundle)?.let { WrappedOffsetDateTime.decodeWrapped(codec, it) }

            25 ->
                getBundleString(key, key, bundle)
                    ?.let { codec.a(ListSerializer(Account.serializer()).nullable, it) }

            26 ->
                getBundleString(key, key, bundle)?.let { WrappedOffsetDateTime.decodeWrapped(codec, it) }

            27 ->
                getBundleString(key, key, bundle)
                    ?.let { codec.a(BindSocialAccountResult.serializer().nullable, it) }

            else -> getBundleString(key, key, bundle)?.let { codec.a(ApplicationInfo.serializer().nullable, it) }
        }
    }

    /**
     * Parses a value taken from a route, which serializeAsValue produced. Every branch passes the
     * string through decodeArgument (Uri.decode) with the same codec before decoding. Any failure to parse comes from the codec and is
     * not caught here.
     */
    override fun parseValue(value: String): Any? {
        // Unlike in get, the input here is a non-null string, so there is no ?.let guard and every
        // branch decodes.
        return when (kind) {
            0 -> codec.a(Failure.serializer().nullable, decodeArgument(value, codec))
            1 -> WrappedOffsetDateTime.decodeWrapped(codec, decodeArgument(value, codec))
            2 -> codec.a(Account.serializer().nullable, decodeArgument(value, codec))
            // For kinds 3, 4 and 5 this method decodes through codec.a with the
            // WrappedOffsetDateTime serializer, while get passes the same kinds to decodeWrapped.
            3 -> codec.a(WrappedOffsetDateTime.serializer(), decodeArgument(value, codec))
            4 -> codec.a(WrappedOffsetDateTime.serializer(), decodeArgument(value, codec))
            5 -> codec.a(WrappedOffsetDateTime.serializer(), decodeArgument(value, codec))
            // The list serializer has no .nullable here, so the decoded text must be a JSON array.
            // For example, [] gives an empty list, and a two-element array gives a list of two
            // Account values.
            6 -> codec.a(ListSerializer(Account.serializer()), decodeArgument(value, codec))
            7 -> WrappedOffsetDateTime.decodeWrapped(codec, decodeArgument(value, codec))
            8 -> codec.a(ProcessError.serializer(), decodeArgument(value, codec))
            9 -> codec.a(UserAccount.serializer().nullable, decodeArgument(value, codec))
            10 ->
                codec.a(ListSerializer(CountryCallingCode.serializer()), decodeArgument(value, codec))

            // Kinds 11 and 16 use the nullable CountryCallingCode serializer, so a decoded text of
            // null yields null here.
            11 -> codec.a(CountryCallingCode.serializer().nullable, decodeArgument(value, codec))
            12 -> WrappedOffsetDateTime.decodeWrapped(codec, decodeArgument(value, codec))
            13 -> WrappedOffsetDateTime.decodeWrapped(codec, decodeArgument(value, codec))
            14 ->
                codec.a(WrappedOffsetDateTime.serializer(), decodeArgument(value, codec))

            15 ->
                codec.a(ListSerializer(CountryCallingCode.serializer()), decodeArgument(value, codec))

            16 -> codec.a(CountryCallingCode.serializer().nullable, decodeArgument(value, codec))
            17 -> WrappedOffsetDateTime.decodeWrapped(codec, decodeArgument(value, codec))
            18 -> WrappedOffsetDateTime.decodeWrapped(codec, decodeArgument(value, codec))
            19 -> codec.a(WrappedOffsetDateTime.serializer(), decodeArgument(value, codec))

            20 -> WrappedOffsetDateTime.decodeWrapped(codec, decodeArgument(value, codec))

            21 -> codec.a(Account.serializer().nullable, decodeArgument(value, codec))
            22 -> codec.a(WrappedOffsetDateTime.serializer(), decodeArgument(value, codec))
            23 -> codec.a(WrappedOffsetDateTime.serializer(), decodeArgument(value, codec))
            24 -> codec.a(WrappedOffsetDateTime.serializer(), decodeArgument(value, codec))
            25 ->
                codec.a(ListSerializer(Account.serializer()), decodeArgument(value, codec))

            26 -> WrappedOffsetDateTime.decodeWrapped(codec, decodeArgument(value, codec))

            27 ->
                codec.a(BindSocialAccountResult.serializer().nullable, decodeArgument(value, codec))

            else -> codec.a(ApplicationInfo.serializer().nullable, decodeArgument(value, codec))
        }
    }

    /**
     * Stores the value in a bundle as a JSON string under key. Unlike serializeAsValue, it applies no Uri.encode,
     * because a bundle string is not part of a route and needs no escaping.
     */
    override fun put(bundle: Bundle, key: String, value: Any?) {
        // putString stores under the key unchanged, so get finds the string only with the same
        // key. A second put under one key replaces the first string.
        when (kind) {
            // Example for kind 0: a null value is stored as the text null, which get later turns
            // back into null through the same nullable Failure serializer.
            0 -> bundle.putString(
                key, codec.b(
                    Failure.serializer().nullable, value
                )
            )

            1 -> bundle.putString(key, codec.b(WrappedOffsetDateTime.serializer().nullable, value))
            2 -> bundle.putString(key, codec.b(Account.serializer().nullable, value))
            3 -> bundle.putString(key, codec.b(WrappedOffsetDateTime.serializer(), value))
            4 -> bundle.putString(key, codec.b(WrappedOffsetDateTime.serializer(), value))
            5 -> bundle.putString(key, codec.b(WrappedOffsetDateTime.serializer(), value))
            // An empty list is stored as [] and a list of two Account values as a two-element JSON
            // array.
            6 ->
                bundle.putString(
                    key, codec.b(
                        ListSerializer(Account.serializer()), value
                    )
                )

            7 -> bundle.putString(key, codec.b(WrappedOffsetDateTime.serializer().nullable, value))
            8 -> bundle.putString(key, codec.b(ProcessError.serializer(), value))
            9 -> bundle.putString(
                key, codec.b(
                    UserAccount.serializer().nullable, value
                )
            )

            10 ->
                bundle.putString(
                    key, codec.b(
                        ListSerializer(CountryCallingCode.serializer()), value
                    )
                )

            11 ->
                bundle.putString(
                    key, codec.b(
                        CountryCallingCode.serializer().nullable, value
                    )
                )

            // Kinds 12 and 13 store the same text for equal values, since both use the nullable
            // WrappedOffsetDateTime serializer.
            12 -> bundle.putString(key, codec.b(WrappedOffsetDateTime.serializer().nullable, value))
            13 -> bundle.putString(key, codec.b(WrappedOffsetDateTime.serializer().nullable, value))
            14 -> bundle.putString(key, codec.b(WrappedOffsetDateTime.serializer(), value))
            15 ->
                bundle.putString(
                    key, codec.b(
                        ListSerializer(CountryCallingCode.serializer()), value
                    )
                )

            16 ->
                bundle.putString(
                    key, codec.b(
                        CountryCallingCode.serializer().nullable, value
                    )
                )

            17 -> bundle.putString(key, codec.b(WrappedOffsetDateTime.serializer().nullable, value))
            18 -> bundle.putString(key, codec.b(WrappedOffsetDateTime.serializer().nullable, value))
            19 -> bundle.putString(key, codec.b(WrappedOffsetDateTime.serializer(), value))
            20 -> bundle.putString(key, codec.b(WrappedOffsetDateTime.serializer().nullable, value))
            // Kind 21 is stored exactly like kind 2, so both read back through the nullable
            // Account serializer in get.
            21 -> bundle.putString(key, codec.b(Account.serializer().nullable, value))
            22 -> bundle.putString(key, codec.b(WrappedOffsetDateTime.serializer(), value))
            23 -> bundle.putString(key, codec.b(WrappedOffsetDateTime.serializer(), value))
            24 -> bundle.putString(key, codec.b(WrappedOffsetDateTime.serializer(), value))
            25 ->
                bundle.putString(
                    key, codec.b(
                        ListSerializer(Account.serializer()), value
                    )
                )

            26 ->
                bundle.putString(key, codec.b(WrappedOffsetDateTime.serializer().nullable, value))

            // Kind 27 stores JSON null for a null value, which the nullable
            // BindSocialAccountResult serializer in get reads back as null.
            27 -> bundle.putString(
                key, codec.b(
                    BindSocialAccountResult.serializer().nullable, value
                )
            )

            else ->
                bundle.putString(
                    key, codec.b(
                        ApplicationInfo.serializer().nullable, value
                    )
                )
        }
    }
}

/** json.model.b_2's b: the codec's Json.encodeToString, the route value taken as the serializer's type. */
@Suppress("UNCHECKED_CAST")
private fun Json.b(serializer: KSerializer<*>, value: Any?): String =
    encodeToString(serializer as KSerializer<Any?>, value)

/** json.model.b_2's a: the codec's Json.decodeFromString. */
private fun Json.a(deserializer: DeserializationStrategy<*>, text: String): Any? =
    decodeFromString(deserializer, text)
