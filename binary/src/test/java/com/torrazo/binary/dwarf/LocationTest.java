/*
 * Evaluates DWARF location expressions of points32.elf against a context made of a memory view and
 * a register file, then checks the bytes they reach and the errors they raise. setUp builds the
 * memory from the file's .data region and a 64-byte little-endian stack at STACK. The context
 * hands out that memory, the registers, and a partial-results list that a test fills before
 * evaluating a member location. JUnit creates a new instance for each test, so the list starts
 * empty in each.
 */
package com.torrazo.binary.dwarf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.torrazo.binary.dwarf.die.ICompileUnit;
import com.torrazo.binary.dwarf.die.ILocation;
import com.torrazo.binary.dwarf.die.IMember;
import com.torrazo.binary.dwarf.die.ISubprogram;
import com.torrazo.binary.dwarf.die.IVariable;
import com.torrazo.binary.dwarf.internal.Location32;
import com.torrazo.binary.dwarf.internal.die.DebugInformationEntry;
import com.torrazo.binary.elf.ELFProvider;
import com.torrazo.binary.elf.IELF;
import com.torrazo.binary.types.ICompositeRegion;
import com.torrazo.binary.types.IRegion;
import com.torrazo.binary.types.internal.CompositeAddressSpace;
import com.torrazo.binary.types.internal.MemoryBuffer;
import com.torrazo.binary.types.internal.RegisterFile;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * Locations on points32.elf. From `readelf --debug-dump=info`: global_count is DW_OP_addr 0x4021bc, origin
 * DW_OP_addr 0x4021c0 (struct point, member y at DW_OP_plus_uconst 4); square has frame base
 * DW_OP_reg5, parameter v at DW_OP_fbreg 8 and local r at DW_OP_fbreg -4. `readelf -x .data` shows
 * 0x2a at 0x4021bc and 3, 4 at 0x4021c0.
 */
public class LocationTest {

    private static final long STACK = 0x7fff0000L;
    /**
     * FRAME is 0x7fff0020, so FRAME + 8 and FRAME - 4 both fall inside the 64-byte stack from
     * 0x7fff0000 to 0x7fff0040.
     */
    private static final long FRAME = STACK + 0x20;

    private ICompileUnit main;
    private final List<IRegion> partial = new ArrayList<IRegion>();
    /**
     * Index 5 of this register file is the register that DW_OP_reg5 reads as square's frame base.
     */
    private final RegisterFile registers = new RegisterFile("regs", 9, 4, ByteOrder.LITTLE_ENDIAN);
    private MemoryBuffer stack;
    private ILocation.ILocationContext context;

    @Before
    public void setUp() throws Exception {
        IELF elf = ELFProvider.open(new File("src/test/resources/fixtures/points32.elf"));
        main = DWARFProvider.knownProviders().iterator().next().createDWARF(elf).getCompileUnits().get(0);
        MemoryBuffer data = null;
        // If the file has no loadable region named .data, data stays null.
        for (IRegion r : elf.getLoadableRegions())
            if (r.getName().equals(".data"))
                data = new MemoryBuffer(r);
        stack = new MemoryBuffer("stack", STACK, ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN));
        final List<IRegion> parts = Arrays.<IRegion>asList(data, stack);
        // The anonymous address space is built from exactly these two parts, is named memory, and
        // reads little-endian.
        final IRegion memory = new CompositeAddressSpace() {
            public List<IRegion> getDescendants() {
                return parts;
            }

            public String getName() {
                return "memory";
            }

            public ByteOrder getByteOrder() {
                return ByteOrder.LITTLE_ENDIAN;
            }
        };
        context = new ILocation.ILocationContext() {
            public IRegion getMemory() {
                return memory;
            }

            public ICompositeRegion<IRegion> getRegisters() {
                return registers;
            }

            public List<IRegion> getPartialResults() {
                return partial;
            }
        };
    }

    @Test
    public void locationsReachTheirBytes() throws Exception {
        // DW_OP_addr: 4 bytes of .data, and a write is read back.
        ILocation count = main.getVariables().get(0).getLocation();
        List<IRegion> regions = count.locations(context);
        assertEquals(1, regions.size());
        assertEquals(0x4021bcL, regions.get(0).getStart().getLowerValue());
        assertEquals(4, regions.get(0).getLengthInBytes());
        // 42 is the 0x2a that .data holds at 0x4021bc.
        assertEquals(42, count.getValue(context).getInt());
        // putInt at index 0 leaves the buffer's position at 0, so all 4 bytes remain to be
        // written; a relative putInt would leave none.
        count.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(0, 99), context);
        assertEquals(99, count.getValue(context).getInt());

        // DW_OP_reg5 (square's frame base) and DW_OP_fbreg for its parameter and local.
        ISubprogram square = main.getSubPrograms().get(1);
        registers.getDescendants().get(5).setPrimitiveValue(FRAME);
        assertEquals(FRAME, square.getFrameBase().getValue(context).getInt());
        // Parameter v sits at frame base + 8, that is 0x7fff0028, and local r at frame base - 4,
        // that is 0x7fff001c.
        stack.write(stack.createAddress(FRAME + 8), ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(0, 3));
        stack.write(stack.createAddress(FRAME - 4), ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(0, 9));
        assertEquals(3, square.getParameters().get(0).getLocation().getValue(context).getInt());
        assertEquals(9, square.getVariables().get(0).getLocation().getValue(context).getInt());

        // DW_OP_plus_uconst: member y of origin, with origin's region as partial result.
        IVariable origin = main.getVariables().get(1);
        // The partial result must be set before the member location runs: DW_OP_plus_uconst adds 4
        // to origin's 0x4021c0, giving 0x4021c4.
        partial.addAll(origin.getLocation().locations(context));
        IMember y = (IMember) origin.getType().getChildren().get(1);
        List<IRegion> member = y.getDataMemberLocation().locations(context);
        assertEquals(0x4021c4L, member.get(0).getStart().getLowerValue());
        // Reading the member gives 4, the value of y stored in .data.
        assertEquals(4, y.getDataMemberLocation().getValue(context).getInt());
    }

    @Test
    public void errorsGiveTheirMessages() throws Exception {
        // DW_OP_fbreg 8 in global_count, which no function holds.
        final ILocation outside = new Location32((DebugInformationEntry) main.getVariables().get(0),
                ByteBuffer.wrap(new byte[] {(byte) 0x91, 0x08}));
        // assertThrows returns the thrown exception, so its message can be compared.
        assertEquals("Unable to locate function holding frame base",
                assertThrows(Exception.class, () -> outside.locations(context)).getMessage());
        // A member's DW_OP_plus_uconst with no partial result.
        final IVariable origin = main.getVariables().get(1);
        final IMember x = (IMember) origin.getType().getChildren().get(0);
        // partial is empty in this test, so the member's DW_OP_plus_uconst has no base to add to.
        assertEquals("Nothing on expression stack to add to",
                assertThrows(Exception.class, () -> x.getDataMemberLocation().locations(context)).getMessage());
        // DW_OP_deref is marked "Not yet implemented".
        final ILocation deref = new Location32(null, ByteBuffer.wrap(new byte[] {0x06}));
        // The expression's only operation fails with this message.
        assertEquals("Not yet implemented: DW_OP_deref",
                assertThrows(Exception.class, () -> deref.locations(context)).getMessage());
    }
}
