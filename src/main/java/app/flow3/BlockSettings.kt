package app.flow3

import app.layout.Block

/** The settings sheet opened for a panel that currently holds [block]. */
data class Settings(override val panelIndex: Int, val block: Block) : CustomPageSheet
