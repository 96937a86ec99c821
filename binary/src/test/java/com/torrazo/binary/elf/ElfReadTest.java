/*
 * Opens the 32-bit fixture through ELFProvider and checks its header, sections, segments, symbols
 * and loadable regions against readelf. Each table is formatted one line per entry so it is
 * compared at once. Section payloads are also checked against the raw file bytes. Each loadable
 * region is read twice: in full, and from two bytes before its end into a longer buffer. A last
 * test checks that ELF.isELF tells an ELF file from C source and that opening a non-ELF file
 * throws.
 */
package com.torrazo.binary.elf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.torrazo.binary.elf.internal.ELF;
import com.torrazo.binary.types.IRegion;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Reading points32.elf. Expected values are those of `readelf -h -S -l -s` (flag values from
 * `readelf -S -t`).
 */
public class ElfReadTest {

    private static final File FIXTURE = new File("src/test/resources/fixtures/points32.elf");

    @Test
    public void readsWhatReadelfShows() throws Exception {
        IELF elf = ELFProvider.open(FIXTURE);
        byte[] file = Files.readAllBytes(FIXTURE.toPath());
        assertEquals(ByteOrder.LITTLE_ENDIAN, elf.getByteOrder());
        assertEquals(0x401110L, elf.getEntryAddress().getLowerValue());

        // name type address offset size flags; each payload is the file's bytes at offset, size
        List<String> sections = new ArrayList<String>();
        for (ISection s : elf.getSections()) {
            sections.add(String.format("%s %s %x %x %x %x", s.getName(), s.getSectionType(),
                    s.getSectionVirtualAddress().getLowerValue(), s.getSectionFileOffset(), s.getSectionSize(),
                    s.getSectionFlags()));
            // ByteBuffer.wrap with an offset and length sets the position to the offset and the
            // limit to offset plus length, and equals compares only those bytes; .text, for
            // example, is file bytes 0x110 to 0x1ba.
            assertEquals(ByteBuffer.wrap(file, (int) s.getSectionFileOffset(), s.getSectionSize()), s.getPayload());
        }
        assertEquals(Arrays.asList(
                " SHT_NULL 0 0 0 0",
                ".note.gnu.build-id SHT_NOTE 4000f4 f4 18 2",
                ".text SHT_PROGBITS 401110 110 aa 6",
                ".data SHT_PROGBITS 4021bc 1bc 24 3",
                ".got.plt SHT_PROGBITS 4021e0 1e0 c 3",
                ".debug_abbrev SHT_PROGBITS 0 1ec 13a 0",
                ".debug_info SHT_PROGBITS 0 326 1bf 0",
                ".debug_aranges SHT_PROGBITS 0 4e5 48 0",
                ".debug_str SHT_PROGBITS 0 52d b6 30",
                ".comment SHT_PROGBITS 0 5e3 37 30",
                ".debug_frame SHT_PROGBITS 0 61c 7c 0",
                ".debug_line SHT_PROGBITS 0 698 c5 0",
                ".symtab SHT_SYMTAB 0 760 c0 0",
                ".shstrtab SHT_STRTAB 0 820 99 0",
                ".strtab SHT_STRTAB 0 8b9 64 0"), sections);
        // Index 6 in the list and the name lookup give the same object, and a name with no section
        // gives null.
        assertSame(elf.getSections().get(6), elf.getSection(".debug_info"));
        assertNull(elf.getSection(".debug_ranges"));

        // type offset virtual physical memsize: sections; GNU_STACK decodes as PT_NULL
        List<String> segments = new ArrayList<String>();
        for (ISegment g : elf.getSegments()) {
            String line = String.format("%s %x %x %x %x:", g.getType(), g.getOffset(),
                    g.getVirtualAddress().getLowerValue(), g.getPhysicalAddress().getLowerValue(), g.getMemorySize());
            for (ISection s : g.getSections()) {
                line += " " + s.getName();
            }
            segments.add(line);
        }
        // The last PT_LOAD starts at 0x4021bc with memory size 0x30, ending at 0x4021ec, which
        // takes .data (0x4021bc plus 0x24) and .got.plt (0x4021e0 plus 0xc) exactly.
        assertEquals(Arrays.asList(
                "PT_PHDR 34 400034 400034 c0:",
                "PT_LOAD 0 400000 400000 10c: .note.gnu.build-id",
                "PT_LOAD 110 401110 401110 aa: .text",
                "PT_LOAD 1bc 4021bc 4021bc 30: .data .got.plt",
                "PT_NULL 0 0 0 0:",
                "PT_NOTE f4 4000f4 4000f4 18: .note.gnu.build-id"), segments);

        // name value size type binding section index (UND 0, ABS 0xfff1)
        List<String> symbols = new ArrayList<String>();
        for (ISymbol s : elf.getSymbolTable()) {
            symbols.add(String.format("%s %x %d %s %s %d", s.getName(), s.getValue(), s.getSize(), s.getSymbolType(),
                    s.getSymbolBinding(), s.getSectionIndex()));
        }
        // Section indexes print in decimal here, so the absolute index 0xfff1 reads as 65521.
        assertEquals(Arrays.asList(
                " 0 0 STT_NOTYPE STB_LOCAL 0",
                "main.c 0 0 STT_FILE STB_LOCAL 65521",
                "square 401170 25 STT_FUNC STB_LOCAL 2",
                "util.c 0 0 STT_FILE STB_LOCAL 65521",
                "_GLOBAL_OFFSET_TABLE_ 4021e0 0 STT_NOTYPE STB_LOCAL 4",
                "_start 401110 93 STT_FUNC STB_GLOBAL 2",
                "origin 4021c0 8 STT_OBJECT STB_GLOBAL 3",
                "scale 401190 42 STT_FUNC STB_GLOBAL 2",
                "ticks 4021c8 4 STT_OBJECT STB_GLOBAL 3",
                "global_count 4021bc 4 STT_OBJECT STB_GLOBAL 3",
                "table 4021cc 16 STT_OBJECT STB_GLOBAL 3",
                "origin_ptr 4021dc 4 STT_OBJECT STB_GLOBAL 3"), symbols);

        // the PROGBITS sections of the PT_LOAD segments, read as memory at their addresses
        List<String> regions = new ArrayList<String>();
        for (IRegion r : elf.getLoadableRegions()) {
            regions.add(String.format("%s %x %x", r.getName(), r.getStart().getLowerValue(), r.getLength()));
            // a read that runs past the section's end takes its last 2 bytes and stops there
            ByteBuffer tail = ByteBuffer.allocate(4);
            // For .text, length 0xaa gives relative offset 0xa8, so the read starts at 0x4011b8
            // with 4 bytes of room.
            r.read(r.createRelativeAddress((int) r.getLength() - 2), tail);
            assertEquals(2, tail.position());
            ByteBuffer b = ByteBuffer.allocate((int) r.getLength());
            r.read(r.getStart(), b);
            b.flip();
            assertEquals(elf.getSection(r.getName()).getPayload(), b);
            // The two tail bytes equal the full read's last two, so the relative address landed on
            // the right place.
            assertEquals(b.getShort(b.limit() - 2), tail.getShort(0));
        }
        // .got.plt becomes a region as well, since it is PROGBITS within the last PT_LOAD;
        // .note.gnu.build-id is SHT_NOTE and is left out.
        assertEquals(Arrays.asList(".text 401110 aa", ".data 4021bc 24", ".got.plt 4021e0 c"), regions);
        elf.close();
    }

    @Test
    public void fileThatIsNotElfIsRejected() throws Exception {
        final File source = new File("src/test/resources/fixtures/main.c");
        // main.c is plain C source, so isELF rejects it and open throws IllegalArgumentException
        // rather than returning.
        assertFalse(ELF.isELF(source));
        assertTrue(ELF.isELF(FIXTURE));
        assertThrows(IllegalArgumentException.class, () -> ELFProvider.open(source));
    }
}
