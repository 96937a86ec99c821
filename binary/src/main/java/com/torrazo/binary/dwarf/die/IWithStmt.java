/*
 * Read-only view of a with-statement entry: its code extent as low and high PC or untyped ranges,
 * the object location as an ILocation, and its type, visibility and accessibility.
 */
package com.torrazo.binary.dwarf.die;

import com.torrazo.binary.types.IAddress;

public interface IWithStmt extends IDebugInformationEntry
{
  public Visibility getVisibility();
  public Accessibility getAccessibility();
  public int getAddressClass();
  public boolean getDeclaration();
  public IAddress getHighPc();
  public IAddress getLowPc();
  public ILocation getLocation();
  public Object getRanges();
  public IAddress getSegment();
  public IDebugInformationEntry getSibling();
  public IDebugInformationEntry getType();
}
