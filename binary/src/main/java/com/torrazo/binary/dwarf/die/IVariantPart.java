/*
 * Read-only view of a variant-part entry: getDiscr returns the discriminant untyped and getType
 * the related type entry, alongside declaration position, accessibility and sibling.
 */
package com.torrazo.binary.dwarf.die;

import java.io.File;

public interface IVariantPart extends IDebugInformationEntry
{
  public Accessibility getAccessibility();
  public IDebugInformationEntry getAbstractOrigin();
  public int getDeclColumn();
  public File getDeclFile();
  public int getDeclLine();
  public boolean getDeclaration();
  public Object getDiscr();
  public IDebugInformationEntry getSibling();
  public IDebugInformationEntry getType();
}
