/*
 * Runs the solver's main end to end: each test writes a nine-row grid to a temp file and feeds its
 * path through a swapped standard input. Standard output goes to a buffer, and the answers are
 * read back from both the buffer and ./output/out.txt. The tests cover a grid with two solutions,
 * one with a single solution, one whose givens clash, and one with a short row.
 */
package cz.selnebex.competition.y2018.state.ai

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream

// Surefire runs in target/, so ./output/out.txt lands there.
class MainTest {

    @TempDir
    lateinit var dir: File

    /**
     * Each test deletes this file first, so a stale copy from an earlier run can't satisfy a
     * readText check.
     */
    private val out = File("./output/out.txt")

    /** Runs the solver as its user does: the puzzle path on standard input, standard output read. */
    private fun solve(vararg rows: String): String {
        // Rows are joined without a trailing newline, so the last row ends at end of file.
        val puzzle = File(dir, "puzzle.txt").apply { writeText(rows.joinToString("\n")) }
        val printed = ByteArrayOutputStream()
        val (stdin, stdout) = System.`in` to System.out
        // The trailing newline lets a line-based read of standard input return the whole path.
        System.setIn(ByteArrayInputStream("$puzzle\n".toByteArray()))
        // Autoflush pushes every println into the buffer before toString reads it.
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
    fun `finds and sorts every solution and saves them`() {
        out.delete()
        val printed = solve("534678912", "672195348", "198342567", "85976.42.", "42685.79.",
                "713924856", "961537284", "287419635", "345286179")
        // Blanks sit at row 4 and row 5, columns 6 and 9; each takes 1 or 3, giving exactly these
        // two solutions. They are in ascending order because row 4 column 6 holds 1 in the first
        // and 3 in the second.
        val solutions = "534678912672195348198342567859761423426853791713924856961537284287419635345286179\n" +
                "534678912672195348198342567859763421426851793713924856961537284287419635345286179"
        // Only the first printed row is checked, and both solutions share it.
        assertTrue(printed.contains("First found solution:\n5 3 4 6 7 8 9 1 2\n"), printed)
        assertTrue(printed.endsWith(solutions + "\n"), printed)
        // The saved file holds the same list without the final newline.
        assertEquals(solutions, out.readText())
    }

    @Test
    fun `single solution, clashing givens and bad input`() {
        out.delete()
        solve("34.871.9.", "69.3..1..", "17..953..", "9.1.368.7", "2.7489516",
                "4865.7.2.", ".19762438", "7.314.259", "824953.61")
        assertEquals("345871692698324175172695384951236847237489516486517923519762438763148259824953761",
                out.readText())

        // The first row repeats 5 in columns 1 and 2, and the grid has no blanks.
        val clash = solve("554678912", "672195348", "198342567", "859761423", "426853791",
                "713924856", "961537284", "287419635", "345286179")
        assertTrue(clash.endsWith("No solution found...\n"), clash)

        val badRow = solve("53467891", "672195348", "198342567", "859761423", "426853791",
                "713924856", "961537284", "287419635", "345286179")
        // The message embeds the exception's toString, with the eight-character length it saw.
        assertTrue(badRow.endsWith("Invalid input: java.lang.IllegalArgumentException: Invalid line length: 8\n"), badRow)
    }
}
