package ru.evtatia.sdk.two_fa.phoneCall.impl

import logic.EffectOwner
import logic.StateBox
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

/**
 * Re-runs the owner's effect with whatever state the holder has at this moment.
 */
internal suspend fun resumeEffect(owner: EffectOwner, holder: StateBox<PhoneCall.State>) =
    owner.runEffect(holder.state)
