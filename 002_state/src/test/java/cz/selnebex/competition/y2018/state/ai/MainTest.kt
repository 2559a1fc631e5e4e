/*
 * Tests a main that reads a puzzle path from standard input and prints every cell. A cell shows
 * its given digit, or the list of digits still free there when it is blank. The same
 * stream-swapping helper as the solver's test captures the output.
 */
package cz.selnebex.competition.y2018.state.ai

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream

class MainTest {

    @TempDir
    lateinit var dir: File

    /** Runs the tool as its user does: the puzzle path on standard input, standard output read. */
    private fun candidates(text: String): String {
        // Here the caller supplies the raw text, including any trailing newline.
        val puzzle = File(dir, "puzzle.txt").apply { writeText(text) }
        val printed = ByteArrayOutputStream()
        val (stdin, stdout) = System.`in` to System.out
        System.setIn(ByteArrayInputStream("$puzzle\n".toByteArray()))
        System.setOut(PrintStream(printed, true))
        try {
            main(arrayOf())
        } finally {
            System.setIn(stdin)
            System.setOut(stdout)
        }
        return printed.toString()
    }

    @Test
    fun `prints each cell's given digit or free digits`() {
        val printed = candidates("534678912\n672195348\n198342567\n85976.42.\n42685.79.\n" +
                "713924856\n961537284\n287419635\n345286179\n")
        // The prompt is printed without a newline, so the result follows it on the same line. As
        // an example, row 4 column 6 shows [1, 3], the two digits missing from 85976.42.
        assertEquals("Enter path to file: [[5, 3, 4, 6, 7, 8, 9, 1, 2], [6, 7, 2, 1, 9, 5, 3, 4, 8], " +
                "[1, 9, 8, 3, 4, 2, 5, 6, 7], [8, 5, 9, 7, 6, [1, 3], 4, 2, [1, 3]], " +
                "[4, 2, 6, 8, 5, [1, 3], 7, 9, [1, 3]], [7, 1, 3, 9, 2, 4, 8, 5, 6], " +
                "[9, 6, 1, 5, 3, 7, 2, 8, 4], [2, 8, 7, 4, 1, 9, 6, 3, 5], [3, 4, 5, 2, 8, 6, 1, 7, 9]]\n",
                printed)
    }

    @Test
    fun `rejects a character other than dot or 1-9`() {
        val printed = candidates("534678912\n672195348\n198342567\n85976.42.\n42685.79.\n" +
                "713924856\n961537284\n287419635\n34528617x\n")
        // Only the bare message follows the prompt; no exception text is printed.
        assertEquals("Enter path to file: Invalid input\n", printed)
    }
}
