package com.torrazo.binary.dwarf.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

import com.torrazo.binary.dwarf.IVirtualUnwindRuleset.RuleKind;

public class CallFrameInstructionTest {
	/** A CIE (cf=1, df=-4, ra=8: CFA r4+4, r8 at c-4) and an FDE for 0x1000..0x1100. */
	private static final byte[] DEBUG_FRAME = {
		14, 0, 0, 0, -1, -1, -1, -1, 3, 0, 1, 0x7c, 8,
		0x0c, 4, 4,                 // def_cfa r4 4
		(byte) 0x88, 1,             // offset r8 1*df
		70, 0, 0, 0, 0, 0, 0, 0, 0, 0x10, 0, 0, 0, 1, 0, 0,
		0x12, 5, 0x7e,              // def_cfa_sf r5 -2*df
		0x11, 3, 3,                 // offset_extended_sf r3 3*df
		0x14, 6, 2,                 // val_offset r6 2*df
		0x15, 7, 0x7f,              // val_offset_sf r7 -1*df
		0x10, 1, 2, 0x75, 8,        // expression r1 {DW_OP_breg5 8}
		0x16, 2, 1, 0x50,           // val_expression r2 {DW_OP_reg0}
		0x0a,                       // remember_state
		0x44,                       // advance_loc 4 to 0x1004
		0x13, 0x7c,                 // def_cfa_offset_sf -4*df
		0x09, 8, 0,                 // register r8 in r0
		0x08, 3,                    // same_value r3
		0x07, 6,                    // undefined r6
		0x02, 4,                    // advance_loc1 4 to 0x1008
		0x0b,                       // restore_state
		0x03, 8, 0,                 // advance_loc2 8 to 0x1010
		0x05, 8, 3,                 // offset_extended r8 3*df
		0x04, 0x10, 0, 0, 0,        // advance_loc4 16 to 0x1020
		0x06, 8,                    // restore_extended r8
		(byte) 0xc3,                // restore r3
		0x01, 0x30, 0x10, 0, 0,     // set_loc 0x1030
		0x0f, 2, 0x75, 8,           // def_cfa_expression {DW_OP_breg5 8}
	};

	private static VirtualUnwindRuleset at(long pc) {
		CallFrameInfo cfi = new CallFrameInfo(ByteBuffer.wrap(DEBUG_FRAME).order(ByteOrder.LITTLE_ENDIAN));
		return new VirtualUnwindRuleset(cfi.getFrameForAddress(pc), pc);
	}

	private static void assertRule(VirtualUnwindRuleset rs, int reg, RuleKind kind, int offset) {
		assertEquals(kind, rs.getRegisterRule(reg).getKind());
		assertEquals(offset, rs.getRegisterRule(reg).getOffset());
	}

	private static void assertCfa(VirtualUnwindRuleset rs, int reg, int offset) {
		assertEquals(reg, rs.cfa.register);
		assertEquals(offset, rs.cfa.offset);
	}

	@Test
	public void signedValueAndExpressionForms() {
		VirtualUnwindRuleset rs = at(0x1002);
		assertCfa(rs, 5, 8);
		assertRule(rs, 3, RuleKind.OFFSET, -12);
		assertRule(rs, 6, RuleKind.VAL_OFFSET, -8);
		assertRule(rs, 7, RuleKind.VAL_OFFSET, 4);
		assertRule(rs, 1, RuleKind.EXPRESSION, 0);
		assertEquals(ByteBuffer.wrap(new byte[] { 0x75, 8 }), rs.mutableRule(1).expression);
		assertRule(rs, 2, RuleKind.VAL_EXPRESSION, 0);
		assertEquals(ByteBuffer.wrap(new byte[] { 0x50 }), rs.mutableRule(2).expression);
		assertEquals(ByteBuffer.wrap(new byte[] { 0x75, 8 }), at(0x1030).cfa.expression);
	}

	@Test
	public void remembersAndRestoresRules() {
		VirtualUnwindRuleset rs = at(0x1004);
		assertCfa(rs, 5, 16);
		assertRule(rs, 8, RuleKind.REGISTER, 0);
		assertRule(rs, 3, RuleKind.SAME, 0);
		assertRule(rs, 6, RuleKind.UNDEFINED, 0);

		// restore_state brings back the rules and the CFA of remember_state
		rs = at(0x1008);
		assertCfa(rs, 5, 8);
		assertRule(rs, 8, RuleKind.OFFSET, -4);
		assertRule(rs, 3, RuleKind.OFFSET, -12);
		assertRule(rs, 6, RuleKind.VAL_OFFSET, -8);
		assertRule(at(0x1010), 8, RuleKind.OFFSET, -12);

		// restore gives the CIE's rule, or none where the CIE has none, and leaves the rest
		rs = at(0x1020);
		assertRule(rs, 8, RuleKind.OFFSET, -4);
		assertNull(rs.getRegisterRule(3));
		assertCfa(rs, 5, 8);
		assertRule(rs, 6, RuleKind.VAL_OFFSET, -8);
	}
}
