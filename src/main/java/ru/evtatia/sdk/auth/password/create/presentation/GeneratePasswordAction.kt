/*
 * Generates a random password, writes it into both the password and repeat states, makes both
 * visible and passes it to the callback; the class is itself a no-argument function, so it can
 * serve directly as a click handler.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import androidx.compose.runtime.MutableState
import ru.evtatia.sdk.auth.qrAuth.navigation.secureRandomInt
import ru.evtatia.sdk.auth.utils.digits
import ru.evtatia.sdk.auth.utils.letters
import ru.evtatia.sdk.auth.utils.others
import ru.evtatia.sdk.auth.utils.secureRandom
import ru.evtatia.sdk.auth.utils.symbols
import java.util.Collections

class GeneratePasswordAction(
    private val onGenerated: (String) -> Unit,
    private val password: MutableState<String>,
    private val repeatedPassword: MutableState<String>,
    private val passwordVisible: MutableState<Boolean>,
    private val repeatedPasswordVisible: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // Eight characters split between the four character groups, then shuffled
        val random = secureRandom
        val lettersCount = random.secureRandomInt(1, 6)
        val digitsCount = random.secureRandomInt(1, 7 - lettersCount)
        // Each count narrows the next bound: for example lettersCount 3 and digitsCount 2 give
        // restCount 3, and symbolsCount 1 then leaves othersCount 2.
        val restCount = 8 - lettersCount - digitsCount
        val symbolsCount = random.secureRandomInt(1, restCount)
        val othersCount = restCount - symbolsCount
        val chars = (letters(lettersCount) + digits(digitsCount) + symbols(symbolsCount) + others(othersCount))
            .toMutableList()
        // Concatenation puts all letters first, then digits and so on, so shuffling with the same
        // secure source is what mixes the groups.
        Collections.shuffle(chars, random)
        val result = chars.joinToString("")
        password.value = result
        repeatedPassword.value = result
        passwordVisible.value = true
        repeatedPasswordVisible.value = true
        onGenerated.invoke(result)
    }
}
