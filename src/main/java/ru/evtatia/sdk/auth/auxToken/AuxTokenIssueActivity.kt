package ru.evtatia.sdk.auth.auxToken

import androidx.activity.ComponentActivity

/**
 * The aux-token issue activity as its extras reader (AuxTokenExtrasReader) uses it: only the
 * intent it was started with. Its own body (its screen, where its token comes from, how it returns
 * its result) stands in no file, so nothing more is declared and no one can start it.
 */
internal abstract class AuxTokenIssueActivity : ComponentActivity()
