/*
 * Builds a view with a 300 by 300 canvas, takes its graphics context in init and draws one
 * vertical line on it.
 */
package cz.selnebex.competition.y2018.state.gui.ui

import com.jfoenix.controls.JFXDecorator
import javafx.scene.canvas.Canvas
import javafx.scene.canvas.GraphicsContext
import javafx.scene.layout.VBox
import tornadofx.View
import tornadofx.canvas
import tornadofx.singleAssign
import tornadofx.style
import tornadofx.vbox

class MainView : View("Programming competition 2018") {

    val controller: MainController by inject()

    var canvas: Canvas by singleAssign()
    var gc: GraphicsContext by singleAssign()

    override val root: VBox = vbox(5.0) {
        canvas = canvas(300.0, 300.0)
    }

    init {
        wrapper {
            JFXDecorator(primaryStage, root).apply {
                style(true) {
                }
                isCustomMaximize = true
            }
        }

        // Property initialisers run before init, so root and canvas already exist here; gc must be
        // set before drawBoard uses it.
        gc = canvas.graphicsContext2D
        drawBoard()

    }

    fun drawBoard() {
        gc.lineWidth = 2.0
        // Runs at x 10 from y 10 to 200, a 190-pixel line.
        gc.strokeLine(10.0, 10.0, 10.0, 200.0)

    }
}
