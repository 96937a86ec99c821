/*
 * Renders a debug type entry as C-like text by visiting it. Names go in at the front of one reused
 * buffer and pointer stars go on the end. For example, a pointer to a pointer to base type int
 * appends "*" twice and then inserts "int", which gives "int**".
 */
package com.torrazo.binary.dwarf.internal;

import com.torrazo.binary.dwarf.die.DieVisitor;
import com.torrazo.binary.dwarf.die.IBaseType;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.IPointerType;
import com.torrazo.binary.dwarf.die.IStructureType;
import com.torrazo.binary.dwarf.die.ITypedef;

public class TypeToString extends DieVisitor{
	
	public TypeToString(){
		buff= new StringBuffer();
	}

	public String convertToString( IDebugInformationEntry type ){
		// The buffer is kept between calls, so it is emptied first; a null type prints as void.
		buff.delete( 0, buff.length() );
		if( type == null )
			buff.append( "void" );
		else
			type.accept( this );
		return buff.toString();
	}
	
	@Override
	public void visitBaseType( IBaseType die, IDieVisitor visitor ){
		buff.insert( 0, die.getName() );
	}

	@Override
	public void visitTypedef( ITypedef die, IDieVisitor visitor ){
		buff.insert( 0, die.getName() );
	}

	@Override
	public void visitPointerType( IPointerType die, IDieVisitor visitor ){
		// The star is appended before descending so that the pointee's name, inserted at the
		// front, lands to the left of every star.
		buff.append( "*" );
		IDebugInformationEntry type = die.getType();
		if( type == null )
			buff.insert( 0, "void" );
		else
			type.accept( this );
	}

	@Override
	public void visitStructureType( IStructureType die, IDieVisitor visitor ){
		buff.insert( 0, "struct " + die.getName() );
	}

	private StringBuffer buff;
}
