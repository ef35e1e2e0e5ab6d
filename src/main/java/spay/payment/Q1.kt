package spay.payment

/** Built with no arguments by app/di/DependencyProvider.kt kind 3; no member called. Declared in no file. */
class Q1
