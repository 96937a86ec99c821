package com.torrazo.binary.dwarf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import com.torrazo.binary.dwarf.die.ILocation;
import com.torrazo.binary.elf.ELFProvider;
import com.torrazo.binary.types.ICompositeRegion;
import com.torrazo.binary.types.IRegion;
import com.torrazo.binary.types.internal.Address32;
import com.torrazo.binary.types.internal.MemoryBuffer;
import com.torrazo.binary.types.internal.RegisterFile;

public class CallFrameTest {
	/** i386 registers by DWARF number (4 esp, 5 ebp, 8 eip) and a stack at 0x1000. */
	static class Context implements ILocation.ILocationContext {
		final IRegion memory;
		final ICompositeRegion<IRegion> registers;

		Context(IRegion memory, ICompositeRegion<IRegion> registers) {
			this.memory = memory;
			this.registers = registers;
		}

		public IRegion getMemory() {
			return memory;
		}

		public ICompositeRegion<IRegion> getRegisters() {
			return registers;
		}

		public List<IRegion> getPartialResults() {
			return Collections.emptyList();
		}
	}

	private static IRegion reg(ICompositeRegion<IRegion> regs, int n) {
		return regs.getDescendants().get(n);
	}

	@Test
	public void unwindsScaleToItsCaller() throws Exception {
		IDWARF dwarf = DWARFProvider.knownProviders().iterator().next()
				.createDWARF(ELFProvider.open(new File("src/test/resources/fixtures/points32.elf")));
		// _start's call at 0x401149 pushes the return address 0x40114e at 0x10ec; scale's
		// push %ebp saves the caller's ebp 0x1100 at 0x10e8 and mov %esp,%ebp copies esp to ebp.
		MemoryBuffer stack = new MemoryBuffer("stack", 0x1000, ByteBuffer.allocate(0x100).order(ByteOrder.LITTLE_ENDIAN));
		ByteBuffer frame = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
		frame.putInt(0x1100).putInt(0x40114e).flip();
		stack.write(new Address32(0x10e8), frame);
		Context c = new Context(stack, new RegisterFile("i386", 9, 4, ByteOrder.LITTLE_ENDIAN));
		reg(c.registers, 4).setPrimitiveValue(0x10e4);
		reg(c.registers, 5).setPrimitiveValue(0x10e8);

		// readelf: from 00401193, CFA ebp+8, ebp c-8, ra c-4
		IVirtualUnwindRuleset rules = dwarf.getCallFrameInfo(new Address32(0x4011a0));
		assertEquals(0x10f0, rules.getCannonicalFrameAddress(c).getLowerValue());
		assertEquals(IVirtualUnwindRuleset.RuleKind.OFFSET, rules.getRegisterRule(5).getKind());
		assertEquals(-8, rules.getRegisterRule(5).getOffset());
		assertEquals(IVirtualUnwindRuleset.RuleKind.OFFSET, rules.getRegisterRule(8).getKind());
		assertEquals(-4, rules.getRegisterRule(8).getOffset());

		ICompositeRegion<IRegion> caller = rules.getRegistersForNextFrame("i386", c);
		assertEquals(0x1100, reg(caller, 5).getPrimitiveUnsignedValue());
		assertEquals(0x40114e, reg(caller, 8).getPrimitiveUnsignedValue());
		assertEquals(0x40114e, rules.getReturnAddress(new Context(stack, caller)).getLowerValue());

		// readelf: at 00401190, CFA esp+4, before push %ebp
		reg(c.registers, 4).setPrimitiveValue(0x10ec);
		assertEquals(0x10f0, dwarf.getCallFrameInfo(new Address32(0x401190)).getCannonicalFrameAddress(c).getLowerValue());

		// The padding between _start's FDE (..0040116d) and square's (00401170..) has none.
		assertNull(dwarf.getCallFrameInfo(new Address32(0x40116e)));
	}
}
