package app.flow3

import app.layout.Block

/** The actions sheet opened for a panel that currently holds [block]. */
data class Actions(override val panelIndex: Int, val block: Block) : CustomPageSheet
