/*
 * Launches the app through TestFX and, on the FX thread, checks the decorated root, the fixed
 * 400×650 window, the title and that the board canvas is painted. Calling get() blocks until the
 * FX block ends, so its assertion failures fail this test.
 */
package cz.selnebex.competition.y2018.state.gui

import com.jfoenix.controls.JFXDecorator
import cz.selnebex.competition.y2018.state.gui.ui.MainView
import javafx.scene.Node
import javafx.scene.paint.Color
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.testfx.api.FxToolkit
import org.testfx.util.WaitForAsyncUtils
import tornadofx.find

class MyAppTest {

    @Test
    fun `opens the pinned decorated window and draws the board`() {
        // The stage is registered before setupApplication so that the app opens into it.
        val stage = FxToolkit.registerPrimaryStage()
        FxToolkit.setupApplication(MyApp::class.java)
        WaitForAsyncUtils.asyncFx(Runnable {
            val view = find<MainView>()
            assertTrue(stage.scene.root is JFXDecorator)
            // This walks up the parents from MainView's root to confirm the decorator wraps it.
            assertTrue(generateSequence<Node>(view.root) { it.parent }.contains(stage.scene.root))
            assertEquals(listOf(400.0, 400.0, 650.0, 650.0),
                    listOf(stage.minWidth, stage.maxWidth, stage.minHeight, stage.maxHeight))
            assertEquals("Programming competition 2018", stage.title)
            // With null arguments, snapshot renders the canvas at its own size, so pixel
            // coordinates match canvas coordinates.
            val board = view.canvas.snapshot(null, null).pixelReader
            // At y = 100, x = 10 must be painted over while x = 30 stays white.
            assertNotEquals(Color.WHITE, board.getColor(10, 100))
            assertEquals(Color.WHITE, board.getColor(30, 100))
        }).get()
    }
}
