/*
 * Read-only view of a DWARF subrange-type entry, with one getter per attribute it may carry.
 * Bounds, count and strides come back as int, while allocated, associated, data-location and
 * threads-scaled come back as untyped Object.
 */
package com.torrazo.binary.dwarf.die;

import java.io.File;

public interface ISubrangeType extends IDebugInformationEntry
{
  public IDebugInformationEntry getAbstractOrigin();
  public Accessibility getAccessibility();
  public Object getAllocated();
  public Object getAssociated();
  public int getBitStride();
  public int getByteSize();
  public int getByteStride();
  public int getCount();
  public int getDeclColumn();
  public File getDeclFile();
  public int getDeclLine();
  public Object getDataLocation();
  public boolean getDeclaration();
  public String getDescription();
  public int getLowerBound();
  public String getName();
  public IDebugInformationEntry getSibling();
  public Object getThreadsScaled();
  public IDebugInformationEntry getType();
  public int getUpperBound();
  public Visibility getVisibility();
}
