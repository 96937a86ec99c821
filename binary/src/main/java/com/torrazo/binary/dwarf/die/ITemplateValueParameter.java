/*
 * Read-only view of a template value parameter entry: its constant value as an untyped Object,
 * declaration position and referenced type.
 */
package com.torrazo.binary.dwarf.die;

import java.io.File;

public interface ITemplateValueParameter extends IDebugInformationEntry
{
  public Object getConstValue();
  public int getDeclColumn();
  public File getDeclFile();
  public int getDeclLine();
  public String getDescription();
  public String getName();
  public IDebugInformationEntry getSibling();
  public IDebugInformationEntry getType();
}
