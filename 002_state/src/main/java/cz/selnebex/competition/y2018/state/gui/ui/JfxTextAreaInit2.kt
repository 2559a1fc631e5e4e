/*
 * Second JFXTextArea initializer, also returning Unit without touching the control.
 */
package cz.selnebex.competition.y2018.state.gui.ui

import com.jfoenix.controls.JFXTextArea

internal object JfxTextAreaInit2 : (JFXTextArea) -> Unit {

    override fun invoke(p1: JFXTextArea) = Unit

}
