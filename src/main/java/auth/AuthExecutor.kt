package auth

import app.events.LoginViewModel

/**
 * The first commit's name, in app/error's sign-in steps (LoginRunner, LoginExecutor, LoginLauncher,
 * LoginStateFetch), for the shrinker-merged app/events/LoginViewModel in its sign-in mode.
 */
typealias AuthExecutor = LoginViewModel
