/*
 * Checks against the points32.elf fixture that the DWARF reader finds two compile units with their
 * attributes, subprograms, parameters, variables and types. It also checks that code addresses map
 * to units, and that TypeToString and TypeToSize describe main.c's global types. Each test reads a
 * newly opened file through dwarf(), so no state is shared between tests.
 */
package com.torrazo.binary.dwarf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.torrazo.binary.dwarf.die.BaseTypeEncoding;
import com.torrazo.binary.dwarf.die.IArrayType;
import com.torrazo.binary.dwarf.die.IBaseType;
import com.torrazo.binary.dwarf.die.ICompileUnit;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IFormalParameter;
import com.torrazo.binary.dwarf.die.IMember;
import com.torrazo.binary.dwarf.die.IPointerType;
import com.torrazo.binary.dwarf.die.IStructureType;
import com.torrazo.binary.dwarf.die.ISubprogram;
import com.torrazo.binary.dwarf.die.ISubrangeType;
import com.torrazo.binary.dwarf.die.ITypedef;
import com.torrazo.binary.dwarf.die.IVariable;
import com.torrazo.binary.dwarf.die.Language;
import com.torrazo.binary.dwarf.internal.TypeToSize;
import com.torrazo.binary.dwarf.internal.TypeToString;
import com.torrazo.binary.elf.ELFProvider;
import com.torrazo.binary.types.internal.Address32;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Debugging entries, compile units by address and type descriptions on points32.elf. Expected
 * values are those of `readelf --debug-dump=info` and `readelf --debug-dump=aranges`.
 */
public class DebugInfoTest {

    /**
     * Takes the first known DWARF provider and opens the fixture anew on each call.
     */
    private static IDWARF dwarf() throws Exception {
        return DWARFProvider.knownProviders().iterator().next()
                .createDWARF(ELFProvider.open(new File("src/test/resources/fixtures/points32.elf")));
    }

    private static List<String> names(List<? extends IDebugInformationEntry> dies) {
        List<String> names = new ArrayList<String>();
        for (IDebugInformationEntry die : dies) {
            // Each entry must carry a DW_AT_name whose value is a String, or the cast fails.
            names.add((String) die.getValue(com.torrazo.binary.dwarf.die.Attribute.DW_AT_name).getValue());
        }
        return names;
    }

    @Test
    public void readsUnitsEntriesAndTypes() throws Exception {
        List<ICompileUnit> units = dwarf().getCompileUnits();
        // Units come back in file order, main.c first and util.c second, which the indexes below
        // rely on.
        assertEquals(2, units.size());
        ICompileUnit main = units.get(0);
        ICompileUnit util = units.get(1);
        assertEquals("main.c", main.getName());
        assertEquals("Debian clang version 14.0.6", main.getProducer());
        assertEquals("/fixtures", main.getCompDir());
        assertEquals(Language.DW_LANG_C99, main.getLanguage());
        assertEquals(0x401110L, main.getLowPc().getLowerValue());
        // The high pc is one past the last byte: main.c's code is 0x79 bytes, from 0x401110 up to
        // but not including 0x401189.
        assertEquals(0x401189L, main.getHighPc().getLowerValue());
        assertEquals("util.c", util.getName());
        assertEquals(0x401190L, util.getLowPc().getLowerValue());
        assertEquals(0x4011baL, util.getHighPc().getLowerValue());

        List<ISubprogram> subs = main.getSubPrograms();
        // Subprograms keep their order in the unit: _start comes before square.
        assertEquals(Arrays.asList("_start", "square"), names(subs));
        assertEquals(23, subs.get(0).getDeclLine());
        assertEquals(Arrays.asList("local"), names(subs.get(0).getVariables()));
        assertEquals(Arrays.asList("v"), names(subs.get(1).getParameters()));
        assertEquals(Arrays.asList("r"), names(subs.get(1).getVariables()));
        ISubprogram scale = util.getSubPrograms().get(0);
        assertEquals(Arrays.asList("p", "factor"), names(scale.getParameters()));
        assertEquals(Arrays.asList("sum"), names(scale.getVariables()));
        // util.c's references are relative to its unit at 0x125: p -> <0x194> -> <0x199> point.
        IFormalParameter p = scale.getParameters().get(0);
        // The parameter's type is a pointer whose target resolves to the structure; either cast
        // fails if a reference lands on the wrong entry.
        IStructureType pointee = (IStructureType) ((IPointerType) p.getType()).getType();
        assertEquals("point", pointee.getName());
        assertEquals(2, pointee.getDeclLine());

        List<IVariable> globals = main.getVariables();
        assertEquals(Arrays.asList("global_count", "origin", "ticks", "table", "origin_ptr"), names(globals));
        assertEquals(9, globals.get(0).getDeclLine());
        IBaseType intType = (IBaseType) globals.get(0).getType();
        assertEquals("int", intType.getName());
        // The encoding marks int as signed, and its byte size 4 is what TypeToSize returns for it
        // below.
        assertEquals(BaseTypeEncoding.DW_ATE_signed, intType.getEncoding());
        assertEquals(4, intType.getByteSize());
        IStructureType point = (IStructureType) globals.get(1).getType();
        assertEquals(Arrays.asList("x", "y"), names(point.getChildren()));
        IMember y = (IMember) point.getChildren().get(1);
        assertEquals(6, y.getDeclLine());
        // Type references resolve to the same int entry, so the member's type equals the one found
        // through global_count.
        assertEquals(intType, y.getType());
        ITypedef counter = (ITypedef) globals.get(2).getType();
        assertEquals("counter_t", counter.getName());
        assertEquals(intType, counter.getType());
        IArrayType table = (IArrayType) globals.get(3).getType();
        assertEquals(intType, table.getType());
        // The array's length is held by its first child, a subrange whose count is 4.
        assertEquals(4, ((ISubrangeType) table.getChildren().get(0)).getCount());
        assertEquals(point, ((IPointerType) globals.get(4).getType()).getType());
    }

    @Test
    public void findsUnitOfAddress() throws Exception {
        IDWARF dwarf = dwarf();
        // 0x4011a0 lies inside util.c's range, 0x401190 up to 0x4011ba.
        assertEquals("util.c", dwarf.getCompileUnit(new Address32(0x4011a0L)).getName());
        // main.c's code range is 0x401110 + 0x79, so 0x401189 lies in no range.
        assertNull(dwarf.getCompileUnit(new Address32(0x401189L)));
    }

    @Test
    public void describesTypes() throws Exception {
        List<IVariable> globals = dwarf().getCompileUnits().get(0).getVariables();
        TypeToString toString = new TypeToString();
        TypeToSize toSize = new TypeToSize();
        // Base types and typedefs print by name; the pointer prints as its target's struct name
        // followed by *.
        assertEquals("int", toString.convertToString(globals.get(0).getType()));
        assertEquals("counter_t", toString.convertToString(globals.get(2).getType()));
        assertEquals("struct point*", toString.convertToString(globals.get(4).getType()));
        assertEquals(4, toSize.convertToSize(globals.get(0).getType()));
        // struct point's size is 8: two 4-byte int members.
        assertEquals(8, toSize.convertToSize(globals.get(1).getType()));
        assertEquals(4, toSize.convertToSize(globals.get(2).getType()));
        // Sizing the variable itself gives the size of its type, 8 as for struct point above.
        assertEquals(8, toSize.convertToSize(globals.get(1)));
        // The fixture's pointer type has no DW_AT_byte_size; the unit's pointer size is 4.
        assertEquals(4, toSize.convertToSize(globals.get(4).getType()));
    }
}
