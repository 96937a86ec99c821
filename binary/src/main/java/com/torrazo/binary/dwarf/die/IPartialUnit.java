/*
 * Describes a partial-unit entry with the same unit-level values as a compile unit plus a
 * description. Unlike ICompileUnit, it offers no typed lists of subprograms or variables.
 */
package com.torrazo.binary.dwarf.die;

import com.torrazo.binary.types.IAddress;

public interface IPartialUnit extends IDebugInformationEntry {

    IDebugInformationEntry getBaseTypes();

    String getCompDir();

    String getDescription();

    IdentifierCase getIdentifierCase();

    IAddress getHighPc();

    Language getLanguage();

    IAddress getLowPc();

    int getMacroInfo();

    String getName();

    String getProducer();

    Object getRanges();

    IAddress getSegment();

    IStatementProgram getStmtList();

    boolean getUseUTF8();

}
