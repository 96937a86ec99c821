/*
 * Read-only view of an unspecified-type entry: a name, a description and its declaration position.
 */
package com.torrazo.binary.dwarf.die;

import java.io.File;

public interface IUnspecifiedType extends IDebugInformationEntry
{
  public int getDeclColumn();
  public File getDeclFile();
  public int getDeclLine();
  public String getDescription();
  public String getName();
}
