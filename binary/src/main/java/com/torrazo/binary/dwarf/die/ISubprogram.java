/*
 * Describes a subprogram entry: its name, type, calling convention, inline kind, virtuality,
 * addresses, ranges and segment. Its frame base, return address, static link and vtable element
 * are each an ILocation evaluated against a runtime context. It also gives flags such as external,
 * prototyped, pure, recursive and artificial. Typed lists give its formal parameters and
 * variables.
 */
package com.torrazo.binary.dwarf.die;

import com.torrazo.binary.types.IAddress;

import java.io.File;
import java.util.List;

public interface ISubprogram extends IDebugInformationEntry {

    IDebugInformationEntry getAbstractOrigin();

    Accessibility getAccessibility();

    int getAddressClass();

    boolean getArtificial();

    CallingConvention getCallingConvention();

    int getDeclColumn();

    File getDeclFile();

    int getDeclLine();

    boolean getDeclaration();

    String getDescription();

    boolean getElemental();

    IAddress getEntryPc();

    Object getExplicit();

    boolean getExternal();

    /**
     * The frame base is an ILocation, so obtaining it needs a memory and register context and may
     * throw.
     */
    ILocation getFrameBase();

    IAddress getHighPc();

    Inline getInline();

    IAddress getLowPc();

    String getName();

    IDebugInformationEntry getObjectPointer();

    /**
     * Typed as formal parameters, so callers need not filter getChildren by tag to find them.
     */
    List<IFormalParameter> getParameters();

    boolean getPrototyped();

    boolean getPure();

    Object getRanges();

    boolean getRecursive();

    ILocation getReturnAddr();

    IAddress getSegment();

    IDebugInformationEntry getSibling();

    IDebugInformationEntry getSpecification();

    int getStartScope();

    ILocation getStaticLink();

    Object getTrampoline();

    IDebugInformationEntry getType();

    /**
     * Kept separate from getParameters, so parameters and variables are reached through different
     * lists.
     */
    List<IVariable> getVariables();

    Visibility getVisibility();

    Virtuality getVirtuality();

    ILocation getVtableElemLocation();

}
