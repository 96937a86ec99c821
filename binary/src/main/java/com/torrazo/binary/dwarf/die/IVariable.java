/*
 * Read-only view of a variable entry: name, type, declaration position and external and
 * declaration flags. Its location comes back as an ILocation, any constant value as an untyped
 * Object, and its byte order as an Endianity.
 */
package com.torrazo.binary.dwarf.die;

import com.torrazo.binary.types.IAddress;

import java.io.File;

public interface IVariable extends IDebugInformationEntry
{
  public IDebugInformationEntry getAbstractOrigin();
  public Accessibility getAccessibility();
  public Object getConstValue();
  public int getDeclColumn();
  public File getDeclFile();
  public int getDeclLine();
  public boolean getDeclaration();
  public String getDescription();
  public Endianity getEndianity();
  public boolean getExternal();
  public ILocation getLocation();
  public String getName();
  public IAddress getSegment();
  public IDebugInformationEntry getSibling();
  public IDebugInformationEntry getSpecification();
  public int getStartScope();
  public IDebugInformationEntry getType();
  public Visibility getVisibility();
}
