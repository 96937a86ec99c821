package com.torrazo.binary.dwarf.internal;

import com.torrazo.binary.dwarf.die.ILocation;
import com.torrazo.binary.dwarf.die.ISubprogram;
import com.torrazo.binary.dwarf.internal.die.DebugInformationEntry;
import com.torrazo.binary.types.ICompositeRegion;
import com.torrazo.binary.types.IRegion;
import com.torrazo.binary.types.internal.SubRegion;
import com.torrazo.binary.types.internal.Utility;

import java.nio.ByteBuffer;

/**
 * DWARF location-expression opcodes for 32-bit targets. Each constant carries its opcode byte and
 * decides how to evaluate and print itself.
 */
public enum ExpressionOpcode32 {
	/**
	 * The DW_OP_addr operation pushes the address operand onto the top of the
	 * stack.
	 * 
	 * This operation has a single operand that encodes a machine address. It
	 * represents a constant address.
	 */
	DW_OP_addr(3) {
		// Pushes one new region for the constant address and leaves the existing stack entries as
		// they are.
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			// The operand is a fixed four-byte unsigned address, matching the 32-bit address size
			// this enum is built for.
			long addr = Utility.getUnsigned32(loc.getExpression());
			// SubRegion is given an offset into the target memory region, not an absolute address.
			// The memory's own start is therefore subtracted first.
			IRegion mem = context.getMemory();
			// With memory starting at 0x1000 and an operand of 0x1010, the pushed region sits at
			// offset 0x10. An operand below the memory start gives a negative offset, and nothing
			// here rejects it.
			loc.getStack().addFirst(
					new SubRegion(mem, addr - mem.getStart().getLowerValue()));
		}

