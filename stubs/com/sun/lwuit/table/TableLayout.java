/*
 * Stand-in for LWUIT, which no registry serves; written from converter_2's calls, not from
 * LWUIT's own source. The host's form shows one item after another, so a table here gives its
 * cells their reading order, row by row; spans and widths are kept for a renderer.
 */
package com.sun.lwuit.table;

public class TableLayout {
    private final int rows;
    private final int columns;

    public TableLayout(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    /** A constraint with no cell: its component comes after all cells. */
    public Constraint createConstraint() {
        // In LWUIT this constraint takes the next free cell.
        return new Constraint(-1, -1);
    }

    public Constraint createConstraint(int row, int column) {
        return new Constraint(row, column);
    }

    public class Constraint {
        private final int row;
        private final int column;
        private int horizontalSpan = 1;
        private int widthPercentage = -1;

        Constraint(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public void setHorizontalSpan(int horizontalSpan) {
            this.horizontalSpan = horizontalSpan;
        }

        public void setWidthPercentage(int widthPercentage) {
            this.widthPercentage = widthPercentage;
        }

        /** The cell's place in reading order. */
        public int order() {
            return row < 0 ? Integer.MAX_VALUE : row * columns + column;
        }
    }
}
