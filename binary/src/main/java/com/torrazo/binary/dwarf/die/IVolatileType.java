/*
 * Read-only view of a volatile-type entry: the qualified type from getType, a name, declaration
 * position, and untyped allocation, association and data-location attributes.
 */
package com.torrazo.binary.dwarf.die;

import java.io.File;

public interface IVolatileType extends IDebugInformationEntry
{
  public Object getAllocated();
  public Object getAssociated();
  public int getDeclColumn();
  public File getDeclFile();
  public int getDeclLine();
  public Object getDataLocation();
  public String getName();
  public IDebugInformationEntry getSibling();
  public IDebugInformationEntry getType();
}
