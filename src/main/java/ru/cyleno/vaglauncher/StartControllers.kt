package ru.cyleno.vaglauncher

import javax.inject.Inject
import javax.inject.Singleton

/*
 * Three controllers that VagComfortableApp injects lazily and never asks for: nothing in the tree
 * calls a member of them, so they carry none (see the app's fields of the same types).
 */

@Singleton
class DriverController @Inject constructor()

@Singleton
class CanBusServiceMonitor @Inject constructor()

@Singleton
class DiagnosticsController @Inject constructor()
