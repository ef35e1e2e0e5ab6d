package ru.evtatia.sdk.auth.email.confirm.impl

/**
 * The first commit's shrunk name of [EmailConfirmAnalytics] as app/flow3/ActionReducer.kt names the analytics
 * of its kinds 3 and 5 (:1301, :1310), which kotlin/jvm/internal/D_2.java:300/:374 hand it as EmailConfirmAnalytics.
 */
typealias x_2 = EmailConfirmAnalytics
