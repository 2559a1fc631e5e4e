/*
 * Provides a JFXSpinner initializer whose invoke leaves the control unchanged.
 */
package cz.selnebex.competition.y2018.state.gui.ui

import com.jfoenix.controls.JFXSpinner

internal object JfxSpinnerInit1 : (JFXSpinner) -> Unit {

    override fun invoke(p1: JFXSpinner) = Unit

}
