package com.torrazo.binary.dwarf.internal;

import com.torrazo.binary.dwarf.IDWARF;
import com.torrazo.binary.dwarf.IVirtualUnwindRuleset;
import com.torrazo.binary.dwarf.die.ICompileUnit;
import com.torrazo.binary.elf.IELF;
import com.torrazo.binary.elf.ISection;
import com.torrazo.binary.types.IAddress;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The debugging information of one ELF file. A section that is missing leaves its part empty.
 */
public class DWARF implements IDWARF
{
	private final Map<Integer,CompilationUnit> units = new LinkedHashMap<Integer,CompilationUnit>();
	private AddressRanges addressRanges;
	private LineNumberInfo lineNumberInfo;
	private CallFrameInfo callFrameInfo;

	public DWARF(IELF elf) throws IOException
	{
		ByteBuffer aranges = payload(elf, ".debug_aranges");
		if (aranges != null)
			addressRanges = new AddressRanges(aranges);
		ByteBuffer line = payload(elf, ".debug_line");
		if (line != null)
			lineNumberInfo = new LineNumberInfo(line);
		ByteBuffer frame = payload(elf, ".debug_frame");
		if (frame != null)
			callFrameInfo = new CallFrameInfo(frame);
		ByteBuffer info = payload(elf, ".debug_info");
		if (info != null) {
			Abbreviations abbreviations = new Abbreviations(payload(elf, ".debug_abbrev"));
			ByteBuffer str = payload(elf, ".debug_str");
			while (info.hasRemaining()) {
				CompilationUnit cu = new CompilationUnit(this, info, abbreviations, str);
				units.put(cu.getOffset(), cu);
			}
		}
	}

	/**
	 * A view of the section's payload of its own, in the ELF's byte order; null if there is no
	 * such section.
	 */
	private static ByteBuffer payload(IELF elf, String name) throws IOException
	{
		ISection section = elf.getSection(name);
		return section != null ? section.getPayload().slice().order(elf.getByteOrder()) : null;
	}

	@Override
	public List<ICompileUnit> getCompileUnits()
	{
		List<ICompileUnit> list = new ArrayList<ICompileUnit>();
		for (CompilationUnit cu : units.values())
			list.add(cu.getCompileUnit());
		return list;
	}

	/**
	 * The unit whose .debug_aranges range holds the address, or null.
	 */
	@Override
	public ICompileUnit getCompileUnit(IAddress address)
	{
		if (addressRanges == null)
			return null;
		CompilationUnit cu = units.get(addressRanges.getCompilationUnitOffset(address.getLowerValue()));
		return cu != null ? cu.getCompileUnit() : null;
	}

	/**
	 * The unit holding the entry at that .debug_info offset, or null.
	 */
	public CompilationUnit getOwningCompilationUnit(int sectionOffset)
	{
		for (CompilationUnit cu : units.values())
			if (cu.getDIE(sectionOffset) != null)
				return cu;
		return null;
	}

	public LineNumberInfo.StatementProgram getStatementProgram(int offset)
	{
		return lineNumberInfo.getStatementProgram(offset);
	}

	/**
	 * The rules in force at pc, from the FDE that covers it; null where none does.
	 */
	@Override
	public IVirtualUnwindRuleset getCallFrameInfo(IAddress pc)
	{
		if (callFrameInfo == null)
			return null;
		CallFrameInfo.FrameDescriptionEntry fde = callFrameInfo.getFrameForAddress(pc.getLowerValue());
		return fde != null ? new VirtualUnwindRuleset(fde, pc.getLowerValue()) : null;
	}
}
