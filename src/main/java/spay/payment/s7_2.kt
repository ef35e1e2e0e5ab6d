package spay.payment

import app.device.m0_2

/**
 * Built by app/di/DependencyProvider.kt kind 4 from the client and B2.y_2(11); no file calls a member of
 * it. Declared in no first-commit file: written from that construction.
 */
class s7_2(val client: m0_2, val b: B2.y_2)
