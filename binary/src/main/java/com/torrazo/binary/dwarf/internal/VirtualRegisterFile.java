/*
 * Presents a caller frame's registers as worked out from a frame's unwind rules. Each register of
 * the current context becomes a VirtualRegister, and each read or write goes through its rule. The
 * rule may point the access at the same register, at memory at an offset from the canonical frame
 * address, at another register, or at the single location of a DWARF expression. Register numbers
 * are positions in context.getRegisters().getDescendants(), the same indices the ruleset uses.
 * Nothing is cached, so every access works out its target region again.
 */
package com.torrazo.binary.dwarf.internal;

import com.torrazo.binary.dwarf.IVirtualUnwindRuleset;
import com.torrazo.binary.dwarf.die.ILocation;
import com.torrazo.binary.types.IAddress;
import com.torrazo.binary.types.IRegion;
import com.torrazo.binary.types.internal.RegisterFile;

import java.nio.ByteBuffer;
import java.util.List;

public class VirtualRegisterFile extends RegisterFile {
	
	public VirtualRegisterFile( String name, ILocation.ILocationContext context, IVirtualUnwindRuleset unwindRules ){
		super( name, 0, 0, context.getRegisters().getByteOrder());
		// Whatever the superclass put in registers is dropped, because every register is rebuilt
		// below from the context with its unwind rule.
		this.registers.clear();
		int regID= 0;
		for (IRegion r : context.getRegisters().getDescendants()) {
			registers.add( new VirtualRegister( regID,r, unwindRules.getRegisterRule( regID ) ) );
			++regID;
		}
		// There is no backing storage of its own: values live in the regions that
		// getRegionForAccess resolves.
		this.storage= null;
		this.context= context;
		this.unwindRules= unwindRules;
		
	}
		
	private ILocation.ILocationContext context;
	private IVirtualUnwindRuleset unwindRules;

	class VirtualRegister extends RegisterFile.Register{
		
		VirtualRegister( int id,IRegion reg, IVirtualUnwindRuleset.IRegisterRule rule ){
			super( VirtualRegisterFile.this, id );
			this.reg= reg;
			this.rule= rule;
		}
		
		public long getLengthInBytes(){
			return reg.getLengthInBytes();
		}

		public String getName(){
			return reg.getName();
		}
		
		public void read( IAddress address, ByteBuffer buffer ) throws Exception{
			IRegion region = getRegionForAccess();
			ByteBuffer value = region.getValue();
			buffer.put( value );
		}

		public void write( IAddress address, ByteBuffer buffer ) throws Exception{
			IRegion region = getRegionForAccess();
			region.setValue( buffer );
		}
		
		/**
		 * A null rule, or a kind not handled in the switch, falls back to the register as it
		 * stands in the current context.
		 */
		protected IRegion getRegionForAccess() throws Exception{
			if( rule != null ){
				IVirtualUnwindRuleset.RuleKind kind = rule.getKind();
				switch( kind ){
				case SAME:
					return reg;
				case OFFSET:
					{
						IAddress cfa= unwindRules.getCannonicalFrameAddress( context );
						// For example, a CFA of 0x1000 and an offset of -4 give a memory region at
						// 0xFFC that is as long as this register.
						long address= cfa.getLowerValue() + rule.getOffset();
						IAddress addr = context.getMemory().createAddress( address );
						return context.getMemory().createSubRegionInBytes( getName(), addr, (int)getLengthInBytes() );
					}
				case REGISTER:{
						return context.getRegisters().getDescendants().get( rule.getOffset() );
				}
				case EXPRESSION:{
					ILocation loc= rule.getExpression();
					List<IRegion> parts= loc.locations( context );
					// The expression must resolve to exactly one piece; only that piece's start is
					// used, with this register's length.
					if( parts.size() == 1){
						IRegion part= parts.get(0);
						return context.getMemory().createSubRegionInBytes( getName(), part.getStart(), (int)getLengthInBytes() );
					}else
						throw new Exception( "Invalid expression - doesn't resolve to single address" );
				}
				default:
					break;
				}
			}
			return reg;
		}
		
		private final IRegion reg;
		private final IVirtualUnwindRuleset.IRegisterRule rule;
	}
	
}
