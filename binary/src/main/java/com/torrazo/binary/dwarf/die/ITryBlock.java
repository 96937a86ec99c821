/*
 * Read-only view of a try-block entry, giving its code extent as low and high PC addresses,
 * untyped ranges and a segment.
 */
package com.torrazo.binary.dwarf.die;

import com.torrazo.binary.types.IAddress;

public interface ITryBlock extends IDebugInformationEntry
{
  public IDebugInformationEntry getAbstractOrigin();
  public IAddress getHighPc();
  public IAddress getLowPc();
  public Object getRanges();
  public IAddress getSegment();
  public IDebugInformationEntry getSibling();
}
