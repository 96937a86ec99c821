package com.torrazo.binary.dwarf.internal;

import com.torrazo.binary.dwarf.IVirtualUnwindRuleset.RuleKind;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * DWARF 2 and 3 call frame instructions. Each constant carries its opcode and applies itself to
 * the rule set that runs it, reading its operands from the rule set's program.
 */
public enum CallFrameInstruction {
	/** The delta is the low six bits of the opcode, factored by the code alignment. */
	DW_CFA_advance_loc(0x40) {
		@Override
		public void execute(VirtualUnwindRuleset rs) {
			advance(rs, rs.getOpcodeArgument());
		}
	},
	DW_CFA_offset(0x80) {
		@Override
		public void execute(VirtualUnwindRuleset rs) {
			setRule(rs, rs.getOpcodeArgument(), RuleKind.OFFSET, (int) uleb(rs) * dataFactor(rs));
		}
	},
	DW_CFA_restore(0xC0) {
		@Override
		public void execute(VirtualUnwindRuleset rs) {
			restore(rs, rs.getOpcodeArgument());
		}
	},
	DW_CFA_nop(0x00) {
		@Override
		public void execute(VirtualUnwindRuleset rs) {
		}
	},
	/** The operand is a four-byte address, the address size this parser reads FDEs with. */
	DW_CFA_set_loc(0x01) {
		@Override
		public void execute(VirtualUnwindRuleset rs) {
			rs.location = rs.program.getInt() & CallFrameInfo.MASK32;
		}
	},
	DW_CFA_advance_loc1(0x02) {
		@Override
		public void execute(VirtualUnwindRuleset rs) {
			advance(rs, rs.program.get() & 0xFF);
		}
	},
	DW_CFA_advance_loc2(0x03) {
		@Override
		public void execute(VirtualUnwindRuleset rs) {
			advance(rs, rs.program.getShort() & 0xFFFF);
		}
	},
	DW_CFA_advance_loc4(0x04) {
		@Override
		public void execute(VirtualUnwindRuleset rs) {
			advance(rs, rs.program.getInt() & CallFrameInfo.MASK32);
		}
	},
	DW_CFA_offset_extended(0x05) {
		@Override
		public void execute(VirtualUnwindRuleset rs) {
			int reg = (int) uleb(rs);
			setRule(rs, reg, RuleKind.OFFSET, (int) uleb(rs) * dataFactor(rs));
		}
	},
	DW_CFA_restore_extended(0x06) {
		@Override
		public void execute(VirtualUnwindRuleset rs) {
			restore(rs, (int) uleb(rs));
		}
	},
	DW_CFA_undefined(0x07) {
		@Override
		public void execute(VirtualUnwindRuleset rs) {
			setRule(rs, (int) uleb(rs), RuleKind.UNDEFINED, 0);
		}
	},
	DW_CFA_same_value(0x08) {
		@Override
		public void execute(VirtualUnwindRuleset rs) {
			setRule(rs, (int) uleb(rs), RuleKind.SAME, 0);
		}
	},
	/** The offset of a REGISTER rule holds the register that keeps the value. */
	DW_CFA_register(0x09) {
		@Override
		public void execute(VirtualUnwindRuleset rs) {
			int reg = (int) uleb(rs);
			setRule(rs, reg, RuleKind.REGISTER, (int) uleb(rs));
		}
	},
	/** Saves every register rule and the CFA rule. */
	DW_CFA_remember_state(0x0a) {
		@Override
		public void execute(VirtualUnwindRuleset rs) {
			rs.savedStates.push(save(rs));
		}
	},
	DW_CFA_restore_state(0x0b) {
		@Override
		public void execute(VirtualUnwindRuleset rs) {
			load(rs, rs.savedStates.pop());
		}
	},
	DW_CFA_def_cfa(0x0c) {
		@Override
		public void execute(VirtualUnwindRuleset rs) {
			int reg = (int) uleb(rs);
			defCfa(rs, reg, (int) uleb(rs), null);
		}
	},
	DW_CFA_def_cfa_register(0x0d) {
		@Override
		public void execute(VirtualUnwindRuleset rs) {
			defCfa(rs, (int) uleb(rs), rs.cfa.offset, null);
		}
	},
	DW_CFA_def_cfa_offset(0x0e) {
		@Override
		public void execute(VirtualUnwindRuleset rs) {
			defCfa(rs, rs.cfa.register, (int) uleb(rs), null);
		}
	},
	DW_CFA_def_cfa_expression(0x0f) {
		@Override
		public void execute(VirtualUnwindRuleset rs) {
			defCfa(rs, 0, 0, block(rs));
		}
	},
	DW_CFA_expression(0x10) {
		@Override
		public void execute(VirtualUnwindRuleset rs) {
			setRule(rs, (int) uleb(rs), RuleKind.EXPRESSION, 0).expression = block(rs);
		}
	},
	DW_CFA_offset_extended_sf(0x11) {
		@Override
		public void execute(VirtualUnwindRuleset rs) {
			int reg = (int) uleb(rs);
			setRule(rs, reg, RuleKind.OFFSET, (int) sleb(rs) * dataFactor(rs));
		}
	},
	DW_CFA_def_cfa_sf(0x12) {
		@Override
		public void execute(VirtualUnwindRuleset rs) {
			int reg = (int) uleb(rs);
			defCfa(rs, reg, (int) sleb(rs) * dataFactor(rs), null);
		}
	},
	DW_CFA_def_cfa_offset_sf(0x13) {
		@Override
		public void execute(VirtualUnwindRuleset rs) {
			defCfa(rs, rs.cfa.register, (int) sleb(rs) * dataFactor(rs), null);
		}
	},
	DW_CFA_val_offset(0x14) {
		@Override
		public void execute(VirtualUnwindRuleset rs) {
			int reg = (int) uleb(rs);
			setRule(rs, reg, RuleKind.VAL_OFFSET, (int) uleb(rs) * dataFactor(rs));
		}
	},
	DW_CFA_val_offset_sf(0x15) {
		@Override
		public void execute(VirtualUnwindRuleset rs) {
			int reg = (int) uleb(rs);
			setRule(rs, reg, RuleKind.VAL_OFFSET, (int) sleb(rs) * dataFactor(rs));
		}
	},
	DW_CFA_val_expression(0x16) {
		@Override
		public void execute(VirtualUnwindRuleset rs) {
			setRule(rs, (int) uleb(rs), RuleKind.VAL_EXPRESSION, 0).expression = block(rs);
		}
	};

