/*
 * Declares a TornadoFX controller with no members besides an empty companion object.
 */
package cz.selnebex.competition.y2018.state.gui.ui

import tornadofx.Controller

class MainController : Controller() {
    companion object
}
