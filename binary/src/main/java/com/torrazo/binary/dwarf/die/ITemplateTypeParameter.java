/*
 * Read-only view of a template type parameter entry: its name, declaration position, referenced
 * type and sibling entry.
 */
package com.torrazo.binary.dwarf.die;

import java.io.File;

public interface ITemplateTypeParameter extends IDebugInformationEntry
{
  public int getDeclColumn();
  public File getDeclFile();
  public int getDeclLine();
  public String getDescription();
  public String getName();
  public IDebugInformationEntry getSibling();
  public IDebugInformationEntry getType();
}
