/*
 * Wraps the attributes of one subprogram entry, keyed by Attribute, and exposes each one as a
 * typed value. Every accessor follows the same path: getValue fetches the raw attribute value from
 * the map handed to the base class, and the shared TypeConverter turns it into an int, boolean,
 * string, file, address, location, enum or entry reference. The two list methods work differently.
 * They start a visitor walk from this entry's accept and collect the parameter or variable entries
 * that the walk reaches.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Accessibility;
import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.CallingConvention;
import com.torrazo.binary.dwarf.die.DieVisitor;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.IFormalParameter;
import com.torrazo.binary.dwarf.die.ILocation;
import com.torrazo.binary.dwarf.die.ISubprogram;
import com.torrazo.binary.dwarf.die.IVariable;
import com.torrazo.binary.dwarf.die.Inline;
import com.torrazo.binary.dwarf.die.Tag;
import com.torrazo.binary.dwarf.die.Virtuality;
import com.torrazo.binary.dwarf.die.Visibility;
import com.torrazo.binary.types.IAddress;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Declares no fields of its own, so the attribute map, offset and converter used by every accessor
 * all come from DebugInformationEntry.
 */
public class Subprogram extends DebugInformationEntry implements ISubprogram
{	
	/**
	 * Forwards everything to the base class unchanged. The map is the only source the accessors
	 * read from.
	 */
	public Subprogram(Map<Attribute,IAttributeValue> attributes, int offset, TypeConverter converter)
	{
		super(attributes, offset, converter);
	}
	
	@Override
	public Tag getTag()
	{
		return Tag.DW_TAG_subprogram;
	}

	@Override
	public void accept(IDieVisitor v)
	{
		// Double dispatch: the visitor's subprogram method receives this entry and the visitor
		// itself, so the same visitor instance can carry a traversal onward. getParameters and
		// getVariables both rely on this call to begin their walks.
		v.visitSubprogram(this, v);
	}

	/**
	 * Each call builds a new list by running an anonymous DieVisitor from this entry. Only
	 * visitFormalParameter is overridden, so every other entry kind falls back to DieVisitor's own
	 * behaviour, and that behaviour decides how far the walk goes. The list keeps entries in the
	 * order the walk reaches them, and it is empty when none are reached.
	 */
	@Override
	public List<IFormalParameter> getParameters()
	{
		final List<IFormalParameter> params = new LinkedList<IFormalParameter>();
		
		this.accept(new DieVisitor()
			{
				@Override
				public void visitFormalParameter(IFormalParameter die, IDieVisitor v) 
				{
					// The list is captured as a final local so the anonymous class can add to it.
					// The entry object itself is stored.
					params.add(die);
				}				
			});
		
		return params;
	}

	/**
	 * Mirrors getParameters but overrides visitVariable instead, so only entries the walk reports
	 * as variables end up in the fresh list.
	 */
	@Override
	public List<IVariable> getVariables()
	{
		final List<IVariable> vars = new LinkedList<IVariable>();
		
		this.accept(new DieVisitor()
			{
				@Override
				public void visitVariable(IVariable die, IDieVisitor v) 
				{
					vars.add(die);
				}				
			});
		
		return vars;
	}

	/**
	 * Column, line and file of the declaration are each read from their own attribute. The file
	 * attribute goes through fileValue, which yields a File instead of a number.
	 */
	@Override
	public int getDeclColumn()
	{
		return converter.intValue(getValue(Attribute.DW_AT_decl_column));
	}

	@Override
	public File getDeclFile()
	{
		return converter.fileValue(getValue(Attribute.DW_AT_decl_file));
	}

	@Override
	public int getDeclLine()
	{
		return converter.intValue(getValue(Attribute.DW_AT_decl_line));
	}

