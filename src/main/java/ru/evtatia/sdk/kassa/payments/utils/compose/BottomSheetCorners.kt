package ru.evtatia.sdk.kassa.payments.utils.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * The checkout sheet's rounded top (auth/phone/countries/presentation/CountriesUtils.kt:94). The radius stands in
 * no file: material 3's sheet corner, 28 dp.
 */
fun Modifier.roundBottomSheetCorners(): Modifier = clip(RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp))