	/** A rule set's register rules and CFA rule, as DW_CFA_remember_state saves them. */
	static class State {
		final List<VirtualUnwindRuleset.RegisterRule> rules = new ArrayList<VirtualUnwindRuleset.RegisterRule>();
		VirtualUnwindRuleset.CfaRule cfa;
	}

	private final int value;

	private CallFrameInstruction(int value) {
		this.value = value;
	}

	/**
	 * Applies this instruction to rs, reading any operands from rs.program.
	 */
	public abstract void execute(VirtualUnwindRuleset rs);

	/**
	 * Maps an opcode (the top two bits for advance_loc, offset and restore, the whole byte
	 * otherwise) to its constant; null for one that DWARF 2 and 3 do not define.
	 */
	public static CallFrameInstruction getCallFrameInstruction(int opcode) {
		for (CallFrameInstruction cfi : values()) {
			if (cfi.value == opcode)
				return cfi;
		}
		return null;
	}

	private static long uleb(VirtualUnwindRuleset rs) {
		return ParseUtil.read_unsigned_leb128(rs.program);
	}

	private static long sleb(VirtualUnwindRuleset rs) {
		return ParseUtil.read_signed_leb128(rs.program);
	}

	/** Reads a ULEB128 length and the block of that many bytes after it. */
	private static ByteBuffer block(VirtualUnwindRuleset rs) {
		int len = (int) uleb(rs);
		ByteBuffer expr = ParseUtil.createSlice(rs.program, len);
		rs.program.position(rs.program.position() + len);
		return expr;
	}

	private static int dataFactor(VirtualUnwindRuleset rs) {
		return rs.getCommonInformationEntry().data_alignment_factor;
	}

	private static void advance(VirtualUnwindRuleset rs, long delta) {
		rs.location += delta * rs.getCommonInformationEntry().code_alignment_factor;
	}

	private static VirtualUnwindRuleset.RegisterRule setRule(VirtualUnwindRuleset rs, int register, RuleKind kind, int offset) {
		VirtualUnwindRuleset.RegisterRule rule = rs.mutableRule(register);
		rule.kind = kind;
		rule.offset = offset;
		rule.expression = null;
		return rule;
	}

	/** A new CfaRule each time, so a saved state can keep the one it saw. */
	private static void defCfa(VirtualUnwindRuleset rs, int register, int offset, ByteBuffer expression) {
		VirtualUnwindRuleset.CfaRule cfa = new VirtualUnwindRuleset.CfaRule();
		cfa.register = register;
		cfa.offset = offset;
		cfa.expression = expression;
		rs.cfa = cfa;
	}

	private static void copy(VirtualUnwindRuleset.RegisterRule from, VirtualUnwindRuleset.RegisterRule to) {
		to.kind = from.kind;
		to.offset = from.offset;
		to.expression = from.expression;
	}

	private static State save(VirtualUnwindRuleset rs) {
		State s = new State();
		s.cfa = rs.cfa;
		for (int i = 0; i < rs.getRegisterRuleCount(); ++i) {
			VirtualUnwindRuleset.RegisterRule rule = rs.new RegisterRule();
			copy(rs.mutableRule(i), rule);
			s.rules.add(rule);
		}
		return s;
	}

	/** Rules for registers that s does not hold are cleared; the rule list only grows. */
	private static void load(VirtualUnwindRuleset rs, State s) {
		rs.cfa = s.cfa;
		for (int i = 0; i < rs.getRegisterRuleCount(); ++i)
			copy(i < s.rules.size() ? s.rules.get(i) : rs.new RegisterRule(), rs.mutableRule(i));
	}

	/**
	 * Sets a register's rule back to the one the CIE gives it. The CIE's initial instructions run
	 * again over cleared rules to find it, and all other rules are then put back.
	 */
	private static void restore(VirtualUnwindRuleset rs, int register) {
		State now = save(rs);
		ByteBuffer program = rs.program;
		load(rs, new State());
		rs.executeBuffer(rs.getCommonInformationEntry().initial_instructions);
		rs.program = program;
		VirtualUnwindRuleset.RegisterRule initial = rs.new RegisterRule();
		copy(rs.mutableRule(register), initial);
		load(rs, now);
		copy(initial, rs.mutableRule(register));
	}
}
