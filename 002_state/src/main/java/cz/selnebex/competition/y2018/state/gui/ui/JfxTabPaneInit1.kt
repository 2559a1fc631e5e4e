/*
 * Provides a JFXTabPane initializer whose invoke leaves the control unchanged.
 */
package cz.selnebex.competition.y2018.state.gui.ui

import com.jfoenix.controls.JFXTabPane

internal object JfxTabPaneInit1 : (JFXTabPane) -> Unit {

    override fun invoke(p1: JFXTabPane) = Unit

}
