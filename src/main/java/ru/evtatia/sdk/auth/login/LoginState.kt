package ru.evtatia.sdk.auth.login

// The login step's store states under the names registrationV2/RegistrationResultMapper.kt gives them (kinds 20
// and 21): the same classes app/flow3/ActionReducer.kt kind 2 reduces (LoginStates.kt: n_2 the entered login,
// o the same login while it is sent).
typealias LoginState = p_2
typealias LoginContent = n_2
typealias LoginProgress = o
