package com.torrazo.binary.dwarf.internal;

import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.DieVisitor;
import com.torrazo.binary.dwarf.die.IArrayType;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IBaseType;
import com.torrazo.binary.dwarf.die.IConstType;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.IEnumerationType;
import com.torrazo.binary.dwarf.die.IFormalParameter;
import com.torrazo.binary.dwarf.die.IMember;
import com.torrazo.binary.dwarf.die.IPointerType;
import com.torrazo.binary.dwarf.die.IStructureType;
import com.torrazo.binary.dwarf.die.ITypedef;
import com.torrazo.binary.dwarf.die.IUnionType;
import com.torrazo.binary.dwarf.die.IVariable;
import com.torrazo.binary.dwarf.die.IVolatileType;

/**
 * This class will try to convert DWARF debug representations of a type into a size in
 * bytes.
 */
public class TypeToSize extends DieVisitor{
	
	/**
	 * Primary method of this class .
	 * 
	 * @param type Type to convert to a size
	 * @return Size of the type, or -1 if the type size is unknown or the type is void
	 */
	public int convertToSize( IDebugInformationEntry type ) {
		// Reset on every call so an earlier result never leaks; null input and unhandled entry
		// kinds leave -1.
		size = -1;
		if( type != null ) {
			type.accept( this );
		}
		return size;
	}

	@Override
	public void visitArrayType( IArrayType die, IDieVisitor visitor ){
		size= die.getByteSize();		
	}

	@Override
	public void visitBaseType( IBaseType die, IDieVisitor visitor ){
		size= die.getByteSize();
	}

	@Override
	public void visitConstType( IConstType die, IDieVisitor visitor ){
		// Qualifiers take the size of the type they wrap; with no wrapped type the result stays
		// -1.
		IDebugInformationEntry type = die.getType();
		if( type != null ) {
			type.accept( this );
		}
	}

	@Override
	public void visitEnumerationType( IEnumerationType die, IDieVisitor visitor ){
		size= die.getByteSize();
	}

	@Override
	public void visitFormalParameter( IFormalParameter die, IDieVisitor visitor ){
		// Parameters and variables are sized by their declared type.
		IDebugInformationEntry type = die.getType();
		if( type != null ) {
			type.accept( this );
		}
	}

	@Override
	public void visitMember( IMember die, IDieVisitor visitor ){
		// A member's own DW_AT_byte_size takes precedence over the size of its declared type.
		if( die.getAttributes().contains( Attribute.DW_AT_byte_size ) ) {
			size = die.getByteSize();
		} else {
			IDebugInformationEntry type = die.getType();
			if( type != null ) {
				type.accept( this );
			}
		}
		
	}

	@Override
	public void visitPointerType( IPointerType die, IDieVisitor visitor ){
		// Without DW_AT_byte_size a pointer has the size of an address of this 32-bit reader; a
		// non-numeric attribute value leaves size at -1.
		IAttributeValue attr= die.getValue( Attribute.DW_AT_byte_size );
		Object value= attr != null ? attr.getValue() : 4;
		if (value instanceof Number) {
			size= ((Number)value).intValue();
		}
	}

	@Override
	public void visitStructureType( IStructureType die, IDieVisitor visitor ){
		size= die.getByteSize();
	}

	@Override
	public void visitUnionType( IUnionType die, IDieVisitor visitor ){
		size= die.getByteSize();
	}

	@Override
	public void visitVariable( IVariable die, IDieVisitor visitor ){
		IDebugInformationEntry type = die.getType();
		if( type != null ) {
			type.accept( this );
		}		
	}

	@Override
	public void visitVolatileType( IVolatileType die, IDieVisitor visitor ){
		IDebugInformationEntry type = die.getType();
		if( type != null ) {
			type.accept( this );
		}		
	}

	@Override
	public void visitTypedef( ITypedef die, IDieVisitor visitor ){
		// A typedef has the size of the type it names.
		IDebugInformationEntry type = die.getType();
		if( type != null ) {
			type.accept( this );
		}		
	}

	/**
	 * Result of the conversion in progress; it is shared state, so one instance serves one
	 * conversion at a time.
	 */
	protected int size;
}
