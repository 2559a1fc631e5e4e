/*
 * Starts the JavaFX application MyApp, passing the command-line arguments on.
 */
package cz.selnebex.competition.y2018.state.gui

import javafx.application.Application

fun main(args: Array<String>) {
    Application.launch(MyApp::class.java, *args)
}
