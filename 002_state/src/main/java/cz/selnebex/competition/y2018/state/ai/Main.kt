/*
 * Reads a 9x9 sudoku grid from a file whose path is typed on standard input, storing '.' as -1 and
 * digits 1-9 as themselves. Any read or format error prints "Invalid input" and stops. For each
 * empty cell it collects the digits missing from its row, column and 3x3 block, then prints the
 * grid.
 */
package cz.selnebex.competition.y2018.state.ai

import java.io.File

fun main(args: Array<String>) {
    val board: List<List<Int>>
    try {
        print("Enter path to file: ")
        // Empty lines, such as the one after a trailing newline, are dropped. "\r\n" endings
        // leave a '\r' in each row, which fails the checks below.
        board = File(readLine()!!).readText(Charsets.US_ASCII)
                .split("\n")
                .filter { it.isNotEmpty() }
                .map {
                    val list = it.toCharArray()
                            .map {
                                if (it == '.') {
                                    -1
                                } else if (1 <= it - '0' && it - '0' <= 9) {
                                    it - '0'
                                } else {
                                    throw IllegalArgumentException()
                                }
                            }
                    if (list.size != 9) {
                        throw IllegalArgumentException()
                    }
                    list
                }
        // Exactly nine non-empty rows are required.
        if (board.size != 9) throw IllegalArgumentException()
    } catch (e: Exception) {
        println("Invalid input")
        return
    }
    // Given cells stay Int while empty cells become candidate lists, so the printed rows mix both.
    val possibleInputs = board.mapIndexed { row, list ->
        list.mapIndexed { column, i ->
            if (i != -1) {
                i
            } else {
                val notUsed = mutableListOf(1, 2, 3, 4, 5, 6, 7, 8, 9)
                for (rowItem in board[row]) {
                    if (rowItem == -1) continue
                    // Removes by value, and does nothing if the digit is already gone, so repeated
                    // digits are harmless.
                    notUsed.remove(rowItem)
                }
                for (rowArr in board) {
                    val item = rowArr[column]
                    if (item == -1) continue
                    notUsed.remove(item)
                }
                // 3x3 block containing the cell
                val blockCol = column / 3
                // For example, row 4 and column 7 give block rows 3..5 and columns 6..8.
                val blockRow = row / 3
                for (r in (blockRow * 3)..(blockRow * 3) + 2) {
                    for (c in (blockCol * 3)..(blockCol * 3) + 2) {
                        val item = board[r][c]
                        if (item == -1) continue
                        notUsed.remove(item)
                    }
                }
                // An empty list means no digit fits this cell.
                notUsed
            }
        }
    }
    println(possibleInputs)
}
