/*
 * Read-only view of a variant entry: its discriminant value and discriminant list, both untyped,
 * plus declaration position, accessibility and abstract origin.
 */
package com.torrazo.binary.dwarf.die;

import java.io.File;

public interface IVariant extends IDebugInformationEntry
{
  public Accessibility getAccessibility();
  public IDebugInformationEntry getAbstractOrigin();
  public int getDeclColumn();
  public File getDeclFile();
  public int getDeclLine();
  public boolean getDeclaration();
  public Object getDiscrList();
  public Object getDiscrValue();
  public IDebugInformationEntry getSibling();
}
