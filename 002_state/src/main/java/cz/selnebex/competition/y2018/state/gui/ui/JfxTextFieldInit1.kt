/*
 * Provides a JFXTextField initializer whose invoke leaves the control unchanged.
 */
package cz.selnebex.competition.y2018.state.gui.ui

import com.jfoenix.controls.JFXTextField

internal object JfxTextFieldInit1 : (JFXTextField) -> Unit {

    override fun invoke(p1: JFXTextField) = Unit

}
