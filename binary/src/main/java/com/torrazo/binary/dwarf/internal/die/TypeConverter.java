/*
 * Turns the raw attribute values of debugging-information entries into typed results: numbers,
 * strings, flags, addresses, enum constants, source files, location descriptions, line-number
 * programs and references to other entries. Each converter takes one IAttributeValue and treats
 * null as an absent attribute, answering null, 0 or false instead of throwing. References are
 * resolved inside the unit the converter was built for, or across the whole debug data when the
 * form holds a section-wide offset. Entries call these converters from their getters on every
 * access.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Accessibility;
import com.torrazo.binary.dwarf.die.BaseTypeEncoding;
import com.torrazo.binary.dwarf.die.CallingConvention;
import com.torrazo.binary.dwarf.die.DecimalSign;
import com.torrazo.binary.dwarf.die.Endianity;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.ILocation;
import com.torrazo.binary.dwarf.die.IStatementProgram;
import com.torrazo.binary.dwarf.die.IdentifierCase;
import com.torrazo.binary.dwarf.die.Inline;
import com.torrazo.binary.dwarf.die.Language;
import com.torrazo.binary.dwarf.die.Ordering;
import com.torrazo.binary.dwarf.die.Virtuality;
import com.torrazo.binary.dwarf.die.Visibility;
import com.torrazo.binary.dwarf.internal.CompilationUnit;
import com.torrazo.binary.dwarf.internal.DWARF;
import com.torrazo.binary.dwarf.internal.LineNumberInfo;
import com.torrazo.binary.dwarf.internal.Location32;
import com.torrazo.binary.types.IAddress;
import com.torrazo.binary.types.internal.Address32;

import java.io.File;
import java.nio.ByteBuffer;

public class TypeConverter {
	
	/**
	 * Unit whose offset anchors unit-relative references and whose compile-unit entry supplies the
	 * line-number program for file lookups.
	 */
	private CompilationUnit cu;
	/**
	 * Whole debug data, used to find the unit that owns a section-wide reference and to fetch
	 * statement programs by offset.
	 */
	private DWARF dwarf;
	
	public TypeConverter(CompilationUnit cu,DWARF dwarf) {
		this.cu = cu;
		this.dwarf = dwarf;
	}
	
	/**
	 * Unit-relative forms add the value to the unit's own offset: with the unit at 0x100 and a
	 * DW_FORM_ref4 value of 0x2a, the entry at 0x12a is looked up. DW_FORM_ref_addr already holds
	 * a section offset, so the owning unit is found first, and the result is null when no unit
	 * claims it. Every other form, and an absent attribute, give null. For the reference forms the
	 * value must be a Number, or the cast throws.
	 */
	IDebugInformationEntry dieReferenceValue(IAttributeValue val) {
		IDebugInformationEntry die= null;
		if (val!=null) {
			switch (val.getForm()) {
			case DW_FORM_ref1:
			case DW_FORM_ref2:
			case DW_FORM_ref4:
			case DW_FORM_ref8:
			case DW_FORM_ref_udata:
				int relativeOffset = ((Number)val.getValue()).intValue();
				int offset = cu.getOffset()+relativeOffset;
				die = cu.getDIE(offset);
				break;
			case DW_FORM_ref_addr:
				int globalOffs = ((Number)val.getValue()).intValue();
				CompilationUnit ecu = dwarf.getOwningCompilationUnit(globalOffs);
				if (ecu!=null) {
					die = ecu.getDIE(globalOffs);
				}
				break;
			default:
				die = null;
				break;
			}
		}
		return die;
	}

	IStatementProgram statementValue(IAttributeValue val, String compDir) {
		LineNumberInfo.StatementProgram pgm = null;
		if (val!=null) {
			// The attribute value is the program's offset, narrowed to int; the compilation
			// directory is stored on the fetched program before it is returned.
			int offset = intValue(val);
			pgm = dwarf.getStatementProgram(offset);
			pgm.setCompilationDirectory(compDir);
		}
		return pgm;
	}
	
	Object objectValue(IAttributeValue val) {
		return val !=null?val.getValue():null;
	}
	
	/**
	 * Absent and non-numeric values both give 0, so a missing attribute cannot be told apart from
	 * an explicit 0. Wider numbers are narrowed by Number.intValue: a long of 0x100000005 yields
	 * 5.
	 */
	int intValue(IAttributeValue val) {
		Object object = objectValue(val);
		int ival = 0;
		if (object instanceof Number) {
			ival = ((Number)object).intValue();
		}
		return ival;
	}
	
	/**
	 * Null for an absent value or for any value that is not a String; there is no toString
	 * fallback.
	 */
	String stringValue(IAttributeValue val) {
		Object object = objectValue(val);
		String string = null; 
		if (object instanceof String) {
			string = (String)object;
		}
		return string;
	}
	
	/**
	 * Same rules as intValue, but without narrowing.
	 */
	long longValue(IAttributeValue val) {
		Object object = objectValue(val);
		long lval = 0;
		if (object instanceof Number) {
			lval = ((Number)object).longValue();
		}
		return lval;
	}
	
	/**
	 * True only when the int narrowing of a numeric value is nonzero; absent means false.
	 */
	boolean booleanValue(IAttributeValue val) {
		return intValue(val)!=0;
	}
	
	/**
	 * Null only when the attribute is absent. A present but non-numeric value becomes address 0,
	 * because longValue falls back to 0.
	 */
	IAddress addressValue(IAttributeValue val) {
		IAddress address = null;
		if (val!=null) {
			address = new Address32(longValue(val));
		}
		return address;
	}
	
	/**
	 * DW_AT_decl_file numbers the file names of the unit's line-number program from 1; the file
	 * lies in the directory that the program gives it. Null when either attribute is absent.
	 */
	File fileValue(IAttributeValue val) {
		File file = null;
		if (val!=null) {
			LineNumberInfo.StatementProgram pgm =
					(LineNumberInfo.StatementProgram) cu.getCompileUnit().getStmtList();
			if (pgm!=null) {
				file = pgm.getFile(intValue(val));
			}
		}
		return file;
	}
	
	/**
	 * There is no null check here, so an absent attribute is looked up as code 0.
	 */
	Accessibility accessibilityValue(IAttributeValue val) {
		return Accessibility.getAccessibility(intValue(val));
	}
	
	/**
	 * Returns null when the attribute is absent, otherwise the lookup of its numeric code. The
	 * enum converters below follow the same pattern, except languageValue and visibilityValue.
	 */
	Ordering orderingValue(IAttributeValue val) {
		Ordering order = null;
		if (val!=null) {
			order = Ordering.getOrdering(intValue(val));
		}
		return order;
	}
	
	Language languageValue(IAttributeValue val) {
		return Language.getLanguage(intValue(val));
	}
	
	Visibility visibilityValue(IAttributeValue val) {
		return Visibility.getVisibility(intValue(val));
	}

	/**
	 * Only a block value held as a ByteBuffer becomes a Location32 bound to the given entry. Any
	 * other value type, or an absent attribute, gives null.
	 */
	ILocation locationValue(IAttributeValue val, DebugInformationEntry die) {
		if (val!=null) {
			if (val.getValue() instanceof ByteBuffer) {
				return new Location32(die,(ByteBuffer) val.getValue());
			}
		}
		return null;
	}

	Virtuality virtualityValue(IAttributeValue val) {
		Virtuality virtuality=null;
		if (val!=null) {
			virtuality = Virtuality.getVirtuality(intValue(val));
		}
		return virtuality;
	}

	IdentifierCase identifierCaseValue(IAttributeValue val) {
		IdentifierCase idCase=null;
		if (val!=null) {
			idCase = IdentifierCase.getIdentifierCase(intValue(val));
		}
		return idCase;
	}
	
	BaseTypeEncoding baseTypeEncodingValue(IAttributeValue val) {
		BaseTypeEncoding encoding=null;
		if (val!=null) {
			encoding = BaseTypeEncoding.getBaseTypeEncoding(intValue(val));
		}
		return encoding;
	}

	Endianity endianityValue(IAttributeValue val) {
		Endianity endianity=null;
		if (val!=null) {
			endianity = Endianity.getEndianity(intValue(val));
		}
		return endianity;
	}

	DecimalSign decimalSignValue(IAttributeValue val) {
		DecimalSign sign=null;
		if (val!=null) {
			sign = DecimalSign.getDecimalSign(intValue(val));
		}
		return sign;
	}

	CallingConvention callingConventionValue(IAttributeValue val) {
		CallingConvention cc=null;
		if (val!=null) {
			cc = CallingConvention.getCallingConvention(intValue(val));
		}
		return cc;
	}

	Inline inlineValue(IAttributeValue val) {
		Inline inline=null;
		if (val!=null) {
			inline = Inline.getInline(intValue(val));
		}
		return inline;
	}

	/**
	 * Offsets use the int conversion, so an absent attribute reads as offset 0.
	 */
	int offsetValue(IAttributeValue val) {
		return intValue(val);
	}

}
