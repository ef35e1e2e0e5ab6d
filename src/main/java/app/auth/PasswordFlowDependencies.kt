package app.auth

import app.concurrency.DependencyProvider
import app.concurrency.AppDispatchers
import com.bumptech.glide.c_2

// One holder serves the forgot-password, change-password and block-editing flows; mode tells them apart.
class PasswordFlowDependencies(
    val imageManager: c_2?,
    val dispatchers: AppDispatchers,
    val useCase: DependencyProvider,
    val validator: DependencyProvider,
    val messageMapper: DependencyProvider,
    val resourceProvider: DependencyProvider,
    mode: Int,
) {
}