	/**
	 * Returns the entry that the abstract origin refers to, resolved by the converter from the
	 * reference value, not the raw reference.
	 */
	@Override
	public IDebugInformationEntry getAbstractOrigin()
	{
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_abstract_origin));
	}

	@Override
	public Accessibility getAccessibility()
	{
		return converter.accessibilityValue(getValue(Attribute.DW_AT_accessibility));
	}

	/**
	 * Read through offsetValue, while the other int accessors here use intValue.
	 */
	@Override
	public int getAddressClass()
	{
		return converter.offsetValue(getValue(Attribute.DW_AT_address_class));
	}

	@Override
	public boolean getArtificial()
	{
		return converter.booleanValue(getValue(Attribute.DW_AT_artificial));
	}

	@Override
	public CallingConvention getCallingConvention()
	{
		return converter.callingConventionValue(getValue(Attribute.DW_AT_calling_convention));
	}

	@Override
	public boolean getDeclaration()
	{
		return converter.booleanValue(getValue(Attribute.DW_AT_declaration));
	}

	@Override
	public String getDescription()
	{
		return converter.stringValue(getValue(Attribute.DW_AT_description));
	}

	@Override
	public boolean getElemental()
	{
		return converter.booleanValue(getValue(Attribute.DW_AT_elemental));
	}

	@Override
	public IAddress getEntryPc()
	{
		return converter.addressValue(getValue(Attribute.DW_AT_entry_pc));
	}

	/**
	 * Explicit, ranges and trampoline have no dedicated conversion. They come back from
	 * objectValue as a plain Object, which callers must cast.
	 */
	@Override
	public Object getExplicit()
	{
		return converter.objectValue(getValue(Attribute.DW_AT_explicit));
	}

	@Override
	public boolean getExternal()
	{
		return converter.booleanValue(getValue(Attribute.DW_AT_external));
	}

	/**
	 * Location attributes pass this entry to locationValue together with the raw value, so the
	 * conversion has the owning entry at hand. Frame base, return address, static link and vtable
	 * element location all use this form.
	 */
	@Override
	public ILocation getFrameBase()
	{
		return converter.locationValue(getValue(Attribute.DW_AT_frame_base), this);
	}

	/**
	 * High and low PC are each converted to an IAddress on their own; no relation between the two
	 * is checked here.
	 */
	@Override
	public IAddress getHighPc()
	{
		return converter.addressValue(getValue(Attribute.DW_AT_high_pc));
	}

	@Override
	public Inline getInline()
	{
		return converter.inlineValue(getValue(Attribute.DW_AT_inline));
	}

	@Override
	public IAddress getLowPc()
	{
		return converter.addressValue(getValue(Attribute.DW_AT_low_pc));
	}

	@Override
	public String getName()
	{
		return converter.stringValue(getValue(Attribute.DW_AT_name));
	}

	@Override
	public IDebugInformationEntry getObjectPointer()
	{
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_object_pointer));
	}

	@Override
	public boolean getPrototyped()
	{
		return converter.booleanValue(getValue(Attribute.DW_AT_prototyped));
	}

	@Override
	public boolean getPure()
	{
		return converter.booleanValue(getValue(Attribute.DW_AT_pure));
	}

	@Override
	public Object getRanges()
	{
		return converter.objectValue(getValue(Attribute.DW_AT_ranges));
	}

	@Override
	public boolean getRecursive()
	{
		return converter.booleanValue(getValue(Attribute.DW_AT_recursive));
	}

	@Override
	public ILocation getReturnAddr()
	{
		return converter.locationValue(getValue(Attribute.DW_AT_return_addr), this);
	}

	@Override
	public IAddress getSegment()
	{
		return converter.addressValue(getValue(Attribute.DW_AT_segment));
	}

	/**
	 * The sibling is resolved to an entry, like the abstract origin, object pointer, specification
	 * and type.
	 */
	@Override
	public IDebugInformationEntry getSibling()
	{
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_sibling));
	}

	@Override
	public IDebugInformationEntry getSpecification()
	{
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_specification));
	}

	@Override
	public int getStartScope()
	{
		return converter.intValue(getValue(Attribute.DW_AT_start_scope));
	}

	@Override
	public ILocation getStaticLink()
	{
		return converter.locationValue(getValue(Attribute.DW_AT_static_link), this);
	}

	@Override
	public Object getTrampoline()
	{
		return converter.objectValue(getValue(Attribute.DW_AT_trampoline));
	}

	@Override
	public IDebugInformationEntry getType()
	{
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_type));
	}

	@Override
	public Visibility getVisibility()
	{
		return converter.visibilityValue(getValue(Attribute.DW_AT_visibility));
	}

	/**
	 * Virtuality, like visibility, accessibility, calling convention and inline, is turned into
	 * its enum by a dedicated converter method.
	 */
	@Override
	public Virtuality getVirtuality()
	{
		return converter.virtualityValue(getValue(Attribute.DW_AT_virtuality));
	}

	@Override
	public ILocation getVtableElemLocation()
	{
		return converter.locationValue(getValue(Attribute.DW_AT_vtable_elem_location), this);
	}
}
