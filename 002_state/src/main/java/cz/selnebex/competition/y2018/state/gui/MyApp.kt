/*
 * A TornadoFX application showing MainView, which fixes the window at 350 by 650 after the default
 * stage setup.
 */
package cz.selnebex.competition.y2018.state.gui

import cz.selnebex.competition.y2018.state.gui.ui.MainView
import javafx.stage.Stage
import tornadofx.App

class MyApp : App(MainView::class) {
    override fun start(stage: Stage) {
        super.start(stage)
        stage.minHeight = 650.0
        stage.maxHeight = 650.0
        stage.minWidth = 350.0
        stage.maxWidth = 350.0
    }
}
