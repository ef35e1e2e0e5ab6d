package ru.evtatia.sdk.kassa.payments.secure

import android.content.SharedPreferences

/**
 * Built by app/di/DependencyProvider.kt's last kind over the checkout's preferences (the left-out
 * app/device/ParkingViewModel.kt:118 and pelrozo/ActionLambda.kt:172 cast to it); no member called.
 * Declared in no first-commit file: written from that construction.
 */
class f_2(val preferences: SharedPreferences)
