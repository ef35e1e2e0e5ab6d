/*
 * Builds no-argument lambdas that, when invoked later, close the given auth router or finish the
 * given entry-point activity.
 */
package ru.evtatia.sdk.auth.loading.presentation

import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.two_fa.EntryPointActivity

internal fun finishActivityRef(router: AuthRouter) = { router.close() }

internal fun finishCallbackRef(router: AuthRouter) = { router.close() }

internal fun finishEntryPointRef(entryPointActivity: EntryPointActivity) = { entryPointActivity.finish() }
