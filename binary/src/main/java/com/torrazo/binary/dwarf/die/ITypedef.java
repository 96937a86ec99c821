/*
 * Read-only view of a typedef entry: its name, the entry returned by getType, declaration position
 * and scope start. Accessibility and visibility come back as enums, and allocation-related
 * attributes as untyped Object.
 */
package com.torrazo.binary.dwarf.die;

import java.io.File;

public interface ITypedef extends IDebugInformationEntry
{
  public IDebugInformationEntry getAbstractOrigin();
  public Accessibility getAccessibility();
  public Object getAllocated();
  public Object getAssociated();
  public int getDeclColumn();
  public File getDeclFile();
  public int getDeclLine();
  public Object getDataLocation();
  public boolean getDeclaration();
  public String getDescription();
  public String getName();
  public IDebugInformationEntry getSibling();
  public int getStartScope();
  public IDebugInformationEntry getType();
  public Visibility getVisibility();
}
