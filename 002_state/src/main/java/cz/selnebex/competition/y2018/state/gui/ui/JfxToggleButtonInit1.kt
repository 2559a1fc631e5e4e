/*
 * Provides a JFXToggleButton initializer whose invoke leaves the control unchanged.
 */
package cz.selnebex.competition.y2018.state.gui.ui

import com.jfoenix.controls.JFXToggleButton

internal object JfxToggleButtonInit1 : (JFXToggleButton) -> Unit {

    override fun invoke(p1: JFXToggleButton) = Unit

}
