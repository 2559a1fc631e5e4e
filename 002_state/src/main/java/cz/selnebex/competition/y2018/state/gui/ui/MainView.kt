/*
 * Builds the main window, whose root is a vertical box with 5-pixel spacing. During construction,
 * that root is wrapped in a decorated frame with custom maximize enabled.
 */
package cz.selnebex.competition.y2018.state.gui.ui

import com.jfoenix.controls.JFXDecorator
import javafx.scene.layout.VBox
import tornadofx.View
import tornadofx.c
import tornadofx.style
import tornadofx.vbox

@Suppress("MemberVisibilityCanBePrivate")
class MainView : View("Programming competition 2018") {

    val controller: MainController by inject()

    override val root: VBox = vbox(5.0) {}
    init {
        wrapper {
            // Wraps the view root in a decorated window frame
            JFXDecorator(primaryStage, root).apply {
                // Passing append = true adds the base colour to any existing inline style on the
                // decorator instead of replacing it.
                style(append = true) {
                    baseColor = c(60, 63, 65)
                }
                setCustomMaximize(true)
            }
        }
    }

}
