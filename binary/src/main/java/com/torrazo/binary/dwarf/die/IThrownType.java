/*
 * Read-only view of a thrown-type entry: the referenced type, its declaration position, and
 * untyped allocation, association and data-location attributes.
 */
package com.torrazo.binary.dwarf.die;

import java.io.File;

public interface IThrownType extends IDebugInformationEntry
{
  public Object getAllocated();
  public Object getAssociated();
  public int getDeclColumn();
  public File getDeclFile();
  public int getDeclLine();
  public Object getDataLocation();
  public IDebugInformationEntry getSibling();
  public IDebugInformationEntry getType();
}
