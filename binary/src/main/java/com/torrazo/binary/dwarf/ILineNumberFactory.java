package com.torrazo.binary.dwarf;

public interface ILineNumberFactory {
    /**
     * An object implementing IRegisters is able to provide the values
     * of the components of a single row of information for the DWARF
     * state machine line number program.
     */
    public interface IRegisters {
        /**
         * The values of one row of the DWARF line number state machine.
         */
        long getAddress();
        boolean isBasic_block();
        int getColumn();
        /**
         * True marks the first address past the end of a sequence, so this row closes it.
         */
        boolean isEnd_sequence();
        String getFilename();
        String getDirectoryPath();
        boolean isStatement();
        int getLine();
    }

    /**
     * Add a new row (if needed) for the current state of a line number
     * program
     */
    public void addRow(IRegisters c);
}
