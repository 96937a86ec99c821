package com.torrazo.binary.dwarf.internal;

import com.torrazo.binary.dwarf.ILineNumberFactory;
import com.torrazo.binary.dwarf.die.IStatementProgram;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * The .debug_line section: one DWARF 2 line-number program per compilation unit, found by the
 * offset that the unit's DW_AT_stmt_list holds.
 */
public class LineNumberInfo {

	private final ByteBuffer debugLine;

	public LineNumberInfo(ByteBuffer debugLine) {
		this.debugLine = debugLine;
	}

	public StatementProgram getStatementProgram(int offset) {
		return new StatementProgram(offset);
	}

	/**
	 * The program at one offset. The header is read on construction; execute runs the opcodes.
	 */
	public class StatementProgram implements IStatementProgram {

		private final ByteBuffer program;
		private final int minInstLength;
		private final boolean defaultIsStmt;
		private final int lineBase;
		private final int lineRange;
		private final int opcodeBase;
		private final int[] opcodeLengths;
		private final List<String> dirs = new ArrayList<String>();
		private final List<String> fileNames = new ArrayList<String>();
		private final List<Integer> fileDirs = new ArrayList<Integer>();
		private String compDir;

		StatementProgram(int offset) {
			ByteBuffer buf = debugLine.duplicate().order(debugLine.order());
			buf.position(offset);
			// The 4-byte unit_length counts everything after itself.
			int end = offset + 4 + buf.getInt();
			buf.getShort(); // version
			int headerLength = buf.getInt();
			int start = buf.position() + headerLength;
			minInstLength = buf.get() & 0xFF;
			defaultIsStmt = buf.get() != 0;
			lineBase = buf.get();
			lineRange = buf.get() & 0xFF;
			opcodeBase = buf.get() & 0xFF;
			opcodeLengths = new int[opcodeBase];
			for (int i = 1; i < opcodeBase; i++) {
				opcodeLengths[i] = buf.get() & 0xFF;
			}
			for (String dir = ParseUtil.readString(buf); dir.length() > 0; dir = ParseUtil.readString(buf)) {
				dirs.add(dir);
			}
			for (String name = ParseUtil.readString(buf); name.length() > 0; name = ParseUtil.readString(buf)) {
				addFile(name, buf);
			}
			buf.limit(end);
			buf.position(start);
			program = buf.slice().order(debugLine.order());
		}

		public void setCompilationDirectory(String compDir) {
			this.compDir = compDir;
		}

		/**
		 * File n of the file names (1-based, as DW_AT_decl_file and DW_LNS_set_file count), in its
		 * include directory.
		 */
		public File getFile(int n) {
			return new File(getDirectory(n), fileNames.get(n - 1));
		}

		/** Directory 0 is the compilation directory; the include directories count from 1. */
		String getDirectory(int file) {
			int dir = fileDirs.get(file - 1);
			return dir == 0 ? compDir : dirs.get(dir - 1);
		}

		/** Reads the rest of a file entry: directory index, modification time and length. */
		private void addFile(String name, ByteBuffer buf) {
			fileNames.add(name);
			fileDirs.add((int) ParseUtil.read_unsigned_leb128(buf));
			ParseUtil.read_unsigned_leb128(buf);
			ParseUtil.read_unsigned_leb128(buf);
		}

		@Override
		public void execute(ILineNumberFactory factory) {
			ByteBuffer buf = program.duplicate().order(program.order());
			Registers r = new Registers();
			while (buf.hasRemaining()) {
				int op = buf.get() & 0xFF;
				if (op >= opcodeBase) {
					// Special opcode: advances address and line together, then appends a row.
					int adjusted = op - opcodeBase;
					r.address += (adjusted / lineRange) * minInstLength;
					r.line += lineBase + adjusted % lineRange;
					addRow(factory, r);
					continue;
				}
				switch (op) {
				case 0: // extended: length, sub-opcode, operands
					int len = (int) ParseUtil.read_unsigned_leb128(buf);
					int next = buf.position() + len;
					int sub = buf.get() & 0xFF;
					if (sub == 1) { // DW_LNE_end_sequence
						r.endSequence = true;
						addRow(factory, r);
						r = new Registers();
					} else if (sub == 2) { // DW_LNE_set_address, as wide as the operand
						r.address = len == 9 ? buf.getLong() : buf.getInt() & 0xFFFFFFFFL;
					} else if (sub == 3) { // DW_LNE_define_file
						addFile(ParseUtil.readString(buf), buf);
					}
					buf.position(next);
					break;
				case 1: // DW_LNS_copy
					addRow(factory, r);
					break;
				case 2: // DW_LNS_advance_pc
					r.address += ParseUtil.read_unsigned_leb128(buf) * minInstLength;
					break;
				case 3: // DW_LNS_advance_line
					r.line += (int) ParseUtil.read_signed_leb128(buf);
					break;
				case 4: // DW_LNS_set_file
					r.file = (int) ParseUtil.read_unsigned_leb128(buf);
					break;
				case 5: // DW_LNS_set_column
					r.column = (int) ParseUtil.read_unsigned_leb128(buf);
					break;
				case 6: // DW_LNS_negate_stmt
					r.isStmt = !r.isStmt;
					break;
				case 7: // DW_LNS_set_basic_block
					r.basicBlock = true;
					break;
				case 8: // DW_LNS_const_add_pc: the address step of special opcode 255
					r.address += ((255 - opcodeBase) / lineRange) * minInstLength;
					break;
				case 9: // DW_LNS_fixed_advance_pc
					r.address += buf.getShort() & 0xFFFF;
					break;
				default: // a standard opcode this reader does not know: skip its LEB128 operands
					for (int i = 0; i < opcodeLengths[op]; i++) {
						ParseUtil.read_unsigned_leb128(buf);
					}
					break;
				}
			}
		}

		/** Hands the factory a copy of the registers, then clears basic_block as DWARF says. */
		private void addRow(ILineNumberFactory factory, Registers r) {
			Registers row = new Registers();
			row.address = r.address;
			row.file = r.file;
			row.line = r.line;
			row.column = r.column;
			row.isStmt = r.isStmt;
			row.basicBlock = r.basicBlock;
			row.endSequence = r.endSequence;
			factory.addRow(row);
			r.basicBlock = false;
		}

		/** The state machine registers, at their initial values. */
		class Registers implements ILineNumberFactory.IRegisters {
			long address;
			int file = 1;
			int line = 1;
			int column;
			boolean isStmt = defaultIsStmt;
			boolean basicBlock;
			boolean endSequence;

			@Override
			public long getAddress() {
				return address;
			}

			@Override
			public boolean isBasic_block() {
				return basicBlock;
			}

			@Override
			public int getColumn() {
				return column;
			}

			@Override
			public boolean isEnd_sequence() {
				return endSequence;
			}

			@Override
			public String getFilename() {
				return fileNames.get(file - 1);
			}

			@Override
			public String getDirectoryPath() {
				return getDirectory(file);
			}

			@Override
			public boolean isStatement() {
				return isStmt;
			}

			@Override
			public int getLine() {
				return line;
			}
		}
	}
}
