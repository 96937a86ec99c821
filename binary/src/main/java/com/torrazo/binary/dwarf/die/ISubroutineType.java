/*
 * Read-only view of a DWARF subroutine-type entry, with one getter per attribute. Related entries
 * such as the type, sibling and abstract origin come back as IDebugInformationEntry references,
 * and loosely encoded attributes as Object.
 */
package com.torrazo.binary.dwarf.die;

import java.io.File;

public interface ISubroutineType extends IDebugInformationEntry
{
  public IDebugInformationEntry getAbstractOrigin();
  public Accessibility getAccessibility();
  public int getAddressClass();
  public Object getAllocated();
  public Object getAssociated();
  public int getDeclColumn();
  public File getDeclFile();
  public int getDeclLine();
  public Object getDataLocation();
  public boolean getDeclaration();
  public String getDescription();
  public String getName();
  public boolean getPrototyped();
  public IDebugInformationEntry getSibling();
  public int getStartScope();
  public IDebugInformationEntry getType();
  public Visibility getVisibility();
}
