/*
 * Starts the app with TestFX and, on the FX thread, checks four things: the JFXDecorator root
 * around MainView, a window pinned at 350×650, the title, and the decorator's inline base colour.
 */
package cz.selnebex.competition.y2018.state.gui

import com.jfoenix.controls.JFXDecorator
import cz.selnebex.competition.y2018.state.gui.ui.MainView
import javafx.scene.Node
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.testfx.api.FxToolkit
import org.testfx.util.WaitForAsyncUtils
import tornadofx.find

class MyAppTest {

    @Test
    fun `opens the pinned decorated window in the base colour`() {
        val stage = FxToolkit.registerPrimaryStage()
        FxToolkit.setupApplication(MyApp::class.java)
        WaitForAsyncUtils.asyncFx(Runnable {
            // If the root is not a decorator, the cast throws and the test fails.
            val decorator = stage.scene.root as JFXDecorator
            assertTrue(generateSequence<Node>(find<MainView>().root) { it.parent }.contains(decorator))
            assertEquals(listOf(350.0, 350.0, 650.0, 650.0),
                    listOf(stage.minWidth, stage.maxWidth, stage.minHeight, stage.maxHeight))
            assertEquals("Programming competition 2018", stage.title)
            // The style is compared as an exact string, so any change in spacing or format fails
            // the test.
            assertEquals("-fx-base: rgba(60, 63, 65, 1);", decorator.style)
        }).get()
    }
}
