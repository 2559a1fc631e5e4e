/*
 * Provides a JFXTreeTableView initializer, for any row type, that changes nothing.
 */
package cz.selnebex.competition.y2018.state.gui.ui

import com.jfoenix.controls.JFXTreeTableView

internal object JfxTreeTableViewInit1 : (JFXTreeTableView<*>) -> Unit {

    override fun invoke(p1: JFXTreeTableView<*>) = Unit

}
