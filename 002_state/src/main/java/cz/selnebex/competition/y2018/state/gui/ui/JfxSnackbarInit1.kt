/*
 * Provides a JFXSnackbar initializer whose invoke leaves the control unchanged.
 */
package cz.selnebex.competition.y2018.state.gui.ui

import com.jfoenix.controls.JFXSnackbar

internal object JfxSnackbarInit1 : (JFXSnackbar) -> Unit {

    override fun invoke(p1: JFXSnackbar) = Unit

}
