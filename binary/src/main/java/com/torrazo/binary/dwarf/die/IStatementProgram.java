package com.torrazo.binary.dwarf.die;

import com.torrazo.binary.dwarf.ILineNumberFactory;

/**
 * An instance of this object is added to the {@link ICompileUnit} for which
 * this statement is a program for.
 */
public interface IStatementProgram {

    /**
     * Runs the line-number program, reporting rows through the given factory.
     */
    void execute(ILineNumberFactory factory);

}
