/*
 * Provides a JFXToggleNode initializer whose invoke leaves the control unchanged.
 */
package cz.selnebex.competition.y2018.state.gui.ui

import com.jfoenix.controls.JFXToggleNode

internal object JfxToggleNodeInit1 : (JFXToggleNode) -> Unit {

    override fun invoke(p1: JFXToggleNode) = Unit

}
