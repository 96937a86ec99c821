/*
 * Read-only view of an unspecified-parameters entry: whether it is artificial, its declaration
 * position, abstract origin and sibling.
 */
package com.torrazo.binary.dwarf.die;

import java.io.File;

public interface IUnspecifiedParameters extends IDebugInformationEntry
{
  public boolean getArtificial();
  public IDebugInformationEntry getAbstractOrigin();
  public int getDeclColumn();
  public File getDeclFile();
  public int getDeclLine();
  public IDebugInformationEntry getSibling();
}
