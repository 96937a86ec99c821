/*
 * Describes a compilation-unit debug entry: its name, producer, compile directory, language,
 * identifier case, address bounds, macro and line-number data. It also offers typed lists of the
 * subprograms and variables the unit holds.
 */
package com.torrazo.binary.dwarf.die;

import com.torrazo.binary.types.IAddress;

import java.util.List;

public interface ICompileUnit extends IDebugInformationEntry {

    /**
     * Returned as a generic entry, so callers inspect its tag or type before using it further.
     */
    IDebugInformationEntry getBaseTypes();

    String getCompDir();

    IdentifierCase getIdentifierCase();

    IAddress getHighPc();

    Language getLanguage();

    IAddress getLowPc();

    int getMacroInfo();

    String getName();

    String getProducer();

    Object getRanges();

    IAddress getSegment();

    /**
     * The returned program can be executed with a line-number factory to produce this unit's line
     * information.
     */
    IStatementProgram getStmtList();

    boolean getUseUTF8();

    List<ISubprogram> getSubPrograms();

    List<IVariable> getVariables();

}
