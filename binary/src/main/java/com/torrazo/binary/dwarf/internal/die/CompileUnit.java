/*
 * Represents a compile-unit debugging entry. Besides typed attribute getters, it collects
 * subprograms and located variables by running an anonymous visitor over itself. Each collecting
 * method builds a fresh list and calls accept, which sends the anonymous DieVisitor to
 * visitCompileUnit. It then returns whatever the inherited DieVisitor traversal fed into the
 * overridden hooks. Attribute getters convert raw values through the shared converter, and
 * getStmtList also passes along the compile directory.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.DieVisitor;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.ICompileUnit;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.IStatementProgram;
import com.torrazo.binary.dwarf.die.ISubprogram;
import com.torrazo.binary.dwarf.die.IVariable;
import com.torrazo.binary.dwarf.die.IdentifierCase;
import com.torrazo.binary.dwarf.die.Language;
import com.torrazo.binary.dwarf.die.Tag;
import com.torrazo.binary.types.IAddress;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CompileUnit extends DebugInformationEntry implements
		ICompileUnit {

	public CompileUnit(Map<Attribute, IAttributeValue> attributes, int offset,
			TypeConverter converter) {
		super(attributes, offset, converter);
	}

	@Override
	public Tag getTag() {
		return Tag.DW_TAG_compile_unit;
	}
	
	@Override
	public void accept(IDieVisitor v) {
		v.visitCompileUnit(this, v);
	}

	@Override
	public List<ISubprogram> getSubPrograms() {
		final List<ISubprogram> sp = new LinkedList<ISubprogram>();
		// The list is filled only through the hook overridden here. visitSubprogram adds the entry
		// but does not call the superclass method, so any default handling of a subprogram's own
		// contents is skipped.
		accept(new DieVisitor() {
			@Override
			public void visitSubprogram(ISubprogram die, IDieVisitor v) {
				sp.add(die);
			}
		});
		return sp;
	}
	
	@Override
	public List<IVariable> getVariables() {
		final List<IVariable> vars = new LinkedList<IVariable>();
		accept(new DieVisitor() {
			@Override
			public void visitSubprogram(ISubprogram die, IDieVisitor v) {
			}
			@Override
			public void visitVariable(IVariable die, IDieVisitor v) {
				// A variable is kept only if its getLocation returns non-null. The superclass
				// method is still called afterwards for every variable, whether it was kept or
				// not.
				if (die.getLocation()!=null) {
					vars.add(die);
				}
				super.visitVariable(die, v);
			}
		});
		return vars;
	}

	@Override
	public IDebugInformationEntry getBaseTypes() {
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_base_types));
	}

	@Override
	public String getCompDir() {
		return converter.stringValue(getValue(Attribute.DW_AT_comp_dir));
	}

	@Override
	public IdentifierCase getIdentifierCase() {
		return converter.identifierCaseValue(getValue(Attribute.DW_AT_identifier_case));
	}

	@Override
	public IAddress getHighPc() {
		return converter.addressValue(getValue(Attribute.DW_AT_high_pc));
	}

	@Override
	public Language getLanguage() {
		return converter.languageValue(getValue(Attribute.DW_AT_language));
	}

	@Override
	public IAddress getLowPc() {
		return converter.addressValue(getValue(Attribute.DW_AT_low_pc));
	}

	@Override
	public int getMacroInfo() {
		return converter.offsetValue(getValue(Attribute.DW_AT_macro_info));
	}

	@Override
	public String getName() {
		return converter.stringValue(getValue(Attribute.DW_AT_name));
	}

	@Override
	public String getProducer() {
		return converter.stringValue(getValue(Attribute.DW_AT_producer));
	}

	@Override
	public Object getRanges() {
		return converter.objectValue(getValue(Attribute.DW_AT_ranges));
	}

	@Override
	public IAddress getSegment() {
		return converter.addressValue(getValue(Attribute.DW_AT_segment));
	}

	@Override
	public IStatementProgram getStmtList() {
		// getCompDir converts its own attribute first, so each call reads two attributes: the
		// compile directory and the statement list.
		return converter.statementValue(getValue(Attribute.DW_AT_stmt_list), getCompDir());
	}

	@Override
	public boolean getUseUTF8() {
		return converter.booleanValue(getValue(Attribute.DW_AT_use_UTF8));
	}

}
