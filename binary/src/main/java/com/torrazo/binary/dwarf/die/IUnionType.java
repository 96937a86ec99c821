/*
 * Read-only view of a union-type entry: name, byte size, declaration position, accessibility and
 * visibility. getSpecification and getAbstractOrigin link to related entries, and
 * allocation-related attributes come back as untyped Object.
 */
package com.torrazo.binary.dwarf.die;

import java.io.File;

public interface IUnionType extends IDebugInformationEntry
{
  public IDebugInformationEntry getAbstractOrigin();
  public Accessibility getAccessibility();
  public Object getAllocated();
  public Object getAssociated();
  public int getByteSize();
  public int getDeclColumn();
  public File getDeclFile();
  public int getDeclLine();
  public Object getDataLocation();
  public boolean getDeclaration();
  public String getDescription();
  public String getName();
  public IDebugInformationEntry getSibling();
  public IDebugInformationEntry getSpecification();
  public int getStartScope();
  public Visibility getVisibility();
}
