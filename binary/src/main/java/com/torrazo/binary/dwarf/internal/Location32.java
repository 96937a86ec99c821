package com.torrazo.binary.dwarf.internal;

import com.torrazo.binary.dwarf.internal.die.DebugInformationEntry;
import com.torrazo.binary.types.IRegion;
import com.torrazo.binary.types.internal.SubRegion;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * A location given by one DWARF expression, evaluated by ExpressionOpcode32 on a stack of regions.
 */
public class Location32 extends AbstractLocation
{
	public Location32(DebugInformationEntry die, ByteBuffer expression)
	{
		this.die = die;
		this.expression = expression;
	}

	public ByteBuffer getExpression()
	{
		return expression;
	}

	/**
	 * The front of the deque is the top of the stack.
	 */
	public Deque<IRegion> getStack()
	{
		return stack;
	}

	public DebugInformationEntry getDIE()
	{
		return die;
	}

	@Override
	public List<IRegion> locations(ILocationContext context) throws Exception
	{
		// Partial results (such as a member's containing object) start the stack, each as a
		// region of its own at the same start, so opcodes that move it leave the caller's alone.
		stack = new ArrayDeque<IRegion>();
		List<IRegion> partial = context.getPartialResults();
		if (partial != null)
			for (IRegion r : partial)
				stack.addLast(new SubRegion(r, 0));
		expression.rewind();
		while (expression.hasRemaining()) {
			int value = expression.get() & 0xff;
			ExpressionOpcode32 op = ExpressionOpcode32.opcodeForValue(value);
			if (op == null)
				throw new Exception(String.format("Unknown location opcode 0x%02x", value)); //$NON-NLS-1$
			op.evaluate(this, context);
		}
		// A region with only a start (DW_OP_addr, DW_OP_fbreg, DW_OP_plus_uconst) takes the size
		// of the entry's type.
		int size = new TypeToSize().convertToSize(die);
		for (IRegion r : stack)
			if (size > 0 && r.getLength() == 0 && r instanceof SubRegion)
				((SubRegion) r).setLength(size);
		return new ArrayList<IRegion>(stack);
	}

	private final DebugInformationEntry die;
	private final ByteBuffer expression;
	private Deque<IRegion> stack = new ArrayDeque<IRegion>();
}
