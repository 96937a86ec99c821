/*
 * Runs each compile unit's line-number program and collects every row it emits, across both units
 * of points32.elf, into one list. That list must equal the expected listing in order. A second
 * test checks that a function in the second unit resolves its declaring file against that unit's
 * directory.
 */
package com.torrazo.binary.dwarf;

import static org.junit.Assert.assertEquals;

import com.torrazo.binary.dwarf.die.ICompileUnit;
import com.torrazo.binary.dwarf.die.ISubprogram;
import com.torrazo.binary.elf.ELFProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The line table of points32.elf. Expected rows are those of `objdump --dwarf=decodedline` (an end
 * of sequence row shows its line as "-"); the directory is DW_AT_comp_dir, since every file has directory 0.
 */
public class LineTableTest {

    private static List<ICompileUnit> units() throws Exception {
        return DWARFProvider.knownProviders().iterator().next()
                .createDWARF(ELFProvider.open(new File("src/test/resources/fixtures/points32.elf")))
                .getCompileUnits();
    }

    @Test
    public void rowsMatchObjdump() throws Exception {
        final List<String> rows = new ArrayList<String>();
        for (ICompileUnit cu : units()) {
            // execute calls addRow once per emitted row, so main.c's rows come before util.c's
            // because units() lists main.c first.
            cu.getStmtList().execute(new ILineNumberFactory() {
                @Override
                public void addRow(IRegisters r) {
                    assertEquals("/fixtures", r.getDirectoryPath());
                    rows.add(r.getFilename() + " " + (r.isEnd_sequence() ? "-" : "" + r.getLine())
                            + " 0x" + Long.toHexString(r.getAddress()));
                }
            });
        }
        // Each unit ends with an end-of-sequence row at its high pc, 0x401189 and 0x4011ba, one
        // past its last code byte.
        assertEquals(Arrays.asList(
                "main.c 24 0x401110", "main.c 25 0x401117", "main.c 25 0x401135",
                "main.c 26 0x401138", "main.c 26 0x401153", "main.c 27 0x401159",
                "main.c 27 0x40115c", "main.c 27 0x401162", "main.c 28 0x401168",
                "main.c 18 0x401170", "main.c 19 0x401177", "main.c 19 0x40117a",
                "main.c 19 0x40117e", "main.c 20 0x401181", "main.c 20 0x401184",
                "main.c - 0x401189",
                "util.c 8 0x401190", "util.c 9 0x40119a", "util.c 9 0x40119d",
                "util.c 9 0x40119f", "util.c 9 0x4011a3", "util.c 9 0x4011a6",
                "util.c 9 0x4011a9", "util.c 9 0x4011ad", "util.c 9 0x4011af",
                "util.c 10 0x4011b2", "util.c 10 0x4011b5",
                "util.c - 0x4011ba"), rows);
    }

    @Test
    public void declFileOfFunctionInSecondUnit() throws Exception {
        ISubprogram scale = units().get(1).getSubPrograms().get(0);
        assertEquals("scale", scale.getName());
        // The declaring file is util.c joined to the unit's directory /fixtures.
        assertEquals(new File("/fixtures", "util.c"), scale.getDeclFile());
    }
}
