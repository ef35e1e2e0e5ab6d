package ru.fp.sdk.corext

/** Something that hands out a token identifying it in the SDK's records. */
interface HashCombiner {
    fun getToken(): String
}
