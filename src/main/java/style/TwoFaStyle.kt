package style

import android.os.Parcelable

/**
 * The two-factor SDK's compose style, as the aux-token activity reads it from its
 * COMPOSE_STYLE_KEY extra (AuxTokenExtrasReader kind 0): a Parcelable, with no member read.
 */
interface TwoFaStyle : Parcelable
