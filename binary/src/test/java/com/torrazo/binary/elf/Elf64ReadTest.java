/*
 * Opens the 64-bit fixture through ELFProvider and formats its sections, segments, symbols and
 * loadable regions one line each, so each whole table is compared at once against the readelf
 * values. Segment lines list the sections each segment was matched with. Each loadable region is
 * read in full and compared with its section's payload. The entry and section addresses lie above
 * 32 bits, so any truncation to 32 bits shows up as a mismatch.
 */
package com.torrazo.binary.elf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.torrazo.binary.types.IRegion;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Reading points64.elf (linked at 0x500000000). Expected values are those of
 * `readelf -h -S -l -s points64.elf`; flags are the SHF_ bits of readelf's letters.
 */
public class Elf64ReadTest {

    @Test
    public void readsLikeReadelf() throws Exception {
        IELF elf = ELFProvider.open(new File("src/test/resources/fixtures/points64.elf"));
        assertEquals(0x5000011b0L, elf.getEntryAddress().getLowerValue());
        assertEquals(ByteOrder.LITTLE_ENDIAN, elf.getByteOrder());

        // name type address offset size flags
        List<String> sections = new ArrayList<String>();
        for (ISection s : elf.getSections()) {
            sections.add(String.format("%s %s %x %x %x %x", s.getName(), s.getSectionType(),
                    s.getSectionVirtualAddress().getLowerValue(), s.getSectionFileOffset(),
                    s.getSectionSize(), s.getSectionFlags()));
        }
        // Flags are SHF bits: 2 is alloc, 6 is alloc and exec, 3 is write and alloc, and 0x30 is
        // merge and strings; sections that are not loaded have address 0.
        assertEquals(Arrays.asList(" SHT_NULL 0 0 0 0",
                ".note.gnu.build-id SHT_NOTE 500000190 190 18 2",
                ".text SHT_PROGBITS 5000011b0 1b0 8a 6",
                ".data SHT_PROGBITS 500002240 240 28 3",
                ".debug_abbrev SHT_PROGBITS 0 268 13a 0",
                ".debug_info SHT_PROGBITS 0 3a2 1fb 0",
                ".debug_aranges SHT_PROGBITS 0 59d 70 0",
                ".debug_str SHT_PROGBITS 0 60d b6 30",
                ".comment SHT_PROGBITS 0 6c3 37 30",
                ".debug_frame SHT_PROGBITS 0 700 a0 0",
                ".debug_line SHT_PROGBITS 0 7a0 cc 0",
                ".symtab SHT_SYMTAB 0 870 108 0",
                ".shstrtab SHT_STRTAB 0 978 90 0",
                ".strtab SHT_STRTAB 0 a08 4e 0"), sections);
        // The lookup by name returns the very object the list holds at index 2.
        assertSame(elf.getSections().get(2), elf.getSection(".text"));

        // type offset virtual physical memsize sections; GNU_STACK has no constant and reads as PT_NULL
        List<String> segments = new ArrayList<String>();
        for (ISegment s : elf.getSegments()) {
            List<CharSequence> names = new ArrayList<CharSequence>();
            for (ISection sec : s.getSections()) {
                names.add(sec.getName());
            }
            segments.add(String.format("%s %x %x %x %x %s", s.getType(), s.getOffset(),
                    s.getVirtualAddress().getLowerValue(), s.getPhysicalAddress().getLowerValue(),
                    s.getMemorySize(), names));
        }
        // The first PT_LOAD spans 0 to 0x1a8 and so takes only .note.gnu.build-id at 0x190, while
        // PT_PHDR is matched with no section.
        assertEquals(Arrays.asList("PT_PHDR 40 500000040 500000040 150 []",
                "PT_LOAD 0 500000000 500000000 1a8 [.note.gnu.build-id]",
                "PT_LOAD 1b0 5000011b0 5000011b0 8a [.text]",
                "PT_LOAD 240 500002240 500002240 28 [.data]",
                "PT_NULL 0 0 0 0 []",
                "PT_NOTE 190 500000190 500000190 18 [.note.gnu.build-id]"), segments);

        // name value size type binding section index (ABS is 0xfff1)
        List<String> symbols = new ArrayList<String>();
        for (ISymbol s : elf.getSymbolTable()) {
            symbols.add(String.format("%s %x %d %s %s %x", s.getName(), s.getValue(), s.getSize(),
                    s.getSymbolType(), s.getSymbolBinding(), s.getSectionIndex()));
        }
        assertEquals(Arrays.asList(" 0 0 STT_NOTYPE STB_LOCAL 0",
                "main.c 0 0 STT_FILE STB_LOCAL fff1",
                "square 5000011f0 22 STT_FUNC STB_LOCAL 2",
                "util.c 0 0 STT_FILE STB_LOCAL fff1",
                "_start 5000011b0 64 STT_FUNC STB_GLOBAL 2",
                "origin 500002244 8 STT_OBJECT STB_GLOBAL 3",
                "scale 500001210 42 STT_FUNC STB_GLOBAL 2",
                "ticks 50000224c 4 STT_OBJECT STB_GLOBAL 3",
                "global_count 500002240 4 STT_OBJECT STB_GLOBAL 3",
                "table 500002250 16 STT_OBJECT STB_GLOBAL 3",
                "origin_ptr 500002260 8 STT_OBJECT STB_GLOBAL 3"), symbols);

        // PROGBITS sections of PT_LOAD segments, each read whole through its region
        List<String> loadable = new ArrayList<String>();
        for (IRegion r : elf.getLoadableRegions()) {
            loadable.add(r.getName());
            // The length is cast to int, and the buffer is exactly that size, so a single read
            // from the start fills it.
            ByteBuffer bytes = ByteBuffer.allocate((int) r.getLength());
            r.read(r.getStart(), bytes);
            // ByteBuffer.equals compares only the remaining bytes, so flip is needed to expose
            // what the read put in.
            bytes.flip();
            assertEquals(elf.getSection(r.getName()).getPayload(), bytes);
        }
        // .note.gnu.build-id lies in a PT_LOAD too, but it is SHT_NOTE, so only the two PROGBITS
        // sections become regions.
        assertEquals(Arrays.asList(".text", ".data"), loadable);
        elf.close();
    }
}
