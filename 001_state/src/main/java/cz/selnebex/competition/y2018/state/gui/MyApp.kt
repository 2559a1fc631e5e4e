/*
 * Launches the app with MainView as its first view and a fixed-size window.
 */
package cz.selnebex.competition.y2018.state.gui

import cz.selnebex.competition.y2018.state.gui.ui.MainView
import javafx.stage.Stage
import tornadofx.App

@Suppress("unused")
class MyApp : App(MainView::class) {
    override fun start(stage: Stage) {
        super.start(stage)

        // Equal minimum and maximum values keep each dimension from being resized.
        stage.minHeight = 650.0
        stage.maxHeight = 650.0
        stage.minWidth = 400.0
        stage.maxWidth = 400.0
    }
}
