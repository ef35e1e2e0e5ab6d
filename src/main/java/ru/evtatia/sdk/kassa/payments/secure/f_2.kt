package ru.evtatia.sdk.kassa.payments.secure

import android.content.SharedPreferences

/**
 * The checkout's iv storage over its preferences, built by app/di/DependencyProvider.kt's last kind; the
 * left-out pelrozo/ActionLambda.kt:175 reads those preferences as [a] (app/device/ParkingViewModel.kt:118
 * only casts to it). Declared in no first-commit file: written from those uses.
 */
class f_2(val a: SharedPreferences)
