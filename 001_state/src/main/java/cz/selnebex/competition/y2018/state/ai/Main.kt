/*
 * Solves a 9×9 sudoku read from a text file, then prints and saves every solution it finds. Input
 * lines become a grid of digits with -1 for '.', and each empty cell gets a candidate list built
 * from its row, column and 3×3 block. Cells left with several candidates are stepped through like
 * an odometer via indexCache, while invalidPairs and invalidsCache track clashing choices so the
 * full-board check runs only when no clash is recorded. Accepted index vectors are turned back
 * into boards, sorted and written to ./output/out.txt, one 81-digit line per solution.
 */
package cz.selnebex.competition.y2018.state.ai

import java.io.File

fun main(args: Array<String>) {
    val board: List<List<Int>> //-1 .. unset, else 1-9

    try {
        println("I am now started.")
        print("Enter path to file: ")
        // Blank lines are dropped before counting, so a trailing newline is accepted. Any
        // character other than '.' or 1-9 throws, and so does a line not 9 long or a line count
        // other than 9; the catch below prints the error and stops.
        board = File(readLine())
                .readText(Charsets.US_ASCII)
                .split("\n")
                .filter {it.isNotEmpty()}
                .map { inputLine ->
                    inputLine.toCharArray().map { char ->
                        if (char == '.') -1 else char.toString()
                                .toIntOrNull()?.takeIf { it in 1..9 }
                                ?: throw IllegalArgumentException("Invalid number: ${char}")
                    }.takeIf { it.size == 9 }
                            ?: throw IllegalArgumentException("Invalid line length: ${inputLine.length}")
                }.takeIf { it.size == 9 } ?: throw IllegalArgumentException("Invalid column length")
    } catch (e: Exception) {
        println("Invalid input: $e")
        return
    }

    // Set when some empty cell has no candidate left, which skips the search entirely.
    var noSolution = false
    //elements: available numbers (for particular coordinates by index)
    val modifiableIndexes = mutableListOf<Pair<Int, Int>>()
    // A given digit becomes a one-element list. An empty cell keeps the digits 1-9 not already
    // given in its row, column and block. For example, a cell in row 5 scans block rows 3..5
    // because (5 / 3) * 3 = 3.
    val possibleInputs = board.mapIndexed { row, line ->
        line.mapIndexed { column, i ->
            if (i != -1) {
                return@mapIndexed listOf(i)
            } else {
                val notUsed = mutableListOf(1, 2, 3, 4, 5, 6, 7, 8, 9)
                board[row].forEach {
                    if (it == -1) return@forEach
                    notUsed.remove(it)
                }
                board
                        .map { it[column] }
                        .forEach {
                            if (it == -1) return@forEach
                            notUsed.remove(it)
                        }
                for (iRow in ((row / 3) * 3)..((row / 3) * 3 + 2)) {
                    for (iCol in ((column / 3) * 3)..((column / 3) * 3 + 2)) {
                        val item = board[iRow][iCol]
                        if (item != -1) notUsed.remove(item)
                    }
                }
                // An empty cell with exactly one candidate is not added, so reconstructBoard reads
                // its single value just like a given digit.
                if (notUsed.size > 1) {
                    //Don't include for modification if element has no other possibilities
                    modifiableIndexes += (row to column)
                }
                if (notUsed.isEmpty()) noSolution = true
                return@mapIndexed notUsed.toList()
            }
        }
    }


    /**
     * Elements:
     * -index (in modifiableIndexes) of element,
     * -one potential number of the element
     * -index to modifiableIndexes of one element in same row, column or block
     * -index to possibleInputs of that element where the same number is found
     *
     * So this map contains all possible conflicts between modifiable indexes
     */
    val invalidPairs = modifiableIndexes.mapIndexed { index, coordinates ->
        val row = coordinates.first
        val column = coordinates.second
        val blockRow = row / 3
        val blockColumn = column / 3
        val possibilities = possibleInputs[row][column]

        //row, column and block
        val sameRow = modifiableIndexes.filter { it != coordinates && it.first == row }
        val sameColumn = modifiableIndexes.filter { it != coordinates && it.second == column }
        val sameBlock = modifiableIndexes.filter {
            it != coordinates && it.first / 3 == blockRow && it.second / 3 == blockColumn
        }

        // Maps each number to (other modifiable index → position of that number in the other
        // cell's candidates). A neighbour sharing both row and block appears twice in the
        // concatenated list, but toMap keeps a single key for it.
        return@mapIndexed index to possibilities
                .map { number ->
                    return@map number to (sameRow + sameColumn + sameBlock)
                            .mapNotNull { index2 ->
                                val cacheIndex = modifiableIndexes.indexOf(index2)
                                // indexOf gives -1 when the neighbour cannot take this number, and
                                // such neighbours are dropped, so only real clashes are stored.
                                return@mapNotNull possibleInputs[index2.first][index2.second].indexOf(number)
                                        .takeIf { it != -1 }
                                        ?.let { cacheIndex to it }
                            }
                            .toMap()
                }
                .toMap()
    }.toMap()

    // Builds a full board from one candidate position per modifiable cell, in modifiableIndexes
    // order. Cells with a single candidate ignore indexCache.
    val reconstructBoard = { indexCache: List<Int> ->
        possibleInputs.mapIndexed { row, line ->
            line.mapIndexed { column, itemPossibilities ->
                if (itemPossibilities.size == 1) {
                    return@mapIndexed itemPossibilities[0]
                } else {
                    return@mapIndexed itemPossibilities[indexCache[modifiableIndexes.indexOf(row to column)]]
                }
            }
        }
    }


    val solutions = mutableListOf<List<Int>>()

    //Backtracking
    if (!noSolution) {
        // indexCache[i] is the chosen candidate position of modifiableIndexes[i]. Every entry
        // starts at 0, the first candidate of each cell.
        val indexCache = MutableList(modifiableIndexes.size) { 0 }
        // Seeds clashes for the starting state: for each element, the neighbours whose first
        // candidate equals this element's first candidate.
        val invalidsCache = MutableList(modifiableIndexes.size) { mutableListOf<Int>() }
                .apply {
                    invalidPairs.forEach { elementIndex, conflictData ->
                        this[elementIndex].addAll(conflictData[possibleInputs[modifiableIndexes[elementIndex].first][modifiableIndexes[elementIndex].second][0]]?.filterValues { it == 0 }?.keys?.toList() ?: return@forEach)
                    }
                }
        var isInvalid = invalidsCache.any { it.isNotEmpty() }
        var pos = 0
        // Each pass checks the current state, then advances indexCache like a counter whose lowest
        // digit is position 0. Example with two cells of 2 and 3 candidates: [0,0], [1,0], [0,1],
        // [1,1], [0,2], [1,2]; after that, positions 0 and 1 both wrap and pos reaches 2, ending
        // the loop.
        while (true) {
            //No known conflicts
            if (!isInvalid) {
                //test whole board for existing solution
                val testBoard = reconstructBoard(indexCache)
                // A row is valid only if its nine values are distinct, so its sorted set must have
                // size 9.
                val checkRows = testBoard.map {
                    it.toSortedSet().size == 9
                }.all { it }

                val checkColumns = testBoard.indices.map { column ->
                    testBoard.map { row ->
                        row[column]
                    }.toSortedSet().size == 9
                }.all { it }

                // Gathers each block's nine cells; for example, block (1,2) covers rows 3..5 and
                // columns 6..8.
                val checkBlocks = (0..2).map {row ->
                    (0..2).map { column ->
                        (row * 3..row * 3 + 2).map {irow ->
                            (column * 3..column * 3 + 2).map icolumn@{ icolumn ->
                                return@icolumn testBoard[irow][icolumn]
                            }
                        }.flatten().toSortedSet().size == 9
                    }.all { it }
                }.all { it }

                if (checkBlocks && checkColumns && checkRows) {
                    // The index vector is copied because indexCache keeps changing.
                    solutions.add(indexCache.toList())
                }
            }


            var run = true
            //Find one potential number to modify
            mod@ while (true) {
                // Moving past the last position means every combination has been visited.
                if (pos >= indexCache.size) {
                    run = false
                    break@mod
                }
                val currentIndex = indexCache[pos] + 1
                // Drops every recorded conflict involving pos, because its number changes below,
                // whether it advances or is reset to 0.
                invalidsCache[pos].clear() //conflicts of an advanced element are recomputed below
                invalidsCache.forEachIndexed { index, invalids ->
                    if (index == pos) return@forEachIndexed
                    invalids.remove(pos)
                }
                // When the next position runs past this cell's candidates, the cell wraps to 0 and
                // the carry moves to the next position.
                if (currentIndex >= possibleInputs[modifiableIndexes[pos].first][modifiableIndexes[pos].second].size) {
                    indexCache[pos] = 0
                    pos++
                    continue@mod
                } else {
                    indexCache[pos] = currentIndex
                    //Enable invalids on other items dependent on this
                    invalidPairs[pos]?.get(possibleInputs[modifiableIndexes[pos].first][modifiableIndexes[pos].second][currentIndex])?.let {
                        it.forEach {
                            if (indexCache[it.key] == it.value) invalidsCache[pos].add(it.key)
                        }
                    }
                    isInvalid = invalidsCache.any { it.isNotEmpty() }
                    // After an advance, counting starts again at the first element.
                    pos = 0
                    break@mod
                }
            }
            if (!run) {
                //Reached the end
                noSolution = solutions.isEmpty()
                break
            }
        }
    }


    if (noSolution) {
        println("No solution found...")
        return
    }
    println()
    println("First found solution:")
    // solutions[0] is the first accepted combination in counter order, before sorting.
    println(reconstructBoard(solutions[0]).joinToString("\n") { rowData ->
        rowData.joinToString(" ")
    })

    // Boards are sorted lexicographically in row-major order, and the first differing cell
    // decides. For example, 4 against 7 gives -3, so the board with 4 comes first.
    val solutionBoards = solutions
            .map { reconstructBoard(it) }
            .sortedWith(Comparator { c1, c2 ->
                (0..8).forEach { row ->
                    (0..8).forEach { column ->
                        val item1 = c1[row][column]
                        val item2 = c2[row][column]
                        if (item1 != item2) return@Comparator item1 - item2
                    }
                }
                return@Comparator 0
            })
    // Each board becomes one line of 81 digits with no separators, and boards are joined with
    // newlines.
    val output = solutionBoards.joinToString ("\n") { it.joinToString("") { it.joinToString("") } }

    println()
    println("Output (saved to file ./output/out.txt):")
    println(output)

    try {
        // Creating the directory and writing the file share one try, so a failure is only printed.
        // createNewFile leaves an existing file in place, and writeText then replaces its
        // contents.
        File("./output/").mkdirs()
        File("./output/out.txt").apply {
            this.createNewFile()
            this.writeText(output, Charsets.US_ASCII)
        }
    } catch (e: Exception) {
        println("Failed to save output: $e")
    }
}