		@Override
		public String disassemble(Location32 loc) {
			long addr = Utility.getUnsigned32(loc.getExpression());
			// The address is padded to eight hex digits, which covers the full 32-bit range. An
			// operand of 0x400 prints as "DW_OP_addr 0x00000400".
			return String.format("%s 0x%08x", name(), addr); //$NON-NLS-1$
		}
	},
	/**
	 * DW_OP_deref has no operands. The value to be dereferenced is the
	 * top-most entry on the DWARF expression stack.
	 */
	DW_OP_deref(6) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_deref"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An unsigned 1-byte constant
	 */
	DW_OP_const1u(8) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_const1u"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * A signed 1-byte constant
	 */
	DW_OP_const1s(9) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_const1s"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An unsigned 2-byte constant
	 */
	DW_OP_const2u(10) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_const2u"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * A signed 2-byte constant
	 */
	DW_OP_const2s(11) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_const2s"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An unsigned 4-byte constant
	 */
	DW_OP_const4u(12) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_const4u"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * A signed 4-byte constant
	 */
	DW_OP_const4s(13) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_const4s"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An unsigned 8-byte constant
	 */
	DW_OP_const8u(14) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_const8u"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * A signed 8-byte constant
	 */
	DW_OP_const8s(15) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_const8s"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An unsigned LEB128 constant
	 */
	DW_OP_constu(16) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_constu"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * A signed LEB128 constant
	 */
	DW_OP_consts(17) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_consts"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None
	 * 
	 * Duplicates the top level on the stack
	 */
	DW_OP_dup(18) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_dup"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None
	 * 
	 * Pops the top level from the stack
	 */
	DW_OP_drop(19) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_drop"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None
	 * 
	 * Pushes a level on the stack that is a duplicate of the next level down.
	 * (That is, pushes a duplicate of the second level from the top.)
	 */
	DW_OP_over(20) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_over"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * ubyte index
	 * 
	 * Pushes a level on the stack that is a duplicate of the level indicated by
	 * the index.
	 */
	DW_OP_pick(21) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_pick"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None
	 * 
	 * Exchanges the top two levels on the stack.
	 */
	DW_OP_swap(22) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_swap"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None
	 * 
	 * Rotates the top three levels on the stack.
	 */
	DW_OP_rot(23) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_rot"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None
	 * 
	 * Extended dereference using the top two levels on the stack.
	 */
	DW_OP_xderef(24) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_xderef"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None
	 * 
	 * Replaces the top of the stack with its absolute value.
	 */
	DW_OP_abs(25) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_abs"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * The bitwise and operator is applied to the top two stack entries.
	 */
	DW_OP_and(26) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_and"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * Divides the second stack entry by the top stack entry.
	 */
	DW_OP_div(27) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_div"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * Subtracts the top stack entry from the second stack entry.
	 */
	DW_OP_minus(28) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_minus"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * The remainder of dividing the second stack entry by the top stack entry.
	 */
	DW_OP_mod(29) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_mod"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * The top two stack entries are multiplied.
	 */
	DW_OP_mul(30) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_mul"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * This operation replaces the top of the stack with its two’s complement
	 * value.
	 */
	DW_OP_neg(31) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_neg"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * The bitwise complement of the top of the stack.
	 */
	DW_OP_not(32) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_not"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * The bitwise or of the top two stack entries.
	 */
	DW_OP_or(33) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_or"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * The top two stack entries are added.
	 */
	DW_OP_plus(34) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_plus"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An unsigned LEB128 addend.
	 * 
	 * The addend is added to the start offset of the region on top of the
	 * stack.
	 */
	DW_OP_plus_uconst(35) {
		// Unlike most opcodes here, this one changes an existing entry instead of pushing a new
		// one. An expression must therefore push a region before using it.
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			// The top entry must be a SubRegion, because the addend is applied to a region's start
			// offset and not to a plain number. Any other kind of entry makes the cast fail.
			SubRegion r = (SubRegion) loc.getStack().peekFirst();
			// An empty stack is reported as having nothing to add to, before any operand bytes
			// are read.
			if (r == null) {
				throw new Exception("Nothing on expression stack to add to"); //$NON-NLS-1$
			}
			// The addend is an unsigned LEB128, so it can only move the start forward.
			long offs = ParseUtil.read_unsigned_leb128(loc.getExpression());
			// The region on top is changed in place, and nothing is pushed or popped. Anything
			// else holding the same SubRegion sees the shifted offset. With a start offset of 8
			// and an addend of 16, the start offset becomes 24.
			r.setStartOffset(r.getStartOffset() + offs);
		}

		@Override
		public String disassemble(Location32 loc) {
			// The addend is printed in decimal, for example "DW_OP_plus_uconst 16".
			return name()
					+ " " + ParseUtil.read_unsigned_leb128(loc.getExpression()); //$NON-NLS-1$
		}
	},
	/**
	 * None.
	 * 
	 * Shift left.
	 */
	DW_OP_shl(36) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_shl"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * Logical shift right.
	 */
	DW_OP_shr(37) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_shr"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * Arithmetic shift right.
	 */
	DW_OP_shra(38) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_shra"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * The bitwise exclusive or of the top two stack entries.
	 */
	DW_OP_xor(39) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_xor"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * A signed 2-byte constant.
	 * 
	 * Conditional branch, taken if the top of the stack is not zero.
	 */
	DW_OP_bra(40) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_bra"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * (value2 == value1)
	 */
	DW_OP_eq(41) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_eq"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * (value2 >= value1)
	 */
	DW_OP_ge(42) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_ge"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * (value2 > value1)
	 */
	DW_OP_gt(43) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_gt"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * (value2 <= value1)
	 */
	DW_OP_le(44) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_le"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * (value2 < value1)
	 */
	DW_OP_lt(45) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_lt"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * (value2 != value1)
	 */
	DW_OP_ne(46) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_ne"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * A signed 2-byte constant.
	 * 
	 * Unconditional branch.
	 */
	DW_OP_skip(47) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_skip"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * the constant 0
	 */
	DW_OP_lit0(48) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_lit0"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * the constant 1
	 */
	DW_OP_lit1(49) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_lit1"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * the constant 2
	 */
	DW_OP_lit2(50) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_lit2"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * the constant 3
	 */
	DW_OP_lit3(51) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_lit3"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * the constant 4
	 */
	DW_OP_lit4(52) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_lit4"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * the constant 5
	 */
	DW_OP_lit5(53) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_lit5"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * the constant 6
	 */
	DW_OP_lit6(54) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_lit6"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * the constant 7
	 */
	DW_OP_lit7(55) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_lit7"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * the constant 8
	 */
	DW_OP_lit8(56) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_lit8"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * the constant 9
	 */
	DW_OP_lit9(57) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_lit9"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * the constant 10
	 */
	DW_OP_lit10(58) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_lit10"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * the constant 11
	 */
	DW_OP_lit11(59) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_lit11"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * the constant 12
	 */
	DW_OP_lit12(60) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_lit12"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * the constant 13
	 */
	DW_OP_lit13(61) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_lit13"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * the constant 14
	 */
	DW_OP_lit14(62) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_lit14"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * the constant 15
	 */
	DW_OP_lit15(63) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_lit15"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * the constant 16
	 */
	DW_OP_lit16(64) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_lit16"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * the constant 17
	 */
	DW_OP_lit17(65) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_lit17"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * the constant 18
	 */
	DW_OP_lit18(66) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_lit18"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * the constant 19
	 */
	DW_OP_lit19(67) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_lit19"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * the constant 20
	 */
	DW_OP_lit20(68) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_lit20"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * the constant 21
	 */
	DW_OP_lit21(69) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_lit21"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * the constant 22
	 */
	DW_OP_lit22(70) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_lit22"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * the constant 23
	 */
	DW_OP_lit23(71) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_lit23"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * the constant 24
	 */
	DW_OP_lit24(72) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_lit24"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * the constant 25
	 */
	DW_OP_lit25(73) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_lit25"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * the constant 26
	 */
	DW_OP_lit26(74) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_lit26"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * the constant 27
	 */
	DW_OP_lit27(75) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_lit27"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * the constant 28
	 */
	DW_OP_lit28(76) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_lit28"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * the constant 29
	 */
	DW_OP_lit29(77) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_lit29"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * the constant 30
	 */
	DW_OP_lit30(78) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_lit30"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * the constant 31
	 */
	DW_OP_lit31(79) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_lit31"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * contents of $reg0
	 */
	DW_OP_reg0(80) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			// Each DW_OP_regN constant passes N, which equals its opcode value minus 80.
			// DW_OP_reg0 (80) passes 0, DW_OP_reg5 (85) passes 5, and DW_OP_reg31 (111) passes 31.
			pushRegister(0, loc, context);
		}

		@Override
		public String disassemble(Location32 loc) {
			// The register opcodes take no operand, so the name alone is the full disassembly.
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * contents of $reg1
	 */
	DW_OP_reg1(81) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			pushRegister(1, loc, context);
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * contents of $reg2
	 */
	DW_OP_reg2(82) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			pushRegister(2, loc, context);
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * contents of $reg3
	 */
	DW_OP_reg3(83) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			pushRegister(3, loc, context);
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * contents of $reg4
	 */
	DW_OP_reg4(84) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			pushRegister(4, loc, context);
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * contents of $reg5
	 */
	DW_OP_reg5(85) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			pushRegister(5, loc, context);
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * contents of $reg6
	 */
	DW_OP_reg6(86) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			pushRegister(6, loc, context);
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * contents of $reg7
	 */
	DW_OP_reg7(87) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			pushRegister(7, loc, context);
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * contents of $reg8
	 */
	DW_OP_reg8(88) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			pushRegister(8, loc, context);
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * contents of $reg9
	 */
	DW_OP_reg9(89) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			pushRegister(9, loc, context);
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * contents of $reg10
	 */
	DW_OP_reg10(90) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			pushRegister(10, loc, context);
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * contents of $reg11
	 */
	DW_OP_reg11(91) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			pushRegister(11, loc, context);
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * contents of $reg12
	 */
	DW_OP_reg12(92) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			pushRegister(12, loc, context);
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * contents of $reg13
	 */
	DW_OP_reg13(93) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			pushRegister(13, loc, context);
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * contents of $reg14
	 */
	DW_OP_reg14(94) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			pushRegister(14, loc, context);
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * contents of $reg15
	 */
	DW_OP_reg15(95) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			pushRegister(15, loc, context);
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * contents of $reg16
	 */
	DW_OP_reg16(96) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			pushRegister(16, loc, context);
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * contents of $reg17
	 */
	DW_OP_reg17(97) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			pushRegister(17, loc, context);
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * contents of $reg18
	 */
	DW_OP_reg18(98) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			pushRegister(18, loc, context);
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * contents of $reg19
	 */
	DW_OP_reg19(99) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			pushRegister(19, loc, context);
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * contents of $reg20
	 */
	DW_OP_reg20(100) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			pushRegister(20, loc, context);
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * contents of $reg21
	 */
	DW_OP_reg21(101) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			pushRegister(21, loc, context);
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * contents of $reg22
	 */
	DW_OP_reg22(102) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			pushRegister(22, loc, context);
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * contents of $reg23
	 */
	DW_OP_reg23(103) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			pushRegister(23, loc, context);
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * contents of $reg24
	 */
	DW_OP_reg24(104) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			pushRegister(24, loc, context);
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * contents of $reg25
	 */
	DW_OP_reg25(105) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			pushRegister(25, loc, context);
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * contents of $reg26
	 */
	DW_OP_reg26(106) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			pushRegister(26, loc, context);
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * contents of $reg27
	 */
	DW_OP_reg27(107) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			pushRegister(27, loc, context);
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * contents of $reg28
	 */
	DW_OP_reg28(108) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			pushRegister(28, loc, context);
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * contents of $reg29
	 */
	DW_OP_reg29(109) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			pushRegister(29, loc, context);
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * contents of $reg30
	 */
	DW_OP_reg30(110) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			pushRegister(30, loc, context);
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * contents of $reg31
	 */
	DW_OP_reg31(111) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			pushRegister(31, loc, context);
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An SLEB128 offset.
	 * 
	 * value of $reg0+offset
	 */
	DW_OP_breg0(112) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_breg0"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An SLEB128 offset.
	 * 
	 * value of $reg1+offset
	 */
	DW_OP_breg1(113) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_breg1"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An SLEB128 offset.
	 * 
	 * value of $reg2+offset
	 */
	DW_OP_breg2(114) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_breg2"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An SLEB128 offset.
	 * 
	 * value of $reg3+offset
	 */
	DW_OP_breg3(115) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_breg3"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An SLEB128 offset.
	 * 
	 * value of $reg4+offset
	 */
	DW_OP_breg4(116) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_breg4"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An SLEB128 offset.
	 * 
	 * value of $reg5+offset
	 */
	DW_OP_breg5(117) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_breg5"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An SLEB128 offset.
	 * 
	 * value of $reg6+offset
	 */
	DW_OP_breg6(118) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_breg6"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An SLEB128 offset.
	 * 
	 * value of $reg7+offset
	 */
	DW_OP_breg7(119) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_breg7"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An SLEB128 offset.
	 * 
	 * value of $reg8+offset
	 */
	DW_OP_breg8(120) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_breg8"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An SLEB128 offset.
	 * 
	 * value of $reg9+offset
	 */
	DW_OP_breg9(121) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_breg9"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An SLEB128 offset.
	 * 
	 * value of $reg10+offset
	 */
	DW_OP_breg10(122) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_breg10"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An SLEB128 offset.
	 * 
	 * value of $reg11+offset
	 */
	DW_OP_breg11(123) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_breg11"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An SLEB128 offset.
	 * 
	 * value of $reg12+offset
	 */
	DW_OP_breg12(124) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_breg12"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An SLEB128 offset.
	 * 
	 * value of $reg13+offset
	 */
	DW_OP_breg13(125) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_breg13"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An SLEB128 offset.
	 * 
	 * value of $reg14+offset
	 */
	DW_OP_breg14(126) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_breg14"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An SLEB128 offset.
	 * 
	 * value of $reg15+offset
	 */
	DW_OP_breg15(127) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_breg15"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An SLEB128 offset.
	 * 
	 * value of $reg16+offset
	 */
	DW_OP_breg16(128) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_breg16"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An SLEB128 offset.
	 * 
	 * value of $reg17+offset
	 */
	DW_OP_breg17(129) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_breg17"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An SLEB128 offset.
	 * 
	 * value of $reg18+offset
	 */
	DW_OP_breg18(130) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_breg18"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An SLEB128 offset.
	 * 
	 * value of $reg19+offset
	 */
	DW_OP_breg19(131) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_breg19"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An SLEB128 offset.
	 * 
	 * value of $reg20+offset
	 */
	DW_OP_breg20(132) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_breg20"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An SLEB128 offset.
	 * 
	 * value of $reg21+offset
	 */
	DW_OP_breg21(133) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_breg21"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An SLEB128 offset.
	 * 
	 * value of $reg22+offset
	 */
	DW_OP_breg22(134) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_breg22"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An SLEB128 offset.
	 * 
	 * value of $reg23+offset
	 */
	DW_OP_breg23(135) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_breg23"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An SLEB128 offset.
	 * 
	 * value of $reg24+offset
	 */
	DW_OP_breg24(136) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_breg24"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An SLEB128 offset.
	 * 
	 * value of $reg25+offset
	 */
	DW_OP_breg25(137) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_breg25"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An SLEB128 offset.
	 * 
	 * value of $reg26+offset
	 */
	DW_OP_breg26(138) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_breg26"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An SLEB128 offset.
	 * 
	 * value of $reg27+offset
	 */
	DW_OP_breg27(139) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_breg27"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An SLEB128 offset.
	 * 
	 * value of $reg28+offset
	 */
	DW_OP_breg28(140) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_breg28"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An SLEB128 offset.
	 * 
	 * value of $reg29+offset
	 */
	DW_OP_breg29(141) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_breg29"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An SLEB128 offset.
	 * 
	 * value of $reg30+offset
	 */
	DW_OP_breg30(142) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_breg30"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An SLEB128 offset.
	 * 
	 * value of $reg31+offset
	 */
	DW_OP_breg31(143) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_breg31"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An unsigned LEB128 register number.
	 * 
	 * Refers to the register with the number given by the operand.
	 */
	DW_OP_regx(144) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_regx"); //$NON-NLS-1$

		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An SLEB128 offset.
	 * 
	 * DW_OP_fbreg has a single signed LEB128 operand that represents a byte
	 * displacement from the frame base of the function containing the
	 * operation. The frame base is taken from the DW_AT_frame_base attribute
	 * of the enclosing function entry.
	 */
	DW_OP_fbreg(145) {
		// Either an exception is thrown or exactly one new entry is pushed. The stack is never
		// left half-updated.
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			// DW_OP_fbreg evaluates to a frame-base address plus a signed byte displacement. The
			// base comes from the nearest enclosing function entry, not from a register.
			DebugInformationEntry die = loc.getDIE();
			ISubprogram fcn = null;
			// The walk starts at the location's own entry and climbs through parents. Lexical
			// blocks and other non-function entries are passed over, and the first ISubprogram
			// found wins. A location attached directly to a subprogram entry therefore uses that
			// subprogram's own frame base.
			while (die != null) {
				if (die instanceof ISubprogram) {
					fcn = (ISubprogram) die;
					break;
				}
				die = die.getParent();
			}
			// The walk reached the root without finding an ISubprogram. This happens, for example,
			// when an entry that sits outside any function uses DW_OP_fbreg.
			if (fcn == null) {
				throw new Exception("Unable to locate function holding frame base"); //$NON-NLS-1$
			}

			// The frame base is itself an ILocation. A subprogram without that attribute cannot
			// resolve any fbreg-relative location, so evaluation stops here instead of pushing a
			// guessed address.
			ILocation fb = fcn.getFrameBase();
			// A null frame base is checked separately from a missing subprogram, so the two errors
			// read differently to the user.
			if (fb == null) {
				throw new Exception("Missing DW_AT_frame_base attribute"); //$NON-NLS-1$
			}

			// The frame base is evaluated with the same context as the outer expression, so it
			// sees the same memory and register view.
			ByteBuffer buff = fb.getValue(context);
			// Only the first four bytes of the frame-base value are read, as an unsigned 32-bit
			// address. Any further bytes in the buffer are ignored.
			long addr = Utility.getUnsigned32(buff);

			// The displacement is signed, so slots below the frame base are reachable. With a
			// frame base of 0x2000 and an operand of -8, the pushed region starts at 0x1FF8.
			long offs = ParseUtil.read_signed_leb128(loc.getExpression());

			IRegion mem = context.getMemory();
			// The new region goes on top of the stack. addFirst marks the front of the deque as
			// the top throughout this enum.
			loc.getStack().addFirst(new SubRegion(mem, addr + offs - mem.getStart().getLowerValue()));
		}

		@Override
		public String disassemble(Location32 loc) {
			// The operand is printed in decimal with its sign, for example "DW_OP_fbreg -8".
			return name()
					+ " " + ParseUtil.read_signed_leb128(loc.getExpression()); //$NON-NLS-1$
		}
	},
	/**
	 * A ULEB128 register number and an SLEB128 offset.
	 * 
	 * DW_OP_bregx has two operands. The first operand is an unsigned LEB128
	 * register number. The second operand is a signed LEB128 offset.
	 */
	DW_OP_bregx(146) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_bregx"); //$NON-NLS-1$

		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * An unsigned LEB128 value.
	 * 
	 * The number describes the size in bytes of the piece of the object
	 * referenced by the preceding operation.
	 */
	DW_OP_piece(147) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_piece"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * A 1-byte size.
	 * 
	 * Like DW_OP_deref, but with the size of the data retrieved given by the
	 * operand.
	 */
	DW_OP_deref_size(148) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_deref_size"); //$NON-NLS-1$

		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * A 1-byte size.
	 * 
	 * Like DW_OP_xderef, but with the size of the data retrieved given by the
	 * operand.
	 */
	DW_OP_xderef_size(149) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_xderef_size"); //$NON-NLS-1$

		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * DW_OP_nop is a placeholder.
	 */
	DW_OP_nop(150) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_nop"); //$NON-NLS-1$

		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},

	/* DWARF3 extensions. */
	/**
	 * None.
	 * 
	 * DW_OP_push_object_address pushes the address of the object currently
	 * being evaluated as part of evaluation of a user presented expression.
	 */
	DW_OP_push_object_address(151) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_push_object_address"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * 2-byte offset of DIE
	 */
	DW_OP_call2(152) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_call2"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * 4-byte offset of DIE
	 */
	DW_OP_call4(153) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_call4"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * 4- or 8-byte offset of DIE
	 * 
	 * DW_OP_call_ref has a single operand. In the 32-bit DWARF format, the
	 * operand is a 4-byte unsigned value; in the 64-bit DWARF format, it is an
	 * 8-byte unsigned value.
	 */
	DW_OP_call_ref(154) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_call_ref"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * DW_OP_form_tls_address takes an address on the top of the stack. It
	 * replaces the address on the top of the stack with the TLS address of the
	 * symbol represented by the original stack entry.
	 */
	DW_OP_form_tls_address(155) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_form_tls_address"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * None.
	 * 
	 * DW_OP_call_frame_cfa pushes the value of the canonical frame address.
	 */
	DW_OP_call_frame_cfa(156) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_call_frame_cfa"); //$NON-NLS-1$
		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	},
	/**
	 * Two ULEB128 values: size in bits and bit offset.
	 * 
	 * Describes a piece of the object measured in bits.
	 */
	DW_OP_bit_piece(157) {
		@Override
		public void evaluate(Location32 loc, ILocation.ILocationContext context)
				throws Exception {
			notYetImplemented("DW_OP_bit_piece"); //$NON-NLS-1$

		}

		@Override
		public String disassemble(Location32 loc) {
			return name();
		}
	};

	/**
	 * This is the DWARF opcode byte for the constant. opcodeForValue depends on no two constants
	 * sharing it.
	 */
	private final int value;

	private static void notYetImplemented(String opcode) throws Exception {
		throw new Exception("Not yet implemented: " + opcode); //$NON-NLS-1$
	}

	/**
	 * Enum constructors are private by rule, so the opcode values are fixed at the declarations
	 * above.
	 */
	private ExpressionOpcode32(int value) {
		this.value = value;
	}

	/**
	 * Returns the opcode byte that opcodeForValue matches against.
	 */
	public final int getValue() {
		return this.value;
	}

	/**
	 * Pushes a region that names one register, so later steps can read or write it through the
	 * registers composite.
	 */
	protected void pushRegister(int registerID, Location32 loc,
			ILocation.ILocationContext context) {
		// The register set comes from the context, so the same expression resolves against
		// whichever frame the caller supplies.
		ICompositeRegion<IRegion> registers = context.getRegisters();
		// The register number is used directly as an index into the composite's descendants. The
		// descendants must therefore be ordered by DWARF register number, with register 0 first.
		// An index past the end of that list fails here, before anything is pushed.
		IRegion reg = registers.getDescendants().get(registerID);
		// The new region keeps the register's name, start and end but is backed by the registers
		// composite. The stack entry therefore refers to the register's slot, not to a copy of its
		// value.
		loc.getStack().addFirst(
				new SubRegion(reg.getName(), registers, reg.getStart(), reg
						.getEnd()));
	}

	/**
	 * Applies this opcode to the stack in loc, reading any operand from the expression. Memory and
	 * registers come from the context. Failures, such as an empty stack or a missing frame base,
	 * surface as a thrown Exception rather than a partial result.
	 */
	public abstract void evaluate(Location32 loc,
			ILocation.ILocationContext context) throws Exception;

	/**
	 * Returns a one-line textual form of this opcode. Opcodes that decode their operand add it
	 * after the name, separated by a space.
	 */
	public abstract String disassemble(Location32 loc);

	/**
	 * Maps a raw opcode byte to its constant by scanning every constant. Each value appears only
	 * once, so the first match is the only match.
	 */
	public static ExpressionOpcode32 opcodeForValue(int value) {
		// values() returns a new array on every call, so each lookup costs one allocation plus a
		// scan of about 150 constants.
		for (ExpressionOpcode32 op : values()) {
			if (op.getValue() == value) {
				return op;
			}
		}
		// Values with no constant return null. Examples are 0, 1, 2, 4, 5 and 7, which fall
		// between the defined codes, and anything above 157. Callers must handle null before
		// calling evaluate or disassemble.
		return null;
	}
}
