/*
 * Copies the 32-bit fixture into a temporary folder, edits it through IMutableELF, and writes the
 * result to another file. It then reopens both the result and the untouched fixture and compares
 * them section by section. One test adds three sections and shrinks .comment. The other checks
 * that a rejected addSections call leaves the written file byte for byte equal to the input.
 */
package com.torrazo.binary.elf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Adding and resizing sections on a copy of points32.elf; .comment is 0x37 bytes long
 * (`readelf -S`).
 */
public class ElfEditTest {

    private static final File FIXTURE = new File("src/test/resources/fixtures/points32.elf");

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static ByteBuffer bytes(String s) {
        return ByteBuffer.wrap(s.getBytes());
    }

    @Test
    public void savedFileHasAddedAndResizedSections() throws Exception {
        File in = new File(tmp.getRoot(), "in.elf");
        File out = new File(tmp.getRoot(), "out.elf");
        Files.copy(FIXTURE.toPath(), in.toPath());
        byte[] input = Files.readAllBytes(in.toPath());

        IMutableELF elf = ELFProvider.edit(in, 0);
        elf.addSection(".one", bytes("first"));
        elf.addSections(Arrays.asList(".two", ".three"), Arrays.asList(bytes("second"), bytes("third!")));
        elf.resizeSection(elf.getSection(".comment"), 0x10);
        elf.writeTo(out);
        // writeTo goes to a separate file and leaves the edited input's bytes unchanged.
        assertArrayEquals(input, Files.readAllBytes(in.toPath()));

        IELF saved = ELFProvider.open(out);
        IELF original = ELFProvider.open(FIXTURE);
        for (ISection s : original.getSections()) {
            ByteBuffer before = s.getPayload();
            ByteBuffer after = saved.getSection(s.getName()).getPayload();
            // .shstrtab has the new names after its old bytes; .comment was cut to 0x10 bytes
            if (s.getName().equals(".shstrtab")) {
                after.limit(before.limit());
            } else if (s.getName().equals(".comment")) {
                before.limit(0x10);
            }
            // The message names the section whose payload differs; equality covers only the
            // remaining bytes of each buffer.
            assertEquals(s.getName().toString(), before, after);
        }
        assertEquals(0x10, saved.getSection(".comment").getSectionSize());
        assertEquals(bytes("first"), saved.getSection(".one").getPayload());
        assertEquals(bytes("second"), saved.getSection(".two").getPayload());
        assertEquals(bytes("third!"), saved.getSection(".three").getPayload());
        // All three new sections come in addition to every original one.
        assertEquals(original.getSections().size() + 3, saved.getSections().size());
    }

    @Test
    public void mismatchedNamesAndPayloadsAddNothing() throws Exception {
        final IMutableELF elf = ELFProvider.edit(FIXTURE, 0);
        // Two names with only one payload throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> elf.addSections(Arrays.asList(".a", ".b"), Collections.singletonList(bytes("a"))));
        File out = new File(tmp.getRoot(), "out.elf");
        elf.writeTo(out);
        // Identical bytes show that the failed call added neither .a nor anything else to the
        // saved file.
        assertArrayEquals(Files.readAllBytes(FIXTURE.toPath()), Files.readAllBytes(out.toPath()));
    }
}
